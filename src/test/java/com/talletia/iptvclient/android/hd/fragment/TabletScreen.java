package com.talletia.iptvclient.android.hd.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.AppContext;
import com.talletia.iptvclient.android.Finger;
import com.talletia.iptvclient.android.LoginManager;
import com.talletia.iptvclient.android.baseclient.account.UserSession;
import com.talletia.iptvclient.android.baseclient.callback.StbSelectPopup;
import com.talletia.iptvclient.android.baseclient.dialogs.OrderPopupWindow;
import com.talletia.iptvclient.android.fragments.PhoneScreen;
import com.talletia.iptvclient.android.fragmentlib.SupportFragment;
import com.talletia.iptvclient.android.hd.MainActivityHD;
import com.talletia.iptvclient.android.hd.model.FragmentEvent;
import com.talletia.iptvclient.android.hd.model.LoginSuccessEvent;
import com.talletia.iptvclient.android.model2.DetailHolder;
import com.talletia.iptvclient.android.remote.Await;
import com.talletia.iptvclient.android.service.PushMessageService;
import com.talletia.iptvclient.android.widget.BottomBar;
import com.talletia.iptvclient.common.program.BookmarkItem;
import com.talletia.iptvclient.common.uiframe.ImageCacheManager2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSensor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import standin.server.StandInServer;

/** The tablet's main screen on the stand-in server, logged in, opening pages as the screens do. */
public final class TabletScreen {

    interface Probe {
        boolean done();
    }

    interface Step {
        void run() throws InterruptedException;
    }

    public static class Logins {
        boolean succeeded;

        @Subscribe
        public void onEvent(LoginSuccessEvent event) {
            succeeded = true;
        }
    }

    /** The login results the app's LoginManager posts. */
    public static class Results {
        public boolean posted;

        @Subscribe
        public void onEvent(DetailHolder result) {
            posted = true;
        }
    }

    final ActivityController<MainActivityHD> controller;
    final MainActivityHD activity;

    TabletScreen(String user, String password) throws InterruptedException {
        this(null, user, password);
    }

