/*
 * Binds ChannelItem rows for a TV channel list, showing a lock toggle, a favourite marker, a logo,
 * the current programme and a highlight for the current channel code. getView recycles rows
 * through ViewHolder and attaches new listener objects on each bind. Those listeners call back
 * into the adapter's package-private fields and methods. Locking and unlocking go through a
 * password dialog, after which addLock or removeLock sends a LockService request whose callback
 * updates the row. isOperationLimited keeps a single timestamp for all listeners, so a tap on any
 * row blocks taps on every row for a short window.
 */
package com.talletia.iptvclient.android.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.common.util.StringUtils;
import com.talletia.androidsdk.log.Logger;
import com.talletia.androidsdk.service.lock.LockService;
import com.talletia.iptvclient.android.account.BlockChecker;
import com.talletia.iptvclient.android.baseclient.account.UserSession;
import com.talletia.iptvclient.android.baseclient.epg.ServerConfig;
import com.talletia.iptvclient.android.baseclient.model.ChannelItem;
import com.talletia.iptvclient.android.dialog.CommonInputDialog;
import com.talletia.iptvclient.common.uiframe.ConfigReader;
import com.talletia.iptvclient.common.uiframe.LoginHelper;
import com.talletia.iptvclient.common.uiframe.ViewStyler;

import java.util.ArrayList;
import java.util.HashMap;

public class ChannelAdapter extends BaseAdapter {
    /**
     * The caller's list is kept by reference. Listeners and lock callbacks index into it by
     * position, so it must stay index-aligned with lockFlags when that list is given.
     */
    ArrayList<ChannelItem> channels;
    LayoutInflater inflater;
    Activity activity;
    Fragment fragment;
    ArrayList<Integer> positions;
    /**
     * Session used for the logged-in checks in getView and the listeners, and for the limit
     * password that PasswordConfirmListener compares against.
     */
    UserSession limitManager;
    /**
     * Time in ms of the last accepted action. Starting at 0 means the first action is always
     * accepted.
     */
    private long lastActionTime = 0;
    private ChannelItem selectedChannel;
    private final String childLockKey = "IsShowChildLock";
    private boolean childLockEnabled = false;
    /**
     * Compared with equals against each row's channel code in getView to choose the highlight
     * background.
     */
    private String currentChannelCode = "";
    ArrayList<Boolean> selectedFlags;
    /**
     * When non-null, this list decides the lock icon in getView in place of BlockChecker. The lock
     * callbacks update it at the channel's index.
     */
    ArrayList<Boolean> lockFlags;

    /**
     * The inflater comes from the activity, and the IsShowChildLock config is read only once here.
     * A later change to that config affects only adapters created afterwards.
     */
    public ChannelAdapter(Activity activity, ArrayList<ChannelItem> channels, Fragment fragment) {
        this.channels = channels;
        this.activity = activity;
        this.fragment = fragment;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        positions = new ArrayList<>();
        limitManager = new UserSession(activity);
        childLockEnabled = "1".equals(ConfigReader.getValue(childLockKey));

    }

    /** The locked-channel list: the lock flags, index-aligned with channels, decide each row's lock icon. */
    public ChannelAdapter(Activity activity, ArrayList<ChannelItem> channels, ArrayList<Boolean> selectedFlags,
                          ArrayList<Boolean> lockFlags, Fragment fragment) {
        this(activity, channels, fragment);
        this.selectedFlags = selectedFlags;
        this.lockFlags = lockFlags;
    }

    @Override
    public int getCount() {
        return channels.size();
    }

