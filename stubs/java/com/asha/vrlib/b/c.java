/*
 * Stand-in for the VR renderer's pinch settings (MD360, shortened names): largest and smallest
 * scale and the sensitivity.
 */
package com.asha.vrlib.b;

public class c {
    private float max = 5f;
    private float min = 1f;
    private float sensitivity = 1f;

    public c a(float max) {
        this.max = max;
        return this;
    }

    public c b(float min) {
        this.min = min;
        return this;
    }

    public c c(float sensitivity) {
        this.sensitivity = sensitivity;
        return this;
    }
}
