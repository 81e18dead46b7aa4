/*
 * Sends one order change per subscribe call as a GET to dosubscribe.jsp. The callback gets the
 * server's code and message with a SubscribeInfo for the requested product. The trade number is
 * read from the answer body when there is one, but the product code comes from the request, not
 * from the answer.
 */
package com.talletia.androidsdk.service.auth;

import com.talletia.androidsdk.service.EpgRequest;
import com.talletia.androidsdk.service.bean.SubscribeInfo;
import com.talletia.androidsdk.service.bean.SubscribeReq;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Orders or cancels a product on the EPG (datasource/dosubscribe.jsp, keys purchasetype,
 * productcode, action). The server decides; its returncode and trade number reach the callback.
 */
public class SubscribeService
{
    public interface SubscribeCallback
    {
        void onResult(String returnCode, String errorMsg, SubscribeInfo info);
    }

    public void subscribe(final SubscribeReq req, final SubscribeCallback callback)
    {
        Map<String, String> params = new HashMap<String, String>();
        // The server key purchasetype takes the request's content type.
        params.put("purchasetype", req.getContentType());
        params.put("productcode", req.getProductCode());
        params.put("action", req.getAction());
        EpgRequest.get(EpgRequest.serverUrl("datasource/dosubscribe.jsp"), params, new EpgRequest.Answer()
        {
            @Override
            public void onAnswer(String code, String msg, String body)
            {
                // tradeNo stays "" when the body is null or not a JSON object, so the callback
                // always gets a SubscribeInfo, whatever the returned code.
                String tradeNo = "";
                if (body != null)
                {
                    try
                    {
                        tradeNo = new JSONObject(body).optString("tradeno");
                    }
                    catch (JSONException e)
                    {
                        tradeNo = "";
                    }
                }
                callback.onResult(code, msg, new SubscribeInfo(req.getProductCode(), tradeNo));
            }
        });
    }
}
