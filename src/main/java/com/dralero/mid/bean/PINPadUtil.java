/*
 * Builds the byte payloads of PIN pad commands. Each nested class holds parameters set through
 * setters, and its getCmd() writes them into a ByteArrayOutputStream in a fixed order, packing
 * small flags into one mode byte by shifts and appending optional arrays only when a flag asks for
 * them. GetMacCmd also pads the MAC input to an 8- or 16-byte boundary before it is serialized,
 * and GetPINPadVersion decodes fixed-size buffers as GBK text. Setters must run before getCmd(),
 * since every array a flag requires is written as is and a null one makes the write throw
 * NullPointerException.
 */
package com.dralero.mid.bean;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

/**
 * PINPad 相关命令及参数 工具类
 */
public class PINPadUtil {

	public static interface PINPadEventListener {
		public void event(String event);
	}
	
	/**
	 * 获取PIN指令参数
	 */
	public static class GetPINCmd {

		/* input_mode  PIN输入方式 */
		public static byte		MODE_SELECT_PIN_MODE_PROCESSKEY		= (byte) 0x01; // PIN使用WorkKey 中间密钥加密
		/**
		 * Both values go into bit0 of the mode byte through PINMode; getCmd appends the random
		 * array only when PINMode equals MODE_SELECT_PIN_MODE_PROCESSKEY (0x01).
		 */
		public static byte		MODE_SELECT_PIN_MODE_WKEY	= (byte) 0x00; // PIN 使用WorkKey加密
		/* input_mode 输入PIN的次数 */
		public static byte		MODE_INPUT_TIMES_ONCE		= (byte) 0x00; // 输入一次
		/**
		 * Stored in inputTimes and shifted into bit2, so 0x01 adds 0x04 to the mode byte.
		 */
		public static byte		MODE_INPUT_TIMES_TWICE		= (byte) 0x01; // 输入两次
		/* input_mode 是否需要卡号 */
		public static byte		MODE_NO_NEED_CARD			= (byte) 0x00; // 不需要卡号
		/**
		 * Stored in needCardCalc: it lands in bit3 (0x08) and, when equal to MODE_NEED_CARD, also
		 * makes getCmd append cardNo.
		 */
		public static byte		MODE_NEED_CARD				= (byte) 0x01; // 需要卡号
		/* input_mode PIN加密模式 */
		public static byte		MODE_ISO_ENCRYPT_ZERO		= (byte) 0x00; // ISO9564_FORMAT0
		public static byte		MODE_ISO_ENCRYPT_ONE		= (byte) 0x01; // ISO9564_FORMAT1
		public static byte		MODE_ISO_ENCRYPT_TWO		= (byte) 0x02; // ISO9564_FORMAT2
		public static byte		MODE_ISO_ENCRYPT_THREE		= (byte) 0x03; // ISO9564_FORMAT3
		/* input_mode PIN使用密钥算法 */
		public static byte		MODE_TDES					= (byte) 0x00; // 3DES密钥
		/**
		 * Stored in encryMode and shifted left by 4, so SM4 gives 0x10; encryMode must stay within
		 * 0..7 or it spills into bit7, which belongs to wMode.
		 */
		public static byte		MODE_SM4					= (byte) 0x01; // SM4密钥
		/* 密钥模式、密钥索引及输入PIN的最小和最大长度 */
		private byte			wMode						= 0x00;
		private byte			wKeyId						= 0x00;
		/**
		 * min and max are written verbatim as the third and fourth command bytes, with no check
		 * that min is not above max.
		 */
		private byte			min							= (byte) 6;
		private byte			max							= (byte) 6;
		/* PIN是否允许界面取消 */
		private boolean			cancelable					= true;
		/* PIN输入时显示掩码 */
		private boolean			showMask					= true;
		/* 是否显示中间信息 */
		private boolean			showInputBox				= true;
		/* 是否乱序 */
		private boolean			randomKeybord				= false;
		/* 获取PIN界面标题 */
		private String			logo						= "Dralero";
		/* PIN使用WorkKey 中间密钥加密使用随机数8 byte */
		private byte[]			random;
		/* 是否需要卡号做PIN算法 */
		private byte[]			cardNo						= null;												
		/* PIN输入方式 */
		private byte			PINMode;
		// 组合后的模式字节：
		// bit7 为wMode
		// bit6~4 为密钥算法，0x00表示3DES、0x01表示SM4
		// bit3 为是否卡号，0x00表示无卡号、0x01表示有卡号。
		// bit2 为输入次数，0x00表示输入一次、0x01表示输入两次。
		// bit1 为取消按键，0x00表示有取消、0x01表示无取消按键。
		// bit0 为PIN输入方式
		private byte			encryMode;
		/**
		 * These flag bytes, like wMode and PINMode, should be 0 or 1: getMode ORs them after
		 * promotion to int, so a larger or negative value would set bits that belong to other
		 * flags.
		 */
		private byte			needCardCalc;
		private byte			inputTimes;

