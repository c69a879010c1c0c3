/*
 * Receives RFCardProvider transactions and dispatches each code to its subclass method: 1
 * isPresent, 2 reset, 3 transmit, 4 getUid, 5 authenticate, 6 readData, 7 readBlock, 8 writeBlock,
 * 9 writeData, 10 getAtr. Each case checks the interface token, reads arguments in call order,
 * invokes the method and writes a no-exception header followed by the result. asInterface chooses
 * between a local object and an RFCardProviderProxy around the binder.
 */
package com.renletro.cardreader;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class RFCardProviderStub extends Binder implements RFCardProvider {
    public static RFCardProvider asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        } else {
            // queryLocalInterface returns non-null only for an in-process binder that has this
            // descriptor, and the instanceof check keeps any other IInterface from being cast.
            IInterface iface = binder.queryLocalInterface("com.start.smartpos.aidl.device.cardreader.RFCardProvider");
            return (RFCardProvider) (iface != null && iface instanceof RFCardProvider ? (RFCardProvider) iface : new RFCardProviderProxy(binder));
        }
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Reused by the boolean case 2; case 1 keeps its own local.
        boolean result;
        switch (code) {
            case INTERFACE_TRANSACTION:
                reply.writeString("com.start.smartpos.aidl.device.cardreader.RFCardProvider");
                return true;
            case 1:
                // enforceInterface throws SecurityException when the caller's token differs, so no
                // argument is read from a mismatched Parcel.
                data.enforceInterface("com.start.smartpos.aidl.device.cardreader.RFCardProvider");
                boolean present = this.isPresent();
                reply.writeNoException();
                reply.writeInt(present ? 1 : 0);
                return true;
            case 2:
                data.enforceInterface("com.start.smartpos.aidl.device.cardreader.RFCardProvider");
                result = this.reset();
                reply.writeNoException();
                // Booleans are sent as 1 or 0 ints.
                reply.writeInt(result ? 1 : 0);
                return true;
            case 3:
                data.enforceInterface("com.start.smartpos.aidl.device.cardreader.RFCardProvider");
                byte[] request = data.createByteArray();
                byte[] response = this.transmit(request);
                reply.writeNoException();
                reply.writeByteArray(response);
                return true;
            case 4:
                data.enforceInterface("com.start.smartpos.aidl.device.cardreader.RFCardProvider");
                byte[] uid = this.getUid();
                reply.writeNoException();
                reply.writeByteArray(uid);
                return true;
            case 5:
                data.enforceInterface("com.start.smartpos.aidl.device.cardreader.RFCardProvider");
                // The block byte is read before the key type int, so callers must write them in
                // that order.
                int authResult = this.authenticate(data.readByte(), data.readInt());
                reply.writeNoException();
                reply.writeInt(authResult);
                return true;
            case 6:
                data.enforceInterface("com.start.smartpos.aidl.device.cardreader.RFCardProvider");
                int readResult = this.readData(data.readByte(), data.readInt());
                reply.writeNoException();
                reply.writeInt(readResult);
                return true;
            case 7:
                data.enforceInterface("com.start.smartpos.aidl.device.cardreader.RFCardProvider");
                byte[] block = this.readBlock(data.readByte());
                reply.writeNoException();
                reply.writeByteArray(block);
                return true;
            case 8:
                data.enforceInterface("com.start.smartpos.aidl.device.cardreader.RFCardProvider");
                // The block byte comes before the array; createByteArray yields null when a null
                // array was sent.
                int writeBlockResult = this.writeBlock(data.readByte(), data.createByteArray());
                reply.writeNoException();
                reply.writeInt(writeBlockResult);
                return true;
            case 9:
                data.enforceInterface("com.start.smartpos.aidl.device.cardreader.RFCardProvider");
                // Three arguments are read left to right: the int index, the block byte, then the
                // data array.
                int writeDataResult = this.writeData(data.readInt(), data.readByte(), data.createByteArray());
                reply.writeNoException();
                reply.writeInt(writeDataResult);
                return true;
            case 10:
                data.enforceInterface("com.start.smartpos.aidl.device.cardreader.RFCardProvider");
                // getAtr uses code 10 although it is third in the interface; codes are fixed by
                // this switch, so callers must send 10.
                byte[] atr = this.getAtr();
                reply.writeNoException();
                reply.writeByteArray(atr);
                return true;
            default:
                // Unknown codes go to Binder.onTransact, which handles framework codes and returns
                // false for the rest.
                return super.onTransact(code, data, reply, flags);
        }
    }
}
