/*
 * Lists the EPG server's channels, each with a lock icon, and lets the user tick channels to lock
 * or unlock. reloadChannels fills channelList, clears the ticks and starts refreshLockState.
 * updateLockView rebuilds lockStates from BlockChecker; it runs on each LockMarkListEvent and when
 * the channel read fails. channelList and lockStates share indices, and the adapter reads both by
 * row position. lockChannels and unlockChannels send one request per ticked index through send,
 * which passes each answer to the callback it was given as a return code and a message.
 */
package com.talletia.iptvclient.android.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.log.Logger;
import com.talletia.androidsdk.login.LoginManager;
import com.talletia.androidsdk.service.lock.LockService;
import com.talletia.iptvclient.android.account.BlockChecker;
import com.talletia.iptvclient.android.adapter.SelectableAdapter;
import com.talletia.iptvclient.android.baseclient.model.ChannelItem;
import com.talletia.iptvclient.android.model2.LockMarkListEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The channels with their parental locks. In edit mode channels are ticked; the parental control
 * page then locks or unlocks the ticked ones on the EPG server (doaddlock / dodellock).
 */
public class TvChannelsLockFragment extends android.support.v4.app.Fragment {

    private static final String TAG = "TvChannelsLockFragment";
    /**
     * Channels in server order; every adapter position and every tick is an index into this list
     * and into lockStates.
     */
    final List<ChannelItem> channelList = new ArrayList<>();
    /**
     * One entry per channel, written only by updateLockView; between a channel reload and the next
     * lock update it can be stale or shorter than channelList, which getView allows for.
     */
    final List<Boolean> lockStates = new ArrayList<>();
    LockAdapter lockAdapter;
    private TextView emptyText;
    /**
     * Counts the lock reads asked for; each answer in refreshLockState is compared with it, so all
     * but the latest are dropped.
     */
    private int lockReads;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment stays registered from onCreate to onDestroy, so lock events can arrive
        // before onCreateView has run; updateLockView's null checks cover that time.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tv_channels_lock_fragment, container, false);
        emptyText = (TextView) view.findViewById(R.id.txt_empty);
        lockAdapter = new LockAdapter();
        ((ListView) view.findViewById(R.id.lock_channel_list)).setAdapter(lockAdapter);
        // The channels are read again each time the view is created, so returning to this page
        // refreshes the list.
        reloadChannels();
        return view;
    }

    public LockAdapter getAdapter() {
        return lockAdapter;
    }

    /** Reads the channels from the EPG server, then their locks. */
    public void reloadChannels() {
        HttpRequest request = new HttpRequest();
        request.addHeader("Cookie", "JSESSIONID=" + LoginManager.getInstance().getSessionId());
        request.send(LoginManager.getInstance().getEpgBaseUrl() + "get_channellist.jsp", "GET", new HttpRequest.DataCallback() {
            @Override
            public void onDataReturn(String data) {
                // The list is cleared before parsing: an answer without an "item" array leaves it
                // empty, and a parse error part way keeps the channels added before it.
                channelList.clear();
                try {
                    JSONArray items = new JSONObject(data).optJSONArray("item");
                    for (int i = 0; items != null && i < items.length(); i++) {
                        channelList.add(ChannelItem.fromJson(items.getJSONObject(i)));
                    }
                } catch (Exception e) {
                    Logger.error(TAG, "channel list: " + e.getMessage());
                }
                // Ticks are positions in channelList, so they are cleared whenever the list
                // changes.
                lockAdapter.resetSelection();
                // lockStates keeps its old content until the lock answer is handled.
                refreshLockState();
            }

            @Override
            public void onFailReturn(int errorCode, String errorMsg) {
                Logger.warn(TAG, "channel list not read: " + errorCode + " " + errorMsg);
                // On failure channelList keeps its previous content; the list is only redrawn, and
                // the empty text shows if nothing was ever read.
                updateLockView();
            }
        });
    }

    /**
     * Reads the user's locks; the answer fills the lock cache and redraws the list. Only the last
     * read asked is taken: an earlier one answered after it would bring back the locks before it.
     */
    public void refreshLockState() {
        final LockMarkListCallback callback = new LockMarkListCallback(this);
        // Example: two reads asked in turn get the numbers 1 and 2; if the first answers last, its
        // 1 differs from lockReads 2 and the answer is dropped.
        final int read = ++lockReads;
        new LockService().getUserLockList(new LockService.LockListListener() {
            @Override
            public void onUserLockListReturn(String returnCode, String errorMsg, String data) {
                if (read == lockReads) {
                    callback.onResult(returnCode, errorMsg, data);
                }
            }
        });
    }

    @Subscribe
    public void onEventMainThread(LockMarkListEvent event) {
        updateLockView();
    }

    /** Each channel's lock from the lock cache. */
    void updateLockView() {
        lockStates.clear();
        for (ChannelItem channel : channelList) {
            // The lock is looked up by channel code, so a channel listed twice shows the same
            // state in both rows.
            lockStates.add(BlockChecker.isLocked(channel.getCode()));
        }
        if (lockAdapter != null) {
            lockAdapter.notifyDataSetChanged();
        }
        if (emptyText != null) {
            // The empty text depends on channelList alone, not on whether any lock was read.
            emptyText.setVisibility(channelList.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    /** Locks the ticked channels; status "1" also hides their titles. */
    public void lockChannels(String status) {
        // One request goes out per ticked channel, and the answers may come back in any order;
        // each callback is given its own channel's code.
        for (int i : lockAdapter.selected()) {
            ChannelItem channel = channelList.get(i);
            send("doaddlock.jsp", channel, status, new LockAddCallback(this, channel.getCode()));
        }
        // Ticks are cleared right after sending, before any answer arrives.
        lockAdapter.resetSelection();
    }

    public void unlockChannels(String status) {
        for (int i : lockAdapter.selected()) {
            ChannelItem channel = channelList.get(i);
            send("dodellock.jsp", channel, status, new LockDeleteCallback(this, channel.getCode()));
        }
        lockAdapter.resetSelection();
    }

    /**
     * callback is typed Object so that one sender serves both the add and the delete callbacks;
     * answer chooses the type.
     */
    private void send(String page, ChannelItem channel, String status, final Object callback) {
        HttpRequest request = new HttpRequest();
        request.addHeader("Cookie", "JSESSIONID=" + LoginManager.getInstance().getSessionId());
        request.addParam("contentcode", channel.getCode());
        request.addParam("columncode", channel.getColumnCode());
        request.addParam("limittype", "1");
        request.addParam("blocktitleenable", status);
        request.send(LoginManager.getInstance().getServerUrl() + "datasource/" + page, "GET", new HttpRequest.DataCallback() {
            @Override
            public void onDataReturn(String data) {
                // These defaults apply when the body is not JSON or has no returncode: the
                // callback then gets "-1" and an empty message.
                String code = "-1";
                String message = "";
                try {
                    JSONObject json = new JSONObject(data);
                    code = json.optString("returncode", "-1");
                    message = json.optString("errormsg");
                } catch (Exception e) {
                    Logger.error(TAG, "lock answer: " + e.getMessage());
                }
                answer(callback, code, message);
            }

            @Override
            public void onFailReturn(int errorCode, String errorMsg) {
                // A transport failure reaches the callback with its numeric error code as a
                // string, in the same place as a server returncode.
                answer(callback, String.valueOf(errorCode), errorMsg);
            }
        });
    }

    private static void answer(Object callback, String code, String message) {
        // Anything that is not an AddLockCallback is cast to DelLockCallback, so send must be
        // given one of these two types or the cast throws.
        if (callback instanceof LockService.AddLockCallback) {
            ((LockService.AddLockCallback) callback).onResult(code, message);
        } else {
            ((LockService.DelLockCallback) callback).onResult(code, message);
        }
    }

    class LockAdapter extends SelectableAdapter {

        LockAdapter() {
            super(TvChannelsLockFragment.this);
        }

        @Override
        public int getCount() {
            return channelList.size();
        }

        @Override
        public Object getItem(int position) {
            return channelList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.tv_channels_lock_item, parent, false);
            }
            ChannelItem channel = channelList.get(position);
            ((TextView) convertView.findViewById(R.id.lock_channel_name)).setText(channel.getMixNo() + "  " + channel.getName());
            // A row that has no lock state yet, after a reload that updateLockView has not
            // followed, shows as unlocked.
            boolean locked = position < lockStates.size() && lockStates.get(position);
            ((ImageView) convertView.findViewById(R.id.lock_channel_state)).setImageResource(locked ? R.drawable.btn_lock : R.drawable.btn_unlock);
            CheckBox tick = (CheckBox) convertView.findViewById(R.id.lock_channel_tick);
            tick.setVisibility(isEditMode() ? View.VISIBLE : View.GONE);
            // The tick takes no clicks of its own, so a tap reaches the row's toggle listener, and
            // the tick only mirrors isSelected.
            tick.setClickable(false);
            tick.setChecked(isSelected(position));
            convertView.setOnClickListener(toggleListener(position));
            return convertView;
        }
    }
}
