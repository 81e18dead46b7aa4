/*
 * Shows the DLNA devices known to DeviceManager in a popup, connects to the one tapped and rescans
 * on demand. show loads devices that have a usable MAC and registers DlnaEventHandler. A refresh
 * starts a search guarded by the scanning flag and a 5 second ScanTimeoutTask, while online or
 * offline events rebuild the list and end the scan; either ending resets the scan controls through
 * message 1 on handler. A successful tap connects, sends the login details to the box, marks the
 * row, notifies SelectListener and dismisses after 700 ms. The package's helper classes use the
 * package-private fields directly.
 */
package com.talletia.iptvclient.android.baseclient.callback;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talletia.androidsdk.cast.bean.Device;
import com.talletia.androidsdk.common.DeviceIdUtil;
import com.talletia.androidsdk.log.Logger;
import com.talletia.androidsdk.login.LoginManager;
import com.talletia.iptvclient.android.R;
import com.talletia.iptvclient.android.baseclient.account.UserSession;
import com.talletia.iptvclient.android.baseclient.epg.DeviceManager;
import com.talletia.iptvclient.common.uiframe.ViewStyler;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 *电视直播机顶盒的选择下拉框
 */
public class StbSelectPopup extends PopupWindow {

    private View contentView;
    Context context;
    private LayoutInflater inflater;

    private RelativeLayout rootLayout;
    ListView deviceList;
    private LinearLayout refreshLayout;
    ImageView refreshButton;
    TextView scanText;
    private SharedPreferences preferences;
    //用户信息管理器
    private UserSession userInfo;
    /**
     * Built in bindListeners, but registered with DeviceManager only in show and removed again in
     * dismiss.
     */
    private DeviceManager.DeviceListener dlnaListener= null;
    /**
     * Timeout timer of the latest refresh; cancelled and cleared by a DLNA event, a new refresh or
     * dismiss.
     */
    Timer scanTimer = null;
    /**
     * Backing list of DeviceAdapter: rebuilt by show, emptied by a refresh and refilled by
     * DlnaEventHandler.
     */
    List<Device> devices;
    /**
     * MAC of the connected device, compared case-insensitively in getView to place the check mark;
     * null marks no row.
     */
    private String selectedMac;
    DeviceAdapter adapter;
    private SelectListener selectListener;
    /**
     * Set by a refresh and cleared by a DLNA event, the timeout or dismiss; while it is true, a
     * refresh click does not start another search.
     */
    boolean scanning = false;
    /**
     * Created with the constructing thread's Looper, so scan control updates run on that thread.
     */
    Handler handler = new ScanHandler(this);