		/**
		 * Example: wMode 0, encryMode 1 (SM4), needCardCalc 1, inputTimes 0, cancelable false,
		 * PINMode 1 gives 0x10 | 0x08 | 0x02 | 0x01 = 0x1B. cancelable is inverted, so true
		 * contributes 0 to bit1. showMask, showInputBox, randomKeybord and logo take no part in
		 * the mode byte or in getCmd.
		 */
		private byte getMode() {
			return (byte) (wMode << 7 | encryMode << 4 | needCardCalc << 3 | inputTimes << 2
					| (cancelable ? 0 : 1) << 1 | PINMode);
		}

		/**
		 * Layout: key index, mode byte, min, max, then random if PINMode is PROCESSKEY and cardNo
		 * if needCardCalc is NEED_CARD. With all defaults the result is the four bytes 00 00 06
		 * 06. Array lengths are not checked; each is written exactly as set.
		 */
		public byte[] getCmd() throws IOException {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			baos.write(wKeyId);
			baos.write(getMode());
			baos.write(min);
			baos.write(max);
			// random always precedes cardNo when both are present, so the two checks must keep
			// this order.
			if (PINMode == MODE_SELECT_PIN_MODE_PROCESSKEY) {
				baos.write(random);
			}
			if (needCardCalc == MODE_NEED_CARD) {
				baos.write(cardNo);
			}
			return baos.toByteArray();
		}

		public byte getwKeyId() {
			return wKeyId;
		}

		public void setwKeyId(byte wKeyId) {
			this.wKeyId = wKeyId;
		}

		public byte getwMode() {
			return wMode;
		}

		public void setwMode(byte wMode) {
			this.wMode = wMode;
		}

		public byte getMin() {
			return min;
		}

		public void setMin(byte min) {
			this.min = min;
		}

		public byte getMax() {
			return max;
		}

		public void setMax(byte max) {
			this.max = max;
		}

		public boolean isCancelable() {
			return cancelable;
		}

		public void setCancelable(boolean cancelable) {
			this.cancelable = cancelable;
		}

		public boolean isShowMask() {
			return showMask;
		}

		public void setShowMask(boolean showMask) {
			this.showMask = showMask;
		}

		public boolean isShowInputBox() {
			return showInputBox;
		}

		public void setShowInputBox(boolean showInputBox) {
			this.showInputBox = showInputBox;
		}

		public boolean isRandomKeybord() {
			return randomKeybord;
		}

		public void setRandomKeybord(boolean randomKeybord) {
			this.randomKeybord = randomKeybord;
		}

		public String getLogo() {
			return logo;
		}

		public void setLogo(String logo) {
			this.logo = logo;
		}

		public byte[] getRandom() {
			return random;
		}

		public void setRandom(byte[] random) {
			this.random = random;
		}

		public byte getPINMode() {
			return PINMode;
		}

