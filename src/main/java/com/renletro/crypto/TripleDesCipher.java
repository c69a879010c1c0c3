/*
 * Encrypts and decrypts strings with Triple DES in CBC mode without cipher padding, exchanging
 * ciphertext as Base64 text. encrypt pads the UTF-8 bytes with trailing zeros to whole 8-byte
 * blocks via toPaddedBytes, and decrypt strips them again with trimZeros. Both build the key from
 * a hex string through hexToBytes and share the fixed IV iv.
 */
package com.renletro.crypto;

import android.util.Base64;
import com.renletro.reader.Logger;

import java.io.UnsupportedEncodingException;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class TripleDesCipher {
	
		private static final byte[] iv = { 0, 1, 2, 3, 4, 5, 6, 7 };

	    /**
	     * 3DES加密
	     * 
	     * @param plainText
	     *            普通文本
	     * @param keyStr
	     *            密钥
	     */
	    public static String encrypt(String plainText, String keyStr) throws Exception {
	        // DESedeKeySpec needs at least 24 key bytes, so keyStr must hold at least 48 hex
	        // digits or key construction throws.
	        SecretKey deskey = SecretKeyFactory.getInstance("desede").generateSecret(new DESedeKeySpec(hexToBytes(keyStr))); // Triple DES
	        Cipher cipher = Cipher.getInstance("desede/CBC/NoPadding"); // Triple DES/CBC/NoPadding
	        cipher.init(Cipher.ENCRYPT_MODE, deskey, new IvParameterSpec(iv));
	        // NoPadding accepts only whole 8-byte blocks, which toPaddedBytes guarantees.
	        byte[] encryptData = cipher.doFinal(toPaddedBytes(plainText));

	        return Base64.encodeToString(encryptData, 0);
	    }
	    
	    public static byte[] toPaddedBytes(String plainText) throws UnsupportedEncodingException{
	    	int i = 0;
	    	byte[] paddedBytes = null; 
	    	// Lengths already a multiple of 8, including an empty string, are returned unpadded.
	    	if(plainText.getBytes("utf-8").length % 8 ==0){
	    		paddedBytes = plainText.getBytes("utf-8");
	    	}else{
	    		byte[] data1 = plainText.getBytes("utf-8");
	    		// Example: 5 UTF-8 bytes gives 8 - 5 = 3 zero bytes, for an 8-byte result.
	    		int lengthForamt = 8 - data1.length % 8 ;
	    		paddedBytes = new byte[data1.length + lengthForamt];
	    		for(i = 0 ; i < data1.length ; i++){paddedBytes[i] = data1[i];}
	    		for(int j=0;j<lengthForamt;j++){
	    			Logger.logDebug("i==="+i);
	    			byte[] spaceBytes =new byte[]{0x00};
	    			// i carries on from data1.length, so the zeros fill the tail.
	    			paddedBytes[i++]=spaceBytes[0]; 
	    		}
	    	}
			return paddedBytes;
	    }
	    
	    public static byte[] trimZeros(byte[] paddedBytes){
	    	int i = 0;
	    	// Stops at the first zero byte, so plaintext with an embedded zero byte comes back cut
	    	// short; [0x41, 0x42, 0, 0] yields two bytes.
	    	for(i = 0; i<paddedBytes.length;i++){
	    		if(paddedBytes[i] == new Byte("0").byteValue()){
	    			break;
	    		}
	    	}
	    	byte[] plainBytes = new byte[i];
	    	for(int j = 0; j<i;j++){
	    		plainBytes[j] = paddedBytes[j];
	    	}
	    	return plainBytes;
	    }


	    /**
	     * 3DES解密
	     * 
	     * @param encryptText
	     *            加密文本
	     * @param keyStr
	     *            密钥
	     */
	    public static String decrypt(String encryptText, String keyStr) throws Exception {
	    	SecretKey deskey = SecretKeyFactory.getInstance("desede").generateSecret(new DESedeKeySpec(hexToBytes(keyStr)));
	        Cipher cipher = Cipher.getInstance("desede/CBC/NoPadding"); // Triple DES/CBC/NoPadding
	        cipher.init(Cipher.DECRYPT_MODE, deskey, new IvParameterSpec(iv));
	        // The Base64 text must decode to a multiple of 8 bytes, otherwise doFinal throws.
	        byte[] decryptData = cipher.doFinal(Base64.decode(encryptText, 0));
	        
	        return new String(trimZeros(decryptData),"utf-8");
	    }
	    
	    private static byte[] hexToBytes(String str) {
	        byte[] buf = new byte[str.length() / 2];
	        System.out.println(buf.length);
	        int start = 0;
	        // Reads two hex digits per byte, so "1f" becomes 0x1f; an odd trailing digit is
	        // ignored.
	        for (int i = 0; i < buf.length; i++) {
	            String tempStr = "0x" + str.substring(start, start + 1) + str.substring(start + 1, start + 1 + 1);
	            buf[i] = (byte) (Integer.decode(tempStr) & 0xFF);
	            start = start + 2;
	        }
	        return buf;
	    }
}