    @Override
    public Object getItem(int position) {
        return channels.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        final ViewHolder holder;
        final  ChannelItem channel= channels.get(position);
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.tv_channels_item, null);
            holder.channelIcon = (ImageView) view.findViewById(R.id.img_channel_icon);
            holder.favIcon = (ImageView) view.findViewById(R.id.img_channel_fav);
            holder.favLayout = (LinearLayout) view.findViewById(R.id.rl_fav_layout);
            holder.iconLayout = (LinearLayout) view.findViewById(R.id.img_channel_layout);
            holder.detailIcon = (ImageView) view.findViewById(R.id.img_channel_detail);
            holder.itemLayout = (LinearLayout) view.findViewById(R.id.ll_channel_item);
            holder.programNameView = (TextView) view.findViewById(R.id.txt_channel_current_program_name);
            holder.durationView = (TextView) view.findViewById(R.id.txt_channel_current_program_duration);
            holder.nameView = (TextView) view.findViewById(R.id.txt_channel_name);
            holder.lockIcon = (ImageView) view.findViewById(R.id.imgvew_lock);
            holder.lockLayout = (LinearLayout) view.findViewById(R.id.llayout_lock);
            holder.rootLayout = (LinearLayout) view.findViewById(R.id.ll_channel_item_root);
            ViewStyler.applyStyle(view.findViewById(R.id.rl_fav));
            ViewStyler.applyStyle(holder.favLayout);
            ViewStyler.applyStyle(holder.iconLayout);
            ViewStyler.applyStyle(holder.channelIcon);
            ViewStyler.applyStyle(holder.favIcon);
            ViewStyler.applyStyle(holder.detailIcon);
            ViewStyler.applyStyle(holder.programNameView);
            ViewStyler.applyStyle(holder.durationView);
            ViewStyler.applyStyle(holder.nameView);
            ViewStyler.applyStyle(view.findViewById(R.id.ll_channel_item_describ));
            ViewStyler.applyStyle(holder.itemLayout);
            ViewStyler.applyStyle(holder.lockIcon);
            ViewStyler.applyStyle(holder.lockLayout);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        //显示或隐藏儿童锁
        if (lockFlags != null) {
            // Lock column precedence is as follows. An explicit lockFlags list comes first, then
            // the child-lock config with BlockChecker's per-channel state. In every other case the
            // column is hidden.
            holder.lockLayout.setVisibility(View.VISIBLE);
            holder.lockIcon.setImageResource(lockFlags.get(position) ? R.drawable.btn_lock : R.drawable.btn_unlock);
        } else if(childLockEnabled){
            holder.lockLayout.setVisibility(View.VISIBLE);
            if (BlockChecker.isLocked(channel.getChannelCode())) {
                holder.lockIcon.setImageResource(R.drawable.btn_lock);
            } else {
                holder.lockIcon.setImageResource(R.drawable.btn_unlock);
            }
        }else{
            holder.lockLayout.setVisibility(View.GONE);
        }
        //设置儿童锁
        holder.lockIcon.setOnClickListener(new LockClickListener(this, channel, holder));
        String imageUrl = channels.get(position).getImageUrl();
        if (!StringUtils.isEmpty(imageUrl)) {
            // The search starts at index 1, so a "/image" segment is found only after the first
            // character. The path from that segment on is appended to the configured server URL.
            // For example, "pics/image/a.png" gives index 4, and the server URL plus
            // "/image/a.png" is loaded.
            int index = imageUrl.indexOf("/image", 1);
            if (index > 0) {
                String tempUrl = imageUrl.substring(index);
                String url = ServerConfig.getServerUrl() + tempUrl;
                Logger.debug("AdapterTvNew", "AdapterMovie image url = " + url);
                Glide.with(activity).load(url)
                        .placeholder(R.drawable.default_video_thumb)
                        .error(R.drawable.default_video_thumb)
                        .crossFade(300)
                        .into(holder.channelIcon);
            } else {
                // Glide's pending load on this recycled view is cleared first, so an earlier
                // request cannot replace the default thumbnail later.
                Glide.clear(holder.channelIcon);
                holder.channelIcon.setImageResource(R.drawable.default_video_thumb);
            }
        } else {
            holder.channelIcon.setImageResource(R.drawable.default_video_thumb);
        }

