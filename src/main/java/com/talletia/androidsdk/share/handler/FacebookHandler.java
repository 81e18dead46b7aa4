package com.talletia.androidsdk.share.handler;

import android.app.Activity;
import android.content.Intent;

import com.facebook.Request;
import com.facebook.Session;
import com.facebook.UiLifecycleHelper;
import com.talletia.androidsdk.log.Logger;
import com.talletia.androidsdk.share.ShareCallback;
import com.talletia.androidsdk.share.Shareable;

import java.util.Arrays;
import java.util.List;

/**
 * Shares a status text on Facebook through its SDK: opens the session (asking for the publish
 * permission when it is missing) and posts; the result goes to the ShareCallback.
 */
public class FacebookHandler implements Shareable
{
    static final String TAG = FacebookHandler.class.getSimpleName();

    private static final List<String> PUBLISH = Arrays.asList("publish_actions");

    enum AuthState
    {
        NONE, PENDING_PUBLISH
    }

    static FacebookHandler instance = null;

    ShareCallback shareCallback;

    AuthState authState = AuthState.NONE;

    private String pendingMessage;

    private UiLifecycleHelper uiHelper;

    public static FacebookHandler getInstance()
    {
        if (instance == null)
        {
            instance = new FacebookHandler();
        }
        return instance;
    }

    /** To be called from the activity's onCreate; keeps the SDK's session in step with it. */
    public void attach(Activity activity)
    {
        uiHelper = new UiLifecycleHelper(activity, new FacebookSessionCallback(this));
        uiHelper.onCreate(null);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if (uiHelper != null)
        {
            uiHelper.onActivityResult(requestCode, resultCode, data, new FacebookDialogCallback(this));
        }
    }

    public void share(Activity activity, String message, ShareCallback callback)
    {
        shareCallback = callback;
        Session session = Session.getActiveSession();
        if (session != null && session.isOpened() && session.getPermissions().containsAll(PUBLISH))
        {
            post(session, message);
            return;
        }
        pendingMessage = message;
        authState = AuthState.PENDING_PUBLISH;
        if (session != null && session.isOpened())
        {
            session.requestNewPublishPermissions(new Session.NewPermissionsRequest(activity, PUBLISH));
        }
        else
        {
            Session.openActiveSession(activity, true, PUBLISH, new FacebookSessionCallback(this));
        }
    }

    private void post(Session session, String message)
    {
        Request.newStatusUpdateRequest(session, message, new FacebookRequestCallback(this)).executeAsync();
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
