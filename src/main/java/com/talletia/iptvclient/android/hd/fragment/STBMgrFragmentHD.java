/*
 * Shows the set-top boxes known to DeviceManager, marks the one in use, and lets the user pick,
 * refresh or pair a box. onAttach keeps the activity, onCreateView builds and styles the page and
 * hands the ListView to STBMgrNewPage, and onActivityCreated fills devices from DeviceManager,
 * attaches the adapter and registers a device listener that onDestroy removes. A refresh, from a
 * pull-down or the Listener completion callback, clears the list, starts a single device search
 * and schedules STBMgrPollTask on a Timer that onStop cancels. connectDevice stores a box's UDN in
 * the session and makes it DeviceManager's current device, and the adapter marks that row as
 * linked.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.cast.bean.Device;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.account.UserSession;
import com.talletia.iptvclient.android.baseclient.dialogs.BindStbPopup;
import com.talletia.iptvclient.android.baseclient.epg.DeviceManager;
import com.talletia.iptvclient.android.baseclient.ui.scrollstickyrefreshview.MyScrollViewBase;
import com.talletia.iptvclient.android.baseclient.ui.pulltorefreshview.OnPullRefreshListener;
import com.talletia.iptvclient.android.baseclient.ui.scrollstickyrefreshview.Listener;
import com.talletia.iptvclient.android.fragmentlib.SupportFragment;
import com.talletia.iptvclient.android.ui.STBMgrNewPage;
import com.talletia.iptvclient.common.uiframe.ViewStyler;

import java.util.List;
import java.util.Timer;

/**
 * 机顶盒管理页面
 */
