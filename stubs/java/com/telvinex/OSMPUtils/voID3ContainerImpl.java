/*
 * Stand-in for the VisualOn-style OSMP+ player SDK (com.telvinex, proprietary, native engine not
 * available): collects the stream's timed tags and forwards each to the listener.
 */
package com.telvinex.OSMPUtils;

import java.util.Map;
import java.util.TreeMap;

public class voID3ContainerImpl implements voID3Container {
    private final TreeMap<Long, String> thumbnails = new TreeMap<Long, String>();
    private voCustomerTagWrap.onID3Listener listener;

    public void setID3Listener(voCustomerTagWrap.onID3Listener listener) {
        this.listener = listener;
    }

    public void reset() {
        thumbnails.clear();
    }

    /** The thumbnail tagged last at or before the given time, or null. */
    public String getThumbnailByTime(int timeMillis) {
        Map.Entry<Long, String> entry = thumbnails.floorEntry((long) timeMillis);
        return entry == null ? null : entry.getValue();
    }

    public void onRequest(int id, int param1, int param2, Object obj) {
        if (obj instanceof voOSTimedTag) {
            voOSTimedTag tag = (voOSTimedTag) obj;
            if (tag.Data() != null) {
                thumbnails.put(tag.TimeStamp(), new String(tag.Data()));
            }
        }
        if (listener != null) {
            listener.onSendID3Event(id, param1, param2, obj);
        }
    }
}
