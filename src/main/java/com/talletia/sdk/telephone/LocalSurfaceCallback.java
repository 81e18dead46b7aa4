/*
 * Logs the lifecycle of the local preview surface. When the surface is created, it asks Telephone
 * to restart the camera; size changes and destruction are only logged.
 */
package com.talletia.sdk.telephone;

import android.view.SurfaceHolder;
import com.talletia.sdk.util.SdkLogger;

final class LocalSurfaceCallback implements SurfaceHolder.Callback {

    final Telephone telephone;

    LocalSurfaceCallback(Telephone telephone) {
        super();
        this.telephone = telephone;
    }

    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        SdkLogger.info(
                Telephone.TAG,
                "[surfaceLocalHolder Callback:surfaceChanged] holder = " + holder + "; width = " + width + "; height = "
                        + height);
    }

    @Override
    public final void surfaceCreated(SurfaceHolder holder) {
        SdkLogger.info(Telephone.TAG, "[surfaceLocalHolder Callback:surfaceCreated] holder = " + holder);
        // This runs on every creation, so a surface that is destroyed and created again makes
        // Telephone restart the camera again.
        telephone.zte_CallRestartCamera();
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
        SdkLogger.info(Telephone.TAG, "[surfaceLocalHolder Callback:surfaceDestroyed] holder = " + holder);
    }

}