		/**
		 * Sets PINMode, the bit0 value that also switches the random array on; the key algorithm
		 * is set by setEncryMode.
		 */
		public void setPINEncryMode(byte pINMode) {
			PINMode = pINMode;
		}

		public byte getEncryMode() {
			return encryMode;
		}

		public void setEncryMode(byte encryMode) {
			this.encryMode = encryMode;
		}

		public byte getNeedCardCalc() {
			return needCardCalc;
		}

		public void setNeedCardCalc(byte needCardCalc) {
			this.needCardCalc = needCardCalc;
		}

		public byte[] getCardNo() {
			return cardNo;
		}

		public void setCardNo(byte[] cardNo) {
			this.cardNo = cardNo;
		}

		public byte getInputTimes() {
			return inputTimes;
		}

		public void setInputTimes(byte inputTimes) {
			this.inputTimes = inputTimes;
		}
	}

	/**
	 * 获取MAC指令参数
	 */
	public static class GetMacCmd {

		/**
		 * Holds block-aligned bytes after setData(byte[], byte) or setDataByType, but the raw
		 * bytes after setData(byte[]).
		 */
		private byte[]		data;
		/**
		 * Written by getCmd only when bit0 of mode is set.
		 */
		private byte[]		random;
		private byte		type;

		/* MAC模式 */
		public static byte	MODE_DEFAULT				= (byte) 0x80;
		/**
		 * Modes with bit0 set (0x81, 0xC1, 0x01) make getCmd append random after the type byte;
		 * 0x80 and 0x00 do not. MODE_DEFINE_SR and MODE_SM4_DEFINE_SR share 0xC1.
		 */
		public static byte	MODE_DEFINE					= (byte) 0x81;
		public static byte	MODE_DEFINE_SR				= (byte) 0xC1;
		public static byte	MODE_SM4_DEFAULT			= (byte) 0x00;
		public static byte	MODE_SM4_DEFINE				= (byte) 0x01;
		public static byte	MODE_SM4_DEFINE_SR			= (byte) 0xC1;
		/* 数据填充格式 */
		public static byte	DATA_FORMAT_00				= (byte) 0x00;
		/**
		 * Formats for setData: _00 and _80 always append one 0x00 or 0x80 byte before zero padding
		 * to 8; NOTENOUGH_00 pads to 8 only when needed; NOTENOUGH16_00 pads to 16.
		 */
		public static byte	DATA_FORMAT_80				= (byte) 0x01;
		public static byte	DATA_FORMAT_NOTENOUGH_00	= (byte) 0x02;
		public static byte	DATA_FORMAT_NOTENOUGH16_00	= (byte) 0x03;

		/* 密钥索引 */
		private byte		wKeyID						= (byte) 0x00;
		/* MAC算法选择 */
		public static byte	TYPE_X9_9					= (byte) 0x00; // X9.9
		/**
		 * setDataByType picks padding from these: TYPE_X919 appends 0x80, TYPE_X919_00 appends
		 * 0x00, TYPE_CUP_SM4 pads to 16, and every other value only zero-pads to 8.
		 */
		public static byte	TYPE_X919_00				= (byte) 0x06; // X9.19(00)
		public static byte	TYPE_X919					= (byte) 0x02; // X9.19
		public static byte	TYPE_X919_MP				= (byte) 0x04;
		public static byte	TYPE_CUP_ECB				= (byte) 0x03;
		public static byte	TYPE_BOC_EXTENED			= (byte) 0x05;
		public static byte	TYPE_XOR_3DES				= (byte) 0x07;
		public static byte	TYPE_CUP_SM4				= (byte) 0x08;
		/* MAC模式，bit0为1时指令中携带随机数 */
		private byte		mode						= 0x00;

