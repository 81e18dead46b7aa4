package com.talletia.sdk.auth;

import com.talletia.sdk.auth.info.UnifiedAuthApplyTokenReq;
import com.talletia.sdk.auth.info.UnifiedAuthApplyTokenRsp;
import com.talletia.sdk.auth.info.UnifiedAuthModifyPasswordReq;
import com.talletia.sdk.auth.info.UnifiedAuthModifyPasswordRsp;
import com.talletia.sdk.auth.info.UnifiedAuthRefreshTokenReq;
import com.talletia.sdk.auth.info.UnifiedAuthRefreshTokenRsp;
import com.talletia.sdk.auth.info.UnifiedAuthResultReq;
import com.talletia.sdk.auth.info.UnifiedAuthResultRsp;
import com.talletia.sdk.auth.info.UnifiedAuthSmsVerificationReq;
import com.talletia.sdk.auth.info.UnifiedAuthSmsVerificationRsp;
import com.talletia.sdk.auth.info.UnifiedAuthSmscodeReturnReq;
import com.talletia.sdk.auth.info.UnifiedAuthSmscodeReturnRsp;
import com.talletia.sdk.auth.info.UnifiedAuthStartReq;
import com.talletia.sdk.auth.info.UnifiedAuthStartRsp;
import com.talletia.sdk.base.NativeBase;

/**
 * 开放平台和能力认证相关jni接口。<br>
 * 
 * <p>
 * 1、IUnifiedAuthNative.jni_UnifiedAuthApplyToken 请求短信验证码<br>
 * 2、IUnifiedAuthNative.jni_UnifiedAuthModifyPassword 修改密码<br>
 * 3、IUnifiedAuthNative.jni_UnifiedAuthRefreshToken 刷新令牌<br>
 * 4、IUnifiedAuthNative.jni_UnifiedAuthResult 认证<br>
 * 5、IUnifiedAuthNative.jni_UnifiedAuthSmscodeReturn 影子账号短信验证码<br>
 * 6、IUnifiedAuthNative.jni_UnifiedAuthSmsVerification 影子账号短信上报<br>
 * 7、IUnifiedAuthNative.jni_UnifiedAuthStart 开机接口<br>
 * 8、IUnifiedAuthNative.jni_UnifiedAuthSetHttpType 设置HTTP请求类型<br>
 * 9、IUnifiedAuthNative.jni_UnifiedAuthSetServerIp 设置认证平台IP地址/域名<br>
 * 10、IUnifiedAuthNative.jni_UnifiedAuthSetServerPort 设置认证平台端口号<br>
 */
public interface IUnifiedAuthNative extends NativeBase {

	/**
	 * 请求短信验证码。<br>
	 * 异步接口，响应结果由“IUnifiedAuthCallback.zte_CBUnifiedAuthApplyToken”通知。<br>
	 * 
	 * @param szSessionId
	 *            会话ID
	 * @param req
	 *            短信验证码提交信息，参见“UnifiedAuthApplyTokenReq”
	 * @return true:接口调用成功<br>
	 *         false:接口调用失败<br>
	 */
	boolean jni_UnifiedAuthApplyToken(String szSessionId,
			UnifiedAuthApplyTokenReq req);

	/**
	 * 修改密码。<br>
	 * 异步接口，响应结果由“IUnifiedAuthCallback.zte_CBUnifiedAuthModifyPassword”通知。<br>
	 * 
	 * @param szSessionId
	 *            会话ID
	 * @param req
	 *            密码信息，参见“UnifiedAuthModifyPasswordReq”
	 * @return true:接口调用成功<br>
	 *         false:接口调用失败<br>
	 */
	boolean jni_UnifiedAuthModifyPassword(String szSessionId,
			UnifiedAuthModifyPasswordReq req);

	/**
	 * 刷新令牌。<br>
	 * 异步接口，响应结果由“IUnifiedAuthCallback.zte_CBUnifiedAuthRefreshToken”通知。<br>
	 * 
	 * @param szSessionId
	 *            会话ID
	 * @param req
	 *            刷新Token信息，参见“UnifiedAuthRefreshTokenReq”
	 * @return true:接口调用成功<br>
	 *         false:接口调用失败<br>
	 */
	boolean jni_UnifiedAuthRefreshToken(String szSessionId,
			UnifiedAuthRefreshTokenReq req);

	/**
	 * 提交认证请求。<br>
	 * 异步接口，响应结果由“IUnifiedAuthCallback.zte_CBUnifiedAuthResult”通知。<br>
	 * 
	 * @param szSessionId
	 *            会话ID
	 * @param req
	 *            认证请求信息，参见“UnifiedAuthResultReq”
	 * @return true:接口调用成功<br>
	 *         false:接口调用失败<br>
	 */
	boolean jni_UnifiedAuthResult(String szSessionId, UnifiedAuthResultReq req);

