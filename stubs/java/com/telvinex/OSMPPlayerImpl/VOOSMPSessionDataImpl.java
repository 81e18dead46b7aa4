/*
 * Stand-in for the VisualOn-style OSMP+ player SDK (com.telvinex, proprietary, native engine not
 * available): session data handed to the app.
 */
package com.telvinex.OSMPPlayerImpl;

import java.util.ArrayList;

public class VOOSMPSessionDataImpl {
    private ArrayList<String> items;

    public VOOSMPSessionDataImpl(ArrayList<String> items) {
        this.items = items;
    }
}
