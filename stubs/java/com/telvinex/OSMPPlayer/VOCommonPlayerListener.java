/*
 * Stand-in for the VisualOn-style OSMP+ player SDK (com.telvinex, proprietary, native engine not
 * available): the player's event listener and its event identifiers.
 */
package com.telvinex.OSMPPlayer;

public interface VOCommonPlayerListener {

    public enum VO_OSMP_CB_EVENT_ID {
        VO_OSMP_CB_SEEK_COMPLETE(13),
        VO_OSMP_CB_VIDEO_SIZE_CHANGED(15),
        VO_OSMP_CB_PLAY_COMPLETE(1),
        VO_OSMP_CB_SEI_INFO(25),
        VO_OSMP_CB_PCM_OUTPUT(28),
        VO_OSMP_SRC_CB_CUSTOMER_TAG(0x02000020),
        VO_OSMP_SRC_CB_OPEN_FINISHED(0x02000010),
        VO_OSMP_SRC_CB_ADAPTIVE_STREAMING_INFO(0x02000030),
        VO_OSMP_SRC_CB_ADAPTIVE_STREAMING_WARNING(0x02000050),
        VO_OSMP_SRC_CB_IO_HTTP_START_DOWNLOAD(0x03000002),
        VO_OSMP_SRC_CB_IO_HTTP_DOWNLOAD_FAIL(0x03000003),
        VO_OSMP_CB_EVENT_ID_MAX(0xFFFFFFFF);

        private final int value;

        VO_OSMP_CB_EVENT_ID(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /** The constant with this value, or VO_OSMP_CB_EVENT_ID_MAX for an unknown one. */
        public static VO_OSMP_CB_EVENT_ID valueOf(int value) {
            for (VO_OSMP_CB_EVENT_ID item : values()) {
                if (item.value == value) {
                    return item;
                }
            }
            return VO_OSMP_CB_EVENT_ID_MAX;
        }
    }

    public enum VO_OSMP_CB_SYNC_EVENT_ID {
        VO_OSMP_SRC_CB_SYNC_AUTHENTICATION_DRM_SERVER_INFO(0x03000001);

        private final int value;

        VO_OSMP_CB_SYNC_EVENT_ID(int value) {
            this.value = value;
        }
    }

    public enum VO_OSMP_SRC_ADAPTIVE_STREAMING_INFO_EVENT {
        VO_OSMP_SRC_ADAPTIVE_STREAMING_INFO_EVENT_CHUNK_DROPPED(5),
        VO_OSMP_SRC_ADAPTIVE_STREAMING_INFO_EVENT_CHUNK_DOWNLOADOK(6),
        VO_OSMP_SRC_ADAPTIVE_STREAMING_INFO_EVENT_PLAYLIST_DOWNLOADOK(7),
        VO_OSMP_SRC_ADAPTIVE_STREAMING_INFO_EVENT_SESSION_DATA(13),
        VO_OSMP_SRC_ADAPTIVE_STREAMING_INFO_EVENT_MEDIATYPE_CHANGE(10);

        private final int value;

        VO_OSMP_SRC_ADAPTIVE_STREAMING_INFO_EVENT(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum VO_OSMP_SRC_CUSTOMERTAGID {
        VO_OSMP_SRC_CUSTOMERTAGID_TIMEDTAG(1),
        VO_OSMP_SRC_CUSTOMERTAG_DASH_EMSG_BOX(2),
        VO_OSMP_SRC_CUSTOMERTAGID_MAX(0xFFFFFFFF);

        private final int value;

        VO_OSMP_SRC_CUSTOMERTAGID(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    VOOSMPType.VO_OSMP_RETURN_CODE onVOEvent(VO_OSMP_CB_EVENT_ID id, int param1, int param2, Object obj);

    VOOSMPType.VO_OSMP_RETURN_CODE onVOSyncEvent(VO_OSMP_CB_SYNC_EVENT_ID id, int param1, int param2, Object obj);
}