		/**
		 * Example: 13 bytes with DATA_FORMAT_80 become 14 after the 0x80, 14 % 8 = 6, so two zeros
		 * give 16. With DATA_FORMAT_00 an aligned 8-byte input still grows to 16, while
		 * NOTENOUGH_00 keeps it at 8 and leaves empty input empty. An unknown format behaves like
		 * NOTENOUGH_00.
		 */
		public void setData(byte[] data, byte DATA_FORMAT) throws Exception {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			if (DATA_FORMAT == DATA_FORMAT_00) {
				baos.write(data);
				baos.write(0x00);
				byte[] temp = baos.toByteArray();
				// temp is a snapshot taken before padding, so the loop bound 8 - temp.length % 8
				// stays fixed while baos grows.
				if ((temp.length % 8) != 0) {
					for (int i = 0; i < (8 - temp.length % 8); i++) {
						baos.write(0x00);
					}
				}
			} else if (DATA_FORMAT == DATA_FORMAT_80) {
				baos.write(data);
				baos.write(0x80);
				byte[] temp = baos.toByteArray();
				if ((temp.length % 8) != 0) {
					for (int i = 0; i < (8 - temp.length % 8); i++) {
						baos.write(0x00);
					}
				}
			} else if (DATA_FORMAT == DATA_FORMAT_NOTENOUGH_00) {
				baos.write(data);
				byte[] temp = baos.toByteArray();
				if ((temp.length % 8) != 0) {
					for (int i = 0; i < (8 - temp.length % 8); i++) {
						baos.write(0x00);
					}
				}
			} else if (DATA_FORMAT == DATA_FORMAT_NOTENOUGH16_00) {
				baos.write(data);
				byte[] temp = baos.toByteArray();
				// Example: 20 bytes give 20 % 16 = 4, so 12 zeros are added for 32.
				if ((temp.length % 16) != 0) {
					for (int i = 0; i < (16 - temp.length % 16); i++) {
						baos.write(0x00);
					}
				}
			} else {
				baos.write(data);
				byte[] temp = baos.toByteArray();
				if ((temp.length % 8) != 0) {
					for (int i = 0; i < (8 - temp.length % 8); i++) {
						baos.write(0x00);
					}
				}
			}
			this.data = baos.toByteArray();
		}

		/**
		 * The raw assignment is replaced at once, because setDataByType stores the padded copy;
		 * data ends aligned for the given type and type keeps the value passed in.
		 */
		public void setDataAndType(byte[] data, byte type) throws Exception {
			this.data = data;
			this.type = type;
			setDataByType(data, type);
		}

		/**
		 * Unlike setDataAndType this leaves the type field untouched, so the padding chosen here
		 * can differ from the type later sent by getCmd unless setType is called with the same
		 * value.
		 */
		public void setDataByType(byte[] data, byte type) throws Exception {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			if (type == TYPE_X9_9) {
				baos.write(data);
				byte[] temp = baos.toByteArray();
				if ((temp.length % 8) != 0) {
					for (int i = 0; i < (8 - temp.length % 8); i++) {
						baos.write(0x00);
					}
				}
			} else if (type == TYPE_X919_00) {
				baos.write(data);
				baos.write(0x00);
				byte[] temp = baos.toByteArray();
				if ((temp.length % 8) != 0) {
					for (int i = 0; i < (8 - temp.length % 8); i++) {
						baos.write(0x00);
					}
				}
			} else if (type == TYPE_X919) {
				baos.write(data);
				baos.write(0x80);
				byte[] temp = baos.toByteArray();
				if ((temp.length % 8) != 0) {
					for (int i = 0; i < (8 - temp.length % 8); i++) {
						baos.write(0x00);
					}
				}
			} else if (type == TYPE_X919_MP) {
				baos.write(data);
				byte[] temp = baos.toByteArray();
				if ((temp.length % 8) != 0) {
					for (int i = 0; i < (8 - temp.length % 8); i++) {
						baos.write(0x00);
					}
				}
			} else if (type == TYPE_CUP_SM4) {
				baos.write(data);
				byte[] temp = baos.toByteArray();
				if ((temp.length % 16) != 0) {
					for (int i = 0; i < (16 - temp.length % 16); i++) {
						baos.write(0x00);
					}
				}
			}  else {
				baos.write(data);
				byte[] temp = baos.toByteArray();
				if ((temp.length % 8) != 0) {
					for (int i = 0; i < (8 - temp.length % 8); i++) {
						baos.write(0x00);
					}
				}
			}
			this.data = baos.toByteArray();
		}

