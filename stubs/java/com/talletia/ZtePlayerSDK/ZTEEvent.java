/*
 * Stand-in for the ZTE player SDK's event base type: an event carries its type number.
 */
package com.talletia.ZtePlayerSDK;

public class ZTEEvent {
    public final int type;

    protected ZTEEvent(int type) {
        this.type = type;
    }
}
