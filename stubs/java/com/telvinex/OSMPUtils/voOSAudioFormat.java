/*
 * Stand-in for the VisualOn-style OSMP+ player SDK (com.telvinex, proprietary, native engine not
 * available): an audio format.
 */
package com.telvinex.OSMPUtils;

public interface voOSAudioFormat {
}
