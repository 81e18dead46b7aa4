/*
 * Shows one live channel's program guide as a row of date tabs over a paged program list, and lets
 * the user play the channel or set and cancel reminders. Setup runs in onActivityCreated: date
 * tabs are built first, then the list adapter and listeners, then today's programs are requested
 * through ChannelQuery. Date tabs, list clicks, scrolling and pull-to-refresh are handled by
 * helper listener and callback objects that get this fragment and call back into its
 * package-private methods. Reminders are stored either on the EPG server, through JSON POSTs and
 * the shared reminders list, or on the box through TvReminderManager. The channel must be set
 * through setChannel before loading or playback, since both read it without a null check.
 */
package com.talletia.iptvclient.android.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.common.ServerTime;
import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.common.util.DateFormatUtil;
import com.talletia.androidsdk.common.util.StringUtils;
import com.talletia.androidsdk.log.Logger;
import com.talletia.androidsdk.login.LoginManager;
import com.talletia.androidsdk.service.channel.ChannelQuery;
import com.talletia.iptvclient.android.account.ImageUrlUtils;
import com.talletia.iptvclient.android.account.LoginPromptHelper;
import com.talletia.iptvclient.android.adapter.CategoryListAdapter;
import com.talletia.iptvclient.android.adapter.DayListAdapter;
import com.talletia.iptvclient.android.adapter.ProgramListAdapter;
import com.talletia.iptvclient.android.baseclient.account.UserSession;
import com.talletia.iptvclient.android.baseclient.callback.DlnaUri;
import com.talletia.iptvclient.android.baseclient.epg.ServerConfig;
import com.talletia.iptvclient.android.baseclient.model.ChannelItem;
import com.talletia.iptvclient.android.baseclient.model.ProgramItem;
import com.talletia.iptvclient.android.baseclient.ui.scrollstickyrefreshview.Listener;
import com.talletia.iptvclient.android.baseclient.utils.DateUtils;
import com.talletia.iptvclient.android.baseclient.utils.UrlParams;
import com.talletia.iptvclient.android.model.NameValuePair;
import com.talletia.iptvclient.android.player.PlayerHelper;
import com.talletia.iptvclient.android.player.ad.AdRequest;
import com.talletia.iptvclient.android.service.TvReminderManager;
import com.talletia.iptvclient.android.ui.DetilLivePage;
import com.talletia.iptvclient.android.ui.MessageDialog;
import com.talletia.iptvclient.common.uiframe.ConfigReader;
import com.talletia.iptvclient.common.uiframe.LoginHelper;
import com.talletia.iptvclient.common.uiframe.ViewStyler;

import it.sephiroth.android.library.widget.HListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONObject;

public class TvLiveFragment extends Fragment implements Listener {
	protected UserSession userSession ;
	private HListView dayList;
	private ListView programList;
	private FrameLayout watchLayout;
	private TextView emptyText;
	/**
	 * Icon of the row most recently tapped for a reminder, kept so applyReminderState can switch
	 * it once the request finishes.
	 */
	ImageView playImage;
	private DetilLivePage detailPage;
	ArrayList<ProgramItem> programs;
	ArrayList<String> dates;
	DayListAdapter dayAdapter;
	CategoryListAdapter categoryAdapter;
	ProgramListAdapter programAdapter;
	String selectedDate;
	private Activity activity;
	/**
	 * Channel and content code pairs of reminders held on the server; hasReminder matches against
	 * it and it is handed to the program adapter when server reminders are enabled.
	 */
	ArrayList<NameValuePair> reminders;
	/**
	 * Stays null until startPlayer runs, so getPlayerHelper and onActivityResult must allow for
	 * null.
	 */
	PlayerHelper playerHelper = null;
	ChannelItem channel = null;

