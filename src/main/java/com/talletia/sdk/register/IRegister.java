/*
 * Declares the registration service: login, forced login, logout, capability query and setup,
 * status lookup and listener management, plus int codes for status and events. Login and logout
 * return nothing, so their outcome reaches the IRegisterCallback listeners added through
 * registerCallback.
 */
package com.talletia.sdk.register;

import com.talletia.sdk.configuration.info.IMSLoginInfo;
import com.talletia.sdk.enumclass.CapablityEnum;

import java.util.List;

public interface IRegister
{
    /**
     * 当前注册状态
     */
    public static final int STATUS_NORMAL = 0;
    /**
     * The status codes reuse the numbers 1 and 2 that the event codes below also use, so values
     * from the two sets must not be mixed.
     */
    public static final int STATUS_LOST = 1;
    public static final int STATUS_NOTLOGIN = 2;
    
    /**
     * 事件
     */
    public static final int LOGIN_SUCCESS = 1;
    public static final int LOGIN_FAIL = 2;
    public static final int LOGOUT_SUCCESS = 3;
    public static final int QUERY_SHAREABILITY = 4;
    public static final int LOGIN_FAIL_PASSWORDWRONG = 5;
    public static final int LINKLOGOUT = 6;
    public static final int LINKSERVERLOST = 7;
    public static final int FORCELOGIN_SUCCESS = 8;
    public static final int FORCELOGIN_FAIL = 9;
    public static final int DEACTIVATED_NOTIFY = 10;
    /**
     * The event codes run from 1 to 11 without gaps.
     */
    public static final int LOGIN_FAIL_USERNAME = 11;
    
    // 用户注册
    void zte_RegisterLogin(IMSLoginInfo imsLoginInfo);

    // 强制登录
    void zte_RegisterForceLogin(IMSLoginInfo imsLoginInfo);

    // 退出系统
    void zte_RegisterLogout();
    
    // 查询共享能力
    boolean zte_RegisterCapQryOne(String sharedcapaUri);

    // 获取当前注册状态
    boolean zte_RegisterGetLoginStatus();
    
    // 设置共享能力列表
    boolean zte_RegisterSetCapablity(List<CapablityEnum> sharedCapaList);

    // 注册回调接口
    void registerCallback(IRegisterCallback iRegisterCallback);

    // 注销回调接口
    void unregisterCallback(IRegisterCallback iRegisterCallback);

}
