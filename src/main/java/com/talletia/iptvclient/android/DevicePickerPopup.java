/*
 * Drop-down popup that lists set-top devices known to the DeviceManager singleton and lets the
 * user pick one. showPopup copies the manager's devices that have a non-blank MAC into the devices
 * list, registers a DLNA listener and anchors the popup under a view, and DeviceAdapter renders
 * that list. Tapping a row selects the device, sends it the user name, device id and token, stores
 * its UDN, notifies the static selectionCallback and dismisses after 700 ms. The refresh row
 * starts a scan whose state (scanning, scanTimer, scanHandler) is shared with helper classes;
 * dismiss unregisters the listener and cancels any pending scan timer.
 */
package com.talletia.iptvclient.android;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.cast.bean.Device;
import com.talletia.androidsdk.common.DeviceIdUtil;
import com.talletia.androidsdk.log.Logger;
import com.talletia.androidsdk.login.LoginManager;
import com.talletia.iptvclient.android.baseclient.epg.DeviceManager;
import com.talletia.iptvclient.android.baseclient.account.UserSession;
import com.talletia.iptvclient.common.uiframe.ViewStyler;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * 下拉选择设备控制框
 */
public class DevicePickerPopup extends PopupWindow {
    /**
     * Also used as the log tag by DlnaEventListener2.
     */
    String logTag =  "StbSelectDialogNew";
    private LayoutInflater inflater;
    private View contentView;
    Context context;
    DeviceAdapter adapter;
    private UserSession loginStore;
    ListView stbList;
    /**
     * Shared with DeviceAdapter, ItemClickListener, DlnaEventListener2 and RefreshClickListener,
     * which all read or rebuild this same list.
     */
    List<Device> devices;
    /**
     * Opened on the "stbcachefile" preferences in initData; getView opens the same file again to
     * look up a stored label per UDN.
     */
    SharedPreferences cachePrefs;
    /**
     * Static, so every popup instance shares it and DlnaEventListener2 reaches it without an
     * instance; dismiss resets it to null.
     */
    static SelectionCallback selectionCallback;
    /**
     * Created in bindListeners, added to the DeviceManager in showPopup with 1 as the second
     * argument, and removed in dismiss.
     */
    private DeviceManager.DeviceListener dlnaListener = null;
    private LinearLayout refreshLayout;
    ImageView refreshButton;
    TextView scanText;
    /**
     * Set by RefreshClickListener while a scan timeout is pending; the DLNA listener and dismiss
     * cancel it and set it back to null.
     */
    Timer scanTimer = null;
    /**
     * Created during field initialisation, so it binds to the looper of the thread that builds the
     * popup; message what=1 restores the idle scan button look.
     */
    Handler scanHandler = new ScanResetHandler(this);
    /**
     * True from a refresh click until a DLNA event, the 5-second timeout or dismiss; while true,
     * further refresh clicks start no new search.
     */
    boolean scanning = false;

    public DevicePickerPopup(Context context) {
        super(context);
        loginStore = new UserSession(context);
        this.context = context;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(
                R.layout.remote_stbselect_popup, null);
        // Views are looked up only after the content view is set, and setupAdapter and
        // bindListeners come after findViews because they use stbList and refreshLayout.
        setContentView(contentView);

        setWidth(ViewGroup.LayoutParams.FILL_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // A non-null background together with outside touch lets a tap outside the popup dismiss
        // it.
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);
        setFocusable(true);
        initData();
        findViews();
        setupAdapter();
        bindListeners();
    }

    private void initData() {
        cachePrefs = context.getSharedPreferences("stbcachefile",
                Context.MODE_PRIVATE);
        devices = new ArrayList();
    }

    private void bindListeners() {
        stbList.setOnItemClickListener(new ItemClickListener());
        refreshLayout.setOnClickListener(new RefreshClickListener(this));
        // The listener is only created here; it is registered in showPopup, so it receives no
        // events before the popup is shown.
        dlnaListener = new DlnaEventListener2(this);
    }

    private void setupAdapter() {
        adapter = new DeviceAdapter();
        stbList.setAdapter(adapter);
    }

    private void findViews() {
        stbList = (ListView) contentView.findViewById(R.id.liststb);
        refreshLayout = (LinearLayout) contentView.findViewById(R.id.refresh_llayout);
        refreshButton = (ImageView) contentView.findViewById(R.id.btn_refresh);
        scanText = (TextView) contentView.findViewById(R.id.txt_scan);
        ViewStyler.scale(stbList);
        ViewStyler.scale(refreshLayout);
        ViewStyler.scale(contentView.findViewById(R.id.remote_popup_llayout));
        ViewStyler.scale(contentView.findViewById(R.id.btn_refresh));
        ViewStyler.scale(contentView.findViewById(R.id.txt_scan));
        ViewStyler.scale(contentView.findViewById(R.id.txt_noticing));
    }

