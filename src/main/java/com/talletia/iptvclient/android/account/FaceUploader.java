/*
 * Builds the multipart form header for a face picture upload and hands it to an UploadTask running
 * on a new thread. getInstance refreshes the shared server URL before returning the single
 * instance. UploadTask reuses the boundary and error constants declared here. It reports the
 * outcome through UploadCallback, whose onError takes a numeric code plus either the server reply
 * or a short tag.
 */
package com.talletia.iptvclient.android.account;

import android.text.TextUtils;

import java.net.URL;

import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.common.uiframe.LoginHelper;

/**
 * 人脸图片上传
 */
public class FaceUploader {
    private static String serverUrl;
    private static FaceUploader instance = new FaceUploader();
    private boolean loaded = false;
    /**
     * UploadTask uses this in the Content-Type header and in the closing delimiter, so the image
     * bytes must not contain it.
     */
    static String boundary = "WxEOuztqfxXuGWtxMxO5MvRaEOPfQPV965h";
    static int errorCode = 500;
    static String jsonErrorTag = "JSONException";
    static String ioErrorTag = "IOException";
    private static String exceptionTag = "Exception";

    public static FaceUploader getInstance() {
        // Reassigned on every call, so a changed decrypted value takes effect at the next
        // getInstance.
        serverUrl = LoginHelper.decryptStatic("appServerUrl");
        return instance;
    }

    private FaceUploader() {

    }

    public void uploadFace(String userCode, byte[] data, String filename,
                           String serialno, UploadCallback uploadCallback) {
        try {
            String actionUrl = serverUrl + "/iptvappsvr/face/userfeatureoperate.jsp";
            // Keeps only the part after the last slash: "/sdcard/a/face.jpg" gives "face.jpg", and
            // a name without a slash stays whole because lastIndexOf returns -1.
            int start = filename.lastIndexOf("/") + 1;
            String filetitle = filename.substring(start);
            // 服务器的域名
            URL url = new URL(actionUrl);
            StringBuffer strBuf = new StringBuffer();
            strBuf.append("--" + boundary).append("\r\n");
            strBuf.append("Content-Disposition: form-data; " + "name=\"usercode\"");
            strBuf.append("\r\n\r\n").append(userCode).append("\r\n");

            // The recseqid part is sent only when serialno is non-empty.
            if (!TextUtils.isEmpty(serialno)) {
                strBuf.append("--" + boundary).append("\r\n");
                strBuf.append("Content-Disposition: form-data; " + "name=\"recseqid\"");
                strBuf.append("\r\n\r\n").append(serialno).append("\r\n");
            }

            strBuf.append("--" + boundary).append("\r\n");
            strBuf.append("Content-Disposition: form-data; " + "name=\"optype\"");
            strBuf.append("\r\n\r\n").append(3).append("\r\n");

            strBuf.append("--" + boundary).append("\r\n");
            strBuf.append("Content-Disposition: form-data; " + "name=\"picture\"; filename=\"");
            strBuf.append(filetitle).append("\"\r\n");
            strBuf.append("Content-Type: application/octet-stream");
            // The body stops after the file part's blank line; UploadTask appends the image bytes
            // and the closing boundary.
            strBuf.append("\r\n\r\n");

            new Thread(new UploadTask(this, url, strBuf, data, uploadCallback))
                    .start();

        } catch (Exception e) {
            // Failures here, such as a malformed URL or a null filename, call onError(500,
            // "Exception") on the caller's thread, and no upload thread starts.
            uploadCallback.onError(errorCode, exceptionTag);
            Logger.error("FaceUtil", e.getMessage());
            e.printStackTrace();
        }
    }

    public interface UploadCallback {
        void onSuccess(String result);

        void onError(int code, String result);
    }

}
