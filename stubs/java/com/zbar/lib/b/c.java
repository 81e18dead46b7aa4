/* Stand-in for the ZBar scanning library (not on Maven Central), written from CaptureActivity's calls; decodes with ZXing. */
package com.zbar.lib.b;

import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;
import android.view.SurfaceHolder;

import java.io.IOException;

/** The camera: opened on a preview surface, gives preview frames on request. */
public final class c {
    private static c instance;
    private final Context context;
    private Camera camera;
    private Point resolution;

    private c(Context context) {
        this.context = context;
    }

    /** Creates the manager once for the application. */
    public static void a(Context context) {
        if (instance == null) {
            instance = new c(context.getApplicationContext());
        }
    }

    public static c a() {
        return instance;
    }

    /** Opens the camera and shows its preview on the surface. */
    public void a(SurfaceHolder holder) throws IOException {
        if (camera == null) {
            camera = Camera.open();
            if (camera == null) {
                throw new IOException("No camera");
            }
            camera.setPreviewDisplay(holder);
            camera.setDisplayOrientation(90);
            Camera.Size size = camera.getParameters().getPreviewSize();
            resolution = new Point(size.width, size.height);
        }
    }

    /** The preview size in the camera's own (landscape) orientation. */
    public Point b() {
        return resolution;
    }

    /** Closes the camera. */
    public void c() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    public void startPreview() {
        if (camera != null) {
            camera.startPreview();
        }
    }

    public void stopPreview() {
        if (camera != null) {
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
        }
    }

    /** The next preview frame goes to handler as message what, with the bytes as obj. */
    public void requestPreviewFrame(final Handler handler, final int what) {
        if (camera == null) {
            return;
        }
        camera.setOneShotPreviewCallback(new Camera.PreviewCallback() {
            @Override
            public void onPreviewFrame(byte[] data, Camera cam) {
                if (resolution != null) {
                    handler.obtainMessage(what, resolution.x, resolution.y, data).sendToTarget();
                }
            }
        });
    }
}
