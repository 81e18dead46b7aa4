/*
 * Offsets module and code numbers from CODE_BASE: computeCode(3, 7) gives 1800003007.
 */
package com.talletia.iptvclient.common.uiframe;

import com.talletia.androidsdk.common.ErrorCodes;

public class MsgCodeBase extends ErrorCodes {

    public static int CODE_BASE = 1800000000;
    
    public static int computeCode(int moduleCode, int code) {
        return CODE_BASE + moduleCode * 1000 + code;
    }
}
