/*
 * Stand-in for the VisualOn-style OSMP+ player SDK (com.telvinex, proprietary, native engine not
 * available): an audio codec to switch on or off.
 */
package com.telvinex.OSMPUtils;

public class voOSLoadAudioCodec {
    private voOSType.VOOSMP_AUDIO_CODINGTYPE codec;
    private boolean enable;

    public voOSLoadAudioCodec(voOSType.VOOSMP_AUDIO_CODINGTYPE codec, boolean enable) {
        this.codec = codec;
        this.enable = enable;
    }

    public voOSType.VOOSMP_AUDIO_CODINGTYPE getCodec() {
        return codec;
    }

    public boolean isEnable() {
        return enable;
    }
}
