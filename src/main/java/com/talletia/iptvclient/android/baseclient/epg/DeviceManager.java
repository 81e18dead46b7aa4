package com.talletia.iptvclient.android.baseclient.epg;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.provider.Settings;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.AppContext;
import com.talletia.androidsdk.cast.CastClient;
import com.talletia.androidsdk.cast.bean.DLNAEvent;
import com.talletia.androidsdk.cast.bean.Device;
import com.talletia.androidsdk.log.Logger;
import com.talletia.androidsdk.login.LoginManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's hold on the set-top boxes: which boxes are online, which one is chosen (the current,
 * or favourite, device), and the calls that drive it. Events reach the listeners on the main
 * thread; online/offline checks run on the manager's own thread.
 */
public class DeviceManager
{
    private static final String TAG = "DLNAManager";

    private static DeviceManager instance;

    /** Runs the favourite-device checks and the busy reset, off the main thread. */
    static Handler handler;

    /** Delay between a change reported by the cast layer and the check that follows it. */
    static long delayMillis = 500;

    /** How long a search blocks the next one. */
    private static final long SEARCH_BUSY_MILLIS = 3000;

    final Runnable onlineCheckTask = new FavDevOnlineCheckTask(this);

    final Runnable offlineCheckTask = new FavDevOfflineCheckTask(this);

    final Runnable refreshTask = new FavDevRefreshTask(this);

    private final Runnable resetFlagTask = new ResetFlagTask(this);

    final Object onlineLock = new Object();

    final Object offlineLock = new Object();

    /** The chosen box. */
    volatile Device favDevice;

    /** Whether the chosen box was online when it was chosen or last seen. */
    volatile boolean wasOnline;

    /** Set while a search runs. */
    volatile boolean busy;

    private final List<Registration> listeners = new CopyOnWriteArrayList<Registration>();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public interface DeviceListener
    {
        void onDlnaEvent(DLNAEvent event);
    }

    public interface TransportInfoCallback
    {
        void onTransportInfo(String returncode, String currentTransportState, String currentTransportStatus);
    }

    public interface PositionInfoCallback
    {
        void onPositionInfo(Map<String, String> info);
    }

    private static class Registration
    {
        final DeviceListener listener;

        /** 0 takes every event; any other type takes only the events sent with that type. */
        final int type;

        Registration(DeviceListener listener, int type)
        {
            this.listener = listener;
            this.type = type;
        }
    }

    public static synchronized DeviceManager getInstance()
    {
        if (instance == null)
        {
            instance = new DeviceManager();
        }
        return instance;
    }

    private DeviceManager()
    {
        HandlerThread thread = new HandlerThread(TAG);
        thread.setDaemon(true);
        thread.start();
        handler = new Handler(thread.getLooper());
        // Where the search for boxes goes is a setting (res/values/strings_remote.xml).
        Context context = AppContext.getContext();
        CastClient.getInstance().init(context.getString(R.string.cast_search_address),
                Integer.parseInt(context.getString(R.string.cast_search_port)),
                new InitCallback(this), new DeviceEventCallback(this));
    }

    // ---- listeners ----

    public void addListener(DeviceListener listener, int type)
    {
        if (listener != null)
        {
            removeListener(listener);
            listeners.add(new Registration(listener, type));
        }
    }

    public void addListener(DeviceListener listener)
    {
        addListener(listener, 0);
    }

    public void addDeviceListener(DeviceListener listener)
    {
        addListener(listener, 0);
    }

    public void registerListener(DeviceListener listener, int type)
    {
        addListener(listener, type);
    }

    public void removeListener(DeviceListener listener)
    {
        for (Registration r : listeners)
        {
            if (r.listener == listener)
            {
                listeners.remove(r);
            }
        }
    }

    public void removeDeviceListener(DeviceListener listener)
    {
        removeListener(listener);
    }

    public void unregisterListener(DeviceListener listener)
    {
        removeListener(listener);
    }

    /** Hands the event to the listeners of its type on the main thread. */
    void notifyEvent(final int type, final DLNAEvent event)
    {
        mainHandler.post(new Runnable()
        {
            public void run()
            {
                for (Registration r : listeners)
                {
                    if (r.type == 0 || r.type == type)
                    {
                        r.listener.onDlnaEvent(event);
                    }
                }
            }
        });
    }

    /** The chosen box is gone (code as reported): it is dropped and the listeners told. */
    void sendDisconnectEvent(Device device, String code)
    {
        if (device == null || (favDevice != null && device.getUDN().equals(favDevice.getUDN())))
        {
            favDevice = null;
            wasOnline = false;
        }
        notifyEvent(1, new DLNAEvent("dlna.device.offline", code, "disconnected", code));
    }

