/*
 * Stand-in for the VisualOn-style OSMP+ player SDK (com.telvinex, proprietary, native engine not
 * available): unregistered SEI user data handed to the app.
 */
package com.telvinex.OSMPPlayerImpl;

import com.telvinex.OSMPUtils.voOSSEIUserDataImpl;

public class VOOSMPSEIUserDataUnregisteredImpl {
    private voOSSEIUserDataImpl data;

    public void setData(voOSSEIUserDataImpl data) {
        this.data = data;
    }

    public int getFieldCount() {
        return data == null ? 0 : data.getFieldCount();
    }

    public int getFieldLength(int index) {
        return data == null || index >= data.getFieldCount() ? 0 : data.getField(index).length;
    }
}
