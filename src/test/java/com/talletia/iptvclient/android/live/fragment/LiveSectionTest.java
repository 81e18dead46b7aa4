/*
 * Before each test, StandInServer is started and ITVLiveFragment is mounted on a fresh
 * MainActivityNew, then the test waits for the section's own login. Tests locate fragments by type
 * anywhere in the fragment tree with find and check their fields and views. Some tests cross-check
 * by posting straight to the live REST API with server. After each test the activity is run down
 * so the next one starts from a new screen.
 */
package com.talletia.iptvclient.android.live.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.talletia.iptvclient.android.fragments.PhoneScreen.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.media.AudioRecord;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.widget.EditText;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.AppContext;
import com.talletia.iptvclient.android.MainActivityNew;
import com.talletia.iptvclient.android.live.bean.TokenInfo;
import com.talletia.iptvclient.android.live.bean.User;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import standin.server.StandInServer;

/**
 * The interactive live section, which nothing in the app opens: the test puts it on the main screen
 * itself, under the tag "ITVLive" that its bottom bar looks for, against the stand-in live server:
 * watching a room, broadcasting, and the "my" page with its history.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port")
public class LiveSectionTest {

    private ActivityController<MainActivityNew> controller;

    private MainActivityNew main;

    /** Opens the live section; it logs in to the live server by itself. */
    @Before
    public void openLiveSection() throws Exception {
        // The server must be up before the fragment is added, since the section logs in as soon as
        // it is on screen.
        StandInServer.start();
        AppContext.init(RuntimeEnvironment.getApplication(), null); // as the splash screen does
        // currentUser is static and outlives each test; resetting it makes the wait below see only
        // this test's login.
        ITVLiveHomeFragment.currentUser = null;
        controller = Robolectric.buildActivity(MainActivityNew.class).setup();
        main = controller.get();
        // commitNow adds the fragment synchronously, so it is attached before the wait starts.
        main.getSupportFragmentManager().beginTransaction()
                .add(R.id.base_container, new ITVLiveFragment(), "ITVLive").commitNow();
        User user = waitFor(() -> ITVLiveHomeFragment.currentUser);
        // the section's fixed placeholder account is one the servers don't know: the guest
        assertEquals("guestphone", user.getToken());
    }

    /** Closes the screen, which stops listening for page events. */
    @After
    public void closeScreen() {
        // Lifecycle steps run in order; destroy is only reached after pause and stop.
        controller.pause().stop().destroy();
    }

    /** A fragment of the given type shown anywhere on the screen, child fragments included. */
    private <T> T find(Class<T> type) {
        // The search starts at the activity's own fragment manager.
        return find(main.getSupportFragmentManager(), type);
    }

    /**
     * Depth first in manager order: at each fragment a match wins before its children are
     * searched, and null comes back when nothing matches, which
     * blankRoomNameIsRefusedAndLongOneCut relies on.
     */
    private static <T> T find(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f) && f.isAdded()) {
                return type.cast(f);
            }
            // Only added fragments are searched into; others are skipped with their children.
            T child = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /**
     * Posts body to the given operation under /iptvlive/rest/live/ on StandInServer and returns
     * the whole response text.
     */
    private static String server(String op, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(StandInServer.baseUrl() + "/iptvlive/rest/live/" + op).openConnection();
        // Turning output on makes HttpURLConnection send a POST once the body is written.
        c.setDoOutput(true);
        c.getOutputStream().write(body.getBytes("UTF-8"));
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
            // With "\\A" as delimiter, next returns the whole stream as one token; an empty
            // response would throw NoSuchElementException instead.
            return s.useDelimiter("\\A").next();
        }
    }

    @Test
    public void j10_roomListThenEnterRoomAndSeeViewers() throws Exception {
        ITVLiveHomeListFragment list = waitFor(() -> find(ITVLiveHomeListFragment.class));
        // At least two rooms are needed so that index 1 exists.
        waitFor(() -> list.rooms.size() >= 2);
        String roomId = list.rooms.get(1).getRoomId();
        // the list's second row (after the pull header) is the second room
        list.listView.getRefreshableView().performItemClick(null, 2, 0);

        // The item click opens the room page, found wherever it sits in the tree.
        ITVLiveRoomInsideFragment room = waitFor(() -> find(ITVLiveRoomInsideFragment.class));
        waitFor(() -> room.users.size() > 0);
        assertEquals("Guest", room.users.get(0).getNickName());
        // The server's online list for the room whose id was read must hold the guest, so the
        // click joined that same room.
        assertTrue(server("room/online/userlist", "{\"roomId\":\"" + roomId + "\"}")
                .contains("\"accountId\":\"guestphone\""));
    }

    @Test
    public void j11_createRoomBroadcastAndClose() throws Exception {
        main.findViewById(R.id.btn_createliving).performClick();
        ITVCreateLivingRoomFragment create = waitFor(() -> find(ITVCreateLivingRoomFragment.class));
        ((EditText) main.findViewById(R.id.livingroom_name)).setText("Late jam");
        // Start is pressed only after the create page is found, so the name field it reads already
        // holds "Late jam".
        main.findViewById(R.id.btn_start).performClick();

        ITVLivingOnAirFragment onAir = waitFor(() -> find(ITVLivingOnAirFragment.class));
        assertTrue(onAir.pushing);
        assertEquals(main.getString(R.string.live_living), ((TextView) onAir.getView().findViewById(R.id.text_live_state)).getText().toString());
        onAir.getView().findViewById(R.id.onair_close).performClick();
        // Closing stops pushing at once, with no looper run needed.
        assertTrue(!onAir.pushing);
        // the microphone is given back
        assertEquals(AudioRecord.STATE_UNINITIALIZED, onAir.audioRecord.getState());

        ITVLiveCloseAirFragment closed = waitFor(() -> find(ITVLiveCloseAirFragment.class));
        // The close page fills in room later; the wait returns once it is set.
        waitFor(() -> closed.room);
        assertEquals("Late jam", closed.room.getRoomTitle());
        // End time is twelve digits, e.g. "202401011230" matches and a shorter value fails.
        assertTrue(closed.room.getEndTime().matches("\\d{12}"));
        assertEquals("Late jam", ((TextView) closed.getView().findViewById(R.id.txt_roomname)).getText().toString());
    }

    @Test
    public void blankRoomNameIsRefusedAndLongOneCut() throws Exception {
        main.findViewById(R.id.btn_createliving).performClick();
        ITVCreateLivingRoomFragment create = waitFor(() -> find(ITVCreateLivingRoomFragment.class));
        EditText name = (EditText) main.findViewById(R.id.livingroom_name);
        // A name of spaces only.
        name.setText("   ");
        main.findViewById(R.id.btn_start).performClick();
        // Any navigation the click posted has run before the checks below.
        shadowOf(Looper.getMainLooper()).idle();
        // The start button is still clickable and no on-air page exists, so the blank name was
        // refused.
        assertTrue(create.startButton.isClickable());
        assertEquals(null, find(ITVLivingOnAirFragment.class));
        // The field keeps only the first 8 characters: "A much too long name" becomes "A much t".
        name.setText("A much too long name");
        assertEquals("A much t", name.getText().toString());
    }

    @Test
    public void j12_myPageAndHistory() throws Exception {
        // A past room is created through the API first, so the record list has at least one entry
        // titled "Past show".
        server("createroom", "{\"accountId\":\"guestphone\",\"roomTitle\":\"Past show\"}");
        main.findViewById(R.id.llayout_itv_my).performClick();
        ITVLiveMyfragment my = waitFor(() -> find(ITVLiveMyfragment.class));
        // Waiting for the nickname ensures currentUser is the fetched guest before its live count
        // is compared.
        waitFor(() -> "Guest".equals(my.currentUser.getNickName()));
        TextView lives = (TextView) my.getView().findViewById(R.id.number_live);
        assertEquals(my.currentUser.getLiveCount(), lives.getText().toString());

        my.getView().findViewById(R.id.rl_number_live).performClick();
        ITVLiveRecordsfragment records = waitFor(() -> find(ITVLiveRecordsfragment.class));
        assertNotNull(records.getView());
        waitFor(() -> records.titleText.getText().length() > 0);
        // getLiveCount is text; parseInt turns it into the number the title format takes, and
        // would throw on non-numeric text.
        assertEquals(String.format(main.getString(R.string.live_record_title), Integer.parseInt(my.currentUser.getLiveCount())),
                records.titleText.getText().toString());
        boolean listed = false;
        // Records hold the room title in their token; |= keeps listed true once any record
        // matches.
        for (TokenInfo record : records.records) {
            listed |= record.getToken().equals("Past show");
        }
        assertTrue(listed);
    }
}
