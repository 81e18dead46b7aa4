/*
 * Summary screen shown when a live broadcast ends. It is created through newInstance with a room
 * id, fetches that room once the activity exists, and fills in the host's photo, nickname, viewer
 * count and broadcast length. onActivityCreated reads the id from the arguments and sends a
 * RoomActionRequest with action type "2" for ITVLiveHomeFragment.currentUser. The CloseAirCallback
 * that receives the reply holds this fragment and can call the package-private parseRoom and
 * showRoomInfo. The close button pops three back-stack entries.
 */
package com.talletia.iptvclient.android.live.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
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
import com.talletia.iptvclient.android.MainActivityNew;
import com.talletia.iptvclient.android.account.ImageUrlUtils;
import com.talletia.iptvclient.android.baseclient.utils.DeviceIdUtil;
import com.talletia.iptvclient.android.fragmentlib.SupportFragment;
import com.talletia.iptvclient.android.live.bean.Room;
import com.talletia.iptvclient.android.live.bean.User;
import com.talletia.iptvclient.android.live.request.RoomActionRequest;
import com.talletia.iptvclient.android.live.util.LiveJsonParser;
import com.talletia.iptvclient.android.live.util.TimeUtils;
import com.talletia.iptvclient.common.uiframe.ViewStyler;
import com.talletia.servicesdk.util.SDKUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONObject;

public class ITVLiveCloseAirFragment extends SupportFragment implements View.OnClickListener {
	private ImageView photoView;
	private RelativeLayout warningLayout;
	private TextView nicknameText;
	private TextView roomNameText;
	private TextView liveCountText;
	private TextView durationText;
	private ImageView vIcon;
	private TextView careNoText;
	private TextView praiseText;
	private MainActivityNew activity;
	Room room;

	/**
	 * The room id travels in the arguments Bundle under "roomId", which the framework keeps when
	 * it re-creates the fragment; onActivityCreated reads it from there.
	 */
	public static ITVLiveCloseAirFragment newInstance(String roomId) {
		ITVLiveCloseAirFragment fragment = new ITVLiveCloseAirFragment();
		Bundle bundle = new Bundle();
		bundle.putString("roomId", roomId);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = (MainActivityNew) getActivity();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Logger.debug("ITVLiveCloseAirFragment", "onCreateView");
		View view = inflater.inflate(R.layout.itvlive_closeair, container, false);
		bindViews(view);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		Logger.debug("ITVLiveCloseAirFragment", "onActivityCreated");
		super.onActivityCreated(savedInstanceState);
		// Runs after onCreate, so activity is already set for the device id lookup.
		requestRoomInfo(getArguments().getString("roomId"));
	}

	private void bindViews(View view) {
		Button closeair = (Button) view.findViewById(R.id.btn_closeair);
		closeair.setOnClickListener(this);
		photoView = (ImageView) view.findViewById(R.id.img_header_photo);
		vIcon = (ImageView) view.findViewById(R.id.img_header_v);
		nicknameText = (TextView) view.findViewById(R.id.txt_nickname);
		roomNameText = (TextView) view.findViewById(R.id.txt_roomname);
		liveCountText = (TextView) view.findViewById(R.id.txt_livecount);
		careNoText = (TextView) view.findViewById(R.id.txt_care_no);
		praiseText = (TextView) view.findViewById(R.id.txt_praise);
		durationText = (TextView) view.findViewById(R.id.txt_durationtime);
		warningLayout = (RelativeLayout) view.findViewById(R.id.rl_warning);
		ViewStyler.style(closeair);
	}

	private void requestRoomInfo(String roomid) {
		RoomActionRequest request = new RoomActionRequest();
		// The token is sent both as the account id and as authinfo, after AES encryption with a
		// key from ImageUrlUtils.getRandomKey(4) and UTF-8 URL encoding; if encoding fails,
		// authinfo stays unset and the request is still sent.
		request.setAccountId(ITVLiveHomeFragment.currentUser.getToken());
		request.setRoomId(roomid);
		request.setDeviceId(DeviceIdUtil.getAndroidId(activity));
		request.setActionType("2");
		try {
			request.setAuthinfo(URLEncoder.encode(SDKUtil.encryptionAES(ITVLiveHomeFragment.currentUser.getToken(), "",
					ImageUrlUtils.getRandomKey(4)), "utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		request.send(new CloseAirCallback(this));
	}

	/**
	 * Returns a room only when the reply's code is "0000"; any other code is logged with the
	 * reply's message and yields null, as does text that is not a JSON object. A "0000" reply
	 * without a room object still yields a Room, with no fields set from the reply, because
	 * LiveJsonParser.parseRoom accepts null.
	 */
	Room parseRoom(String requestlog) {
		Room room = null;
		try {
			JSONObject result = new JSONObject(requestlog);
			String errorcode = result.optString("code");
			if (errorcode.equals("0000")) {
				room = LiveJsonParser.parseRoom(result.optJSONObject("room"));
			} else {
				Logger.error("ITVLiveCloseAirFragment", "[cast_error] errorcode=" + errorcode + ",errormsg="
						+ result.optString("message"));
			}
		} catch (Exception e) {
			e.printStackTrace();
			Logger.error("ITVLiveCloseAirFragment", "[cast_error] return data is not a json object");
		}
		return room;

	}

	/**
	 * A null room leaves the views unchanged, and the verified badge is only ever set here, never
	 * cleared. Example: a start and end three minutes apart give 180 seconds, under the 300-second
	 * limit, so the warning shows and the duration reads 00:03; unparseable times give -1, which
	 * hides the warning and shows 00:00.
	 */
	void showRoomInfo(Room room) {
		if (room != null) {
			User user = room.getUserInfo();
			if (user != null) {
				String bigpic = user.getBigPic();
				Glide.with(hostActivity).load(bigpic).into(photoView);
				if (user.getIsCertification().equals("1")) {
					vIcon.setImageResource(R.drawable.v);
				}
				nicknameText.setText(user.getNickName());
				
			}
			liveCountText.setText(room.getHistoryUserNum());
			roomNameText.setText(room.getRoomTitle());
			long seconds=TimeUtils.getSecondsBetween(room.getStartTime(), room.getEndTime());
			if (seconds>=0&&seconds<(5*60)) {
				warningLayout.setVisibility(View.VISIBLE);
			} else {
				warningLayout.setVisibility(View.GONE);
			}
			
			durationText.setText(TimeUtils.formatDuration(seconds));

		}
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.btn_closeair:
			exitRoom();
			break;
		}

	}

	/**
	 * Each popBackStack call queues the removal of one back-stack entry, so three entries are
	 * removed.
	 */
	private boolean exitRoom() {
		FragmentManager fm = activity.getSupportFragmentManager();
		fm.popBackStack();
		fm.popBackStack();
		fm.popBackStack();
		return false;
	}

}
