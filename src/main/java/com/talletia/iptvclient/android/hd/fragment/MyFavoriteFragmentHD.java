/*
 * Shows the user's favourites in a pull-to-refresh poster grid, with an edit mode for selecting
 * entries and deleting them in one batch. onCreateView builds the views, wires the click
 * listeners, and creates the adapter over the shared programs and checkedStates lists. It then
 * fetches the list from the EPG server, and a FavoriteUpdateEvent on the EventBus triggers the
 * same fetch. Tapping an item posts a FragmentEvent that carries a movie or series detail
 * fragment. Deletion joins the non-null entries of selectedItems into comma-separated query
 * parameters, and every request carries the session cookie from ServerConfig.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.common.util.StringUtils;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.adapter.FavouriteAdapter;
import com.talletia.iptvclient.android.baseclient.epg.ServerConfig;
import com.talletia.iptvclient.android.hd.model.FavoriteUpdateEvent;
import com.talletia.iptvclient.android.hd.model.FragmentEvent;
import com.talletia.iptvclient.common.uiframe.ConfirmDialog;
import com.talletia.iptvclient.common.uiframe.ViewStyler;
import com.talletia.iptvclient.android.fragmentlib.SupportFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyFavoriteFragmentHD extends SupportFragment {

	PullToRefreshGridView posterGridView;
	TextView chooseAllTxt = null;
	TextView titleTxt = null;
	private TextView deleteTxt = null;
	private TextView cancelTxt = null;
	private TextView editTxt = null;
	private GridView gridView = null;

	private RelativeLayout editLayout = null;
	private RelativeLayout titleLayout = null;

	FavouriteAdapter adapter = null;
	boolean selectingAll = false;
	boolean editMode = false;
	/**
	 * Per-position selection flags, passed by reference to the adapter through setSelectedFlags,
	 * so changes made here show up after notifyDataSetChanged.
	 */
	List<Boolean> checkedStates = null;
	/**
	 * Backing list handed to the adapter in setupAdapter; reload clears it in place rather than
	 * replacing it, so the adapter keeps reading the same list.
	 */
	List<Map<String, Object>> programs = null;

	Activity activity = null;
	/**
	 * Entries picked for deletion. resetEditState sets slots to null instead of removing them, and
	 * deleteSelected skips null slots.
	 */
	List<Map<String, Object>> selectedItems = null;

	boolean refreshing = false;
	int selectedCount = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Paired with unregister in onDestroy; without that call the default bus would keep a
		// reference to this fragment after it is destroyed.
		EventBus.getDefault().register(this);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = activity;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	/**
	 * No threadMode is given, so EventBus delivers this on the posting thread; the method name
	 * alone does not move it to the main thread.
	 */
	@Subscribe
	public void onEventMainThread(FavoriteUpdateEvent event) {
		queryFavorites();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View contentView = inflater.inflate(R.layout.favorite_fragment_hd,
				null);
		// initViews must run first, because setListeners and setupAdapter both dereference
		// gridView and the text views it looks up.
		initViews(contentView);
		setListeners();
		setupAdapter();
		queryFavorites();
		return contentView;
	}

	private void setupAdapter() {
		programs = new ArrayList<Map<String, Object>>();
		selectedItems = new ArrayList<Map<String, Object>>();
		checkedStates = new ArrayList<Boolean>();
		adapter = new FavouriteAdapter(this.getContext(), programs);
		adapter.setSelectedFlags(checkedStates);
		gridView.setAdapter(adapter);
	}

	private void initViews(View view) {
		ViewStyler.applyStyle(view.findViewById(R.id.favorite_fragment_hd_layout));

		titleLayout = (RelativeLayout) view.findViewById(R.id.title_rlayout);
		ViewStyler.applyStyle(titleLayout);
		editLayout = (RelativeLayout) view.findViewById(R.id.edit_rlayout);
		ViewStyler.applyStyle(editLayout);
		chooseAllTxt = (TextView) view.findViewById(R.id.fav_choose_all);
		ViewStyler.applyStyle(chooseAllTxt);
		titleTxt = (TextView) view.findViewById(R.id.title_txt);
		ViewStyler.applyStyle(titleTxt);

		deleteTxt = (TextView) view.findViewById(R.id.fav_delete_txt);
		ViewStyler.applyStyle(deleteTxt);
		cancelTxt = (TextView) view.findViewById(R.id.cancel_txt);
		ViewStyler.applyStyle(cancelTxt);
		editTxt = (TextView) view.findViewById(R.id.edit_txt);
		ViewStyler.applyStyle(editTxt);

		posterGridView = (PullToRefreshGridView) view
				.findViewById(R.id.fav_poster_gridview);
		// The grid inside the pull-to-refresh wrapper is the view that receives the adapter and
		// the item clicks, so it is kept separately.
		gridView = posterGridView.getRefreshableView();
		ViewStyler.applyStyle(posterGridView);

		posterGridView
				.setOnRefreshListener(new MyFavoritePullListener(this));
	}

	private void setListeners() {
		chooseAllTxt.setOnClickListener(new MyFavoriteSelectAllListener(this));

		deleteTxt.setOnClickListener(new MyFavoriteDeleteClickListener(this));
		editTxt.setOnClickListener(new MyFavoriteActionClickListener(this));
		cancelTxt.setOnClickListener(new MyFavoriteCancelEditListener(this));
		gridView.setOnItemClickListener(new MyFavoriteItemClickListener(this));
	}

	/**
	 * Leaves edit mode visually: hides the edit bar, shows the title bar and nulls every
	 * selectedItems slot, so the list keeps its size while deleteSelected finds nothing to send.
	 * editMode and checkedStates are left unchanged here.
	 */
	final void resetEditState() {
		selectedCount = 0;
		editLayout.setVisibility(View.GONE);
		titleLayout.setVisibility(View.VISIBLE);
		for (int i = 0; i < selectedItems.size(); i++) {
			selectedItems.set(i, null);
		}
		adapter.setSelectionMode(false);
		adapter.notifyDataSetChanged();
	}

	void openDetail(int position) {
		String programtype = null;
		// An out-of-range position, an empty programtype, or any type other than "1" or "14" does
		// nothing.
		if (programs != null && programs.size() > position) {
			programtype = (String) programs.get(position).get("programtype");

			FragmentEvent fe = new FragmentEvent();

			// 判断节目类型是否有效
			if (!StringUtils.isEmpty(programtype)) {
				if (programtype.equals("1")) {

					DetilMovieNewFragmentHD itemFragment = new DetilMovieNewFragmentHD();
					Bundle bundle = new Bundle();
					bundle.putString("programcode",
							(String) programs.get(position).get("id"));
					itemFragment.setArguments(bundle);

					fe.setFragment(itemFragment);
					EventBus.getDefault().post(fe);
				} else if (programtype.equals("14")) {

					Bundle bundle = new Bundle();
					bundle.putString("programcode",
							(String) programs.get(position).get("id"));
					bundle.putString("columncode", (String) programs.get(position)
							.get("category_code"));
					DetilSeriesNewFragmentHD seriesFragment = new DetilSeriesNewFragmentHD();
					// Only the series page gets a callback tied to this fragment; the movie page
					// is created without one.
					seriesFragment
							.setFavoriteCallback(new MyFavoriteRefreshListener(
									this));
					seriesFragment.setArguments(bundle);

					fe.setFragment(seriesFragment);
					EventBus.getDefault().post(fe);
				}
			}
		}
	}

	final void queryFavorites() {
		refreshing = false;
		// Asks for page 1 with up to 500 entries of favourite types 1 and 4, so entries beyond the
		// first 500 are not fetched.
		String url = "http://{epgdomain}/iptvepg/{frame}/getuserfavoritelist.jsp"
				+ "?pageno=1&numperpage=500&favoritetype=1,4&isqueryvodinfo=1"
				+ "&unique=1&timestamp=&dirid=&ordertype=&sorttype=&state=";
		url = url.replace("{epgdomain}", ServerConfig.getEpgIp() + ":"
				+ ServerConfig.getEpgPort()).replace("{frame}",
				ServerConfig.getFrame());
		Logger.debug("MyFavoriteFragmentHD", "sdkQueryVideoFavorite : url = " + url);
		HttpRequest request = new HttpRequest();
		request.addHeader("Cookie", ServerConfig.getCookie());
		request.send(url, "GET", new MyFavoriteQueryListener(
				this));
	}

	final void showDeleteConfirm() {
		String strTitle = getResources().getString(R.string.confirm_delete_items);
		// The singular message is used only when exactly one item is selected; any other count,
		// zero included, gets the plural one.
		if (selectedCount == 1) {
			strTitle = getResources().getString(R.string.confirm_delete_item);
		}
	
		ConfirmDialog dialog = new ConfirmDialog(getActivity(),
				R.style.FullScreenDialog, R.layout.common_confirm_dialog, 0,
				R.id.common_confirm_dlg_title,
				R.id.common_confirm_dlg_content, R.id.more_logout_dialog_ok,
				R.id.more_logout_dialog_cancel,
				new MyFavoriteRetryListener(
						this));
		dialog.setTitle(getResources().getString(R.string.common_delete_confirm));
		dialog.setMessage(strTitle);
		dialog.setPositiveText(getResources().getString(R.string.confirm));
		dialog.setNegativeText(getResources().getString(R.string.common_cancel));
	}
	
	protected void deleteSelected() {
		if (this.selectedItems != null && this.selectedItems.size() != 0) {
			try {
				StringBuffer contentCodeStr = new StringBuffer();
				StringBuffer columncodesStr = new StringBuffer();
				StringBuffer favoritetypes = new StringBuffer();
				// Each non-null map adds its contentcode, category_code and favoritetype, each
				// followed by a comma, so the three lists stay aligned by position. For example,
				// two items give contentcodes=a,b, with a trailing comma. A missing key appends
				// the text null.
				for (int i = 0; i < selectedItems.size(); i++) {
					if (selectedItems.get(i) != null) {
						contentCodeStr.append(selectedItems.get(i).get(
								"contentcode"));
						columncodesStr.append(selectedItems.get(i).get(
								"category_code"));
						favoritetypes.append(selectedItems.get(i).get(
								"favoritetype"));
						contentCodeStr.append(",");
						columncodesStr.append(",");
						favoritetypes.append(",");
					}
				}
				String url = "http://{epgdomain}/iptvepg/{frame}/delfavoritebatch.jsp"
						.replace("{epgdomain}",
								ServerConfig.getEpgIp() + ":"
										+ ServerConfig.getEpgPort())
						.replace("{frame}", ServerConfig.getFrame());
				// If every slot is null, the request still goes out with three empty parameters.
				url = url + "?contentcodes=" + contentCodeStr.toString()
						+ "&columncodes=" + columncodesStr + "&favoritetypes="
						+ favoritetypes.toString();
				this.sendDeleteRequest(url);
			} catch (Exception e) {
				Logger.debug("MyFavoriteFragmentHD", e.getMessage());
			}
		}
	}
	
	private void sendDeleteRequest(String url) {
		Logger.debug("MyFavoriteFragmentHD", "sdkDelFavoriteVideo  url = " + url);
		HttpRequest request = new HttpRequest();
		request.addHeader("Cookie", ServerConfig.getCookie());
		request.send(url, "GET", new MyFavoriteDeleteCallback(this));
	}

	/**
	 * Clears every checkedStates flag in place but leaves selectedCount alone, so the title shows
	 * the count left by the last resetEditState (zero after one).
	 */
	public void enterEditMode() {
		editMode = true;
		this.selectingAll = false;
		deleteTxt.setVisibility(View.VISIBLE);
		chooseAllTxt.setVisibility(View.VISIBLE);
		titleTxt.setText(String.format(
				this.activity.getString(R.string.common_select_num), selectedCount));
		chooseAllTxt.setText(activity.getResources().getString(
				R.string.menu_select_all));
		adapter.setSelectionMode(true);
		titleLayout.setVisibility(View.GONE);
		editLayout.setVisibility(View.VISIBLE);
		for (int i = 0; i < this.checkedStates.size(); i++) {
			this.checkedStates.set(i, false);
		}
		adapter.notifyDataSetChanged();
	}

	/**
	 * Single-method hook; nothing in this class implements or calls it.
	 */
	public interface Callback {
		public void execute();
	}

	/**
	 * Empties all three lists in place so the adapter keeps its references, then leaves edit mode
	 * and fetches again. Because selectedItems is already empty, the null loop in resetEditState
	 * does nothing here.
	 */
	public void reload() {
		programs.clear();
		selectedItems.clear();
		checkedStates.clear();
		resetEditState();
		queryFavorites();
	}
}
