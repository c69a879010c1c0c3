/*
 * Static helpers for an external PIN pad. They check the length and trailer of received frames,
 * pack display text into 8-byte blocks, compute a two-key DES authentication code, and map replies
 * to result strings by their command byte. handleReceiveData validates frames through
 * checkCmdLength, and getAuthCode chains its blocks with the private xor. The only shared state is
 * the constant character table that both formartStr overloads use.
 */
package com.dralero.mid.bean;

import com.dralero.dev.util.SecurityUtil;
import com.dralero.mid.util.M3HexUtil;

import java.io.ByteArrayOutputStream;

/**
 * 外接密码键盘的工具类
 */

public class ExternalPINpadUtil {

	/**
	 * 校验接收到的命令的长度
	 */
	public static boolean checkCmdLength(byte[] cmd) {
		// Bytes 1 and 2 hold the body length, read big-endian by turning them into hex text and
		// parsing it in base 16. For example, 00 02 gives 2. The frame must be at least 3 bytes
		// long, or the copy throws.
		byte[] lenByte = new byte[2];
		System.arraycopy(cmd, 1, lenByte, 0, lenByte.length);
		int cmdLen = Integer.parseInt(
				M3HexUtil.formatHex(lenByte, lenByte.length).replaceAll(" ", ""), 16);
		// The whole frame must be the body length plus 4 bytes, so a length of 2 needs a 6-byte
		// frame. Its second-to-last byte must also be 0x03.
		if (cmdLen + 4 != cmd.length) {
			return false;
		} else {
			if (cmd[cmd.length - 2] != 3) {
				return false;
			} else {
				return true;
			}
		}
	}

	/**
	 * Each multi-byte character is encoded as its index in this table plus 127, so the table's
	 * order fixes the byte values.
	 */
	private static final String bzHANZILIB = "￥请输入密码余额元您的再金银联欢迎光临东海明远科技";

	/**
	 * 格式化字符串 中文 字符的格式化
	 */
	public static byte[] formartStr(String sMessage) throws Exception {
		int value = 0;
		ByteArrayOutputStream aos = new ByteArrayOutputStream();
		for (int i = 0; i < sMessage.length(); i++) {
			char b = sMessage.charAt(i);
			// A character whose default-charset encoding is longer than one byte is treated as
			// Chinese and looked up in the table. A table miss throws. Any other character is
			// written as its own byte.
			String msg = String.valueOf(b);
			// 是中文
			if (msg.getBytes().length > 1) {
				int index = bzHANZILIB.indexOf(b);
				if (index == -1) {
					// 未找到
					throw new Exception();
				}
				// The first table entry gives byte 127. write keeps only the low 8 bits of the
				// value.
				value = index + 127;
				aos.write(value);
			} else {
				aos.write(msg.getBytes());
			}		
		}

		// 字串填充
		byte[] data = aos.toByteArray();

		// Zeros pad the output to a multiple of 8. "AB" gives 41 42 and six zeros. An empty string
		// gives an empty array.
		if (data.length % 8 != 0) {
			int z = 8 - data.length % 8;
			for (int i = 0; i < z; i++) {
				aos.write(0);
			}
		}

		return aos.toByteArray();
	}

	/**
	 * 格式化字符串，bPack 为 true 时追加 0x80
	 */
	public static byte[] formartStr(String sMessage, boolean bPack) throws Exception {
		ByteArrayOutputStream aos = new ByteArrayOutputStream();
		int value = 0;
		for (int i = 0; i < sMessage.length(); i++) {
			char b = sMessage.charAt(i);
			String msg = String.valueOf(b);
			if (msg.getBytes().length > 1) {
				// 中文 使用 高位
				int index = bzHANZILIB.indexOf(b);
				if (index == -1) {
					throw new Exception();
				}
				value = index + 127;
				aos.write(value);
			} else {
				aos.write(msg.getBytes());
			}
		}
		// The 0x80 marker goes in before the zero padding. "AB" with bPack gives 41 42 80 and five
		// zeros. Eight one-byte characters with bPack give 9 bytes, padded to 16.
		if (bPack) {
			aos.write(128);
		}

		// 字串填充
		byte[] data = aos.toByteArray();
		if (data.length % 8 != 0) {
			int z = 8 - data.length % 8;
			for (int i = 0; i < z; i++) {
				aos.write(0);
			}
		}
		return aos.toByteArray();
	}

