/*
 * Decides what tapping a program row does by comparing server time with the program's start and
 * end. A program airing now posts its title on the default EventBus. An ended program with
 * playback flag "1" posts its key. Any other ended or future program shows a no-program toast.
 */
package com.talletia.iptvclient.android.fragments;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.common.ServerTime;
import com.talletia.iptvclient.android.baseclient.download.ToastMessenger;
import com.talletia.iptvclient.android.baseclient.model.ProgramItem;
import com.talletia.iptvclient.android.baseclient.utils.DateUtils;
import com.talletia.iptvclient.android.model2.KeyHolder;
import com.talletia.iptvclient.android.model2.TitleHolder;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;

class TvonDemandProgramClickListener implements AdapterView.OnItemClickListener {
  final TvonDemandFragment fragment;

  TvonDemandProgramClickListener(TvonDemandFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
    // The row id indexes programs, so it must match the item's position in that list.
    ProgramItem programItem = fragment.programs.get((int) id);
    Date start = DateUtils.parseDottedDateTime(programItem.getStartTime());
    Date end = DateUtils.parseDottedDateTime(programItem.getEndTime());
    Date currentTime = ServerTime.getCurrentTime();
    // Both comparisons are strict, so a time exactly equal to start or end matches no branch and
    // the tap does nothing.
    if (currentTime.after(start) && currentTime.before(end)) {
      EventBus.getDefault().post(new TitleHolder(programItem.getTitle()));
    } else if (currentTime.after(end)) {
      if (TextUtils.equals(programItem.getPlaybackFlag(), "1")) {
        EventBus.getDefault().post(new KeyHolder(programItem.getKey()));
      } else {
        ToastMessenger.getInstance().showStatus(R.string.no_program_available);
      }
    } else if (currentTime.before(start)) {
      ToastMessenger.getInstance().showStatus(R.string.no_program_available);
    }
  }
}
