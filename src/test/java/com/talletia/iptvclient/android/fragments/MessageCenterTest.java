/*
 * Opens the message centre on alice's main screen, waits for three rows and checks that the first
 * is titled Offer. Tapping the bottom row, the film message, must bring up a DetilMovieFragment
 * and mark the third stored message read. A long press on the middle row, followed by its delete
 * button, must leave Offer and New film in that order. A helper scans the support fragment manager
 * for the first fragment of a given type.
 */
package com.talletia.iptvclient.android.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.MainActivityNew;
import com.talletia.iptvclient.android.service.MessageStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The message centre lists the server's messages; a tap opens the linked film, a long press offers delete. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port")
public class MessageCenterTest {

    @Test
    public void messagesOpenAndDelete() throws Exception {
        MainActivityNew main = PhoneScreen.mainAsAlice();
        MessageCenterFragment page = PhoneScreen.open(main, new MessageCenterFragment());
        ListView list = (ListView) page.getView().findViewById(R.id.message_list);
        // Rows are counted as child views, so this waits until all three are laid out.
        PhoneScreen.waitFor(() -> list.getChildCount() == 3);
        assertEquals("Offer", PhoneScreen.text(list.getChildAt(0), R.id.message_title));

        // The film message ("column,film" link) is the oldest, at the bottom.
        list.performItemClick(list.getChildAt(2), 2, 2);
        PhoneScreen.waitFor(() -> find(main, DetilMovieFragment.class));
        // The store's query order is expected to match the list's, so index 2 is the film message
        // just tapped.
        assertTrue(MessageStore.getInstance(main).query().get(2).read);

        View row = list.getChildAt(1);
        // The long-click listener is called directly with the middle row, which makes that row's
        // delete button available.
        list.getOnItemLongClickListener().onItemLongClick(list, row, 1, 1);
        row.findViewById(R.id.message_delete).performClick();
        // Removing position 1 of the three leaves the first and third, in their old order.
        assertEquals(2, page.messageList.size());
        assertEquals("Offer", page.messageList.get(0).title);
        assertEquals("New film", page.messageList.get(1).title);
    }

    /**
     * Returns the first fragment of the given type among the activity's fragments, or null if none
     * is there.
     */
    private static Fragment find(MainActivityNew main, Class<?> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        return null;
    }
}
