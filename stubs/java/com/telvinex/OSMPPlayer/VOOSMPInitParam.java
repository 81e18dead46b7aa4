/*
 * Stand-in for the VisualOn-style OSMP+ player SDK (com.telvinex, proprietary, native engine not
 * available): the player's initialisation parameters: the app context and the engine's library
 * path.
 */
package com.telvinex.OSMPPlayer;

public class VOOSMPInitParam {
    private Object context;
    private String libraryPath;

    public Object getContext() {
        return context;
    }

    public void setContext(Object context) {
        this.context = context;
    }

    public String getLibraryPath() {
        return libraryPath;
    }
}
