/*
 * Declares native methods backed by the idReader library, which the static block loads when the
 * class is first initialized; if loading fails, the class cannot be initialized.
 */
package com.renletro.nfc;

import android.content.Context;
import android.nfc.tech.NfcB;

public class Reader {

    static {
        System.loadLibrary("idReader");
    }

    public native void setServer(byte[] ip, int port);

    public native byte[] authId(Object readerObj, byte[] vendorId);

    public native byte[] readInfo(Object readerObj, byte[] vendorId);

    public native int getRegisterNo(Context context);

    public native int getFailCode();

    public native byte[] nfcSend(Context context, NfcB nfcB);

    public native byte[] openId(Object readerObj);
}
