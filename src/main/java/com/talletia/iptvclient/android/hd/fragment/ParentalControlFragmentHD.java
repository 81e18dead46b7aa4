/*
 * Hosts the three parental-control tabs (channel locks, rating level, password) by swapping child
 * fragments into one container, and sends level and password changes to the EPG server. onClick
 * resets both tab highlights, then uses currentMode so that only a tap on a different tab builds
 * and commits a new child fragment. Three header bars (normal, edit, confirm) share one slot;
 * callback and showConfirmView pick which one is visible. Level and password changes are HTTP GETs
 * built from ServerConfig and the session cookie, with their responses handed to callback objects.
 * bindViews must run before any show method, and userInfo exists only after onActivityCreated.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.common.config.ConfigStore;
import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.account.UserSession;
import com.talletia.iptvclient.android.baseclient.epg.ServerConfig;
import com.talletia.iptvclient.android.fragmentlib.SupportFragment;
import com.talletia.iptvclient.common.uiframe.ConfirmDialog;
import com.talletia.iptvclient.common.uiframe.ViewStyler;

/**
 * 家长控制
 */
public class ParentalControlFragmentHD extends SupportFragment
        implements ChangePwdFragmentHD.PwdErrorListener, View.OnClickListener {
    private LinearLayout headerLayout;
    LinearLayout normalLayout;
    LinearLayout editLayout;
    LinearLayout confirmLayout;
    private ImageView menuButton;
    private TextView editButton;

    private TextView cancelButton;
    private TextView okButton;
    private TextView normalTitle;
    private TextView confirmTitle;
    int pendingState;
    private boolean inEditMode = false;
    private RelativeLayout secondItem;
    private RelativeLayout thirdItem;
    private TextView levelModText;
    private TextView changePwdText;

    // 底部指示线
    private ImageView vodBottomLine;
    private ImageView pwdBottomLine;
    // 记录当前选择的选项是 1修改分级，2修改密码 (0: channel locks, the phone page's first tab)
    int currentMode = 1;

    /**
     * Created in onActivityCreated, so changeLimitLevel and changeLimitPassword, which read its
     * stored password, can only run after that callback.
     */
    UserSession userInfo;
    /**
     * Receives each tab's child fragment; its views are removed before every replace.
     */
    private FrameLayout baseContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.log("ParentalControlFragment", "parentalControlFragment onCreate");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.log("ParentalControlFragment", "ParentalControlFragment onCreateView");
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_parental_control_hd, container, false);
        // bindViews has to come first: showLevelModification touches vodBottomLine, levelModText
        // and baseContainer, which are null until bound. The level tab opens by default, matching
        // the initial currentMode of 1.
        bindViews(view);
        showLevelModification();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The session is built from hostActivity here rather than in onCreate.
        userInfo = new UserSession(hostActivity);
        bindClickListeners();
    }

    /**
     * Each header listener gets this fragment so it can call back into it.
     */
    private void bindClickListeners() {
        menuButton.setOnClickListener(new ParentalControlRefreshListener(this));
        editButton.setOnClickListener(new ParentalControlTabListener(this));
        cancelButton.setOnClickListener(new ParentalControlBackListener(this));
        okButton.setOnClickListener(new ParentalControlConfirmListener(this));
    }

    /**
     * 处理锁定操作 lock/unlock:恢复普通栏 changeLimitLevel:修改分级 changeLimitPassword:修改密码
     * 
     * @param key 标识
     * @param name1 第一个参数
     * @param name2 第二个参数
     */
    void callback(String key, String name1, String name2) {
        // 锁定
        if (key.equals("lock")) {
            // The lock and unlock branches do the same thing: leave edit mode and return the
            // header to the normal bar, hiding the edit and confirm bars.
            inEditMode = false;
            normalLayout.setVisibility(View.VISIBLE);
            editLayout.setVisibility(View.INVISIBLE);
            confirmLayout.setVisibility(View.INVISIBLE);
        }
        // 解锁
        else if (key.equals("unlock")) {
            inEditMode = false;
            normalLayout.setVisibility(View.VISIBLE);
            editLayout.setVisibility(View.INVISIBLE);
            confirmLayout.setVisibility(View.INVISIBLE);
        }
        // 修改分级
        else if (key.equals("changeLimitLevel")) {
            // name1 must be a decimal integer, or parseInt throws NumberFormatException. name2 is
            // passed on as the block-title level.
            int level = Integer.parseInt(name1);
            // 调用方法，修改限制级别
            changeLimitLevel(level, name2);
        }
        // 修改密码
        else if (key.equals("changeLimitPassword")) {
            // 修改密码
            changeLimitPassword(name1);

        }
    }

    /**
     * Binds every view and runs most of them through ViewStyler.apply. It also makes this fragment
     * the click listener for the three tab items, which onClick tells apart by view id.
     */
    public void bindViews(View v) {
        headerLayout = (LinearLayout) v.findViewById(R.id.lock_linearLayout_header);
        ViewStyler.apply(headerLayout);
        menuButton = (ImageView) v.findViewById(R.id.lock_nomal_btn_menu);
        ViewStyler.apply(menuButton);
        normalLayout = (LinearLayout) v.findViewById(R.id.lock_nomal);
        confirmLayout = (LinearLayout) v.findViewById(R.id.lock_confrim);
        editLayout = (LinearLayout) v.findViewById(R.id.lock_edit);
        editButton = (TextView) v.findViewById(R.id.lock_nomal_btn_edit);
        cancelButton = (TextView) v.findViewById(R.id.lock_confrim_cancel);
        okButton = (TextView) v.findViewById(R.id.lock_confrim_ok);
        normalTitle = (TextView) v.findViewById(R.id.lock_nomal_title);
        confirmTitle = (TextView) v.findViewById(R.id.lock_confirm_title);

        ViewStyler.apply(normalLayout);

        ViewStyler.apply(confirmLayout);

        ViewStyler.apply(editLayout);

        ViewStyler.apply(editButton);

        ViewStyler.apply(cancelButton);

        ViewStyler.apply(okButton);

        ViewStyler.apply(normalTitle);

        ViewStyler.apply(confirmTitle);

        secondItem = (RelativeLayout) v.findViewById(R.id.lock_second_item);
        thirdItem = (RelativeLayout) v.findViewById(R.id.lock_third_item);
        levelModText = (TextView) v.findViewById(R.id.Level_mod_text);
        changePwdText = (TextView) v.findViewById(R.id.change_pwd_text);
        vodBottomLine = (ImageView) v.findViewById(R.id.vod_bottom_line);
        pwdBottomLine = (ImageView) v.findViewById(R.id.pwd_bottom_line);
        // The first tab item is not kept in a field; only its click is wired.
        v.findViewById(R.id.lock_first_item).setOnClickListener(this);
        secondItem.setOnClickListener(this);
        thirdItem.setOnClickListener(this);
        baseContainer = (FrameLayout) v.findViewById(R.id.lock_base_container);
        ViewStyler.apply(baseContainer);
    }

    /**
     * 显示频道锁定选项
     */
    public void showTvChannelsLock() {
        // commitAllowingStateLoss lets the swap go ahead even after the host saved its state, but
        // then the change is not part of that saved state.
        baseContainer.removeAllViews();
        TvChannelsLockFragmentHD fragment = new TvChannelsLockFragmentHD();
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.replace(R.id.lock_base_container, fragment, "TvChannelsLockFragment");
        ft.commitAllowingStateLoss();
    }

    /**
     * 显示修改分级选项
     */
    public void showLevelModification() {
        // Re-highlights the level tab with a visible underline and a white label, because onClick
        // has just reset both tabs.
        vodBottomLine.setVisibility(View.VISIBLE);
        levelModText.setTextColor(Color.WHITE);
        baseContainer.removeAllViews();
        LevelModificationFragmentHD fragment = new LevelModificationFragmentHD();
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.replace(R.id.lock_base_container, fragment, "LevelModificationFragment");
        ft.commitAllowingStateLoss();
    }

    /**
     * 显示修改密码选项
     */
    public void showChangePwd() {
        pwdBottomLine.setVisibility(View.VISIBLE);
        changePwdText.setTextColor(Color.WHITE);
        baseContainer.removeAllViews();
        ChangePwdFragmentHD fragment = new ChangePwdFragmentHD();
        // Registers this fragment so that the password fragment's onPwdError reaches
        // showConfirmView here.
        fragment.setPwdErrorListener(this);
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.replace(R.id.lock_base_container, fragment, "ChangePwdFragment");
        ft.commitAllowingStateLoss();
    }

    /**
     * Builds a ConfirmDialog from the full-screen style and the shared confirm layout and ids. Its
     * listener, ParentalControlSaveListener, carries name1 and name2, and the title, message and
     * yes/no texts come from string resources.
     */
    void callback(String name1, String name2) {
        ConfirmDialog mConfirmDialog;
        mConfirmDialog = new ConfirmDialog(hostActivity, R.style.FullScreenDialog, R.layout.common_confirm_dialog, 0,
                R.id.common_confirm_dlg_title, R.id.common_confirm_dlg_content, R.id.more_logout_dialog_ok,
                R.id.more_logout_dialog_cancel, new ParentalControlSaveListener(this, name1, name2));
        mConfirmDialog.setTitle(hostActivity.getString(R.string.confirmation));
        mConfirmDialog.setMessage(hostActivity.getString(R.string.show_block_title));

        mConfirmDialog.setPositiveText(hostActivity.getString(R.string.common_yes));
        mConfirmDialog.setNegativeText(hostActivity.getString(R.string.common_no));
    }

    /**
     * 修改分级级别
     * 
     * @param leve 分级级别
     * @param showBlockTitle 屏蔽标题级别
     */
    public void changeLimitLevel(int leve, String showBlockTitle) {
        // A missing IsShowBlockTitle entry, or one set to "0", overrides the caller's value. For
        // example, with config "0" and showBlockTitle "3", the request sends blocktitlelevel=0.
        if (ConfigStore.getValue("IsShowBlockTitle") == null || "0".equals(ConfigStore.getValue("IsShowBlockTitle"))) {
            showBlockTitle = "0";
        }
        // Parameters go into a template first, and the {epgdomain} and {port} placeholders are
        // filled from ServerConfig afterwards. Level 3 with title level "2" gives
        // ...dochangeuserlevel.jsp?limitlevel=3&blocktitlelevel=2&password=<session password>.
        StringBuilder url = new StringBuilder("http://{epgdomain}:{port}/iptvepg/datasource/dochangeuserlevel.jsp?");
        url.append("limitlevel=" + leve);
        url.append("&blocktitlelevel=" + showBlockTitle);
        url.append("&password=" + userInfo.getPassword());

        String request = url.toString().replace("{epgdomain}", ServerConfig.getEpgDomain())
                .replace("{port}", ServerConfig.getPort());

        HttpRequest hr = new HttpRequest();
        hr.addHeader("Cookie", ServerConfig.getCookie());
        // The response handler also gets the level and title level that were actually sent,
        // including the override above.
        hr.sendRequest(request, "GET", new ParentalControlLevelCallback(this, leve, showBlockTitle));
    }

    /**
     * 修改分级密码
     * 
     * @param newPassword 新密码
     */
    public void changeLimitPassword(String newPassword) {
        StringBuilder url = new StringBuilder("http://{epgdomain}:{port}/iptvepg/datasource/dochangeuserpwd.jsp?");
        // The current password comes from the session rather than from user input, and
        // passwordtype is fixed at 1.
        url.append("oldpassword=" + userInfo.getPassword());
        url.append("&newpassword=" + newPassword);
        url.append("&passwordtype=" + 1);

        String request = url.toString().replace("{epgdomain}", ServerConfig.getEpgDomain())
                .replace("{port}", ServerConfig.getPort());

        HttpRequest hr = new HttpRequest();
        hr.addHeader("Cookie", ServerConfig.getCookie());
        // The response listener gets newPassword along with this fragment.
        hr.sendRequest(request, "GET", new PasswordModifyResponseListener(this, newPassword));
    }

    /**
     * 显示确认栏
     */
    public void showConfirmView() {
        // Only the confirm bar stays visible; this is reached through onPwdError.
        normalLayout.setVisibility(View.INVISIBLE);
        editLayout.setVisibility(View.INVISIBLE);
        confirmLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Both tabs are reset to the initial colour with no underline before the switch
        // re-highlights the chosen one. The first tab has no underline or label here, so choosing
        // it leaves both cleared.
        vodBottomLine.setVisibility(View.INVISIBLE);
        pwdBottomLine.setVisibility(View.INVISIBLE);
        levelModText.setTextColor(getResources().getColor(R.color.parental_control_text_initial_color));
        changePwdText.setTextColor(getResources().getColor(R.color.parental_control_text_initial_color));
        switch (v.getId()) {
            case R.id.lock_first_item:
                // Leaving for the channel or level tab wipes any half-typed password; the third
                // item skips this.
                resetChangePwdFragment();
                // A tap on the tab already shown does nothing more, so no new child fragment is
                // committed.
                if (currentMode != 0) {
                    normalLayout.setVisibility(View.VISIBLE);
                    editLayout.setVisibility(View.INVISIBLE);
                    confirmLayout.setVisibility(View.INVISIBLE);
                    showTvChannelsLock();
                    currentMode = 0;
                }
                break;
            case R.id.lock_second_item:
                resetChangePwdFragment();
                if (currentMode != 1) {
                    normalLayout.setVisibility(View.VISIBLE);
                    editLayout.setVisibility(View.INVISIBLE);
                    confirmLayout.setVisibility(View.INVISIBLE);
                    showLevelModification();
                    currentMode = 1;
                    vodBottomLine.setVisibility(View.VISIBLE);
                } else {
                    vodBottomLine.setVisibility(View.VISIBLE);
                    levelModText.setTextColor(Color.RED);
                }
                break;
            case R.id.lock_third_item:
                if (currentMode != 2) {
                    normalLayout.setVisibility(View.VISIBLE);
                    editLayout.setVisibility(View.INVISIBLE);
                    confirmLayout.setVisibility(View.INVISIBLE);
                    showChangePwd();
                    currentMode = 2;
                    pwdBottomLine.setVisibility(View.VISIBLE);
                } else {
                    pwdBottomLine.setVisibility(View.VISIBLE);
                    changePwdText.setTextColor(Color.RED);
                }
                break;

            default:
                break;
        }
    }

    /**
     * 切换tab时，清空密码fragment已输入内容
     */
    private void resetChangePwdFragment() {
        // Found by the tag that showChangePwd uses; the result is null if the password tab was
        // never shown.
        ChangePwdFragmentHD fragment = (ChangePwdFragmentHD) getChildFragmentManager()
                .findFragmentByTag("ChangePwdFragment");
        if (fragment != null) {
            fragment.clearInputs();
        }

    }

    @Override
    public void onPwdError() {
        showConfirmView();
    }

}
