/*
 * Stand-in for the VR renderer's barrel-distortion settings (MD360, shortened names).
 */
package com.asha.vrlib.a;

public class a_2 {
}
