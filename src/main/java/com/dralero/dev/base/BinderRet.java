/*
 * Parcelable result of a binder call, holding an int status, an optional nested Parcelable and an
 * optional byte array. In the parcel they are written as the status, then the object, then the
 * array length followed by the bytes.
 */
package com.dralero.dev.base;

import android.os.Parcel;
import android.os.Parcelable;

public class BinderRet implements Parcelable{
	private int ret;
	private byte[] data;
	private Parcelable obj;

	private BinderRet(Parcel in) {
		ret = in.readInt();
		obj = in.readParcelable(BinderRet.class.getClassLoader());
		// A length of -1 marks a null array and leaves data null; any non-negative length must
		// match the bytes that follow.
		int length = in.readInt();
		if(length >= 0){
			data = new byte[length];
			in.readByteArray(data);
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public byte[] getData() {
		return data;
	}

	public Parcelable getObj() {
		return obj;
	}

	public int getRet() {
		return ret;
	}

	public void setData(byte[] buffer) {
		data = buffer;
	}

	public void setObj(Parcelable obj) {
		this.obj = obj;
	}

	public void setRet(int ret) {
		this.ret = ret;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeInt(ret);
		out.writeParcelable(obj, flags);
		// -1 stands for null, so the reader can tell it apart from an empty array of length 0.
		if(data == null){
			out.writeInt(-1);
		}else{
			out.writeInt(data.length);
			out.writeByteArray(data);
		}
	}
	
	public final static Parcelable.Creator CREATOR = new Creator() {
		@Override
		public Object[] newArray(int size) {
			return new BinderRet[size];
		}

		@Override
		public Object createFromParcel(Parcel source) {
			return new BinderRet(source);
		}
	};
	
	public BinderRet(int result, byte[] data, Parcelable obj) {
		this.data = data;
		this.obj = obj;
		ret = result;
	}

	public BinderRet(int result, Parcelable obj) {
		ret = result;
		data = null;
		this.obj = obj;
	}

	public BinderRet(int result) {
		ret = result;
	}
}
