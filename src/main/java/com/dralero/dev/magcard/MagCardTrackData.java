/*
 * Wraps the raw track bytes returned by a swipe and, for the two plaintext modes, splits them into
 * per-track arrays in the constructor. Only the mode, the first-track flag and the raw bytes are
 * parcelled. The receiving side therefore rebuilds the track arrays by parsing again, and values
 * set through the setters do not cross a binder call. getCardNumber and getTrackDataEncrypeData
 * derive a card number and a padded hex block from the second and third tracks.
 */
package com.dralero.dev.magcard;

import android.os.Parcel;
import android.os.Parcelable;

import com.dralero.mid.util.M3HexUtil;
import com.dralero.dev.util.ParcelableUtil;

public class MagCardTrackData implements Parcelable {
	private int mode = MagCardCmd.MODE_NONE_ENCRYPT_SECOND_AND_THIRD;
	private boolean hasFirstTrackData;
	private byte[] trackData;
	private byte[] firstTrackData;
	private byte[] secondTrackData;
	private byte[] thirdTrackData;

	/**
	 * 磁道数据Encode后的数据
	 */
	private byte[] trackDataEncrypeData;
	public static Parcelable.Creator CREATOR = new Parcelable.Creator() {

		@Override
		public MagCardTrackData createFromParcel(Parcel parcel) {
			int mode = parcel.readInt();
			// Only an exact 1 reads as true.
			boolean flag = parcel.readInt() == 1;
			byte[] data = ParcelableUtil.readByteArray(parcel);
			return new MagCardTrackData(mode, flag, data);
		}

		@Override
		public MagCardTrackData[] newArray(int i) {
			return new MagCardTrackData[i];
		}
	};

	public MagCardTrackData(int mode, boolean hasFirstTrackData, byte[] trackdata) {
		this.mode = mode;
		this.hasFirstTrackData = hasFirstTrackData;
		this.trackData = trackdata;
		// Parsing runs only for MODE_NONE_ENCRYPT_SECOND_AND_THIRD and MODE_NONE_ENCRYPT_ALL with
		// non-empty data. In every other case the track fields stay null and only the raw bytes
		// are kept.
		if (trackData == null || trackData.length == 0
				|| (mode != MagCardCmd.MODE_NONE_ENCRYPT_SECOND_AND_THIRD
						&& mode != MagCardCmd.MODE_NONE_ENCRYPT_ALL)) {
			return;
		}

		System.out.println("磁道数据长度：" + trackData.length);
		int offset = 0;

		// Each track is one unsigned length byte followed by that many bytes, so a track holds at
		// most 255 bytes. For example, all-plaintext data [3,a,b,c,2,d,e,0] gives track 1 = abc
		// and moves the offset to 4, then track 2 = de at offset 7, and the 0 there leaves track 3
		// null.
		if (mode == MagCardCmd.MODE_NONE_ENCRYPT_ALL) {
			int length1 = trackData[0] & 0xff;
			if (length1 > 0) {
				// 取出1磁道数据
				firstTrackData = new byte[length1];
				System.arraycopy(trackData, 1, firstTrackData, 0, length1);
				offset += length1;
			}
			offset += 1;
		}

		// In the second-and-third mode there is no track 1 prefix, so parsing starts at offset 0.
		int length2 = trackData[offset] & 0xff;
		if (length2 > 0) {
			// 取出2磁道数据
			secondTrackData = new byte[length2];
			System.arraycopy(trackData, offset + 1, secondTrackData, 0, length2);
			offset += length2;
		}
		// The +1 skips this track's length byte, even when that length is 0.
		offset += 1;

		int length3 = trackData[offset] & 0xff;
		if (length3 > 0) {
			// 取出3磁道数据
			thirdTrackData = new byte[length3];
			System.arraycopy(trackData, offset + 1, thirdTrackData, 0, length3);
		}
	}

