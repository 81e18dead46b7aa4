/*
 * Plays a live room's stream and shows its host and viewer list. The Room comes from the "room"
 * argument in onActivityCreated, which fills the host photo, title and viewer count, reports entry
 * with a RoomActionRequest of action type "0", then starts the player on the room's pull stream
 * URL. Viewers are fetched page by page through loadOnlineUsers, guarded by canLoad, with
 * parseUsers turning a reply into Users and recording pageCount. onStop reports action type "1"
 * through reportState and runs the player stop task on a new thread.
 */
package com.talletia.iptvclient.android.live.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.log.Logger;
import com.talletia.androidsdk.common.http.HttpRequest.DataCallback;
import com.talletia.iptvclient.android.account.ImageUrlUtils;
import com.talletia.iptvclient.android.baseclient.utils.DeviceIdUtil;
import com.talletia.iptvclient.android.fragmentlib.SupportFragment;
import com.talletia.iptvclient.android.iptvclient.player.PlayerBuilder;
import com.talletia.iptvclient.android.iptvclient.player.VideoPlayer;
import com.talletia.iptvclient.android.iptvclient.player.common.VideoSurface;
import com.talletia.iptvclient.android.live.adapter.UserAdapter;
import com.talletia.iptvclient.android.live.bean.Room;
import com.talletia.iptvclient.android.live.bean.User;
import com.talletia.iptvclient.android.live.util.LiveJsonParser;
import com.talletia.iptvclient.android.live.request.OnlineUserListRequest;
import com.talletia.iptvclient.android.live.request.RoomActionRequest;
import com.talletia.iptvclient.common.uiframe.ViewStyler;
import com.talletia.servicesdk.util.SDKUtil;