    /**
     * The start with the account kept by an earlier login: the start logs it in, then what the
     * user did before (earlier, e.g. the player keeping a bookmark) and then the main screen opens.
     */
    TabletScreen(Step earlier, String user, String password) throws InterruptedException {
        StandInServer.start();
        // as the splash screen does before the main screen opens
        AppContext.init(RuntimeEnvironment.getApplication(), null);
        ImageCacheManager2.getInstance().init(RuntimeEnvironment.getApplication(), null);
        // Android binds the app's message service for the pages that ask for it
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), PushMessageService.class),
                Robolectric.setupService(PushMessageService.class).onBind(null));
        if (earlier != null) {
            UserSession saved = new UserSession(RuntimeEnvironment.getApplication());
            saved.setUserName(user);
            saved.setPassword(password);
            saved.setLoginFlag(true);
            saved.setAutoLogin(true);
        }
        // as the start does: the saved account or else the guest logs in before the main screen
        // opens, and its result (after the client's media services and language) comes before the user goes on
        final Results start = new Results();
        EventBus.getDefault().register(start);
        LoginManager.getInstance().setLoginInProgress(false);
        LoginManager.getInstance().login(RuntimeEnvironment.getApplication());
        await(new Probe() {
            @Override
            public boolean done() {
                return com.talletia.androidsdk.login.LoginManager.getInstance().isLoggedIn() && start.posted;
            }
        });
        EventBus.getDefault().unregister(start);
        if (earlier != null) {
            earlier.run();
        }
        controller = Robolectric.buildActivity(MainActivityHD.class).setup();
        activity = controller.get();
        if (earlier != null) {
            return;
        }
        login(user, password);
    }

    /** The user logs in on the main screen, as its login page does; back once the login succeeded. */
    void login(String user, String password) throws InterruptedException {
        final Logins logins = new Logins();
        EventBus.getDefault().register(logins);
        LoginManager.getInstance().setLoginInProgress(false);
        activity.requestLogin(user, password);
        await(new Probe() {
            @Override
            public boolean done() {
                return logins.succeeded;
            }
        });
        EventBus.getDefault().unregister(logins);
    }

    /** Opens a page as a screen does: a FragmentEvent on the bus. */
    <T extends SupportFragment> T open(T page, Bundle args) {
        page.setArguments(args);
        FragmentEvent event = new FragmentEvent();
        event.setFragment(page);
        EventBus.getDefault().post(event);
        idle();
        return page;
    }

    /** The view of the page on top (headless helpers such as the image loader's are skipped). */
    View top() {
        return topPage() == null ? null : topPage().getView();
    }

    /** The page on top. */
    SupportFragment topPage() {
        List<Fragment> pages = activity.getSupportFragmentManager().getFragments();
        for (int i = pages.size() - 1; i >= 0; i--) {
            if (pages.get(i) instanceof SupportFragment && pages.get(i).getView() != null) {
                return (SupportFragment) pages.get(i);
            }
        }
        return null;
    }

    /** Taps a row of the mine tab's menu (2 favourites, 3 bookmarks, 4 settings, 6 parental control); the mine page's view. */
    View mineRow(int row) throws InterruptedException {
        Thread.sleep(510); // the Mine menu takes no tap within 500 ms, by the wall clock, of the last that it took
        MineFragmentHD mine = tab(3).findFragment(MineFragmentHD.class);
        Finger.tapRow((ListView) mine.getView().findViewById(R.id.mine_left_list), row);
        return mine.getView();
    }

    /** The title of the film or series page on top, once the page has loaded it. */
    TextView movieTitle() throws InterruptedException {
        final TextView title = top().findViewById(R.id.title_text);
        await(new Probe() {
            @Override
            public boolean done() {
                return title.getText().length() > 0;
            }
        });
        return title;
    }

    /** The video tab's poster at index tapped (0 River of Stars, 1 Steel Harbour): its movie page, once it shows its title. */
    DetilMovieNewFragmentHD movie(final int poster) throws InterruptedException {
        final GridView videos = tab(1).fragments.get(1).getView().findViewById(R.id.grid_all);
        await(new Probe() {
            @Override
            public boolean done() {
                return videos.getAdapter() != null && videos.getAdapter().getCount() > poster;
            }
        });
        Finger.tapRow(videos, poster);
        movieTitle();
        return (DetilMovieNewFragmentHD) topPage();
    }

    /** What the player keeps where the user stopped a content (seconds): the user's bookmark on the EPG. */
    static void bookmark(String contentCode, int seconds) throws InterruptedException {
        final int[] saved = {-1};
        new BookmarkItem(Collections.<String, Object>singletonMap("contentcode", contentCode)).saveBookmark(seconds,
                new BookmarkItem.StatusCallback() {
                    @Override
                    public void onResult(int returnCode, String errorMsg) {
                        saved[0] = returnCode;
                    }
                });
        await(new Probe() {
            @Override
            public boolean done() {
                return saved[0] == 0;
            }
        });
    }

    /** Taps a tab of the main screen's bottom bar: 0 live TV, 1 video, 2 featured, 3 mine. */
    MainFragmentHD tab(int index) {
        Finger.tap(((BottomBar) activity.findViewById(R.id.bottomBar)).getItem(index));
        return (MainFragmentHD) activity.getSupportFragmentManager().getFragments().get(0);
    }

    static void idle() {
        Finger.settle();
    }

    /** Runs the main looper until probe is done (at most 10 s). */
    static void await(Probe probe) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!probe.done() && System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(20);
        }
    }

    /** The order popup a page shows once the server has refused the play and taken the order. */
    static OrderPopupWindow order() throws InterruptedException {
        return PhoneScreen.order();
    }

    /** The order popup's first (cheapest) product row, whose Order leads to the Pay step. */
    static View product(OrderPopupWindow order) {
        return PhoneScreen.product(order);
    }

    /**
     * Runs the main looper until the adapter's views have held still for a second and probe is
     * done (at most 10 s): each answer that comes in again draws them anew.
     */
    static void still(Adapter adapter, Probe probe) throws InterruptedException {
        final int[] changes = {0};
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                changes[0]++;
            }
        });
        long end = System.currentTimeMillis() + 10000;
        for (int seen = -1; (seen != changes[0] || !probe.done()) && System.currentTimeMillis() < end; ) {
            seen = changes[0];
            for (int i = 0; i < 50; i++) {
                idle();
                Thread.sleep(20);
            }
        }
    }

    /** The tablet given an accelerometer (Robolectric's has none), as the players turn only through it. */
    static void accelerometer() {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
    }

    /** The accelerometer reads the tablet turned (x, y in m/s²): 9.8, 0 is landscape. */
    static void turn(float x, float y) {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)).setValues(new float[] {x, y, 0}).build());
        idle();
    }

    /** The full-screen bar's Definition tapped: the list of definitions it opens. */
    static ListView definitions(View player) {
        ArrayList<View> definition = new ArrayList<View>();
        player.findViewsWithText(definition, "Definition", View.FIND_VIEWS_WITH_TEXT);
        assertEquals("no Definition", 1, definition.size());
        Finger.tap(definition.get(0));
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.listvew_player_video);
    }

    /** What the player engine logged, one line a message. */
    static String engineLog() {
        return ShadowLog.getLogsForTag("ZTEPlayer").stream().map(l -> l.msg).collect(Collectors.joining("\n"));
    }

    /** The box name beside the full-screen player's Lock. */
    static TextView boxName(View player) {
        ArrayList<View> locks = new ArrayList<View>();
        player.findViewsWithText(locks, "Lock", View.FIND_VIEWS_WITH_TEXT);
        return (TextView) ((ViewGroup) locks.get(0).getParent()).getChildAt(1);
    }

    /**
     * A finger on the full-screen player's box name, at its centre as it shows on the screen, then
     * the picker's Search and the first box it finds.
     */
    static void pickBox(View player) throws Exception {
        Rect shown = new Rect();
        boxName(player).getGlobalVisibleRect(shown);
        int[] at = new int[2];
        player.getLocationOnScreen(at);
        Finger.touch(player, shown.exactCenterX() - at[0], shown.exactCenterY() - at[1]);
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue("no box picker", picker instanceof StbSelectPopup && picker.isShowing());
        Finger.tap(picker.getContentView().findViewById(com.talletia.iptvclient.android.R.id.refresh_llayout));
        ListView boxes = picker.getContentView().findViewById(com.talletia.iptvclient.android.R.id.listvew_player_stb);
        Await.until(() -> boxes.getCount() > 0); // Await moves the app's clock on for the search
        Finger.tapRow(boxes, 0);
    }

    /** The screen leaves the event bus as it does when it closes. */
    void close() {
        controller.pause().stop().destroy();
    }
}
