/*
 * Adds a VR rendering library on top of a media player. A Builder collects the options, and
 * build() chooses one of two constructors. startRendering then creates the library for a
 * GLSurfaceView. Type 2 shows a still panorama, and its image is fetched with Picasso when the
 * library asks for it. The other types report their Surface to the caller instead. Render mode,
 * pause, resume and stop are skipped while the library has not been created.
 */
package com.vr.mediaplayer;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.util.Log;
import android.view.Surface;

import com.asha.vrlib.b.d;
import com.asha.vrlib.n;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.talletia.ZtePlayerSDK.MediaPlayer;
import com.talletia.ZtePlayerSDK.ZTEPlayerSDK;

import java.util.LinkedList;
import java.util.List;

public class ZTEVRPlayer extends MediaPlayer {
    public interface SurfaceReadyListener {
        void onSurfaceReady(Surface surface);
    }

    public interface BitmapLoadListener {
        void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from);
        void onBitmapFailed(Drawable errorDrawable);
        void onPrepareLoad(Drawable placeHolderDrawable);
    }

    /**
     * Default values are type 0, display 101, lens 1, eye mode 201, touch on, and gyro and sensor
     * off. Setters exist only for the SDK, type, display, lens and gyro.
     */
    public static class Builder {
        private BitmapLoadListener imageListener;
        private Activity activity;
        private ZTEPlayerSDK playerSdk;
        private int playerType = 0;
        private String panoramicUrl = "";
        private int displayType = 101;
        private int lensType = 1;
        private int eyeMode = 201;
        private boolean touchEnabled = true;
        private boolean gyroEnabled = false;
        private boolean sensorEnabled = false;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setPlayerSdk(ZTEPlayerSDK sdk) {
            this.playerSdk = sdk;
            return this;
        }

        public Builder setPlayerType(int playerType) {
            this.playerType = playerType;
            return this;
        }

        public Builder setDisplayType(int displayType) {
            this.displayType = displayType;
            return this;
        }

        public Builder setLensType(int lensType) {
            this.lensType = lensType;
            return this;
        }

        public Builder setGyroEnabled(boolean gyroEnabled) {
            this.gyroEnabled = gyroEnabled;
            return this;
        }

        /**
         * Example: a builder with type 1 but no SDK goes to the panorama constructor, which forces
         * type 2. The SDK constructor runs only when an SDK is set and the type is not 2.
         */
        public ZTEVRPlayer build() {
            if (playerSdk != null && playerType != 2) {
                return new ZTEVRPlayer(this, playerSdk);
            } else {
                return new ZTEVRPlayer(this);
            }
        }
    }

    private Activity activity;
    private int playerType;
    private String panoramicUrl;
    private Target imageTarget;

    /**
     * VR相关配置参数
     */
    private Builder m_Builder;
    /**
     * Null until startRendering runs; the control methods below check it before use.
     */
    n mMDVRLibrary;
    BitmapLoadListener imageListener;

    /**
     * 预设置的一些角度
     */
    private com.asha.vrlib.b.d[] presetRotations = {
            d.j().d(-8.0F).b(-45.0F),
            d.j().d(-18.0F).b(15.0F).e(15.0F),
            d.j().d(-10.0F).b(-10.0F).e(-15.0F),
            d.j().d(-10.0F).b(30.0F).e(30.0F),
            d.j().d(-10.0F).b(-30.0F).e(-30.0F),
            d.j().d(-5.0F).b(30.0F).e(60.0F),
            d.j().d(-3.0F).b(15.0F).e(-45.0F),
            d.j().d(-3.0F).b(15.0F).e(-45.0F).f(45.0F),
            d.j().d(-3.0F).b(0.0F).e(90.0F)
    };

    private int index = 0;

    private boolean vrReady = false;
    private List<com.asha.vrlib.d.c> pendingListeners = new LinkedList<>();

    private d defaultRotation = d.j().c(-8.0F).b(-90.0F);

    /**
     * The builder is kept for createVRLibrary. The type here is never 2, because build() sends
     * type 2 to the other constructor.
     */
    private ZTEVRPlayer(Builder builder, ZTEPlayerSDK playerSdk) {
        super(playerSdk);
        m_Builder = builder;
        playerType = builder.playerType;
        activity = builder.activity;
    }

    /**
     * The type is fixed at 2, and the image URL and listener are copied from the builder.
     */
    private ZTEVRPlayer(Builder builder) {
        m_Builder = builder;
        playerType = 2;
        activity = builder.activity;
        panoramicUrl = builder.panoramicUrl;
        imageListener = builder.imageListener;
        if(panoramicUrl == null){
            Log.d("ZTEVRPlayer","invalid params in ZTEVRPlayer Constructor ");
        }else {
            Log.d("ZTEVRPlayer","PanoramicUrl is " + panoramicUrl);
        }
    }

    public static Builder createBuilder(Activity activity) {
        return new Builder(activity);
    }

    /**
     * Must run before the control calls do anything. Calling it again creates another library and
     * replaces the reference.
     */
    public void startRendering(GLSurfaceView targetView, SurfaceReadyListener callback) {
        mMDVRLibrary = createVRLibrary(activity, targetView, playerType, callback);
        vrReady = true;
    }

    public boolean isReady() {
        return vrReady && mMDVRLibrary != null;
    }

    /**
     * modelType picks one of three builder chains. Only types other than 2 register the caller's
     * SurfaceReadyListener.
     */
    protected n createVRLibrary(Activity activity, GLSurfaceView targetView, int modelType, SurfaceReadyListener callback) {
        Log.i("ZTEVRPlayer", "Start createVRlibrary  PlayerType is "+modelType);
        if(m_Builder == null){
            m_Builder = new Builder(activity);
        }

        // Type 1 passes the builder's display, lens, touch, eye, sensor and gyro values, and
        // registers SurfaceReadyCallback.
        if (modelType == 1) {
            return n.a(activity)
                    .a(m_Builder.displayType)
                    .b(m_Builder.lensType)
                    .a(m_Builder.touchEnabled)
                    .c(m_Builder.eyeMode)
                    .b(m_Builder.sensorEnabled)
                    .a(new SurfaceReadyCallback(this, callback))
                    .a(new UnsupportedModeListener(this))
                    .a(new com.asha.vrlib.b.c().b(1f).a(8f).c(0.1f))
                    .a(m_Builder.touchEnabled)
                    .a(new PanoramaProjectionFactory(this))
                    .a(new com.asha.vrlib.a.a_2())
                    .a(new com.asha.vrlib.b.a_2().a(m_Builder.gyroEnabled).a(0.95f))
                    .a(targetView);
        } else if (modelType == 2) {
            // Type 2 registers ImageLoadListener and HotspotHitListener and no surface callback.
            // The library's image requests are therefore answered by loadPanoramicImage.
            return n.a(activity)
                    .a(m_Builder.displayType)           //设置模式
                    .b(m_Builder.lensType)
                    .c(m_Builder.eyeMode)
                    .a(m_Builder.touchEnabled)        //touch控制
                    .b(m_Builder.sensorEnabled)
                    .a(new ImageLoadListener(this)) //设置回调
                    .a(new HotspotHitListener(this))
                    .a(true)
                    .a(new com.asha.vrlib.a.a_2())
                    .a(targetView);
        } else {
            // Every other type, 0 included, uses fixed literals such as 101, 4 and 209, and passes
            // false for gyro. None of the builder's settings are read here.
            return n.a(activity)
                    .a(101)
                    .b(4)
                    .a(new SurfaceCallbackForwarder(this, callback))
                    .c(209)
                    .a(new UnsupportedFeatureListener(this))
                    .a(new com.asha.vrlib.b.c().b(1f).a(8f).c(0.1f))
                    .a(false)
                    .a(new FovProjectionFactory(this))
                    .a(new com.asha.vrlib.a.a_2())
                    .a(new com.asha.vrlib.b.a_2().a(false).a(0.95f))
                    .a(targetView);
        }
    }

    /**
     * Returns null for a null or empty URL. The builder's default "" therefore yields null and a
     * log line.
     */
    public Uri getPanoramicUri(){
        Uri url = null;
        if(!"".equals(panoramicUrl) && null != panoramicUrl){
            url = Uri.parse(panoramicUrl);
        }else{
            Log.d("ZTEVRPlayer","mPanoramicUrl is null or empty!");
        }
        return url;
    }

    /**
     * Replaces any earlier imageTarget.
     */
    void loadPanoramicImage(Uri uri, final com.asha.vrlib.f.a_2.b callback) {
        // The target is held in a field because Picasso keeps only a weak reference to a Target.
        // Without it, the target could be collected before the image arrives.
        imageTarget = new BitmapLoadCallback(this, callback);

        // The bitmap is scaled to fit within 3072 by 2048 with its aspect ratio kept. For example,
        // a 6000 by 3000 image becomes 3072 by 1536. Picasso's memory cache is skipped for both
        // reading and storing.
        Picasso.with(activity.getApplicationContext())
                .load(uri)
                .resize(3072, 2048)
                .centerInside()
                .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                .into(imageTarget);
    }

    /**
     * Type 0 returns at once. Before startRendering the call only logs.
     */
    public void setRenderMode(int renderMode) {
        if(playerType == 0){
            return;
        }

        if(mMDVRLibrary == null) {
            Log.d("ZTEVRPlayer", "mMDVRLibrary is null ");
        } else {
            mMDVRLibrary.a(activity, renderMode);
        }
    }

    /**
     * 重新开始渲染
     */
    public void resumeRendering() {
        if(mMDVRLibrary != null) {
            mMDVRLibrary.a((Context) activity);
        }
    }

    public void pauseRendering() {
        if(mMDVRLibrary != null) {
            mMDVRLibrary.b(activity);
        }
    }


    /**
     * Only vrReady is cleared here; mMDVRLibrary stays set, so pause and resume after stop still
     * reach the same object.
     */
    public void stopRendering() {
        if (mMDVRLibrary != null) {
            mMDVRLibrary.a();
            vrReady = false;
        }
    }
}
