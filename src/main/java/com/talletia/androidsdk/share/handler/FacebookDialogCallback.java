/*
 * Facebook dialog callback that only logs the outcome under FacebookHandler's tag, as an error
 * line with the exception text or as a success line; unlike the request callbacks, it never
 * notifies the handler's shareCallback.
 */
package com.talletia.androidsdk.share.handler;

import android.os.Bundle;

import com.facebook.widget.FacebookDialog;
import com.talletia.androidsdk.log.Logger;

class FacebookDialogCallback implements FacebookDialog.Callback {
    final FacebookHandler handler;
    FacebookDialogCallback(FacebookHandler handler){
        this.handler = handler;
    }

    @Override
    public void onError(FacebookDialog.PendingCall call, Exception exception, Bundle data) {
        Logger.log(FacebookHandler.TAG, String.format("Error: %s", exception.toString()));
    }

    @Override
    public void onComplete(FacebookDialog.PendingCall call, Bundle data) {
        Logger.log(FacebookHandler.TAG, "Success!");
    }
}
