package com.talletia.iptvclient.android.fragments;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.LoginManager;
import com.talletia.iptvclient.android.MainActivityNew;
import com.talletia.iptvclient.android.baseclient.account.UserSession;
import com.talletia.iptvclient.android.fragmentlib.SupportFragment;
import com.talletia.iptvclient.android.hd.model.FragmentEvent;
import com.talletia.iptvclient.android.menu.model.MenuItem;
import com.talletia.iptvclient.common.uiframe.ActivityCollector;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import standin.server.StandInServer;

/** What the phone-screen tests of part 2b share: a logged-in main screen and waiting on it. */
public final class Phone2 {

    public interface Probe<T> {
        T get();
    }

    private Phone2() {
    }

    public static <T> T waitFor(Probe<T> probe) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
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
        // The bus outlives the tests' screens (tests share a sandbox): an earlier test's screen
        // would also take this test's navigation events.
        java.lang.reflect.Field field = EventBus.class.getDeclaredField("typesBySubscriber");
        field.setAccessible(true);
        for (Object subscriber : new java.util.ArrayList<Object>(((java.util.Map<?, ?>) field.get(EventBus.getDefault())).keySet())) {
            EventBus.getDefault().unregister(subscriber);
        }
        StandInServer.start();
        Context context = RuntimeEnvironment.getApplication();
        // Android binds the app's message service for the pages that ask for it (the series page)
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new android.content.ComponentName(context, com.talletia.iptvclient.android.service.PushMessageService.class),
                Robolectric.setupService(com.talletia.iptvclient.android.service.PushMessageService.class).onBind(null));
        UserSession saved = new UserSession(context);
        saved.setUserName("alice");
        saved.setPassword("alice123");
        saved.setAutoLogin(true);
        saved.setLoginFlag(true);
        LoginManager.getInstance().setLoginInProgress(false);
        ActivityCollector.getInstance().setLoginStatus(0);
        LoginManager.getInstance().login(context);
        waitFor(() -> ActivityCollector.getInstance().getLoginStatus() == 2);
        return Robolectric.buildActivity(MainActivityNew.class).setup().get();
    }

    /** The main screen's TV tab, tapped in its bottom bar, once its view is made. */
    public static TvFragmentNew tvTab(MainActivityNew main) throws InterruptedException {
        MainFragment tabs = waitFor(() -> main.findFragment(MainFragment.class));
        waitFor(() -> tabs.getView() != null);
        tabs.bottomBar.getItem(1).performClick();
        TvFragmentNew tv = (TvFragmentNew) waitFor(() -> tabs.getCurrentTab() instanceof TvFragmentNew ? tabs.getCurrentTab() : null);
        waitFor(() -> tv.getView() != null);
        return tv;
    }

    /** The main screen's Mine tab, tapped in its bottom bar, once its view is made. */
    public static MineFragment mineTab(MainActivityNew main) throws InterruptedException {
        MainFragment tabs = waitFor(() -> main.findFragment(MainFragment.class));
        waitFor(() -> tabs.getView() != null);
        tabs.bottomBar.getItem(3).performClick();
        MineFragment mine = (MineFragment) waitFor(() -> tabs.getCurrentTab() instanceof MineFragment ? tabs.getCurrentTab() : null);
        waitFor(() -> mine.getView() != null);
        return mine;
    }

    /** Opens the side menu and taps the row of the page. */
    public static void menuRow(MainActivityNew main, Class<?> page) {
        main.openMenu();
        ListView menu = (ListView) ((ViewGroup) main.findViewById(R.id.side_menu)).getChildAt(0);
        for (int i = 0; i < menu.getCount(); i++) {
            if (((MenuItem) menu.getItemAtPosition(i)).fragmentClass == page) {
                menu.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("no menu row for " + page.getSimpleName());
    }

    /** Opens a page the way the app's pages do: a FragmentEvent on EventBus. */
    static <T extends SupportFragment> T open(MainActivityNew main, T fragment) throws InterruptedException {
        FragmentEvent event = new FragmentEvent();
        event.setFragment(fragment);
        EventBus.getDefault().post(event);
        waitFor(() -> fragment.getView() != null);
        return fragment;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
