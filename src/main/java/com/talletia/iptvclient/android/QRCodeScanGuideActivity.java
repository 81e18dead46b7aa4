package com.talletia.iptvclient.android;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.account.ActivityRegistry;

import org.json.JSONObject;

/**
 * Explains the QR scan and starts it. The scanned code of a set-top box carries its ids as
 * "stbid=...&amp;deviceid=..." (or a JSON object with those keys). The ids go back to the caller,
 * which asks before it binds or pairs.
 */
public class QRCodeScanGuideActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qr_scan_guide);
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
        result.putExtra("returncode", "0");
        setResult(RESULT_OK, result);
        finish();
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
}
