/*
 * A bottom popup listing share targets. The constructor stores the share data, inflates and
 * configures the popup, hides targets disabled in ConfigStore, binds one click listener per
 * target, and creates the ShareHelper. Each target listener dismisses the popup, writes shareType,
 * and reads the package-private share fields when calling ShareHelper. showAtBottom dims the
 * activity window, and the overridden dismiss undims it, so every path that goes through dismiss()
 * restores the window.
 */
package com.talletia.iptvclient.android.baseclient.dialogs;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.talletia.androidsdk.common.config.ConfigStore;
import com.talletia.androidsdk.share.ShareCallback;
import com.talletia.iptvclient.android.R;
import com.talletia.iptvclient.android.baseclient.share.ShareHelper;
import com.talletia.iptvclient.common.uiframe.ViewStyler;

public class SharePopup extends PopupWindow {

    private Activity activity;
    private View popupView;
    private LayoutInflater inflater;
    private LinearLayout wechatLayout;
    private LinearLayout wechatSessionLayout;
    private LinearLayout qqLayout;
    private LinearLayout qqZoneLayout;
    private LinearLayout weiboLayout;
    private Button cancelButton;
    /**
     * Written by the target listeners: 0 is WeChat, 1 is the WeChat session, 2 is QQ, 3 is QZone
     * and 4 is Weibo.
     */
    int shareType = 0;
    /**
     * This field and the next three are package-private because the listener classes read them
     * directly when a target is clicked.
     */
    String shareTitle;
    Bitmap shareBitmap;
    String shareContent;
    ShareHelper shareHelper;
    private String shareLink;
    private String shareExtra;
    private ShareCallback shareApi;

    public SharePopup(Activity activity, String title, String content,
            String link, String extra, Bitmap bitmap, ShareCallback api) {
        super(activity);
        this.activity = activity;
        shareTitle = title;
        shareContent = content;
        shareLink = link;
        shareExtra = extra;
        shareBitmap = bitmap;
        shareApi = api;

        inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        popupView = inflater.inflate(R.layout.video_popup_share, null);

        setContentView(popupView);
        setWidth(LayoutParams.MATCH_PARENT);
        setHeight(LayoutParams.WRAP_CONTENT);

        // A non-null background lets outside touches and the back key dismiss the popup, together
        // with setOutsideTouchable and setFocusable.
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);
        setFocusable(true);
        // 设置动画
        setAnimationStyle(R.style.mypopwindow_anim_bottom_up);

        // initViews must run before bindListeners, which attaches listeners to the views it looks
        // up. shareHelper can come last because listeners read it only at click time.
        initViews();
        bindListeners();
        shareHelper = new ShareHelper(activity);
    }

    private void initViews() {
        cancelButton = (Button) popupView.findViewById(R.id.btn_cancel);
        wechatLayout = (LinearLayout) popupView.findViewById(R.id.ll_wechat);
        wechatSessionLayout = (LinearLayout) popupView
                .findViewById(R.id.ll_wechat_session);
        qqLayout = (LinearLayout) popupView.findViewById(R.id.ll_qq);
        qqZoneLayout = (LinearLayout) popupView.findViewById(R.id.ll_qq_zone);
        weiboLayout = (LinearLayout) popupView.findViewById(R.id.ll_weibo);
        ViewStyler.applyStyle(cancelButton);
        ViewStyler.applyStyle(wechatLayout);
        ViewStyler.applyStyle(wechatSessionLayout);
        ViewStyler.applyStyle(qqLayout);
        ViewStyler.applyStyle(qqZoneLayout);
        ViewStyler.applyStyle(weiboLayout);
        ViewStyler.applyStyle( popupView.findViewById(R.id.ll_filter_container) );
        ViewStyler.applyStyle(popupView.findViewById(R.id.img_wechat));
        ViewStyler.applyStyle(popupView.findViewById(R.id.txt_wechat));
        ViewStyler.applyStyle(popupView.findViewById(R.id.line_bottom));
        ViewStyler.applyStyle(popupView.findViewById(R.id.img_wechat_session));
        ViewStyler.applyStyle(popupView.findViewById(R.id.txt_wechat_session));
        ViewStyler.applyStyle(popupView.findViewById(R.id.img_qq));
        ViewStyler.applyStyle(popupView.findViewById(R.id.txt_qq));
        ViewStyler.applyStyle(popupView.findViewById(R.id.img_qq_zone));
        ViewStyler.applyStyle(popupView.findViewById(R.id.txt_qq_zone));
        ViewStyler.applyStyle(popupView.findViewById(R.id.img_weibo));
        ViewStyler.applyStyle(popupView.findViewById(R.id.txt_weibo));
        ViewStyler.applyStyle(popupView.findViewById(R.id.title));
        // A target is hidden only when its config value is exactly "0". A missing value or any
        // other value leaves it visible, and both WeChat entries are never hidden here.
        if ((ConfigStore.getValue("SupportWeiboShare") != null) && (ConfigStore.getValue("SupportWeiboShare").equals("0"))) {
            weiboLayout.setVisibility(LinearLayout.GONE);
        }

        if ((ConfigStore.getValue("SupportQQShare") != null) && (ConfigStore.getValue("SupportQQShare").equals("0"))) {
            qqLayout.setVisibility(LinearLayout.GONE);
        }

        if ((ConfigStore.getValue("SupportQZoneShare") != null) && (ConfigStore.getValue("SupportQZoneShare").equals("0"))) {
            qqZoneLayout.setVisibility(LinearLayout.GONE);
        }
    }

    private void bindListeners() {
        cancelButton.setOnClickListener(new CancelClickListener(this));
        qqLayout.setOnClickListener(new QqShareListener(this));
        qqZoneLayout.setOnClickListener(new QZoneShareListener(this));
        weiboLayout.setOnClickListener(new WeiboShareListener(this));
        wechatLayout.setOnClickListener(new WechatShareListener(this));
        wechatSessionLayout.setOnClickListener(new WechatSessionShareListener(this));
    }

    /**
     * Anchors the popup to the bottom of the parent's window with no offset and dims the whole
     * activity window to half opacity.
     */
    public void showAtBottom(View parent) {
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 0.5f;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * Restores full opacity before hiding, so the cancel button, the target buttons and outside
     * touches all undim the window.
     */
    @Override
    public void dismiss() {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 1f;
        activity.getWindow().setAttributes(lp);
        super.dismiss();
    }

}
