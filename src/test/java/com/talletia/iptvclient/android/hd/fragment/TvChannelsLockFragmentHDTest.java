package com.talletia.iptvclient.android.hd.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.AppContext;
import com.talletia.iptvclient.android.LoginManager;
import com.talletia.iptvclient.android.baseclient.account.UserSession;
import com.talletia.iptvclient.android.baseclient.model.ChannelDataManager;
import com.talletia.iptvclient.android.hd.MainActivityHD;
import com.talletia.iptvclient.android.hd.model.FragmentEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import standin.server.StandInServer;

/**
 * Job 24 of the tablet: with a saved login the start logs the user in and opens the main screen;
 * the locked-channel list shows the channels of the "all" column, and one is locked from its row
 * with the user's lock password.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge-land")
public class TvChannelsLockFragmentHDTest {

    @Test
    public void channelOfTheAllColumnIsLockedFromItsRow() throws Exception {
        StandInServer.start();
        AppContext.init(RuntimeEnvironment.getApplication(), null);
        final UserSession session = new UserSession(RuntimeEnvironment.getApplication());
        session.setUserName("alice");
        session.setPassword("alice123");
        session.setLoginFlag(true);
        session.setAutoLogin(true);
        // as the start does: the saved account logs in, then the main screen opens
        LoginManager.getInstance().setLoginInProgress(false);
        LoginManager.getInstance().login(RuntimeEnvironment.getApplication());
        ActivityController<MainActivityHD> controller = null;
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // the main screen opens once the login has read the live channels
            if (controller == null && !ChannelDataManager.getInstance().getChannelList().isEmpty()) {
                controller = Robolectric.buildActivity(MainActivityHD.class).setup();
            }
            if (controller != null && "1234".equals(session.getLimitPassword())) {
                break;
            }
            Thread.sleep(20);
        }
        TvChannelsLockFragmentHD page = new TvChannelsLockFragmentHD();
        FragmentEvent event = new FragmentEvent();
        event.setFragment(page);
        EventBus.getDefault().post(event);
        shadowOf(Looper.getMainLooper()).idle();

        ListView list = page.getView().findViewById(R.id.tv_lock_lv);
        assertEquals(4, list.getAdapter().getCount());
        final View row = list.getAdapter().getView(0, null, list);
        assertEquals("City News", ((TextView) row.findViewById(R.id.txt_channel_name)).getText().toString());
        final ImageView lock = row.findViewById(R.id.imgvew_lock);
        assertEquals(R.drawable.btn_unlock, shadowOf(lock.getDrawable()).getCreatedFromResId());

        lock.performClick();
        Dialog prompt = ShadowDialog.getLatestDialog();
        ((EditText) prompt.findViewById(R.id.parental_password)).setText("1234");
        prompt.findViewById(R.id.comm_dialog_positive_button).performClick();
        for (int i = 0; i < 500 && shadowOf(lock.getDrawable()).getCreatedFromResId() != R.drawable.btn_lock; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(R.drawable.btn_lock, shadowOf(lock.getDrawable()).getCreatedFromResId());
        controller.pause().stop().destroy();
    }
}
