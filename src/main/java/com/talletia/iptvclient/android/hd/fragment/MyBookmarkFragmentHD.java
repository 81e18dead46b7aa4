/*
 * Shows the logged-in user's bookmarks in a pull-to-refresh poster grid. The user can multi-select
 * and batch-delete bookmarks, and tapping one opens a movie or series detail. onAttach keeps the
 * activity, and onCreateView binds the views, the listeners and the adapter. onResume and a login
 * event both call reload, which empties the lists, leaves edit mode and asks the server for the
 * list again. The bookmark list and the selection flags are the same list objects the adapter
 * renders, so they are filled and cleared in place; server replies go to separate callback classes
 * that receive this fragment.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.common.util.StringUtils;
import com.talletia.androidsdk.log.Logger;
import com.talletia.androidsdk.login.LoginManager;
import com.talletia.iptvclient.android.adapter.BookmarkAdapter;
import com.talletia.iptvclient.android.baseclient.account.UserSession;
import com.talletia.iptvclient.android.hd.model.FragmentEvent;
import com.talletia.iptvclient.android.hd.model.LoginSuccessEvent;
import com.talletia.iptvclient.android.fragmentlib.SupportFragment;
import com.talletia.iptvclient.common.program.BookmarkItem;
import com.talletia.iptvclient.common.uiframe.ConfirmDialog;
import com.talletia.iptvclient.common.uiframe.ViewStyler;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyBookmarkFragmentHD extends SupportFragment
{
	/**
	 * Created in initAdapter, so it stays null until onCreateView has run.
	 */
	protected UserSession userSession;
	private LinearLayout unloginLayout = null;

	private TextView emptyHintText = null;

	TextView selectAllText = null;

	TextView titleText = null;

	private TextView deleteText = null;

	private TextView cancelText = null;

	private GridView gridView = null;

	private RelativeLayout editLayout = null;

	private TextView editText = null;

	private RelativeLayout titleLayout = null;

	private ImageView titleBottomLine = null;

	PullToRefreshGridView pullRefreshGrid;

	BookmarkAdapter adapter = null;

	boolean selectAll = false;

	boolean editMode = false;

	/**
	 * Holds one flag per bookmark position and is shared with the adapter, which reads it to draw
	 * the selection state.
	 */
	List<Boolean> selectedFlags = null;

	/**
	 * This is the adapter's own data list, so it must be changed in place; assigning a new list
	 * would leave the adapter showing the old one.
	 */
	List<BookmarkItem> bookmarks = null;

	/**
	 * Set in onAttach; every UserSession, dialog and string lookup below depends on it.
	 */
	Activity activity = null;

	// Selected items
	List<BookmarkItem> selectedItems = null;

	/**
	 * Called by exitEditMode when it is not null.
	 */
	private OnResetListener resetListener = null;

	/**
	 * Selected items count
	 */
	int selectedCount = 0;

	/**
	 * Set back to false by queryBookmarks before each request.
	 */
	boolean isRefreshing = false;

	@Override
	public void onAttach(Activity act) {
		super.onAttach(act);
		this.activity = act;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Paired with the unregister in onDestroy, so login events reach this fragment between
		// those two callbacks.
		EventBus.getDefault().register(this);
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.bookmark_fragment_main_hd, null);
		// initViews must run first because it finds gridView, which the next two calls use.
		// initAdapter must run before the login check because it creates userSession.
		initViews(view);
		setListeners();
		initAdapter();
		// Logged-out users see the prompt layout instead of the grid; the login event handler
		// later swaps these two views.
		if (!userSession.isLoggedIn()) {
			unloginLayout.setVisibility(View.VISIBLE);
			pullRefreshGrid.setVisibility(View.GONE);
		} else {
			unloginLayout.setVisibility(View.GONE);
			pullRefreshGrid.setVisibility(View.VISIBLE);
		}
		return view;
	}

	@Override
	public void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	/**
	 * Initialize the list adapter data
	 */
	private void initAdapter() {
		userSession = new UserSession(activity);
		bookmarks = new ArrayList<BookmarkItem>();
		selectedItems = new ArrayList<BookmarkItem>();
		selectedFlags = new ArrayList<Boolean>();

		adapter = new BookmarkAdapter(this.getContext(), bookmarks);
		adapter.setSelectedFlags(selectedFlags);
		gridView.setAdapter(adapter);
	}

	/**
	 * Initialize the views, find and bind views
	 * 
	 * @param view
	 */
	private void initViews(View view) {
		ViewStyler.apply(view.findViewById(R.id.favorite_fragment_hd_layout));
		unloginLayout = (LinearLayout) view.findViewById(R.id.unlogin_layout);
		ViewStyler.apply(unloginLayout);
		ViewStyler.apply(view.findViewById(R.id.empty_bookmark_image));
		ViewStyler.apply(view.findViewById(R.id.empty_bookmark_hint1));
		emptyHintText = (TextView) view.findViewById(R.id.empty_bookmark_hint2);
		ViewStyler.apply(emptyHintText);
		// Underlines the first two characters of the hint and colours them red (offsets 0 to 2,
		// end exclusive). The hint text needs at least two characters, or setSpan throws.
		SpannableStringBuilder styleBuilder = new SpannableStringBuilder(
				emptyHintText.getText());
		UnderlineSpan clickSpan = new UnderlineSpan();
		styleBuilder.setSpan(clickSpan, 0, 2,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.RED);
		styleBuilder.setSpan(colorSpan, 0, 2,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		emptyHintText.setText(styleBuilder);

		titleLayout = (RelativeLayout) view.findViewById(R.id.title_rlayout);
		ViewStyler.apply(titleLayout);

		editLayout = (RelativeLayout) view.findViewById(R.id.edit_rlayout);
		ViewStyler.apply(editLayout);

		editText = (TextView) view.findViewById(R.id.edit_txt);
		ViewStyler.apply(editText);

		selectAllText = (TextView) view.findViewById(R.id.fav_choose_all);
		ViewStyler.apply(selectAllText);

		titleText = (TextView) view.findViewById(R.id.title_txt);
		ViewStyler.apply(titleText);

		deleteText = (TextView) view.findViewById(R.id.fav_delete_txt);
		ViewStyler.apply(deleteText);

		cancelText = (TextView) view.findViewById(R.id.cancel_txt);
		ViewStyler.apply(cancelText);

		titleBottomLine = (ImageView) view.findViewById(R.id.title_bottom_line);
		ViewStyler.apply(titleBottomLine);

		pullRefreshGrid = (PullToRefreshGridView) view.findViewById(R.id.fav_poster_gridview);
		// The pull-to-refresh widget wraps a plain GridView, and the adapter and item clicks are
		// attached to that inner view.
		gridView = (GridView) pullRefreshGrid.getRefreshableView();
		ViewStyler.apply(pullRefreshGrid);
		pullRefreshGrid.setOnRefreshListener(new MyBookmarkPullListener(this));
		emptyHintText.setOnClickListener(new MyBookmarkEditClickListener(this));

		editText.setOnClickListener(new MyBookmarkActionClickListener(this));
	}

	/**
	 * Bind actions for the views
	 */
	private void setListeners() {

		selectAllText.setOnClickListener(new MyBookmarkSelectAllListener(this));

		deleteText.setOnClickListener(new MyBookmarkDeleteClickListener(this));

		cancelText.setOnClickListener(new MyBookmarkCancelEditListener(this));

		gridView.setOnItemClickListener(new MyBookmarkItemClickListener(this));
	}

	/**
	 * Clears all selection state: it runs the reset callback, zeroes the count, unticks the flags
	 * and turns off the adapter's selection mode.
	 */
	final void exitEditMode() {
		if (resetListener != null) {
			resetListener.onReset();
		}
		selectedCount = 0;
		// Loops to bookmarks.size(), so selectedFlags must hold at least that many entries. When
		// reload calls this right after clearing both lists, the loop does nothing.
		for (int i = 0; i < bookmarks.size(); i++) {
			selectedFlags.set(i, false);
		}
		editLayout.setVisibility(View.GONE);
		titleLayout.setVisibility(View.VISIBLE);
		adapter.setSelectionMode(false);
		adapter.notifyDataSetChanged();
	}

	/**
	 * Positions outside the list and content types other than "1" and "14" are ignored. "1" opens
	 * the movie detail with the program code and the bookmark's resume point, and "14" opens the
	 * series detail, which also needs the column code.
	 */
	void openDetail(int position) {
		if (null != bookmarks && bookmarks.size() > position) {
			String contentType = bookmarks.get(position).getContentType();
			// The event is created for every valid position but posted only for types "1" and
			// "14". Whichever subscriber handles FragmentEvent receives the detail fragment.
			FragmentEvent event = new FragmentEvent();
			if (!StringUtils.isEmpty(contentType)) {
				if (contentType.equals("1")) {
					DetilMovieNewFragmentHD df = new DetilMovieNewFragmentHD();
					Bundle bundle = new Bundle();
					bundle.putString("programcode", bookmarks.get(position).getProgramCode());
					bundle.putString("breakpoint", bookmarks.get(position).getBreakpoint());
					df.setArguments(bundle);
					event.setFragment(df);
					EventBus.getDefault().post(event);
				} else if (contentType.equals("14")) {
					Bundle bundle = new Bundle();
					bundle.putString("programcode", bookmarks.get(position).getProgramCode());
					bundle.putString("columncode", bookmarks.get(position).getColumnCode());
					DetilSeriesNewFragmentHD df = new DetilSeriesNewFragmentHD();
					df.setArguments(bundle);
					event.setFragment(df);
					EventBus.getDefault().post(event);
				}
			}
		}
	}

	/**
	 * Query the bookmarks data
	 */
	final void queryBookmarks() {
		// binduserid comes from a session bound to the application context.
		UserSession cloudUserSession = new UserSession(activity.getApplicationContext());
		String userId = cloudUserSession.getUserId();
		// Only page 1 is requested, at 500 entries per page, and no request for further pages
		// follows.
		String limit = "500";
		isRefreshing = false;
		HttpRequest request = new HttpRequest();
		request.addParam("pageno", "1");
		request.addParam("numperpage", limit);
		request.addParam("unique", "1");
		request.addParam("binduserid", userId);
		request.addParam("isqueryserieshead", "1");
		request.addParam("bookmarktype", "");
		String url = String.format("http://%s:%s/iptvepg/%s/getuserbookmarklistfordp.jsp", LoginManager.getInstance()
				.getHost(), LoginManager.getInstance().getPort(),
				LoginManager.getInstance().getConfig("StypeUrl"));
		request.send(url, "Get", new MyBookmarkDataCallback(this));
	}

	final void showDeleteDialog() {
		String confirmDeleteItems = getResources().getString(R.string.confirm_delete_items);
		String confirmDeleteItem = getResources().getString(R.string.confirm_delete_item);

		// Uses the singular message only when exactly one item is selected; any other count keeps
		// the plural text.
		if (selectedCount == 1) {
			confirmDeleteItems = confirmDeleteItem;
		}
		// The user's confirm choice goes to MyBookmarkLoadingListener, which receives this
		// fragment.
		ConfirmDialog dialog = new ConfirmDialog(activity, R.style.FullScreenDialog, R.layout.common_confirm_dialog, 0,
				R.id.common_confirm_dlg_title, R.id.common_confirm_dlg_content, R.id.more_logout_dialog_ok,
				R.id.more_logout_dialog_cancel, new MyBookmarkLoadingListener(this));
		dialog.setTitle(getResources().getString(R.string.common_delete_confirm));
		dialog.setMessage(confirmDeleteItems);
		dialog.setPositiveText(getResources().getString(R.string.confirm));
		dialog.setNegativeText(getResources().getString(R.string.common_cancel));
	}

	/**
	 * 删除书签
	 */
	protected void deleteSelected() {
		if ((null == selectedItems) || (selectedItems.size() == 0)) {
			return;
		}
		Logger.debug("MyFavoriteFragmentHD", "delBookMark start.");
		try {
			final UserSession cloudUserSession = new UserSession(activity.getApplicationContext());
			String userId = cloudUserSession.getUserId();
			Logger.debug("MyFavoriteFragmentHD", "binduserid = " + userId);

			StringBuffer columnCode = null;
			StringBuffer programCode = null;
			StringBuffer bookmarkType = null;

			columnCode = new StringBuffer();
			programCode = new StringBuffer();
			bookmarkType = new StringBuffer();

			// Each non-null item appends its content code, column code and bookmark type to three
			// parallel comma lists, so entry k in each list belongs to the same bookmark. For
			// items A and B, this builds "A,B,".
			for (int i = 0; i < selectedItems.size(); i++) {
				if (null != selectedItems.get(i)) {
					programCode.append(selectedItems.get(i).getContentCode());
					columnCode.append(selectedItems.get(i).getColumnCode());
					bookmarkType.append(selectedItems.get(i).getBookmarkType());
					programCode.append(",");
					columnCode.append(",");
					bookmarkType.append(",");
				}
			}

			HttpRequest request = new HttpRequest();
			// substring drops the trailing comma, so "A,B," becomes "A,B". If every entry is null,
			// the buffers stay empty and substring(0, -1) throws. The catch below only logs this,
			// so no request is sent.
			request.addParam("columncodes",
					columnCode.substring(0, columnCode.length() - 1).toString());
			request.addParam("contentcodes",
					programCode.substring(0, programCode.length() - 1).toString());
			request.addParam("bookmarktypes",
					bookmarkType.substring(0, bookmarkType.length() - 1).toString());
			request.addParam("binduserid", userId);

			String url = String.format("http://%s:%s/iptvepg/%s/delbookmarkbatch.jsp", LoginManager.getInstance()
					.getHost(), LoginManager.getInstance().getPort(), LoginManager.getInstance()
					.getConfig("StypeUrl"));

			request.send(url, "Get", new MyBookmarkDeleteCallback(this));
		} catch (Exception e) {
			Logger.debug("MyFavoriteFragmentHD", e.getMessage());
		}
	}

	/**
	 * 进入编辑模式
	 */
	public void enterEditMode() {
		editMode = true;
		selectAll = false;
		titleBottomLine.setVisibility(View.VISIBLE);
		deleteText.setVisibility(View.VISIBLE);
		selectAllText.setVisibility(View.VISIBLE);
		// The title shows the current selectedCount, which this method does not reset;
		// exitEditMode sets it to 0.
		titleText.setText(String.format(activity.getString(R.string.common_select_num),
				Integer.valueOf(selectedCount)));
		selectAllText.setText(activity.getResources().getString(R.string.menu_select_all));
		adapter.setSelectionMode(true);
		titleLayout.setVisibility(View.GONE);
		editLayout.setVisibility(View.VISIBLE);
		// Unticks every flag and sets each selected entry to null while keeping the list size;
		// deleteSelected skips those null entries.
		for (int i = 0; i < selectedFlags.size(); i++) {
			selectedFlags.set(i, false);
		}
		for (int i = 0; i < selectedItems.size(); i++) {
			selectedItems.set(i, null);
		}
		adapter.notifyDataSetChanged();
	}

	/**
	 * The lists are emptied before exitEditMode, so its flag loop has nothing to reset, and the
	 * new query runs last.
	 */
	public void reload() {
		bookmarks.clear();
		selectedItems.clear();
		selectedFlags.clear();
		exitEditMode();
		queryBookmarks();
	}

	/**
	 * exitEditMode notifies this listener each time edit mode is left.
	 */
	public interface OnResetListener {
		void onReset();
	}


	@Subscribe
	public void onEventMainThread(LoginSuccessEvent loginEvent) {
		unloginLayout.setVisibility(View.GONE);
		pullRefreshGrid.setVisibility(View.VISIBLE);
		reload();
	}

	@Override
	public void onResume() {
		super.onResume();
		// onResume follows onCreateView, so userSession is already set. A logged-out user triggers
		// no request, and the grid stays hidden.
		if (userSession.isLoggedIn()) {
			reload();
		}
	}
}
