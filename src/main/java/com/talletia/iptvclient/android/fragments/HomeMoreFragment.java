/*
 * Pages through one column's programmes into programs, the list that a VideoNewAdapter grid shows.
 * refreshData clears the list, resets the counters and calls requestData for page 1.
 * MoreDataCallback handles the answer; parseData appends a received page, works out pageCount and
 * advances pageIndex, so the next requestData asks for the following page. stopRefresh ends the
 * pull animation and shows the retry text only when nothing has been listed.
 */
package com.talletia.iptvclient.android.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.service.program.ProgramService;
import com.talletia.iptvclient.android.adapter.VideoNewAdapter;
import com.talletia.iptvclient.android.baseclient.model.ProgramDetail;
import com.talletia.iptvclient.android.fragmentlib.SupportFragment;
import com.talletia.iptvclient.android.hd.model.FragmentEvent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * "More" of a home column (arguments ColumnCode, ColumnName, Type): the column's programs
 * (get_moviebycolumn.jsp) a page of 18 at a time; pulling down loads the column again, pulling up
 * its next page (MoreFragmentRefreshListener). A poster opens its detail page.
 */
public class HomeMoreFragment extends SupportFragment {

    final String TAG = "HomeMoreFragment";
    /**
     * Used both as the request's page size and in the page-count arithmetic, so the two always
     * agree.
     */
    private static final int PAGE_SIZE = 18;
    String columnId;
    /**
     * pageIndex is the next page to request, counting from 1; pageCount is the number of pages
     * known so far.
     */
    int pageIndex = 1;
    int pageCount = 1;
    /**
     * Set each time a request starts.
     */
    boolean isLoading;
    final ArrayList<ProgramDetail> programs = new ArrayList<>();
    private VideoNewAdapter adapter;
    private View retryView;
    private PullToRefreshGridView refreshView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.home_more_fragment, container, false);
        Bundle args = getArguments();
        // Missing arguments leave an empty column code and an empty title.
        columnId = args == null ? "" : args.getString("ColumnCode", "");
        ((TextView) view.findViewById(R.id.title_txt)).setText(args == null ? "" : args.getString("ColumnName", ""));
        view.findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
        retryView = view.findViewById(R.id.txt_retry);
        retryView.setOnClickListener(new MoreRetryClickListener(this));
        refreshView = (PullToRefreshGridView) view.findViewById(R.id.more_grid);
        // BOTH enables pull-down and pull-up.
        refreshView.setMode(PullToRefreshBase.Mode.BOTH);
        refreshView.setOnRefreshListener(new MoreFragmentRefreshListener(this));
        GridView grid = refreshView.getRefreshableView();
        adapter = new VideoNewAdapter(getActivity(), programs);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View item, int position, long id) {
                // The position indexes programs directly, the same list the adapter shows.
                openDetail(programs.get(position));
            }
        });
        // The first load starts while the view is being created.
        refreshData();
        return view;
    }

    /** Loads the column again from its first page. */
    void refreshData() {
        // The grid is cleared and notified before the request, so stale posters never stay on
        // screen during a reload.
        programs.clear();
        adapter.notifyDataSetChanged();
        pageIndex = 1;
        pageCount = 1;
        requestData(columnId, pageIndex);
    }

    void retry() {
        retryView.setVisibility(View.GONE);
        refreshData();
    }

    void requestData(String columnCode, int page) {
        isLoading = true;
        HashMap<String, String> params = new HashMap<>();
        params.put("id", columnCode);
        // The column code is sent under both "id" and "columncode".
        params.put("columncode", columnCode);
        params.put("type", "0");
        params.put("vodtype", "-1");
        params.put("sorttype", "5");
        params.put("pageindex", String.valueOf(page));
        params.put("pagesize", String.valueOf(PAGE_SIZE));
        new ProgramService().queryContentList(params, new MoreDataCallback(this));
    }

    /** Adds a page of programs; a failed first page offers a retry. */
    void parseData(JSONObject page) {
        JSONArray items = page.optJSONArray("item");
        // -1 marks an answer without a totalcount field.
        int total = page.optInt("totalcount", -1);
        // A missing "item" array, or a null entry inside it, adds nothing.
        for (int i = 0; items != null && i < items.length(); i++) {
            JSONObject item = items.optJSONObject(i);
            if (item != null) {
                programs.add(ProgramDetail.fromJson(item));
            }
        }
        // With a total, the page count is rounded up; totalcount 40 gives (40 + 17) / 18 = 3.
        // Without one, a short or absent page (say 7 items, fewer than 18) marks the current page
        // as the last. A full page without a total leaves pageCount unchanged.
        if (total >= 0) {
            pageCount = (total + PAGE_SIZE - 1) / PAGE_SIZE;
        } else if (items == null || items.length() < PAGE_SIZE) {
            pageCount = pageIndex;
        }
        // Advanced after every parsed page, even an empty one.
        pageIndex++;
        adapter.notifyDataSetChanged();
    }

    /** The load ended. */
    void stopRefresh() {
        if (retryView != null) {
            // The retry text shows only when nothing is listed, so a failed later page with
            // posters already shown does not bring it up.
            retryView.setVisibility(programs.isEmpty() ? View.VISIBLE : View.GONE);
        }
        if (refreshView != null) {
            refreshView.onRefreshComplete();
        }
    }

    /** A poster opens its movie's page (program type "1") or else its series' page, as the home page's posters do. */
    void openDetail(ProgramDetail program) {
        // A programme without a type opens nothing.
        if (program.getProgramType() == null) {
            return;
        }
        SupportFragment page;
        // Type "1" opens the movie page; any other type opens the series page.
        if (program.getProgramType().equals("1")) {
            page = DetilMovieFragment.newInstance(program.getProgramCode(), program.getColumnCode());
        } else {
            Bundle args = new Bundle();
            args.putString("programcode", program.getProgramCode());
            args.putString("columncode", program.getColumnCode());
            page = new DetailSeriesFragment();
            page.setArguments(args);
        }
        FragmentEvent event = new FragmentEvent();
        event.setFragment(page);
        EventBus.getDefault().post(event);
    }
}
