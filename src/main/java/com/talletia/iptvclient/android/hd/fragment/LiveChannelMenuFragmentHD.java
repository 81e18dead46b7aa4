/*
 * Shows a live TV channel's programme guide in a tablet layout: a grid of recent days, a programme
 * list for the chosen channel and day, and a mini player that can go full screen. Channel changes
 * arrive as ItemHolder events on EventBus; each one sets mCurrentChannel and runs queryPrograms
 * for mCurrentDate, and pull-to-refresh reruns loadDates and the same query. Reminder lists and
 * changes go to the EPG service as HTTP POSTs with JSON bodies, with the list query gated on bit
 * value 4 of the configured reminder type. Playback packs a channel's or catch-up's stream URLs
 * per definition into a Bundle and hands it to PlayerHelper. onCreateView must build the views
 * before onActivityCreated runs initData, loadDates and listener binding, in that order.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.common.ServerTime;
import com.talletia.androidsdk.common.config.ConfigStore;
import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.common.util.DateFormatUtil;
import com.talletia.androidsdk.common.util.StringUtils;
import com.talletia.androidsdk.log.Logger;
import com.talletia.androidsdk.login.LoginManager;
import com.talletia.androidsdk.service.channel.ChannelQuery;
import com.talletia.iptvclient.android.adapter.DayListAdapter;
import com.talletia.iptvclient.android.adapter.ProgramListAdapter2;
import com.talletia.iptvclient.android.baseclient.model.ChannelItem;
import com.talletia.iptvclient.android.baseclient.model.ProgramItem;
import com.talletia.iptvclient.android.baseclient.epg.ServerConfig;
import com.talletia.iptvclient.android.baseclient.callback.DlnaUri;
import com.talletia.iptvclient.android.baseclient.download.DownloadSettings;
import com.talletia.iptvclient.android.baseclient.account.UserSession;
import com.talletia.iptvclient.android.baseclient.ui.scrollstickyrefreshview.Listener;
import com.talletia.iptvclient.android.baseclient.utils.DateUtils;
import com.talletia.iptvclient.android.baseclient.utils.UrlParams;
import com.talletia.iptvclient.android.fragmentlib.SupportFragment;
import com.talletia.iptvclient.android.hd.model.ItemHolder;
import com.talletia.iptvclient.android.account.ImageUrlUtils;
import com.talletia.iptvclient.android.account.LoginPromptHelper;
import com.talletia.iptvclient.android.model.NameValuePair;
import com.talletia.iptvclient.android.player.PlayerHelper;
import com.talletia.iptvclient.android.player.model.NamedInfo;
import com.talletia.iptvclient.android.player.model.SummaryInfo;
import com.talletia.iptvclient.android.service.TvReminderManager;
import com.talletia.iptvclient.android.ui.DetilTvodPageHD;
import com.talletia.iptvclient.android.ui.MessageDialog;
import com.talletia.iptvclient.android.voplayer.BaseVOPlayerFragment;
import com.talletia.iptvclient.android.voplayer.VOPlayerFragment;
import com.talletia.iptvclient.common.uiframe.LoginHelper;
import com.talletia.iptvclient.common.uiframe.ViewStyler;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @title 电视直播界面
 */

public class LiveChannelMenuFragmentHD extends SupportFragment implements Listener, BaseVOPlayerFragment.PlayerCallback {

	private View mRootView = null;
	private ProgressBar mProgressBar;

	/**
	 * Detail panel that hosts the programme list, the empty-state layouts and the pull-to-refresh
	 * view whose listener is this fragment.
	 */
	private DetilTvodPageHD mDetailPage;
	// 详情页播放控件
	private VOPlayerFragment mVoPlayer;
	/**
	 * Container whose id is passed to PlayerHelper as the place where the child VOPlayerFragment
	 * is put.
	 */
	private LinearLayout mPlayerContainer;

	private GridView mDayGrid;
	ListView mProgramList;
	/**
	 * Selected day in "yyyy-MM-dd" form, matching an entry of mDates; loadDates resets it to the
	 * first entry when it is no longer in the list.
	 */
	String mCurrentDate;
	private LinearLayout mEmptyLayout;
	private LinearLayout mVodEmptyLayout;
	private TextView mProgramNameText;
	private TextView mNowPlayingText;
	/**
	 * Mini player frame that enterFullScreen stretches to MATCH_PARENT and exitFullScreen sets
	 * back to mOriginalWidth by mOriginalHeight.
	 */
	LinearLayout mMiniPlayerContainer;
	/**
	 * Height restored by exitFullScreen and reported by getOriginalHeight; zero until something
	 * assigns it.
	 */
	int mOriginalHeight;
	int mOriginalWidth;

	/**
	 * Day strings from loadDates, index 0 being the current EPG day and each following entry one
	 * day earlier.
	 */
	ArrayList<String> mDates;
	ArrayList<ProgramItem> mPrograms;

	DayListAdapter mDateAdapter;
	ProgramListAdapter2 mChannelAdapter;

	private PlayerHelper mPlayerHelper;

	private ImageView mPlayButton;

	Activity mActivity;

	/**
	 * Reminder pairs compared by hasReminder, where the key is a content code and the value a
	 * channel code.
	 */
	ArrayList<NameValuePair> mReminders;
	ChannelItem mCurrentChannel = null;

