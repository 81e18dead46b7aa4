/*
 * Sets and then cancels one programme reminder through TvLiveFragment, without building the
 * fragment's view. Each change is checked twice: by the broadcast it sends and by the reminder
 * list queried back from the EPG. The test supplies the fragment's reminder list and adapter
 * itself, sharing one list object. Broadcasts pile up over the whole test, so each step counts
 * them to find its own.
 */
package com.talletia.iptvclient.android.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.talletia.iptvclient.android.adapter.ProgramListAdapter;
import com.talletia.iptvclient.android.baseclient.model.ProgramItem;
import com.talletia.iptvclient.android.model.NameValuePair;
import com.talletia.iptvclient.common.EpgTestSupport;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Programme reminders: a reminder set on the EPG's serviceapi is in the user's list, and gone once cancelled. */
@RunWith(RobolectricTestRunner.class)
public class ReminderJobTest {

    @Test
    public void reminderSetQueriedAndCancelled() throws Exception {
        EpgTestSupport.login("alice", "alice123");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final TvLiveFragment page = new TvLiveFragment();
        // The fragment is only attached to a bare activity; it is never added to a fragment
        // manager, so no view exists.
        page.onAttach(activity);
        page.reminders = new ArrayList<NameValuePair>();
        // The adapter receives the same list instance that the test then reads through
        // page.reminders.
        page.programAdapter = new ProgramListAdapter(activity, new ArrayList<ProgramItem>(), page.reminders, page);
        ProgramItem news = ProgramItem.fromJson(new JSONObject(
                "{\"prevuecode\":\"P7001\",\"channelcode\":\"C001\",\"prevuename\":\"Evening News\",\"begintime\":\"2030-01-01 20:00:00\"}"));

        // true sets the reminder, false cancels it; each call sends one broadcast.
        page.updateReminder(news, true);
        EpgTestSupport.await(() -> reminderBroadcasts().size() == 1);
        // getIntExtra defaults to 0 here, so a broadcast without the extra fails, distinct from 1
        // for a set reminder and -1 for a cancelled one.
        assertEquals(1, reminderBroadcasts().get(0).getIntExtra("reminder_operation_type", 0));
        page.queryReminderList();
        // Each queried reminder is a pair with the programme code as key and the channel code as
        // value.
        EpgTestSupport.await(() -> page.reminders.size() == 1);
        assertEquals("P7001", page.reminders.get(0).getKey());
        assertEquals("C001", page.reminders.get(0).getValue());

        page.updateReminder(news, false);
        EpgTestSupport.await(() -> reminderBroadcasts().size() == 2);
        // Index 1 is the cancel broadcast; index 0, the earlier set, is still recorded.
        assertEquals(-1, reminderBroadcasts().get(1).getIntExtra("reminder_operation_type", 0));
        page.queryReminderList();
        EpgTestSupport.await(() -> page.reminders.isEmpty());
        assertTrue(page.reminders.isEmpty());
    }

    /**
     * Filters every broadcast the application has sent by the reminder action, in the order they
     * were sent.
     */
    private static List<Intent> reminderBroadcasts() {
        List<Intent> sent = new ArrayList<Intent>();
        for (Intent i : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if ("com.tv.remindReceive".equals(i.getAction())) {
                sent.add(i);
            }
        }
        return sent;
    }
}
