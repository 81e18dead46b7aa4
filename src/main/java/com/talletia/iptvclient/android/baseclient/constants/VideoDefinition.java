/*
 * Lists video definitions with integer codes exposed by getValue; toString is not overridden, so
 * it yields the constant name, not the code.
 */
package com.talletia.iptvclient.android.baseclient.constants;

/**
 * VideoDefinition 视频清晰度
 *
 */
public enum VideoDefinition {
	/** 缺省 */
	TYPE_DEFINITION_DEFAULT(0),
	/** 标清 */
	TYPE_DEFINITION_SD(1),
	TYPE_DEFINITION_SD_H(2),
	/** 高清 */
	TYPE_DEFINITION_HD(4),
	/** 其它  */
	TYPE_DEFINITION_OTHER(999);
	
	private final int value;

    private VideoDefinition(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
