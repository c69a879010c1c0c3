/*
 * Builds byte payloads for an external PIN pad. Strings are turned into zero-padded byte arrays
 * whose length is a multiple of 8. The class also computes an 8-byte DES chained code over a
 * command, a code and optional data, and holds a version record that the manager fills from a
 * 50-byte reply.
 */
package com.dralero.dev.externalpinpad;

import com.dralero.dev.util.SecurityUtil;

import java.io.ByteArrayOutputStream;

public class ExternalPINpadUtil {

	/**
	 * Lookup table for multibyte characters: a character's position here plus 0x7F becomes its
	 * single output byte.
	 */
	private static final String CODE = "￥请输入密码余额元您的再金银联欢迎光临东方样本科技";
	

	/**
	 * 123456->31 32 33 34 35 36 80 00 
	 */
	public static byte[] formartStr(String str) throws Exception {
		// Single-byte characters are copied as is, for example '1' becomes 0x31, using the
		// platform default charset. A character that encodes to more than one byte must appear in
		// CODE, otherwise a bare Exception is thrown.
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		int index;
		for (int i = 0; i < str.length(); i++) {
			char c = str.charAt(i);
			String s = String.valueOf(c);
			byte[] bytes = s.getBytes();
			if (bytes.length > 1) {
				index = CODE.indexOf(c);
				if (index == -1) {
					throw new Exception();
				}
				// Example: a character at index 3 of CODE is written as 0x82; write(int) keeps
				// only the low eight bits.
				index += 0x7F;
				outputStream.write(index);
			} else {
				outputStream.write(s.getBytes());
			}
		}
		// The 0x80 marker comes before the padding, so "123456" gives 31 32 33 34 35 36 80
		// followed by one 00.
		outputStream.write(0x80);
		byte[] written = outputStream.toByteArray();
		// Zero padding up to the next multiple of 8; even an empty string yields 80 followed by
		// seven zeros.
		if (written.length % 8 != 0) {
			for (int i = 0; i < 8 - written.length % 8; i++) {
				outputStream.write(0);
			}
		}
		return outputStream.toByteArray();
	}
	
	public static byte[] formartStr(String str,boolean flag) throws Exception {
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		int index;
		for (int i = 0; i < str.length(); i++) {
			char c = str.charAt(i);
			String s = String.valueOf(c);
			byte[] bytes = s.getBytes();
			if (bytes.length > 1) {
				index = CODE.indexOf(c);
				if (index == -1) {
					throw new Exception();
				}
				index += 0x7F;
				outputStream.write(index);
			} else {
				outputStream.write(s.getBytes());
			}
		}
		// Without the marker, "12345678" stays exactly 8 bytes and an empty string returns an
		// empty array.
		if(flag){
			outputStream.write(0x80);
		}
		byte[] written = outputStream.toByteArray();
		if (written.length % 8 != 0) {
			for (int i = 0; i < 8 - written.length % 8; i++) {
				outputStream.write(0);
			}
		}
		return outputStream.toByteArray();
	}

	/**
	 * 提供 CBC 算法计算 authCode
	 */
	public static byte[] getAuthCode(byte[] key, byte[] cmd, byte[] code, byte[] data) throws Exception {
		// key needs at least 16 bytes: the first 8 drive the chaining and the last 8 are used only
		// in the final decrypt.
		byte[] keyL = new byte[8];
		byte[] keyR = new byte[8];
		System.arraycopy(key, 0, keyL, 0, 8);
		System.arraycopy(key, 8, keyR, 0, 8);

		final int totallen = cmd.length + code.length + (data != null ? data.length : 0);
		byte[] encodeBlock;
		byte[][] blocks;
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		bos.write(cmd);
		bos.write(code);
		if (data != null) {
			bos.write(data);
		}
		// For cmd 2, code 2 and data 5 bytes, the total of 9 gets 7 zeros, which gives two blocks.
		if (totallen % 8 != 0) {
			for (int j = 0; j < 8 - totallen % 8; j++) {
				bos.write(0);
			}
		}
		blocks = new byte[bos.toByteArray().length / 8][8];
		for (int i = 0; i < bos.toByteArray().length / 8; i++) {
			System.arraycopy(bos.toByteArray(), i * 8, blocks[i], 0, 8);
		}
		encodeBlock = SecurityUtil.encryptDes(keyL, blocks[0]);
		for (int i = 1; i < bos.toByteArray().length / 8; i++) {
			byte[] xor = xor(encodeBlock, blocks[i]);
			encodeBlock = SecurityUtil.encryptDes(keyL, xor);
		}
		// The last chained block is decrypted with the right half and encrypted again with the
		// left half to give the result.
		byte[] decryptDes = SecurityUtil.decryptDes(keyR, encodeBlock);
		byte[] encryptDes = SecurityUtil.encryptDes(keyL, decryptDes);
		return encryptDes;
	}

	/**
	 * A length mismatch throws a bare Exception.
	 */
	private static byte[] xor(byte[] buff1, byte[] buff2) throws Exception {
		if (buff1.length != buff2.length) {
			throw new Exception();
		}
		byte[] ret = new byte[buff1.length];
		for (int i = 0; i < ret.length; i++) {
			ret[i] = (byte) ((buff1[i] ^ buff2[i]) & 0x00FF);
		}
		return ret;
	}

	/**
	 * The setters keep the caller's array itself, not a copy.
	 */
	public static class ExternalPINPadVersion {
		private byte[] hardware = new byte[8];
		private byte[] sn = new byte[16];
		private byte[] id = new byte[8];
		private byte[] ax = new byte[8];
		private byte[] no = new byte[2];
		private byte[] firm = new byte[8];


		public byte[] getAx() {
			return    ax;
		}


		public byte[] getFirm() {
			return   firm;
		}

		public byte[] getHardware() {
			return  hardware;
		}

		public byte[] getId() {
			return id;
		}


		public byte[] getNo() {
			return no;
		}

		public byte[] getSn() {
			return sn;
		}

		public void setAx(byte[] ax) {
			this.ax = ax;
		}

		public void setFirm(byte[] firm) {
			this.firm = firm;
		}

		public void setHardware(byte[] hardware) {
			this.hardware = hardware;
		}

		public void setId(byte[] id) {
			this.id = id;
		}

		public void setNo(byte[] no) {
			this.no = no;
		}

		public void setSn(byte[] sn) {
			this.sn = sn;
		}
	}
}
