/*
 * Bridges the application and the native registration library: login, forced login, logout,
 * capability setting and share-ability queries go to the native interface, and results come back
 * as Android messages that are passed on to every registered listener. The constructor loads the
 * native library and gives it a handler bound to the caller's looper, so RegisterMessageCallback
 * runs on that looper's thread. That callback updates the shared static login flag and then calls
 * one of the handle methods here. Listeners sit in a copy-on-write list, and one lock serialises
 * adding, removing and each notification round. Login calls first turn IMSLoginInfo into
 * RCSLogonPara and reject missing required fields.
 */
package com.talletia.sdk.register;

import android.os.Looper;
import android.os.Message;

import com.talletia.sdk.jni.NativeLoader;
import com.talletia.sdk.configuration.info.IMSLoginInfo;
import com.talletia.sdk.enumclass.CapablityEnum;
import com.talletia.sdk.enumclass.TerminalRegisterTypeEnum;
import com.talletia.sdk.util.CacheUtil;
import com.talletia.sdk.util.SdkLogger;
import com.talletia.sdk.util.StringUtils;
import com.talletia.ucs.tvcall.ocx.RCSLogonPara;
import com.talletia.ucs.tvcall.ocx.register.ShareAbilityCallbackInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 登录接口实现类
 *
 */
public class Register implements IRegister {

    /**
     * 登录状态标志："loginFlag"为0时代表已登录，为1时代表服务器连接丢失，为2时代表登录失败或已注销
     */
    static int loginFlag = STATUS_NORMAL;

    /**
     * RegisterMessageCallback also uses this as its log tag, reading it through its Register
     * reference.
     */
    final String TAG = Register.class.getName();

    /**
     * Guards listener registration and every notification loop. It is reentrant, so a listener
     * that registers or unregisters from inside a callback on the same thread does not block
     * itself.
     */
    private final Lock lock = new ReentrantLock();

    /**
     * Receives all requests. It is set in the constructor and can be replaced through
     * setRegisterNative.
     */
    IRegisterNative registerNative;

    // 回调接口实例
    List<IRegisterCallback> registerCallbackList = new CopyOnWriteArrayList<IRegisterCallback>();

    /**
     * Order matters: the library is loaded before the native interface is fetched, and the handler
     * is built before it is handed over. Messages sent to that handler reach
     * RegisterMessageCallback on the thread of the given looper.
     */
    public Register(Looper looper) {
        NativeLoader.load();
        registerNative = NativeLoader.getRegisterNative();
        RegisterHandler b1 = new RegisterHandler(this, looper, new RegisterMessageCallback(this));
        registerNative.setHandler(b1);
    }
    
	/**上报被迫下线通知*/
	final void handleDeactivetedNotify(Message msg) {
		try {
			// Held for the whole round, so a register or unregister call from another thread waits
			// until every listener has been called.
			lock.lock();
			// Each callback has its own try block, so a RuntimeException from one listener is
			// logged and the rest are still notified.
			for (IRegisterCallback registerCallback : registerCallbackList) {
				try {
					// msg.arg1 is passed to each listener unchanged.
					registerCallback.zte_CBNotifyReLogin(msg.arg1);
				} catch (RuntimeException e) {
					SdkLogger.error(TAG, "registerCallback.zte_CBNotifyReLogin error.", e);
				}
			}
		} finally {
			lock.unlock();
		}
	}
	
    /**上报强制登录失败消息*/
    final void handleForceLogonFailed(int reason) {
        try {
            this.lock.lock();
            // Iterating a CopyOnWriteArrayList walks a snapshot, so listeners added or removed
            // during this loop do not change which ones are called in this round.
            Iterator<IRegisterCallback> iterator = this.registerCallbackList.iterator();
            while (iterator.hasNext()) {
                IRegisterCallback registerCallback = (IRegisterCallback) iterator.next();
                try {
                    // The reason comes from RegisterMessageCallback: 2 for a plain login failure
                    // and 14 for a wrong password.
                    registerCallback.zte_CBCliCbForceLoginFailed(reason);
                } catch (RuntimeException e) {
                    SdkLogger.error(this.TAG, "registerCallback.zte_CliCbForceLoginFailed error.", e);
                }
            }
            return;
        } finally {
            this.lock.unlock();
        }
    }

