/*
 * Sends one authorization query per authorize call and turns the JSON answer into a return code, a
 * play URL and a product list. authorize resets playUrl and products, then sends a GET carrying
 * the session cookie and server URL from LoginManager. handleResponse fills both fields before it
 * calls the stored listener, so getPlayUrl and getProducts should be read inside or after
 * onResult. The fields belong to the instance, so a second authorize clears what the first one
 * left.
 */
package com.talletia.androidsdk.service.auth;

import android.text.TextUtils;

import com.talletia.androidsdk.common.ErrorCodes;
import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.log.Logger;
import com.talletia.androidsdk.login.LoginManager;
import com.talletia.androidsdk.service.bean.Product;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Asks the EPG whether the user may play a content (datasource/doauth.jsp). The answer's
 * returncode is "0" when allowed; then getPlayUrl gives the URL to play. Anything else (not
 * subscribed, locked...) is refused; getProducts gives the products a refusal names.
 */
public class AuthMgr
{
    public interface AuthListener
    {
        void onResult(String returnCode, String errorMsg);
    }

    AuthListener listener;

    private String playUrl = "";

    private ArrayList<Product> products = new ArrayList<Product>();

    public void authorize(String contentCode, String columnCode, String contentType, AuthListener listener)
    {
        this.listener = listener;
        this.playUrl = "";
        // A new list rather than clear(), so a list returned earlier by getProducts keeps its
        // items.
        this.products = new ArrayList<Product>();
        HttpRequest request = new HttpRequest();
        request.addHeader("Cookie", "JSESSIONID=" + LoginManager.getInstance().getSessionId());
        request.addParam("contentcode", contentCode);
        request.addParam("columncode", columnCode);
        request.addParam("contenttype", contentType);
        request.send(LoginManager.getInstance().getServerUrl() + "datasource/doauth.jsp", "GET",
                new AuthRequestCallback(this));
    }

    void handleResponse(String data)
    {
        if (TextUtils.isEmpty(data))
        {
            return;
        }
        try
        {
            JSONObject json = new JSONObject(data);
            // A missing returncode becomes "-1". That is not "0", so the answer counts as refused
            // and playUrl stays "".
            String code = json.optString("returncode", "-1");
            if ("0".equals(code))
            {
                playUrl = json.optString("playurl");
            }
            // Products are read whatever the code is. A missing or non-array products key leaves
            // the list empty. An element that is not an object throws into the catch below, and
            // the items already added stay in the list.
            JSONArray list = json.optJSONArray("products");
            for (int i = 0; list != null && i < list.length(); i++)
            {
                JSONObject p = list.getJSONObject(i);
                products.add(new Product(p.optString("productcode"), p.optString("productname"), p.optString("fee"),
                        p.optString("purchasetype"), p.optString("rentalterm"), p.optString("rentalunit")));
            }
            listener.onResult(code, json.optString("errormsg"));
        }
        catch (JSONException e)
        {
            Logger.error("SDKAuthMgr", "bad auth answer");
            // Malformed JSON still reaches the listener, with a code built by
            // ErrorCodes.computeCode in place of a server code.
            listener.onResult(String.valueOf(ErrorCodes.computeCode(17900000, 1, 202)), "JSONException occur");
        }
    }

    public ArrayList<Product> getProducts()
    {
        return products;
    }

    public String getPlayUrl()
    {
        return playUrl;
    }
}
