package com.talletia.sdk.auth;

import com.talletia.sdk.auth.info.UnifiedAuthApplyTokenRsp;
import com.talletia.sdk.auth.info.UnifiedAuthModifyPasswordRsp;
import com.talletia.sdk.auth.info.UnifiedAuthRefreshTokenRsp;
import com.talletia.sdk.auth.info.UnifiedAuthResultRsp;
import com.talletia.sdk.auth.info.UnifiedAuthSmsVerificationRsp;
import com.talletia.sdk.auth.info.UnifiedAuthSmscodeReturnRsp;
import com.talletia.sdk.auth.info.UnifiedAuthStartRsp;

/**
 * 开放平台和能力认证相关回调接口的空实现类。可以以重写此类的方法指定相关事件的处理。<br>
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
public class BaseUnifiedAuthCallback implements IUnifiedAuthCallback {

	/**
	 * 函数类型：开机接口
	 */
	public final static int UNIFIED_AUTH_START = 1;
	/**
	 * 函数类型：请求短信验证码
	 */
	public final static int UNIFIED_AUTH_APPLYTOKEN = 2;
	/**
	 * 函数类型：刷新TOKEN
	 */
	public final static int UNIFIED_AUTH_REFRESHTOKEN = 3;
	/**
	 * 函数类型：影子账号提交短信验证信息
	 */
	public final static int UNIFIED_AUTH_SMSVERIFICATION = 4;
	/**
	 * 函数类型：影子账号短信验证码返回
	 */
	public final static int UNIFIED_AUTH_SMSCODERETURN = 5;
	/**
	 * 函数类型：修改密码返回结果
	 */
	public final static int UNIFIED_AUTH_MODIFYPASSWORD = 6;
	/**
	 * 函数类型：认证返回结果上报
	 */
	public final static int UNIFIED_AUTH_RESULT = 7;

	/**
	 * 认证返回结果上报。<br>
	 * 
	 * @param result
	 *            认证结果信息，参见“UnifiedAuthResultRsp”
	 */
	@Override
	public void zte_CBUnifiedAuthResult(UnifiedAuthResultRsp result) {

	}

	/**
	 * 影子账号短信验证码返回。<br>
	 * 
	 * @param rsp
	 *            影子账号短信验证码信息，参见“UnifiedAuthSmscodeReturnRsp”
	 */
	@Override
	public void zte_CBUnifiedAuthSmscodeReturn(
			UnifiedAuthSmscodeReturnRsp rsp) {

	}

	/**
	 * 影子账号短信上报返回。<br>
	 * 
	 * @param result
	 *            影子账号返回信息，参见“UnifiedAuthSmsVerificationRsp”
	 */
	@Override
	public void zte_CBUnifiedAuthSmsVerification(
			UnifiedAuthSmsVerificationRsp result) {

	}

	/**
	 * 请求短信验证码返回。<br>
	 * 
	 * @param rsp
	 *            请求短信验证码信息，参见“UnifiedAuthApplyTokenRsp”
	 */
	@Override
	public void zte_CBUnifiedAuthApplyToken(
			UnifiedAuthApplyTokenRsp rsp) {

	}

	/**
	 * 刷新TOKEN返回结果。<br>
	 * 
	 * @param result
	 *            刷新TOKEN信息，参见“UnifiedAuthRefreshTokenRsp”
	 */
	@Override
	public void zte_CBUnifiedAuthRefreshToken(
			UnifiedAuthRefreshTokenRsp result) {

	}

	/**
	 * 修改密码返回结果。<br>
	 * 
	 * @param result
	 *            修改密码信息，参见“UnifiedAuthModifyPasswordRsp”
	 */
	@Override
	public void zte_CBUnifiedAuthModifyPassword(
			UnifiedAuthModifyPasswordRsp result) {

	}
	
	/**
	 * 开机接口返回。<br>
	 * 
	 * @param result
	 *            开机接口返回信息，参见“UnifiedAuthStartRsp”
	 */
	@Override
	public void zte_CBUnifiedAuthStart(UnifiedAuthStartRsp result) {

	}
}
