/*
 * Wraps a native notification. The type ordinal becomes a NotificationType at construction, while
 * the raw error code becomes a CustodianError on each getCustodianError call.
 */
package com.obmelia.drm.agent.downloadable.custodian.android.internal.nativeclasses;

import com.obmelia.drm.agent.downloadable.custodian.android.CustodianError;
import com.obmelia.drm.agent.downloadable.custodian.android.internal.util.ByteUtils;

/**
 * A notification from the native layer: what finished and its error code.
 */
public class NativeNotification {
    public enum NotificationType {
        RIGHTS_ACQUISITION, MEDIA_DECRYPTION
    }

    private final NotificationType type;
    private final int errorCode;

    public NativeNotification(int type, int errorCode) {
        // An ordinal other than 0 or 1 throws here, while the notification is being built.
        this.type = NotificationType.values()[type];
        this.errorCode = errorCode;
    }

    public NotificationType getNotificationType() {
        return type;
    }

    public CustodianError getCustodianError() {
        return ByteUtils.getErrorByCode(errorCode);
    }
}
