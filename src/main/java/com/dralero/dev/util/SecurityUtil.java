/*
 * Single DES in ECB mode without padding, with encrypt and decrypt sharing one helper. DESKeySpec
 * needs a key of at least 8 bytes, and doFinal throws unless the data length is a multiple of 8.
 */
package com.dralero.dev.util;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class SecurityUtil {

	/**
	 * 单DES，ECB，不填充(数据为8的整数倍)
	 */
	public static byte[] encryptDes(byte[] key, byte[] data) throws Exception {
		return des(Cipher.ENCRYPT_MODE, key, data);
	}

	public static byte[] decryptDes(byte[] key, byte[] data) throws Exception {
		return des(Cipher.DECRYPT_MODE, key, data);
	}

	private static byte[] des(int mode, byte[] key, byte[] data) throws Exception {
		Cipher cipher = Cipher.getInstance("DES/ECB/NoPadding");
		cipher.init(mode, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key)));
		return cipher.doFinal(data);
	}
}
