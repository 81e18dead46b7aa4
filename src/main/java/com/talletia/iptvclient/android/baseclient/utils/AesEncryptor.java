/*
 * Encrypts bytes with AES under the "BC" provider's AES/ECB/PKCS7Padding transformation and can
 * wrap the ciphertext in Base64 text. It also builds random alphanumeric strings. The encryption
 * path checks the key length first, then runs one cipher pass. Every failure after that check
 * comes back as an UnsupportedEncodingException.
 */
package com.talletia.iptvclient.android.baseclient.utils;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.SecureRandom;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesEncryptor {
    public static String encryptToBase64(byte[] byteResult, byte[] keyBytes) throws UnsupportedEncodingException {
        byte[] byteEncode = encrypt(byteResult, keyBytes);
        // Base64.DEFAULT inserts line breaks into long output and ends the text with a newline, so
        // callers may need to trim the result.
        String strBase64 = new String(Base64.encode(byteEncode, Base64.DEFAULT));
        return strBase64;
    }

    public static byte[] encrypt(byte[] byteResult, byte[] keyBytes) throws UnsupportedEncodingException {
        // Only a 16-byte key passes this check, which fixes the key at AES-128.
        if (keyBytes == null || keyBytes.length != 16) {
            throw new UnsupportedEncodingException("The key's length is invalid,should be 16 ");
        }
        try {
            SecretKeySpec key = new SecretKeySpec(keyBytes, "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS7Padding", "BC");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            byte[] byteEncode = cipher.doFinal(byteResult);
            return byteEncode;
        } catch (Exception e1) {
            // The cause is dropped, so a provider lookup failure, a bad key or a padding failure
            // all look the same to the caller.
            throw new UnsupportedEncodingException();
        }
    }

    public static String randomString(int length) {
        Random randGen = new SecureRandom();
        // Each character first picks one of three ranges with equal chance, then a value inside
        // it: '0' plus 0..9, 'A' plus 0..25 or 'a' plus 0..25. Each single digit therefore comes
        // up more often than any single letter.
        int randArray[] = new int[]{10, 26, 26};
        int baseArray[] = new int[]{48, 65, 97};
        char numbersAndLetters[] = new char[length];

        for (int j = 0; j < numbersAndLetters.length; j++) {
            int idx = randGen.nextInt(3);
            numbersAndLetters[j] = (char) ((randGen.nextInt(randArray[idx])) + baseArray[idx]);
        }

        return new String(numbersAndLetters);
    }
}
