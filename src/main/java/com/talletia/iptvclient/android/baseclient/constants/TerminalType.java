/*
 * Lists terminal types with codes 1, 2, 4 and 8; toString returns the code as text, and no getter
 * exposes it otherwise.
 */
package com.talletia.iptvclient.android.baseclient.constants;

/**
 * 
 * TerminalType 终端类型
 *
 */
public enum TerminalType {
	/** IPTV STB */
	TYPE_TERMINAL_STB(1),
	/** 移动终端 */
	TYPE_TERMINAL_MOBILE(2),
	/** PC */
	TYPE_TERMINAL_PC(4),
	/** Pad */
	TYPE_TERMINAL_PAD(8);
	
	private final int value;

    private TerminalType(int value) {
        this.value = value;
    }

    @Override
    public String toString() {
    	return String.valueOf(value);
    }

}
