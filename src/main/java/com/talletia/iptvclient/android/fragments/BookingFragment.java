/*
 * Shows the user's reminders in two tabs and lets rows be deleted; vodShown decides which tab,
 * which lists and which empty view showTab displays. onCreateView wires the views, fills the
 * device VOD list from VodReminderManager, and then calls refresh, which posts two JSON queries to
 * the service API. Each answer goes to a callback object that is given this fragment.
 * showEpgReminders and showVodReminders turn the returned codes into comma-joined GET requests to
 * the EPG frame pages. reloadPrograms and reloadChannels rebuild the title maps that head each
 * group of rows, and sendEpgReminder and sendVodReminder set or clear one reminder at a time.
 */
package com.talletia.iptvclient.android.fragments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.log.Logger;
import com.talletia.androidsdk.login.LoginManager;
import com.talletia.iptvclient.android.SideSlipRecyclerView.EpgVodAdapter;
import com.talletia.iptvclient.android.SideSlipRecyclerView.ItemRemoveRecyclerView;
import com.talletia.iptvclient.android.SideSlipRecyclerView.ReminderAdapter;
import com.talletia.iptvclient.android.SideSlipRecyclerView.TitleItemDecoration;
import com.talletia.iptvclient.android.SideSlipRecyclerView.VodReminderAdapter;
import com.talletia.iptvclient.android.account.ImageUrlUtils;
import com.talletia.iptvclient.android.baseclient.epg.ServerConfig;
import com.talletia.iptvclient.android.fragmentlib.SupportFragment;
import com.talletia.iptvclient.android.model.ColumnInfo2;
import com.talletia.iptvclient.android.model.NameValuePair;
import com.talletia.iptvclient.android.model.OrderInfo;
import com.talletia.iptvclient.android.model.ProgramInfo;
import com.talletia.iptvclient.android.service.VodReminderManager;
import com.talletia.iptvclient.common.uiframe.LoginHelper;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The phone's reminders page (side menu). The TV tab lists the programmes the user asked the EPG
 * server to remind of, by day; the VOD tab the series the user follows there, and the coming VOD
 * programmes reminded on this device. Deleting a row deletes the reminder where it is kept.
 */
public class BookingFragment extends SupportFragment {

    private static final String TAG = "BookingFragment";

