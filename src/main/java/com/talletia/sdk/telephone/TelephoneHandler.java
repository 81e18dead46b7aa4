/*
 * A Handler bound to the given Looper whose Callback sees each message first; it only adds a
 * Telephone reference.
 */
package com.talletia.sdk.telephone;

import android.os.Handler;
import android.os.Looper;

final class TelephoneHandler extends Handler {

    final Telephone telephone;

    TelephoneHandler(Telephone telephone, Looper looper, Callback callback) {
        super(looper, callback);
        this.telephone = telephone;
    }

}
