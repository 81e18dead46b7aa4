/*
 * Stand-in for the VisualOn-style OSMP+ player SDK (com.telvinex, proprietary, native engine not
 * available): a timed tag from the stream.
 */
package com.telvinex.OSMPUtils;

public interface voOSTimedTag {
    long TimeStamp();

    byte[] Data();
}
