/*
 * Stand-in for the VR renderer's custom projection (MD360, shortened names): a field of view
 * set through its builder.
 */
package com.asha.vrlib;

public class a_2 {
    private final float fov;

    private a_2(float fov) {
        this.fov = fov;
    }

    public static Builder k() {
        return new Builder();
    }

    public static class Builder {
        private float fov = 60f;

        public Builder a(float fov) {
            this.fov = fov;
            return this;
        }

        public a_2 a() {
            return new a_2(fov);
        }
    }
}