	/**
	 * 影子账号短信验证码。<br>
	 * 异步接口，响应结果由“IUnifiedAuthCallback.zte_CBUnifiedAuthSmscodeReturn”通知。<br>
	 * 
	 * @param szSessionId
	 *            会话ID
	 * @param req
	 *            影子账号验证码信息，参见“UnifiedAuthSmscodeReturnReq”
	 * @return true:接口调用成功<br>
	 *         false:接口调用失败<br>
	 */
	boolean jni_UnifiedAuthSmscodeReturn(String szSessionId,
			UnifiedAuthSmscodeReturnReq req);

	/**
	 * 影子账号短信上报。<br>
	 * 异步接口，响应结果由“IUnifiedAuthCallback.zte_CBUnifiedAuthSmsVerification”通知。<br>
	 * 
	 * @param szSessionId
	 *            会话ID
	 * @param req
	 *            影子账号短信信息，参见“UnifiedAuthSmsVerificationReq”
	 * @return true:接口调用成功<br>
	 *         false:接口调用失败<br>
	 */
	boolean jni_UnifiedAuthSmsVerification(String szSessionId,
			UnifiedAuthSmsVerificationReq req);

	/**
	 * 开机接口。<br>
	 * 异步接口，响应结果由“IUnifiedAuthCallback.zte_CBUnifiedAuthStart”通知。<br>
	 * 
	 * @param szSessionId
	 *            会话ID
	 * @param req
	 *            开机接口信息，参见“UnifiedAuthStartReq”
	 * @return true:接口调用成功<br>
	 *         false:接口调用失败<br>
	 */
	boolean jni_UnifiedAuthStart(String szSessionId, UnifiedAuthStartReq req);

	/**
	 * 设置HTTP请求类型。
	 * 
	 * @param httpType
	 *            HTTP请求类型
	 * @return true:设置成功<br>
	 *         false:设置失败<br>
	 */
	boolean jni_UnifiedAuthSetHttpType(long httpType);

	/**
	 * 设置认证平台IP地址。<br>
	 * 
	 * @param szServerIp
	 *            IP地址
	 * @return true:设置成功<br>
	 *         false:设置失败<br>
	 */
	boolean jni_UnifiedAuthSetServerIp(String szServerIp);

	/**
	 * 设置认证平台端口号。<br>
	 * 
	 * @param nPort
	 *            端口号
	 * @return true:设置成功<br>
	 *         false:设置失败<br>
	 */
	boolean jni_UnifiedAuthSetServerPort(long nPort);
	
	/**
	 * Response entry points, one per jni_ request. UnifiedAuth's handleUnifiedAuth* methods cast
	 * Message.obj straight to the matching Rsp type with no check, so a message carrying any other
	 * type throws ClassCastException before any callback runs. This one pairs with
	 * jni_UnifiedAuthApplyToken and handleUnifiedAuthApplyToken.
	 */
	void java_CBUnifiedAuthApplyToken(UnifiedAuthApplyTokenRsp rsp);
	
	/**
	 * Pairs with jni_UnifiedAuthModifyPassword; handleUnifiedAuthModifyPassword expects this Rsp
	 * type.
	 */
	void java_CBUnifiedAuthModifyPassword(UnifiedAuthModifyPasswordRsp rsp);

	/**
	 * Pairs with jni_UnifiedAuthRefreshToken; handleUnifiedAuthRefreshToken expects this Rsp type.
	 */
	void java_CBUnifiedAuthRefreshToken(UnifiedAuthRefreshTokenRsp rsp);
	
	/**
	 * Pairs with jni_UnifiedAuthResult, whose request also carries the session ID that
	 * UnifiedAuth.zte_UnifiedAuthResult writes into it.
	 */
	void java_CBUnifiedAuthResult(UnifiedAuthResultRsp rsp);
	
	/**
	 * Pairs with jni_UnifiedAuthSmsVerification; handleUnifiedAuthSmsVerification expects this Rsp
	 * type.
	 */
	void java_CBUnifiedAuthSmsVerification(UnifiedAuthSmsVerificationRsp rsp);
	
	/**
	 * Pairs with jni_UnifiedAuthSmscodeReturn; handleUnifiedAuthSmscodeReturn expects this Rsp
	 * type.
	 */
	void java_CBUnifiedAuthSmscodeReturn(UnifiedAuthSmscodeReturnRsp rsp);
	
	/**
	 * Pairs with jni_UnifiedAuthStart; handleUnifiedAuthStart expects this Rsp type.
	 */
	void java_CBUnifiedAuthStart(UnifiedAuthStartRsp rsp);
}
