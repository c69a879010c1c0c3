/*
 * Carries four electronic-cash settings (a flag with its indicator value, and a transaction-limit
 * switch with its limit) across Android Parcel boundaries. writeToParcel emits three ints and then
 * one long. createFromParcel and readFromParcel consume them in that same order, so a field that
 * is added or moved must be changed in all three places. The no-argument constructor zeroes every
 * field.
 */
package com.pos.sdk.emvcore;

import android.os.Parcel;
import android.os.Parcelable;

public class PosEmvTmecParam implements Parcelable {
	public int ucECTSIFlg; /* 0x00:不支持 0x01:支持非接圈存 0x02:支持非接现金充值 */
	public int ucECTSIVal; /* 电子现金指示量，如果ucECTSIFlg不等于0，这个值有效 */
	public int ucECTTLFlg; /* 终端交易限额开关，0x00:不支持 0x01:支持 */
	/**
	 * Held as a long, so it is written with writeLong and takes a wider slot in the parcel than
	 * the three int fields before it.
	 */
	public long ulECTTLVal; /* 终端交易限额限制值 */

	public PosEmvTmecParam() {
		ucECTSIFlg = 0;
		ucECTSIVal = 0;
		ucECTTLFlg = 0;
		ulECTTLVal = 0;
	}

	public PosEmvTmecParam(int ECTSIFlg, int ECTSIVal, int ECTTLFlg, long ECTTLVal) {
		ucECTSIFlg = ECTSIFlg;
		ucECTSIVal = ECTSIVal;
		ucECTTLFlg = ECTTLFlg;
		ulECTTLVal = ECTTLVal;
	}
	public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
		@Override
		//实现Creator接口的createFromParcel()，按写入顺序读取各字段并构造对象
		public PosEmvTmecParam createFromParcel(Parcel in) {
			int ECTSIFlg = in.readInt();
			int ECTSIVal = in.readInt();
			int ECTTLFlg = in.readInt();
			long ECTTLVal = in.readLong();
			PosEmvTmecParam params = new PosEmvTmecParam(ECTSIFlg, ECTSIVal, ECTTLFlg, ECTTLVal);
			return params;
		}

		@Override
		public PosEmvTmecParam[] newArray(int size) {
			return new PosEmvTmecParam[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	//第一个参数是包装数据的容器，第二个是写入标志
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(ucECTSIFlg);
		dest.writeInt(ucECTSIVal);
		dest.writeInt(ucECTTLFlg);
		dest.writeLong(ulECTTLVal);
	}

	//自定义读取Parcel数据的方法
	public void readFromParcel(Parcel source) {
		// Refills this existing instance in place instead of building a new one, so it suits
		// callers that already hold an object.
		ucECTSIFlg = source.readInt();
		ucECTSIVal = source.readInt();
		ucECTTLFlg = source.readInt();
		ulECTTLVal = source.readLong();
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("PosEmvTmecParam:");
		sb.append("ucECTSIFlg= " + ucECTSIFlg + ", ");
		sb.append("ucECTSIVal= " + ucECTSIVal + ", ");
		sb.append("ucECTTLFlg= " + ucECTTLFlg + ", ");
		sb.append("ulECTTLVal= " + ulECTTLVal);
		return sb.toString();
	}
}
