package com.talletia.servicesdk.util;

import android.util.Base64;

import com.talletia.androidsdk.login.LoginManager;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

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

    /**
     * The live server's auth info: "text$$password" encrypted with AES (ECB, PKCS5 padding) under
     * the MD5 of key, in Base64, after the key and "$$" so the server can read it back. Empty if
     * the platform has no AES.
     */
    public static String encryptionAES(String text, String password, String key)
    {
        try
        {
            byte[] aesKey = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(aesKey, "AES"));
            byte[] out = cipher.doFinal((text + "$$" + password).getBytes(StandardCharsets.UTF_8));
            return key + "$$" + Base64.encodeToString(out, Base64.NO_WRAP);
        }
        catch (Exception e)
        {
            return "";
        }
    }
}