        // The literal text "null" in the programme name or start time counts as a missing value.
        // Both programme fields are blanked together.
        if (StringUtils.isEmpty(channels.get(position).getProgramName()) || "null".equals(channels.get(position).getProgramName())
                || "null".equals(channels.get(position).getProgramStartTime())) {
            holder.programNameView.setText("");
            holder.durationView.setText("");
        } else {
            holder.programNameView.setText(channels.get(position).getProgramName());
            holder.durationView.setText(channels.get(position).getProgramDuration());
        }
        Logger.debug("AdapterTvNew", "txtProgramDuration is: " + channels.get(position).getProgramDuration());
        holder.nameView.setText(channels.get(position).getChannelName());
        // Logged-out users see the unselected icon. Flag "1" shows it selected and "0" unselected.
        // Any other flag hides the icon but keeps its space in the layout.
        if(!limitManager.isLoggedIn() ){
            holder.favIcon.setSelected(false);
            holder.favIcon.setVisibility(View.VISIBLE);
        } else if ("1".equals(channels.get(position).getFavoriteFlag())) {
            holder.favIcon.setSelected(true);
            holder.favIcon.setVisibility(View.VISIBLE);
        } else if ("0".equals(channels.get(position).getFavoriteFlag())) {
            holder.favIcon.setSelected(false);
            holder.favIcon.setVisibility(View.VISIBLE);
        } else {
            holder.favIcon.setVisibility(View.INVISIBLE);
        }
        // New listeners carry the current position, so a recycled row never acts on the channel it
        // showed before. The favourite area opens the channel, the logo opens details and the rest
        // of the row selects it.
        holder.favLayout.setOnClickListener(new ChannelClickListener(this,position));
        holder.iconLayout.setOnClickListener(new ChannelDetailClickListener(this,position));
        holder.itemLayout.setOnClickListener(new ChannelPlayClickListener(this,position));
        // Every row that is not the current one gets the content background, which also resets a
        // recycled row that was highlighted before.
        if(channels.get(position).getChannelCode().equals(currentChannelCode)){
            holder.rootLayout.setBackgroundColor(ContextCompat.getColor(activity, com.saiwubigkoo.pickerview.R.color.white));
        }else{
            holder.rootLayout.setBackgroundColor(ContextCompat.getColor(activity, com.talletia.iptvclient.android.R.color.content_bg));
        }
        return view;
    }

    /**
     * 设置当前选中的频道编码
     * @param code 频道编码
     */
    public void setCurrentChannelCode(String code){
        // Rows are not refreshed here, so the new highlight appears only when rows are bound
        // again.
        currentChannelCode  = code;
    }

    /**
     * Holds the cached sub-views of one row and is stored as the view's tag. Lock dialogs and
     * callbacks keep a reference to it so they can update the lock icon after the request returns.
     */
    class ViewHolder {
        LinearLayout favLayout;
        ImageView favIcon;
        LinearLayout iconLayout;
        ImageView detailIcon;
        LinearLayout itemLayout;
        TextView nameView;
        TextView programNameView;
        TextView durationView;
        ImageView channelIcon;
        ImageView lockIcon;
        LinearLayout lockLayout;
        LinearLayout rootLayout;

    }

    /**
     * Opens a password dialog that ignores the back key and outside taps. Its OK button checks the
     * limit password through PasswordConfirmListener and then adds the lock. Cancel hides the
     * keyboard and closes the dialog.
     */
    final void promptPasswordForLock(ChannelItem channelItem, final ViewHolder holder) {
        final CommonInputDialog confirmPasswordDialog = new CommonInputDialog(activity);
        confirmPasswordDialog.setTitle(R.string.enter_passsword_check);
        final EditText passwordInput = confirmPasswordDialog.getPasswordInput();
        confirmPasswordDialog.setPositiveButton(R.string.common_ok, new PasswordConfirmListener(this,passwordInput,channelItem,holder,confirmPasswordDialog));
        confirmPasswordDialog.setNegativeButton(R.string.common_cancel, new PasswordCancelListener(this,passwordInput, confirmPasswordDialog));
        confirmPasswordDialog.setCancelable(false);
        confirmPasswordDialog.setCanceledOnTouchOutside(false);
        confirmPasswordDialog.show();
    }

    /**
     * Sends a lock request for the channel with limit type "5". The level is sent as
     * blocktitleenable only when IsShowBlockTitle is "1"; otherwise "0" is sent. A new LockService
     * is created for each request, and AddLockCallback applies the result to the holder and
     * lockFlags.
     */
    final void addLock(ChannelItem channelItem, String level, ViewHolder holder) {
        LockService handlerCallback = new LockService();
        HashMap<String, String> params = new HashMap<>();
        params.put("limittype", "5");
        params.put("contentcode", channelItem.getChannelCode());
        params.put("isshared", LoginHelper.decryptStatic("Is_Share"));
        if("1".equals(ConfigReader.getValue("IsShowBlockTitle"))){
            params.put("blocktitleenable", level);
        }else{
            params.put("blocktitleenable", "0");
        }
        handlerCallback.request(params, new AddLockCallback(this,holder,channelItem));
    }

    /**
     * Uses the same dialog setup as promptPasswordForLock, but its buttons are wired to
     * PasswordConfirmListener2 and DialogDismissListener.
     */
    final void promptPasswordForUnlock(final ChannelItem channelItem, final ViewHolder holder) {
        final CommonInputDialog confirmPasswordDialog = new CommonInputDialog(activity);
        confirmPasswordDialog.setTitle(R.string.enter_passsword_check);
        final EditText passwordInput = confirmPasswordDialog.getPasswordInput();

        confirmPasswordDialog.setPositiveButton(R.string.common_ok, new PasswordConfirmListener2(this,passwordInput, channelItem,holder,confirmPasswordDialog));
        confirmPasswordDialog.setNegativeButton(R.string.common_cancel, new DialogDismissListener(this,passwordInput, confirmPasswordDialog));
        confirmPasswordDialog.setCancelable(false);
        confirmPasswordDialog.setCanceledOnTouchOutside(false);
        confirmPasswordDialog.show();
    }

    /**
     * Builds the same parameters as addLock and differs only in the callback. DelLockCallback
     * clears the lock state on success.
     */
    final void removeLock(ChannelItem channelItem, String level, ViewHolder holder) {
        LockService handlerCallback = new LockService();
        HashMap<String, String> params = new HashMap<>();
        params.put("limittype", "5");
        params.put("contentcode", channelItem.getChannelCode());
        params.put("isshared", LoginHelper.decryptStatic("Is_Share"));
        if("1".equals(ConfigReader.getValue("IsShowBlockTitle"))){
            params.put("blocktitleenable", level);
        }else{
            params.put("blocktitleenable", "0");
        }

        handlerCallback.request(params, new DelLockCallback(this,holder,channelItem));
    }

    /**
     * Hides the keyboard using the window token of the password field. The dialog listeners call
     * it before dismissing the dialog. It does nothing when no input method manager is returned or
     * none is active.
     */
    void hideSoftKeyboard(EditText passwordInput) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        if (imm != null && imm.isActive()) {
            Logger.debug("AdapterTvNew", "hide soft input res=" + imm.hideSoftInputFromWindow(
                    passwordInput.getWindowToken(), 0));
        }
    }

    /**
     * Throttles taps for every row listener. It returns true and leaves the timestamp unchanged
     * when the last accepted action was 1500 ms ago or less; otherwise it records the current time
     * and returns false. Example: after an action accepted at 10000 ms, a tap at 11200 is rejected
     * (gap 1200), while one at 11600 is accepted (gap 1600) and starts a new window.
     */
    final boolean isOperationLimited() {
        long now = System.currentTimeMillis();
        long interval = now - lastActionTime;
        if (interval <= 1500) {
            Logger.warn("UseeTv", "Operate limit,less than 3000(ms)!");
            return true;
        } else {
            lastActionTime = now;
            return false;
        }
    }

    public void setSelectedChannel(ChannelItem selectedChannel) {
        this.selectedChannel = selectedChannel;
    }

}
