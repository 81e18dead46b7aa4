/*
 * Stand-in for the VisualOn-style OSMP+ player SDK (com.telvinex, proprietary, native engine not
 * available): a media chunk the source downloaded or dropped.
 */
package com.telvinex.OSMPUtils;

public interface voOSChunkInfo {

    public enum VOOSMP_SRC_CHUNK_ERROR_TYPE {
        VOOSMP_SRC_CHUNK_ERROR_NONE(0);

        private final int value;

        VOOSMP_SRC_CHUNK_ERROR_TYPE(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    int Type();

    String RootUrl();

    String Url();

    long StartTime();

    int Duration();

    long TimeScale();

    VOOSMP_SRC_CHUNK_ERROR_TYPE ErrorType();

    int ErrorCode();
}