	/**
	 * 生成认证码
	 */
	public static byte[] getAuthCode(byte[] sVK, byte[] baStartYYMMDD,
			byte[] baStopYYMMDD, byte[] baMessage) throws Exception {
		// sVK must hold at least 16 bytes: k1 is bytes 0 to 7 and k2 is bytes 8 to 15.
		byte[] k1 = new byte[8];
		byte[] k2 = new byte[8];
		/** 8个字节的密码键 */
		System.arraycopy(sVK, 0, k1, 0, 8);
		/** 8个字节的密码键 */
		System.arraycopy(sVK, 8, k2, 0, 8);

		byte[] baStart = baStartYYMMDD;
		byte[] baStop = baStopYYMMDD;
		byte[] baData = baMessage;

		// 使用（起始+截止+数据）来产生认证码
		int nDataLen = baStart.length + baStop.length
				+ (baData == null ? 0 : baData.length);
		/** 拼成的字节输出流 */
		ByteArrayOutputStream aos = new ByteArrayOutputStream();
		// The MAC input is the start bytes, then the stop bytes, then the message if it is not
		// null.
		aos.write(baStart);
		aos.write(baStop);
		if (baData != null) {
			aos.write(baData);
		}

		// 不足8个字节的整数倍的，填0,凑成8等份
		int pad = nDataLen % 8;
		// For example, 3 start bytes, 3 stop bytes and 5 message bytes make 11 bytes. Five zeros
		// are added, giving 16 bytes, or two blocks.
		if (pad != 0) {
			int z = 8 - pad;
			for (int i = 0; i < z; i++) {
				aos.write(0);
			}
		}
		byte[] tmp = null;
		// If all inputs are empty, there are no blocks, and reading block 0 below throws.
		byte[][] DataBlock = new byte[aos.toByteArray().length / 8][8];
		for (int i = 0; i < aos.toByteArray().length / 8; i++) {
			System.arraycopy(aos.toByteArray(), i * 8, DataBlock[i], 0, 8);
		}
		// DES加密，CBC，初始向量为8个0x00
		// 先Enc，后异或
		byte[] mid = SecurityUtil.encryptDes(k1, DataBlock[0]);
		// Each block after the first is XORed with the previous ciphertext and then encrypted
		// under k1. This is CBC, where encrypting the first block directly equals using a zero IV.
		for (int J = 1; J < aos.toByteArray().length / 8; J++) {
			tmp = xor(mid, DataBlock[J]);
			mid = SecurityUtil.encryptDes(k1, tmp);
		}
		// 取结果，K2做DES
		mid = SecurityUtil.decryptDes(k2, mid);
		// The last CBC block is decrypted with k2 and then encrypted again with k1, giving the
		// 8-byte result.
		mid = SecurityUtil.encryptDes(k1, mid);
		return mid;
	}

	/**
	 * 解析密码键盘返回的数据
	 */
	public static String handleReceiveData(byte[] baPinBuff, byte[] msg) throws Exception {

		// A 0xBE reply leaves this null, and null is what the method returns.
		String recResult = null;
		// Byte 3 holds the command code, so fewer than 4 bytes cannot be classified.
		if (msg.length < 4) {
			throw new Exception("The received data is less than four bytes");
		} else {
			// Except for 0xBE, each known code first requires checkCmdLength to pass and throws if
			// it fails. Unknown codes throw.
			switch (msg[3]) {
			case (byte) 0xB3:
				if (checkCmdLength(msg)) {
					recResult = "Success";
				} else {
					throw new Exception("invalid data..");
				}
				break;
			case (byte) 0xC2:// 取消返回
				if (checkCmdLength(msg)) {
					recResult = "Cancle";
				} else {
					throw new Exception("invalid data..");
				}
				break;
			case (byte) 0xBE:// 无返回内容
				break;
			case (byte) 0xB2:
				if (checkCmdLength(msg)) {
					recResult = "020002A303A2";
				} else {
					throw new Exception("invalid data..");
				}
				break;
			case (byte) 0xB0:// 等待输入信号返回
				if (!checkCmdLength(msg)) {
					throw new Exception("invalid data..");
				}
				// Byte 4 must be 0x01. Otherwise the method throws instead of building the reply
				// string.
				if (msg[4] == 0x01) {
					StringBuffer authCodes = new StringBuffer();
					authCodes.append("0200");
					authCodes.append("0A");// 长度--0A代表长度
					authCodes
							.append("A2010203040506070803");// 数据
					byte[] tmpCmd = new byte[]{0x00, 0x0A, (byte) 0xA2,
							0x01, 0x02, 0x03, 0x04, 0x05, 0x06, 0x07, 0x08,
							0x03};
					// The checksum XORs every byte of tmpCmd from index 1 to the end and skips
					// index 0. It is appended as hex after the fixed reply text.
					byte checkSum = (byte) (tmpCmd[1] ^ tmpCmd[2]);
					for (int i = 3; i < tmpCmd.length; i++) {
						checkSum ^= tmpCmd[i];
					}
					authCodes.append(M3HexUtil.formatHex(
							new byte[]{checkSum}, 1));
					recResult = authCodes.toString();
				} else {
					throw new Exception("The signature board is not ready");
				}
				break;
			default:
				throw new Exception("unknown data..");
			}
		}
		// 去掉结果的空格
		return recResult == null ? null : recResult.replace(" ", "");

	}

	/**
	 * 异或字节
	 */
	private static byte[] xor(byte[] baData, byte[] tmp) throws Exception {
		// Arrays of different lengths throw. Equal-length arrays give a new array of bytewise
		// XORs.
		if (baData.length != tmp.length) {
			throw new Exception();
		} else {
			byte[] res = new byte[baData.length];
			for (int i = 0; i < res.length; i++) {
				res[i] = (byte) ((baData[i] ^ tmp[i]) & 0xff);
			}
			return res;
		}
	}
}
