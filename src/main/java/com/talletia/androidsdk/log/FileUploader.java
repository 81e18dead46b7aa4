/*
 * Reads a file whole as UTF-8 text and POSTs it to url, with the file's name as the filename
 * parameter. The UploadCallback is then called once with one of three results: the answer's
 * returncode and the raw answer; "-1" when the file cannot be read or the answer is not JSON; or
 * the HTTP failure code and message.
 */
package com.talletia.androidsdk.log;

import com.talletia.androidsdk.common.http.HttpRequest;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * Uploads a log file (a crash log) as the body of a POST; the callback gets the server's return
 * code ("0" when it kept the log) and its answer, or the failure code and message.
 */
public class FileUploader
{
    public interface UploadCallback
    {
        void onCrashFileUploadReturn(String result, String detail);
    }

    public static void upload(File file, String url, final UploadCallback callback)
    {
        String text;
        try
        {
            // The whole file is held in memory as one string, and bytes that are not valid UTF-8
            // are replaced rather than rejected.
            text = new String(Files.readAllBytes(file.toPath()), "UTF-8");
        }
        catch (IOException e)
        {
            // A read failure is reported at once on the calling thread, and no request is sent.
            callback.onCrashFileUploadReturn("-1", "cannot read " + file.getName());
            return;
        }
        HttpRequest request = new HttpRequest();
        request.addHeader("Content-Type", "text/plain; charset=UTF-8");
        request.addParam("filename", file.getName());
        request.setBody(text);
        request.send(url, "POST", new HttpRequest.DataCallback()
        {
            @Override
            public void onDataReturn(String data)
            {
                String code = "-1";
                try
                {
                    // A JSON answer without returncode also gives "-1".
                    code = new JSONObject(data).optString("returncode", "-1");
                }
                catch (JSONException e)
                {
                    Logger.error("FileUploader", "bad upload answer");
                }
                // Parsed and unparsed answers both reach this call, and the detail is the raw
                // answer text in both cases.
                callback.onCrashFileUploadReturn(code, data);
            }

            @Override
            public void onFailReturn(int errorCode, String errorMsg)
            {
                callback.onCrashFileUploadReturn(String.valueOf(errorCode), errorMsg);
            }
        });
    }
}