		public void setType(byte type) {
			this.type = type;
		}

		public byte getMode() {
			return mode;
		}

		public byte[] getRandom() {
			return random;
		}

		public void setMode(byte mode) {
			this.mode = mode;
		}

		public void setwKeyID(byte wKeyID) {
			this.wKeyID = wKeyID;
		}

		public void setRandom(byte[] random) {
			this.random = random;
		}

		public byte getwKeyID() {
			return wKeyID;
		}

		public byte getType() {
			return type;
		}

		public byte[] getData() {
			return data;
		}

		/**
		 * Stores data unpadded; the caller must supply bytes already aligned for the chosen type.
		 */
		public void setData(byte[] data) {
			this.data = data;
		}

		/**
		 * Layout: mode, key index, type, random when mode bit0 is set, then data. Example: mode
		 * 0x81 with an 8-byte random and 16 data bytes yields 3 + 8 + 16 = 27 bytes.
		 */
		public byte[] getCmd() throws IOException {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			baos.write(mode);
			baos.write(wKeyID);
			baos.write(type);
			if ((mode & 0x01) == 0x01) {
				baos.write(random);
			}
			baos.write(data);
			return baos.toByteArray();
		}
	}

	/**
	 * PIN签名使用参数类
	 */
	public static class PINSignCmd {

		/**
		 * One of the TYPE_* codes below, written as the first command byte.
		 */
		private byte		type;
		private byte[]		hash;
		private byte[]		sign;
		private byte[]		msg;
		public static byte	TYPE_M3_BOOT	= (byte) 0x11;																													// M3-boot镜像校验
		public static byte	TYPE_M3_APP		= (byte) 0x12;																													// M3-App镜像校验
		public static byte	TYPE_A10_BOOT	= (byte) 0x21;																													// A10-boot镜像校验
		public static byte	TYPE_A10_SYS	= (byte) 0x22;																													// A10-Sys镜像校验
		public static byte	TYPE_A10_APP	= (byte) 0x23;																													// A10-App镜像校验

		public byte getType() {
			return type;
		}

		public byte[] getHash() {
			return hash;
		}

		public byte[] getSign() {
			return sign;
		}

		public byte[] getMsg() {
			return msg;
		}

		public void setType(byte type) {
			this.type = type;
		}

		public void setHash(byte[] hash) {
			this.hash = hash;
		}

		public void setSign(byte[] sign) {
			this.sign = sign;
		}

		public void setMsg(byte[] msg) {
			this.msg = msg;
		}

		/**
		 * Concatenates type, hash, sign and msg with no length bytes between them, so field
		 * boundaries follow only from the array sizes; each array must be non-null.
		 */
		public byte[] getCmd() throws IOException {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			baos.write(type);
			baos.write(hash);
			baos.write(sign);
			baos.write(msg);
			return baos.toByteArray();
		}
	}
	
	/**
	 * PIN 获取密码模块软件版本信息
	 *
	 */
	public static class GetPINPadVersion{
		
		/**
		 * Buffers start zero-filled at 16 or 32 bytes and setters replace them with no size check.
		 * The getters decode the whole array as GBK, so trailing zero bytes stay in the string as
		 * NUL characters.
		 */
		private byte[] bootHardVer = new byte[16];
		private byte[] bootSoftVer = new byte[16];
		private byte[] bootBuildTime = new byte[32];
		private byte[] appHardVer = new byte[16];
		private byte[] appSoftVer = new byte[16];
		private byte[] appBuildTime = new byte[32];
		public String getAppBuildTime() throws UnsupportedEncodingException {
			return new String(appBuildTime, "GBK");
		}

