/*
 * Posts a JSON body with the user's token, code and a timestamp to the server's serviceapi message
 * query, and sends the login session as a JSESSIONID cookie. A reply with returncode "0" is turned
 * into MessageInfo objects and saved through the shared store, and then a MessageChangedEvent is
 * posted so that screens reload. Any other reply, a failed request or a malformed answer is only
 * logged, and nothing is saved.
 */
package com.talletia.iptvclient.android.service;

import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.log.Logger;
import com.talletia.androidsdk.login.LoginManager;
import com.talletia.androidsdk.mes.bean.MessageInfo;
import com.talletia.iptvclient.android.event.MessageChangedEvent;
import com.talletia.iptvclient.common.uiframe.LoginHelper;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks the EPG server's service API for the user's messages sent after a time, keeps them in the
 * store and tells the screens (MessageChangedEvent).
 */
public class MsgQueryManager
{
    private static final String TAG = "PushMessageService";

    private final MessageStore store;

    public MsgQueryManager(MessageStore store)
    {
        this.store = store;
    }

    public void queryMsgInfoAfterTimestamp(String timestamp)
    {
        JSONObject body = new JSONObject();
        try
        {
            body.put("usertoken", LoginHelper.encryptStatic("UserToken"));
            body.put("usercode", LoginHelper.encryptStatic("UserID"));
            // A null timestamp, which getLastMsgTimestamp returns for an empty store, is sent as
            // an empty string.
            body.put("timestamp", timestamp == null ? "" : timestamp);
        }
        catch (Exception e)
        {
            // A failure here is only logged, and the request still goes out with whatever fields
            // were already put.
            Logger.error(TAG, "message query json: " + e);
        }
        HttpRequest request = new HttpRequest();
        request.addHeader("Cookie", "JSESSIONID=" + LoginManager.getInstance().getSessionId());
        request.addHeader("Content-Type", "application/json; charset=GBK");
        request.setBody(body.toString());
        request.send(LoginManager.getInstance().getServerUrl() + "serviceapi?servicetype=messagequery", "Post", new HttpRequest.DataCallback()
        {
            @Override
            public void onDataReturn(String data)
            {
                try
                {
                    JSONObject json = new JSONObject(data);
                    if (!"0".equals(json.optString("returncode")))
                    {
                        Logger.warn(TAG, "message query returncode " + json.optString("returncode"));
                        return;
                    }
                    JSONArray rows = json.getJSONArray("messages");
                    List<MessageInfo> messages = new ArrayList<MessageInfo>();
                    for (int i = 0; i < rows.length(); i++)
                    {
                        JSONObject row = rows.getJSONObject(i);
                        MessageInfo m = new MessageInfo();
                        // getString throws when msgid is missing, so one row without an id drops
                        // the whole batch through the catch below; the other fields default to "".
                        m.msgId = row.getString("msgid");
                        m.msgType = row.optString("msgtype");
                        m.title = row.optString("title");
                        m.content = row.optString("content");
                        m.contentUrl = row.optString("contenturl");
                        m.sendTime = row.optString("sendtime");
                        messages.add(m);
                    }
                    // Saving comes before the event, so screens that reload on it read the new
                    // rows.
                    store.save(messages);
                    EventBus.getDefault().post(new MessageChangedEvent());
                }
                catch (Exception e)
                {
                    Logger.error(TAG, "bad message answer: " + e);
                }
            }

            @Override
            public void onFailReturn(int errorCode, String message)
            {
                // Network and server failures are only logged; no retry is made here.
                Logger.warn(TAG, "message query failed " + errorCode + " " + message);
            }
        });
    }
}
