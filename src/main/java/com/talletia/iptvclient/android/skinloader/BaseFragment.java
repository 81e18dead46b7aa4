/*
 * Base fragment for skinnable screens. On attach it keeps its host context as a
 * BroadBandHandlerCallback when the host implements that interface, and null otherwise. It
 * inflates with the hosting activity's LayoutInflater, so its views pass through the factory that
 * the skin base activities install.
 */
package com.talletia.iptvclient.android.skinloader;

import skin.loader.lib.core.listener.BroadBandHandlerCallback;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;

/**
 * 皮肤Fragment基类
 */
public class BaseFragment extends Fragment implements BroadBandHandlerCallback {

    private BroadBandHandlerCallback skinHost;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            // A failed cast is caught and leaves skinHost null instead of failing the attach.
            skinHost = (BroadBandHandlerCallback) context;
        } catch (ClassCastException e) {
            skinHost = null;
        }
    }

    @Override
    public LayoutInflater getLayoutInflater(Bundle savedInstanceState) {
        // getActivity() is non-null only while the fragment is attached, so this must not be
        // called before onAttach.
        LayoutInflater inflater = getActivity().getLayoutInflater();

        return inflater;
    }
}
