package com.talletia.iptvclient.android.fragments;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.common.config.ConfigStore;
import com.talletia.iptvclient.android.MainActivityNew;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Channel group chat: with SupportRCSGroupChat 1 (saved on the device as the config panel
 * saves it) the TV tab has a group chat tab before its fixed tabs; a message typed there and sent
 * shows in the chat list with no sending or failure mark (send status 0).
 */
@RunWith(RobolectricTestRunner.class)
public class TvGroupChatTest {

    @Test
    public void sendInChannelGroupChat() throws Exception {
        ConfigStore.init(RuntimeEnvironment.getApplication());
        ConfigStore.save("SupportRCSGroupChat", "1");
        MainActivityNew main = PhoneScreen.mainAsAlice();
        TvFragmentNew tv = PhoneScreen.tvTab(main);
        TvChannelsFragment list = PhoneScreen.waitFor(() -> tv.findFragment(TvChannelsFragment.class));
        PhoneScreen.waitFor(() -> list.tabItems != null && !list.tabItems.isEmpty());
        ViewGroup strip = (ViewGroup) list.tabScrollView.getChildAt(0);
        View chatTab = strip.getChildAt(strip.getChildCount() - 4); // before Favourites, My package and Watch history
        assertEquals(main.getString(R.string.tv_group_chat), PhoneScreen.text(chatTab, R.id.column_name));
        chatTab.performClick();
        assertEquals(View.VISIBLE, list.chatContentView.getVisibility());

        View page = list.getView();
        ((TextView) page.findViewById(R.id.et_message)).setText("hello all");
        page.findViewById(R.id.btn_send).performClick();
        ViewGroup messages = (ViewGroup) page.findViewById(R.id.lv_message);
        View row = PhoneScreen.waitFor(() -> messages.getChildAt(0));
        assertEquals(" hello all  ", ((TextView) row.findViewById(R.id.tv_content)).getText().toString());
        assertEquals(View.INVISIBLE, row.findViewById(R.id.iv_message_status).getVisibility());
    }
}
