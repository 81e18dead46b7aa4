/*
 * Shows one channel's programs for a chosen day: a horizontal strip of day labels above a paged
 * program list inside a sticky detail page. onAttach keeps the host activity, and onCreate builds
 * the label and program lists. onCreateView finds the views, and onActivityCreated fills the day
 * strip, wires the adapters and listeners, sends the first request and hands the list to the
 * detail page. Each request goes through ChannelQuery with the channel code and a time range for
 * the day, and its result comes back to a callback object holding this fragment. The fields
 * pageNo, programs, todayFlag and dataLoaded are package-visible so the listener and callback
 * objects can share them.
 */
package com.talletia.iptvclient.android.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.common.ServerTime;
import com.talletia.androidsdk.common.util.DateFormatUtil;
import com.talletia.androidsdk.log.Logger;
import com.talletia.androidsdk.service.channel.ChannelQuery;
import com.talletia.iptvclient.android.adapter.DayListAdapter;
import com.talletia.iptvclient.android.adapter.ProgramListAdapter;
import com.talletia.iptvclient.android.baseclient.account.UserSession;
import com.talletia.iptvclient.android.baseclient.model.ChannelItem;
import com.talletia.iptvclient.android.baseclient.model.ProgramItem;
import com.talletia.iptvclient.android.baseclient.ui.scrollstickyrefreshview.Listener;
import com.talletia.iptvclient.android.player.PlayerHelper;
import com.talletia.iptvclient.android.ui.DetilTvodPage;
import com.talletia.iptvclient.common.uiframe.LoginHelper;
import com.talletia.iptvclient.common.uiframe.ViewStyler;

