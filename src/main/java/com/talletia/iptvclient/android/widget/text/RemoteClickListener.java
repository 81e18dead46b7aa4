/*
 * Opens the remote-control screen for logged-in users and otherwise shows a login prompt. The
 * fragment is not shown here: it is wrapped in a FragmentEvent with SideMenu set to false and
 * posted on the default EventBus, so a subscriber must display it. The login prompt gets the
 * weakly held activity, which is null once the activity has been collected.
 */
package com.talletia.iptvclient.android.widget.text;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.talletia.iptvclient.android.baseclient.account.UserSession;
import com.talletia.iptvclient.android.account.LoginPromptHelper;
import com.talletia.iptvclient.android.fragments.RemoteControlFragment;
import com.talletia.iptvclient.android.hd.model.FragmentEvent;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

final class RemoteClickListener implements View.OnClickListener{
    final WeakReference activityRef;

    RemoteClickListener(WeakReference activity) {
        this.activityRef = activity;
    }

    @Override
    public void onClick(View v) {
        if (UserSession.isLoggedIn()) {
            RemoteControlFragment remoteFragment = new RemoteControlFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean("SideMenu", false);
            remoteFragment.setArguments(bundle);
            FragmentEvent event = new FragmentEvent();
            event.setFragment(remoteFragment);
            EventBus.getDefault().post(event);
        } else {
            LoginPromptHelper.showLoginConfirm((Context) activityRef.get(), false);
        }
    }
}
