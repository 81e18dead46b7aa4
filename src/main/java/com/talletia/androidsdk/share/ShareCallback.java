package com.talletia.androidsdk.share;

/**
 * Share callback
 */
public interface ShareCallback {

    /**
     * Once share success, it should be called.
     */
    public void onSuccess();

    /**
     * If happen error, should callback it.
     * @param code error code
     * @param msg error message
     */
    public void onError(int code, String msg);

}
