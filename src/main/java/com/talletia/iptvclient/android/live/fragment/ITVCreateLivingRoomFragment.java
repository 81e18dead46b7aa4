/*
 * Screen for starting a live broadcast: the user types a room name, can toggle a location
 * indicator and a tag picker panel, and taps start to send a create-room request. onAttach stores
 * the hosting MainActivityNew, which onCreateView then needs to build the progress dialog and the
 * tag adapter, so attaching must come before view creation. onClick dispatches every click by view
 * id; the start path disables the button, hides the keyboard and calls startCreateRoom, which
 * builds a CreateRoomRequest from ITVLiveHomeFragment.currentUser and hands the reply to a
 * CreateRoomCallback holding this fragment. The package-private fields room, startButton,
 * roomNameInput and progressDialog are reachable from the listener and callback classes in this
 * package that receive this fragment.
 */
package com.talletia.iptvclient.android.live.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.MainActivityNew;
import com.talletia.iptvclient.android.account.ImageUrlUtils;
import com.talletia.iptvclient.android.baseclient.download.ToastMessenger;
import com.talletia.iptvclient.android.baseclient.utils.DeviceIdUtil;
import com.talletia.iptvclient.android.fragmentlib.SupportFragment;
import com.talletia.iptvclient.android.live.adapter.TagAdapter;
import com.talletia.iptvclient.android.live.bean.Room;
import com.talletia.iptvclient.android.live.request.CreateRoomRequest;
import com.talletia.iptvclient.common.uiframe.ViewStyler;
import com.talletia.servicesdk.util.SDKUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class ITVCreateLivingRoomFragment extends SupportFragment implements View.OnClickListener {
	/**
	 * Twelve tag labels shown in the tag grid, in this order; the list built from them is handed
	 * to TagAdapter.
	 */
	private static final String[] tagNames = { "聊天", "唱歌", "相声", "跳舞", "脱口秀", "健身", "瑜伽", "魔术", "星座", "艺术", "户外", "情感" };
	private RelativeLayout rootLayout;
	private ImageView locationIcon;
	private ImageView tagIcon;
	private TextView locationText;
	private TextView tagText;

	MainActivityNew activity;
	/**
	 * Record which state the location and tag toggles are in, so each tap flips between the two
	 * looks; both start off.
	 */
	private boolean locationSelected = false;
	private boolean tagSelected = false;
	Button startButton;
	EditText roomNameInput;
	Room room;
	private LinearLayout tagContainer;
	ProgressDialog progressDialog;
	private String defaultText = "";

	/**
	 * Copies tagNames into a new mutable list on each call, so the adapter gets its own list
	 * rather than the static array.
	 */
	private static List<String> buildTagList() {
		List<String> tagList = new ArrayList<String>();
		for (String name : tagNames) {
			tagList.add(name);
		}
		return tagList;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// The cast throws ClassCastException if the host is any other activity; every later use of
		// activity depends on this assignment.
		activity = (MainActivityNew) getActivity();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.itvlive_createlivingroom, container, false);
		// The dialog is built before the views and needs activity, which onAttach has already set.
		initProgressDialog();
		bindViews(view);
		return view;
	}

	private void initProgressDialog() {
		progressDialog = new ProgressDialog(activity);
		progressDialog.setMessage("创建直播中...");
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setCanceledOnTouchOutside(false); 
	}

	private void bindViews(View view) {

		Button backButton = (Button) view.findViewById(R.id.title_back);
		rootLayout = (RelativeLayout) view.findViewById(R.id.root);
		rootLayout.setOnClickListener(this);
		ViewStyler.style(backButton);
		backButton.setOnClickListener(this);
		Button cameraButton = (Button) view.findViewById(R.id.title_camera);
		ViewStyler.style(cameraButton);
		cameraButton.setOnClickListener(this);
		
		RelativeLayout topLayout=(RelativeLayout) view.findViewById(R.id.rl_createlive);
		ViewStyler.style(topLayout);
		
		roomNameInput = (EditText) view.findViewById(R.id.livingroom_name);
		
		ViewStyler.style(roomNameInput);
		
		View dividerline=view.findViewById(R.id.divider_line);
		ViewStyler.style(dividerline);
		
		LinearLayout locationLayout = (LinearLayout) view.findViewById(R.id.ll_location);
		locationIcon = (ImageView) view.findViewById(R.id.img_location);
		locationText = (TextView) view.findViewById(R.id.text_location);
		ViewStyler.style(locationLayout);
		ViewStyler.style(locationIcon);
		ViewStyler.style(locationText);
		locationLayout.setOnClickListener(this);

		LinearLayout tagLayout = (LinearLayout) view.findViewById(R.id.ll_addtag);
		tagIcon = (ImageView) view.findViewById(R.id.img_addtag);
		tagText = (TextView) view.findViewById(R.id.text_addtag);
		ViewStyler.style(tagLayout);
		ViewStyler.style(tagIcon);
		ViewStyler.style(tagText);
		tagLayout.setOnClickListener(this);

		startButton = (Button) view.findViewById(R.id.btn_start);
		ViewStyler.style(startButton);
		startButton.setOnClickListener(this);

		tagContainer = (LinearLayout) view.findViewById(R.id.ll_choose_tag);
		ViewStyler.style(tagContainer);
		RelativeLayout chooseTagLayout = (RelativeLayout) view.findViewById(R.id.rl_choose_tag);
		ViewStyler.style(chooseTagLayout);

		View tagLeftLineView = view.findViewById(R.id.dividerline_tag_left);
		View tagRightLineView = view.findViewById(R.id.dividerline_tag_right);
		ViewStyler.style(tagLeftLineView);
		ViewStyler.style(tagRightLineView);
		View tagCenterLineView = view.findViewById(R.id.dividerline_tag_center);
		ViewStyler.style(tagCenterLineView);
		LinearLayout tagOKCancelLayout = (LinearLayout) view.findViewById(R.id.ll_ok_cancel);
		ViewStyler.style(tagOKCancelLayout);
		Button tagOKButton = (Button) view.findViewById(R.id.btn_tag_ok);
		ViewStyler.style(tagOKButton);
		tagOKButton.setOnClickListener(this);
		Button tagCancelButton = (Button) view.findViewById(R.id.btn_tag_cancel);
		ViewStyler.style(tagCancelButton);
		tagCancelButton.setOnClickListener(this);
		GridView tagList = (GridView) view.findViewById(R.id.tag_list);
		// The adapter uses activity as its context; item clicks and text changes go to helper
		// classes in this package that receive this fragment.
		tagList.setAdapter(new TagAdapter(activity, buildTagList()));
		tagList.setOnItemClickListener(new CreateRoomItemClickListener(this));

		roomNameInput.addTextChangedListener(new LengthLimitWatcher(this));

	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.title_back:
			popBack();
			break;
		case R.id.root:
			// Tapping the empty background hides the soft keyboard.
			InputMethodManager imm_hide = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm_hide.hideSoftInputFromWindow(v.getWindowToken(), 0);
			break;
		case R.id.ll_location:
			toggleLocation();
			break;
		case R.id.ll_addtag:
			toggleTag();
			break;
		case R.id.btn_start:
			// The button is disabled first so repeated taps cannot send several create requests;
			// startCreateRoom makes it clickable again on the paths where it sends nothing.
			startButton.setClickable(false);
			InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
			startCreateRoom();
			break;
		}

	}

	private void startCreateRoom() {
		// Sends nothing without a signed-in live user.
		if (ITVLiveHomeFragment.currentUser != null) {
			String roomTitle = roomNameInput.getText().toString();
			// A name made only of spaces counts as empty: the toast asks for a room name and the
			// button is re-enabled so the user can retry. When the name is accepted, the untrimmed
			// text is what gets sent.
			if (TextUtils.isEmpty(roomTitle.trim())) {
				ToastMessenger.getInstance().showText("请输入房间名称，房间名称不能为空");
				startButton.setClickable(true);
				return;
			}
			CreateRoomRequest request = new CreateRoomRequest();
			request.setAccount(ITVLiveHomeFragment.currentUser.getAccount());
			// The user's token is sent as the account id.
			request.setAccountId(ITVLiveHomeFragment.currentUser.getToken());
			request.setRoomTitle(roomTitle);
			request.setDeviceId(DeviceIdUtil.getAndroidId(activity));
			request.setRoomArea("jiangsu nanjing");
			request.setRoomLabel("sports");
			try {
				// authinfo is the token AES-encrypted through SDKUtil with a key from
				// ImageUrlUtils.getRandomKey(4), then URL-encoded as UTF-8; if encoding throws,
				// authinfo stays unset and the request is still sent.
				request.setAuthinfo(URLEncoder.encode(SDKUtil.encryptionAES(ITVLiveHomeFragment.currentUser.getToken(),
						"", ImageUrlUtils.getRandomKey(4)), "utf-8"));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			// This method only shows the dialog; it is not dismissed here.
			progressDialog.show();
			// The reply goes to CreateRoomCallback, which holds this fragment.
			request.send(new CreateRoomCallback(this));
		} else {
			// The button is re-enabled so a later tap can try again.
			startButton.setClickable(true);
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		// Hides the keyboard when the screen stops so it does not stay open over the next screen;
		// roomNameInput supplies the window token because no clicked view is available here.
		InputMethodManager imm_hide = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm_hide.hideSoftInputFromWindow(roomNameInput.getWindowToken(), 0);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	/**
	 * Flips locationSelected and swaps the icon, the label text and its colour between the focused
	 * red look and the plain white look.
	 */
	private void toggleLocation() {
		if (!locationSelected) {
			locationSelected = true;
			locationIcon.setImageResource(R.drawable.icon_location_focus);
			locationText.setText(activity.getResources().getString(R.string.live_close_location));
			locationText.setTextColor(Color.RED);
		} else {
			locationSelected = false;
			locationIcon.setImageResource(R.drawable.icon_location);
			locationText.setText(activity.getResources().getString(R.string.live_open_location));
			locationText.setTextColor(Color.WHITE);
		}
	}

	/**
	 * Flips tagSelected and shows or hides the tag panel; INVISIBLE keeps the panel's space in the
	 * layout, unlike GONE.
	 */
	private void toggleTag() {
		if (!tagSelected) {
			tagSelected = true;
			tagIcon.setImageResource(R.drawable.icon_tag_focus);
			tagText.setTextColor(Color.RED);
			tagContainer.setVisibility(View.VISIBLE);
		} else {
			tagSelected = false;
			tagIcon.setImageResource(R.drawable.icon_tag);
			tagText.setTextColor(Color.WHITE);
			tagContainer.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Pops one back-stack entry from the activity's support FragmentManager; the boolean result is
	 * always false.
	 */
	private boolean popBack() {
		FragmentManager fm = activity.getSupportFragmentManager();
		fm.popBackStack();
		return false;
	}

}
