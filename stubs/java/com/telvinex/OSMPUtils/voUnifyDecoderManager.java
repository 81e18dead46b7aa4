/*
 * Stand-in for the VisualOn-style OSMP+ player SDK (com.telvinex, proprietary, native engine not
 * available): keeps the decoder choices and settings and passes decoder parameters to the
 * engine.
 */
package com.telvinex.OSMPUtils;

import com.telvinex.OSMPPlayer.VOOSMPType;
import java.io.File;
import java.util.EnumMap;
import java.util.HashMap;

public class voUnifyDecoderManager {
    public enum VARSKEY {
        VARSKEY_CONTEXT, VARSKEY_VIEW_CONTROL, VARSKEY_RENDER_TYPE, VARSKEY_ENABLE_SEI_POST_PROCESS_VIDEO,
        VARSKEY_VERIMATRIX, VARSKEY_ADAPTIVE_PLAYBACK
    }

    public interface onUnifyDecoderListener {
        int onUnifyDecoderSetParam(long id, Object obj);

        void onUnifyDecoderEvent(int msgId, int param1, int param2, Object obj);
    }

    private final EnumMap<VARSKEY, Object> params = new EnumMap<VARSKEY, Object>(VARSKEY.class);
    private final HashMap<Integer, Integer> codeTypes = new HashMap<Integer, Integer>();
    private onUnifyDecoderListener listener;
    private String whiteListFile;
    private boolean cardBoard;
    private boolean spherical;
    private boolean cubemap;

    public void setListener(onUnifyDecoderListener listener) {
        this.listener = listener;
    }

    public int setParam(VARSKEY key, Object value) {
        params.put(key, value);
        return 0;
    }

    /** Hands the decoder type for a track kind (audio or video parameter id) to the engine. */
    public int setCodeType(int kindId, int codeType) {
        codeTypes.put(kindId, codeType);
        return listener == null ? 0 : listener.onUnifyDecoderSetParam(kindId, codeType);
    }

    /** The white list must be a readable file. */
    public int setSmoothBAWhiteListFile(String path) {
        if (path == null || !new File(path).canRead()) {
            return VOOSMPType.VO_OSMP_RETURN_CODE.VO_OSMP_ERR_ARGUMENT.getValue();
        }
        whiteListFile = path;
        return 0;
    }

    public void enableCardBoardVideo(boolean enable) {
        cardBoard = enable;
    }

    public void enableSphericalVideo(boolean enable) {
        spherical = enable;
    }

    public void enableCubemapVideo(boolean enable) {
        cubemap = enable;
    }
}