		public String getAppHardVer() throws UnsupportedEncodingException {
			return new String(appHardVer, "GBK");
		}

		public String getAppSoftVer() throws UnsupportedEncodingException {
			return new String(appSoftVer, "GBK");
		}

		public String getBootBuildTime() throws UnsupportedEncodingException {
			return new String(bootBuildTime, "GBK");
		}

		public String getBootHardVer() throws UnsupportedEncodingException {
			return new String(bootHardVer, "GBK");
		}

		public String getBootSoftVer() throws UnsupportedEncodingException {
			return new String(bootSoftVer, "GBK");
		}

		public void setAppBuildTime(byte[] appBuildTime) {
			this.appBuildTime = appBuildTime;
		}

		public void setAppHardVer(byte[] appHardVer) {
			this.appHardVer = appHardVer;
		}

		public void setAppSoftVer(byte[] appSoftVer) {
			this.appSoftVer = appSoftVer;
		}

		public void setBootBuildTime(byte[] bootBuildTime) {
			this.bootBuildTime = bootBuildTime;
		}

		public void setBootHardVer(byte[] bootHardVer) {
			this.bootHardVer = bootHardVer;
		}

		public void setBootSoftVer(byte[] bootSoftVer) {
			this.bootSoftVer = bootSoftVer;
		}

	}
	
	/**
	 * PIN 使用 RSA加密算法时使用参数
	 */
	public static class EDRSACmd {
		/** 加密*/
		public static byte	MODE_ENCRYPT		= (byte) 0x00;
		
		/** 解密*/
		public static byte	MODE_DECRYPT 		= (byte) 0x01;
		
		/** 公钥*/
		public static byte	KEYMODE_PUBLIC 		= (byte) 0x00;
		
		/** 私钥*/
		public static byte	KEYMODE_PRIVATE 	= (byte) 0x01;
		
		/**
		 * Written first by getCmd, ahead of the mode byte.
		 */
		private byte			keyID;
		
		/** 
		 * 0--加密,1--解密；组合后位于bit7
		 */
		private byte        mode_EncryptOrDecrypt;
		
		/**
		 * 0-- 公钥，1-- 私钥；组合后位于bit0~bit6
		 */
		private byte        mode_key;
		
		/** 数据 */
		private byte[]		data;

		/**
		 * 获取组合后模式
		 * @return
		 */
		private byte getMode() {
			// Example: MODE_DECRYPT (1) with KEYMODE_PRIVATE (1) gives 0x80 | 0x01 = 0x81.
			// mode_key is ORed in unshifted, so only 0 or 1 keeps bit7 for the encrypt/decrypt
			// flag.
			return (byte) (mode_EncryptOrDecrypt << 7
					| mode_key);
		}
		
		/**
		 * 获取指令
		 * @return
		 * @throws IOException
		 */
		public byte[] getCmd() throws IOException {
			// Layout: key ID, mode byte, then data exactly as set, with no length prefix or
			// padding.
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			baos.write(keyID);
			baos.write(getMode());
			baos.write(data);
			return baos.toByteArray();
		}

		/**
		 * 获出密钥ID
		 * 保留 默认为 00
		 * @return  密钥ID
		 */
		public byte getKeyID() {
			return keyID;
		}

		/**
		 * 设置出密钥ID
		 * 保留 默认为 00
		 * @param keyID  密钥ID
		 */
		public void setKeyID(byte keyID) {
			this.keyID = keyID;
		}

		/**
		 * 获取加解密方式
		 * @return 0--加密,1--解密
		 */
		public byte getMode_EncryptOrDecrypt() {
			return mode_EncryptOrDecrypt;
		}

		/**
		 * 设置加解密方式
		 * @param mode_EncryptOrDecrypt 0--加密,1--解密
		 */
		public void setMode_EncryptOrDecrypt(byte mode_EncryptOrDecrypt) {
			this.mode_EncryptOrDecrypt = mode_EncryptOrDecrypt;
		}

		public byte getMode_key() {
			return mode_key;
		}

