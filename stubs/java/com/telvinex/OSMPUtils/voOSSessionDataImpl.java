/*
 * Stand-in for the VisualOn-style OSMP+ player SDK (com.telvinex, proprietary, native engine not
 * available): session data items read from the engine's parcel.
 */
package com.telvinex.OSMPUtils;

import android.os.Parcel;
import java.util.ArrayList;

public class voOSSessionDataImpl {
    private final ArrayList<String> items;

    private voOSSessionDataImpl(ArrayList<String> items) {
        this.items = items;
    }

    public static voOSSessionDataImpl parse(Parcel parcel) {
        parcel.setDataPosition(0);
        ArrayList<String> items = new ArrayList<String>();
        parcel.readStringList(items);
        return new voOSSessionDataImpl(items);
    }

    public ArrayList<String> getItems() {
        return items;
    }
}