    /**上报强制登录成功消息*/
    final void handleForceLogonSuccess() {
        try {
            this.lock.lock();
            Iterator<IRegisterCallback> iterator = this.registerCallbackList.iterator();
            while (iterator.hasNext()) {
                IRegisterCallback registerCallback = (IRegisterCallback) iterator.next();
                try {
                    registerCallback.zte_CBCliCbForceLoginOk();
                } catch (RuntimeException e) {
                    SdkLogger.error(this.TAG, "registerCallback.zte_CliCbForceLoginOk error.", e);
                }
            }
            return;
        } finally {
            this.lock.unlock();
        }
    }

    /**上报服务器dmo注册注销消息*/
    final void handleLinkLogout(Message msg) {
        try {
            this.lock.lock();
            Iterator<IRegisterCallback> iterator = this.registerCallbackList.iterator();
            while (iterator.hasNext()) {
                IRegisterCallback registerCallback = (IRegisterCallback) iterator.next();
				try {
					// Uses the same unregister callback as handleLogout, but with false and 8
					// instead of true and 0, so listeners can tell the two paths apart.
					registerCallback.zte_CBUnRegisterSuccess(false, 8, 0);
				} catch (RuntimeException e) {
					SdkLogger.error(TAG, "registerCallback.zte_CliCbSetServLogout error.", e);
				}
            }
            return;
        } finally {
            this.lock.unlock();
        }
    }

    /** 连接服务器失败通知*/
    final void handleLinkServerLost(Message msg) {
        try {
            this.lock.lock();
            Iterator<IRegisterCallback> iterator = this.registerCallbackList.iterator();
            while (iterator.hasNext()) {
                IRegisterCallback registerCallback = (IRegisterCallback) iterator.next();
                try {
                    // Always reports 0; the message contents are not read.
                    registerCallback.zte_CBServerLinkLost(0);
                } catch (RuntimeException e) {
                    SdkLogger.error(this.TAG, "registerCallback.zte_CliCbLinkLost error.", e);
                }
            }
            return;
        } finally {
            this.lock.unlock();
        }
    }

    /**上报注册失败消息*/
    final void handleLoginFailed(int reason) {
        try {
            this.lock.lock();
            Iterator<IRegisterCallback> iterator = this.registerCallbackList.iterator();
            while (iterator.hasNext()) {
                IRegisterCallback registerCallback = (IRegisterCallback) iterator.next();
                try {
                    // Uses the same reason codes as the forced-login failure path.
                    registerCallback.zte_CBCliCbLoginFailed(reason);
                } catch (RuntimeException e) {
                    SdkLogger.error(this.TAG, "registerCallback.zte_CliCbLoginFailed error.", e);
                }
            }
            return;
        } finally {
            this.lock.unlock();
        }
    }

    /**上报注册成功事件*/
    final void handleLoginSuccess() {
        try {
            this.lock.lock();
            Iterator<IRegisterCallback> iterator = this.registerCallbackList.iterator();
            while (iterator.hasNext()) {
                IRegisterCallback registerCallback = (IRegisterCallback) iterator.next();
                try {
                    registerCallback.zte_CBCliCbServLoginOk();
                } catch (RuntimeException e) {
                    SdkLogger.error(this.TAG, "registerCallback.zte_CliCbServLoginOk error.", e);
                }
            }
            return;
        } finally {
            this.lock.unlock();
        }
    }

    /**上报登录注销消息*/
    final void handleLogout(Message msg) {
        try {
            lock.lock();
            for (IRegisterCallback registerCallback : registerCallbackList) {
                try {
                    // Marks the normal logout path; handleLinkLogout sends false and 8 instead.
                    registerCallback.zte_CBUnRegisterSuccess(true, 0, 0);
                } catch (RuntimeException e) {
                    SdkLogger.error(TAG, "registerCallback.zte_CliCbLoginFailed error.", e);
                }
            }
        } finally {
            lock.unlock();
        }
    }