		public void setMode_key(byte mode_key) {
			this.mode_key = mode_key;
		}

		public byte[] getData() {
			return data;
		}

		public void setData(byte[] data) {
			this.data = data;
		}

	}
	
	public static class EDSCmd {

		/**
		 * packData is always written right after the mode byte; mac is optional.
		 */
		private byte[]		packData;
		private byte[]		mac;

		// 0=通讯加密，1=存储加密
		private byte		enryptMode                 			= (byte) 0x00;
		// 0=加密，1=解密
		private byte		enryptOrDecrypt            			= (byte) 0x00;
		// 1=三倍长密钥，其他为单倍长密钥
		private byte		enrypt3DES                 			= (byte) 0x00;
		// 1=MAC
		private byte		enryptMAC                  			= (byte) 0x00;		

		public void setPackData(byte[] packData) {
			this.packData = packData;
		}

		public void setMac(byte[] mac) {
			this.mac = mac;
		}

		public static byte	MODE_ENCRYPT			= (byte) 0x00;																// 加密
		public static byte	MODE_DECRYPT			= (byte) 0x01;																// 解密
		public static byte	MODE_ENCRYPT_COMMUNICATION	= (byte) 0x00;															// 通讯加密
		public static byte	MODE_ENCRYPT_STORAGE	= (byte) 0x01;																// 存储加密
		public static byte	MODE_3DES				= (byte) 0x01;																// 三倍长密钥
																																	// 其他
																																	// 单倍长密钥
		public static byte	MODE_MAC				= (byte) 0x01;

		/**
		 * 获取组合后模式
		 * @return
		 */
		private byte getMode() {
			// Bits: 7 storage versus communication, 6 decrypt, 1 triple-length key, 0 MAC.
			// Example: storage, decrypt, triple-length and MAC give 0x80 | 0x40 | 0x02 | 0x01 =
			// 0xC3; the defaults give 0x00.
			return (byte) (enryptMode << 7 | enryptOrDecrypt << 6 | enrypt3DES << 1 | enryptMAC);
		}

		/**
		 * 指令
		 * @return
		 * @throws IOException
		 */
		public byte[] getCmd() throws IOException {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			baos.write(getMode());
			baos.write(packData);
			// mac is appended whenever it is set, independent of the enryptMAC flag in the mode
			// byte.
			if (mac != null) {
				baos.write(mac);
			}
			return baos.toByteArray();
		}

		/**
		 * 通讯加密/存储加密
		 * @return
		 */
		public byte getEnryptMode() {
			return enryptMode;
		}

		/**
		 * 通讯加密/存储加密
		 * @param enryptMode
		 */
		public void setEnryptMode(byte enryptMode) {
			this.enryptMode = enryptMode;
		}

		/**
		 * 加密/解密
		 * @return
		 */
		public byte getEnryptOrDecrypt() {
			return enryptOrDecrypt;
		}

		/**
		 * 加密/解密
		 * @param enryptOrDecrypt
		 */
		public void setEnryptOrDecrypt(byte enryptOrDecrypt) {
			this.enryptOrDecrypt = enryptOrDecrypt;
		}

		/**
		 * 三倍长密钥/单倍长密钥
		 * @return
		 */
		public byte getEnrypt3DES() {
			return enrypt3DES;
		}

		/**
		 * 三倍长密钥/单倍长密钥
		 * @param enrypt3DES
		 */
		public void setEnrypt3DES(byte enrypt3DES) {
			this.enrypt3DES = enrypt3DES;
		}

		/**
		 * MAC标志
		 * @return
		 */
		public byte getEnryptMAC() {
			return enryptMAC;
		}

		/**
		 * MAC标志
		 * @param enryptMAC
		 */
		public void setEnryptMAC(byte enryptMAC) {
			this.enryptMAC = enryptMAC;
		}

		public byte[] getPackData() {
			return packData;
		}

		public byte[] getMac() {
			return mac;
		}

	}

}