    /**
     * These lists are fields of the fragment, so they outlive a recreated view; they are cleared
     * and refilled in place and never reassigned, because the adapters were built with these list
     * objects.
     */
    ArrayList<ProgramInfo> programs = new ArrayList<>();
    ArrayList<ColumnInfo2> vodReminders = new ArrayList<>();
    ArrayList<OrderInfo> deviceVodReminders = new ArrayList<>();
    /**
     * Title maps: each key is the index of the first row of a group and each value is its title; a
     * row without a key has no title above it.
     */
    Map<Integer, String> programTitles = new HashMap<>();
    Map<Integer, String> channelTitles = new HashMap<>();
    TitleItemDecoration programTitleDecoration;
    TitleItemDecoration channelTitleDecoration;
    ItemRemoveRecyclerView programRecyclerView;
    ItemRemoveRecyclerView vodRecyclerView;
    /** The coming VOD programmes reminded on this device. */
    ItemRemoveRecyclerView channelRecyclerView;
    ReminderAdapter tabAdapter;
    VodReminderAdapter channelTabAdapter;
    EpgVodAdapter vodAdapter;
    private TextView tvTab;
    private TextView vodTab;
    private View emptyView;
    /**
     * false shows the TV tab and true the VOD tab; only showTvTab and showVodTab change it, while
     * showTab and retry read it.
     */
    private boolean vodShown;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.booking_fragment, container, false);
        programRecyclerView = (ItemRemoveRecyclerView) view.findViewById(R.id.booking_tv_list);
        vodRecyclerView = (ItemRemoveRecyclerView) view.findViewById(R.id.booking_vod_list);
        channelRecyclerView = (ItemRemoveRecyclerView) view.findViewById(R.id.booking_vod_local_list);
        tvTab = (TextView) view.findViewById(R.id.booking_tab_tv);
        vodTab = (TextView) view.findViewById(R.id.booking_tab_vod);
        emptyView = view.findViewById(R.id.booking_empty);
        tvTab.setOnClickListener(new BookingResetClickListener(this));
        vodTab.setOnClickListener(new BookingSubmitClickListener(this));
        view.findViewById(R.id.booking_refresh).setOnClickListener(new BookingRefreshClickListener(this));
        emptyView.setOnClickListener(new BookingRetryClickListener(this));

        tabAdapter = new ReminderAdapter(context, programs);
        programRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        programRecyclerView.setAdapter(tabAdapter);
        // Clearing first stops a view recreated on return from the back stack from appending the
        // device reminders a second time to the retained list.
        deviceVodReminders.clear();
        deviceVodReminders.addAll(VodReminderManager.getReminders());
        channelTabAdapter = new VodReminderAdapter(context, deviceVodReminders);
        channelRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        channelRecyclerView.setAdapter(channelTabAdapter);
        channelRecyclerView.setSwipeListener(1, new BookingSecondTabListener(this));
        // Fills channelTitles before the decoration is given that map at the next line; tvTab is
        // already set here, so showTab runs too.
        reloadChannels();
        channelTitleDecoration = new TitleItemDecoration(context, channelTitles);
        channelRecyclerView.addItemDecoration(channelTitleDecoration);
        // Shows the lists as they are held, e.g. the empty view on a first open, until the server
        // answers arrive.
        showTab();
        refresh();
        return view;
    }

    /** Reads both lists again. */
    final void refresh() {
        // Both lists are asked for whichever tab is showing, so switching tabs afterwards needs no
        // request.
        refreshEpgReminders();
        refreshSeriesReminders();
    }

    /** Back to the TV tab. */
    final void showTvTab() {
        vodShown = false;
        showTab();
    }

    /** The VOD tab. */
    final void showVodTab() {
        vodShown = true;
        showTab();
    }

    /** Reads the shown tab's list again. */
    final void retry() {
        // Only the shown tab's list is asked for again, e.g. with vodShown true only
        // bingewatchingquery is sent.
        if (vodShown) {
            refreshSeriesReminders();
        } else {
            refreshEpgReminders();
        }
    }

    private void showTab() {
        tvTab.setSelected(!vodShown);
        vodTab.setSelected(vodShown);
        // The VOD tab shows two lists at once: the series followed on the server and the reminders
        // kept on this device.
        programRecyclerView.setVisibility(vodShown ? View.GONE : View.VISIBLE);
        vodRecyclerView.setVisibility(vodShown ? View.VISIBLE : View.GONE);
        channelRecyclerView.setVisibility(vodShown ? View.VISIBLE : View.GONE);
        // The VOD tab counts as empty only when both of its lists are empty; e.g. one device
        // reminder and no followed series hides the empty view.
        boolean empty = vodShown ? vodReminders.isEmpty() && deviceVodReminders.isEmpty() : programs.isEmpty();
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    /** Titles the programmes by day: a title above the first programme of each day. */
    final void reloadPrograms() {
        programTitles.clear();
        String lastDay = null;
        for (int i = 0; i < programs.size(); i++) {
            // The same getSeriesNum value is sent as begintime by sendEpgReminder; its first eight
            // characters are split 4-2-2 and joined with dashes to make the day title.
            String start = programs.get(i).getSeriesNum();
            // A null value or one shorter than eight characters gets the empty title, so all such
            // rows are grouped under one blank title.
            String day = start != null && start.length() >= 8
                    ? start.substring(0, 4) + "-" + start.substring(4, 6) + "-" + start.substring(6, 8) : "";
            // lastDay starts as null and day is never null, so index 0 always gets a title. One
            // title per day holds only when the programmes are in day order; days A, A, B, A give
            // titles at 0, 2 and 3.
            if (!day.equals(lastDay)) {
                programTitles.put(i, day);
                lastDay = day;
            }
        }
        tabAdapter.notifyDataSetChanged();
        showTab();
    }

    /** The device's VOD reminders have one title. */
    final void reloadChannels() {
        channelTitles.clear();
        // With no device reminders the map stays empty, so no title is drawn over an empty list.
        if (!deviceVodReminders.isEmpty()) {
            channelTitles.put(0, getString(R.string.menu_reminders));
        }
        channelTabAdapter.notifyDataSetChanged();
        // showTab dereferences the tab views, so it is skipped for any call made while tvTab is
        // still unset.
        if (tvTab != null) {
            showTab();
        }
    }

    private String serviceUrl(String serviceType) {
        // The service type is concatenated directly after the server URL, so getServerUrl's value
        // must already end where "serviceapi" can follow, e.g. with a slash.
        return LoginManager.getInstance().getServerUrl() + "serviceapi?servicetype=" + serviceType;
    }

    private String frameUrl(String page) {
        return ServerConfig.getBaseUrl() + page;
    }

    private void post(String serviceType, JSONObject body, HttpRequest.DataCallback callback) {
        HttpRequest request = new HttpRequest();
        // Service API posts authenticate with the login session's id as the JSESSIONID cookie; the
        // frame-page GETs use ServerConfig.getCookie instead.
        request.addHeader("Cookie", "JSESSIONID=" + LoginManager.getInstance().getSessionId());
        request.addHeader("Content-Type", "application/json; charset=GBK");
        request.setBody(body.toString());
        request.send(serviceUrl(serviceType), "Post", callback);
    }

    /**
     * JSONObject.put declares JSONException, so this throws; every caller catches it and only logs
     * it, which means a failure sends nothing and leaves the list unchanged.
     */
    private JSONObject userJson() throws Exception {
        JSONObject json = new JSONObject();
        json.put("usertoken", LoginHelper.encryptStatic("UserToken"));
        json.put("usercode", LoginHelper.encryptStatic("UserID"));
        json.put("authinfo", ImageUrlUtils.getAuthInfo());
        return json;
    }

    /** The EPG server's programme reminders (content and channel codes). */
    final void refreshEpgReminders() {
        try {
            JSONObject body = userJson();
            body.put("sorttype", 1);
            post("reminderquery", body, new BookingReminderQueryCallback(this));
        } catch (Exception e) {
            Logger.error(TAG, "reminder query: " + e);
        }
    }

    /** Reads the programmes behind the reminders' codes. */
    final void showEpgReminders(List<NameValuePair> reminders) {
        // An empty answer clears the TV list without a frame request, so the tab falls back to its
        // empty view.
        if (reminders.isEmpty()) {
            programs.clear();
            reloadPrograms();
            return;
        }
        StringBuilder codes = new StringBuilder();
        StringBuilder channels = new StringBuilder();
        for (NameValuePair pair : reminders) {
            // Keys and values are joined in the same order, so the nth content code pairs with the
            // nth channel code; e.g. pairs (a,x) and (b,y) send prevuecodes "a,b" and channelcodes
            // "x,y".
            codes.append(codes.length() > 0 ? "," : "").append(pair.getKey());
            channels.append(channels.length() > 0 ? "," : "").append(pair.getValue());
        }
        HttpRequest request = new HttpRequest();
        request.addHeader("Cookie", ServerConfig.getCookie());
        request.addParam("prevuecodes", codes.toString());
        request.addParam("channelcodes", channels.toString());
        request.send(frameUrl("get_prevuelistbycodes.jsp"), "GET", new ReminderOwner(this));
    }

    /** The series the user follows on the EPG server. */
    final void refreshSeriesReminders() {
        try {
            post("bingewatchingquery", userJson(), new BookingVodReminderQueryCallback(this));
        } catch (Exception e) {
            Logger.error(TAG, "series reminder query: " + e);
        }
    }

    /** Reads the names of the followed series; the answer's items keep the list's order. */
    final void showVodReminders(ArrayList<ColumnInfo2> items) {
        if (vodAdapter != null) {
            vodAdapter.notifyDataSetChanged();
        }
        showTab();
        // With no followed series no name request is sent, and the tab has already been redrawn.
        if (items.isEmpty()) {
            return;
        }
        StringBuilder codes = new StringBuilder();
        for (ColumnInfo2 item : items) {
            codes.append(codes.length() > 0 ? "," : "").append(item.getContentCode());
        }
        HttpRequest request = new HttpRequest();
        request.addHeader("Cookie", ServerConfig.getCookie());
        request.addParam("contentcodes", codes.toString());
        // The items go to the callback together with the request, so the answer's names can be set
        // on these same objects.
        request.send(frameUrl("get_vodlistbycodes.jsp"), "GET", new BookingVodListCallback(this, items));
    }

    /** Sets (enable) or deletes a programme reminder on the EPG server. */
    final void sendEpgReminder(ProgramInfo program, boolean enable) {
        try {
            JSONObject body = userJson();
            // The enable flag becomes 1 to set the reminder or 0 to delete it.
            body.put("action", enable ? 1 : 0);
            body.put("source", 1);
            body.put("contentcode", program.getProgramId());
            body.put("channelcode", program.getEndTime());
            body.put("contentname", program.getProgramName());
            body.put("begintime", program.getSeriesNum());
            post("reminderset", body, new BookingEpgReminderCallback(this));
        } catch (Exception e) {
            Logger.error(TAG, "reminder set: " + e);
        }
    }

    /** Follows (enable) or stops following a series on the EPG server. */
    final void sendVodReminder(ColumnInfo2 series, boolean enable) {
        // A series without a content code has nothing to address on the server, so nothing is sent
        // and no callback is run.
        if (TextUtils.isEmpty(series.getContentCode())) {
            return;
        }
        try {
            JSONObject body = userJson();
            body.put("action", enable ? 1 : 0);
            body.put("contentcode", series.getContentCode());
            body.put("columncode", series.getColumnCode());
            post("bingewatchingset", body, new BookingSeriesReminderCallback(this));
        } catch (Exception e) {
            Logger.error(TAG, "series reminder set: " + e);
        }
    }
}
