/*
 * Service-side dispatcher for PinPadProvider: a subclass implements the fourteen methods, and
 * onTransact maps each transaction code to one of them, reads its arguments from the request
 * parcel in declaration order, and writes a no-exception marker followed by the result. Listener
 * arguments arrive as strong binders and are wrapped with the listener stubs' asInterface, so
 * callbacks can cross back to the caller's process. asInterface gives clients the local object or
 * a PinPadProxy.
 */
package com.renletro.pinpad;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class PinPadProviderStub extends Binder implements PinPadProvider {

    public static PinPadProvider asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        // A local object registered under this descriptor is returned directly; any other binder
        // is wrapped in PinPadProxy, which must write arguments in the order these cases read
        // them.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.start.smartpos.aidl.device.pinpad.PinPadProvider");
        if (queryLocalInterface == null || !(queryLocalInterface instanceof PinPadProvider)) {
            return new PinPadProxy(iBinder);
        }
        return (PinPadProvider) queryLocalInterface;
    }

    @Override
    public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // Codes do not follow the interface's declaration order: 1 is setPinPolicy and 12 is
        // getVersionName, so a client must use exactly these numbers.
        if (i != INTERFACE_TRANSACTION) {
            switch (i) {
                case 1:
                    parcel.enforceInterface("com.start.smartpos.aidl.device.pinpad.PinPadProvider");
                    // A Parcelable argument is preceded by an int flag; 0 passes null into
                    // setPinPolicy, otherwise PinPadKeyInfo.CREATOR decodes the object. Cases 4
                    // and 14 use the same pattern for PinPadOptions and Bundle.
                    int policy = setPinPolicy(parcel.readInt() != 0 ? (PinPadKeyInfo) PinPadKeyInfo.CREATOR.createFromParcel(parcel) : null);
                    parcel2.writeNoException();
                    parcel2.writeInt(policy);
                    return true;
                case 2:
                    parcel.enforceInterface("com.start.smartpos.aidl.device.pinpad.PinPadProvider");
                    // Java evaluates arguments left to right, so the slot int is read before the
                    // value string, matching the order the client writes them.
                    int keyValue = setKeyValue(parcel.readInt(), parcel.readString());
                    parcel2.writeNoException();
                    parcel2.writeInt(keyValue);
                    return true;
                case 3:
                    parcel.enforceInterface("com.start.smartpos.aidl.device.pinpad.PinPadProvider");
                    int keyInfo = getKeyInfo(parcel.readInt());
                    parcel2.writeNoException();
                    parcel2.writeInt(keyInfo);
                    return true;
                case 4:
                    parcel.enforceInterface("com.start.smartpos.aidl.device.pinpad.PinPadProvider");
                    int writeKey = writeKey(parcel.readInt() != 0 ? (PinPadOptions) PinPadOptions.CREATOR.createFromParcel(parcel) : null);
                    parcel2.writeNoException();
                    parcel2.writeInt(writeKey);
                    return true;
                case 5:
                    parcel.enforceInterface("com.start.smartpos.aidl.device.pinpad.PinPadProvider");
                    // The listener binder is wrapped by PinPadLoadKeyListenerStub.asInterface; a
                    // null binder reaches loadKey as a null listener.
                    int loadKey = loadKey(parcel.readInt(), PinPadLoadKeyListenerStub.asInterface(parcel.readStrongBinder()));
                    parcel2.writeNoException();
                    parcel2.writeInt(loadKey);
                    return true;
                case 6:
                    parcel.enforceInterface("com.start.smartpos.aidl.device.pinpad.PinPadProvider");
                    // Reads the slot, then the algorithm type, then the data array; a null array
                    // sent by the client arrives as null.
                    byte[] calculateMac = calculateMac(parcel.readInt(), parcel.readInt(), parcel.createByteArray());
                    parcel2.writeNoException();
                    // writeByteArray writes length -1 for a null result, which the client's
                    // createByteArray turns back into null.
                    parcel2.writeByteArray(calculateMac);
                    return true;
                case 7:
                    parcel.enforceInterface("com.start.smartpos.aidl.device.pinpad.PinPadProvider");
                    // Reads the business type string, the minimum and maximum PIN lengths, then
                    // the listener binder wrapped by PinPadListenerStub.asInterface; a client
                    // calling with lengths 4 and 12 must write 4 before 12.
                    int pin = startPinEntry(parcel.readString(), parcel.readInt(), parcel.readInt(), PinPadListenerStub.asInterface(parcel.readStrongBinder()));
                    parcel2.writeNoException();
                    parcel2.writeInt(pin);
                    return true;
                case 8:
                    parcel.enforceInterface("com.start.smartpos.aidl.device.pinpad.PinPadProvider");
                    int state = getState();
                    parcel2.writeNoException();
                    parcel2.writeInt(state);
                    return true;
                case 9:
                    parcel.enforceInterface("com.start.smartpos.aidl.device.pinpad.PinPadProvider");
                    byte[] transformData = transformData(parcel.readInt(), parcel.createByteArray());
                    parcel2.writeNoException();
                    parcel2.writeByteArray(transformData);
                    return true;
                case 10:
                    parcel.enforceInterface("com.start.smartpos.aidl.device.pinpad.PinPadProvider");
                    int verifyData = verifyData(parcel.readInt(), parcel.createByteArray());
                    parcel2.writeNoException();
                    parcel2.writeInt(verifyData);
                    return true;
                case 11:
                    parcel.enforceInterface("com.start.smartpos.aidl.device.pinpad.PinPadProvider");
                    // Offset is read before maxLength; a client that swaps them would silently
                    // exchange the two values.
                    byte[] randomBytes = getRandomBytes(parcel.readInt(), parcel.readInt());
                    parcel2.writeNoException();
                    parcel2.writeByteArray(randomBytes);
                    return true;
                case 12:
                    parcel.enforceInterface("com.start.smartpos.aidl.device.pinpad.PinPadProvider");
                    String versionName = getVersionName();
                    parcel2.writeNoException();
                    parcel2.writeString(versionName);
                    return true;
                case 13:
                    parcel.enforceInterface("com.start.smartpos.aidl.device.pinpad.PinPadProvider");
                    // Reads three ints in order (slot, key algorithm type, padding type), then the
                    // data array.
                    byte[] encryptData = encryptData(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.createByteArray());
                    parcel2.writeNoException();
                    parcel2.writeByteArray(encryptData);
                    return true;
                case 14:
                    parcel.enforceInterface("com.start.smartpos.aidl.device.pinpad.PinPadProvider");
                    int configure = configure(parcel.readInt() != 0 ? Bundle.CREATOR.createFromParcel(parcel) : null);
                    parcel2.writeNoException();
                    parcel2.writeInt(configure);
                    return true;
                default:
                    return super.onTransact(i, parcel, parcel2, i2);
            }
        } else {
            // Answers the framework's descriptor query so that remote callers can learn which
            // interface this binder implements.
            parcel2.writeString("com.start.smartpos.aidl.device.pinpad.PinPadProvider");
            return true;
        }
    }
}