public class STBMgrFragmentHD extends SupportFragment implements BindStbPopup.BindStbListener,
        OnPullRefreshListener,
        Listener,STBChangeNameFragmentHD.OnStbNameChangeListener {

    private LinearLayout stbListLayout;
    private Button backButton;
    /**
     * Container page that hosts the list and its pull-to-refresh control; hidden while the list is
     * empty.
     */
    STBMgrNewPage stbPage;

    // 机顶盒列表
    ListView stbListView;
    // 列表为空Layout
    private FrameLayout emptyLayout;
    // 机顶盒列表未扫描到的Layout
    private LinearLayout notFoundLayout;
    //我的盒子布局
    private FrameLayout pairLayout;

    /**
     * Taken from DeviceManager in onActivityCreated and cleared in place on each refresh; the
     * adapter and the empty-state check read it.
     */
    List<Device> devices;
    DeviceListAdapter adapter;
    ProgressDialog progressDialog;
    Activity activity;

    private final String TAG = "STBMgrFragmentHD";
    UserSession clientStore = null;
    //刷新设备定时器
    Timer refreshTimer = null;
    //刷新状态标识
    boolean refreshing = false;
    /**
     * Created in onActivityCreated and removed from DeviceManager in onDestroy.
     */
    private DeviceManager.DeviceListener deviceListener = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // activity is already set here because onAttach runs before onCreate.
        clientStore = new UserSession(activity);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated against the container without attaching, so its layout parameters come from the
        // parent.
        View rootView = inflater.inflate(R.layout.stbmgr_fragment_hd, container, false);
        initViews(rootView);
        // The ListView is handed to the page right after lookup, before onActivityCreated gives it
        // an adapter.
        attachListView();
        return rootView;
    }

    private void initViews(View rootView) {
        stbPage = (STBMgrNewPage) rootView.findViewById(R.id.stbmgr_page);
        stbListLayout = (LinearLayout) rootView.findViewById(R.id.ll_stblist);
        backButton = (Button) rootView.findViewById(R.id.btn_back);
        // showBackButton comes from the base class; when it is false the button keeps the
        // visibility the layout gives it.
        if (showBackButton) {
            backButton.setVisibility(View.VISIBLE);
        }
        stbListView = (ListView) rootView.findViewById(R.id.lv_stblist);
        emptyLayout = (FrameLayout) rootView.findViewById(R.id.flayout_listempty);
        notFoundLayout = (LinearLayout) rootView.findViewById(R.id.ll_stb_not_found);
        pairLayout = (FrameLayout) rootView.findViewById(R.id.pair_mybox_flayout);

        TextView header = (TextView) rootView.findViewById(R.id.title_txt);
        header.setText(R.string.stb_title);

        ViewStyler.apply(stbListLayout);
        ViewStyler.apply(backButton);
        ViewStyler.apply(stbListView);
        ViewStyler.apply(emptyLayout);
        ViewStyler.apply(notFoundLayout);
        ViewStyler.apply(pairLayout);

        ViewStyler.apply((View) rootView.findViewById(R.id.title_rlayout));
        ViewStyler.apply((View) rootView.findViewById(R.id.title_txt));
        ViewStyler.apply((View) rootView.findViewById(R.id.title_bottom_line));
        ViewStyler.apply((View) rootView.findViewById(R.id.title_bottom_line1));
        ViewStyler.apply((View) rootView.findViewById(R.id.img_stb_not_found));
        ViewStyler.apply((View) rootView.findViewById(R.id.txt_stb_not_found));
        ViewStyler.apply((View) rootView.findViewById(R.id.pair_mybox_llayout));
        ViewStyler.apply((View) rootView.findViewById(R.id.img_pare_my_box));
        ViewStyler.apply((View) rootView.findViewById(R.id.txt_pare_my_box));

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        bindClickListeners();
        // The adapter is set before devices is assigned; meanwhile getCount returns 0 and getItem
        // returns null.
        adapter = new DeviceListAdapter();
        stbListView.setAdapter(adapter);
        stbPage.getRefreshView().setRefreshListener(this);
        //初始化机顶盒列表
        devices = DeviceManager.getInstance().getDeviceList();
        Logger.debug(TAG,"mDMRList=" + devices.size());
        //设备变化监听器
        deviceListener = new STBMgrDlnaEventListener(this);
        // The listener is given this fragment so device changes can reach it; the same instance is
        // removed in onDestroy.
        DeviceManager.getInstance().addListener(deviceListener, 1);
        //设置未找到机顶盒页面显示状态
        updateEmptyState();
    }

    private void bindClickListeners() {
        // Each listener receives this fragment and calls back into its package-private members;
        // the back button, the pair layout, the empty layout and the list rows each get one.
        backButton.setOnClickListener(new STBMgrActionClickListener(this));
        pairLayout.setOnClickListener(new STBMgrQrScanClickListener(this));
        emptyLayout.setOnClickListener(new STBMgrRefreshClickListener(this));
        stbListView.setOnItemClickListener(new StbItemClickListener(this));
    }

    void connectDevice(Device device) {
        // The UDN goes into the session, then the device becomes current; the UI updates follow so
        // the linked label moves to this row on the redraw.
        clientStore.setStbUdn(device.getUDN());
        DeviceManager.getInstance().setCurrentDevice(device);
        updateEmptyState();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onStop() {
        // Stopping the timer here keeps a pending poll task from running after the page stops;
        // nulling it lets refreshDevices build a new one.
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
        super.onStop();
    }

    @Override
    public void onDestroy() {
        DeviceManager.getInstance().removeListener(deviceListener);
        super.onDestroy();
    }

    public void attachListView() {
        stbPage.setListView(stbListView);
    }


    final void updateEmptyState() {
        // Zero devices shows the empty layout and hides the page holding the list; otherwise the
        // reverse.
        if (devices.size() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
            stbPage.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.GONE);
            stbPage.setVisibility(View.VISIBLE);
        }
    }

    final void refreshDevices() {
    					// 显示加载进度框
						if (progressDialog == null) {
							// The dialog is built once with ProgressDialog.show and reused on
							// later refreshes.
							progressDialog = ProgressDialog.show(getActivity(), "",
									getResources().getString(R.string.play_activity_play_load_data));
						}
						progressDialog.setCancelable(true);
						progressDialog.show();
						// 清除设备列表
						devices.clear();
						// The list is emptied and redrawn at once so old boxes disappear while the
						// search runs.
						adapter.notifyDataSetChanged();

						// Only a call made while refreshing is false starts a search and a poll
						// timer; calls during a refresh just clear the list and show the dialog.
						if (!refreshing) {
							refreshing = true;
							// 发起重新搜索
							DeviceManager.getInstance().searchDevices();
							// 如果刷新定时器存在，则取消
							if (refreshTimer != null) {
								// Any earlier timer is cancelled and purged before a new one is
								// made, so only one poll task is pending.
								refreshTimer.cancel();
								refreshTimer.purge();
								refreshTimer = null;
							}
							// The fresh Timer runs STBMgrPollTask once, 12,000 ms (12 s) after the
							// search starts.
							refreshTimer = new Timer();
							// 开启搜索刷新任务
							refreshTimer.schedule(new STBMgrPollTask(this), 12000);
						}
					}

					/**
					 * 下拉刷新
					 */
    @Override
    public void onPullRefresh(MyScrollViewBase.RefreshMode mode) {
        // Every pull mode triggers the same full refresh; mode is not used.
        refreshDevices();
    }

    /** The scan guide's answer (request 2): the scanned box is offered for pairing. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result counts only when requestCode is 2, an Intent is present and its returncode
        // extra equals "0". The deviceid and stbid extras then go to a BindStbPopup that has this
        // fragment as its listener and is shown dimmed over this view.
        if (requestCode == 2 && data != null && "0".equals(data.getStringExtra("returncode"))) {
            new BindStbPopup(activity, data.getStringExtra("deviceid"), data.getStringExtra("stbid"), this).showWithDim(getView());
        }
    }

    /**
     * 绑定手机和机顶盒
     *
     * @param data 配对数据
     */
    @Override
    public void onPair(String data) {
		// The pairing string is passed unchanged to DeviceManager.
		DeviceManager.getInstance().pair(data);
    }

    /**
     * 刷新机顶盒列表
     */
    @Override
    public void refreshList() {
        // Redraws rows from the current devices list without starting a search.
        adapter.notifyDataSetChanged();
    }

    /**
     * 设置是否允许下拉刷新
     */
    void setPageRefreshEnabled(boolean enable) {
        if (enable) {
            stbPage.setRefreshEnabled(true);
        } else {
            stbPage.setRefreshEnabled(false);
        }
    }

    @Override
    public void onComplete() {
        // The Listener completion callback runs the same refresh as a pull-down.
        refreshDevices();
    }


    /**
     * Renders devices as rows, with each position mapping directly onto a list index.
     */
    class DeviceListAdapter extends BaseAdapter {


        final STBMgrFragmentHD fragment = STBMgrFragmentHD.this;

        private DeviceListAdapter() {}

        class ViewHolder {
            TextView nameText;
            TextView onlineText;
            TextView linkedText;
            ImageView editButton;

            private ViewHolder() {}
        }

        @Override
        public int getCount() {
            // A null list counts as empty, so the adapter can be attached before devices is
            // assigned.
            return devices == null ? 0 : devices.size();
        }

        @Override
        public Object getItem(int position) {
            return devices == null ? null : devices.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are just positions, so they shift whenever the list changes.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Custom names are read from the private "stbcachefile" preferences, keyed by device
            // UDN.
            SharedPreferences prefs = activity
                    .getSharedPreferences("stbcachefile", Context.MODE_PRIVATE);
            Device device = devices.get(position);
            // A null entry yields a null row view rather than a filled one.
            if (device == null) {
                convertView = null;
            } else {
                ViewHolder holder;
                // A recycled view reuses its ViewHolder tag, so lookups and styling run only when
                // a row view is first inflated.
                if (convertView == null) {
                    holder = new ViewHolder();
                    convertView = LayoutInflater.from(activity).inflate(R.layout.stbmgr_list_item, null);
                    holder.nameText = (TextView) convertView.findViewById(R.id.stblist_item_name);
                    holder.onlineText = (TextView) convertView.findViewById(R.id.stblist_item_state_online);
                    holder.linkedText = (TextView) convertView.findViewById(R.id.stblist_item_state_linked);
                    holder.editButton = (ImageView) convertView.findViewById(R.id.stblist_item_edit);

                    ViewStyler.apply(holder.nameText);
                    ViewStyler.apply(holder.onlineText);
                    ViewStyler.apply(holder.linkedText);
                    ViewStyler.apply(holder.editButton);

                    ViewStyler.apply((View) convertView.findViewById(R.id.ll_item_frame));
                    ViewStyler.apply((View) convertView.findViewById(R.id.ll_item));

                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }
                String name = device.getFriendlyName();
                String uuid = device.getUDN();
                // Tagging the edit icon with the UDN lets its click listener tell which box it
                // belongs to.
                holder.editButton.setTag(uuid);
                // A saved name wins over the friendly name: with friendly name "STB-A" and a
                // preference entry for its UDN holding "Living room", the row shows "Living room".
                name = prefs.getString(uuid, name);
                holder.nameText.setText(name);
                Device local = DeviceManager.getInstance().getCurrentDevice();
                // A row counts as linked when its UDN equals the current device's UDN; it then
                // shows the linked label in place of the online label.
                if (local != null
                        && local.getUDN().equals(device.getUDN())) {
                    holder.linkedText.setVisibility(View.VISIBLE);
                    holder.onlineText.setVisibility(View.GONE);
                } else {
                    holder.linkedText.setVisibility(View.GONE);
                    holder.onlineText.setVisibility(View.VISIBLE);
                }
                // 编辑按钮点击事件
                holder.editButton.setOnClickListener(new STBMgrItemClickListener(this, holder));
            }
            return convertView;
        }
    }
}
