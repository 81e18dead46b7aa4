/*
 * Performs one multipart upload on a background thread and reports the outcome through
 * FaceUploader.UploadCallback. It writes the prebuilt form header, then the raw image, then the
 * closing boundary. It reads the whole reply as text and decides success from the reply's
 * returncode field. The callbacks run on this worker thread, not on the thread that called
 * uploadFace.
 */
package com.talletia.iptvclient.android.account;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

import com.talletia.androidsdk.log.Logger;

class UploadTask implements Runnable {

    final FaceUploader owner;
    final URL url;
    final StringBuffer requestBody;
    final byte[] imageData;
    final FaceUploader.UploadCallback callback;

    UploadTask(final FaceUploader faceUploader, final URL url, final StringBuffer strBuf, final byte[] imageData, final FaceUploader.UploadCallback uploadCallback) {
        owner = faceUploader;
        this.url = url;
        requestBody = strBuf;
        this.imageData = imageData;
        callback = uploadCallback;
    }

    @Override
    public void run() {
        HttpURLConnection con = null;
        OutputStream os = null;
        BufferedReader reader = null;
        try {
            con = (HttpURLConnection) url.openConnection();
            // 允许向connection输入/从connection输出
            con.setDoInput(true);//采用POST方法发送
            con.setDoOutput(true);
            con.setUseCaches(false);
            // Both timeouts are 15 seconds; exceeding either raises an IOException that ends in
            // the error callback.
            con.setReadTimeout(15000);
            con.setConnectTimeout(15000);
            con.setRequestMethod("POST");
            con.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + FaceUploader.boundary + "; charset=UTF-8");
            os = con.getOutputStream();
            // The order must match FaceUploader's layout: form parts, then file bytes, then the
            // terminator that closes the file part and the whole body.
            os.write(requestBody.toString().getBytes("UTF-8"));
            os.write(imageData);
            os.write(("\r\n--" + FaceUploader.boundary + "--\r\n").getBytes("UTF-8"));
            reader = new BufferedReader(new InputStreamReader(con.getInputStream(), "UTF-8"));
            StringBuffer strBuf = new StringBuffer();
            String line;
            // readLine drops line breaks, so a multi-line reply is joined into one string before
            // parsing.
            while ((line = reader.readLine()) != null) {
                strBuf.append(line);
            }
            String result = strBuf.toString();
            try {
                JSONObject json = new JSONObject(result);
                String returncode = json.getString("returncode");
                // Returncodes "0" and "3" both count as success; for either, onSuccess receives
                // the full reply text.
                if ("0".equals(returncode) || "3".equals(returncode)) {
                    callback.onSuccess(result);
                } else {
                    // Any other returncode is passed to onError as a number, together with the
                    // full reply.
                    callback.onError(Integer.parseInt(returncode), result);
                }
            } catch (JSONException e) {
                // A reply that is not JSON or lacks returncode gives onError(500,
                // "JSONException").
                callback.onError(FaceUploader.errorCode, FaceUploader.jsonErrorTag);
                Logger.error("FaceUtil", e.getMessage());
                e.printStackTrace();
            }
        } catch (IOException e) {
            // Connection, write and timeout failures, and HTTP error statuses thrown by
            // getInputStream, all end here as onError(500, "IOException").
            callback.onError(FaceUploader.errorCode, FaceUploader.ioErrorTag);
            Logger.error("FaceUtil", e.getMessage());
            e.printStackTrace();
        } finally {
            // Streams are flushed and closed on both paths, each step in its own try so one
            // failure does not skip the rest.
            if (null != os) {
                try {
                    os.flush();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (null != os) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (null != reader) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // 断开连接
        if (null != con) {
            // Runs after the finally block, releasing the connection once its streams are closed.
            con.disconnect();
        }
    }
}
