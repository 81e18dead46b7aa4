/*
 * Stand-in for the VisualOn-style OSMP+ player SDK (com.telvinex, proprietary, native engine not
 * available): the listener for ID3 tags the engine finds.
 */
package com.telvinex.OSMPUtils;

public class voCustomerTagWrap {
    public interface onID3Listener {
        int onSendID3Event(int what, int arg1, int arg2, Object obj);
    }
}
