/*
 * Stand-in for the VisualOn-style OSMP+ player SDK (com.telvinex, proprietary, native engine not
 * available): the SDK's enumerations with their numeric values.
 */
package com.telvinex.OSMPPlayer;

public class VOOSMPType {

    public static enum VO_OSMP_RETURN_CODE {
        VO_OSMP_ERR_NONE(0),
        VO_OSMP_ERR_UNKNOWN(0x80000001),
        VO_OSMP_ERR_ARGUMENT(0x80000004),
        VO_OSMP_ERR_OUTMEMORY(0x80000007),
        VO_OSMP_ERR_PARAMID(0x80000008),
        VO_OSMP_ERR_OUT_OF_TIME(0x8000000B),
        VO_OSMP_ERR_IMPLEMENT(0x8000000E),
        VO_OSMP_ERR_JNI(0x8000000F),
        VO_OSMP_ERR_UNINITIALIZE(0x80000010),
        VO_OSMP_ERR_STATUS(0x80000011),
        VO_OSMP_ERR_DRM(0x80000020);

        private final int value;

        VO_OSMP_RETURN_CODE(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /** The constant with this value, or VO_OSMP_ERR_UNKNOWN for an unknown one. */
        public static VO_OSMP_RETURN_CODE valueOf(int value) {
            for (VO_OSMP_RETURN_CODE item : values()) {
                if (item.value == value) {
                    return item;
                }
            }
            return VO_OSMP_ERR_UNKNOWN;
        }
    }

    public static enum VO_OSMP_DECODER_TYPE {
        VO_OSMP_DEC_VIDEO_SW(0x00000001),
        VO_OSMP_DEC_VIDEO_IOMX(0x00000002),
        VO_OSMP_DEC_VIDEO_MEDIACODEC(0x00000004),
        VO_OSMP_DEC_VIDEO_HARDWARE_AUTO_SELECTED(0x00000008),
        VO_OSMP_DEC_AUDIO_SW(0x00010000),
        VO_OSMP_DEC_AUDIO_IOMX(0x00020000),
        VO_OSMP_DEC_AUDIO_MEDIACODEC(0x00040000);

        private final int value;

        VO_OSMP_DECODER_TYPE(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public static enum VO_OSMP_PLAYER_ENGINE {
        VO_OSMP_VOME2_PLAYER(0),
        VO_OSMP_OMXAL_PLAYER(1);

        private final int value;

        VO_OSMP_PLAYER_ENGINE(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public static enum VO_OSMP_RENDER_TYPE {
        VO_OSMP_RENDER_TYPE_NATIVE_WINDOW(3);

        private final int value;

        VO_OSMP_RENDER_TYPE(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public static enum VO_OSMP_SRC_FLAG {
        VO_OSMP_FLAG_SRC_OPEN_SYNC(0x00000010),
        VO_OSMP_FLAG_SRC_OPEN_ASYNC(0x00000020);

        private final int value;

        VO_OSMP_SRC_FLAG(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public static enum VO_OSMP_SRC_FORMAT {
        VO_OSMP_SRC_AUTO_DETECT(0);

        private final int value;

        VO_OSMP_SRC_FORMAT(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public static enum VO_OSMP_STATE {
        VO_OSMP_STATE_STOPPED(0),
        VO_OSMP_STATE_PLAYING(1),
        VO_OSMP_STATE_PAUSED(2),
        VO_OSMP_STATE_SUSPENDED(3);

        private final int value;

        VO_OSMP_STATE(int value) {
            this.value = value;
        }
    }

    public static enum VO_OSMP_ZOOM_MODE {
        VO_OSMP_ZOOM_LETTERBOX(1),
        VO_OSMP_ZOOM_FITWINDOW(3);

        private final int value;

        VO_OSMP_ZOOM_MODE(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public static enum VO_OSMP_SCREEN_BRIGHTNESS_MODE {
        VO_OSMP_SCREEN_BRIGHTNESS_MODE_MANUAL(0),
        VO_OSMP_SCREEN_BRIGHTNESS_MODE_AUTOMATIC(1),
        VO_OSMP_SCREEN_BRIGHTNESS_MODE_MAX(0x7FFFFFFF);

        private final int value;

        VO_OSMP_SCREEN_BRIGHTNESS_MODE(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /** The constant with this value, or VO_OSMP_SCREEN_BRIGHTNESS_MODE_MAX for an unknown one. */
        public static VO_OSMP_SCREEN_BRIGHTNESS_MODE valueOf(int value) {
            for (VO_OSMP_SCREEN_BRIGHTNESS_MODE item : values()) {
                if (item.value == value) {
                    return item;
                }
            }
            return VO_OSMP_SCREEN_BRIGHTNESS_MODE_MAX;
        }
    }

    public static enum VO_OSMP_ASPECT_RATIO {
        VO_OSMP_RATIO_AUTO(0);

        private final int value;

        VO_OSMP_ASPECT_RATIO(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public static enum VO_OSMP_AD_RESUME_MODE {
        VO_OSMP_AD_RESUME_MODE_DEFAULT(0);

        private final int value;

        VO_OSMP_AD_RESUME_MODE(int value) {
            this.value = value;
        }
    }
}
