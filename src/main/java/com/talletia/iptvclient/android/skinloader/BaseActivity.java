/*
 * Base activity that installs a SkinFactory as the layout inflater's factory, so views inflated
 * afterwards pass through it. It re-applies the skin when SkinManager reports a change. It
 * registers as an observer in onResume and unregisters in onDestroy, releasing the factory at that
 * point.
 */
package com.talletia.iptvclient.android.skinloader;

import skin.loader.lib.core.listener.BroadBandHandlerCallback;
import skin.loader.lib.core.listener.SkinObserver;
import skin.loader.lib.core.manager.SkinFactory;
import skin.loader.lib.core.manager.SkinManager;

import android.app.Activity;
import android.os.Bundle;

/**
 * 皮肤Activity基类，实现Inflate的自定义，自动应用皮肤
 * 继承此Activity的子类所用到的Fragment需继承BaseFragment才可以进行换肤
 */
public class BaseActivity extends Activity implements BroadBandHandlerCallback, SkinObserver {
    private SkinFactory skinFactory;
    private boolean skinEnabled = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        skinFactory = new SkinFactory();
        // Subclasses must call super.onCreate before inflating their layout so their views go
        // through this factory, and LayoutInflater accepts only one factory per inflater.
        getLayoutInflater().setFactory(skinFactory);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Removal happens only in onDestroy, so onSkinChanged can still be called while the
        // activity is paused.
        SkinManager.getInstance().addObserver((SkinObserver) this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SkinManager.getInstance().removeObserver(this);
        skinFactory.release();
    }

    @Override
    public void onSkinChanged() {
        // skinEnabled is never changed in this class, so every notification applies the skin.
        if (skinEnabled) {
            skinFactory.applySkin();
        }
    }
}
