/*
 * Stand-in for the VisualOn-style OSMP+ player SDK (com.telvinex, proprietary, native engine not
 * available): sizes the video inside its view by the zoom mode and the video size.
 */
package com.telvinex.OSMPUtils;

import android.content.Context;
import android.os.Message;
import android.view.SurfaceHolder;
import android.view.View;
import com.telvinex.OSMPPlayer.VOOSMPSphericalVideoView;
import com.telvinex.OSMPPlayer.VOOSMPType;

/**
 * Sizes the video surface: setting the surface, view size, zoom mode or video size reruns layout,
 * which does nothing until there is a holder and both the video and view sizes are positive.
 */
public class voVideoViewController {
    public interface onViewChangeListener {
    }

    private onViewChangeListener listener;
    private Context context;
    private View view;
    private SurfaceHolder holder;
    private boolean enforceSWVideoScaling;
    private int zoomMode;
    private int viewWidth;
    private int viewHeight;
    private int videoWidth;
    private int videoHeight;
    private boolean sphericalEnabled;
    private boolean cubemapEnabled;
    private VOOSMPSphericalVideoView sphericalView;

    public void setViewChangeListener(onViewChangeListener listener) {
        this.listener = listener;
    }

    public void withEnforceSWVideoScaling(boolean enforce) {
        enforceSWVideoScaling = enforce;
    }

    public void withContext(Context context) {
        this.context = context;
    }

    public void withSurfaceView(View view, SurfaceHolder holder) {
        this.view = view;
        this.holder = holder;
        layout();
    }

    public void reset() {
        videoWidth = 0;
        videoHeight = 0;
    }

    public void SetParam(long id, Object obj) {
        if (id == 15 && obj instanceof int[]) {
            int[] size = (int[]) obj;
            setVideoSize(size[0], size[1]);
        }
    }

    public void setViewSize(int width, int height) {
        viewWidth = width;
        viewHeight = height;
        layout();
    }

    public void setZoomMode(int mode) {
        zoomMode = mode;
        layout();
    }

    public void setVideoSize(int width, int height) {
        videoWidth = width;
        videoHeight = height;
        layout();
    }

    public void setVideoDestBox(voOSRect rect, int flag) {
        setVideoSize(rect.Right() - rect.Left(), rect.Bottom() - rect.Top());
    }

    public int setSphericalVideoView(float azimuth, float pitch, float roll) {
        return setSphericalVideoView(new VOOSMPSphericalVideoView(azimuth, pitch, roll));
    }

    public int setSphericalVideoView(VOOSMPSphericalVideoView view) {
        if (!sphericalEnabled) {
            return VOOSMPType.VO_OSMP_RETURN_CODE.VO_OSMP_ERR_STATUS.getValue();
        }
        sphericalView = view;
        return 0;
    }

    public void setSphericalEnable(boolean enable) {
        sphericalEnabled = enable;
    }

    public void setCubemapEnable(boolean enable) {
        cubemapEnabled = enable;
    }

    public void handleExternalMessage(Message msg) {
        if (msg.what == 15) {
            setVideoSize(msg.arg1, msg.arg2);
        }
    }

    public void stop() {
        reset();
    }

    public void destroy() {
        view = null;
        holder = null;
        context = null;
        listener = null;
    }

    /** Letterbox: keeps the video's aspect inside the view; any other mode fills the view. */
    private void layout() {
        if (holder == null || videoWidth <= 0 || videoHeight <= 0) {
            return;
        }
        int width = viewWidth > 0 ? viewWidth : (view != null ? view.getWidth() : 0);
        int height = viewHeight > 0 ? viewHeight : (view != null ? view.getHeight() : 0);
        if (width <= 0 || height <= 0) {
            return;
        }
        if (zoomMode == VOOSMPType.VO_OSMP_ZOOM_MODE.VO_OSMP_ZOOM_LETTERBOX.getValue()) {
            // Example: a 1920x1080 video in a 1000x1000 view is the wider one, so height becomes
            // 1000*1080/1920 = 562 and the surface is 1000x562.
            if ((long) videoWidth * height > (long) videoHeight * width) {
                height = (int) ((long) width * videoHeight / videoWidth);
            } else {
                width = (int) ((long) height * videoWidth / videoHeight);
            }
        }
        holder.setFixedSize(width, height);
    }
}
