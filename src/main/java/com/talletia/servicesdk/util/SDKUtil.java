package com.talletia.servicesdk.util;

import com.talletia.androidsdk.login.LoginManager;
import com.talletia.iptvclient.android.baseclient.utils.AesEncryptor;

import com.talletia.androidsdk.common.config.ConfigStore;

import java.nio.charset.StandardCharsets;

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
     * AES-encrypts data (and the password after "$$" when there is one) with the key's bytes as a
     * 16-byte AES key (zero-padded or cut), as Base64; "" when it cannot be encrypted.
     */
    public static String encryptionAES(String data, String password, String key)
    {
        String plain = password == null || password.isEmpty() ? data : data + "$$" + password;
        byte[] keyBytes = new byte[16];
        byte[] given = key == null ? new byte[0] : key.getBytes(StandardCharsets.UTF_8);
        System.arraycopy(given, 0, keyBytes, 0, Math.min(given.length, keyBytes.length));
        try
        {
            return AesEncryptor.encryptToBase64(String.valueOf(plain).getBytes(StandardCharsets.UTF_8), keyBytes);
        }
        catch (Exception e)
        {
            return "";
        }
    }
    /**
     * 3DES-encrypts data (ECB, PKCS5 padding) as Base64, under the 24-byte key that the app's
     * configuration holds ("Encrypt3DES_Key"); "" when no key is configured or it cannot be
     * encrypted, so nothing goes out in clear.
     */
    public static String encryption3DES(String data)
    {
        String key = ConfigStore.getValue("Encrypt3DES_Key", "");
        if (data == null || key.length() != 24)
        {
            return "";
        }
        try
        {
            Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "DESede"));
            return android.util.Base64.encodeToString(cipher.doFinal(data.getBytes(StandardCharsets.UTF_8)),
                    android.util.Base64.NO_WRAP);
        }
        catch (Exception e)
        {
            return "";
        }
    }

    /**
     * The INFO of the user server's password calls: the three values joined by "$$",
     * triple-DES encrypted (ECB, PKCS5) with the key's first 24 bytes, as Base64; "" when it cannot
     * be encrypted.
     */
    public static String generateAuthenticator(String user, String first, String second, String key)
    {
        byte[] keyBytes = new byte[24];
        byte[] given = key == null ? new byte[0] : key.getBytes(StandardCharsets.UTF_8);
        System.arraycopy(given, 0, keyBytes, 0, Math.min(given.length, keyBytes.length));
        try
        {
            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("DESede/ECB/PKCS5Padding");
            cipher.init(javax.crypto.Cipher.ENCRYPT_MODE, new javax.crypto.spec.SecretKeySpec(keyBytes, "DESede"));
            byte[] sealed = cipher.doFinal((user + "$$" + first + "$$" + second).getBytes(StandardCharsets.UTF_8));
            return android.util.Base64.encodeToString(sealed, android.util.Base64.NO_WRAP);
        }
        catch (Exception e)
        {
            return "";
        }
    }
}
