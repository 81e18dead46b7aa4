/*
 * Keeps two reminder lists, TV programmes and followed series, and shows one at a time, with an
 * empty view for the list on screen. Each refresh queries the service API for both lists. The TV
 * answer leads to queryTvReminderList with content and channel code pairs, which then reads the
 * programmes; the series answer leads to queryVodReminderList, which reads the series names. The
 * callbacks are built with this fragment and reach its package-private fields and methods. titles
 * and vodTitles map a list position to the heading drawn above it.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.content.Context;
import android.os.Bundle;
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
import com.talletia.iptvclient.android.account.ImageUrlUtils;
import com.talletia.iptvclient.android.baseclient.epg.ServerConfig;
import com.talletia.iptvclient.android.fragmentlib.SupportFragment;
import com.talletia.iptvclient.android.model.ColumnInfo2;
import com.talletia.iptvclient.android.model.NameValuePair;
import com.talletia.iptvclient.android.model.ProgramInfo;
import com.talletia.iptvclient.common.uiframe.LoginHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Reminders of the tablet: a TV tab (programmes the user asked to be reminded of, by day) and a
 * VOD tab (series the user follows). The lists come from the EPG server's service API; a swipe
 * deletes a reminder there, and the lists are read again.
 */
public class BookingFragmentHD extends SupportFragment {

    private static final String TAG = "BookingFragmentHD";

    /**
     * Kept in the order the programme read returns them; resetReminderViews puts one heading per
     * run of equal days, so one day's programmes should sit next to each other.
     */
    ArrayList<ProgramInfo> reminderItems = new ArrayList<>();
    ArrayList<ColumnInfo2> vodReminderList = new ArrayList<>();
    /**
     * Position of the first row of each day, mapped to that day's date heading; rebuilt by
     * resetReminderViews.
     */
    Map<Integer, String> titles = new HashMap<>();
    Map<Integer, String> vodTitles = new HashMap<>();
    TitleItemDecoration titleDecoration;
    TitleItemDecoration vodTitleDecoration;
    ItemRemoveRecyclerView recyclerView;
    ItemRemoveRecyclerView vodReminderRecyclerView;
    ReminderAdapter reminderAdapter;
    EpgVodAdapter vodReminderAdapter;
    private TextView tvTab;
    private TextView vodTab;
    private View emptyView;
    /**
     * False shows the TV tab, which is the one shown first.
     */
    private boolean vodShown = false;
    Context context;

