package com.talletia.iptvclient.android.hd.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.fragmentlib.SupportFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 22 of the tablet: a set-top box is renamed; the manager's list is told to redraw. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge-land")
public class STBChangeNameFragmentHDTest {

    public static class Manager extends SupportFragment implements STBChangeNameFragmentHD.OnStbNameChangeListener {
        int redraws;

        @Override
        public void refreshList() {
            redraws++;
        }
    }

    @Test
    public void savedNameIsKeptUnderTheBoxUdn() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        Manager manager = new Manager();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, manager).commitNow();
        STBChangeNameFragmentHD rename = new STBChangeNameFragmentHD();
        Bundle args = new Bundle();
        args.putCharSequence("STBName", "Box 1");
        args.putString("STBUdn", "uuid:stb-1");
        rename.setArguments(args);
        rename.setTargetFragment(manager, 0);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, rename)
                .addToBackStack(null).commit();
        activity.getSupportFragmentManager().executePendingTransactions();

        EditText name = activity.findViewById(R.id.stb_name_edit);
        assertEquals("Box 1", name.getText().toString());
        name.setText("Living room");
        activity.findViewById(R.id.btn_submit).performClick();
        activity.getSupportFragmentManager().executePendingTransactions();

        assertEquals("Living room", activity.getSharedPreferences("stbcachefile", Context.MODE_PRIVATE)
                .getString("uuid:stb-1", null));
        assertEquals(1, manager.redraws);
        assertTrue(!rename.isAdded());
    }
}
