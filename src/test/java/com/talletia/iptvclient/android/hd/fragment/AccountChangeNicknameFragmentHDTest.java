/*
 * Logs bob in on a TabletScreen, opens the nickname page with an empty Bundle, sets a new nickname
 * and calls saveNickname, then waits until a NicknameChangedEvent reaches the Changes subscriber.
 * The subscriber is registered before the save so an event posted during it is not missed, and
 * unregistered before the screen closes.
 */
package com.talletia.iptvclient.android.hd.fragment;

import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.talletia.iptvclient.android.hd.event.NicknameChangedEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A new nickname is taken by the user server and announced. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge-land")
public class AccountChangeNicknameFragmentHDTest {

    /**
     * Set by any NicknameChangedEvent; the event's content is not checked.
     */
    public static class Changes {
        boolean changed;

        @Subscribe
        public void onEvent(NicknameChangedEvent event) {
            changed = true;
        }
    }

    @Test
    public void newNicknameIsSaved() throws Exception {
        final TabletScreen screen = new TabletScreen("bob", "bob123");
        final Changes changes = new Changes();
        EventBus.getDefault().register(changes);
        AccountChangeNicknameFragmentHD page = screen.open(new AccountChangeNicknameFragmentHD(), new Bundle());
        page.nicknameEdit.setText("Bobby");
        page.saveNickname();
        // The probe is polled by await; if await returns without the event, the assert below fails
        // the test.
        screen.await(new TabletScreen.Probe() {
            @Override
            public boolean done() {
                return changes.changed;
            }
        });
        // Unregistered before the assert so a failing test does not leave it on the bus.
        EventBus.getDefault().unregister(changes);
        assertTrue(changes.changed);
        screen.close();
    }
}
