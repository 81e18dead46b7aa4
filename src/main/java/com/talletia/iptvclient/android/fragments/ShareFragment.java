package com.talletia.iptvclient.android.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.common.config.ConfigStore;
import com.talletia.iptvclient.android.baseclient.share.ShareHelper;
import com.talletia.iptvclient.android.fragmentlib.SupportFragment;
import com.talletia.iptvclient.common.uiframe.LoginHelper;

/**
 * The phone's share page (side menu): tells friends about the app through WeChat (moments or a
 * chat), QQ, QZone, Weibo or any other app. A row the portal turns off ("0") is hidden.
 */
public class ShareFragment extends SupportFragment {

    ShareHelper shareManager;
    String shareTitle;
    String shareContent;
    /** The row used last: 0 WeChat moments, 1 WeChat chat, 2 QQ, 3 QZone, 4 Weibo. */
    int shareMode;
    private long lastShareTime;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shareManager = new ShareHelper(getActivity());
        shareContent = getString(R.string.share_app_url);
        shareTitle = LoginHelper.decryptStatic("Share_App_Title");
        if (TextUtils.isEmpty(shareTitle)) {
            shareTitle = getString(R.string.app_name);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.share_fragment, container, false);
        view.findViewById(R.id.ll_wechat).setOnClickListener(new ShareModeDefaultClickListener(this));
        view.findViewById(R.id.ll_wechat_session).setOnClickListener(new ShareModeOneClickListener(this));
        view.findViewById(R.id.ll_qq).setOnClickListener(new ShareModeTwoClickListener(this));
        view.findViewById(R.id.ll_qq_zone).setOnClickListener(new ShareModeThreeClickListener(this));
        view.findViewById(R.id.ll_sina_weibo).setOnClickListener(new ShareModeFourClickListener(this));
        view.findViewById(R.id.share_more).setOnClickListener(new ShareActionClickListener(this));
        hideIfOff(view, R.id.ll_qq, "SupportQQShare");
        hideIfOff(view, R.id.ll_qq_zone, "SupportQZoneShare");
        hideIfOff(view, R.id.ll_sina_weibo, "SupportWeiboShare");
        return view;
    }

    private static void hideIfOff(View root, int id, String key) {
        if ("0".equals(ConfigStore.getValue(key))) {
            root.findViewById(id).setVisibility(View.GONE);
        }
    }

    /** A share begun less than a second ago is still on its way: a second tap is dropped. */
    final boolean isSharing() {
        long now = System.currentTimeMillis();
        if (now - lastShareTime <= 1000) {
            return true;
        }
        lastShareTime = now;
        return false;
    }

    /** Any app that takes text: the system's chooser. */
    final void handleActionClick() {
        if (isSharing()) {
            return;
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, shareTitle);
        send.putExtra(Intent.EXTRA_TEXT, shareTitle + "\n" + shareContent);
        startActivity(Intent.createChooser(send, shareTitle));
    }
}
