/*
 * Dialog callback for MineFragment in which only cancel acts. It shows a cancelable loading
 * dialog, clears the session's playing flag if it is set, and then refreshes the session.
 */
package com.talletia.iptvclient.android.fragments;

import android.app.ProgressDialog;
import android.view.ViewGroup;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.common.uiframe.ConfirmDialog;

class MineViewStateListener implements ConfirmDialog.DialogCallback
{
    final MineFragment fragment;

    MineViewStateListener(MineFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm()
    {

    }

    @Override
    public void onCancel()
    {

        // The new dialog replaces whatever the fragment's progressDialog field held. Because it is
        // cancelable, the user can close it with back.
        fragment.progressDialog = ProgressDialog.show(fragment.activity, "", fragment.getResources().getString(R.string.play_activity_play_load_data));
        fragment.progressDialog.setCancelable(true);
        fragment.progressDialog.show();

        if(fragment.session.isPlaying())
        {
            fragment.session.setPlaying(false);
        }
        // The playing flag is already cleared by the time refresh runs.
        fragment.session.refresh();

    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams()
    {
        return null;
    }

}
