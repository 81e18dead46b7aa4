/*
 * Takes each queued Message and calls the UnifiedAuth handler for its what code (1 to 7), passing
 * the whole Message so that handler can read the payload; any other code is dropped.
 */
package com.talletia.sdk.auth;

import android.os.Handler;
import android.os.Message;

/**
 * Routes the message codes sent by UnifiedAuthNative to the matching UnifiedAuth handler.
 */
final class UnifiedAuthMessageDispatcher implements Handler.Callback {
    final UnifiedAuth auth;

    UnifiedAuthMessageDispatcher(UnifiedAuth unifiedAuth) {
        this.auth = unifiedAuth;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        // These codes match the ones set in the UnifiedAuthNative callbacks. For example, what = 3
        // from the refresh callback reaches handleUnifiedAuthRefreshToken.
        switch (msg.what) {
            case 1:
                this.auth.handleUnifiedAuthStart(msg);
                break;
            case 2:
                this.auth.handleUnifiedAuthApplyToken(msg);
                break;
            case 3:
                this.auth.handleUnifiedAuthRefreshToken(msg);
                break;
            case 4:
                this.auth.handleUnifiedAuthSmsVerification(msg);
                break;
            case 5:
                this.auth.handleUnifiedAuthSmscodeReturn(msg);
                break;
            case 6:
                this.auth.handleUnifiedAuthModifyPassword(msg);
                break;
            case 7:
                this.auth.handleUnifiedAuthResult(msg);
                break;
            default:
                break;
        }
        // Returning false tells Handler the message was not consumed, so the Handler's own
        // handleMessage still runs after this.
        return false;
    }
}
