/*
 * Wraps a single HintType value; the enum lists the four hint kinds it can carry.
 */
package com.talletia.iptvclient.android.baseclient.callback;

public class PlayerHint {
    public HintType hint;

    public PlayerHint(HintType hintType){
        hint = hintType;
    }

    public enum  HintType{
        EMPTYMESSAGE,
        STOPPLAYER,
        CLOSENETHINTCONTINUEPLAY,
        RESUMEPLAYWHENCLOSEFLOAT
    }
}