    /**
     * The calls keep a fixed order: initData creates devices and findViews finds deviceList, and
     * only then can the adapter and listeners attach to them.
     */
    public StbSelectPopup(Context context,int w,int h){
        super(context);
        this.context = context;
        userInfo = new UserSession(this.context);

        inflater=(LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.player_stbselect_list,null);
        setContentView(contentView);

        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);
        setFocusable(true);
        initData();
        findViews();
        bindAdapter();
        bindListeners();
    }

    /**
     * The cache file maps a device UDN to a display name that getView shows in place of the
     * friendly name.
     */
    private void initData(){
        preferences = context.getSharedPreferences("stbcachefile",Context.MODE_PRIVATE);
        Device device = DeviceManager.getInstance().getCurrentDevice();
        if (null != device) {
            selectedMac = device.getMacAddress();
        }
        devices = new ArrayList<Device>();
    }

    class ItemClickListener implements AdapterView.OnItemClickListener{
        /**
         * Reference to the enclosing popup, used by DismissRunnable to close it.
         */
        final StbSelectPopup outer = StbSelectPopup.this;

        private ItemClickListener(){}

        @Override
        public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
            // Cleared first, so a bad position or a failed connect leaves no row marked once the
            // list next redraws.
            selectedMac = null;
            // Guards against a stale position after the list was emptied or rebuilt.
            if(devices.size() <=  position){
                return;
            }

            Device item = devices.get(position);
            // A null result means the connect failed; nothing more happens and the popup stays
            // open.
            Device d = DeviceManager.getInstance().connectDevice(item);
            if(null != d){
                Logger.debug("PlayerStbSelectPopwindow", "sendUerNameAndDeviceIdToStb start");
                DeviceManager.getInstance().sendUserNameAndDeviceIdToStb(LoginManager.getInstance().getUserName(),DeviceIdUtil.getDeviceId(context), userInfo.getUserToken());
                selectedMac = d.getMacAddress();
                adapter.notifyDataSetChanged();

                if (selectListener != null) {
                    selectListener.onSelected();
                }

                // 延迟700ms dismiss popup
                Handler handler = new Handler();
                handler.postDelayed(new DismissRunnable(this),700L);

            }
        }
    }

    private void bindListeners(){
        deviceList.setOnItemClickListener(new ItemClickListener());
        refreshLayout.setOnClickListener(new RefreshClickListener(this));
        dlnaListener = new DlnaEventHandler(this);
    }

    private void bindAdapter(){
        adapter = new DeviceAdapter();
        deviceList.setAdapter(adapter);
    }

    private void findViews(){
        rootLayout = (RelativeLayout)contentView.findViewById(R.id.rlayout_player_stb);
        deviceList = (ListView)contentView.findViewById(R.id.listvew_player_stb);
        refreshLayout = (LinearLayout)contentView.findViewById(R.id.refresh_llayout);
        refreshButton = (ImageView)contentView.findViewById(R.id.btn_refresh);
        scanText = (TextView)contentView.findViewById(R.id.txt_scan);

        ViewStyler.applyStyle(rootLayout);
        ViewStyler.applyStyle(deviceList);
        ViewStyler.applyStyle(refreshLayout);
        ViewStyler.applyStyle(refreshButton);
        ViewStyler.applyStyle(scanText);
        ViewStyler .applyStyle(contentView.findViewById(R.id.rlayout_player_stb));
    }

    /**
     * Draws one row per entry in devices and reuses recycled rows through DeviceViewHolder tags.
     */
    class DeviceAdapter extends BaseAdapter {

        private DeviceAdapter(){}

        @Override
        public int getCount(){
            return devices.size();
        }

        @Override
        public Object getItem(int position){
            return devices.get(position);
        }

        @Override
        public long getItemId(int position){
            return position;
        }

        @Override
        public View getView(final int position,View contentView,ViewGroup parent){
            if(devices.size() == 0){
                return null;
            }

            Device device = devices.get(position);
            if(null == device){
                return null;
            }

            DeviceAdapter.DeviceViewHolder holder;
            if (null == contentView) {
                holder = new DeviceAdapter.DeviceViewHolder();
                contentView = LayoutInflater.from(context).inflate(R.layout.player_stbselect_list_item, null);
                holder.macText = (TextView) contentView.findViewById(R.id.txtvew_stb_mac);
                holder.selectedIcon = (ImageView) contentView.findViewById(R.id.imgview_player_stb_selected);

                ViewStyler.applyStyle(holder.macText);
                ViewStyler.applyStyle(holder.selectedIcon);

                contentView.setTag(holder);
            }else {
                holder = (DeviceViewHolder) contentView.getTag();
            }

            String mac = device.getMacAddress();
            String name = device.getFriendlyName();
            // The name falls back to the MAC when the friendly name is null. For example, a device
            // with no friendly name and MAC AA:BB shows AA:BB unless the cache file holds a name
            // under its UDN.
            if(null == name){
                name = mac;
            }

            String udn = device.getUDN();
            // The cache is read only when a name exists, so a device with neither a friendly name
            // nor a MAC gets null text.
            if (name != null) {
                name =preferences.getString(udn,name);
            }

            holder.macText.setText(name);

            //显示选中标记
            if(selectedMac != null && selectedMac.equalsIgnoreCase(mac)){
                // Reached when selectedMac equals this row's MAC ignoring case, so aa:bb matches
                // AA:BB.
                holder.selectedIcon.setVisibility(View.VISIBLE);

            }else{
                holder.selectedIcon.setVisibility(View.INVISIBLE);
            }

            return contentView;
        }

        private class DeviceViewHolder{
            TextView macText;
            ImageView selectedIcon;
        }
    }

    /**
     * Unregisters the DLNA listener and drops selectListener, so a later show needs
     * setSelectListener again. The scanning flag is reset here only when a timer exists.
     */
    @Override
    public void dismiss(){
        DeviceManager.getInstance().unregisterListener(dlnaListener);
        selectListener =null;
        if (scanTimer != null) {
            scanTimer.cancel();
            scanTimer = null;
            scanning = false;
        }
        super.dismiss();
    }

    /**
     * Rebuilds devices from DeviceManager, keeping only non-null devices whose MAC is not blank (a
     * MAC of two spaces is skipped), then registers for DLNA events.
     */
    public void show(View parent,int gravity,int x,int y){
        devices.clear();
        List<Device> ds = DeviceManager.getInstance().getDeviceList();
        for (Device d : ds) {
            if (d != null) {
                String mac = d.getMacAddress();
                if (mac != null && !"".equals(mac.trim())) {
                    devices.add(d);
                }
            }
        }
        DeviceManager.getInstance().registerListener(dlnaListener,1);

        // Immersive full-screen flags hide the status and navigation bars while the popup's
        // content is shown.
        contentView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION


                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE); // hide
        this.showAtLocation(parent,gravity, x, y);
    }

    /**
     * Only the latest listener is kept; it hears successful connections and is cleared by dismiss.
     */
    public void setSelectListener(SelectListener l){
        selectListener = l;
    }

    public interface SelectListener {
        void onSelected();
    }


}
