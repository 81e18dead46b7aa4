/*
 * Stand-in for zime.media.VideoDeviceCallBack, the ZIME media engine's link to the video devices:
 * the activity, the local preview holder, the codec type and the far-end renderers. It only keeps
 * what the SDK sets, so a call's video setup can be checked; no camera or codec runs.
 */
package zime.media;

import android.app.Activity;
import android.view.SurfaceHolder;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class VideoDeviceCallBack
{
    private static volatile int videoCurrentValue;
    private static volatile int codecType;
    private static volatile Activity activity;
    private static volatile SurfaceHolder localHolder;
    private static volatile ZMCEVideoGLRender render;
    private static final Map<Integer, ZMCEVideoGLRender> RENDERS = new ConcurrentHashMap<Integer, ZMCEVideoGLRender>();

    private VideoDeviceCallBack()
    {
    }

    /** 1 for a call's video, 2 for a video conference's. */
    public static void setVideoCurrentValue(int value)
    {
        videoCurrentValue = value;
    }

    /** 0 software, 5 Amlogic hardware, 6 MediaCodec. */
    public static void SetCodecType(int type)
    {
        codecType = type;
    }

    public static void SetCurActivity(Activity a)
    {
        activity = a;
    }

    public static void setLSurfaceHolder(SurfaceHolder holder)
    {
        localHolder = holder;
    }

    public static void SetRender(ZMCEVideoGLRender r)
    {
        render = r;
        RENDERS.put(0, r);
    }

    public static void registerRender(int id, ZMCEVideoGLRender r)
    {
        RENDERS.put(id, r);
    }
}
