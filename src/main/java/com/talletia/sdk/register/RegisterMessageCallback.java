/*
 * Turns native registration messages into listener calls on the handler's looper thread. Each
 * known message code first updates the static login flag and then calls the matching Register
 * notification method. An arg1 of 1 selects the forced-login variants of success and failure, and
 * unknown codes are ignored.
 */
package com.talletia.sdk.register;

import android.os.Handler;
import android.os.Message;

import com.talletia.sdk.util.SdkLogger;

/**处理注册模块的回调消息*/
final class RegisterMessageCallback implements Handler.Callback {
    final Register register;

    RegisterMessageCallback(Register register) {
        this.register = register;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        SdkLogger.debug(register.TAG, "registerCallback handle msg:" + msg.what + " CallbackList size:" + register.registerCallbackList.size());
        switch (msg.what) {
            case IRegister.LOGIN_SUCCESS: {
                int i = msg.arg1;
                Register.loginFlag = IRegister.STATUS_NORMAL;
                // An arg1 of 1 marks the result of a forced login; any other value is treated as a
                // normal login.
                if (1 == i) {
                    register.handleForceLogonSuccess();
                } else {
                    register.handleLoginSuccess();
                }
                break;
            }
            case IRegister.LOGIN_FAIL: {
                int i = msg.arg1;
                Register.loginFlag = IRegister.STATUS_NOTLOGIN;
                if (1 == i) {
                    // Plain failures report reason 2, and wrong-password failures report 14.
                    register.handleForceLogonFailed(2);
                } else {
                    register.handleLoginFailed(2);
                }
                break;
            }
            // Share-ability results leave the login flag unchanged.
            case IRegister.QUERY_SHAREABILITY: {
                register.handleQueryShareability(msg);
                break;
            }
            case IRegister.LOGIN_FAIL_PASSWORDWRONG: {
                int i = msg.arg1;
                Register.loginFlag = IRegister.STATUS_NOTLOGIN;
                if (1 == i) {
                    register.handleForceLogonFailed(14);
                } else {
                    register.handleLoginFailed(14);
                }
                break;
            }

            case IRegister.DEACTIVATED_NOTIFY: {
                // A deactivation notice, a logout and a link logout all set STATUS_NOTLOGIN, a
                // lost server link sets STATUS_LOST, and only LOGIN_SUCCESS sets STATUS_NORMAL.
                Register.loginFlag = IRegister.STATUS_NOTLOGIN;
                register.handleDeactivetedNotify(msg);
                break;
            }

            case IRegister.LOGOUT_SUCCESS: {
                Register.loginFlag = IRegister.STATUS_NOTLOGIN;
                register.handleLogout(msg);
                break;
            }

            case IRegister.LINKLOGOUT: {
                Register.loginFlag = IRegister.STATUS_NOTLOGIN;
                register.handleLinkLogout(msg);
                break;
            }
            case IRegister.LINKSERVERLOST: {
                Register.loginFlag = IRegister.STATUS_LOST;
                register.handleLinkServerLost(msg);
                break;
            }
            default: {
                break;
            }
        }
        // Returning false lets Handler go on to its own handleMessage, which RegisterHandler does
        // not override, so no further handling takes place.
        return false;
    }
}
