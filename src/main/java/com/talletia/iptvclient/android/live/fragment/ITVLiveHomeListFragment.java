/*
 * Shows one page of live rooms in a pull-to-refresh list. The list type arrives through the
 * arguments bundle set by newInstance. Once the activity exists, the adapter is bound and
 * loadRooms sends a paged RoomListRequest whose callback receives this fragment. parseRoomList
 * turns a JSON response into Room objects and records the page count, while removeCurrentUserRooms
 * drops rooms owned by ITVLiveHomeFragment.currentUser. Pull-to-refresh and reaching the last item
 * go to listeners that hold this fragment.
 */
package com.talletia.iptvclient.android.live.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.MainActivityNew;
import com.talletia.iptvclient.android.account.ImageUrlUtils;
import com.talletia.iptvclient.android.live.adapter.RoomAdapter;
import com.talletia.iptvclient.android.live.bean.Room;
import com.talletia.iptvclient.android.live.util.LiveJsonParser;
import com.talletia.iptvclient.android.live.util.NetworkUtils;
import com.talletia.iptvclient.android.live.request.RoomListRequest;
import com.talletia.servicesdk.util.SDKUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ITVLiveHomeListFragment extends Fragment {
    /**
     * Set in onAttach by casting, so the host must be a MainActivityNew.
     */
    private MainActivityNew activity;

    private String type;
    protected ITVLiveHomeListFragment parent;
    PullToRefreshListView listView;
    /**
     * Created in onCreate and handed to the adapter, so the contents of this list are what the
     * adapter displays.
     */
    List<Room> rooms;
    RoomAdapter adapter;
    /**
     * Starts at 1 and is sent as the page id of each request.
     */
    int pageNumber = 1;
    /**
     * Taken from pageCounts in parseRoomList; it is 0 when that value is missing or not a number.
     */
    int pageCount = 0;
    int totalCount = 0;
    boolean firstLoad = true;

    public static ITVLiveHomeListFragment newInstance(String type) {
        ITVLiveHomeListFragment fragment = new ITVLiveHomeListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        // Arguments survive re-creation of the fragment, which is why onCreate reads the type from
        // them.
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // getArguments is non-null only for fragments built through newInstance; any other
        // construction throws NullPointerException here.
        type = bundle.getString("type");
        rooms = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.itvlive_homehot, container, false);
        initListView(view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupList();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (MainActivityNew) activity;
    }

    private void initListView(View view) {
        listView = view.findViewById(R.id.itvlive_hot_list);
        listView.setOnRefreshListener(new RefreshListener(this));
        listView.setOnLastItemVisibleListener(new HomeListRefreshListener(this));
    }

    //在每一个标签页加载数据
    private void setupList() {
        // The adapter is kept when the view is rebuilt, so it keeps wrapping the same rooms list.
        if (adapter == null) {
            adapter = new RoomAdapter(activity, rooms);
        }
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new HomeListItemClickListener(this));

        loadRooms();
    }

    final void loadRooms() {
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            // Ends any running pull-to-refresh indicator even though no request is sent.
            listView.onRefreshComplete();
            Toast.makeText(activity, "网络连接异常", Toast.LENGTH_LONG).show();
        } else {
            firstLoad = false;
            RoomListRequest roomListRequest = new RoomListRequest();
            type="0";
            roomListRequest.setType(type);
            // The page id comes from pageNumber, and the page size is sent as the string "5".
            roomListRequest.setPageId(String.valueOf(pageNumber));
            roomListRequest.setPageNum("5");
            try {
                // The auth info is the type encrypted by SDKUtil with a random key from
                // getRandomKey(4), then URL-encoded as UTF-8.
                roomListRequest.setAuthinfo(URLEncoder.encode(SDKUtil.encryptionAES(type, "", ImageUrlUtils.getRandomKey(4)), "utf-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            roomListRequest.send(new HomeListDataCallback(this));
        }
    }

    /**
     * Walks the list by index and steps i back after each removal, so the element shifted into the
     * removed slot is not skipped. For example, with owners [me, me, other], i=0 removes the
     * first, i goes to -1 and then 0, the next one is removed, and [other] remains. Nothing is
     * removed while currentUser is null.
     */
    void removeCurrentUserRooms(List<Room> list) {
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                Room room = list.get(i);
                String userId = room.getUserInfo() == null ? "" : room.getUserInfo().getAccountId();
                if (ITVLiveHomeFragment.currentUser != null && TextUtils.equals(ITVLiveHomeFragment.currentUser.getAccountId(), userId)) {
                    list.remove(room);
                    i--;
                }
            }
        }
    }

    /**
     * Returns an empty list, never null, when the code is not "0000" or the JSON cannot be parsed,
     * and logs the error in both cases.
     */
    final List<Room> parseRoomList(String result) {
        List<Room> list = new ArrayList<Room>();
        try {
            JSONObject json = new JSONObject(result);
            String code = json.optString("code");
            if (TextUtils.equals(code, "0000")) {
                try {
                    // Integer.valueOf throws when pageCounts is missing or not numeric, and the
                    // catch resets pageCount to 0.
                    pageCount = Integer.valueOf(json.optString("pageCounts"));
                } catch (Exception e) {
                    e.printStackTrace();
                    pageCount = 0;
                }

                JSONArray array = json.optJSONArray("roomList");
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        // Each element is passed to LiveJsonParser.parseRoom in array order, and
                        // an entry that is not an object reaches it as null.
                        list.add(LiveJsonParser.parseRoom(array.optJSONObject(i)));
                    }
                }
            } else {
                Logger.error("ITVLiveHomeHotFragment", "[cast_error] returncode:" + code + ",errormsg:" + json.optString("message"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.error("ITVLiveHomeHotFragment", "[cast_error] convertStringToRoomList Error.");
        }
        return list;
    }
}
