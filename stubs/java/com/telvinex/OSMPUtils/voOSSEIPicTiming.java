/*
 * Stand-in for the VisualOn-style OSMP+ player SDK (com.telvinex, proprietary, native engine not
 * available): SEI picture timing.
 */
package com.telvinex.OSMPUtils;

public interface voOSSEIPicTiming {
}
