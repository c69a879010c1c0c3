/*
 * Holds the options of one swipe request: a mode byte, a key index byte and an optional random
 * factor. It carries them across binder calls as a Parcelable, and writeToParcel and the Parcel
 * constructor use the same field order. getCmd packs the same fields into the byte command sent
 * for the swipe.
 */
package com.dralero.dev.magcard;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * 接口控制命令，用于控制设备刷卡时的数据交互格式
 *
 */
public class MagCardCmd implements Parcelable {

	public static final byte MODE_ENCODED_ALL = 6;
	public static final byte MODE_ENCODED_SECOND_AND_THIRD = 4;
	public static final byte MODE_ENCRYPT_SECOND_AND_THIRD = 2;
	public static final byte MODE_NONE_ENCRYPT_ALL = 5;
	public static final byte MODE_NONE_ENCRYPT_SECOND_AND_ENCRYPT_SECOND_AND_THIRD = 3;
	public static final byte MODE_NONE_ENCRYPT_SECOND_AND_THIRD = 1;
	/**
	 * @param mode
	 *            刷卡模式，默认仅二三磁道明文
	 *            <ul>
	 *            <li>{@link #MODE_ENCODED_ALL} 解码1,2,3磁道明文数据</li>
	 *            <li>{@link #MODE_ENCODED_SECOND_AND_THIRD} 解码2,3磁道明文数据</li>
	 *            <li>{@link #MODE_ENCRYPT_SECOND_AND_THIRD} 2,3磁道密文数据</li>
	 *            <li>{@link #MODE_NONE_ENCRYPT_ALL}1,2,3磁道返回明文</li>
	 *            <li>{@link #MODE_NONE_ENCRYPT_SECOND_AND_ENCRYPT_SECOND_AND_THIRD}
	 *            2磁道明文，3磁道密文</li>
	 *            <li>{@link #MODE_NONE_ENCRYPT_SECOND_AND_THIRD}2，3磁道返回明文</li>
	 *            </ul>
	 */
	private byte mode = MODE_NONE_ENCRYPT_SECOND_AND_THIRD;
	private byte wKeyId = 0x00;
	/**
	 * @param rnd
	 *            随机因子
	 */
	private byte[] rnd;

	public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {

		@Override
		public MagCardCmd createFromParcel(Parcel parcel) {
			return new MagCardCmd(parcel);
		}

		@Override
		public MagCardCmd[] newArray(int size) {
			return new MagCardCmd[size];
		}
	};

	public MagCardCmd() {
	}

	/**
	 * Fields are read in writeToParcel order. A length of -1 leaves rnd null while 0 gives an
	 * empty array, so null and empty stay distinct across the trip.
	 */
	MagCardCmd(Parcel parcel) {
		this.mode = parcel.readByte();
		this.wKeyId = parcel.readByte();
		int length = parcel.readInt();
		if (length >= 0) {
			this.rnd = new byte[length];
			// readByteArray into a pre-sized array also reads the length prefix that
			// writeByteArray wrote, and that length must equal the array's length.
			if (length > 0) {
				parcel.readByteArray(this.rnd);
			}
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * 获取二进制指令
	 */
	byte[] getCmd() {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// With a random factor, the command is the mode, the key index, then every rnd byte; for
		// example, mode 2, key 1 and 8 random bytes give 10 bytes. Without one, the command is the
		// mode byte alone and the key index is left out.
		if ((this.rnd != null) && (this.rnd.length > 0)) {
			out.write(this.mode);
			out.write(this.wKeyId);
			out.write(this.rnd, 0, this.rnd.length);
		} else {
			out.write(this.mode);
		}
		byte[] cmd = out.toByteArray();
		try {
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return cmd;
	}

	public byte getMode() {
		return this.mode;
	}

	public byte[] getRnd() {
		return this.rnd;
	}

	public byte getwKeyId() {
		return this.wKeyId;
	}

	public void setMode(byte mode) {
		this.mode = mode;
	}

	public void setRnd(byte[] rnd) {
		this.rnd = rnd;
	}

	public void setwKeyId(byte wKeyId) {
		this.wKeyId = wKeyId;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeByte(this.mode);
		parcel.writeByte(this.wKeyId);
		if (this.rnd != null) {
			parcel.writeInt(this.rnd.length);
			if (this.rnd.length > 0)
				parcel.writeByteArray(this.rnd);
		} else {
			// -1 marks a null rnd for the reader, keeping it apart from length 0.
			parcel.writeInt(-1);
		}
	}
}