	public void setChannel(ChannelItem channelItem){
		this.channel = channelItem;
	}
	int page = 0;
	boolean isLoading;
	boolean isScrolling;
	boolean atBottom;
	boolean hasLoaded = false;
	boolean requested = false;
	boolean ready = false;
	/**
	 * Rows asked for per page in each program query.
	 */
	private final int pageSize = 100;
	/**
	 * Time of the last refresh accepted by onComplete, used to drop refreshes that come less than
	 * 500 ms apart.
	 */
	private long lastClickTime = 0;
	/**
	 * Bit flags from config; only bit 4 is read here, and it turns on server-stored reminders.
	 */
	int reminderType = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.debug("TvLiveFragment", "onCreate");
		programs = new ArrayList<ProgramItem>();
		dates = new ArrayList<String>();
		// onAttach runs before onCreate, so activity is already set when the session is built.
		userSession = new UserSession(activity);
		reminders = new ArrayList<NameValuePair>();
		// The config value must parse as an integer. For example, "5" gives 5 & 4 = 4, which turns
		// server reminders on, while "3" gives 0, which leaves them off.
		String reminderType2 = ConfigReader.getValue("SupportOrderReminderType");
		if (!TextUtils.isEmpty(reminderType2)) {
			reminderType = Integer.valueOf(reminderType2);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.tv_one_channel_live_fragment, null);
		initViews(view);
		return view;
	}
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = activity;
	}

	private void initViews(View view) {
		detailPage = (DetilLivePage) view.findViewById(R.id.list_view);
		programList = (ListView) view.findViewById(R.id.list);
		emptyText = (TextView) view.findViewById(R.id.txt_empty);
		watchLayout = (FrameLayout) view.findViewById(R.id.fl_watch);
		dayList = (HListView) view.findViewById(R.id.hlv_days);
		dayList.setDividerWidth(ViewStyler.scaleSize(15));
		ViewStyler.applyScale(programList);
		ViewStyler.applyScale(emptyText);
		ViewStyler.applyScale(watchLayout);
		ViewStyler.applyScale(dayList);
		ViewStyler.applyScale(view.findViewById(R.id.img_watch));
		ViewStyler.applyScale(view.findViewById(R.id.txt_watch));
		ViewStyler.applyScale(view.findViewById(R.id.bottom_line));
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Order matters: loadTodayPrograms reads dates.get(0), and loadPrograms calls
		// programAdapter.notifyDataSetChanged, so the tabs and the adapter must exist before the
		// first load.
		initDateTabs();
		initProgramAdapter();
		initListeners();
		if ((reminderType & 4) > 0) {
			queryReminderList();
		}
		loadTodayPrograms();
		attachListView();
	}

	private void initDateTabs() {
		// The setting gives how many days ahead the guide shows; a missing or non-numeric value
		// keeps the default of 7, and a negative value is used as its absolute value.
		String str = LoginHelper.decryptStatic("Schedule_Future_Query_Days");
		Logger.debug("TvLiveFragment", "STR_AFTER_DAYOFTV=" + str);

		int num = 7;
		try {
			num = Integer.parseInt(str);
		} catch (NumberFormatException e) {
			// keep the default of 7 days
		}
		if (num < 0) {
			num *= -1;
		}
		Date currentDate = ServerTime.getDate();
		String date = "";
		// The loop includes both ends, so num + 1 tabs are made: the default of 7 gives today plus
		// the next 7 days, 8 in all. A date that fails to format is logged and skipped.
		for (int i = 0; i <= num; i++) {
			try {
				date = DateFormatUtil.format(DateFormatUtil.add(currentDate, Calendar.DATE, i), "yyyy-MM-dd");
				dates.add(date);
			} catch (Exception e) {
				Logger.debug("DetilTvActivity", "translate time Failed.......");
			}

		}
		// hlv_days
		if (dates != null && dates.size() > 4) {
			dayAdapter = new DayListAdapter(getActivity(), dates);
			dayList.setAdapter(dayAdapter);
			// When the adapter count equals the number of dates, this scrolls to 0. For example,
			// with 8 dates: 8 / 2 = 4, 4 % 8 = 4, and 4 - 4 = 0.
			dayList.setSelection((dayAdapter.getCount() / 2) - ((dayAdapter.getCount() / 2) % dates.size()));
			dayAdapter.setSelectedPosition(0);
			selectedDate = dates.get(dayAdapter.getSelectedPosition());
		} else if (dates != null) {
			categoryAdapter = new CategoryListAdapter(getActivity(), dates);
			dayList.setAdapter(categoryAdapter);
			dayList.setSelection(0);
			categoryAdapter.setSelectedPosition(0);
			selectedDate = dates.get(categoryAdapter.getSelectedPosition());
		}
	}

	private void initProgramAdapter() {
		// With server reminders on, the adapter also gets the reminders list so rows can show
		// their reminder state.
		if ((reminderType & 4) > 0) {
			programAdapter = new ProgramListAdapter(activity, programs, reminders, this);
		} else {
			programAdapter = new ProgramListAdapter(activity, programs, this);
		}
		programList.setAdapter(programAdapter);
	}

	private void initListeners() {
		detailPage.getRefreshView().setListener(this);
		// hlv_days
		dayList.setOnItemClickListener(new ChannelItemClickListener(this));
		programList.setOnItemClickListener(new ProgramItemClickListener2(this));
		programList.setOnScrollListener(new ProgramScrollListener(this));
		watchLayout.setOnClickListener(new PlayClickListener(this));
	}

	/**
	 * 服务器存储的提醒：添加或取消
	 * 
	 * @param view
	 * @param position 节目在列表中的位置
	 */
	void showReminderDialog(View view, final int position) {
		 // Reminders stored on the server. A user who is not logged in only gets the login prompt;
		 // otherwise the dialog asks to cancel or add, depending on whether the program is already
		 // in the reminders list. The row's icon is saved so it can be updated after the request.
		 if(!userSession.isLoggedIn()){
				LoginPromptHelper.showLoginConfirm(activity, false);
		 }else{
		final ProgramItem programItem = programs.get(position);
		final NameValuePair pair = new NameValuePair();
		pair.setChannelCode(programItem.getChannelCode());
		pair.setContentCode(programItem.getContentCode());
		playImage = (ImageView) view.findViewById(R.id.img_play);
		if (hasReminder(pair)) {
			Logger.debug("TvLiveFragment", "TvReminderManager has reminder," + "channel_id is" + programItem.getContentCode());
			// 服务器存储 取消提醒	
			MessageDialog messageDialog = new MessageDialog(activity, R.style.FullScreenDialog, R.layout.common_custome_dialog, 0,
					R.id.common_confirm_dlg_title, R.id.common_confirm_dlg_content, R.id.more_logout_dialog_ok, R.id.more_logout_dialog_cancel,
					new ProgramMenuOffCallback(this, programItem));
			messageDialog.setTitle(null);
			messageDialog.setContent(activity.getString(R.string.reminder_live_dialog_message_delete));
			messageDialog.setNegativeText(activity.getString(R.string.common_cancel));
			messageDialog.setPositiveText(activity.getString(R.string.common_ok));

		} else {
			// 服务器存储 添加提醒
			MessageDialog messageDialog = new MessageDialog(activity, R.style.FullScreenDialog, R.layout.common_custome_dialog, 0,
					R.id.common_confirm_dlg_title, R.id.common_confirm_dlg_content, R.id.more_logout_dialog_ok, R.id.more_logout_dialog_cancel,
					new ProgramMenuOnCallback(this, programItem));
			messageDialog.setTitle(null);
			messageDialog.setContent(activity.getString(R.string.tv_alert_be_sure_to_add));
			messageDialog.setNegativeText(activity.getString(R.string.common_cancel));
			messageDialog.setPositiveText(activity.getString(R.string.common_ok));
		}
		 }
	}

	/**
	 * POSTs an add or cancel for one program to the EPG reminder service, with the session ID as a
	 * JSESSIONID cookie and the body built by buildReminderJson. ReminderRequestCallback gets
	 * isAdd and the program so the result can be applied.
	 */
	void updateReminder(ProgramItem programItem, boolean isAdd) { 
		String url = "http://{epgdomain}/iptvepg/serviceapi?servicetype=reminderset";
		url = url.replace("{epgdomain}", ServerConfig.getHost() + ":" + ServerConfig.getPort());
		Logger.debug("TvLiveFragment", "sdkDoEPGServerTvReminder url is : " + url);
		HttpRequest httpRequest = new HttpRequest();
		httpRequest.addHeader("Cookie", "JSESSIONID=" + LoginManager.getInstance().getSessionId());
		httpRequest.addHeader("Content-Type", "application/json; charset=GBK");
		httpRequest.setBody(buildReminderJson(programItem, isAdd));
		httpRequest.send(url, "Post", new ReminderRequestCallback(this, isAdd, programItem));
	}

	/**
	 * Both branches broadcast the same action with the program serialized under "tv_reminder": an
	 * add sends operation type 1 and shows the pressed icon, and a cancel sends -1 and shows the
	 * normal icon. The icon is left alone when no row icon was saved.
	 */
	void applyReminderState(boolean isAdd, ProgramItem programItem) {
		Intent it;
		if (isAdd) {
			it = new Intent("com.tv.remindReceive");
			if (playImage != null) {
				Logger.debug("TvLiveFragment", "img is not null");
				playImage.setImageResource(R.drawable.reminder_press);
			}
			it.putExtra("reminder_operation_type", 1);
			Bundle bundle = new Bundle();
			bundle.putSerializable("tv_reminder", programItem);
			it.putExtras(bundle);
			activity.sendBroadcast(it);
		} else {
			it = new Intent("com.tv.remindReceive");
			if (playImage != null) {
				Logger.debug("TvLiveFragment", "img is not null");
				playImage.setImageResource(R.drawable.reminder_normal);
			}
			it.putExtra("reminder_operation_type", -1);
			Bundle bundle = new Bundle();
			bundle.putSerializable("tv_reminder", programItem);
			it.putExtras(bundle);
			activity.sendBroadcast(it);
		}
	}

	/**
	 * 点击添加提醒或者取消提醒，盒子存储
	 * 
	 * @param v
	 * @param position 节目在列表中的位置
	 */
	void toggleReminder(View v, int position) {
		// Reminders stored on the box, looked up by program ID through TvReminderManager. An
		// existing reminder offers cancel. A new one is offered only when canAddReminder approves
		// it; otherwise the tap does nothing.
		if (!userSession.isLoggedIn()) {
			LoginPromptHelper.showLoginConfirm(activity, false);
		} else {
			final ProgramItem programItem = programs.get(position);
			playImage = (ImageView) v.findViewById(R.id.img_play);
			if (TvReminderManager.hasReminder(programItem.getProgramId())) {
				Logger.debug("TvLiveFragment", "TvReminderManager has reminder," + "channel_id is" + programItem.getContentCode());
				// 盒子存储 取消提醒
				MessageDialog messageDialog = new MessageDialog(activity, R.style.FullScreenDialog, R.layout.common_custome_dialog, 0,
						R.id.common_confirm_dlg_title, R.id.common_confirm_dlg_content, R.id.more_logout_dialog_ok, R.id.more_logout_dialog_cancel,
						new ProgramReminderCancelCallback(this, programItem));
				messageDialog.setTitle(null);
				messageDialog.setContent(activity.getString(R.string.tv_alert_be_sure_to_cancel));
				messageDialog.setNegativeText(activity.getString(R.string.common_cancel));
				messageDialog.setPositiveText(activity.getString(R.string.common_ok));

			} else {
				if (TvReminderManager.canAddReminder(programItem)) {
					Logger.debug("TvLiveFragment", "TvReminderManager has reminder," + "channel_id is" + programItem.getContentCode());
					// 盒子存储 添加提醒
					MessageDialog messageDialog = new MessageDialog(activity, R.style.FullScreenDialog, R.layout.common_custome_dialog, 0,
							R.id.common_confirm_dlg_title, R.id.common_confirm_dlg_content, R.id.more_logout_dialog_ok, R.id.more_logout_dialog_cancel,
							new ProgramReminderSetCallback(this, programItem));
					messageDialog.setTitle(null);
					messageDialog.setContent(activity.getString(R.string.tv_alert_be_sure_to_add));
					messageDialog.setNegativeText(activity.getString(R.string.common_cancel));
					messageDialog.setPositiveText(activity.getString(R.string.common_ok));

				}
			}
		}
	}

	/**
	 * 播放此频道
	 */
	final void playChannel() {
		// An auth ID of "0" plays at once. Otherwise the channel plays when a preview duration is
		// set to something other than "0" (trial viewing), or when the user is logged in. If
		// neither holds, only the login prompt is shown.
		if ("0".equals(channel.getAuthId())) {
			Logger.debug("jsmith", "开始播放  startPlay()");
			startPlayer();
		} else {
			String savedDuration = LoginHelper.decryptStatic("TV_Preview_Duration");
			if (!TextUtils.isEmpty(savedDuration) && !"0".equals(savedDuration)) {
				Logger.debug("jsmith", "开始播放  鉴权失败且预览时间不为0，支持试看");
				startPlayer();
			} else if (!userSession.isLoggedIn()) {// 判断用户是否已经登陆
				LoginPromptHelper.showLoginConfirm(getActivity(), false);
			}
			else {
				startPlayer();
			}
		}
	}

	private void startPlayer() {

		// A new helper is made for each playback, replacing the one that getPlayerHelper returns.
		playerHelper = new PlayerHelper();

		// / 参数准备
		Bundle b = new Bundle();
		b.putString("programname", channel.getChannelName());
		b.putString("isprotection", channel.getIsProtection());
		b.putString("contentcode", channel.getContentCode());
		b.putString("ratingid", channel.getRatingId());
		b.putString("poster_image", channel.getPosterImage());
		b.putBoolean("Is_Dash_URL", UrlParams.isDashUrl());
		// Time shift is reported as supported only when the flag is "1" and the available
		// time-shift value parses to a number above zero.
		if ("1".equals(channel.getTimeShift()) && Integer.parseInt(channel.getTimeShiftAvailable()) > 0) {
			b.putString("supportTimeShift", "1");
		} else {
			b.putString("supportTimeShift", "0");
		}
		b.putString("tsavailable", channel.getTimeShiftAvailable());
		b.putString("playuri4dlna", DlnaUri.build(channel.getMediaCode(), channel.getDlnaCode(), channel.getContentCode()));
		// An empty auth ID is passed as -1.
		b.putInt("authid", (!TextUtils.isEmpty(channel.getAuthId())) ? Integer.valueOf(channel.getAuthId()) : -1);

		// / 准备播放参数
		String[] numArray = new String[0];
		String[] url = new String[0];
		// Definitions and URLs are parallel comma-separated lists, and both stay empty when the
		// channel has no definitions.
		if (channel.getDefinitions() != null) {
			numArray = channel.getDefinitions().split(",");
			url = channel.getUrls().split(",");
		}

		// The default "URL" is the first non-empty entry in the URL list, whatever its definition.
		for (int i = 0; i < url.length; i++) {
			if (!StringUtils.isEmpty(url[i])) {
				b.putString("URL", url[i]);
				break;
			}
		}

		// Definition codes pick the key for the URL at the same index: "1" goes to url_sd, "2" to
		// url_sd_h and "4" to url_hd. A code with no matching URL index stores "". For example,
		// definitions "1,4" with URLs "a,b" give url_sd = a and url_hd = b.
		for (int i = 0; i < numArray.length; i++) {
			if (numArray[i].equals("1")) {
				if (i < url.length)
					b.putString("url_sd", url[i]);
				else
					b.putString("url_sd", "");
			} else if (numArray[i].equals("2")) {
				if (i < url.length)
					b.putString("url_sd_h", url[i]);
				else
					b.putString("url_sd_h", "");
			} else if (numArray[i].equals("4")) {
				if (i < url.length)
					b.putString("url_hd", url[i]);
				else
					b.putString("url_hd", "");
			}
		}

		AdRequest info = new AdRequest();
		info.setContentCode(channel.getCode());
		info.setMediaId(channel.getChannelId());
		info.setContentCode(channel.getContentCode());
		// An ad flag that parses to a value above zero turns ads on; zero, a negative value or an
		// unparsable value turns them off. An empty flag leaves the helper's own setting.
		if (!TextUtils.isEmpty(channel.getAdFlag())) {
			try {
				if (Integer.valueOf(channel.getAdFlag()) > 0) {
					playerHelper.setAdEnabled(true);
				} else {
					playerHelper.setAdEnabled(false);
				}
			} catch (Exception e) {
				playerHelper.setAdEnabled(false);
			}
		}
		playerHelper.setFragment(this);
		Logger.info("jsmith", " tvAdRequest =" + info.getContentCode());
		playerHelper.play(info, b, getActivity());
	}

	/**
	 * reload today list.
	 **/
	private void loadTodayPrograms() {
		// Always loads the first date (today), not the selected tab, starting again from page 1.
		page = 1;
		programs.clear();
		loadPrograms(dates.get(0), page, pageSize);
	}

	/**
	 * reload the list of the selected day.
	 **/
	void reloadPrograms() {
		String date;
		// Reads the selected tab from whichever adapter initDateTabs created, reloads from page 1,
		// and, when server reminders are on, refreshes the reminders list too.
		if (dayAdapter == null) {
			date = dates.get(categoryAdapter.getSelectedPosition());
			page = 1;
			loadPrograms(date, page, pageSize);
		} else {
			date = dates.get(dayAdapter.getSelectedPosition());
			page = 1;
			loadPrograms(date, page, pageSize);
		}
		if ((reminderType & 4) > 0) {
			queryReminderList();
		}
	}

	/**
	 * Builds the reminder request body: action is 1 to add and 0 to cancel, and the begin time is
	 * reformatted from "yyyy-MM-dd HH:mm:ss" to "yyyyMMddHHmmss". If any step throws, the
	 * exception is printed and the JSON built up to that point is still returned.
	 */
	private String buildReminderJson(ProgramItem programItem, boolean isAdd) {
		String str = "";
		JSONObject jsonObj = new JSONObject();
		try {
			str = LoginHelper.encryptStatic("UserID");
			jsonObj.put("usertoken", LoginHelper.encryptStatic("UserToken"));
			jsonObj.put("usercode", str);
			if (isAdd) {
				jsonObj.put("action", 1);
			} else {
				jsonObj.put("action", 0);
			}
			jsonObj.put("source", 1);
			jsonObj.put("contentcode", programItem.getContentCode());
			jsonObj.put("channelcode", programItem.getChannelCode());
			jsonObj.put("contentmediacode", programItem.getContentMediaCode());
			jsonObj.put("channelmediacode", programItem.getChannelMediaCode());
			jsonObj.put("contentname", programItem.getContentName());
			jsonObj.put("begintime", DateFormatUtil.format(DateUtils.parseDate(programItem.getBeginTime(), "yyyy-MM-dd HH:mm:ss"), "yyyyMMddHHmmss"));
			jsonObj.put("authinfo", ImageUrlUtils.getAuthInfo());
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Only the key names are logged, not the values.
		Logger.debug("TvLiveFragment", "json keys : " + jsonObj.names());
		return jsonObj.toString();
	}

	private String buildQueryJson() {

		// Query body for the reminder list, with sort type 1 and the same user and auth fields as
		// the add and cancel body.
		JSONObject jsonObj = new JSONObject();
		try {
			jsonObj.put("usertoken", LoginHelper.encryptStatic("UserToken"));
			jsonObj.put("usercode", LoginHelper.encryptStatic("UserID"));
			jsonObj.put("sorttype", 1);
			jsonObj.put("authinfo", ImageUrlUtils.getAuthInfo());
		} catch (Exception e) {
			e.printStackTrace();
		}
		Logger.debug("TvLiveFragment", "convertToQueryJsonParams keys : " + jsonObj.names());
		return jsonObj.toString();
	}

	/**
	 * 访问服务器获取提醒列表
	 */
	final void queryReminderList() {
		String url = "http://{epgdomain}/iptvepg/serviceapi?servicetype=reminderquery";
		url = url.replace("{epgdomain}", ServerConfig.getHost() + ":" + ServerConfig.getPort());
		Logger.debug("TvLiveFragment", "sdkQueryEPGServerTvReminderList url is : " + url);
		HttpRequest httpRequest = new HttpRequest();
		// This request uses the cookie from ServerConfig, while updateReminder builds a JSESSIONID
		// cookie itself.
		httpRequest.addHeader("Cookie", ServerConfig.getCookie());
		httpRequest.addHeader("Content-Type", "application/json; charset=GBK");
		httpRequest.setBody(buildQueryJson());
		// The response goes to ReminderListCallback along with this fragment.
		httpRequest.send(url, "Post", new ReminderListCallback(this));
	}

	final void loadPrograms(String date, int page, int pageSize) {
		// Marks that a load has started, so refreshIfNeeded will not start another.
		requested = true;
		// Page 1 starts a new list, so old rows are cleared and the adapter is told at once,
		// before the response arrives.
		if (programs != null && page == 1) {
			programs.clear();
			programAdapter.notifyDataSetChanged();
		}
		Logger.debug("TvLiveFragment", "SerVer Time === " + ServerTime.getDate());
		Logger.debug("TvLiveFragment", "Common Time === " + DateUtils.getCurrentDateString());
		Logger.debug("TvLiveFragment", "dateString Time === " + date);
		// Tab dates come as "yyyy-MM-dd" and are changed to the dotted form used by the time
		// formatter below, so the two can be compared by substring.
		StringBuilder dateBuilder = new StringBuilder(date.replace("-", "."));
		/************* 获取服务器当前时间 *****************/
		String startTime = "";
		String endTime = "";
		Date now = DateFormatUtil.getCurrentDate();
		SimpleDateFormat simpledate = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
		startTime = simpledate.format(now);
		// If the current time's string contains the tab date, the tab is today and the window
		// starts now; any other day starts at 00:00:00. The window always ends at 23:59:59 of that
		// day.
		if (startTime.indexOf(dateBuilder.toString()) < 0) {
			startTime = dateBuilder.toString() + " " + "00:00:00";
		}
		Logger.debug("BaseDAO", "start time " + startTime);
		endTime = dateBuilder.toString() + " " + "23:59:59";
		Logger.debug("BaseDAO", "startTime is " + startTime + "   endTime is " + endTime);
		ChannelQuery objects = new ChannelQuery();
		HashMap<String, String> typeCContent = new HashMap<String, String>();
		typeCContent.put("channelcode", channel.getContentCode());
		typeCContent.put("begintime", startTime);
		typeCContent.put("endtime", endTime);
		typeCContent.put("pageno", String.valueOf(page));
		typeCContent.put("numperpage", String.valueOf(pageSize));
		// ProgramListCallback gets this fragment and handles the paged result.
		objects.query(typeCContent, new ProgramListCallback(this));
	}

	public void attachListView() {
		// Hands the program list to the detail page so its scroll and refresh view can drive it.
		detailPage.setListView(programList);
	}

	public void refreshIfNeeded() {
		// Reloads the selected day only if no load has been started since requested was last
		// cleared.
		if (!requested) {
			reloadPrograms();
		}
	}

	/**
	 * Turns the detail page's load-more on or off.
	 */
	void setListEnabled(boolean enabled) {
		if (enabled) {
			detailPage.setLoadMoreEnabled(true);
		} else {
			detailPage.setLoadMoreEnabled(false);
		}
	}

	/**
	 * A reminder matches only when both the channel code and the content code are equal. An empty
	 * or null list gives false.
	 */
	private boolean hasReminder(NameValuePair pair) {

		boolean has = false;

		if (reminders == null || reminders.size() == 0) {
			return has;
		}

		for (int i = 0; i < reminders.size(); i++) {
			if (reminders.get(i).getChannelCode().equals(pair.getChannelCode()) && reminders.get(i).getContentCode().equals(pair.getContentCode())) {
				return true;
			}
		}
		return has;
	}

	@Override
	public void onComplete() {
		// Drops refreshes less than 500 ms after the last accepted one. For example, calls at 0 ms
		// and 300 ms run only the first, while a call at 600 ms runs. Because lastClickTime starts
		// at 0, the first call always passes.
		if ((System.currentTimeMillis() - lastClickTime) >= 500) {
			lastClickTime = System.currentTimeMillis();
			refreshIfNeeded();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		// Request 200 with result 300 passes the returned face path and user name to the current
		// player helper. The intent data must be non-null in that case. Errors from the helper are
		// logged and do not stop the fragment.
		case 200:
			if (resultCode == 300) {
				String userfacepath = data.getStringExtra("facepath");
				String username = data.getStringExtra("username");
				PlayerHelper playerHelper = getPlayerHelper();
				if (playerHelper != null) {
					try {
						playerHelper.setUserInfo(userfacepath, username);
					} catch (Exception e) {
						Logger.warn("TvLiveFragment", e.getMessage());
						e.printStackTrace();
					}
				}
			}
	     default:
	    	 break;
		}

	}

	/**
	 * Returns null until startPlayer has run once.
	 */
	public PlayerHelper getPlayerHelper() {
		return playerHelper;
	}
}
