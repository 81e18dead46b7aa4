/*
 * Stand-in for the VisualOn-style OSMP+ player SDK (com.telvinex, proprietary, native engine not
 * available): listener for exported analytics.
 */
package com.telvinex.OSMPPlayer;

public interface VOOSMPAnalyticsExportListener {
    void onVOAnalyticsEvent();
}
