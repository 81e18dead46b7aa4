/*
 * Stand-in for the VisualOn-style OSMP+ player SDK (com.telvinex, proprietary, native engine not
 * available): collects ID3 tags and thumbnails by time.
 */
package com.telvinex.OSMPUtils;

public interface voID3Container {
    void setID3Listener(voCustomerTagWrap.onID3Listener listener);

    void reset();

    String getThumbnailByTime(int timeMillis);

    void onRequest(int id, int param1, int param2, Object obj);
}
