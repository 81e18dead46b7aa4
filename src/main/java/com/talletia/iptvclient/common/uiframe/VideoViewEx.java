/*
 * A FrameLayout wrapper that forwards message commands to an android.widget.VideoView.
 * handleMessage maps codes 1 to 6 to setVideoPath, start, stopPlayback (for both 3 and 4), pause
 * and resume, and returns true for every code. onMeasure sizes the view from its current width and
 * height under the given specs.
 */
package com.talletia.iptvclient.common.uiframe;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.talletia.androidsdk.log.Logger;

public final class VideoViewEx extends FrameLayout implements Handler.Callback {
  protected VideoView videoView;
  private String videoPath = null;
  SurfaceHolder.Callback fallbackCallback = null;
  SurfaceHolder.Callback surfaceCallback = new ForwardingSurfaceCallback(this);

  public VideoViewEx(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public VideoViewEx(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // getDefaultSize uses the spec size for EXACTLY and AT_MOST and the current size for
    // UNSPECIFIED, so children do not influence this view's measured size.
    int width = getDefaultSize(getWidth(), widthMeasureSpec);

    int height = getDefaultSize(getHeight(), heightMeasureSpec);
    setMeasuredDimension(width, height);
  }

  public boolean handleMessage(Message msg) {
    Logger.debug("VideoViewEx", "msg what is " + msg.what);
    switch (msg.what) {
      case 1:
        setVideoPath((String) msg.obj);
        break;
      case 2:
        videoView.start();
        break;
      case 3:
        videoView.stopPlayback();
        break;
      case 4:
        videoView.stopPlayback();
        break;
      case 5:
        videoView.pause();
        break;
      case 6:
        // Case 6 is last, so the missing break does not fall into other code.
        videoView.resume();
    }

    return true;
  }

  /**
   * videoView must be set before this is called; the path is also kept in videoPath.
   */
  public void setVideoPath(String path) {
    this.videoPath = path;
    this.videoView.setVideoPath(path);
  }
}
