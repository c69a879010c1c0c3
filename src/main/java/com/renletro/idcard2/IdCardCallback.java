/*
 * Callback contract for reading an identity card: open, authenticate and read steps exchange byte
 * arrays, and errors, messages and the decoded IdentityCardZ are reported back.
 */
package com.renletro.idcard2;

import android.content.Context;

import com.renletro.icardreader.model.IdentityCardZ;
import com.renletro.reader.ManagerInfo;

public interface IdCardCallback {
	byte[] openId();

	byte[] authId(byte[] b);

	byte[] readInfo(byte[] b);

	void handlerError(int failcode);

	void handlerMessage(int messagecode, Object o);

	void readIDSuccess(IdentityCardZ idcard);

	Context getmContext();

	int getFailCode();

	ManagerInfo getManagerInfo();
}
