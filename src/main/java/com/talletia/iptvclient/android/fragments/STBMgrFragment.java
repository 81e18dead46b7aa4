/*
 * Lists the set-top boxes known to DeviceManager. devices holds a filtered copy of the manager's
 * device list and backs DeviceAdapter. onCreateView registers a StbDlnaEventListener with the
 * manager, which onDestroy removes, then fills the list and shows either the list or the not-found
 * text. refreshDevices starts a search guarded by the scanning flag, shows a progress dialog and
 * schedules StbScanTimerTask after 12000 ms. The flag, the dialog, the timer and the handler are
 * fields shared with these helper classes. Row names come first from the "stbcachefile" names that
 * STBChangeNameFragment saves, and refreshList redraws the rows after a rename.
 */
package com.talletia.iptvclient.android.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.cast.bean.Device;
import com.talletia.iptvclient.android.baseclient.dialogs.BindStbPopup;
import com.talletia.iptvclient.android.baseclient.epg.DeviceManager;
import com.talletia.iptvclient.android.fragmentlib.SupportFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * The set-top boxes found on the network: the box in use is marked, a tap uses another, the pen
 * renames one. Refresh searches again (a 12 s scan); the QR button pairs a box by its code.
 */
public class STBMgrFragment extends SupportFragment implements BindStbPopup.BindStbListener,
        STBChangeNameFragment.OnStbNameChangeListener {

    /**
     * The single list the adapter reads; after changing it, notifyDataSetChanged must be called
     * for the rows to update.
     */
    final List<Device> devices = new ArrayList<>();
    ListView deviceListView;
    DeviceAdapter deviceAdapter;
    /**
     * Created on the first scan and reused for later scans.
     */
    ProgressDialog scanDialog;
    Timer scanTimer;
    /**
     * refreshDevices only sets this flag; while it stays true, further refresh calls return at
     * once.
     */
    boolean scanning;
    /**
     * Bound to the looper of the thread that creates the fragment; used to post the pairing query
     * from onActivityResult.
     */
    final Handler handler = new Handler();
    private View emptyView;
    private DeviceManager.DeviceListener deviceListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.stbmgr_fragment, container, false);
        ((TextView) view.findViewById(R.id.title_txt)).setText(R.string.menu_stb_manager);
        view.findViewById(R.id.btn_back).setOnClickListener(new StbMgrActionClickListener(this));
        view.findViewById(R.id.btn_refresh_stb).setOnClickListener(new StbMgrRefreshClickListener(this));
        view.findViewById(R.id.btn_bind_qr).setOnClickListener(new StbBindQrClickListener(this));
        emptyView = view.findViewById(R.id.txt_stb_not_found);
        deviceListView = (ListView) view.findViewById(R.id.lv_stblist);
        deviceAdapter = new DeviceAdapter();
        deviceListView.setAdapter(deviceAdapter);
        deviceListView.setOnItemClickListener(new StbDownloadHolder(this));
        // onCreateView can run more than once on the same instance, so the earlier listener is
        // removed first to keep only one registered.
        if (deviceListener != null) {
            DeviceManager.getInstance().removeListener(deviceListener);
        }
        deviceListener = new StbDlnaEventListener(this);
        DeviceManager.getInstance().addListener(deviceListener);
        refreshDeviceList();
        updateDeviceViews(true);
        return view;
    }

    @Override
    public void onDestroy() {
        DeviceManager.getInstance().removeListener(deviceListener);
        // Cancels a pending scan timeout so its task does not fire after the fragment is
        // destroyed.
        if (scanTimer != null) {
            scanTimer.cancel();
        }
        super.onDestroy();
    }

    /** The back button. */
    void handleAction() {
        goBack();
    }

    /** Searches the network again; the scan ends with the first device event or after 12 s. */
    void refreshDevices() {
        if (scanning) {
            return;
        }
        scanning = true;
        if (scanDialog == null) {
            scanDialog = new ProgressDialog(getActivity());
            scanDialog.setMessage(getString(R.string.checking));
        }
        scanDialog.show();
        // Empties the shown list before searching, so boxes from the previous scan are not shown
        // during the new one.
        devices.clear();
        deviceAdapter.notifyDataSetChanged();
        DeviceManager.getInstance().searchDevices();
        scanTimer = new Timer();
        // The task runs after 12000 ms on the Timer's own background thread, not on the main
        // thread.
        scanTimer.schedule(new StbScanTimerTask(this), 12000);
    }

    /** Copies the devices the device manager knows. */
    void refreshDeviceList() {
        devices.clear();
        for (Device device : DeviceManager.getInstance().getDevices()) {
            // Null entries from the manager are skipped, so the adapter never sees a null device.
            if (device != null) {
                devices.add(device);
            }
        }
    }

    /** Shows the list, or the not-found text when there is no box. */
    void updateDeviceViews(boolean show) {
        boolean empty = devices.isEmpty();
        // With show false both views are hidden; with true exactly one appears. For example, no
        // devices shows the not-found text and hides the list.
        emptyView.setVisibility(show && empty ? View.VISIBLE : View.GONE);
        deviceListView.setVisibility(show && !empty ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 2 with returncode "0" continues. The result's "stbid" and "deviceid"
        // are repacked as "userid" and "deviceid", and the query is posted to run after
        // onActivityResult returns.
        if (requestCode == 2 && data != null && "0".equals(data.getStringExtra("returncode"))) {
            Intent pair = new Intent();
            pair.putExtra("userid", data.getStringExtra("stbid"));
            pair.putExtra("deviceid", data.getStringExtra("deviceid"));
            handler.post(new StbQueryRunnable(this, pair));
        }
    }

    @Override
    public void onPair(String deviceId) {
        DeviceManager.getInstance().pair(deviceId);
    }

    @Override
    public void refreshList() {
        deviceAdapter.notifyDataSetChanged();
    }

    class DeviceAdapter extends BaseAdapter {
        /**
         * Explicit reference to the enclosing fragment for helpers that are given the adapter,
         * such as StbRenameClickListener.
         */
        final STBMgrFragment fragment = STBMgrFragment.this;

        class DeviceViewHolder {
            TextView nameText;
            TextView onlineText;
            TextView linkedText;
            ImageView editButton;
        }

        @Override
        public int getCount() {
            return devices.size();
        }

        @Override
        public Object getItem(int position) {
            return devices.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, so ids shift whenever the list changes.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            DeviceViewHolder holder;
            // Inflates a row and its holder only when there is no recycled view to reuse.
            if (convertView == null) {
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.stbmgr_list_item, parent, false);
                holder = new DeviceViewHolder();
                holder.nameText = (TextView) convertView.findViewById(R.id.stblist_item_name);
                holder.onlineText = (TextView) convertView.findViewById(R.id.stblist_item_state_online);
                holder.linkedText = (TextView) convertView.findViewById(R.id.stblist_item_state_linked);
                holder.editButton = (ImageView) convertView.findViewById(R.id.stblist_item_edit);
                convertView.setTag(holder);
            } else {
                holder = (DeviceViewHolder) convertView.getTag();
            }
            Device device = devices.get(position);
            SharedPreferences names = getActivity().getSharedPreferences("stbcachefile", Context.MODE_PRIVATE);
            // A saved rename wins over the device's friendly name. When both are empty or null the
            // MAC address is shown; for example, no saved name and a friendly name of "" display
            // the MAC.
            String name = names.getString(device.getUDN(), device.getFriendlyName());
            holder.nameText.setText(TextUtils.isEmpty(name) ? device.getMacAddress() : name);
            Device current = DeviceManager.getInstance().getCurrentDevice();
            // Compared by UDN; equals is called on the row's UDN, so each listed device needs a
            // non-null UDN.
            boolean linked = current != null && device.getUDN().equals(current.getUDN());
            holder.linkedText.setVisibility(linked ? View.VISIBLE : View.GONE);
            // Exactly one of the two state labels shows: linked for the box in use, online for
            // every other box.
            holder.onlineText.setVisibility(linked ? View.GONE : View.VISIBLE);
            // The tag and a new listener are set on every bind, so a recycled row's pen acts on
            // the device the row now shows.
            holder.editButton.setTag(device.getUDN());
            holder.editButton.setOnClickListener(new StbRenameClickListener(this, holder));
            return convertView;
        }
    }
}