    @Override
    public void onAttach(Context ctx) {
        super.onAttach(ctx);
        context = ctx;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.booking_fragment_hd, container, false);
        recyclerView = (ItemRemoveRecyclerView) view.findViewById(R.id.booking_tv_list);
        vodReminderRecyclerView = (ItemRemoveRecyclerView) view.findViewById(R.id.booking_vod_list);
        tvTab = (TextView) view.findViewById(R.id.booking_tab_tv);
        vodTab = (TextView) view.findViewById(R.id.booking_tab_vod);
        emptyView = view.findViewById(R.id.booking_empty);
        view.findViewById(R.id.btn_back).setOnClickListener(new BookingBackClickListener(this));
        view.findViewById(R.id.booking_refresh).setOnClickListener(new BookingRefreshClickListener(this));
        tvTab.setOnClickListener(new BookingTabClickListener(this));
        vodTab.setOnClickListener(new BookingTabClickListener(this));
        showTab();
        // Both lists are read on every view creation, so returning to the page reloads them.
        refresh();
        return view;
    }

    /** Reads both lists again. */
    final void refresh() {
        queryTvReminders();
        queryVodReminders();
    }

    /** The tabs take turns: a tap shows the other list. */
    final void onTabClicked() {
        vodShown = !vodShown;
        showTab();
    }

    private void showTab() {
        tvTab.setSelected(!vodShown);
        vodTab.setSelected(vodShown);
        recyclerView.setVisibility(vodShown ? View.GONE : View.VISIBLE);
        vodReminderRecyclerView.setVisibility(vodShown ? View.VISIBLE : View.GONE);
        // The empty view follows only the list on screen, so it is worked out again on every tab
        // switch and every list reset.
        emptyView.setVisibility((vodShown ? vodReminderList : reminderItems).isEmpty() ? View.VISIBLE : View.GONE);
    }

    final void onTvReminderDone() {
        queryTvReminders();
    }

    final void onSeriesReminderDone() {
        queryVodReminders();
    }

    /** Groups the TV reminders by day: a title above the first programme of each day. */
    final void resetReminderViews() {
        titles.clear();
        String lastDay = null;
        for (int i = 0; i < reminderItems.size(); i++) {
            // The programme's start time is read from its seriesNum field; the first eight
            // characters are taken as year, month and day.
            String start = reminderItems.get(i).getSeriesNum();
            // Example: "12345678..." gives "1234-56-78"; a null value or one shorter than eight
            // characters gives "", and such rows share one heading.
            String day = start != null && start.length() >= 8
                    ? start.substring(0, 4) + "-" + start.substring(4, 6) + "-" + start.substring(6, 8) : "";
            // lastDay starts null, so row 0 always gets a heading; after that a heading goes only
            // where the day differs from the row before it. Days A, A, B, A give headings at 0, 2
            // and 3, so a day that comes back gets a second heading.
            if (!day.equals(lastDay)) {
                titles.put(i, day);
                lastDay = day;
            }
        }
        if (reminderAdapter != null) {
            reminderAdapter.notifyDataSetChanged();
        }
        showTab();
    }

    /** The VOD reminders have a single title. */
    final void resetVodReminderViews() {
        vodTitles.clear();
        // An empty list gets no heading at all.
        if (!vodReminderList.isEmpty()) {
            vodTitles.put(0, getString(R.string.booking_vod_title_hd));
        }
        if (vodReminderAdapter != null) {
            vodReminderAdapter.notifyDataSetChanged();
        }
        showTab();
    }

    /**
     * The row goes from the local list at once, with no server read; position must be a valid
     * index or remove throws.
     */
    final void removeTvReminderItem(int position) {
        reminderItems.remove(position);
        reminderAdapter.notifyDataSetChanged();
    }

    final void removeVodReminderItem(int position) {
        vodReminderList.remove(position);
        vodReminderAdapter.notifyDataSetChanged();
    }

    /**
     * Service API calls go to LoginManager's server URL, while the programme and series name reads
     * go to ServerConfig's base URL with ServerConfig's cookie.
     */
    private String serviceUrl(String serviceType) {
        return LoginManager.getInstance().getServerUrl() + "serviceapi?servicetype=" + serviceType;
    }

    private String frameUrl(String page) {
        return ServerConfig.getBaseUrl() + page;
    }

    private HttpRequest jsonRequest(JSONObject body) {
        HttpRequest request = new HttpRequest();
        request.addHeader("Cookie", "JSESSIONID=" + LoginManager.getInstance().getSessionId());
        request.addHeader("Content-Type", "application/json; charset=GBK");
        request.setBody(body.toString());
        return request;
    }

    private JSONObject userJson() {
        JSONObject json = new JSONObject();
        try {
            // If building the user fields fails, the error is logged and the body is sent with
            // only the fields put before the failure.
            json.put("usertoken", LoginHelper.encryptStatic("UserToken"));
            json.put("usercode", LoginHelper.encryptStatic("UserID"));
            json.put("authinfo", ImageUrlUtils.getAuthInfo());
        } catch (Exception e) {
            Logger.error(TAG, "user json: " + e);
        }
        return json;
    }

    /** The EPG server's reminders: content and channel codes, then their programmes. */
    private void queryTvReminders() {
        JSONObject body = userJson();
        try {
            body.put("sorttype", 1);
        } catch (Exception e) {
            Logger.error(TAG, "reminder query json: " + e);
        }
        jsonRequest(body).send(serviceUrl("reminderquery"), "Post", new ReminderListQueryCallback(this));
    }

    /** Reads the programmes behind the reminders' content codes. */
    final void queryTvReminderList(List<NameValuePair> reminders) {
        // An empty reminder list skips the programme read and clears the TV list here, so the
        // headings and empty view update without a request.
        if (reminders.isEmpty()) {
            reminderItems.clear();
            resetReminderViews();
            return;
        }
        StringBuilder codes = new StringBuilder();
        StringBuilder channels = new StringBuilder();
        for (NameValuePair pair : reminders) {
            // Both lists are joined in the same order, so the n-th content code goes with the n-th
            // channel code: pairs (p1,c1),(p2,c2) give prevuecodes "p1,p2" and channelcodes
            // "c1,c2".
            codes.append(codes.length() > 0 ? "," : "").append(pair.getKey());
            channels.append(channels.length() > 0 ? "," : "").append(pair.getValue());
        }
        HttpRequest request = new HttpRequest();
        request.addHeader("Cookie", ServerConfig.getCookie());
        request.addParam("prevuecodes", codes.toString());
        request.addParam("channelcodes", channels.toString());
        request.send(frameUrl("get_prevuelistbycodes.jsp"), "GET", new TvReminderListCallback(this));
    }

    /** The series the user follows. */
    private void queryVodReminders() {
        jsonRequest(userJson()).send(serviceUrl("bingewatchingquery"), "Post", new ReminderListCallback(this));
    }

    /** Reads the names of the followed series; the answer's items keep the list's order. */
    final void queryVodReminderList(ArrayList<ColumnInfo2> items) {
        // vodReminderList is not changed here; the heading and empty view are redrawn from its
        // current content, and an empty input sends no name read.
        resetVodReminderViews();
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
        request.send(frameUrl("get_vodlistbycodes.jsp"), "GET", new VodReminderCallback(this, items));
    }

    /** Sets (enable) or deletes a programme reminder on the EPG server. */
    final void setTvReminder(ProgramInfo program, boolean enable) {
        JSONObject body = userJson();
        try {
            // 1 sets the reminder and 0 deletes it.
            body.put("action", enable ? 1 : 0);
            body.put("source", 1);
            body.put("contentcode", program.getProgramId());
            // The channel code is taken from the programme's endTime field and the begin time from
            // seriesNum, the same field resetReminderViews reads as the start.
            body.put("channelcode", program.getEndTime());
            body.put("contentname", program.getProgramName());
            body.put("begintime", program.getSeriesNum());
        } catch (Exception e) {
            Logger.error(TAG, "reminder json: " + e);
        }
        jsonRequest(body).send(serviceUrl("reminderset"), "Post", new DoTvReminderCallback(this));
    }

    /** Follows (enable) or stops following a series on the EPG server. */
    final void setSeriesReminder(ColumnInfo2 series, boolean enable) {
        // A series without a content code sends nothing, so no callback runs for it.
        if (TextUtils.isEmpty(series.getContentCode())) {
            return;
        }
        JSONObject body = userJson();
        try {
            body.put("action", enable ? 1 : 0);
            body.put("contentcode", series.getContentCode());
            body.put("columncode", series.getColumnCode());
        } catch (Exception e) {
            Logger.error(TAG, "series reminder json: " + e);
        }
        jsonRequest(body).send(serviceUrl("bingewatchingset"), "Post", new DoSeriesReminderCallback(this));
    }
}
