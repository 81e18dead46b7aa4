/*
 * Logs the remote video surface's create, change and destroy events at error level and does
 * nothing else.
 */
package com.talletia.sdk.telephone;

import android.view.SurfaceHolder;
import com.talletia.sdk.util.SdkLogger;

final class RemoteSurfaceCallback implements SurfaceHolder.Callback {

    final Telephone telephone;

    RemoteSurfaceCallback(Telephone telephone) {
        super();
        this.telephone = telephone;
    }

    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // format is the surface pixel-format constant and width and height are in pixels, each
        // printed with %d.
        SdkLogger.error(Telephone.TAG,
                String.format("[surfaceRemoteHolder Callback :surfaceChanged] format[%d] width[%d] height[%d]", format,
                        width, height));
    }

    @Override
    public final void surfaceCreated(SurfaceHolder holder) {
        SdkLogger.error(Telephone.TAG, String.format("[surfaceRemoteHolder Callback :surfaceCreated]"));
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
        SdkLogger.error(Telephone.TAG, String.format("[surfaceRemoteHolder Callback :surfaceDestroyed]"));
    }

}
