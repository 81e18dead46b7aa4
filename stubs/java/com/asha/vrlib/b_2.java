/*
 * Stand-in for the VR renderer's projection factory (MD360, shortened names): makes the
 * projection for a projection mode, or null for the renderer's own.
 */
package com.asha.vrlib;

public abstract class b_2 {
    public abstract a_2 a(int mode);
}
