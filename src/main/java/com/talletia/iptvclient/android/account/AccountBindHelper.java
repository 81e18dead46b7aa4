/*
 * Drives binding a set-top IPTV account to the logged-in OTT user and fetching the list of bound
 * users. showBindConfirm takes stbid and deviceid from an Intent and builds a ConfirmDialog. That
 * dialog's BindAccountCallback carries both sessions and both ids. bindStb posts the bind request
 * and hands a progress dialog to BindResponseCallback, with encryptAuthString supplying the
 * authinfo token. queryBindUser asks the EPG server for bound users. Replies go to the callback
 * objects passed to HttpRequest.send, not to return values.
 */
package com.talletia.iptvclient.android.account;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.common.util.StringUtils;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.account.UserSession;
import com.talletia.iptvclient.android.baseclient.epg.ServerConfig;
import com.talletia.iptvclient.android.baseclient.download.ToastMessenger;
import com.talletia.iptvclient.android.baseclient.utils.AesEncryptor;
import com.talletia.iptvclient.common.uiframe.ConfirmDialog;
import com.talletia.iptvclient.common.uiframe.LoginHelper;

import java.util.Calendar;

public class AccountBindHelper {
	final static String TAG = AccountBindHelper.class.getSimpleName();
	static String cachedUserId = "";

    /**
     * 显示绑定账号确认对话框
     */
    public static void showBindConfirm(final Intent intent, final Context context,
                                       UserSession currentSession, UserSession mCachedSession) {
        // A null intent does nothing: no toast is shown and no dialog is built.
        if (intent != null) {
            String stbId = intent.getStringExtra("stbid");
            String deviceId = intent.getStringExtra("deviceid");
            // Both extras are required; if either is null or empty, the user sees the
            // get-user-ID-failed toast and the method stops.
            if (StringUtils.isEmpty(stbId) || StringUtils.isEmpty(deviceId)) {
                ToastMessenger.getInstance().showText(context.getResources().getString(R.string.get_iptv_userID_failed));
                return;
            }
            // The callback is given the same stbId and deviceId checked above, plus both sessions,
            // so the later bind uses exactly these values.
            ConfirmDialog bindConfirm = new ConfirmDialog(context, R.style.FullScreenDialog,
                    R.layout.common_confirm_dialog, 0, R.id.common_confirm_dlg_title,
                    R.id.common_confirm_dlg_content, R.id.more_logout_dialog_ok,
                    R.id.more_logout_dialog_cancel, new BindAccountCallback(context, currentSession, mCachedSession,
                    stbId, deviceId));
            bindConfirm.setTitle(context.getResources().getString(
                    R.string.account_bind_account));
            bindConfirm.setMessage(context.getResources().getString(
                    R.string.account_bind_stb_for_sure));
            bindConfirm
                    .setPositiveText(context.getResources().getString(
                            R.string.common_ok));
            bindConfirm.setNegativeText(context.getResources().getString(
                    R.string.common_cancel));
        }
    }

    /**
     * 执行绑定账号
     */
    static void bindStb(Context context, UserSession currentSession,
                        UserSession mCachedSession, String iptvuserid, String deviceid) {
        // The progress dialog is created before the request goes out and is passed to
        // BindResponseCallback, which holds the only reference to it after this method returns.
        ProgressDialog progressDialog = ProgressDialog
                .show(context,
                        "",
                        context.getResources().getString(
                                R.string.play_activity_play_load_data));
        HttpRequest httpRequest = new HttpRequest();
        // Only the bind request sets gbk as its charset; queryBindUser leaves HttpRequest at its
        // default.
        httpRequest.setCharset("gbk");

        httpRequest.addParam("iptvuserid", iptvuserid);
        httpRequest.addParam("ottuserid", LoginHelper.encryptStatic("UserID"));
        httpRequest.addParam("actiontype", "1");
        httpRequest.addParam("checkword", "");
        httpRequest.addParam("userToken", LoginHelper.encryptStatic("UserToken"));
        // authinfo is built from the same encrypted UserID value as ottuserid, with the same type
        // "1" that actiontype sends.
        httpRequest.addParam("authinfo", encryptAuthString(LoginHelper.encryptStatic("UserID"), "1"));//加密

        // Host and port come from LoginHelper.decryptStatic, whereas queryBindUser takes its host
        // from ServerConfig.
        httpRequest.send(
                String.format("http://%s:%s/ottuserbind",
                        LoginHelper.decryptStatic("IMP_Host_IP"),
                        LoginHelper.decryptStatic("IMP_Host_Port")),
                "Post",
                new BindResponseCallback(progressDialog, context,
                        mCachedSession, deviceid, currentSession));
    }

    /**
     * Builds the plain text id$$expiry$$type$$nonce and encrypts it through
     * AesEncryptor.encryptToBase64 with a fixed key. Here expiry is the current time plus one
     * hour, in epoch seconds, written as lowercase hex, and nonce is ten characters from
     * AesEncryptor.randomString. For example, id "u1", type "1" and an expiry of 4096 seconds give
     * "u1$$1000$$1$$" followed by the nonce.
     */
    public static String encryptAuthString(String iptvuserid, String type) {
        String src = iptvuserid + "$$";

        Calendar c = Calendar.getInstance();
        // Adding the hour through Calendar rolls the day, month and year over when needed.
        c.add(Calendar.HOUR_OF_DAY, 1);

        src += Long.toHexString(c.getTimeInMillis() / 1000) + "$$";
        src += type + "$$";
        src += AesEncryptor.randomString(10);

        String key = "AES_KEY_16_BYTES";
        // getBytes() uses the platform default charset, so non-ASCII ids are encoded according to
        // the device default.
        byte[] plain = src.getBytes();
        Logger.debug("encryptionAES", "result:" + plain);
        String encriptStr = "";
        try {
            encriptStr = AesEncryptor.encryptToBase64(plain,
                    key.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // An encryption exception or a null result both end as an empty string, so callers always
        // receive a non-null value and never an exception.
        if (encriptStr == null) {
            encriptStr = "";
        }
        Logger.debug("encryptionAES", "encriptStr length: " + encriptStr.length());
        return encriptStr;
    }

    /**
	 * 获取绑定账号列表
	 */
	static void queryBindUser(Context context, UserSession mCachedSession,
			boolean mShowMsg) {
		HttpRequest httpRequest = new HttpRequest();
		httpRequest.addParam("userid", LoginHelper.encryptStatic("UserID"));
		httpRequest.addParam("terminalflag", "2");
		// The EPG host, port and path all come from ServerConfig, and mShowMsg is passed unchanged
		// to BindUserListCallback.
		httpRequest.send(String.format(
				"http://%s:%s/iptvepg/%s/querybinduser.jsp",
				ServerConfig.getHost(), ServerConfig.getPort(),
				ServerConfig.getEpgPath()), "Get",
				new BindUserListCallback(mCachedSession, mShowMsg, context));
	}

}
