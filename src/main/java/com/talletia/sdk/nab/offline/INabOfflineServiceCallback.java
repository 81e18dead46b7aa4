package com.talletia.sdk.nab.offline;

import com.talletia.sdk.nab.offline.info.ContactOfflineInfo;

import java.util.List;

/**
 * NAB离线处理的服务回调接口
 */
public interface INabOfflineServiceCallback {
    /**
     * 查询离线号码RSP（成功）
     *
     * @param requsetId         请求ID
     * @param contactOfflineInfo 联系人信息
     */
    void zte_CBNabQueryContactAddressOfflineOk(String requsetId, ContactOfflineInfo contactOfflineInfo);

    /**
     * 查询离线号码RSP（失败）
     * @param requestId 请求ID
     * @param errorCode 失败原因值
     * @param contactOfflineInfo 联系人信息
     */
    void zte_CBNabQueryContactAddressOfflineFail(String requestId, int errorCode, ContactOfflineInfo contactOfflineInfo);

    /**
     * 删除离线号码RSP（成功）
     *
     * @param strRequestId 请求ID
     * @param offlineContactInfo 离线联系人信息
     */
    void zte_CBNabDeleteContactAddressOfflineOk(String strRequestId, ContactOfflineInfo offlineContactInfo);

    /**
     * 删除离线号码RSP（失败）
     *
     * @param strRequestId 请求ID
     * @param nFailReason  失败原因
     * @param offlineContactInfo 离线联系人信息
     */
    void zte_CBNabDeleteContactAddressOfflineFail(String strRequestId, int nFailReason, ContactOfflineInfo offlineContactInfo);

    /**
     * 添加离线号码RSP（成功）
     *
     * @param strRequestId 请求ID
     * @param offlineContactInfo 离线联系人信息
     */
    void zte_CBNabAddContactAddressOfflineOk(String strRequestId, ContactOfflineInfo offlineContactInfo);

    /**
     * 添加离线号码RSP（失败）
     *
     * @param strRequestId 请求ID
     * @param nFailReason  失败原因
     * @param offlineContactInfo 离线联系人信息
     */
    void zte_CBNabAddContactAddressOfflineFail(String strRequestId, int nFailReason, ContactOfflineInfo offlineContactInfo);

    /**
     * 检索离线通讯录响应回调
     * @param strRequestId 请求ID
     * @param contactOfflineInfoList 通讯录联系人列表
     */
    void zte_CBNabCheckNabOfflineOk(String strRequestId, List<ContactOfflineInfo> contactOfflineInfoList);

    /**
     * 检索离线通讯录响应回调
     * @param strRequestId 请求ID
     * @param nFailReason 失败原因值
     * @param contactOfflineInfoList 通讯录联系人列表
     */
    void zte_CBNabCheckNabOfflineFailed(String strRequestId, int nFailReason, List<ContactOfflineInfo> contactOfflineInfoList);

}