import it.sephiroth.android.library.widget.HListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class TvonDemandFragment extends Fragment
        implements Listener
{
    public TvonDemandFragment()
    {

        // pageSize is the numperpage value sent with every program request.
        pageSize = 100;
        todayFlag = "0";
        lastRefreshTime = 0L;
        schedules = new ArrayList<>();
    }

    /**
     * Must be called before onActivityCreated, because requestPrograms reads
     * channel.getChannelCode() then, and a null channel throws a NullPointerException.
     */
    public void setChannel(ChannelItem channelItem)
    {
        channel = channelItem;
    }

    @Override
    public void onAttach(Activity hostActivity)
    {
        super.onAttach(hostActivity);
        // The activity is kept because onCreate needs it for UserSession and initProgramList needs
        // it for the adapter, and onAttach runs before both.
        activity = hostActivity;
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        Logger.debug(TAG, "onCreate");
        // These lists must exist before onActivityCreated, because initDays adds labels to
        // dayLabels and the program adapter wraps programs.
        programs = new ArrayList<>();
        dayLabels = new ArrayList<>();
        dataHelper = new UserSession(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle)
    {
        View view = inflater.inflate(R.layout.tv_one_channel_tvondemand_fragment, null);
        initViews(view);
        return view;
    }

    private void initViews(View view)
    {
        detailPage = (DetilTvodPage)view.findViewById(R.id.detail_page);
        dayListView = (HListView)view.findViewById(R.id.hlv_days);
        dayListView.setDividerWidth(ViewStyler.scale(15));
        programListView = (ListView)view.findViewById(R.id.list);
        emptyView = (TextView)view.findViewById(R.id.txt_empty);
        ViewStyler.applyStyle(emptyView);
        ViewStyler.applyStyle(dayListView);
        ViewStyler.applyStyle(detailPage);
        ViewStyler.applyStyle(view.findViewById(R.id.bottom_line));
    }

    @Override
    public void onActivityCreated(Bundle bundle)
    {
        super.onActivityCreated(bundle);
        // Order matters: reloadPrograms reads dayAdapter and dayLabels from initDays, and
        // requestPrograms calls programAdapter from initProgramList.
        initDays();
        initProgramList();
        setListeners();
        reloadPrograms();
        attachListView();
    }

    private void initDays()
    {
        // A value that does not parse as an int leaves the default of 7 days. A negative value is
        // made positive, so "-3" gives 3 and the loop makes 4 labels, today plus 3 earlier days.
        String earlyQueryDays = LoginHelper.decryptStatic("TVOD_Early_Query_Days");
        Logger.debug(TAG, (new StringBuilder()).append("STR_PREVIEW_DAYOFTV=").append(earlyQueryDays).toString());
        int days = 7;
        try
        {
            days = Integer.parseInt(earlyQueryDays);
        }
        catch(NumberFormatException _ex) { }
        if(days < 0)
            days *= -1;
        Date date = ServerTime.currentDate();
        // One label per day, going back from today
        for(int i = 0; i <= days; i++)
            try
            {
                // Label i is the current server date moved back i steps and formatted as
                // yyyy-MM-dd. A label that fails to format is skipped, so the strip can be shorter
                // than days + 1.
                String day = DateFormatUtil.format(DateFormatUtil.add(date, 5, i * -1), "yyyy-MM-dd");
                dayLabels.add(day);
            }
            catch(Exception _ex)
            {
                Logger.debug("DetilTvActivity", "translate time Failed.......");
            }

        dayAdapter = new DayListAdapter(getActivity(), dayLabels);
        dayListView.setAdapter(dayAdapter);
        // With an adapter count equal to the label count, for example 8, this gives 8/2 - (4 % 8)
        // = 0, so the strip scrolls to the first label.
        dayListView.setSelection(dayAdapter.getCount() / 2 - (dayAdapter.getCount() / 2) % dayLabels.size());
        // Position 0 is today's label, so today starts selected and selectedDay holds its text.
        dayAdapter.setSelectedPosition(0);
        selectedDay = dayLabels.get(dayAdapter.getSelectedPosition());
    }

    private void initProgramList()
    {
        programAdapter = new ProgramListAdapter(activity, programs, this);
        programListView.setAdapter(programAdapter);
    }

    private void setListeners()
    {
        detailPage.getStickyView().setListener(this);
        dayListView.setOnItemClickListener(new TvonDemandItemClickListener(this));
        programListView.setOnItemClickListener(new TvonDemandProgramClickListener(this));
        programListView.setOnScrollListener(new TvonDemandScrollListener(this));
    }

    private void reloadPrograms()
    {
        pageNo = 1;
        programs.clear();
        // todayFlag is "1" only while the first label (today) is selected.
        if(dayAdapter.getSelectedPosition() == 0)
            todayFlag = "1";
        else
            todayFlag = "0";
        // dayIndex is an int field that starts at 0, so on first load this requests the first
        // label.
        requestPrograms(dayLabels.get(dayIndex), pageNo, pageSize);
    }

    /**
     * Unlike reloadPrograms, this uses the selected position rather than dayIndex. requestPrograms
     * still clears the list, because pageNo is set to 1.
     */
    private void loadSelectedDay()
    {
        String day = dayLabels.get(dayAdapter.getSelectedPosition());
        pageNo = 1;
        if(dayAdapter.getSelectedPosition() == 0)
            todayFlag = "1";
        else
            todayFlag = "0";
        requestPrograms(day, pageNo, pageSize);
    }

    final void requestPrograms(String day, int page, int perPage)
    {
        // The flag is set before the request is sent, so ensureLoaded will not send a second
        // request while this one is outstanding.
        dataLoaded = true;
        // This tests the field pageNo and not the page parameter. Only a first-page load empties
        // the list, so later pages keep the items already shown.
        if(programs != null && pageNo == 1)
        {
            programs.clear();
            programAdapter.notifyDataSetChanged();
        }
        // Turns a yyyy-MM-dd label into yyyy.MM.dd so it matches the format of now below and the
        // indexOf test can find today's date.
        day = day.replace("-", ".");
        java.util.Date date = DateFormatUtil.now();
        String now = (new SimpleDateFormat("yyyy.MM.dd HH:mm:ss")).format(date);
        // For today the query ends now, for past days at the end of the day
        String endTime = now;
        // If the formatted current time does not contain the day, the day is not today, and its
        // range runs to 23:59:59.
        if(now.indexOf(day) < 0)
            endTime = (new StringBuilder()).append(day).append(" 23:59:59").toString();
        String startTime = (new StringBuilder()).append(day).append(" 00:00:00").toString();
        Logger.debug("BaseDAO", (new StringBuilder()).append("startTime is ").append(startTime).append("   endTime is ").append(endTime).toString());
        ChannelQuery channelQuery = new ChannelQuery();
        HashMap<String, String> params = new HashMap<>();
        params.put("channelcode", channel.getChannelCode());
        params.put("begintime", startTime);
        params.put("endtime", endTime);
        params.put("status", "1");
        // Page numbers start at 1, and both paging values are sent as strings.
        params.put("pageno", String.valueOf(page));
        params.put("numperpage", String.valueOf(perPage));
        // The callback holds this fragment so it can fill programs and update the shared fields
        // when the query returns.
        channelQuery.request(params, new TvonDemandQueryCallback(this));
    }

    public void attachListView()
    {
        detailPage.attachListView(programListView);
    }

    public void ensureLoaded()
    {
        // Loads only when no request has been issued yet.
        if(!dataLoaded)
            loadSelectedDay();
    }

    void setLoadingState(boolean enabled)
    {
        if(enabled)
            detailPage.setStickyEnabled(true);
        else
            detailPage.setStickyEnabled(false);
    }

    @Override
    public void onComplete()
    {
        // lastRefreshTime starts at 0, so the first completion always passes. Later ones within
        // 500 ms of the last accepted one are ignored.
        if(System.currentTimeMillis() - lastRefreshTime >= 500L)
        {
            lastRefreshTime = System.currentTimeMillis();
            ensureLoaded();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        super.onActivityResult(requestCode, resultCode, intent);
        switch(requestCode)
        {
        // Only request code 200 with result code 300 is handled. Its facepath and username extras
        // go to the player helper.
        case 200:
            if(resultCode == 300)
            {
                String facePath = intent.getStringExtra("facepath");
                String userName = intent.getStringExtra("username");
                PlayerHelper helper = getPlayerHelper();
                // No update is made when no player helper has been set.
                if(helper != null)
                    try
                    {
                        helper.updateFace(facePath, userName);
                    }
                    catch(Exception exception)
                    {
                        // A failed update is logged and not rethrown, so the result callback
                        // always returns normally.
                        Logger.error(TAG, exception.getMessage());
                        exception.printStackTrace();
                    }
            }
            break;
        default:
            break;
        }
    }

    public PlayerHelper getPlayerHelper()
    {
        return playerHelper;
    }

    String TAG = "TvonDemandFragment";
    private DetilTvodPage detailPage;
    private HListView dayListView;
    DayListAdapter dayAdapter;
    ArrayList<String> dayLabels;
    String selectedDay;
    private TextView emptyView;
    ChannelItem channel;
    int dayIndex;
    private Activity activity;
    ArrayList<ProgramItem> programs;
    ProgramListAdapter programAdapter;
    private ListView programListView;
    PlayerHelper playerHelper;
    /**
     * Current page of the program query; reset to 1 whenever a day is loaded.
     */
    int pageNo;
    boolean pending;
    // Set once a program request has been issued
    boolean dataLoaded;
    boolean refreshing;
    private final int pageSize;
    /**
     * "1" when today's label is selected, "0" otherwise.
     */
    String todayFlag;
    /**
     * Time in milliseconds of the last completion that onComplete accepted.
     */
    private long lastRefreshTime;
    private ArrayList<ProgramItem> schedules;
    protected UserSession dataHelper;
}
