/*
 * A dialog that lists the DLNA devices DeviceManager knows and marks the one at selectedIndex.
 * onStart copies the known devices, registers dlnaListener for later changes, and starts a search.
 * A timer clears isSearching after five seconds. onStop removes the listener and cancels the
 * timer, so each show of the dialog starts a fresh search. The list and selectedIndex are shared
 * with the event listener, the handler and the button listeners, which all receive this dialog.
 */
package com.talletia.iptvclient.android;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.cast.bean.Device;
import com.talletia.iptvclient.android.baseclient.account.UserSession;
import com.talletia.iptvclient.android.baseclient.epg.DeviceManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Dialog that lists the set-top boxes online: tap one, then confirm to make it the chosen box.
 * The list follows the boxes that come and go while it is open.
 */
public class DeviceChooserDialog extends Dialog
{
    /** Told when the chosen box or the list of boxes changes. */
    public interface DeviceChangeListener
    {
        /**
         * Called without arguments; the receiver reads the new state itself.
         */
        void onDeviceChanged();
    }

    /**
     * Static, so one listener is shared by every instance of the dialog.
     */
    static DeviceChangeListener deviceChangeListener;

    String tag = "DeviceChooserDialog";

    final List<Device> deviceList = new ArrayList<Device>();

    /**
     * Starts at 0, so the first row is marked before any tap. It is a position, so after the list
     * changes it marks whichever device is now at that position.
     */
    int selectedIndex = 0;

    /**
     * Built from the dialog's context in the constructor.
     */
    final UserSession preferences;

    BaseAdapter deviceAdapter;

    /**
     * Bound to the thread that creates the dialog.
     */
    final Handler handler = new Handler();

    /**
     * Gets this dialog so that its messages can act on the list and adapter.
     */
    final Handler messageHandler = new DeviceChooserHandler(this);

    Timer searchTimer;

    /**
     * Set in onStart and cleared by the timer thread.
     */
    boolean isSearching;

    /**
     * Registered in onStart and removed in onStop, so it receives changes only while the dialog is
     * visible.
     */
    private final DeviceManager.DeviceListener dlnaListener = new DlnaDeviceEventListener(this);

    public DeviceChooserDialog(Context context)
    {
        super(context);
        preferences = new UserSession(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.device_chooser_dialog);
        ListView list = (ListView) findViewById(R.id.lv_device_chooser);
        deviceAdapter = new DeviceAdapter();
        list.setAdapter(deviceAdapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // A tap only moves the mark; the OK button's listener acts on the choice.
                selectedIndex = position;
                deviceAdapter.notifyDataSetChanged();
            }
        });
        findViewById(R.id.btn_device_chooser_ok).setOnClickListener(new DeviceSelectClickListener(this));
        findViewById(R.id.btn_device_chooser_cancel).setOnClickListener(new DelayedDismissClickListener(this));
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        // Rebuilt on every start; null entries from DeviceManager are skipped.
        deviceList.clear();
        for (Device d : DeviceManager.getInstance().getDevices())
        {
            if (d != null)
            {
                deviceList.add(d);
            }
        }
        deviceAdapter.notifyDataSetChanged();
        DeviceManager.getInstance().addListener(dlnaListener, 1);
        // A search that brings no change ends after five seconds.
        isSearching = true;
        DeviceManager.getInstance().searchDevices();
        searchTimer = new Timer();
        searchTimer.schedule(new TimerTask()
        {
            public void run()
            {
                isSearching = false;
            }
        }, 5000L);
    }

    @Override
    protected void onStop()
    {
        DeviceManager.getInstance().removeListener(dlnaListener);
        if (searchTimer != null)
        {
            // Cancelling stops a pending task from clearing isSearching after the dialog has
            // closed.
            searchTimer.cancel();
            searchTimer = null;
        }
        super.onStop();
    }

    private class DeviceAdapter extends BaseAdapter
    {
        public int getCount()
        {
            return deviceList.size();
        }

        public Object getItem(int position)
        {
            return deviceList.get(position);
        }

        public long getItemId(int position)
        {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent)
        {
            if (convertView == null)
            {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.remote_stbselect_item, parent, false);
            }
            Device d = deviceList.get(position);
            // The name falls back to the MAC address when there is no friendly name. A name stored
            // under the device's UDN in "stbcachefile" overrides both.
            String name = d.getFriendlyName() != null ? d.getFriendlyName() : d.getMacAddress();
            name = getContext().getSharedPreferences("stbcachefile", Context.MODE_PRIVATE).getString(d.getUDN(), name);
            ((TextView) convertView.findViewById(R.id.remote_item_mac)).setText(name);
            // INVISIBLE rather than GONE keeps the mark's space, so rows line up whether or not
            // they are chosen.
            convertView.findViewById(R.id.remote_item_select)
                    .setVisibility(position == selectedIndex ? View.VISIBLE : View.INVISIBLE);
            return convertView;
        }
    }
}
