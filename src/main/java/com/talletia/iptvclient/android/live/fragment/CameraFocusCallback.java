/*
 * Auto-focus listener for the on-air camera: when a focus run succeeds, it reapplies the
 * fragment's camera settings through configureCamera and then cancels the focus run.
 */
package com.talletia.iptvclient.android.live.fragment;

import android.hardware.Camera;

class CameraFocusCallback implements Camera.AutoFocusCallback
{
    final ITVLivingOnAirFragment.PreviewSurfaceCallback previewCallback;

    CameraFocusCallback(ITVLivingOnAirFragment.PreviewSurfaceCallback cb)
    {
        this.previewCallback=cb;
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera)
    {
        /* HD Note
         * 这行代码可以引发HD摄像头配置信息的更新。
         */
        if (success) {
            // Reached through the preview callback's getFragment, so this reconfigures whatever
            // camera the fragment currently holds.
            previewCallback.getFragment().configureCamera();
            camera.cancelAutoFocus();
        }
    }
}
