package com.talletia.sdk.nab.offline;

import com.talletia.sdk.nab.offline.info.ContactOfflineInfo;

/**
 * nab离线接口
 */
public interface INabOfflineService {
    /**
     * 查询离线号码
     * @param contactOfflineInfo 离线号码信息
     * @return 返回处理结果
     */
    String zte_NabQueryContactAddressOffline(ContactOfflineInfo contactOfflineInfo);

    /**
     * 删除离线号码
     * @param contactOfflineInfo 离线号码信息
     * @return 返回处理结果
     */
    String zte_NabDeleteContactAddressOffline(ContactOfflineInfo contactOfflineInfo);

    /**
     * 添加离线号码
     * @param contactOfflineInfo 离线号码信息
     * @return 返回处理结果
     */
    String zte_NabAddContactAddressOffline(ContactOfflineInfo contactOfflineInfo);

    /**
     * 检查离线号码
     * @param strKeyWord 关键字
     * @return 返回处理结果
     */
    String zte_NabcheckOffline(String strKeyWord);

    /**
     * 注册NAB离线服务回调
     *
     * @param callback INabOfflineServiceCallback
     */
    void registerNabOfflineServiceCallback(INabOfflineServiceCallback callback);


    /**
     * 取消注册NAB离线服务回调
     *
     * @param callback INabOfflineServiceCallback
     */
    void unRegisterNabOfflineServiceCallback(INabOfflineServiceCallback callback);
}
