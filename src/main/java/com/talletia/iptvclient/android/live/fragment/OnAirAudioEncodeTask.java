/*
 * Runs on a worker thread as the audio half of a live push. Each pass reads PCM from the
 * fragment's audioRecord into audioBuffer, encodes a full buffer with the FDK AAC encoder when
 * aacHandle is set, and sends the result through rtmpClient. The loop stops once pushing turns
 * false or the thread's interrupt flag is seen.
 */
package com.talletia.iptvclient.android.live.fragment;

import android.media.AudioRecord;

import com.talletia.androidsdk.log.Logger;

class OnAirAudioEncodeTask implements Runnable {
    final ITVLivingOnAirFragment fragment;

    OnAirAudioEncodeTask(ITVLivingOnAirFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        int read = 0;
        byte[] encBuffer;
        long duration = 0L;
        // Integer division: a 4096-byte buffer gives 705600 / 4096 = 172, so each pass sleeps 17
        // ms.
        long sleep = 705600 / fragment.audioBuffer.length;
        while (!Thread.interrupted() && fragment.pushing) {
            read = fragment.audioRecord.read(fragment.audioBuffer, 0, fragment.audioBuffer.length); //read PCM data

            // Error codes and reads that do not fill the buffer are logged and nothing is sent.
            if (read == fragment.audioBuffer.length) {

                // While aacHandle is 0, full buffers are read but dropped.
                if (fragment.aacHandle != 0) {
                    encBuffer = fragment.aacEncoder.FdkAacEncode(fragment.aacHandle, fragment.audioBuffer); //encode
                    if (encBuffer != null) {
                        duration = encBuffer.length;
                        fragment.rtmpClient.sendAudio(encBuffer);
                    }
                }
            } else {
                Logger.info("ITVLivingOnAirFragment", "######fail to get PCM data");
            }
            try {
                Thread.sleep(sleep / 10);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        Logger.info("ITVLivingOnAirFragment", "AAC Encoder Thread ended ......");
    }
}
