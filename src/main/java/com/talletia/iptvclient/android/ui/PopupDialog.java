package com.talletia.iptvclient.android.ui;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.model.ProgramItem;
import com.talletia.iptvclient.android.fragmentlib.SupportFragment;
import com.talletia.iptvclient.android.fragments.DetailSeriesFragment;
import com.talletia.iptvclient.android.fragments.DetilMovieFragment;
import com.talletia.iptvclient.android.hd.model.FragmentEvent;
import com.talletia.iptvclient.android.model.OrderInfo;

import org.greenrobot.eventbus.EventBus;

/**
 * The reminder the app shows when a reminder's notification opens it: the programme's name, that
 * it is about to begin, Play and Close. Play on a live programme plays its channel
 * (PlayClickListener); on a VOD programme it opens the programme's page (ItemClickListener).
 */
public class PopupDialog extends Dialog {
    static final String TAG = "PopupDialog";

    final Activity activity;

    public PopupDialog(Activity activity, ProgramItem program) {
        this(activity, program.getProgramName());
        findViewById(R.id.popup_dialog_play).setOnClickListener(new PlayClickListener(this, program));
    }

    public PopupDialog(Activity activity, OrderInfo reminder) {
        this(activity, reminder.getProductName());
        findViewById(R.id.popup_dialog_play).setOnClickListener(new ItemClickListener(this, reminder));
    }

    private PopupDialog(Activity activity, String title) {
        super(activity, R.style.FullScreenDialog);
        this.activity = activity;
        setContentView(R.layout.popup_dialog);
        setTitle(R.string.the_program_is_about_to_play);
        ((TextView) findViewById(R.id.popup_dialog_title)).setText(title);
        findViewById(R.id.popup_dialog_close).setOnClickListener(new DismissClickListener(this));
    }

    /** A movie (type 1): its page. */
    void handleOrderTypeOne(String startTime, String programCode) {
        Logger.debug(TAG, "movie " + programCode + " at " + startTime);
        open(DetilMovieFragment.newInstance(programCode));
    }

    /** A series (type 14): its page. */
    void handleOrderTypeFourteen(String startTime, String programCode) {
        Logger.debug(TAG, "series " + programCode + " at " + startTime);
        DetailSeriesFragment page = new DetailSeriesFragment();
        Bundle args = new Bundle();
        args.putString("programcode", programCode);
        page.setArguments(args);
        open(page);
    }

    private void open(SupportFragment page) {
        FragmentEvent event = new FragmentEvent();
        event.setFragment(page);
        EventBus.getDefault().post(event);
    }
}
