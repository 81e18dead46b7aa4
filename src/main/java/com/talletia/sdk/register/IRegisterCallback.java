/*
 * Declares the listener for registration events: login and forced-login outcomes, relogin notices,
 * lost server links, shared-capability query results and logout completion. The failure callbacks
 * pass an int error code, and the constants below give the login failure codes.
 */
package com.talletia.sdk.register;

import com.talletia.sdk.enumclass.CapablityEnum;

import java.util.List;

public interface IRegisterCallback
{
    /**
     * 登录失败错误码
     */
    public static final int ZTE_CLI_ERR_NO = 0; /* 正确结果 */
    /**
     * The codes run from 0 to 14 in order, with 0 meaning success. They are plain ints, so a
     * callback can receive any other int as well.
     */
    public static final int ZTE_CLI_REG_ERR_AUTH_FAILED = 1; /* 认证失败 */
    public static final int ZTE_CLI_REG_ERR_NETWORK = 2; /* 网络异常 */
    public static final int ZTE_CLI_REG_ERR_TIMEOUT = 3; /* 超时 */
    public static final int ZTE_CLI_REG_ERR_SERV_BUSY = 4; /* 服务忙 */
    public static final int ZTE_CLI_REG_ERR_SERV_NOT_REACH = 5; /* 服务不可达 */
    public static final int ZTE_CLI_REG_ERR_SRV_FORBIDDEN = 6; /* 服务器禁止 */
    public static final int ZTE_CLI_REG_ERR_SRV_UNAVAIL = 7; /* 服务器不可用 */
    public static final int ZTE_CLI_REG_ERR_DEACTED = 8; /* 账号被注销 */
    public static final int ZTE_CLI_REG_ERR_PROBATION = 9; /* 账号被暂停使用 */
    public static final int ZTE_CLI_REG_ERR_OTHER = 10; /* 其它 */
    public static final int ZTE_CLI_REG_ERR_NO_RESOURCE = 11; /* 资源不足 */
    public static final int ZTE_CLI_REG_ERR_INVALID_USER = 12; /* 非法用户 */
    public static final int ZTE_CLI_REG_ERR_SEND_MSG = 13; /* 消息发送失败 */
    /**
     * This single code covers a wrong user name or a wrong password, while IRegister keeps a
     * separate event for each.
     */
    public static final int ZTE_CLI_REG_ERR_USERPWD = 14; /* 用户名或密码错误 */

    /**
     * 强制登录失败
     */
    void zte_CBCliCbForceLoginFailed(int errorCode);

    // 登录失败回调
    void zte_CBCliCbLoginFailed(int errorCode);

    // 强制登录成功回调
    void zte_CBCliCbForceLoginOk();

    // 登录成功回调
    void zte_CBCliCbServLoginOk();

    // 通知重登录回调
    void zte_CBNotifyReLogin(int preLogoutType);

    // 服务器连接丢失回调
    void zte_CBServerLinkLost(int errorCode);

    // 共享能力查询回调
    void zte_CBRCSQueryShareAbilityResult(String sharedcapauri, long errorcode,
            List<CapablityEnum> sharedcapalist);

    // 退出回调
    void zte_CBUnRegisterSuccess(boolean bSendOffline, int status, int cause);

}
