/*
 * Server side of CpuCardProvider. For each known code, onTransact checks the interface token,
 * reads arguments in the order CpuCardProviderProxy writes them, calls the subclass's method and
 * writes a no-exception header followed by the result. Boolean results go out as 1 or 0 ints and
 * byte arrays through writeByteArray; unknown codes fall through to Binder's own handling.
 */
package com.renletro.cardreader;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class CpuCardProviderStub extends Binder implements CpuCardProvider {
    public static CpuCardProvider asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        } else {
            // Returns the local object when queryLocalInterface yields a CpuCardProvider for this
            // descriptor, so in-process callers skip marshalling; otherwise it wraps the binder in
            // CpuCardProviderProxy.
            IInterface iface = binder.queryLocalInterface("com.start.smartpos.aidl.device.cardreader.CpuCardProvider");
            return (CpuCardProvider) (iface != null && iface instanceof CpuCardProvider ? (CpuCardProvider) iface : new CpuCardProviderProxy(binder));
        }
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Shared by the boolean cases 2 and 5; the other cases use their own locals.
        boolean result;
        switch (code) {
            // Answers the framework's descriptor query without a token check.
            case INTERFACE_TRANSACTION:
                reply.writeString("com.start.smartpos.aidl.device.cardreader.CpuCardProvider");
                return true;
            case 1:
                data.enforceInterface("com.start.smartpos.aidl.device.cardreader.CpuCardProvider");
                boolean present = this.isPresent();
                // The no-exception header must come before the result, because the proxy calls
                // readException before it reads the result.
                reply.writeNoException();
                reply.writeInt(present ? 1 : 0);
                return true;
            case 2:
                data.enforceInterface("com.start.smartpos.aidl.device.cardreader.CpuCardProvider");
                result = this.resetCard();
                reply.writeNoException();
                reply.writeInt(result ? 1 : 0);
                return true;
            case 3:
                data.enforceInterface("com.start.smartpos.aidl.device.cardreader.CpuCardProvider");
                byte[] apdu = data.createByteArray();
                byte[] response = this.exchangeApdu(apdu);
                reply.writeNoException();
                reply.writeByteArray(response);
                return true;
            case 4:
                data.enforceInterface("com.start.smartpos.aidl.device.cardreader.CpuCardProvider");
                byte[] atr = this.getAtr();
                reply.writeNoException();
                reply.writeByteArray(atr);
                return true;
            case 5:
                data.enforceInterface("com.start.smartpos.aidl.device.cardreader.CpuCardProvider");
                result = this.powerOn(data.readInt());
                reply.writeNoException();
                reply.writeInt(result ? 1 : 0);
                return true;
            case 6:
                data.enforceInterface("com.start.smartpos.aidl.device.cardreader.CpuCardProvider");
                // Arguments are evaluated left to right, so readInt and then two readLong calls
                // consume index, section and offset in the order the proxy wrote them.
                byte[] block = this.readBlock(data.readInt(), data.readLong(), data.readLong());
                reply.writeNoException();
                reply.writeByteArray(block);
                return true;
            case 7:
                data.enforceInterface("com.start.smartpos.aidl.device.cardreader.CpuCardProvider");
                // Index and section are read before the array, matching the proxy's writeBlock;
                // reordering these reads would misparse the Parcel.
                int writeResult = this.writeBlock(data.readInt(), data.readLong(), data.createByteArray());
                reply.writeNoException();
                reply.writeInt(writeResult);
                return true;
            case 8:
                data.enforceInterface("com.start.smartpos.aidl.device.cardreader.CpuCardProvider");
                int verifyResult = this.verifyKey(data.readInt(), data.createByteArray());
                reply.writeNoException();
                reply.writeInt(verifyResult);
                return true;
            default:
                return super.onTransact(code, data, reply, flags);
        }
    }
}
