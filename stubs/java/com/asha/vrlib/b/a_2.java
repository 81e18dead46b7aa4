/*
 * Stand-in for the VR renderer's eye-pick settings (MD360, shortened names): on or off, and a
 * smoothing factor.
 */
package com.asha.vrlib.b;

public class a_2 {
    private boolean enabled;
    private float factor = 1f;

    public a_2 a(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public a_2 a(float factor) {
        this.factor = factor;
        return this;
    }
}
