/*
 * Stand-in for the 360-degree video renderer (the MD360 library) that com.vr.mediaplayer calls
 * under its shortened names; the library is not served by the registry. It keeps the display,
 * interactive and projection modes, hands the player a video surface or asks the player's
 * bitmap provider for the panorama, and reports an interactive mode that needs a motion sensor
 * the device lacks. It draws nothing.
 */
package com.asha.vrlib;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

public class n {
    public static final int DISPLAY_MODE_NORMAL = 101;
    public static final int INTERACTIVE_MODE_MOTION = 1;
    public static final int INTERACTIVE_MODE_TOUCH = 2;

    /** The video surface is ready. */
    public interface g {
        void a(Surface surface);
    }

    /** A mode is not supported on this device. */
    public interface f {
        void a(int mode);
    }

    /** Provides the panorama bitmap to the given callback. */
    public interface c {
        void a(com.asha.vrlib.f.a_2.b callback);
    }

    /** A hotspot was hit by the view ray. */
    public interface h {
        void a(com.asha.vrlib.d.a_2 hotspot, com.asha.vrlib.b.e ray);
    }

    public static Builder a(Activity activity) {
        return new Builder(activity);
    }

    public static class Builder {
        private final Activity activity;
        private int displayMode = DISPLAY_MODE_NORMAL;
        private int interactiveMode = INTERACTIVE_MODE_MOTION;
        private int projectionMode = 201;
        private boolean pinchEnabled;
        private boolean sensorEnabled;
        private g surfaceListener;
        private f notSupportListener;
        private c bitmapProvider;
        private h hotspotListener;
        private com.asha.vrlib.b.c pinchConfig;
        private b_2 projectionFactory;
        private com.asha.vrlib.a.a_2 barrelDistortion;
        private com.asha.vrlib.b.a_2 eyePickConfig;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder a(int displayMode) {
            this.displayMode = displayMode;
            return this;
        }

        public Builder b(int interactiveMode) {
            this.interactiveMode = interactiveMode;
            return this;
        }

        public Builder c(int projectionMode) {
            this.projectionMode = projectionMode;
            return this;
        }

        public Builder a(boolean pinchEnabled) {
            this.pinchEnabled = pinchEnabled;
            return this;
        }

        public Builder b(boolean sensorEnabled) {
            this.sensorEnabled = sensorEnabled;
            return this;
        }

        public Builder a(g listener) {
            surfaceListener = listener;
            return this;
        }

        public Builder a(f listener) {
            notSupportListener = listener;
            return this;
        }

        public Builder a(c provider) {
            bitmapProvider = provider;
            return this;
        }

        public Builder a(h listener) {
            hotspotListener = listener;
            return this;
        }

        public Builder a(com.asha.vrlib.b.c config) {
            pinchConfig = config;
            return this;
        }

        public Builder a(b_2 factory) {
            projectionFactory = factory;
            return this;
        }

        public Builder a(com.asha.vrlib.a.a_2 config) {
            barrelDistortion = config;
            return this;
        }

        public Builder a(com.asha.vrlib.b.a_2 config) {
            eyePickConfig = config;
            return this;
        }

        /** Builds the renderer on the given view. */
        public n a(GLSurfaceView view) {
            return new n(this, view);
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final GLSurfaceView view;
    private int displayMode;
    private final int interactiveMode;
    private final a_2 projection;
    private SurfaceTexture surfaceTexture;
    private Surface surface;
    private Bitmap texture;
    private int textureWidth;
    private int textureHeight;
    private boolean resumed = true;
    private boolean destroyed;

    private n(Builder builder, GLSurfaceView view) {
        this.view = view;
        displayMode = builder.displayMode;
        interactiveMode = builder.interactiveMode;
        projection = builder.projectionFactory == null ? null : builder.projectionFactory.a(builder.projectionMode);
        if (needsMotionSensor(interactiveMode) && !hasMotionSensor(builder.activity)
                && builder.notSupportListener != null) {
            builder.notSupportListener.a(interactiveMode);
        }
        final g surfaceListener = builder.surfaceListener;
        final c bitmapProvider = builder.bitmapProvider;
        // Like the renderer's GL thread, the content is requested once the view is set up.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (destroyed) {
                    return;
                }
                if (surfaceListener != null) {
                    surfaceTexture = new SurfaceTexture(false);
                    surface = new Surface(surfaceTexture);
                    surfaceListener.a(surface);
                }
                if (bitmapProvider != null) {
                    bitmapProvider.a(new com.asha.vrlib.f.a_2.b() {
                        @Override
                        public void a(Bitmap bitmap) {
                            texture = bitmap;
                        }
                    });
                }
            }
        });
    }

    private static boolean needsMotionSensor(int mode) {
        return mode != INTERACTIVE_MODE_TOUCH;
    }

    private static boolean hasMotionSensor(Context context) {
        SensorManager sensors = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        return sensors != null && sensors.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR) != null;
    }

    /** Size of the bitmap texture. */
    public void a(int width, int height) {
        textureWidth = width;
        textureHeight = height;
    }

    /** Resumes rendering. */
    public void a(Context context) {
        resumed = !destroyed;
    }

    /** Pauses rendering. */
    public void b(Context context) {
        resumed = false;
    }

    /** Ends rendering and frees the video surface. */
    public void a() {
        destroyed = true;
        resumed = false;
        if (surface != null) {
            surface.release();
            surfaceTexture.release();
            surface = null;
            surfaceTexture = null;
        }
        texture = null;
    }

    /** Switches the display mode: 101 one picture, 102 one per eye. */
    public void a(Activity activity, int mode) {
        displayMode = mode;
    }
}