	/**
	 * Neither read nor written in this file.
	 */
	ChannelItem mSelectedChannel = null;
	String mChannelName;
	UserSession mUserSession = null;
	/**
	 * Bit flags parsed from the SupportOrderReminderType config property; only the bit with value
	 * 4 is tested here, and it enables the reminder list query and the reminder-aware adapter.
	 */
	int mReminderType = 0;

	/**
	 * Helper used for live starts and first catch-up starts; startTvodPlayback creates it when no
	 * live channel has been played yet.
	 */
	private PlayerHelper mVodPlayerHelper = null;

	/**
	 * Play icon of the list row last passed to a reminder toggle.
	 */
	ImageView mPlayImage;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registered here and unregistered in onDestroy, so ItemHolder events reach this fragment
		// for its whole created lifetime.
		EventBus.getDefault().register(this);
		// mActivity is already set because onAttach runs before onCreate.
		mUserSession = new UserSession(mActivity);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		mActivity = activity;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// initData must run first: it creates mDates, mPrograms and mReminders, which loadDates
		// and bindProgramList use, and it reads mReminderType for the check below.
		initData();
		loadDates();
		bindProgramList();
		bindListeners();
		if ((mReminderType & 4) > 0) {
			queryReminderList();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.live_channel_menu_hd, null);
		initViews(view);
		mRootView = view;
		return view;
	}

	/**
	 * The annotation sets no thread mode, so EventBus delivers the event on the thread that posts
	 * it, whatever the method's name.
	 */
	@Subscribe
	public void onEventMainThread(ItemHolder holder) {
		mCurrentChannel = holder.getItem();
		// mCurrentDate was chosen by loadDates during onActivityCreated, so the new channel is
		// shown for the day already selected.
		queryPrograms(mCurrentDate);
	}

	/**
	 * Builds the JSON body for the reminder list query. Any exception while adding fields is
	 * printed and swallowed, so the body may hold only the fields put before the failure.
	 */
	private String buildQueryParams() {
		JSONObject objRequest = new JSONObject();
		try {
			objRequest.put("usertoken", LoginHelper.encryptStatic("UserToken"));
			objRequest.put("usercode", LoginHelper.encryptStatic("UserID"));
			objRequest.put("sorttype", 1);
			objRequest.put("authinfo", ImageUrlUtils.getAuthInfo());
		} catch (Exception e) {
			e.printStackTrace();
		}
		Logger.debug("LiveChannelMenuHDFragment", "convertToQueryJsonParams : " + objRequest.toString());
		return objRequest.toString();
	}

	/**
	 * 查询提醒列表
	 */
	final void queryReminderList() {
		// The {epgdomain} placeholder becomes "host:port" from ServerConfig before the request is
		// sent.
		String url = "http://{epgdomain}/iptvepg/serviceapi?servicetype=reminderquery";
		url = url.replace("{epgdomain}", ServerConfig.getEpgHost() + ":" + ServerConfig.getEpgPort());
		Logger.debug("LiveChannelMenuHDFragment", "sdkQueryEPGServerTvReminderList url is : " + url);
		HttpRequest req = new HttpRequest();
		req.addHeader("Cookie", ServerConfig.getCookie());
		req.addHeader("Content-Type", "application/json; charset=GBK");
		req.setBody(buildQueryParams());
		// The reply goes to LiveReminderQueryCallback, which gets this fragment so it can act on
		// the reminder state.
		req.send(url, "Post", new LiveReminderQueryCallback(this));
	}

	
	private void bindListeners() {
		// Wires the day grid, the empty layout, the programme list rows and the play button to
		// their click handlers, each holding a reference to this fragment; the views must exist,
		// so this runs after initViews.
		this.mDayGrid.setOnItemClickListener(new ChannelItemClickListener2(this));
		this.mEmptyLayout.setOnClickListener(new ChannelPlayClickListener(this));
		this.mProgramList.setOnItemClickListener(new LiveChannelMenuItemClickListener(this));
		this.mPlayButton.setOnClickListener(new LiveChannelMenuClickListener(this));
	}

	/**
	 * 在此特指节目提醒
	 */
	void toggleTvReminder(View v, int position) {
		// Logged-out users only get a login prompt; no reminder state is checked.
		if (!this.mUserSession.isLoggedIn()) {
			LoginPromptHelper.showLoginConfirm(mActivity, false);
		} else {
			final ProgramItem program = mPrograms.get(position);
			mPlayImage = (ImageView) v.findViewById(R.id.img_play);
			// Three outcomes: an existing reminder builds a delete-confirm dialog with
			// ReminderCancelCallback, a program that TvReminderManager counts as remindable builds
			// an add-confirm dialog with ReminderAddCallback, and any other program does nothing.
			if (TvReminderManager.hasReminder(program.getContentCode())) {
				Logger.debug("LiveChannelMenuHDFragment", "TvReminderManager has reminder,channel_id is"
						+ program.getContentCode());
				MessageDialog messageDialog = new MessageDialog(mActivity, R.style.FullScreenDialog,
						R.layout.common_custome_dialog, 0, R.id.common_confirm_dlg_title,
						R.id.common_confirm_dlg_content, R.id.more_logout_dialog_ok,
						R.id.more_logout_dialog_cancel, new ReminderCancelCallback(this, program));
				messageDialog.setTitle(null);
				messageDialog.setContent(mActivity.getString(R.string.reminder_live_dialog_message_delete));
				messageDialog.setPositiveText(mActivity.getString(R.string.common_ok));
				messageDialog.setNegativeText(mActivity.getString(R.string.common_cancel));
			} else if (TvReminderManager.isRemindable(program)) {
				Logger.debug("LiveChannelMenuHDFragment", "TvReminderManager has reminder,channel_id is"
						+ program.getContentCode());
				MessageDialog messageDialog = new MessageDialog(mActivity, R.style.FullScreenDialog,
						R.layout.common_custome_dialog, 0, R.id.common_confirm_dlg_title,
						R.id.common_confirm_dlg_content, R.id.more_logout_dialog_ok,
						R.id.more_logout_dialog_cancel, new ReminderAddCallback(this, program));
				messageDialog.setTitle(null);
				messageDialog.setContent(mActivity.getString(R.string.reminder_live_dialog_message_add));
				messageDialog.setPositiveText(mActivity.getString(R.string.common_ok));
				messageDialog.setNegativeText(mActivity.getString(R.string.common_cancel));
			}
		}
	}

	/**
	 * 在此特指录制提醒
	 */
	void toggleReminderRecord(View v, int position) {
		if (!this.mUserSession.isLoggedIn()) {
			LoginPromptHelper.showLoginConfirm(mActivity, false);
		} else {
			final ProgramItem program = mPrograms.get(position);
			// Key and value are set the same way as the entries in mReminders, so hasReminder can
			// match both codes.
			NameValuePair pair = new NameValuePair();
			pair.setValue(program.getChannelCode());
			pair.setKey(program.getContentCode());
			mPlayImage = (ImageView) v.findViewById(R.id.img_play);
			// Unlike toggleTvReminder this checks the server-side list in mReminders, and every
			// non-matching program gets the add dialog with no remindable check.
			if (hasReminder(pair)) {
				Logger.debug("LiveChannelMenuHDFragment", "TvReminderManager has reminder,channel_id is"
						+ program.getContentCode());
				MessageDialog messageDialog = new MessageDialog(mActivity, R.style.FullScreenDialog,
						R.layout.common_custome_dialog, 0, R.id.common_confirm_dlg_title,
						R.id.common_confirm_dlg_content, R.id.more_logout_dialog_ok,
						R.id.more_logout_dialog_cancel, new ChannelStateOffCallback(this, program));
				messageDialog.setTitle(null);
				messageDialog.setContent(mActivity.getString(R.string.reminder_live_dialog_message_delete));
				messageDialog.setPositiveText(mActivity.getString(R.string.common_ok));
				messageDialog.setNegativeText(mActivity.getString(R.string.common_cancel));
			} else {
				MessageDialog messageDialog = new MessageDialog(mActivity, R.style.FullScreenDialog,
						R.layout.common_custome_dialog, 0, R.id.common_confirm_dlg_title,
						R.id.common_confirm_dlg_content, R.id.more_logout_dialog_ok,
						R.id.more_logout_dialog_cancel, new ChannelStateOnCallback(this, program));

				messageDialog.setTitle(null);
				messageDialog.setContent(mActivity.getString(R.string.reminder_live_dialog_message_add));
				messageDialog.setPositiveText(mActivity.getString(R.string.common_ok));
				messageDialog.setNegativeText(mActivity.getString(R.string.common_cancel));
			}
		}
	}

	/**
	 * 判断有没有提醒
	 */
	private boolean hasReminder(NameValuePair pair) {
		// A null or empty list means no reminder, so nothing is compared.
		if (this.mReminders == null || this.mReminders.size() == 0) {
			return false;
		}

		for (int i = 0; i < this.mReminders.size(); ++i) {
			// Both the channel code and the content code must match; a program with the same
			// content code on another channel does not count.
			if (this.mReminders.get(i).getValue().equals(pair.getValue())
					&& this.mReminders.get(i).getKey().equals(pair.getKey())) {
				return true;
			}
		}

		return false;
	}

	/**
	 * 录制添加/删除提醒
	 * @param currentProgram
	 * @param enable
	 */
	void setReminder(final ProgramItem currentProgram, final boolean enable) {
		// Sends the add or remove request; the session cookie comes from LoginManager here, while
		// the list query uses ServerConfig's cookie.
		String url = "http://{epgdomain}/iptvepg/serviceapi?servicetype=reminderset";
		url = url.replace("{epgdomain}", ServerConfig.getEpgHost() + ":" + ServerConfig.getEpgPort());
		Logger.debug("LiveChannelMenuHDFragment", "sdkDoEPGServerTvReminder url is : " + url);
		HttpRequest req = new HttpRequest();
		req.addHeader("Cookie", "JSESSIONID=" + LoginManager.getInstance().getSessionId());
		req.addHeader("Content-Type", "application/json; charset=GBK");
		req.setBody(buildReminderJson(currentProgram, enable));
		// enable is passed on so LiveReminderSetCallback knows whether the request added or
		// removed a reminder.
		req.send(url, "Post", new LiveReminderSetCallback(this, enable));
	}

	private String buildReminderJson(ProgramItem currentProgram, boolean enable) {
		JSONObject objRequest = new JSONObject();
		try {
			String usercode = LoginHelper.encryptStatic("UserID");
			objRequest.put("usertoken", LoginHelper.encryptStatic("UserToken"));
			objRequest.put("usercode", usercode);
			// action is 1 to add and 0 to remove.
			if (enable) {
				objRequest.put("action", 1);
			} else {
				objRequest.put("action", 0);
			}
			objRequest.put("source", 1);
			objRequest.put("contentcode", currentProgram.getContentCode());
			objRequest.put("channelcode", currentProgram.getChannelCode());
			objRequest.put("contentmediacode", currentProgram.getContentMediaCode());
			objRequest.put("channelmediacode", currentProgram.getChannelMediaCode());
			objRequest.put("contentname", currentProgram.getContentName());
			// The begin time is re-formatted from "yyyy-MM-dd HH:mm:ss" to "yyyyMMddHHmmss"; a
			// time part of 20:15:00 becomes the digits 201500 after the date digits.
			objRequest.put(
					"begintime",
					DateFormatUtil.format(
							DateUtils.parseDate(currentProgram.getBeginTime(), "yyyy-MM-dd HH:mm:ss"), "yyyyMMddHHmmss"));
			objRequest.put("authinfo", ImageUrlUtils.getAuthInfo());
		} catch (Exception e) {
			e.printStackTrace();
		}
		Logger.debug("LiveChannelMenuHDFragment", "json : " + objRequest.toString());
		return objRequest.toString();
	}

	/**
	 * Requests the channel by channelCode for the window from now to the end of today, showing a
	 * progress dialog that is passed to ChannelDetailByIdCallback along with view.
	 */
	public void queryChannelDetail(final String channelCode, final View view) {
		final ProgressDialog dialog = ProgressDialog.show(mActivity, "",
				getResources().getString(R.string.play_activity_play_load_data));

		HttpRequest req = new HttpRequest();
		String url = "http://{epgdomain}/iptvepg/{frame}/get_channelbyid.jsp";
		url = url.replace("{epgdomain}", ServerConfig.getEpgHost() + ":" + ServerConfig.getEpgPort());
		url = url.replace("{frame}", ServerConfig.getFrame());
		// channelCode is appended as given, with no URL encoding.
		url = url + "?id=" + channelCode;

		Date epgTime = DateFormatUtil.now();
		// Begin and end use the "yyyy.MM.dd HH:mm:ss" format in the query string, the same form
		// queryPrograms sends.
		String startTime = DateFormatUtil.format(epgTime, "yyyy.MM.dd HH:mm:ss");
		String endTime = DateFormatUtil.format(DateUtils.endOfDay(DateFormatUtil.now()),
				"yyyy.MM.dd HH:mm:ss");
		url = url + "&begintime=" + startTime + "&endtime=" + endTime;

		// Extra shared query parameters from UrlParams go on after the time window.
		url += UrlParams.getExtraParams();
		Logger.debug("LiveChannelMenuHDFragment", "sdkQueryChannelDetailById   url   " + url);

		req.addHeader("Cookie", ServerConfig.getCookie());
		req.send(url, "GET", new ChannelDetailByIdCallback(this, dialog, view));
	}

	/**
	 * 组成三位数
	 */
	String padToThreeDigits(String param) {
		// Pads with leading zeros until three characters: "7" becomes "007", "42" becomes "042",
		// and "123" or "1234" come back unchanged.
		if (param.length() < 3) {
			do {
				param = "0" + param;
			} while (param.length() < 3);
		}
		return param;
	}

	/**
	 * 启动直播播放
	 * @param channelItem
	 */
	void startChannelPlayer(ChannelItem channelItem) {

		// Each live start makes a new player fragment and helper, replacing the ones made in
		// initData or by an earlier start.
		mVoPlayer = new VOPlayerFragment();
		mVoPlayer.setPlayerCallback(this);

		// Marks playback as active in DownloadSettings before the player starts.
		DownloadSettings.getInstance().setPlaying(true);
		final Bundle bundles = new Bundle();
		mVodPlayerHelper = new PlayerHelper();

		bundles.putString("programname", channelItem.getName());
		bundles.putString("supportTimeShift", channelItem.getSupportTimeShift());
		bundles.putString("tsavailable", channelItem.getTsAvailable());
		bundles.putString("isprotection", channelItem.getIsProtection());
		bundles.putString("poster_image", channelItem.getPosterImage());
		bundles.putString("contentcode", channelItem.getContentCode());
		bundles.putString("ratingid", channelItem.getRatingId());
		bundles.putInt(
				"authid",
				TextUtils.isEmpty(channelItem.getAuthId()) == true ? -1 : Integer.valueOf(channelItem
						.getAuthId()));
		bundles.putString("playuri4dlna",
				DlnaUri.buildLiveUri(channelItem.getMediaCode(), channelItem.getTelecomCode(),
						channelItem.getChannelCode()));

		String[] typeArray = {};
		String[] urlArray = {};
		// Definitions and play URLs are both comma lists read by position; when definitions are
		// null both arrays stay empty and no URL is put.
		if (channelItem.getDefinitions() != null) {
			typeArray = channelItem.getDefinitions().split(",");
			urlArray = channelItem.getPlayUrls().split(",");
		}

		// The first non-empty play URL becomes the default "URL" entry.
		for (int i = 0; i < urlArray.length; i++) {
			String url = urlArray[i];
			if (!StringUtils.isEmpty(url)) {
				bundles.putString("URL", url);
				break;
			}
		}

		// Each definition code picks the URL at the same index: with definitions "1,4" and URLs
		// "a,b", url_sd is "a" and url_hd is "b"; a code with no URL at its index stores an empty
		// string, and codes other than 1, 2 and 4 are ignored.
		for (int i = 0; i < typeArray.length; i++) {
			if (typeArray[i].equals("1")) {
				if (i < urlArray.length) {
					bundles.putString("url_sd", urlArray[i]);
				} else {
					bundles.putString("url_sd", "");
				}
			} else if (typeArray[i].equals("2")) {
				if (i < urlArray.length) {
					bundles.putString("url_sd_h", urlArray[i]);
				} else {
					bundles.putString("url_sd_h", "");
				}
			} else if (typeArray[i].equals("4")) {
				if (i < urlArray.length) {
					bundles.putString("url_hd", urlArray[i]);
				} else {
					bundles.putString("url_hd", "");
				}
			}
		}

		NamedInfo summaryInfo = new NamedInfo();
		// The content code is the label and the channel id the text of the info handed to the
		// player.
		summaryInfo.setLabel(channelItem.getContentCode());
		summaryInfo.setText(channelItem.getId());

		// A missing or "0" auto-play flag turns auto-play off; any other value leaves the helper's
		// own setting.
		if (channelItem.getAutoPlay() == null || channelItem.getAutoPlay().equals("0")) {
			mVodPlayerHelper.setAutoPlay(false);
		}
		// Request code 20 makes this fragment the target of the player fragment.
		mVoPlayer.setTargetFragment(this, 20);
		mVodPlayerHelper.playLive(summaryInfo, bundles, hostActivity, getChildFragmentManager(),
				mPlayerContainer.getId(), mVoPlayer);
	}

	/**
	 * 开始回看播放
	 */
	final void startTvodPlayback(String channelCode, String beginTime, String[] endTimes,
			String[] typeArray, JSONObject prevueObject, String supportTimeShift) {
		// mPlayerHelper is made fresh on every call and is only used when a player fragment is
		// already showing.
		mPlayerHelper = new PlayerHelper();
		// A catch-up played before any live channel creates the helper here, as startChannelPlayer
		// does (the page made its player when it was laid out).
		if (mVodPlayerHelper == null) {
			mVodPlayerHelper = new PlayerHelper();
		}
		mVodPlayerHelper.setFragment((Fragment) this);
		// The array passed as endTimes is read as the play URL list, by position against
		// typeArray, exactly as in startChannelPlayer.
		String[] urlArray = endTimes;
		Bundle bundles = new Bundle();
		for (int i = 0; i < urlArray.length; i++) {
			String url = urlArray[i];
			if (!StringUtils.isEmpty(url)) {
				bundles.putString("URL", url);
				break;
			}
		}

		for (int i = 0; i < typeArray.length; i++) {
			if (typeArray[i].equals("1")) {
				if (i < urlArray.length) {
					bundles.putString("url_sd", urlArray[i]);
				} else {
					bundles.putString("url_sd", "");
				}
			} else if (typeArray[i].equals("2")) {
				if (i < urlArray.length) {
					bundles.putString("url_sd_h", urlArray[i]);
				} else {
					bundles.putString("url_sd_h", "");
				}
			} else if (typeArray[i].equals("4")) {
				if (i < urlArray.length) {
					bundles.putString("url_hd", urlArray[i]);
				} else {
					bundles.putString("url_hd", "");
				}
			}
		}

		// supportTimeShift is parsed into authid, with -1 when empty.
		if (!TextUtils.isEmpty(supportTimeShift)) {
			bundles.putInt("authid", Integer.valueOf(supportTimeShift));
		} else {
			bundles.putInt("authid", -1);
		}

		try {
			// mCurrentChannel supplies poster, name, time-shift flag and id, so a channel must
			// have been chosen before this runs.
			bundles.putString("poster_image", mCurrentChannel.getPosterImage());
			bundles.putString("prevue_name", prevueObject.getString("acara"));
			bundles.putString("tv_name", mCurrentChannel.getName());
			bundles.putString("tv_id", prevueObject.getString("tv_id"));
			bundles.putString("supportTimeShift", mCurrentChannel.getSupportTimeShift());
			// beginTime is stored under "duration".
			bundles.putString("duration", beginTime);
			bundles.putString("isprotection", prevueObject.getString("isprotection"));
			String channelcode = prevueObject.getString("channelcode");
			bundles.putString("playuri4dlna",
					DlnaUri.buildTvodUri(channelCode, channelcode,
							prevueObject.getString("telecomcode")));

			SummaryInfo summaryInfo = new SummaryInfo();
			summaryInfo.setLabel(channelcode);
			summaryInfo.setText(mCurrentChannel.getId());

			// If a child fragment tagged "VOPlayerFragment" already exists the catch-up is
			// switched into it; otherwise mVoPlayer is added to mPlayerContainer with target
			// request code 20.
			VOPlayerFragment vofr = (VOPlayerFragment) getChildFragmentManager()
					.findFragmentByTag("VOPlayerFragment");
			if (vofr == null) {
				mVoPlayer.setTargetFragment(this, 20);
				mVodPlayerHelper.playTvod(summaryInfo, bundles, mActivity,
						getChildFragmentManager(), mPlayerContainer.getId(), mVoPlayer);
			} else {
				mPlayerHelper.setAutoPlay(true);
				mPlayerHelper.setFragment((Fragment) this);
				mPlayerHelper.switchTvod(summaryInfo, bundles, hostActivity);
			}

		} catch (JSONException e) {
			Logger.error("LiveChannelMenuHDFragment", "start play Tvod get Exception=" + e.getMessage());
		}
	}

	/**
	 * Unlike queryChannelDetail, the URL uses mCurrentChannel's code while channelCode only goes
	 * to ChannelDetailCallback4, and the cookie is the LoginManager session id.
	 */
	void queryChannelDetailById(final String channelCode) {

		final ProgressDialog dialog = ProgressDialog.show(mActivity, "",
				getResources().getString(R.string.play_activity_play_load_data));

		String userToken = LoginManager.getInstance().getSessionId();

		String url = "http://{epgdomain}/iptvepg/{frame}/get_channelbyid.jsp";
		url = url.replace("{epgdomain}", ServerConfig.getEpgHost() + ":" + ServerConfig.getEpgPort());
		url = url.replace("{frame}", ServerConfig.getFrame());
		url = url + "?id=" + this.mCurrentChannel.getChannelCode();

		Date epgTime = DateFormatUtil.now();
		String startTime = DateFormatUtil.format(epgTime, "yyyy.MM.dd HH:mm:ss");
		String endTime = DateFormatUtil.format(DateUtils.endOfDay(DateFormatUtil.now()),
				"yyyy.MM.dd HH:mm:ss");
		url = url + "&begintime=" + startTime + "&endtime=" + endTime;
		url += UrlParams.getExtraParams();
		Logger.debug("LiveChannelMenuHDFragment", "sdkQueryChannelDetilById   url   " + url);
		HttpRequest req = new HttpRequest();
		req.addHeader("Cookie", "JSESSIONID=" + userToken);
		req.send(url, "GET", new ChannelDetailCallback4(this, dialog, channelCode));
	}

	void queryTvodById(final String tvodCode, final String supportTimeShift) {
		final ProgressDialog dialog = ProgressDialog.show(mActivity, "",
				getResources().getString(R.string.play_activity_play_load_data));
		// The catch-up id goes into the path template before the placeholders are replaced.
		String url = "http://{epgdomain}/iptvepg/{frame}/get_tvodbyid.jsp?id=" + tvodCode;
		url = url.replace("{epgdomain}", ServerConfig.getEpgHost() + ":" + ServerConfig.getEpgPort());
		url = url.replace("{frame}", ServerConfig.getFrame());
		Logger.debug("LiveChannelMenuHDFragment", "sdkQueryTvodById   url = " + url);

		HttpRequest req = new HttpRequest();
		req.addHeader("Cookie", ServerConfig.getCookie());
		// The progress dialog, the id and supportTimeShift travel to TvodDetailCallback2.
		req.send(url, "GET", new TvodDetailCallback2(this, dialog, tvodCode,
				supportTimeShift));
	}

	private void loadDates() {
		// Number of past days to list comes from a stored value; a missing or non-numeric value
		// leaves the default of 7.
		String strPre = LoginHelper.decryptStatic("TVOD_Early_Query_Days");
		Logger.debug("LiveChannelMenuHDFragment", "strPre=" + strPre);
		int queryDayNum = 7;
		try {
			queryDayNum = Integer.parseInt(strPre);
		} catch (NumberFormatException exception) {
		}
		// A negative count is made positive, so "-3" gives 3.
		if (queryDayNum < 0) {
			queryDayNum *= -1;
		}

		Date curEpgTime = ServerTime.getEpgTime();
		Logger.debug("LiveChannelMenuHDFragment", "getEpgTime()=" + curEpgTime.toString());
		// Builds count + 1 days from the EPG time backwards: with 7 there are 8 entries, offsets
		// 0, -1, ... -7.
		for (int i = 0; i <= queryDayNum; i++) {
			int iMonth = -1;
			iMonth = iMonth * i;
			try {
				String date = DateFormatUtil.format(DateFormatUtil.add(curEpgTime, Calendar.DATE, iMonth),
						"yyyy-MM-dd");
				this.mDates.add(date);
			} catch (Exception e) {
				Logger.debug("LiveChannelMenuHDFragment", "translate time Failed.......");
			}
		}

		// The adapter is made once; refreshData clears and refills the same mDates list rather
		// than building a new one.
		if (mDateAdapter == null) {
			mDateAdapter = new DayListAdapter(mActivity, mDates);
			Logger.debug("LiveChannelMenuHDFragment", "listDate=" + mDates.toString());
		}
		mDayGrid.setAdapter(mDateAdapter);
		mDayGrid.setSelection(0);

		int i = 0;
		// Keeps the previous selection if mCurrentDate is still one of the listed days.
		for (int j = mDates.size(); i < j; i++) {
			if (!StringUtils.isEmpty(this.mCurrentDate)
					&& this.mCurrentDate.equals(mDates.get(i))) {
				Logger.debug("LiveChannelMenuHDFragment", "mstrCurrentDate=" + mCurrentDate);
				mDateAdapter.setSelectedPosition(i);
				break;
			}
		}

		// When no day matched, the loop ran to the end, so the first entry, the current EPG day,
		// becomes the selection and mCurrentDate.
		if (i == mDates.size()) {
			this.mDateAdapter.setSelectedPosition(0);
			this.mCurrentDate = mDates.get(this.mDateAdapter.getSelectedPosition());
		}
		Logger.debug("LiveChannelMenuHDFragment", "mstrCurrentDate=" + mCurrentDate);
	}

	private void initData() {
		// 节目提醒
		String propertyValue = ConfigStore.getProperty("SupportOrderReminderType");
		if (!TextUtils.isEmpty(propertyValue)) {
			// A non-empty property is parsed as an int.
			mReminderType = Integer.valueOf(propertyValue);
		}

		mDates = new ArrayList<String>();
		mPrograms = new ArrayList<ProgramItem>();
		mReminders = new ArrayList<NameValuePair>();
		initAdapters();

		// This fragment becomes the refresh listener, so finishing a pull refresh calls
		// onComplete.
		mDetailPage.getRefreshView().setListener(this);
		mVoPlayer = new VOPlayerFragment();
		mVoPlayer.setPlayerCallback(this);
	}

	private void initAdapters() {
		// With reminder bit value 4 set, the adapter also gets mReminders.
		if ((mReminderType & 4) > 0) {
			mChannelAdapter = new ProgramListAdapter2(mActivity, mPrograms, mReminders);
		} else {
			mChannelAdapter = new ProgramListAdapter2(mActivity, mPrograms);
		}

		mProgramList.setAdapter(mChannelAdapter);
		mProgramList.setSelected(true);
	}

	private void initViews(View view) {
		// Each view passes through ViewStyler.adjust after lookup; the list, the empty layouts and
		// the progress bar are found inside the detail page, the others in the root view.
		ViewStyler.adjust(view.findViewById(R.id.tv_channels_menu));
		mDetailPage = (DetilTvodPageHD) view.findViewById(R.id.detail_page); // 详情页
		ViewStyler.adjust(mDetailPage);

		mDayGrid = (GridView) view.findViewById(R.id.hlv_days); // 显示日期
		ViewStyler.adjust(mDayGrid);
		mProgramList = (ListView) mDetailPage.findViewById(R.id.list);
		ViewStyler.adjust(mProgramList);
		mEmptyLayout = (LinearLayout) mDetailPage.findViewById(R.id.ll_empty);
		mProgramNameText = (TextView) mDetailPage.findViewById(R.id.txt_program_name);
		mNowPlayingText = (TextView) mDetailPage.findViewById(R.id.txt_nowplaying);
		ViewStyler.adjust(mEmptyLayout);
		ViewStyler.adjust(mProgramNameText);
		ViewStyler.adjust(mNowPlayingText);
		ViewStyler.adjust(mDetailPage.findViewById(R.id.bottom_line));
		ViewStyler.adjust(mDetailPage.findViewById(R.id.ll_empty_text));

		mVodEmptyLayout = (LinearLayout) mDetailPage.findViewById(R.id.ll_vod_empty);
		ViewStyler.adjust(mVodEmptyLayout);

		ViewStyler.adjust(mDetailPage.findViewById(R.id.txt_empty1));
		ViewStyler.adjust(mDetailPage.findViewById(R.id.txt_empty2));

		mProgressBar = (ProgressBar) mDetailPage.findViewById(R.id.progressIndicator);
		mProgressBar.setVisibility(View.GONE);

		mMiniPlayerContainer = (LinearLayout) view
				.findViewById(R.id.tv_detail_miniplaye_container);
		ViewStyler.adjust(mMiniPlayerContainer);
		mMiniPlayerContainer.setVisibility(View.VISIBLE);
		// LayoutSizeListener gets this fragment and is called on each global layout of the mini
		// player frame.
		mMiniPlayerContainer.getViewTreeObserver().addOnGlobalLayoutListener(
				new LayoutSizeListener(this));
		mPlayButton = (ImageView) view.findViewById(R.id.imgvew_play);

		mPlayerContainer = (LinearLayout) view
				.findViewById(R.id.tv_llayout_player_container);
		ViewStyler.adjust(mPlayButton);
		ViewStyler.adjust(mPlayerContainer);
	}

	/**
	 * With data the list shows; without it, the first day (the current one) shows the live empty
	 * layout with the channel name, and any earlier day shows the catch-up empty layout.
	 */
	protected void updateEmptyView(boolean hasData) {
		if (hasData) {
			this.mProgramList.setVisibility(View.VISIBLE);
			this.mEmptyLayout.setVisibility(View.GONE);
			this.mVodEmptyLayout.setVisibility(View.GONE);
		} else {
			this.mProgramList.setVisibility(View.GONE);
			if (mDateAdapter.getSelectedPosition() == 0) {
				this.mEmptyLayout.setVisibility(View.VISIBLE);
				this.mVodEmptyLayout.setVisibility(View.GONE);
				if (mCurrentChannel != null && !StringUtils.isEmpty(mCurrentChannel.getName())) {
					this.mProgramNameText.setText(mCurrentChannel.getName());
				}
			} else {
				this.mEmptyLayout.setVisibility(View.GONE);
				this.mVodEmptyLayout.setVisibility(View.VISIBLE);
			}
		}
	}

	void setDetailVisible(boolean visible) {
		mDetailPage.setDataVisible(visible);
	}

	public void bindProgramList() {
		mDetailPage.setListView(mProgramList);
	}

	/**
	 * 查询节目
	 * @param dateStr
	 */
	void queryPrograms(String dateStr) {
		// Clears the old programmes at once so the list does not show another channel's or day's
		// entries while the query runs.
		if (mPrograms != null) {
			mPrograms.clear();
			mChannelAdapter.notifyDataSetChanged();
		}

		Logger.debug("LiveChannelMenuHDFragment", "SerVer Time === " + ServerTime.getServerTime());
		Logger.debug("LiveChannelMenuHDFragment", "Common Time === " + DateUtils.getCurrentDateString());
		Logger.debug("LiveChannelMenuHDFragment", "dateString Time === " + dateStr);
		// "yyyy-MM-dd" is changed to "yyyy.MM.dd" so it can be found inside the formatted current
		// time.
		String searchDate = dateStr.replace("-", ".");
		Date date = DateFormatUtil.now();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
		String starttime = sdf.format(date);

		// 非当天的日期从零点开始查询
		if (starttime.indexOf(searchDate) < 0) {
			starttime = searchDate + " 00:00:00";
		}

		String startTime = starttime;
		Logger.debug("BaseDAO", "start time " + startTime);
		String endTime = searchDate + " 23:59:59";
		Logger.debug("BaseDAO", "startTime is " + startTime + "   endTime is " + endTime);

		ChannelQuery channelQuery = new ChannelQuery();
		HashMap<String, String> channelQueryMap = new HashMap<String, String>();
		// mCurrentChannel must be set before this runs. refreshData skips this call until an
		// ItemHolder event has arrived.
		channelQueryMap.put("channelcode", this.mCurrentChannel.getChannelCode());
		channelQueryMap.put("begintime", startTime);
		channelQueryMap.put("endtime", endTime);
		channelQueryMap.put("pageno", String.valueOf(1));
		// One page of up to 500 programmes is asked for.
		channelQueryMap.put("numperpage", String.valueOf(500));
		channelQuery.query(channelQueryMap, new ChannelListCallback(this));
	}

	@Override
	public void onComplete() {
		refreshData();
	}

	public void refreshData() {
		// Dates and programmes are cleared before reloading; loadDates keeps the selected day if
		// it is still listed.
		mDates.clear();
		mPrograms.clear();
		loadDates();
		mChannelAdapter.notifyDataSetChanged();
		// No programme query runs until a channel has arrived by event.
		if (mCurrentChannel != null) {
			queryPrograms(mCurrentDate);
		}

		if ((mReminderType & 4) > 0) {
			queryReminderList();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	private long mLastClickTime = 0;

	/**
	 * 判断两次操作的间隔是否不超过给定的毫秒数
	 * @param limitMillis
	 */
	boolean isRapidClick(long limitMillis) {
		// The timestamp moves only on an accepted click: with a 500 ms limit, clicks at 300 ms and
		// 450 ms after the last accepted one are both rapid, and one at 600 ms is accepted and
		// becomes the new reference.
		boolean isRapid;
		long now = System.currentTimeMillis();
		long interval = now - mLastClickTime;
		if (interval <= limitMillis) {
			Logger.warn("LumaView", ("Operate limit,less than " + limitMillis) + "(ms)!");
			isRapid = true;
		} else {
			mLastClickTime = now;
			isRapid = false;
		}
		return isRapid;
	}

	/*
	 * Player Callback
	 */
	@Override
	public void enterFullScreen(int videoType) {
		// videoType is not used; full screen sets the no-limits and full-screen window flags and
		// stretches the mini player frame to its parent.
		hostActivity.getWindow().addFlags(
				android.view.WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
		WindowManager.LayoutParams params = hostActivity.getWindow().getAttributes();
		params.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
		hostActivity.getWindow().setAttributes(params);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		mMiniPlayerContainer.setLayoutParams(lp);
	}

	@Override
	public void exitFullScreen() {
		// Clears the same two window flags and gives the frame back its saved size.
		hostActivity.getWindow().clearFlags(
				android.view.WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
		WindowManager.LayoutParams params = hostActivity.getWindow().getAttributes();
		params.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
		hostActivity.getWindow().setAttributes(params);

		// roll back
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				mOriginalWidth, mOriginalHeight);
		mMiniPlayerContainer.setLayoutParams(lp);
	}

	@Override
	public int getOriginalHeight() {
		return mOriginalHeight;
	}

	@Override
	public int getLocationY() {
		// Returns the frame's top edge in window coordinates, index 1 of the array
		// getLocationInWindow fills.
		int[] vo_locations = new int[2];
		mMiniPlayerContainer.getLocationInWindow(vo_locations);
		return vo_locations[1];
	}
}