    /**
     * Rebuilds devices from the manager each time the popup opens; null entries and devices whose
     * MAC is null or only whitespace are dropped, e.g. a MAC of "  " trims to empty and is
     * skipped.
     */
    public void showPopup(View parent) {
        devices.clear();
        List<Device> out = DeviceManager.getInstance().getDevices();
        for (Device d : out) {
            if (d != null) {
                String mac = d.getMacAddress();
                if (mac != null && !"".equals(mac.trim()))
                    devices.add(d);
            }
        }
        // Registered on every show and removed in dismiss, so the listener is attached while the
        // popup is open.
        DeviceManager.getInstance().addListener(dlnaListener, 1);

        // 显示在控件正下方
        showAsDropDown(parent);
    }

    @Override
    public void dismiss() {
        // Undoes showPopup; clearing the static callback means a later popup must set it again
        // through setSelectionCallback.
        DeviceManager.getInstance().removeListener(dlnaListener);
        selectionCallback = null;
        // scanning is reset here only when a timer object is still held; ScanTimeoutTask clears
        // the flag but leaves the timer field set.
        if(scanTimer!=null)
        {
            scanTimer.cancel();
            scanTimer=null;
            scanning = false;
        }
        super.dismiss();
    }

    /**
     * Writes the static field through the instance, so the callback is shared by all popups.
     */
    public void setSelectionCallback(SelectionCallback selectionCallback) {
        this.selectionCallback = selectionCallback;
    }

    public interface SelectionCallback {
        void onSelected();
    }

    class ItemClickListener implements AdapterView.OnItemClickListener {
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The bounds check covers a tap on a row that is no longer in the list, e.g. after a
            // refresh click cleared devices.
            if (devices.size() > position) {
                Device d = devices.get(position);
                if (d != null) {
                    // selectDevice returns the device to use, which can be null; the returned
                    // object, not the tapped one, supplies the UDN that gets saved.
                    d = DeviceManager.getInstance().selectDevice(d);
                    Logger.debug(logTag, "sendUerNameAndDeviceIdToStb start");
                    DeviceManager.getInstance().sendUserNameAndDeviceIdToStb(LoginManager.getInstance().getUserName(),
                            DeviceIdUtil.getDeviceId(context), loginStore.getUserToken());

                    if(d!=null&&!TextUtils.isEmpty(d.getUDN()))
                    {
                        loginStore.saveSelectedStbUdn(d.getUDN());
                    }
                    adapter.notifyDataSetChanged();
                    if (selectionCallback != null)
                        selectionCallback.onSelected();
                    // Dismissal is deferred 700 ms through a Handler on the current thread, after
                    // notifyDataSetChanged has asked for the selection tick to be redrawn.
                    new Handler().postDelayed(new DismissRunnable(DevicePickerPopup.this), 700);
                }
            }
        }
    }

    /**
     * Adapter backed directly by the popup's devices list; each row's position doubles as its item
     * id.
     */
    class DeviceAdapter extends BaseAdapter {
        public int getCount() {
            return devices.size();
        }

        public Object getItem(int position) {
            return devices.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;

            if (devices.size() == 0) {
                convertView = null;
            } else {
                final Device item = devices.get(position);
                if (item == null)
                    convertView = null;
                else {
                    // The first use of a row inflates the layout and caches its label and tick
                    // views in a ViewHolder tag; recycled rows read that tag back.
                    if (convertView == null) {
                        holder = new ViewHolder();
                        convertView = LayoutInflater.from(context).inflate(
                                R.layout.remote_stbselect_item, null);
                        TextView mlabelText = (TextView) convertView.findViewById(R.id.remote_item_mac);
                        ImageView imageSelect = (ImageView) convertView.findViewById(R.id.remote_item_select);
                        holder.macText = mlabelText;
                        holder.selectIcon = imageSelect;
                        convertView.setTag(holder);
                    } else {
                        holder = (ViewHolder) convertView.getTag();
                    }
                    String macStr = item.getMacAddress();
                    String label = item.getFriendlyName();
                    // Label order: a name stored in "stbcachefile" under the UDN wins, then the
                    // friendly name, then the MAC; e.g. a null friendly name, MAC m and no stored
                    // entry give m.
                    if (label == null) {
                        label = macStr;
                    }
                    String deviceId = item.getUDN();
                    if (!TextUtils.isEmpty(deviceId)) {
                        SharedPreferences preferences = context
                                .getSharedPreferences("stbcachefile",
                                        Context.MODE_PRIVATE);
                        label = preferences.getString(deviceId, label);
                    }
                    holder.macText.setText(label);
                    Device d = DeviceManager.getInstance().getCurrentDevice();

                    // The tick is visible only when this row's MAC equals the current device's MAC
                    // ignoring case; otherwise it is INVISIBLE, so the row keeps its layout width.
                    if (d != null && macStr.equalsIgnoreCase(d.getMacAddress())) {
                        holder.selectIcon.setVisibility(View.VISIBLE);
                    } else {
                        holder.selectIcon.setVisibility(View.INVISIBLE);
                    }
                }

            }
            return convertView;
        }

        private class ViewHolder {
            TextView macText;

            ImageView selectIcon;
        }
    }
}
