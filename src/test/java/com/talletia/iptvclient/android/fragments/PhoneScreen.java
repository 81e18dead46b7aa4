package com.talletia.iptvclient.android.fragments;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.Finger;
import com.talletia.iptvclient.android.LoginManager;
import com.talletia.iptvclient.android.MainActivityNew;
import com.talletia.iptvclient.android.baseclient.account.UserSession;
import com.talletia.iptvclient.android.baseclient.dialogs.OrderPopupWindow;
import com.talletia.iptvclient.android.baseclient.model.ChannelItem;
import com.talletia.iptvclient.android.fragmentlib.SupportFragment;
import com.talletia.iptvclient.android.hd.model.FragmentEvent;
import com.talletia.iptvclient.android.menu.model.MenuItem;
import com.talletia.iptvclient.common.uiframe.ActivityCollector;

import java.time.Duration;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import standin.server.StandInServer;

/** What the phone-screen tests share: a logged-in main screen and waiting on it. */
public final class PhoneScreen {

    public interface Probe<T> {
        T get();
    }

    private PhoneScreen() {
    }

    public static <T> T waitFor(Probe<T> probe) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            Finger.settle();
            T value = probe.get();
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
            Thread.sleep(30);
        }
        throw new AssertionError("timed out");
    }

    /** The stand-in server up, alice logged in, and the phone's main screen. */
    public static MainActivityNew mainAsAlice() throws Exception {
        return mainAs("alice", "alice123");
    }

    /** The stand-in server up, the user logged in, and the phone's main screen. */
    public static MainActivityNew mainAs(String user, String password) throws Exception {
        // The bus outlives the tests' screens (tests share a sandbox): an earlier test's screen
        // would also take this test's navigation events.
        java.lang.reflect.Field field = EventBus.class.getDeclaredField("typesBySubscriber");
        field.setAccessible(true);
        for (Object subscriber : new java.util.ArrayList<Object>(((java.util.Map<?, ?>) field.get(EventBus.getDefault())).keySet())) {
            EventBus.getDefault().unregister(subscriber);
        }
        // So does the saved-account singleton, made on an earlier test's app (the player reads its PIN there).
        field = UserSession.class.getDeclaredField("instance");
        field.setAccessible(true);
        field.set(null, null);
        StandInServer.start();
        Context context = RuntimeEnvironment.getApplication();
        // Android binds the app's message service for the pages that ask for it (the series page)
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new android.content.ComponentName(context, com.talletia.iptvclient.android.service.PushMessageService.class),
                Robolectric.setupService(com.talletia.iptvclient.android.service.PushMessageService.class).onBind(null));
        UserSession saved = new UserSession(context);
        saved.setUserName(user);
        saved.setPassword(password);
        saved.setAutoLogin(true);
        saved.setLoginFlag(true);
        LoginManager.getInstance().setLoginInProgress(false);
        ActivityCollector.getInstance().setLoginStatus(0);
        LoginManager.getInstance().login(context);
        waitFor(() -> ActivityCollector.getInstance().getLoginStatus() == 2);
        mainScreen = Robolectric.buildActivity(MainActivityNew.class).setup();
        return mainScreen.get();
    }

    /** The main screen's controller: a screen started over it moves it into the background, as Android does. */
    public static ActivityController<MainActivityNew> mainScreen;

    /** The main screen's tab at index (0 Home, 1 TV, 2 VOD, 3 Mine), tapped in its bottom bar, once its view is made. */
    @SuppressWarnings("unchecked")
    public static <T extends SupportFragment> T tab(MainActivityNew main, int index) throws InterruptedException {
        MainFragment tabs = waitFor(() -> main.findFragment(MainFragment.class));
        waitFor(() -> tabs.getView() != null && tabs.fragments.size() > index);
        Finger.tap(tabs.bottomBar.getItem(index));
        SupportFragment page = waitFor(() -> tabs.getCurrentTab() == tabs.fragments.get(index) ? tabs.getCurrentTab() : null);
        waitFor(() -> page.getView() != null);
        return (T) page;
    }

    /** The main screen's TV tab, tapped in its bottom bar, once its view is made. */
    public static TvFragmentNew tvTab(MainActivityNew main) throws InterruptedException {
        return tab(main, 1);
    }

    /**
     * A channel's row in the TV tab, found as a user finds it: the tab of the channel's column
     * tapped in the tab strip, then the channel's row in the list it shows.
     */
    public static View channelRow(TvFragmentNew tv, String channelCode) throws InterruptedException {
        TvChannelsFragment list = waitFor(() -> tv.findFragment(TvChannelsFragment.class));
        ChannelItem channel = waitFor(() -> {
            for (ChannelItem c : list.allChannels == null ? new ArrayList<ChannelItem>() : list.allChannels) {
                if (c.getCode().equals(channelCode) && list.tabCodes.contains(c.getColumnCode())) {
                    return c;
                }
            }
            return null;
        });
        columnTab(list, list.tabCodes.indexOf(channel.getColumnCode()));
        int row = waitFor(() -> list.visibleChannels.contains(channel) ? list.visibleChannels.indexOf(channel) : null);
        return shownRow(list.channelList, row);
    }

    /** Taps the TV tab's column at index in its tab strip, swiped to first where it lies off the screen. */
    public static void columnTab(TvChannelsFragment list, int index) {
        View tab = ((ViewGroup) list.tabScrollView.getChildAt(0)).getChildAt(index);
        list.tabScrollView.scrollTo(tab.getLeft(), 0);
        Finger.tap(tab);
    }

    /** The list's row at position as it shows on the screen once the screen is still, scrolled to first where it lies off it. */
    public static View shownRow(AbsListView list, int position) {
        frames(list.getRootView(), 500); // a page sliding in comes to rest
        return Finger.row(list, position);
    }

    /** The main screen's Mine tab, tapped in its bottom bar, once its view is made. */
    public static MineFragment mineTab(MainActivityNew main) throws InterruptedException {
        return tab(main, 3);
    }

    /** Opens the side menu, waits for it to slide in, taps the row of the page and waits for it to slide out. */
    public static void menuRow(MainActivityNew main, Class<?> page) {
        main.openMenu();
        frames(main.getWindow().getDecorView(), 1000); // the drawer slides in
        ListView menu = (ListView) ((ViewGroup) main.findViewById(R.id.side_menu)).getChildAt(0);
        for (int i = 0; i < menu.getCount(); i++) {
            if (((MenuItem) menu.getItemAtPosition(i)).fragmentClass == page) {
                Finger.tapRow(menu, i);
                frames(main.getWindow().getDecorView(), 1000); // the drawer slides out
                return;
            }
        }
        throw new AssertionError("no menu row for " + page.getSimpleName());
    }

    /**
     * Lets the screen draw its frames for the time given, so what slides in on screen moves as on a
     * device: time moves on a frame at a time while each frame's due tasks run (a sliding view that
     * posts its next step at once moves on in the next frame), until the screen is still.
     */
    public static void frames(View root, long millis) {
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        boolean moving = true;
        for (long shown = 0; shown < millis || moving; shown += 16) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(16));
            int tasks = 0;
            while (!looper.isIdle() && tasks < 50) {
                looper.runOneTask();
                tasks++;
            }
            moving = tasks == 50;
            root.draw(new Canvas(screen));
        }
    }

    /** Opens a page the way the app's pages do: a FragmentEvent on EventBus. */
    static <T extends SupportFragment> T open(MainActivityNew main, T fragment) throws InterruptedException {
        FragmentEvent event = new FragmentEvent();
        event.setFragment(fragment);
        EventBus.getDefault().post(event);
        waitFor(() -> fragment.getView() != null);
        return fragment;
    }

    /** The order popup a page shows once the server has refused the play and taken the order. */
    public static OrderPopupWindow order() throws InterruptedException {
        return waitFor(() -> {
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return popup instanceof OrderPopupWindow && popup.isShowing() ? (OrderPopupWindow) popup : null;
        });
    }

    /** The order popup's first (cheapest) product row, whose Order leads to the Pay step. */
    public static View product(OrderPopupWindow order) {
        return Finger.row((ListView) order.getContentView().findViewById(R.id.product_list), 0);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
