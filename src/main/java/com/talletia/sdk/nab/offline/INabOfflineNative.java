package com.talletia.sdk.nab.offline;

import com.talletia.sdk.base.NativeBase;
import com.talletia.ucs.tvcall.ocx.nab.ContactAddressResp;
import com.talletia.ucs.tvcall.ocx.nab.OfflineCheckNab;
import com.talletia.ucs.tvcall.ocx.nab.OfflineContactInfo;

/**
 * nab离线native对象
 */
public interface INabOfflineNative extends NativeBase {

    /**
     * 查询离线号码
     * @param account 用户标识
     * @param offlineContactInfo 离线号码信息
     * @return 返回处理结构，true或者false
     */
    boolean jni_queryOfflineContactAddress(String account, OfflineContactInfo offlineContactInfo);

    /**
     * 删除离线号码
     * @param account 用户标识
     * @param offlineContactInfo 离线号码信息
     * @return 返回处理结构，true或者false
     */
    boolean jni_deleteOfflineContactAddress(String account, OfflineContactInfo offlineContactInfo);

    /**
     * 添加离线号码
     * @param account 用户标识
     * @param offlineContactInfo 离线号码信息
     * @return 返回处理结构，true或者false
     */
    boolean jni_addOfflineContactAddress(String account, OfflineContactInfo offlineContactInfo);

    /**
     * 查询离线通讯录地址
     * @param account 用户标识
     * @param checkNab 离线号码信息
     * @return 返回处理结构，true或者false
     */
    boolean jni_checkNABOffline(String account, OfflineCheckNab checkNab);

    /**
     * 查询离线通讯录地址响应回调
     * @param account 用户标识
     * @param resultCode 结果CODE
     * @param username 离线通讯录地址信息
     */
    void java_queryOfflineContactAddress(String account, int resultCode, OfflineContactInfo username);

    /**
     * 删除离线通讯录地址响应回调
     * @param account 用户标识
     * @param resultCode 结果CODE
     * @param offlineContactInfo 离线通讯录地址信息
     */
    void java_deleteOfflineContactAddress(String account, int resultCode, OfflineContactInfo offlineContactInfo);

    /**
     * 添加离线通讯录地址响应回调
     * @param account 用户标识
     * @param resultCode 结果CODE
     * @param username 离线通讯录地址信息
     */
    void java_addOfflineContactAddress(String account, int resultCode, OfflineContactInfo username);

    /**
     * 检索离线通讯录地址响应回调
     * @param account 用户标识
     * @param resultCode 结果CODE
     * @param reason 失败原因
     * @param size 地址数量
     * @param usernames 地址响应列表
     */
    void java_CheckNABOffline(String account, int resultCode, String reason, int size, ContactAddressResp[] usernames);
}
