/*
 * Encrypts bytes with AES in ECB mode with PKCS7 padding through the "BC" provider, can
 * Base64-encode the result, and builds random alphanumeric strings from a SecureRandom.
 * encryptToBase64 delegates to encryptAes, which reports a bad key or any cipher failure as an
 * UnsupportedEncodingException.
 */
package com.talletia.androidsdk.common;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesEncryptor
{
    /**
     * 使用密钥对内容进行AES加密，加密算法AES/ECB/PKCS7Padding，输出采用BASE64编码
     *
     * @param content
     *            待加密的内容
     * @param key
     *            加密密钥
     * @return 返回BASE64编码AES加密后的数据
     */
    public static String encryptToBase64(byte[] content, byte[] key) throws UnsupportedEncodingException
    {      
        byte[] encryptBytes = encryptAes(content, key);
        // Base64.DEFAULT inserts line breaks, so the string ends with a newline and long output is
        // wrapped every 76 characters.
        return new String(Base64.encode(encryptBytes, Base64.DEFAULT));
    }

    /**
     * 使用密钥对内容进行AES加密，加密算法AES/ECB/PKCS7Padding
     *
     * @param content
     *            待加密内容
     * @param key
     *            密钥
     * @return 返回加密后的字节内容
     */
    public static byte[] encryptAes(byte[] content, byte[] key) throws UnsupportedEncodingException
    {      
        if(key == null || key.length != 16)
        {
            throw new UnsupportedEncodingException("The key's length is invalid,should be 16 ");
        }
        
        try
        {
            SecretKeySpec keySpec = new SecretKeySpec(key, "AES"); 
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS7Padding", "BC");       
            cipher.init(Cipher.ENCRYPT_MODE, keySpec); 
            
            // PKCS7 always adds padding, so the output is the next multiple of 16 above the input
            // length: 20 bytes give 32, and 16 bytes also give 32.
            return cipher.doFinal(content);          
        }
        catch (Exception e)
        {
            throw new UnsupportedEncodingException();
        }
    }

    /**
     * 产生固定长度的由数字与英文大小写组成的字符串。
     */
    public static String generateRandomString(int nDataLength) {
        SecureRandom sr = null;
        try {
            sr = SecureRandom.getInstance("SHA1PRNG");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        final int[] GROUPS = { 10, 26, 26 };

        final int[] BASES = { 48, 65, 97 };

        char[] cResult = new char[nDataLength];
        // If SHA1PRNG is unavailable, sr stays null and the result is nDataLength NUL characters;
        // a length of zero gives an empty string.
        if (sr != null) {
            for (int i = 0; i < nDataLength; i++) {
                // pick digits, upper case or lower case letters for each character
                int nGroup = sr.nextInt(GROUPS.length);
                // A group is picked uniformly, then a character within it: group 1 with
                // nextInt(26)=3 gives 65+3=68, 'D', so digits make up about a third of the output.
                cResult[i] = (char) (sr.nextInt(GROUPS[nGroup]) + BASES[nGroup]);
            }
        }
        return new String(cResult);
    }
}
