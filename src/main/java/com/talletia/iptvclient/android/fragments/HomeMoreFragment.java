package com.talletia.iptvclient.android.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.service.program.ProgramService;
import com.talletia.iptvclient.android.adapter.HomeVideoAdapter3;
import com.talletia.iptvclient.android.baseclient.model.ProgramDetail;
import com.talletia.iptvclient.android.fragmentlib.SupportFragment;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * "More" of a home column (arguments ColumnCode, ColumnName, Type): the column's programs
 * (get_moviebycolumn.jsp) a page of 18 at a time; the next page loads at the end of the grid.
 */
public class HomeMoreFragment extends SupportFragment {

    final String TAG = "HomeMoreFragment";
    private static final int PAGE_SIZE = 18;
    String columnId;
    int pageIndex = 1;
    int pageCount = 1;
    boolean isLoading;
    final ArrayList<ProgramDetail> programs = new ArrayList<>();
    private HomeVideoAdapter3 adapter;
    private View retryView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.home_more_fragment, container, false);
        Bundle args = getArguments();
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
        GridView grid = (GridView) view.findViewById(R.id.more_grid);
        adapter = new HomeVideoAdapter3(getActivity(), programs);
        grid.setAdapter(adapter);
        grid.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int state) {
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
                if (total > 0 && first + visible >= total && !isLoading && pageIndex <= pageCount) {
                    requestData(columnId, pageIndex);
                }
            }
        });
        refreshData();
        return view;
    }

    /** Loads the column again from its first page. */
    void refreshData() {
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
        int total = page.optInt("totalcount", -1);
        for (int i = 0; items != null && i < items.length(); i++) {
            JSONObject item = items.optJSONObject(i);
            if (item != null) {
                programs.add(ProgramDetail.fromJson(item));
            }
        }
        if (total >= 0) {
            pageCount = (total + PAGE_SIZE - 1) / PAGE_SIZE;
        } else if (items == null || items.length() < PAGE_SIZE) {
            pageCount = pageIndex;
        }
        pageIndex++;
        adapter.notifyDataSetChanged();
    }

    /** The load ended. */
    void stopRefresh() {
        if (retryView != null) {
            retryView.setVisibility(programs.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }
}
