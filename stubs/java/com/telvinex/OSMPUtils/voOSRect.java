/*
 * Stand-in for the VisualOn-style OSMP+ player SDK (com.telvinex, proprietary, native engine not
 * available): a rectangle the engine reports.
 */
package com.telvinex.OSMPUtils;

public interface voOSRect {
    int Left();

    int Top();

    int Right();

    int Bottom();
}