import it.sephiroth.android.library.widget.HListView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ITVLiveRoomInsideFragment extends SupportFragment
        implements VideoPlayer.PlayerListener {
    private RelativeLayout playerContainer;
    private ImageView headerPhoto;
    private ImageView vipIcon;
    private TextView statusText;
    private TextView watchNumberText;
    private HListView userList;

    FragmentActivity activity;
    private Room room;
    List<User> users;
    UserAdapter userAdapter;

    /**
     * parseUsers sets pageCount from the reply's pageCounts field, and pageIndex, starting at 1,
     * is sent as the page id. loadOnlineUsers sends only while canLoad is true and clears it
     * before sending, so a further call before it is set true again does nothing.
     */
    int pageCount = 0;
    int pageIndex = 1;
    boolean canLoad = true;

    VideoPlayer player;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (FragmentActivity) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Made here, before onCreateView, because initViews sets this adapter on the viewer list;
        // the same list instance is handed to UserAdapter.
        users = new ArrayList<>();
        userAdapter = new UserAdapter(activity, users);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_live_room_inside, container, false);
        playerContainer = (RelativeLayout) v.findViewById(R.id.rl_play);
        initViews(v);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Needs non-null arguments. When the "room" parcelable is missing or no user is logged in,
        // the views keep their layout content and no entry report is sent, but initPlayer still
        // runs and only skips play.
        super.onActivityCreated(savedInstanceState);
        //从参数拿到Room直播间信息
        room = getArguments().getParcelable("room");
        //绑定Room数据
        if (room != null && ITVLiveHomeFragment.currentUser != null) {
            Glide.with(hostActivity).load(room.getUserInfo().getBigPic()).into(headerPhoto);
            statusText.setText(room.getRoomTitle());
            watchNumberText.setText(room.getCurrentUserNum());
            // 上报离线在线
            RoomActionRequest request = new RoomActionRequest();
            // Built like the request in reportState, but with action type "0" and a
            // RoomInsideActionCallback holding this fragment instead of a caller-supplied
            // callback.
            request.setAccountId(ITVLiveHomeFragment.currentUser.getToken());
            request.setRoomId(room.getRoomId());
            request.setDeviceId(DeviceIdUtil.getAndroidId(activity));
            try {
                String auth = SDKUtil.encryptionAES(ITVLiveHomeFragment.currentUser.getToken(), "",
                        ImageUrlUtils.getRandomKey(4));
                auth = URLEncoder.encode(auth, "utf-8");
                request.setAuthinfo(auth);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            request.setActionType("0");
            request.send(new RoomInsideActionCallback(this));
        }
        initPlayer();
    }

    /**
     * 绑定控件
     */
    private void initViews(View v) {
        statusText = (TextView) v.findViewById(R.id.text_livingstate_tag);
        watchNumberText = (TextView) v.findViewById(R.id.watchno);
        headerPhoto = (ImageView) v.findViewById(R.id.img_header_photo);
        vipIcon = (ImageView) v.findViewById(R.id.img_header_v);
        userList = (HListView) v.findViewById(R.id.img_hlist);
        // Item clicks, the exit button and scrolling are each handled by a separate listener class
        // given this fragment.
        userList.setOnItemClickListener(new RoomInsideItemClickListener(this));
        userList.setAdapter(userAdapter);
        Button exitButton = (Button) v.findViewById(R.id.onair_close);
        exitButton.setOnClickListener(new RoomInsideExitClickListener(this));

        ViewStyler.applyStyle(vipIcon);

        userList.setOnScrollListener(new RoomInsideScrollListener(this));
    }

    /**
     * 获取观众列表
     */
    final void loadOnlineUsers() {
        // Reads room, so it must run after onActivityCreated has set it. No account id is set, and
        // authinfo is made by encrypting the room id rather than the user token.
        if (canLoad) {
            canLoad = false;
            OnlineUserListRequest request = new OnlineUserListRequest();
            request.setRoomId(room.getRoomId());
            request.setPageNum("5");
            request.setPageId(String.valueOf(pageIndex));
            try {
                String auth = SDKUtil.encryptionAES(room.getRoomId(), "", ImageUrlUtils.getRandomKey(4));
                auth = URLEncoder.encode(auth, "utf-8");
                request.setAuthinfo(auth);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            request.send(new RoomInsideUsersCallback(this));
        }
    }

    /**
     * 解析观看用户json 返回 list<User>
     */
    List<User> parseUsers(String json) {
        // A new local list is returned; the users field backing the adapter is not touched, while
        // the pageCount field is.
        List<User> users = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.optString("code").equals("0000")) {
                try {
                    // A missing pageCounts gives "" and Integer.valueOf throws, so pageCount
                    // becomes 0, while "3" gives 3. A code other than "0000" leaves pageCount
                    // unchanged and returns an empty list.
                    pageCount = Integer.valueOf(jsonObject.optString("pageCounts"));
                } catch (Exception e) {
                    e.printStackTrace();
                    pageCount = 0;
                }
                JSONArray array = jsonObject.optJSONArray("onlineUserList");
                // A missing onlineUserList array counts as length 0, giving an empty list.
                int length = array == null ? 0 : array.length();
                for (int i = 0; i < length; i++) {
                    User user = LiveJsonParser.parseUser(array.optJSONObject(i));
                    users.add(user);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return users;
    }

    /**
     * 初始化播放器
     */
    private void initPlayer() {
        // Built on the application context, the player gets playerContainer as its container, this
        // fragment as its listener and fit-window zoom before play is called.
        PlayerBuilder playerBuilder = new PlayerBuilder(activity.getApplicationContext(),
                2);
        player = playerBuilder.build();
        player.setContainer(playerContainer);
        player.setListener(this);
        player.setZoomMode(VideoSurface.ZOOM_FITWINDOW, null);
        if (room != null) {
            Logger.e("ITVLiveRoomInside", "PullStreamUrl=" + room.getPullStreamUrl());
            Logger.log("ITVLiveRoomInside", "PullStreamUrl=" + room.getPullStreamUrl());
            player.play(room.getPullStreamUrl());
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The leave report goes out with a null callback, so its reply is not handled here; like
        // the entry report, it is skipped when room or user is missing.
        reportState("1", null);
        if (player != null) {
            // The stop task runs on its own thread, so onStop returns without waiting for it.
            new Thread(new RoomInsidePlayerStopTask(this)).start();

        }

    }

    @Override
    public void onEvent(String what, String extra) {

    }

    @Override
    public void onStatusChanged(int status) {

        // Only status 2 leads to a stop; every other status is ignored.
        if (status == 2) {
            player.stop();
        }

    }

    @Override
    public void onProgress(long currentPositionMs) {

    }

    /**
     * Uses the token as account id and as the text encrypted into authinfo, plus the room id and
     * the Android id from DeviceIdUtil, then sends with the given action type and callback. Does
     * nothing without a room or a logged-in user.
     */
    void reportState(String state, DataCallback callback) {

        if (room != null && ITVLiveHomeFragment.currentUser != null) {
            RoomActionRequest request = new RoomActionRequest();
            request.setAccountId(ITVLiveHomeFragment.currentUser.getToken());
            request.setRoomId(room.getRoomId());
            request.setDeviceId(DeviceIdUtil.getAndroidId(activity));
            try {
                String auth = SDKUtil.encryptionAES(ITVLiveHomeFragment.currentUser.getToken(), "",
                        ImageUrlUtils.getRandomKey(4));
                auth = URLEncoder.encode(auth, "utf-8");
                request.setAuthinfo(auth);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            request.setActionType(state);
            request.send(callback);

        }

    }

}
