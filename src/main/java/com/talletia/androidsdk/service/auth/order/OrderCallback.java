package com.talletia.androidsdk.service.auth.order;

/**
 * The answer to a query of the user's orders: result code, message and the page's body.
 */
public interface OrderCallback {
    void onResult(String resultCode, String resultMessage, String data);
}
