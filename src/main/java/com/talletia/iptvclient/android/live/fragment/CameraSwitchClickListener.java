/*
 * Swaps the on-air fragment between its two cameras. It stops and releases the current camera,
 * opens the other one, flips the fragment's frontCamera flag and reapplies configureCamera.
 * Because the shared camera field is rewritten, the surface callback and focus callback then work
 * on the new camera.
 */
package com.talletia.iptvclient.android.live.fragment;

import android.hardware.Camera;
import android.view.View;

/**
 * HD摄像头切换 Listener
 *
 */
class CameraSwitchClickListener implements View.OnClickListener
{
    final ITVLivingOnAirFragment fragment;

    CameraSwitchClickListener(ITVLivingOnAirFragment fragment)
    {
        this.fragment=fragment;
    }

    @Override
    public void onClick(View v)
    {
        // Nothing happens when no camera is held, for example after releaseCamera has set it to
        // null on close.
        if (fragment.camera != null)
        {
            // The preview callback is cleared before stopping and releasing, so frames stop
            // arriving at the shared callback before the camera goes away.
            fragment.camera.setPreviewCallback(null);

            fragment.camera.stopPreview();
            fragment.camera.release();
            fragment.camera = null;

            if (fragment.frontCamera)
            {
                fragment.camera = Camera.open(Camera.CameraInfo.CAMERA_FACING_BACK);
            }
            else
            {
                fragment.camera = Camera.open(Camera.CameraInfo.CAMERA_FACING_FRONT);
            }

            // The flag is flipped only after the open call, so it always names the camera now
            // held.
            fragment.frontCamera = !fragment.frontCamera;

            fragment.configureCamera();
        }
    }
}
