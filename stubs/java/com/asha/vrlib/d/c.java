/*
 * Stand-in for the VR renderer's listener type that the player queues until it is ready
 * (MD360, shortened names).
 */
package com.asha.vrlib.d;

public interface c {
}
