/*
 * Holds the settings for one PIN-entry request, carries them between processes as a Parcelable,
 * and builds the byte command for the PIN pad. Setters fill the fields, getMode packs several of
 * them into a single mode byte, and getCmd writes the key id, that mode byte, the length-prefixed
 * caller data, and then the random value and card number when the settings ask for them. The
 * Parcel constructor must read fields in exactly the order writeToParcel writes them.
 */
package com.dralero.dev.pinpad;

import android.os.Parcel;
import android.os.Parcelable;

import com.dralero.dev.util.ParcelableUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class GetPinCmd implements Parcelable{

	public static final Creator CREATOR = new Creator() {
		
		@Override
		public GetPinCmd[] newArray(int size) {
			return new GetPinCmd[size];
		}
		
		@Override
		public GetPinCmd createFromParcel(Parcel in) {
			return new GetPinCmd(in);
		}
	};

	public static byte MODE_NEED_CARD = 0x01;  
	public static byte MODE_NO_NEED_CARD = 0x00;

	public static byte MODE_ISO_ENCRYPT_ZERO = 0x00;
	public static byte MODE_ISO_ENCRYPT_ONE = 0x01;
	public static byte MODE_ISO_ENCRYPT_TWO = 0x02;
	public static byte MODE_ISO_ENCRYPT_THREE = 0x03;
	public static byte MODE_ISO_ENCRYPT_FOUR = 0x04;
	
	public static byte MODE_INPUT_TIMES_TWICE = 0x01;
	public static byte MODE_INPUT_TIMES_ONCE = 0x00;
	
	public static byte MODE_SELECT_PIN_MODE_PROCESSKEY = 0x01;
	public static byte MODE_SELECT_PIN_MODE_WKEY = 0x00;
	
	/**
	 * Written as the first byte of the command built by getCmd.
	 */
	private byte wKeyId = 0x00;
	private byte encryMode = MODE_ISO_ENCRYPT_ONE;
	private byte needCardCalc; // 是否需要卡号
	private byte inputTimes; // 是否需要输入两次
	private byte PINMode; // 是否使用过程密钥
	private byte min = 6;
	private byte max = 6;
	private byte[] cardNo = null;
	private boolean cancelable =true;
	private boolean showMask = true;
	private boolean showInputBox = false;
	private byte[] random;
	private boolean randomKeybord = false;
	private byte isSm4;
	private boolean cleanWhenBackspace =false;
	private int timeout = 60*1000;
	private String logo = "Dralero";
	
	/**
	 * Bit layout: bit 7 is isSm4, bits 4 to 6 are encryMode, bit 3 is needCardCalc, bit 2 is
	 * inputTimes, bit 1 is set when the entry is not cancelable, and bit 0 is PINMode. With the
	 * defaults (encryMode 1, cancelable, the rest 0) this gives 0x10. Each field is expected to
	 * fit its slot, because a larger value would spill into the neighbouring bits.
	 */
	private byte getMode() {
		return (byte) ((isSm4 << 7) | (encryMode << 4) | (needCardCalc << 3) | (inputTimes << 2) | ((cancelable ? 0 : 1) << 1) | (PINMode));
	}
	
	/**
	 * The reads mirror writeToParcel one for one, so adding or reordering a field means changing
	 * both methods together.
	 */
	GetPinCmd(Parcel in) {
		wKeyId = in.readByte();
		encryMode = in.readByte();
		needCardCalc = in.readByte();
		inputTimes = in.readByte();
		PINMode = in.readByte();
		min = in.readByte();
		max = in.readByte();
		cardNo = ParcelableUtil.readByteArray(in);
		random = ParcelableUtil.readByteArray(in);
		cancelable = in.readInt() == 1;
		showMask = in.readInt() == 1;
		showInputBox = in.readInt() == 1;
		randomKeybord = in.readInt() == 1;
		timeout = in.readInt();
		
		// isSm4 and cleanWhenBackspace arrive together in one trailing byte array. They keep their
		// defaults when that array is empty.
		byte[] temp = ParcelableUtil.readByteArray(in);
		if (temp.length>0) {
			isSm4 = temp[0];
			cleanWhenBackspace = temp[1]==1;
		}
		
	}
	
	public GetPinCmd() {
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeByte(wKeyId);
		dest.writeByte(encryMode);
		dest.writeByte(needCardCalc);
		dest.writeByte(inputTimes);
		dest.writeByte(PINMode);
		dest.writeByte(min);
		dest.writeByte(max);
		ParcelableUtil.writeByteArray(dest, cardNo);
		ParcelableUtil.writeByteArray(dest, random);
		dest.writeInt(cancelable ? 1 :0);
		dest.writeInt(showMask ? 1 :0);
		dest.writeInt(showInputBox ? 1 :0);
		dest.writeInt(randomKeybord ? 1 :0);
		dest.writeInt(timeout);
		
		// Packs the two late fields into a two-byte array, which is the layout the Parcel
		// constructor expects at the end.
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		bos.write(isSm4);
		bos.write(cleanWhenBackspace ? 1 :0);
		
		ParcelableUtil.writeByteArray(dest, bos.toByteArray());
	}

	/**
	 * 组装获取PIN的指令：密钥id、模式、数据长度、数据，按需附加随机数和卡号
	 * @param capp 指令数据
	 * @return
	 * @throws IOException 
	 */
	public byte[] getCmd(byte[] capp) throws IOException{

		// Output layout: key id, mode byte, one length byte, the capp bytes, then the optional
		// random and card number with no length prefix.
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		bos.write(wKeyId);
		bos.write(getMode());
		// ByteArrayOutputStream keeps only the low 8 bits, so capp is expected to be at most 255
		// bytes long.
		bos.write((byte) capp.length);
		bos.write(capp, 0, capp.length);
		
		// The random value is appended only when a process key is selected and the encryption mode
		// is anything other than mode two.
		if (encryMode != MODE_ISO_ENCRYPT_TWO && PINMode == MODE_SELECT_PIN_MODE_PROCESSKEY) {
			bos.write(random);
		}
		
		// The card number is appended only when needCardCalc is exactly MODE_NEED_CARD.
		if (needCardCalc == MODE_NEED_CARD) {
			bos.write(cardNo);
		}
		
		return bos.toByteArray();
	}
	
	public byte[] getCardNo() {
		return cardNo;
	}

	public byte getEncryMode() {
		return encryMode;
	}

	public byte getInputTimes() {
		return inputTimes;
	}

	public String getLogo() {
		return logo;
	}

	public byte getMax() {
		return max;
	}

	public byte getMin() {
		return min;
	}

	public byte getNeedCardCalc() {
		return needCardCalc;
	}

	public byte getPINMode() {
		return PINMode;
	}

	public byte[] getRandom() {
		return random;
	}

	public int getTimeout() {
		return timeout;
	}

	public byte getwKeyId() {
		return wKeyId;
	}


	public boolean isCancelable() {
		return cancelable;
	}

	public boolean isCleanInputWhenBackspace() {
		return cleanWhenBackspace;
	}

	public boolean isRandomKeybord() {
		return randomKeybord;
	}

	public boolean isShowInputBox() {
		return showInputBox;
	}

	public boolean isShowMask() {
		return showMask;
	}

	/**
	 * 
	 * @param cancelable 是否可以取消
	 */
	public void setCancelable(boolean cancelable) {
		this.cancelable = cancelable;
	}
	
	/**
	 * Keeps twelve characters, drops the last character, and prefixes four zeros to make 16 bytes.
	 * For example, "1234567890123456789" (19 chars) gives substring(6, 18) = "789012345678", which
	 * becomes "0000789012345678". The input must be at least 13 characters long.
	 */
	public void setCardNo(byte[] cardNo) {
	    String no=new String(cardNo);
	    no=no.substring(no.length()-13, no.length()-1);
	    String n="0000"+no;
		this.cardNo = n.getBytes();
	}


	/**
	 * 退格起到清除作用
	 */
	public void setCleanInputWhenBackspace(boolean cleanInputWhenBackspace) {
		this.cleanWhenBackspace = cleanInputWhenBackspace;
	}

	/**
	 * 
	 * @param encryMode 设置使用的加密方式
	 */
	public void setEncryMode(byte encryMode) {
		this.encryMode = encryMode;
	}

	/**
	 * 
	 * @param inputTimes 设置输入次数
	 */
	public void setInputTimes(byte inputTimes) {
		this.inputTimes = inputTimes;
	}

	/**
	 * 
	 * @param logo 设置窗口显示的Logo
	 */
	public void setLogo(String logo) {
		this.logo = logo;
	}

	public void setMax(byte max) {
		this.max = max;
	}

	public void setMin(byte min) {
		this.min = min;
	}

	/**
	 * 
	 * @param needCardCalc 设置是否需要卡号
	 */
	public void setNeedCardCalc(byte needCardCalc) {
		this.needCardCalc = needCardCalc;
	}

	/**
	 * Sets the same field as setPINMode, which makes the two methods interchangeable.
	 */
	public void setPINEncryMode(byte pINMode) {
		PINMode = pINMode;
	}

	/**
	 * 设置PIN 密钥类型
	 * @param pINMode  MODE_SELECT_PIN_MODE_PROCESSKEY 或 MODE_SELECT_PIN_MODE_WKEY
	 */
	public void setPINMode(byte pINMode) {
		PINMode = pINMode;
	}

	/**
	 * 
	 * @param random 使用过程密钥加密时的随机数
	 */
	public void setRandom(byte[] random) {
		this.random = random;
	}
	
	/**
	 * 
	 * @param isRandom 是否开启随机键盘
	 */
	public void setRandomKeybord(boolean isRandom) {
		randomKeybord = isRandom;
	}
	/**
	 * 
	 * @param rawCardNo 原始卡号，不做截取处理
	 */
	public void setRawCardNo(byte[] rawCardNo) {
		// Stores the array as given, so getCmd appends it byte for byte.
		this.cardNo = rawCardNo;
	}

	/**
	 * 
	 *@param showInputBox 是否显示输入框 
	 */
	public void setShowInputBox(boolean showInputBox) {
		this.showInputBox = showInputBox;
	}

	/**
	 * 
	 * @param showMask 是否启用掩码
	 */
	public void setShowMask(boolean showMask) {
		this.showMask = showMask;
	}
	

	/**
	 * 
	 * @param timeout 输密码超时时间
	 */
	public void setTimeout(int timeout) {
		this.timeout = timeout;
	}

	/**
	 * 
	 * @param isSm4 是否使用国密算法
	 */
	public void setUseSm4(boolean isSm4) {
		// Stored as 0 or 1, which becomes bit 7 of the mode byte built by getMode.
		this.isSm4 = isSm4==true?(byte)1:(byte)0;
	}

	/**
	 * 
	 * @param wKeyId 设置使用密钥id
	 */
	public void setwKeyId(byte wKeyId) {
		this.wKeyId = wKeyId;
	}
}
