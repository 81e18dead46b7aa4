package com.talletia.sdk.auth;

import com.talletia.sdk.auth.info.UnifiedAuthApplyTokenReq;
import com.talletia.sdk.auth.info.UnifiedAuthModifyPasswordReq;
import com.talletia.sdk.auth.info.UnifiedAuthRefreshTokenReq;
import com.talletia.sdk.auth.info.UnifiedAuthResultReq;
import com.talletia.sdk.auth.info.UnifiedAuthSmsVerificationReq;
import com.talletia.sdk.auth.info.UnifiedAuthSmscodeReturnReq;
import com.talletia.sdk.auth.info.UnifiedAuthStartReq;

/**
 * 开放平台和能力认证相关功能集合。<br>
 * <p>
 * 1、IUnifiedAuth.zte_UnifiedAuthApplyToken(UnifiedAuthApplyTokenReq req) 请求短信验证码<br>
 * 2、IUnifiedAuth.zte_UnifiedAuthModifyPassword(UnifiedAuthModifyPasswordReq
 * req) 修改密码<br>
 * 3、IUnifiedAuth.zte_UnifiedAuthRefreshToken(UnifiedAuthRefreshTokenReq req)
 * 刷新令牌<br>
 * 4、IUnifiedAuth.zte_UnifiedAuthResult(UnifiedAuthResultReq req) 认证<br>
 * 5、IUnifiedAuth.zte_UnifiedAuthSmscodeReturn(UnifiedAuthSmscodeReturnReq
 * req) 影子账号短信验证码<br>
 * 6、IUnifiedAuth.zte_UnifiedAuthSmsVerification(UnifiedAuthSmsVerificationReq
 * req) 影子账号短信上报<br>
 * 7、IUnifiedAuth.zte_UnifiedAuthStart(UnifiedAuthStartReq req) 开机接口<br>
 * 8、IUnifiedAuth.zte_UnifiedAuthSetHttpType(long httpType) 设置HTTP请求类型<br>
 * 9、IUnifiedAuth.zte_UnifiedAuthSetServerIp(String serverIp) 设置认证平台IP地址/域名<br>
 * 10、IUnifiedAuth.zte_UnifiedAuthSetServerPort(long port)
 * 设置认证平台端口号<br>
 * 11、IUnifiedAuth.registerCallback(IUnifiedAuthCallback callback) 注册开放平台接口回调<br>
 * 12、IUnifiedAuth.unregisterCallback(IUnifiedAuthCallback callback) 注销开放平台接口回调<br>
 */
public interface IUnifiedAuth {

	/**
	 * 开放平台接口回调注册。将回调实例添加到监听队列中，已注册的实例不会重复添加。<br>
	 * 
	 * @param mAuthCallback
	 *            开放平台接口的回调接口实例。
	 */
	public void registerCallback(IUnifiedAuthCallback mAuthCallback);

	/**
	 * 开放平台接口回调注销。将回调实例从监听队列中删除。<br>
	 * 
	 * @param mAuthCallback
	 *            开放平台接口回调接口实例。
	 */
	public void unregisterCallback(IUnifiedAuthCallback mAuthCallback);

	/**
	 * 设置认证平台IP地址。<br>
	 * 
	 * @param szServerIp
	 *            IP地址
	 * @return true:设置成功<br>
	 *         false:设置失败<br>
	 */
	public boolean zte_UnifiedAuthSetServerIp(String szServerIp);

	/**
	 * 设置认证平台端口号。<br>
	 * 
	 * @param nPort
	 *            端口号
	 * @return true:设置成功<br>
	 *         false:设置失败<br>
	 */
	public boolean zte_UnifiedAuthSetServerPort(long nPort);

	/**
	 * 设置HTTP请求类型。
	 * 
	 * @param httpType
	 *            HTTP请求类型
	 * @return true:设置成功<br>
	 *         false:设置失败<br>
	 */
	public boolean zte_UnifiedAuthSetHttpType(long httpType);

	/**
	 * 请求短信验证码。<br>
	 * 异步接口，响应结果由“IUnifiedAuthCallback.zte_CBUnifiedAuthApplyToken”通知。<br>
	 * 
	 * @param req
	 *            短信验证码提交信息，参见“UnifiedAuthApplyTokenReq”
	 * @return 会话ID
	 */
	public String zte_UnifiedAuthApplyToken(UnifiedAuthApplyTokenReq req);

	/**
	 * 修改密码。<br>
	 * 异步接口，响应结果由“IUnifiedAuthCallback.zte_CBUnifiedAuthModifyPassword”通知。<br>
	 * 
	 * @param req
	 *            修改密码信息，参见“UnifiedAuthModifyPasswordReq”
	 * @return 会话ID
	 */
	public String zte_UnifiedAuthModifyPassword(UnifiedAuthModifyPasswordReq req);

	/**
	 * 刷新令牌。<br>
	 * 异步接口，响应结果由“IUnifiedAuthCallback.zte_CBUnifiedAuthRefreshToken”通知。<br>
	 * 
	 * @param req
	 *            刷新Token信息，参见“UnifiedAuthRefreshTokenReq”
	 * @return 会话ID
	 */
	public String zte_UnifiedAuthRefreshToken(UnifiedAuthRefreshTokenReq req);

	/**
	 * 提交认证请求，会话ID会写入请求信息中。<br>
	 * 异步接口，响应结果由“IUnifiedAuthCallback.zte_CBUnifiedAuthResult”通知。<br>
	 * 
	 * @param req
	 *            认证请求信息，参见“UnifiedAuthResultReq”
	 * @return 会话ID
	 */
	public String zte_UnifiedAuthResult(UnifiedAuthResultReq req);

	/**
	 * 影子账号短信验证码。<br>
	 * 异步接口，响应结果由“IUnifiedAuthCallback.zte_CBUnifiedAuthSmscodeReturn”通知。<br>
	 * 
	 * @param req
	 *            影子账号验证码信息，参见“UnifiedAuthSmscodeReturnReq”
	 * @return 会话ID
	 */
	public String zte_UnifiedAuthSmscodeReturn(UnifiedAuthSmscodeReturnReq req);

	/**
	 * 影子账号短信上报。<br>
	 * 异步接口，响应结果由“IUnifiedAuthCallback.zte_CBUnifiedAuthSmsVerification”通知。<br>
	 * 
	 * @param req
	 *            影子账号短信信息，参见“UnifiedAuthSmsVerificationReq”
	 * @return 会话ID
	 */
	public String zte_UnifiedAuthSmsVerification(UnifiedAuthSmsVerificationReq req);

	/**
	 * 开机接口。<br>
	 * 异步接口，响应结果由“IUnifiedAuthCallback.zte_CBUnifiedAuthStart”通知。<br>
	 * 
	 * @param req
	 *            开机接口信息，参见“UnifiedAuthStartReq”
	 * @return 会话ID
	 */
	public String zte_UnifiedAuthStart(UnifiedAuthStartReq req);
}
