/*
 * Consumer side of video pushing, run on its own thread. It takes frames from frameQueue under
 * queueLock, rotates them for the front or back camera, encodes them and sends each encoded frame
 * through rtmpClient. It sleeps 1 ms per pass and runs until pushing turns false or an interrupt
 * is seen.
 */
package com.talletia.iptvclient.android.live.fragment;

import com.talletia.androidsdk.log.Logger;

/**
 * Video Encoder...
 * Push Thread
 */
class OnAirVideoEncodeTask implements Runnable {
    final ITVLivingOnAirFragment fragment;

    OnAirVideoEncodeTask(ITVLivingOnAirFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        while (!Thread.interrupted() && fragment.pushing) {

            // The size is read without the lock as a quick check; the poll below may still return
            // null, which is skipped.
            int qLen = fragment.frameQueue.size();
            if (qLen > 0) {
                fragment.queueLock.lock();
                byte[] input = fragment.frameQueue.poll();
                // qLen is the size before the poll, so the log fires once more than nine frames
                // were waiting.
                if (qLen > 9) {
                    Logger.info("ITVLivingOnAirFragment", "###YUV Queue len=" + fragment.frameQueue.size() + ", YUV length=" + input.length);
                }
                fragment.queueLock.unlock();

                if (input == null) {
                    continue;
                }

                if (fragment.frontCamera) {
                    // frameBufferB is a fragment field, rewritten on each frame by this thread.
                    fragment.frameBufferB = fragment.rtmpSender.processFrontFrame(input, 640, 480);
                } else {
                    fragment.frameBufferB = fragment.rtmpSender.processBackFrame(input, 640, 480);
                }

                byte[] frame = fragment.rtmpSender.encode(fragment.frameBufferB);

                if (null != frame) {
                    fragment.rtmpClient.sendVideo(frame);
                }
            }
            try {
                // Thread.sleep clears the interrupt flag when it throws, so the loop continues
                // until pushing turns false.
                Thread.sleep(1);//wait 1 ms
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        // Frames still queued when the loop stops are discarded.
        fragment.frameQueue.clear();
    }
}
