/*
 * Drives ConfigureActivity's list of configuration values. The first test saves once with no
 * change, expecting the no-change toast, then sets IsShowTourPage to 0, saves, and expects the
 * restart toast and a value ConfigStore still returns after loading again. The second test checks
 * that tapping another row shows the first row's edited text in its value view.
 */
package com.talletia.iptvclient.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.common.config.ConfigStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The configuration editor changes one value; Save writes it and the app configuration takes it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port")
public class ConfigEditorTest {

    @Test
    public void editedValueIsSavedIntoTheConfiguration() throws Exception {
        ConfigStore.init(RuntimeEnvironment.getApplication());
        ConfigureActivity editor = Robolectric.buildActivity(ConfigureActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ConfigureActivity.class)).setup().get();
        editor.findViewById(R.id.configure_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(editor.getString(R.string.not_make_config_changes), ShadowToast.getTextOfLatestToast());

        ListView list = (ListView) editor.findViewById(R.id.configure_list);
        int row = editor.configKeys.indexOf("IsShowTourPage");
        // A 1080 by 8000 pixel layout gives the list room for every row as a child view, so rows
        // can be found with getChildAt.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        // Child views count from the first visible row, so the adapter position is shifted by
        // getFirstVisiblePosition; a missing key gives indexOf -1 and a null item.
        View item = list.getChildAt(row - list.getFirstVisiblePosition());
        list.performItemClick(item, row, row);
        EditText edit = (EditText) item.findViewById(R.id.configure_item_edit);
        assertEquals(View.VISIBLE, edit.getVisibility());
        edit.setText("0");
        editor.findViewById(R.id.configure_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(editor.getString(R.string.restart_app_to_apply_config_changes), ShadowToast.getTextOfLatestToast());
        assertEquals("0", ConfigStore.getValue("IsShowTourPage"));
        // Initialising again reloads the configuration, so the value must have been written out,
        // not only held in memory.
        ConfigStore.init(RuntimeEnvironment.getApplication());
        assertEquals("0", ConfigStore.getValue("IsShowTourPage")); // kept on the device
    }

    @Test
    public void editedRowShowsItsNewValueWhenAnotherRowIsTapped() throws Exception {
        ConfigStore.init(RuntimeEnvironment.getApplication());
        ConfigureActivity editor = Robolectric.buildActivity(ConfigureActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ConfigureActivity.class)).setup().get();
        ListView list = (ListView) editor.findViewById(R.id.configure_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        View first = list.getChildAt(0);
        // Tapping the first row opens its edit field for the new text.
        list.performItemClick(first, 0, 0);
        ((EditText) first.findViewById(R.id.configure_item_edit)).setText("edited");
        // Tapping the second row must make the first row show its value view again, holding the
        // text typed.
        list.performItemClick(list.getChildAt(1), 1, 1);

        TextView value = (TextView) first.findViewById(R.id.configure_item_value);
        assertEquals(View.VISIBLE, value.getVisibility());
        assertEquals("edited", value.getText().toString());
    }
}
