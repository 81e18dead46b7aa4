/*
 * Stand-in for the VR renderer's hotspot (MD360, shortened names).
 */
package com.asha.vrlib.d;

public class a_2 {
}
