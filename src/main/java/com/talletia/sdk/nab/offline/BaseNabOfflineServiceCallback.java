/*
 * Gives every callback of INabOfflineServiceCallback an empty body. A listener can extend this
 * class and override only the success or failure notifications it needs, and the rest are ignored.
 */
package com.talletia.sdk.nab.offline;

import com.talletia.sdk.nab.offline.info.ContactOfflineInfo;

import java.util.List;

/**
 * NAB离线处理的服务回调接口空实现基类
 */
public class BaseNabOfflineServiceCallback implements INabOfflineServiceCallback {
    @Override
    public void zte_CBNabQueryContactAddressOfflineOk(String requestId, ContactOfflineInfo contactOfflineInfo) {

    }

    @Override
    public void zte_CBNabQueryContactAddressOfflineFail(String requestId, int errorCode, ContactOfflineInfo contactOfflineInfo) {

    }

    @Override
    public void zte_CBNabDeleteContactAddressOfflineOk(String requestId, ContactOfflineInfo contactOfflineInfo) {

    }

    @Override
    public void zte_CBNabDeleteContactAddressOfflineFail(String requestId, int errorCode, ContactOfflineInfo contactOfflineInfo) {

    }

    @Override
    public void zte_CBNabAddContactAddressOfflineOk(String requestId, ContactOfflineInfo contactOfflineInfo) {

    }

    @Override
    public void zte_CBNabAddContactAddressOfflineFail(String requestId, int errorCode, ContactOfflineInfo contactOfflineInfo) {

    }

    /**
     * The check callbacks receive a list instead of a single contact. These empty bodies ignore it
     * whether it is null, empty or filled, and keep no state.
     */
    @Override
    public void zte_CBNabCheckNabOfflineOk(String requestId, List<ContactOfflineInfo> contactInfoList) {

    }

    @Override
    public void zte_CBNabCheckNabOfflineFailed(String requestId, int errorCode, List<ContactOfflineInfo> contactInfoList) {

    }
}
