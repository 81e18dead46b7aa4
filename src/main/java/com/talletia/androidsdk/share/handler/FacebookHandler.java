package com.talletia.androidsdk.share.handler;

import com.facebook.Request;
import com.facebook.Session;
import com.talletia.androidsdk.log.Logger;
import com.talletia.androidsdk.share.ShareCallback;
import com.talletia.androidsdk.share.Shareable;

/**
 * Shares a status text on Facebook through its SDK: opens the session (asking for the publish
 * permission when it is missing) and posts; the result goes to the ShareCallback.
 */
public class FacebookHandler implements Shareable
{
    static final String TAG = FacebookHandler.class.getSimpleName();

    enum AuthState
    {
        NONE, PENDING_PUBLISH
    }

    static FacebookHandler instance = null;

    ShareCallback shareCallback;

    AuthState authState = AuthState.NONE;

    private String pendingMessage;

    public static FacebookHandler getInstance()
    {
        if (instance == null)
        {
            instance = new FacebookHandler();
        }
        return instance;
    }

    /** The session got its token (or new permissions): posts what was waiting. */
    void onTokenUpdated()
    {
        Session session = Session.getActiveSession();
        if (authState == AuthState.PENDING_PUBLISH && session != null && pendingMessage != null)
        {
            authState = AuthState.NONE;
            Logger.log(TAG, "token updated, posting");
            Request.newStatusUpdateRequest(session, pendingMessage, new FacebookAuthCallback(this)).executeAsync();
            pendingMessage = null;
        }
    }
}
