/*
 * Stand-in for the VR renderer's camera position (MD360, shortened names): angles and offsets
 * set one by one from j().
 */
package com.asha.vrlib.b;

public class d {
    private float yaw;
    private float z;
    private float pitch;
    private float roll;
    private float x;

    public static d j() {
        return new d();
    }

    public d b(float yaw) {
        this.yaw = yaw;
        return this;
    }

    public d c(float z) {
        this.z = z;
        return this;
    }

    public d d(float pitch) {
        this.pitch = pitch;
        return this;
    }

    public d e(float roll) {
        this.roll = roll;
        return this;
    }

    public d f(float x) {
        this.x = x;
        return this;
    }
}
