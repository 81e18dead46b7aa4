package com.talletia.sdk.broadband;

import com.talletia.sdk.broadband.info.BroadBandGetDmCfgInfoRsp;
import com.talletia.sdk.broadband.info.BroadBandGetDmCookieRsp;
import com.talletia.sdk.broadband.info.BroadBandQueryAccountRsp;
import com.talletia.sdk.broadband.info.BroadBandSmsCodeReturnRsp;
import com.talletia.sdk.broadband.info.BroadBandVerifyEcopAccountRsp;

/**
 * 光猫接口回调
 * 
 *
 */
public interface IBroadBandCallback
{
    /**
     * 光猫Cookie
     * 
     * @param rsp
     *            光猫Cookie响应参数，参考BroadBandGetDmCookieRsp定义
     */
    public void zte_CBBroadBandGetDmCookie(BroadBandGetDmCookieRsp rsp);
    
    /**
     * 光猫宽带账号验证
     *
     * @param rsp
     *          光猫宽带账号验证响应参数，参考BroadBandVerifyEcopAccountRsp定义
     */
    public void zte_CBBroadBandVerifyECOPAccount(BroadBandVerifyEcopAccountRsp rsp);
    
    /**
     * 发送短信验证码，返回验证结果
     *
     * @param rsp
     *          短信验证码验证响应参数，参考BroadBandSmsCodeReturnRsp定义
     */
    public void zte_CBBroadBandSmsCodeReturn(BroadBandSmsCodeReturnRsp rsp);
    
    /**
     * 查询光猫配置信息
     *
     * @param rsp
     *          光猫配置信息响应参数，参考BroadBandGetDmCfgInfoRsp定义
     */
    public void zte_CBBroadBandGetDmCfgInfo(BroadBandGetDmCfgInfoRsp rsp);

    /**
     * 向光猫查询宽带账号与密码
     *
     * @param rsp
     *          查询光猫宽带账号响应参数，参考BroadBandQueryAccountRsp定义
     */
    public void zte_CBBroadBandQueryAccount(BroadBandQueryAccountRsp rsp);
}
