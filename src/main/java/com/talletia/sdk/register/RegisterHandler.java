/*
 * Handler bound to a given looper that passes messages to its callback and keeps the owning
 * Register.
 */
package com.talletia.sdk.register;

import android.os.Handler;
import android.os.Looper;

final class RegisterHandler extends Handler {
    final Register register;

    RegisterHandler(Register register, Looper looper, Handler.Callback callback) {
        super(looper, callback);
        this.register = register;
    }
}
