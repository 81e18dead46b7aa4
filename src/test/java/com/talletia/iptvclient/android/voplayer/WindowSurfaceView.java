package com.talletia.iptvclient.android.voplayer;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.ArrayList;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * A SurfaceView as the window manager gives one on a device: once the view is in a window its
 * holder has a valid surface and its callbacks hear surfaceCreated. (Robolectric's own holder
 * never has a surface, so a player that waits for one never opens.)
 */
@Implements(SurfaceView.class)
public class WindowSurfaceView extends ShadowSurfaceView {
  private Surface surface;
  private final FakeSurfaceHolder holder = new FakeSurfaceHolder() {
    @Override
    public Surface getSurface() {
      return surface;
    }
  };

  @Override
  @Implementation
  protected void onAttachedToWindow() {
    surface = new Surface(new SurfaceTexture(0));
    for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
      callback.surfaceCreated(holder);
    }
  }

  @Override
  @Implementation
  protected SurfaceHolder getHolder() {
    return holder;
  }
}
