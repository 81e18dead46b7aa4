package com.talletia.servicesdk.util;

import com.talletia.androidsdk.login.LoginManager;

/**
 * Helpers of the service SDK: flags sent as "1"/"0" and the IMP (user) server's address.
 */
public class SDKUtil
{
    /** True only for "1". */
    public static boolean StringToBooleanOf1IsTrue(String value)
    {
        return "1".equals(value);
    }

    /** host:port of the IMP server (config IMP_Host_IP, IMP_Host_Port). */
    public static String getIMPAddress()
    {
        LoginManager lm = LoginManager.getInstance();
        return lm.getProperty("IMP_Host_IP") + ":" + lm.getProperty("IMP_Host_Port");
    }
}
