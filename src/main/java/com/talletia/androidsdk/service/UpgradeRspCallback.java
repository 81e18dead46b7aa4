/*
 * Handles the answer to an update check. It writes errorCode, responseData and the parsed info
 * into the shared UpgradeMgr, then reports through the manager's listener. The manager's mode
 * decides how the result is checked: by version name, by version code, or through checkStb.
 */
package com.talletia.androidsdk.service;

import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.log.Logger;
import com.talletia.androidsdk.login.parser.UpgradeRspParser;

class UpgradeRspCallback implements HttpRequest.DataCallback {
    final UpgradeMgr upgradeMgr;

    UpgradeRspCallback(UpgradeMgr upgradeMgr) {
        this.upgradeMgr = upgradeMgr;
    }

    @Override
    public void onFailReturn(int failCode, String failMsg) {
        // On failure, responseData and info stay as they were. The listener gets the code both as
        // text and as an int, so 404 arrives as "404" and 404.
        upgradeMgr.errorCode = failCode;
        if (upgradeMgr.listener != null) {
            upgradeMgr.listener.onCheckResult(String.valueOf(failCode), failMsg, failCode);
        }
    }

    @Override
    public void onDataReturn(String data) {
        // Reset so that a success after an earlier failure does not keep the old code.
        upgradeMgr.errorCode = 0;
        Logger.debug("SDKUpgradeMgr", "update rsp is :" + data);
        upgradeMgr.responseData = data;
        UpgradeRspParser.parse(data, upgradeMgr.info);

        // Mode 2 leaves reporting to checkStb. Any other mode stores the data but reports nothing.
        if(upgradeMgr.mode == 0){
            Logger.debug("SDKUpgradeMgr", "check update info by versionName");
            String newVersion = upgradeMgr.parseByVersionName(upgradeMgr.info);
            if (upgradeMgr.listener != null && upgradeMgr.info != null) {
                upgradeMgr.listener.onCheckResult(String.valueOf(String.valueOf(0)), "",
                        upgradeMgr.buildResult(newVersion, upgradeMgr.versionInfo));
            }
        } else if(upgradeMgr.mode == 1) {
            Logger.debug("SDKUpgradeMgr", "check update info by versionCode");
            if (upgradeMgr.listener != null && upgradeMgr.info != null) {
                upgradeMgr.listener.onCheckResult(String.valueOf(0), "",
                        upgradeMgr.parseByVersionCode(upgradeMgr.info, String.valueOf(upgradeMgr.versionCode)));
            }
        } else if(upgradeMgr.mode == 2) {
            Logger.debug("SDKUpgradeMgr", "check update info for STB");
            upgradeMgr.checkStb();
        }
    }
}
