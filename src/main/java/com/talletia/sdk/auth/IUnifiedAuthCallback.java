package com.talletia.sdk.auth;

import com.talletia.sdk.auth.info.UnifiedAuthApplyTokenRsp;
import com.talletia.sdk.auth.info.UnifiedAuthModifyPasswordRsp;
import com.talletia.sdk.auth.info.UnifiedAuthRefreshTokenRsp;
import com.talletia.sdk.auth.info.UnifiedAuthResultRsp;
import com.talletia.sdk.auth.info.UnifiedAuthSmsVerificationRsp;
import com.talletia.sdk.auth.info.UnifiedAuthSmscodeReturnRsp;
import com.talletia.sdk.auth.info.UnifiedAuthStartRsp;

/**
 * 开放平台和能力认证相关接口回调。<br>
 * 
 * <p>
 * 1、IUnifiedAuthCallback.zte_CBUnifiedAuthResult(UnifiedAuthResultRsp result)
 * 认证返回结果上报<br>
 * 2、IUnifiedAuthCallback.zte_CBUnifiedAuthSmscodeReturn(UnifiedAuthSmscodeReturnRsp rsp)
 * 影子账号短信验证码返回<br>
 * 3、IUnifiedAuthCallback.zte_CBUnifiedAuthSmsVerification(UnifiedAuthSmsVerificationRsp result)
 * 影子账号短信上报<br>
 * 4、IUnifiedAuthCallback.zte_CBUnifiedAuthApplyToken(UnifiedAuthApplyTokenRsp rsp)
 * 请求短信验证码返回<br>
 * 5、IUnifiedAuthCallback.zte_CBUnifiedAuthRefreshToken(UnifiedAuthRefreshTokenRsp result)
 * 刷新TOKEN返回结果<br>
 * 6、IUnifiedAuthCallback.zte_CBUnifiedAuthModifyPassword(UnifiedAuthModifyPasswordRsp result)
 * 修改密码返回结果<br>
 * 7、IUnifiedAuthCallback.zte_CBUnifiedAuthStart(UnifiedAuthStartRsp result)
 * 开机接口返回<br>
 */
public interface IUnifiedAuthCallback {

	/**
	 * 认证返回结果上报。<br>
	 * 对应“IUnifiedAuth.zte_UnifiedAuthResult”的请求<br>
	 * 
	 * @param result
	 *            认证结果信息，参见“UnifiedAuthResultRsp”<br>
	 */
	public void zte_CBUnifiedAuthResult(UnifiedAuthResultRsp result);

	/**
	 * 影子账号短信验证码返回。<br>
	 * 对应“IUnifiedAuth.zte_UnifiedAuthSmscodeReturn”的请求<br>
	 * 
	 * @param rsp
	 *            影子账号短信验证码信息，参见“UnifiedAuthSmscodeReturnRsp”
	 */
	public void zte_CBUnifiedAuthSmscodeReturn(UnifiedAuthSmscodeReturnRsp rsp);

	/**
	 * 影子账号短信上报返回。<br>
	 * 对应“IUnifiedAuth.zte_UnifiedAuthSmsVerification”的请求<br>
	 * 
	 * @param result
	 *            影子账号返回信息，参见“UnifiedAuthSmsVerificationRsp”
	 */
	public void zte_CBUnifiedAuthSmsVerification(UnifiedAuthSmsVerificationRsp result);

	/**
	 * 请求短信验证码返回。<br>
	 * 对应“IUnifiedAuth.zte_UnifiedAuthApplyToken”的请求<br>
	 * 
	 * @param rsp
	 *            请求短信验证码信息，参见“UnifiedAuthApplyTokenRsp”
	 */
	public void zte_CBUnifiedAuthApplyToken(UnifiedAuthApplyTokenRsp rsp);

	/**
	 * 刷新TOKEN返回结果。<br>
	 * 对应“IUnifiedAuth.zte_UnifiedAuthRefreshToken”的请求<br>
	 * 
	 * @param result
	 *            刷新TOKEN信息，参见“UnifiedAuthRefreshTokenRsp”
	 */
	public void zte_CBUnifiedAuthRefreshToken(UnifiedAuthRefreshTokenRsp result);

	/**
	 * 修改密码返回结果。<br>
	 * 对应“IUnifiedAuth.zte_UnifiedAuthModifyPassword”的请求<br>
	 * 
	 * @param result
	 *            修改密码信息，参见“UnifiedAuthModifyPasswordRsp”
	 */
	public void zte_CBUnifiedAuthModifyPassword(
			UnifiedAuthModifyPasswordRsp result);
	
	/**
	 * 开机接口返回。<br>
	 * 对应“IUnifiedAuth.zte_UnifiedAuthStart”的请求<br>
	 * 
	 * @param result
	 *            开机接口返回信息，参见“UnifiedAuthStartRsp”
	 */
	public void zte_CBUnifiedAuthStart(UnifiedAuthStartRsp result);
}
