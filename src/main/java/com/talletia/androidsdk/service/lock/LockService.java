/*
 * Reads the user's lock list and adds or removes a content lock. Each is a GET with the session
 * cookie and server URL taken from LoginManager at call time. getUserLockList parses only
 * returncode and errormsg and hands the raw body on. The two request overloads, told apart by
 * callback type, share change, which sends the params and reduces the answer to a code and
 * message. Transport failures reach the callbacks as the HttpRequest error code turned into a
 * string.
 */
package com.talletia.androidsdk.service.lock;

import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.login.LoginManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The user's parental locks on the EPG (datasource/getuserlocklist.jsp): the listener gets
 * "0" (or the failure code), the message and the raw list.
 */
public class LockService
{
    public interface LockListListener
    {
        void onUserLockListReturn(String returnCode, String errorMsg, String data);
    }

    public interface LockMarkCallback
    {
        void onResult(String returnCode, String errorMsg, String data);
    }

    public interface AddLockCallback
    {
        void onResult(String returnCode, String errorMsg);
    }

    public interface DelLockCallback
    {
        void onResult(String returnCode, String errorMsg);
    }

    public void getUserLockList(final LockListListener listener)
    {
        HttpRequest request = new HttpRequest();
        request.addHeader("Cookie", "JSESSIONID=" + LoginManager.getInstance().getSessionId());
        request.send(LoginManager.getInstance().getServerUrl() + "datasource/getuserlocklist.jsp", "GET",
                new HttpRequest.DataCallback()
                {
                    @Override
                    public void onDataReturn(String data)
                    {
                        String msg = "";
                        String code = "0";
                        try
                        {
                            JSONObject json = new JSONObject(data);
                            // With no returncode key the list counts as success, and the body is
                            // passed on.
                            code = json.optString("returncode", "0");
                            msg = json.optString("errormsg");
                        }
                        catch (JSONException e)
                        {
                            // An unparseable answer reports "-1" but still passes the raw body,
                            // whereas a parsed non-zero code passes null.
                            listener.onUserLockListReturn("-1", "bad lock list answer", data);
                            return;
                        }
                        // The body reaches the listener only when the code is "0". For example,
                        // returncode "1" yields ("1", errormsg, null).
                        listener.onUserLockListReturn(code, msg, "0".equals(code) ? data : null);
                    }

                    @Override
                    public void onFailReturn(int errorCode, String errorMsg)
                    {
                        listener.onUserLockListReturn(String.valueOf(errorCode), errorMsg, null);
                    }
                });
    }
    /** Locks a content (params: limittype, contentcode, isshared, blocktitleenable). */
    public void request(java.util.Map<String, String> params, final AddLockCallback callback)
    {
        // Adapts AddLockCallback to DelLockCallback because change accepts only that type; the
        // answer passes through unchanged.
        change("datasource/doaddlock.jsp", params, new DelLockCallback()
        {
            @Override
            public void onResult(String returnCode, String errorMsg)
            {
                callback.onResult(returnCode, errorMsg);
            }
        });
    }

    /** Unlocks a content (the same params as a lock). */
    public void request(java.util.Map<String, String> params, DelLockCallback callback)
    {
        // The page depends only on the callback's static type: a DelLockCallback unlocks and an
        // AddLockCallback locks. Both interfaces have the same single method, so a lambda is
        // ambiguous here and the caller must pass a typed instance.
        change("datasource/dodellock.jsp", params, callback);
    }

    private void change(String page, java.util.Map<String, String> params, final DelLockCallback callback)
    {
        HttpRequest request = new HttpRequest();
        request.addHeader("Cookie", "JSESSIONID=" + LoginManager.getInstance().getSessionId());
        // Every entry becomes a query parameter as given. Nothing is added or checked, so the
        // caller supplies the keys the page expects.
        for (java.util.Map.Entry<String, String> param : params.entrySet())
        {
            request.addParam(param.getKey(), param.getValue());
        }
        request.send(LoginManager.getInstance().getServerUrl() + page, "GET", new HttpRequest.DataCallback()
        {
            @Override
            public void onDataReturn(String data)
            {
                try
                {
                    JSONObject json = new JSONObject(data);
                    // A missing returncode becomes "-1", so an answer without one is reported as
                    // failed.
                    callback.onResult(json.optString("returncode", "-1"), json.optString("errormsg"));
                }
                catch (JSONException e)
                {
                    callback.onResult("-1", "bad lock answer");
                }
            }

            @Override
            public void onFailReturn(int errorCode, String errorMsg)
            {
                callback.onResult(String.valueOf(errorCode), errorMsg);
            }
        });
    }
}
