/*
 * Server side of the EmvL2Provider contract. onTransact maps each transaction code from 1 to 19
 * onto one abstract provider method, after enforceInterface has checked the caller's interface
 * token. Each case reads its arguments in the order the calling side wrote them, calls the method,
 * then writes writeNoException followed by the result, so the caller reads the exception marker
 * before the value. asInterface gives callers an EmvL2Provider for a binder, using the
 * same-process object when one is available and an EmvL2ProviderProxy otherwise.
 */
package com.renletro.emv2;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public abstract class EmvL2ProviderStub extends Binder implements EmvL2Provider {

    /**
     * Null in gives null out. A local object is used only when it is registered under this
     * descriptor and implements EmvL2Provider, in which case calls within one process skip
     * parceling.
     */
    public static EmvL2Provider asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface("com.start.smartpos.aidl.device.emv.EmvL2Provider");
        return (local == null || !(local instanceof EmvL2Provider)) ? new EmvL2ProviderProxy(binder) : (EmvL2Provider) local;
    }

    @Override // android.os.Binder
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // 1598968902 is the interface descriptor query transaction
        if (code == INTERFACE_TRANSACTION) {
            reply.writeString("com.start.smartpos.aidl.device.emv.EmvL2Provider");
            return true;
        }
        // Used only by the setDebug case; it starts false, so a zero flag means debug is off.
        boolean debug = false;
        switch (code) {
            case 1:
                data.enforceInterface("com.start.smartpos.aidl.device.emv.EmvL2Provider");
                // A nullable Bundle arrives as an int flag, followed by the Bundle only when the
                // flag is non-zero. For example, flag 0 passes null to loadKernelConfig without
                // reading any further.
                int loadKernelConfig = loadKernelConfig(data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
                reply.writeNoException();
                reply.writeInt(loadKernelConfig);
                return true;
            case 2:
                data.enforceInterface("com.start.smartpos.aidl.device.emv.EmvL2Provider");
                Bundle versionInfo = getVersionInfo();
                reply.writeNoException();
                // Mirrors the incoming convention: 1 followed by the Bundle, or just 0 for null,
                // so the caller can restore a null result.
                if (versionInfo != null) {
                    reply.writeInt(1);
                    versionInfo.writeToParcel(reply, 1);
                } else {
                    reply.writeInt(0);
                }
                return true;
            case 3:
                data.enforceInterface("com.start.smartpos.aidl.device.emv.EmvL2Provider");
                // The flagged Bundle must be read before the binder to match the write order; the
                // binder is then turned into a listener through
                // EmvL2TransListenerStub.asInterface.
                int startCardRead = startCardRead(data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null, EmvL2TransListenerStub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                reply.writeInt(startCardRead);
                return true;
            case 4:
                data.enforceInterface("com.start.smartpos.aidl.device.emv.EmvL2Provider");
                // The tag number comes first, then the value bytes; createByteArray yields null
                // when the sender wrote a null array.
                int setTagResult = setTagValue(data.readInt(), data.createByteArray());
                reply.writeNoException();
                reply.writeInt(setTagResult);
                return true;
            case 5:
                data.enforceInterface("com.start.smartpos.aidl.device.emv.EmvL2Provider");
                // writeByteArray encodes a null result as length -1, so a missing tag value
                // reaches the caller as null.
                byte[] tagValue = getTagValue(data.readInt());
                reply.writeNoException();
                reply.writeByteArray(tagValue);
                return true;
            case 6:
                data.enforceInterface("com.start.smartpos.aidl.device.emv.EmvL2Provider");
                byte[] tagValueByName = getTagValueByName(data.readString());
                reply.writeNoException();
                reply.writeByteArray(tagValueByName);
                return true;
            case 7:
                data.enforceInterface("com.start.smartpos.aidl.device.emv.EmvL2Provider");
                // The key list goes back as strings, while the AID and CAPK lists in cases 9 and
                // 12 use writeTypedList, so their elements are written as Parcelables.
                List keyList = getKeyList(data.readInt());
                reply.writeNoException();
                reply.writeStringList(keyList);
                return true;
            case 8:
                data.enforceInterface("com.start.smartpos.aidl.device.emv.EmvL2Provider");
                int addAid = addAid(data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
                reply.writeNoException();
                reply.writeInt(addAid);
                return true;
            case 9:
                data.enforceInterface("com.start.smartpos.aidl.device.emv.EmvL2Provider");
                List aidList = getAidList();
                reply.writeNoException();
                reply.writeTypedList(aidList);
                return true;
            case 10:
                data.enforceInterface("com.start.smartpos.aidl.device.emv.EmvL2Provider");
                int aidCount = getAidCount();
                reply.writeNoException();
                reply.writeInt(aidCount);
                return true;
            case 11:
                data.enforceInterface("com.start.smartpos.aidl.device.emv.EmvL2Provider");
                int updateAid = updateAid(data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
                reply.writeNoException();
                reply.writeInt(updateAid);
                return true;
            case 12:
                data.enforceInterface("com.start.smartpos.aidl.device.emv.EmvL2Provider");
                List capkList = getCapkList();
                reply.writeNoException();
                reply.writeTypedList(capkList);
                return true;
            case 13:
                data.enforceInterface("com.start.smartpos.aidl.device.emv.EmvL2Provider");
                int status = getStatus();
                reply.writeNoException();
                reply.writeInt(status);
                return true;
            case 14:
                data.enforceInterface("com.start.smartpos.aidl.device.emv.EmvL2Provider");
                // The only case with a long result; writeLong carries all 64 bits to the caller.
                long timestamp = getTimestamp(data.readInt());
                reply.writeNoException();
                reply.writeLong(timestamp);
                return true;
            case 15:
                data.enforceInterface("com.start.smartpos.aidl.device.emv.EmvL2Provider");
                int deleteKey = deleteKey(data.readString());
                reply.writeNoException();
                reply.writeInt(deleteKey);
                return true;
            case 16:
                data.enforceInterface("com.start.smartpos.aidl.device.emv.EmvL2Provider");
                // The parameter name is read before its int value; reversing the reads would
                // misread the string's bytes.
                int setParamResult = setParamInt(data.readString(), data.readInt());
                reply.writeNoException();
                reply.writeInt(setParamResult);
                return true;
            case 17:
                data.enforceInterface("com.start.smartpos.aidl.device.emv.EmvL2Provider");
                Bundle aid = getAid(data.readString());
                reply.writeNoException();
                // Uses the same null-flag scheme as case 2 for the looked-up AID Bundle.
                if (aid != null) {
                    reply.writeInt(1);
                    aid.writeToParcel(reply, 1);
                } else {
                    reply.writeInt(0);
                }
                return true;
            case 18:
                data.enforceInterface("com.start.smartpos.aidl.device.emv.EmvL2Provider");
                String errorMessage = getErrorMessage(data.readInt());
                reply.writeNoException();
                reply.writeString(errorMessage);
                return true;
            case 19:
                data.enforceInterface("com.start.smartpos.aidl.device.emv.EmvL2Provider");
                // Booleans travel as ints, so any non-zero value turns debug on, for example 1 or
                // -1.
                if (data.readInt() != 0) {
                    debug = true;
                }
                setDebug(debug);
                reply.writeNoException();
                return true;
            // Codes outside 1 to 19, other than the descriptor query, go to Binder's default
            // handler.
            default:
                return super.onTransact(code, data, reply, flags);
        }
    }
}
