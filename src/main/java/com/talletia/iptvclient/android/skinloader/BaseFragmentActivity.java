/*
 * FragmentActivity version of the skin base. It clears the inflater's private mFactorySet flag by
 * reflection so that its own SkinFactory can still be installed. It observes SkinManager between
 * onResume and onDestroy, and on a change it re-applies the skin if a factory was installed.
 */
package com.talletia.iptvclient.android.skinloader;

import skin.loader.lib.core.listener.BroadBandHandlerCallback;
import skin.loader.lib.core.listener.SkinObserver;
import skin.loader.lib.core.manager.SkinFactory;
import skin.loader.lib.core.manager.SkinManager;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;

import java.lang.reflect.Field;

/**
 * 皮肤FragmentActivity基类，实现Inflate的自定义，自动应用皮肤
 */
public class BaseFragmentActivity extends FragmentActivity implements BroadBandHandlerCallback, SkinObserver {
    private SkinFactory skinFactory;
    private boolean skinEnabled = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            // mFactorySet is a private platform field. If it is missing, the exception is printed
            // and skinFactory stays null, which leaves the activity unskinned.
            Field field = LayoutInflater.class.getDeclaredField("mFactorySet");
            field.setAccessible(true);
            // Resetting the flag lets the following setFactory succeed instead of throwing because
            // a factory was already set.
            field.setBoolean(getLayoutInflater(), false);

            skinFactory = new SkinFactory();
            getLayoutInflater().setFactory(skinFactory);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        SkinManager.getInstance().addObserver((SkinObserver) this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SkinManager.getInstance().removeObserver(this);
    }

    @Override
    public void onSkinChanged() {
        // The null check covers the case where the reflection in onCreate failed and no factory
        // was installed.
        if (skinEnabled && skinFactory != null) {
            skinFactory.applySkin();
        }
    }
}