	/**
	 * Builds hex text for tracks 2 and 3. In each, '=' is replaced by 'D', and the track is
	 * preceded by its character count written in hex with an even number of digits. The track text
	 * is then padded with 'F' to an even length.
	 */
	private byte[] encrypTrackData() {
		String secondData = getSecondTrackData() == null ? "" : new String(getSecondTrackData());
		secondData = secondData.replace("=", "D");
		String thirdData = getThirdTrackData() == null ? "" : new String(getThirdTrackData());
		thirdData = thirdData.replace("=", "D");
		int second_len = secondData.length();
		int third_len = thirdData.length();
		String second_bytelen = Integer.toHexString(second_len);
		String third_bytelen = Integer.toHexString(third_len);
		if (second_bytelen.length() % 2 == 1) {
			second_bytelen = "0" + second_bytelen;
		}
		if (third_bytelen.length() % 2 == 1) {
			third_bytelen = "0" + third_bytelen;
		}
		if (second_len % 2 != 0) {
			secondData += "F";
		}
		if (third_len % 2 != 0) {
			thirdData += "F";
		}
		String encryptData = second_bytelen + secondData;
		encryptData += third_bytelen + thirdData;
		// The total is always even here, so padLen ranges from 1 to 8, and a 90 byte plus zero
		// bytes extend the text to a multiple of 16 hex digits. For example, a 21-character track
		// 2 and an empty track 3 give 15, then 22 digits, then 00, which is 26 digits. padLen is 8
		// - 5 = 3, adding 900000 for 32 digits.
		int padLen = 8 - (encryptData.length() % 16 / 2);
		if (padLen > 0) {
			encryptData += "90";
			for (int i = 0; i < padLen - 1; i++) {
				encryptData += "00";
			}
		}
		return M3HexUtil.hexStringToByte(encryptData.toUpperCase());
	}

	/**
	 * Strips a leading ';', then '+', then ';' again, and one trailing '?'. For example,
	 * ';1234=5678?' becomes '1234=5678'.
	 */
	private byte[] formatTrackData(byte[] secondTrackDatas) {
		String second = new String(secondTrackDatas);
		if (second.startsWith(";")) {
			second = second.substring(1, second.length());
		}
		if (second.startsWith("+")) {
			second = second.substring(1, second.length());
		}
		if (second.startsWith(";")) {
			second = second.substring(1, second.length());
		}
		if (second.endsWith("?")) {
			second = second.substring(0, second.length() - 1);
		}
		return second.getBytes();

	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Returns the text before the first '=' of the cleaned track 2, or the whole text if it has no
	 * '='. Returns null when track 2 was not parsed.
	 */
	public String getCardNumber() {
		if (null != secondTrackData) {
			String[] fors = new String(formatTrackData(secondTrackData))
					.split("=");
			return fors[0];
		}
		return null;
	}

	public byte[] getFirstTrackData() {
		return firstTrackData;
	}

	public byte[] getRawTrackData() {
		return trackData;
	}

	public byte[] getSecondTrackData() {
		return secondTrackData;
	}

	public byte[] getThirdTrackData() {
		return thirdTrackData;
	}

	public byte[] getTrackDataEncrypeData() {
		// The block is computed once and cached, so later setter calls do not refresh it.
		if (trackDataEncrypeData == null) {
			trackDataEncrypeData = encrypTrackData();
		}
		return trackDataEncrypeData;
	}

	public void setFirstTrackData(byte[] firstTrackData) {
		this.firstTrackData = firstTrackData;
	}

	public void setSecondTrackData(byte[] secondTrackData) {
		this.secondTrackData = secondTrackData;
	}

	public void setThirdTrackData(byte[] thirdTrackData) {
		this.thirdTrackData = thirdTrackData;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		// The order here must match createFromParcel: mode as an int, the flag as 1 or 0, then the
		// raw bytes through ParcelableUtil.
		parcel.writeInt(this.mode);
		parcel.writeInt(this.hasFirstTrackData ? 1 : 0);
		ParcelableUtil.writeByteArray(parcel, this.trackData);
	}
}
