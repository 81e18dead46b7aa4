/*
 * Shows the logged-in user's live records in a grid. onAttach keeps the host as a MainActivityNew,
 * and onCreateView binds and styles the title bar and grid. onActivityCreated creates an empty
 * record list, gives it to a RecordAdapter set on the grid, and sends the first history request.
 * The reply goes to a RecordsDataCallback holding this fragment.
 */
package com.talletia.iptvclient.android.live.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.MainActivityNew;
import com.talletia.iptvclient.android.account.ImageUrlUtils;
import com.talletia.iptvclient.android.fragmentlib.SupportFragment;
import com.talletia.iptvclient.android.live.adapter.RecordAdapter;
import com.talletia.iptvclient.android.live.bean.TokenInfo;
import com.talletia.iptvclient.android.live.request.LiveHistoryRequest;
import com.talletia.iptvclient.android.live.ui.LiveRecordGridView;
import com.talletia.iptvclient.common.uiframe.ViewStyler;
import com.talletia.servicesdk.util.SDKUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

public class ITVLiveRecordsfragment extends SupportFragment {
    private LiveRecordGridView recordGrid;
    private Button backButton;
    TextView titleText;

    MainActivityNew activity;

    /**
     * The same list instance backs recordAdapter, so both are made together in onActivityCreated,
     * before the request goes out.
     */
    ArrayList<TokenInfo> records;
    RecordAdapter recordAdapter;

    String title;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (MainActivityNew) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_live_record, container, false);
        //绑定控件
        initViews(view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Created here rather than in onCreate, so each time the activity is created the grid gets
        // a fresh empty list and adapter.
        records = new ArrayList<>();
        recordAdapter = new RecordAdapter(records, activity);
        recordGrid.setAdapter(recordAdapter);
        title = activity.getString(R.string.live_record_title);

        //加载记录数据
        loadRecords();
    }

    /**
     * 绑定控件
     */
    private void initViews(View v) {
        recordGrid = (LiveRecordGridView) v.findViewById(R.id.gv_live_records);
        titleText = (TextView) v.findViewById(R.id.tv_title);
        backButton = (Button) v.findViewById(R.id.title_back);
        ViewStyler.applyStyle(v.findViewById(R.id.rl_title));
        ViewStyler.applyStyle(v.findViewById(R.id.title_back));
        ViewStyler.applyStyle(v.findViewById(R.id.tv_title));
        ViewStyler.applyStyle(v.findViewById(R.id.dividerline_tag_center));
        ViewStyler.applyStyle(v.findViewById(R.id.gv_live_records));

        backButton.setOnClickListener(new RecordsBackClickListener(this));

    }

    /**
     * 加载直播记录
     */
    private void loadRecords() {

        // With no logged-in user nothing is requested, no message is shown, and the grid stays
        // empty.
        if (ITVLiveHomeFragment.currentUser != null) {

            LiveHistoryRequest request = new LiveHistoryRequest();
            request.setAccountId(ITVLiveHomeFragment.currentUser.getToken());
            // Asks for page "1" with a page size of "5". The token is both the account id and the
            // text encrypted into authinfo, and an encoding failure leaves authinfo unset but the
            // request is still sent.
            request.setPageNum("5");
            request.setPageId("1");

            try {
                String auth = SDKUtil.encryptionAES(ITVLiveHomeFragment.currentUser.getToken(), "",
                        ImageUrlUtils.getRandomKey(4));
                auth = URLEncoder.encode(auth, "utf-8");
                request.setAuthinfo(auth);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            request.send(new RecordsDataCallback(this));
        }
    }
}
