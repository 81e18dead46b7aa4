package com.talletia.iptvclient.android;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.account.AccountBindHelper;
import com.talletia.iptvclient.android.account.ActivityRegistry;
import com.talletia.iptvclient.common.uiframe.LoginHelper;

import org.json.JSONObject;

/**
 * Explains the QR scan and starts it. The scanned code of a set-top box carries its ids as
 * "stbid=...&amp;deviceid=..." (or a JSON object with those keys). For the purpose "bindstb" the
 * ids go back to the caller; for "bindaccount" the box's IPTV account is bound to this user on the
 * user server (ottuserbind) and the caller gets its returncode and errormsg.
 */
public class QRCodeScanGuideActivity extends Activity {

    private static final String TAG = "QRCodeScanGuideActivity";
    String purpose;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qr_scan_guide);
        purpose = getIntent().getStringExtra("purpose");
        ((TextView) findViewById(R.id.title_txt)).setText(R.string.scan_qrcode);
        findViewById(R.id.btn_back).setOnClickListener(new QRScanGuideCloseListener(this));
        findViewById(R.id.btn_scan).setOnClickListener(new QRScanGuideScanListener(this));
        ActivityRegistry.add(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != 1 || resultCode != RESULT_OK || data == null) {
            return;
        }
        String text = data.getStringExtra("result");
        Intent result = new Intent();
        result.putExtra("result", text);
        String stbId = valueOf(text, "stbid");
        String deviceId = valueOf(text, "deviceid");
        if (TextUtils.isEmpty(stbId)) {
            result.putExtra("returncode", "-1");
            result.putExtra("errormsg", getString(R.string.get_iptv_userID_failed));
            setResult(RESULT_OK, result);
            finish();
            return;
        }
        result.putExtra("stbid", stbId);
        result.putExtra("deviceid", deviceId);
        if ("bindaccount".equals(purpose)) {
            bind(stbId, result);
        } else {
            result.putExtra("returncode", "0");
            setResult(RESULT_OK, result);
            finish();
        }
    }

    /** A value of the scanned text: a query-string field or a JSON field. */
    static String valueOf(String text, String key) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        String trimmed = text.trim();
        if (trimmed.startsWith("{")) {
            try {
                return new JSONObject(trimmed).optString(key, null);
            } catch (Exception e) {
                return null;
            }
        }
        String query = trimmed.contains("?") ? trimmed.substring(trimmed.indexOf('?') + 1) : trimmed;
        return Uri.parse("scan://code?" + query).getQueryParameter(key);
    }

    private void bind(String stbId, final Intent result) {
        HttpRequest request = new HttpRequest();
        request.setCharset("gbk");
        request.addParam("iptvuserid", stbId);
        request.addParam("ottuserid", LoginHelper.encryptStatic("UserID"));
        request.addParam("actiontype", "1");
        request.addParam("checkword", "");
        request.addParam("userToken", LoginHelper.encryptStatic("UserToken"));
        request.addParam("authinfo", AccountBindHelper.encryptAuthString(LoginHelper.encryptStatic("UserID"), "1"));
        request.send(String.format("http://%s:%s/ottuserbind", LoginHelper.decryptStatic("IMP_Host_IP"),
                LoginHelper.decryptStatic("IMP_Host_Port")), "Post", new HttpRequest.DataCallback() {
            @Override
            public void onDataReturn(String data) {
                String code = "-1";
                String message = "";
                try {
                    JSONObject json = new JSONObject(data);
                    code = json.optString("returncode", "-1");
                    message = json.optString("errormsg");
                } catch (Exception e) {
                    Logger.error(TAG, "bind answer: " + e.getMessage());
                }
                result.putExtra("returncode", code);
                result.putExtra("errormsg", message);
                setResult(RESULT_OK, result);
                finish();
            }

            @Override
            public void onFailReturn(int errorCode, String errorMsg) {
                result.putExtra("returncode", String.valueOf(errorCode));
                result.putExtra("errormsg", errorMsg);
                setResult(RESULT_OK, result);
                finish();
            }
        });
    }
}
