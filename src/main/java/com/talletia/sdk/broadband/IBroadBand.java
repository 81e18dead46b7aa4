package com.talletia.sdk.broadband;

import com.talletia.sdk.broadband.info.BroadBandGetDmCfgInfoReq;
import com.talletia.sdk.broadband.info.BroadBandGetDmCookieReq;
import com.talletia.sdk.broadband.info.BroadBandQueryAccountReq;
import com.talletia.sdk.broadband.info.BroadBandSmsCodeReturnReq;
import com.talletia.sdk.broadband.info.BroadBandVerifyEcopAccountReq;

/**
 * 
 * the BroadBand interface
 * 
 */
/**
 * 光猫接口
 * 
 *
 */
public interface IBroadBand
{
    /**
     * 设置光猫服务器ip
     * 
     * @param ip
     *            ip地址，字符型
     * @return 设置成功标志
     */
    public boolean zte_BroadBandSetServerIp(String ip);
    
    /**
     * 设置光猫 http服务端口号
     *
     * @param value
     *            端口号
     * @return 设置成功标志
     */
    public boolean zte_BroadBandSetHttpPort(long value);
    
    /**
     * 设置光猫 https服务端口号
     *
     * @param value
     *            端口号
     * @return 设置成功标志
     */
    public boolean zte_BroadBandSetHttpsPort(long value);
    
    /**
     * 获取光猫apcookie
     *
     * @param req
     *            光猫apcookie请求参数，参考BroadBandGetDmCookieReq定义
     * @return 请求结果
     */
    public String zte_BroadBandGetDmCookie(BroadBandGetDmCookieReq req);
    
    /**
     * 验证光猫宽带账号
     *
     * @param req
     *            验证光猫宽带账号，参考BroadBandVerifyEcopAccountReq定义
     * @return
     *            请求结果
     */
    public String zte_BroadBandVerifyECOPAccount(BroadBandVerifyEcopAccountReq req);
    
    /**
     * 向光猫发送短信验证码
     *
     * @param req
     *            短信验证码请求参数，参考BroadBandSmsCodeReturnReq定义
     * @return
     *            请求结果
     */
    public String zte_BroadBandSmsCodeReturn(BroadBandSmsCodeReturnReq req);
    
    /**
     * 向光猫查询配置信息
     *
     * @param req
     *            查询光猫配置信息请求参数，参考BroadBandGetDmCfgInfoReq定义
     * @return
     *            请求结果
     */
    public String zte_BroadBandGetDmCfgInfo(BroadBandGetDmCfgInfoReq req);
    
    /**
     * 向光猫查询宽带账号与密码
     *
     * @param req
     *          查询光猫宽带账号请求参数，参考BroadBandQueryAccountReq定义
     * @return
     *          请求结果
     */
    public String zte_BroadBandQueryAccount(BroadBandQueryAccountReq req);


    /**
     * 设置回调函数
     * @param cbBroadBand
     *            回调接口实例
     */
    public void registerCallback(IBroadBandCallback cbBroadBand);
    
    /**
     * 取消回调函数
     * @param cbBroadBand
     *            回调接口实例
     */
    public void unregisterCallback(IBroadBandCallback cbBroadBand);
}
