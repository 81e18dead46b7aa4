/*
 * Stand-in for the VisualOn-style OSMP+ player SDK (com.telvinex, proprietary, native engine not
 * available): the engine's enumerations for audio codings, output control and SEI events.
 */
package com.telvinex.OSMPUtils;

public class voOSType {

    public static enum VOOSMP_AUDIO_CODINGTYPE {
        VOOSMP_AUDIO_CodingUnused(0),
        VOOSMP_AUDIO_CodingPCM(1),
        VOOSMP_AUDIO_CodingAC3(2),
        VOOSMP_AUDIO_CodingEAC3(3),
        VOOSMP_AUDIO_CodingDOLBY(4);

        private final int value;

        VOOSMP_AUDIO_CODINGTYPE(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public static enum VOOSMP_OUTPUT_CONTROL_TYPE {
        VOOSMP_OUTPUT_CONTROL_TYPE_NONE(0),
        VOOSMP_OUTPUT_CONTROL_TYPE_HDCP(0x01),
        VOOSMP_OUTPUT_CONTROL_TYPE_ANTI_MIRRORING(0x02),
        VOOSMP_OUTPUT_CONTROL_TYPE_ALL_DISPLAY(0x04);

        private final int value;

        VOOSMP_OUTPUT_CONTROL_TYPE(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /** The constant with this value, or VOOSMP_OUTPUT_CONTROL_TYPE_NONE for an unknown one. */
        public static VOOSMP_OUTPUT_CONTROL_TYPE valueOf(int value) {
            for (VOOSMP_OUTPUT_CONTROL_TYPE item : values()) {
                if (item.value == value) {
                    return item;
                }
            }
            return VOOSMP_OUTPUT_CONTROL_TYPE_NONE;
        }
    }

    public static enum VOOSMP_SEI_EVENT_FLAG {
        VOOSMP_FLAG_SEI_EVENT_PIC_TIMING(0x01),
        VOOSMP_FLAG_SEI_USER_DATA_UNREGISTERED(0x02);

        private final int value;

        VOOSMP_SEI_EVENT_FLAG(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
