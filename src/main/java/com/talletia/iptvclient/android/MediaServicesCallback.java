/*
 * Callback for the user media-services reply. It logs the returned code and message and changes no
 * state.
 */
package com.talletia.iptvclient.android;

import com.talletia.androidsdk.log.Logger;
import com.talletia.androidsdk.service.UserMgr;

class MediaServicesCallback implements UserMgr.MediaCallback {
    final UserSession loginManager;
    MediaServicesCallback(UserSession userSession) {
        this.loginManager = userSession;
    }

    @Override
    public void onUserMediaServicesReturn(String code, String message) {
        Logger.debug("LoginImp", " onUserMediaServicesReturn : arg0 = " + code +",arg1 = " + message);
    }
}
