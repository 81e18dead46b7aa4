/*
 * Encrypts a string with AES/ECB/PKCS7Padding under the "BC" provider and returns Base64Util text.
 * Any failure is returned as null.
 */
package com.talletia.iptvclient.android.baseclient.utils;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import com.talletia.androidsdk.log.Logger;

public class StringAesEncryptor {

	public static String encrypt(String strContent, String key) {
		
		String dataBase64 = null;
		try {
			// The content uses the platform default charset, while the key is encoded as UTF-8.
			byte[] byteResult = strContent.getBytes();
			dataBase64 = encryptBytes(byteResult, key.getBytes("utf-8"));
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		
		return dataBase64;
	}

	private static String encryptBytes(byte[] byteResult, byte[] keyBytes)
			throws Exception {

		// There is no length check here, so an invalid AES key size surfaces from cipher.init and
		// encrypt returns null.
		SecretKeySpec key = new SecretKeySpec(keyBytes, "AES");

		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS7Padding", "BC");

		cipher.init(Cipher.ENCRYPT_MODE, key);

		byte[] byteEncode = cipher.doFinal(byteResult);
		String strContent64 = "";
		if (null == byteEncode) {
			strContent64 = "";
		} else {
			strContent64 = Base64Util.encode(byteEncode);
			Logger.debug("encrypt", "after base " + strContent64);
		}

		return strContent64;
	}

	public static String randomString(int length) {
		return AesEncryptor.randomString(length);
	}
}