    /**上报RCS查询结果*/
    final void handleQueryShareability(Message msg) {
        try {
            this.lock.lock();
            // msg.obj must be a ShareAbilityCallbackInfo. Any other type throws ClassCastException
            // before any listener is called, and the finally block still releases the lock.
            ShareAbilityCallbackInfo info = (ShareAbilityCallbackInfo) msg.obj;
            int result = info.getResult();
            String accountId = info.getAccontid();
            String capabilityStr = info.getSharedAbility();

            Iterator<IRegisterCallback> iterator = this.registerCallbackList.iterator();
            while (iterator.hasNext()) {
                IRegisterCallback registerCallback = (IRegisterCallback) iterator.next();
                try {
                    SdkLogger.info(this.TAG, "IRegisterCallback.zte_CBRCSQueryShareAbilityResult begin.");
                    // The capability string is parsed again for each listener, so every listener
                    // gets its own list and changes made by one do not reach the next.
                    registerCallback.zte_CBRCSQueryShareAbilityResult(accountId, result, initCapablityEnumList(capabilityStr));
                    SdkLogger.info(this.TAG, "IRegisterCallback.zte_CBRCSQueryShareAbilityResult done.");
                } catch (RuntimeException e) {
                    SdkLogger.error(this.TAG, "registerCallback.zte_CliCbLoginFailed error.", e);
                }
            }
        } finally {
            this.lock.unlock();

        }
    }

    /**把CapabilityStr转化成CapablityEnum枚举对象list*/
    private List<CapablityEnum> initCapablityEnumList(String capabilityStr) {
        // Always returns a new list, which is empty when the input is null, and never returns
        // null.
        List<CapablityEnum> capablityEnumList = new ArrayList<CapablityEnum>();
        
        if (capabilityStr == null) {
            return capablityEnumList;
        }
        // The pipe is escaped because split takes a regular expression. split drops trailing empty
        // pieces, so a string that ends in a separator adds no extra code.
        String[] codes = capabilityStr.split("\\|");
        if ((codes == null) || (codes.length == 0)) {
            return capablityEnumList;
        }

        for (String code : codes) {
            // Pieces are trimmed first, so spaces around separators are ignored. Codes for which
            // initByCode returns null are skipped; for example, three pieces with one unrecognised
            // give a list of two.
            CapablityEnum capablityEnum = CapablityEnum.initByCode(code.trim());
            if (capablityEnum != null) {
                capablityEnumList.add(capablityEnum);
            }
        }
        return capablityEnumList;
    }

    /**把IMSLoginInfo转化成RCSLogonPara*/
    private RCSLogonPara initRCSLogonPara(IMSLoginInfo info) {
        // Each required field is checked in turn, and the first null one throws
        // IllegalArgumentException. The exception leaves the public login methods before anything
        // is sent to native code.
        String userName = info.getUserName();
        if (userName == null) {
            throw new IllegalArgumentException("zte_RegisterLogin userName is null");
        }
        String userAuthId = info.getUserAuthId();

        if (userAuthId == null) {
            throw new IllegalArgumentException("zte_RegisterLogin userAuthId is null");
        }
        String userPwd = info.getUserPwd();

        if (userPwd == null) {
            throw new IllegalArgumentException("zte_RegisterLoginuser AuthPassword is null");
        }
        String pcscfAddress = info.getP_cscf_address();
        if (pcscfAddress == null) {
            throw new IllegalArgumentException("zte_RegisterLogin pcscf is null");
        }

        // A missing register type falls back to TYPE_APP instead of failing. The port from
        // getP_cscf_prot is passed through without a check.
        TerminalRegisterTypeEnum terminalRegisterTypeEnum = info.getRegTypeEnum();
        if (terminalRegisterTypeEnum == null) {
            terminalRegisterTypeEnum = TerminalRegisterTypeEnum.TYPE_APP;
        }
        String imsDomain = info.getImsDomain();

        if (imsDomain == null) {
            throw new IllegalArgumentException("zte_RegisterLogin IMSDomain is null");
        }

        // The cache is written only after every check has passed, so a rejected login leaves the
        // previously cached values in place.
        CacheUtil.put("UserName", info.getUserName());
        CacheUtil.put("UserAuthPassword", info.getUserPwd());

        return new RCSLogonPara(userName, userAuthId, userPwd, pcscfAddress, info.getP_cscf_prot(), imsDomain, terminalRegisterTypeEnum.getCode(),
                "");
    }

    /**注册接口对象*/
    public IRegisterNative getRegisterNative() {
        return registerNative;
    }

