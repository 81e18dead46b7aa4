/*
 * Producer side of video pushing: while pushing, each 640x480 camera preview frame in YV12 or NV21
 * is converted by rtmpSender and queued under queueLock for OnAirVideoEncodeTask. Frames in any
 * other format are dropped.
 */
package com.talletia.iptvclient.android.live.fragment;

import android.graphics.ImageFormat;
import android.hardware.Camera;

class OnAirPreviewCallback implements Camera.PreviewCallback {
    final ITVLivingOnAirFragment fragment;

    OnAirPreviewCallback(ITVLivingOnAirFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (fragment.pushing) {


            byte[] output = null;

            if(fragment.previewFormat == ImageFormat.YV12){
                output = new byte[data.length];
                fragment.rtmpSender.convertYv12(data, output, 640, 480);
            } else if(fragment.previewFormat == ImageFormat.NV21) {
                output = fragment.rtmpSender.convertNv21(data, 640, 480);
            }

            // pushing is checked again because it may have turned false during the conversion.
            if(output != null && fragment.pushing) {
                fragment.queueLock.lock();
                // If more than one frame is still waiting, the backlog is dropped so the encoder
                // gets the newest frame; e.g. two waiting become one after this offer.
                if (fragment.frameQueue.size() > 1) {
                    fragment.frameQueue.clear();
                }
                fragment.frameQueue.offer(output);
                fragment.queueLock.unlock();
            }

        }
    }
}
