/*
 * Reports a finished Facebook request to the handler's shareCallback: onSuccess when the response
 * has no error, otherwise onError with that error's code and message.
 */
package com.talletia.androidsdk.share.handler;

import com.facebook.FacebookRequestError;
import com.facebook.Request;
import com.facebook.Response;

class FacebookAuthCallback implements Request.Callback {
    final FacebookHandler handler;
    FacebookAuthCallback(FacebookHandler handler){
        this.handler = handler;
    }

    @Override
    public void onCompleted(Response response) {
        FacebookRequestError error = response.getError();
        // With no shareCallback set, the result is dropped and nothing is reported.
        if(handler.shareCallback != null){
            if(error == null){
                handler.shareCallback.onSuccess();
            }else{
                handler.shareCallback.onError(error.getErrorCode(), error.getErrorMessage());
            }
        }
    }
}