    /**注册回调接口应用层通过这个接口进行注册回调*/
    @Override
    public void registerCallback(IRegisterCallback callback) {
        try {
            lock.lock();
            // The contains check and the add run together under the lock, so concurrent calls
            // cannot insert the same listener twice, and each listener is notified once per event.
            if (!registerCallbackList.contains(callback)) {
                registerCallbackList.add(callback);
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * Only later requests go to the new object; setHandler is not called on it here.
     */
    public void setRegisterNative(IRegisterNative register) {
        registerNative = register;
    }

    /**注册回调接口应用层通过这个接口解出注册回调*/
    @Override
    public void unregisterCallback(IRegisterCallback callback) {
        try {
            lock.lock();
            // Removal matches by equals, so an equal but different listener object also removes
            // the stored one.
            if (registerCallbackList.contains(callback)) {
                registerCallbackList.remove(callback);
            }
        } finally {
            lock.unlock();
        }
    }

    /**RCS单独查询接口*/
    @Override
    public boolean zte_RegisterCapQryOne(String msisdn) {
        SdkLogger.debug(TAG, "[registerNative.jni_bRCSQueryShareAbility] msisdn = " + msisdn);
        // Listeners receive the query result through QUERY_SHAREABILITY messages, which
        // handleQueryShareability processes.
        return registerNative.jni_bRCSQueryShareAbility(msisdn);
    }

    /**强制登录接口*/
    @Override
    public void zte_RegisterForceLogin(IMSLoginInfo loginInfo) {
        // Null string fields are only logged as warnings here. Whether they stop the request is
        // decided by initRCSLogonPara below.
        Map<String, String> fieldStatusMap = StringUtils.collectStringFieldStates(loginInfo);
        Iterator<Map.Entry<String, String>> e = fieldStatusMap.entrySet().iterator();

        while (e.hasNext()) {
            Map.Entry<String, String> entry = e.next();
            if (entry.getValue() == null) {
                SdkLogger.warn(TAG, "zte_Reogin.IMSLoginInfo." + entry.getKey() + " is null");
            }
        }
        // RegisterMessageCallback routes LOGIN_SUCCESS and LOGIN_FAIL messages whose arg1 is 1 to
        // the forced-login handlers.
        this.registerNative.jni_bForceLogonServer(initRCSLogonPara(loginInfo));
    }

    /**获取注册状态*/
    @Override
    public boolean zte_RegisterGetLoginStatus() {
        SdkLogger.debug(TAG, "[zte_RegisterGetLoginStatus] loginFlag is:" + loginFlag);
        // True only in the connected state; both STATUS_LOST and STATUS_NOTLOGIN give false. The
        // flag is static, so every Register instance sees the same value.
        return loginFlag == STATUS_NORMAL;
    }

    /**登录接口*/
    @Override
    public void zte_RegisterLogin(IMSLoginInfo loginInfo) {
        Map<String, String> fieldStatusMap = StringUtils.collectStringFieldStates(loginInfo);

        Iterator<Map.Entry<String, String>> e = fieldStatusMap.entrySet().iterator();
        while (e.hasNext()) {
            Map.Entry<String, String> entry = e.next();
            if (entry.getValue() == null) {
                SdkLogger.warn(TAG, "zte_RegisterLogin.IMSLoginInfo." + entry.getKey() + " is null");
            }
        }
        // initRCSLogonPara is evaluated as the argument first, so invalid info throws before the
        // native call is made.
        registerNative.jni_bLogon(7, initRCSLogonPara(loginInfo));
    }

    /**注销接口*/
    @Override
    public void zte_RegisterLogout() {
        this.registerNative.jni_bLogoutServer();
    }

    /**能力集设置接口*/
    @Override
    public boolean zte_RegisterSetCapablity(List<CapablityEnum> capablityEnumList) {
        boolean bool = true;

        // Null or empty input returns false without a native call. Any other input returns true,
        // whatever the native side does.
        if ((capablityEnumList == null) || (capablityEnumList.size() == 0)) {
            SdkLogger.debug(this.TAG, "[zte_SetCapablity] capablityEnumList is null. ");
            bool = false;
        } else {
            // The LinkedHashSet drops duplicates and keeps first-seen order; for example, [A, B,
            // A] becomes A followed by B.
            Set<CapablityEnum> capablitySet = new LinkedHashSet<CapablityEnum>();
            capablitySet.addAll(capablityEnumList);

            StringBuffer buffer = new StringBuffer();
            for (CapablityEnum each : capablitySet) {
                // Every code, including the last, is followed by a separator, so [A, B] yields
                // codeA|codeB| with a trailing pipe.
                buffer.append(each.getCode()).append("|");
            }
            String capablityListStr = buffer.toString();
            SdkLogger.debug(TAG, "[registerNative.jni_CliDbSetCapablityList] CapablityList ==" + capablityListStr);
            this.registerNative.jni_CliDbSetCapablityList(capablityListStr);
        }
        return bool;
    }

}
