/*
 * Session status listener that feeds Facebook session changes back into state held by the
 * FacebookHandler.
 */
package com.talletia.androidsdk.share.handler;

import com.facebook.FacebookAuthorizationException;
import com.facebook.FacebookOperationCanceledException;
import com.facebook.Session;
import com.facebook.SessionState;

class FacebookSessionCallback implements Session.StatusCallback {
    final FacebookHandler handler;
    FacebookSessionCallback(FacebookHandler handler){
        this.handler = handler;
    }

    @Override
    public void call(Session session, SessionState state, Exception exception){
        // A cancellation or authorization exception resets authState to NONE, but only when it is
        // not already NONE; otherwise the state check below still runs.
        if (handler.authState != FacebookHandler.AuthState.NONE && (exception instanceof FacebookOperationCanceledException ||
                exception instanceof FacebookAuthorizationException)){
            handler.authState = FacebookHandler.AuthState.NONE;
        }else if (state == SessionState.OPENED_TOKEN_UPDATED){
            handler.onTokenUpdated();
        }
    }
}
