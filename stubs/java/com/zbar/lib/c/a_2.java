/* Stand-in for the ZBar scanning library (not on Maven Central), written from CaptureActivity's calls; decodes with ZXing. */
package com.zbar.lib.c;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.CaptureActivity;
import com.zbar.lib.b.c;

/**
 * Drives the scan: asks the camera for frames, decodes each in the crop box of the activity on a
 * worker thread and hands a found text to the activity; R.id.restart_preview scans again.
 */
public final class a_2 extends Handler {
    private static final int DECODE = 1;
    private static final int DECODED = 2;
    private static final int NOT_FOUND = 3;

    private final CaptureActivity activity;
    private final HandlerThread thread;
    private final Handler worker;
    private boolean running = true;

    public a_2(CaptureActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
        thread = new HandlerThread("decode");
        thread.start();
        worker = new Handler(thread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == DECODE) {
                    decode((byte[]) msg.obj, msg.arg1, msg.arg2);
                }
            }
        };
        c.a().startPreview();
        next();
    }

    private void next() {
        if (running) {
            c.a().requestPreviewFrame(worker, DECODE);
        }
    }

    /** Turns the landscape NV21 frame upright, then reads a QR code in the crop box. */
    private void decode(byte[] data, int width, int height) {
        byte[] rotated = new byte[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                rotated[x * height + height - y - 1] = data[x + y * width];
            }
        }
        int left = Math.max(0, activity.getCropLeft());
        int top = Math.max(0, activity.getCropTop());
        int cropWidth = Math.min(activity.getCropWidth(), height - left);
        int cropHeight = Math.min(activity.getCropHeight(), width - top);
        String text = null;
        if (cropWidth > 0 && cropHeight > 0) {
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(rotated, height, width, left, top,
                    cropWidth, cropHeight, false);
            try {
                Result result = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source)));
                text = result.getText();
            } catch (ReaderException e) {
                text = null;
            }
        }
        if (text != null) {
            obtainMessage(DECODED, text).sendToTarget();
        } else {
            sendEmptyMessage(NOT_FOUND);
        }
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == DECODED) {
            running = false;
            activity.handleDecodeResult((String) msg.obj);
        } else if (msg.what == NOT_FOUND) {
            next();
        } else if (msg.what == R.id.restart_preview) {
            running = true;
            next();
        }
    }

    /** Stops scanning and the worker thread. */
    public void a() {
        running = false;
        c.a().stopPreview();
        thread.quit();
        removeCallbacksAndMessages(null);
    }
}
