/*
 * Declares the native bridge for registration. The jni_ methods are calls from Java into C for
 * logon, forced logon, logout and capabilities, and the java_Fire methods are the entry points
 * that C calls with results.
 */
package com.talletia.sdk.register;

import com.talletia.sdk.base.NativeBase;
import com.talletia.ucs.tvcall.ocx.RCSLogonPara;

/**
 * Capability lists cross this boundary as one String, unlike the List<CapablityEnum> used in
 * IRegister and IRegisterCallback.
 */
public interface IRegisterNative extends NativeBase {
	/**
	 * Java to C
	 */
	
	// 登陆
	boolean jni_bLogon(int nServerType, RCSLogonPara pstRCSLogonPara);

	// 强制登陆
	boolean jni_bForceLogonServer(RCSLogonPara pstRCSLogonPara);

	// 退出
	boolean jni_bLogoutServer();

	// 查询共享能力
	boolean jni_bRCSQueryShareAbility(String sharedcapauri);

	// 设置服务能力
	boolean jni_CliDbSetCapablityList(String capalist);

	/**
	 * C to Java
	 */
	// 登录结果callback
	void java_FireLogonResult(int nSubAction, int nResultCode, int nRetryAfter);

	// 重登录
	void java_FireNotifyReLogin(int ntype);

	// 已经注销
	void java_FireAlreadyLogout(int ntype);

	// 连接丢失
	void java_FireServerLinkLost();

	// 注销成功
	void java_FireLogoutServerSuccess();

	// 共享能力查询回调
	void java_FireIMSRCSQueryShareAbility(int errorcode, String sharedcapauri,
			String sharedcapalist);

	// 注册成功回调到softphone
	void java_FireRegisterSoftPhoneToSS(String uri, int capacity);

}
