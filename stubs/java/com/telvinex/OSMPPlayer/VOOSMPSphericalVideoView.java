/*
 * Stand-in for the VisualOn-style OSMP+ player SDK (com.telvinex, proprietary, native engine not
 * available): a view direction in a spherical video.
 */
package com.telvinex.OSMPPlayer;

public class VOOSMPSphericalVideoView {
    private float azimuth;
    private float pitch;
    private float roll;

    public VOOSMPSphericalVideoView(float azimuth, float pitch, float roll) {
        this.azimuth = azimuth;
        this.pitch = pitch;
        this.roll = roll;
    }
}