    // ---- boxes ----

    /** The boxes online now (a copy). */
    public List<Device> getDevices()
    {
        return new ArrayList<Device>(CastClient.getInstance().getOnlineDevices());
    }

    public List<Device> getDeviceList()
    {
        return getDevices();
    }

    /** The chosen box while it is online, else null. */
    public Device getCurrentDevice()
    {
        Device fav = favDevice;
        if (fav == null)
        {
            return null;
        }
        for (Device d : CastClient.getInstance().getOnlineDevices())
        {
            if (fav.getUDN().equals(d.getUDN()))
            {
                return d;
            }
        }
        return null;
    }

    public void setCurrentDevice(Device device)
    {
        favDevice = device;
        wasOnline = device != null;
        Logger.debug(TAG, "current device: " + device);
    }

    /** Chooses the box and returns it, or null when it is not online. */
    public Device selectDevice(Device device)
    {
        setCurrentDevice(device);
        return getCurrentDevice();
    }

    public Device connectDevice(Device device)
    {
        return selectDevice(device);
    }

    /** Forgets the chosen box (after a logout or an unbind). */
    public void reset()
    {
        favDevice = null;
        wasOnline = false;
    }

    /** Searches again unless a search is running. */
    public void searchDevices()
    {
        if (busy)
        {
            return;
        }
        busy = true;
        CastClient.getInstance().search();
        handler.postDelayed(resetFlagTask, SEARCH_BUSY_MILLIS);
    }

    /** Searches again and then reports whether the chosen box is online. */
    public void refresh()
    {
        searchDevices();
        handler.postDelayed(refreshTask, SEARCH_BUSY_MILLIS);
    }

    /**
     * Pairs this phone with the online box that data names (its UDN or MAC address), or with the
     * chosen box when data is empty; with none when no box has that name. A paired box is chosen.
     */
    public void pair(String data)
    {
        Device target = data == null || data.isEmpty() ? getCurrentDevice() : null;
        for (Device d : CastClient.getInstance().getOnlineDevices())
        {
            if (data != null && (data.equals(d.getUDN()) || data.equalsIgnoreCase(d.getMacAddress())))
            {
                target = d;
            }
        }
        if (target == null)
        {
            notifyEvent(1, new DLNAEvent("dlna.device.offline", CastClient.RET_UNREACHABLE, "no box to pair", null));
            return;
        }
        CastClient.getInstance().pair(target, LoginManager.getInstance().getUserName(),
                Settings.Secure.getString(AppContext.getContext().getContentResolver(), Settings.Secure.ANDROID_ID),
                new PairResponseHandler(this, target));
    }

    // ---- driving the chosen box ----

    public void sendKey(int keyCode)
    {
        Device d = getCurrentDevice();
        if (d != null)
        {
            CastClient.getInstance().sendKey(d, keyCode, new KeycodeResponseHandler(this));
        }
    }

    public void sendKeyCode(int keyCode)
    {
        sendKey(keyCode);
    }

    public void sendContent(String content)
    {
        Device d = getCurrentDevice();
        if (d != null)
        {
            CastClient.getInstance().sendContent(d, content, new SendContentResponseHandler(this));
        }
    }

    public void sendText(String text)
    {
        sendContent(text);
    }

    /** Has the chosen box play uri. */
    public void setUri(String uri)
    {
        Device d = getCurrentDevice();
        if (d != null)
        {
            CastClient.getInstance().setAVTransportURI(d, uri, new SetUriResponseHandler(this));
        }
    }

    /** Returns false when no box is chosen; the answer comes through the callback. */
    public boolean queryTransportInfo(TransportInfoCallback callback)
    {
        Device d = getCurrentDevice();
        if (d == null)
        {
            return false;
        }
        CastClient.getInstance().getTransportInfo(d, new TransportInfoResponseHandler(this, callback));
        return true;
    }

    public boolean queryPositionInfo(PositionInfoCallback callback)
    {
        Device d = getCurrentDevice();
        if (d == null)
        {
            return false;
        }
        CastClient.getInstance().getPositionInfo(d, new PositionInfoResponseHandler(this, callback));
        return true;
    }

    /** Tells the chosen box who uses it: the user, this phone's id and the user's token. */
    public void sendUserNameAndDeviceIdToStb(String userName, String deviceId, String userToken)
    {
        Device d = getCurrentDevice();
        if (d != null)
        {
            CastClient.getInstance().setUser(d, userName, deviceId, userToken, new UserNameResponseHandler(this));
        }
    }
}
