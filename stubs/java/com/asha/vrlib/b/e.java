/*
 * Stand-in for the VR renderer's view ray (MD360, shortened names).
 */
package com.asha.vrlib.b;

public class e {
}
