/*
 * Starts playback of a program picked in the popup dialog by posting events on the default
 * EventBus, then closes the dialog and logs the click. If the host activity is MainActivityNew and
 * already holds a TvFragmentNew, only an ItemHolder carrying the program code and true is posted,
 * for that fragment to handle. On every other path it posts a STOPPLAYER hint, then a multi-window
 * exit event, then a TitleHolder with the code, in that order.
 */
package com.talletia.iptvclient.android.ui;

import android.view.View;

import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.MainActivityNew;
import com.talletia.iptvclient.android.baseclient.callback.PlayerHint;
import com.talletia.iptvclient.android.baseclient.event.MultiWindowExitEvent;
import com.talletia.iptvclient.android.baseclient.model.ProgramItem;
import com.talletia.iptvclient.android.model2.ItemHolder;
import com.talletia.iptvclient.android.model2.TitleHolder;
import com.talletia.iptvclient.android.fragments.TvFragmentNew;

import org.greenrobot.eventbus.EventBus;

class PlayClickListener
    implements android.view.View.OnClickListener
{

    PlayClickListener(PopupDialog popupDialog, ProgramItem programItem)
    {
        super();
        dialog = popupDialog;
        item = programItem;
    }

    public void onClick(View view)
    {
        // Any activity other than MainActivityNew can't be searched for fragments here, so it
        // always takes the stop, exit and open path.
        if (dialog.activity instanceof MainActivityNew)
        {
            MainActivityNew mainActivity = (MainActivityNew)dialog.activity;
            if (mainActivity.findFragment(TvFragmentNew.class) == null)
            {
                EventBus.getDefault().post(new PlayerHint(com.talletia.iptvclient.android.baseclient.callback.PlayerHint.HintType.STOPPLAYER));
                EventBus.getDefault().post(new MultiWindowExitEvent(com.talletia.iptvclient.android.baseclient.event.MultiWindowExitEvent.ExitType.EXIT_MULTI_WINDOW_PLAY_ENVIRONMENT));
                EventBus.getDefault().post(new TitleHolder(item.getCode()));
            } else
            {
                EventBus.getDefault().post(new ItemHolder(item.getCode(), true));
            }
        } else
        {
            EventBus.getDefault().post(new PlayerHint(com.talletia.iptvclient.android.baseclient.callback.PlayerHint.HintType.STOPPLAYER));
            EventBus.getDefault().post(new MultiWindowExitEvent(com.talletia.iptvclient.android.baseclient.event.MultiWindowExitEvent.ExitType.EXIT_MULTI_WINDOW_PLAY_ENVIRONMENT));
            EventBus.getDefault().post(new TitleHolder(item.getCode()));
        }
        // Both branches reach this point, so the dialog is always dismissed after its events are
        // posted.
        dialog.dismiss();
        Logger.log(PopupDialog.TAG, "play click event");
    }

    final PopupDialog dialog;
    final ProgramItem item;
}
