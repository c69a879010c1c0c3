/*
 * Carries the calls declared here across Binder IPC between a client and a POS accessory service.
 * A client wraps an IBinder with Stub.asInterface, which returns the service object itself when
 * the binder lives in the same process and a Proxy otherwise. Each Proxy method writes the
 * interface token and its arguments into a Parcel, sends it under a fixed transaction code, checks
 * for a remote exception and reads the result. Stub.onTransact on the service side reads the same
 * fields in the same order, calls the concrete implementation and writes the reply. Both sides
 * must agree on code numbers, argument order and reply layout.
 */
package com.pos.sdk.accessory;

import android.os.IInterface;
import android.os.RemoteException;

import com.pos.sdk.utils.PosByteArray;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;

/**
 * Every method throws RemoteException because a Proxy call crosses a process boundary. The four
 * methods taking a PosByteArray (getAttackedLogs, getRFRegister, switchI2CInteractive,
 * transmitRawCmd) return an int result and deliver their output bytes by filling that argument.
 */
public interface IPosAccessoryService
extends IInterface {
    public int getAttackedLogs(byte[] request, PosByteArray response) throws RemoteException;

    public byte[] getDateTime() throws RemoteException;

    public int getRFRegister(byte[] request, PosByteArray response) throws RemoteException;

    /**
     * Sent under code 17 as two ints, page then address; the int the service returns comes
     * straight back to the caller.
     */
    public int getRFRegisterValue(int page, int address) throws RemoteException;

    public String getApVersion() throws RemoteException;

    public String getSdkVersion() throws RemoteException;

    public String getSpVersion() throws RemoteException;

    public String getVersion(int type) throws RemoteException;

    /**
     * The listener travels as its binder, and a null listener is sent as a null binder.
     */
    public void registerListener(IPosAccessoryListener listener) throws RemoteException;

    /**
     * Arguments go over the wire in declaration order. For example, setBeep(true, 2000, 100)
     * becomes the ints 1, 2000, 100.
     */
    public void setBeep(boolean on, int frequency, int duration) throws RemoteException;

    public void setDateTime(byte[] dateTime) throws RemoteException;

    public void setLed(int index, boolean on) throws RemoteException;

    public void setLedFlash(int index, int onTime, int offTime) throws RemoteException;

    public void setRFRegister(int page, int address, int value) throws RemoteException;

    public int switchI2CInteractive(byte[] request, PosByteArray response) throws RemoteException;

    /**
     * The mode flag travels as the int 1 or 0, written before the request bytes.
     */
    public int transmitRawCmd(boolean mode, byte[] request, PosByteArray response) throws RemoteException;

    public void unregisterListener(IPosAccessoryListener listener) throws RemoteException;

    public static abstract class Stub extends Binder implements IPosAccessoryService {
        /**
         * Must equal the token each Proxy method writes with writeInterfaceToken, because
         * enforceInterface in onTransact rejects a parcel carrying a different token. It is also
         * the key that attachInterface registers and queryLocalInterface looks up.
         */
        private static final String DESCRIPTOR = "IPosAccessoryService";
        /**
         * Each value here must match the literal in the corresponding onTransact case and in the
         * matching Proxy transact call. For example, setDateTime uses 1 on both sides, so
         * renumbering one side alone routes calls to the wrong method.
         */
        private static final int TRANSACTION_getApVersion = 4;
        private static final int TRANSACTION_getAttackedLogs = 12;
        private static final int TRANSACTION_getDateTime = 2;
        private static final int TRANSACTION_getRFRegister = 11;
        private static final int TRANSACTION_getRFRegisterValue = 17;
        private static final int TRANSACTION_getSdkVersion = 5;
        private static final int TRANSACTION_getSpVersion = 3;
        private static final int TRANSACTION_getVersion = 6;
        private static final int TRANSACTION_registerListener = 15;
        private static final int TRANSACTION_setBeep = 9;
        private static final int TRANSACTION_setDateTime = 1;
        private static final int TRANSACTION_setLed = 7;
        private static final int TRANSACTION_setLedFlash = 8;
        private static final int TRANSACTION_setRFRegister = 10;
        private static final int TRANSACTION_switchI2CInteractive = 13;
        private static final int TRANSACTION_transmitRawCmd = 14;
        private static final int TRANSACTION_unregisterListener = 16;

        public Stub() {
            // Registers this object under DESCRIPTOR, so that queryLocalInterface on this binder
            // returns it and asInterface can skip parceling for same-process callers.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, the local implementation when the binder belongs to this
         * process, and otherwise a new Proxy that marshals every call.
         */
        public static IPosAccessoryService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            // This is non-null only for a binder in this process that attached the same
            // descriptor.
            IInterface iInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            if (iInterface != null && iInterface instanceof IPosAccessoryService) {
                return (IPosAccessoryService)iInterface;
            }
            return new Proxy(iBinder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // 1598968902 is the interface descriptor query transaction
            if (code != 1598968902) {
                // These locals are declared once and reused by several cases; each case assigns
                // them before reading them.
                PosByteArray response;
                byte[] request;
                String version;
                int ret;
                boolean on;
                switch (code) {
                    default: {
                        return super.onTransact(code, data, reply, flags);
                    }
                    case 17: {
                        data.enforceInterface(DESCRIPTOR);
                        int page = data.readInt();
                        int address = data.readInt();
                        ret = this.getRFRegisterValue(page, address);
                        reply.writeNoException();
                        reply.writeInt(ret);
                        return true;
                    }
                    case 16: {
                        data.enforceInterface(DESCRIPTOR);
                        this.unregisterListener(IPosAccessoryListener.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        return true;
                    }
                    case 15: {
                        data.enforceInterface(DESCRIPTOR);
                        this.registerListener(IPosAccessoryListener.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        return true;
                    }
                    // Every PosByteArray call (codes 11 to 14) shares one reply layout: the result
                    // int, then the int 1 as a presence marker, then the response contents. The
                    // Proxy reads the parts in that order and skips the contents when the marker
                    // is 0.
                    case 14: {
                        data.enforceInterface(DESCRIPTOR);
                        // Only the int 1 becomes true, so a stray value such as 2 is read as
                        // false.
                        on = data.readInt() == 1;
                        request = data.createByteArray();
                        // A fresh PosByteArray is created here for the implementation to fill; the
                        // caller's own object is never sent, and its contents reach the caller
                        // only through the reply.
                        response = new PosByteArray();
                        ret = this.transmitRawCmd(on, request, response);
                        reply.writeNoException();
                        reply.writeInt(ret);
                        reply.writeInt(1);
                        // Flag 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE, marking the object
                        // as a return value.
                        response.writeToParcel(reply, 1);
                        return true;
                    }
                    case 13: {
                        data.enforceInterface(DESCRIPTOR);
                        request = data.createByteArray();
                        response = new PosByteArray();
                        ret = this.switchI2CInteractive(request, response);
                        reply.writeNoException();
                        reply.writeInt(ret);
                        reply.writeInt(1);
                        response.writeToParcel(reply, 1);
                        return true;
                    }
                    case 12: {
                        data.enforceInterface(DESCRIPTOR);
                        request = data.createByteArray();
                        response = new PosByteArray();
                        ret = this.getAttackedLogs(request, response);
                        reply.writeNoException();
                        reply.writeInt(ret);
                        reply.writeInt(1);
                        response.writeToParcel(reply, 1);
                        return true;
                    }
                    case 11: {
                        data.enforceInterface(DESCRIPTOR);
                        request = data.createByteArray();
                        response = new PosByteArray();
                        ret = this.getRFRegister(request, response);
                        reply.writeNoException();
                        reply.writeInt(ret);
                        reply.writeInt(1);
                        response.writeToParcel(reply, 1);
                        return true;
                    }
                    case 10: {
                        data.enforceInterface(DESCRIPTOR);
                        int page = data.readInt();
                        int address = data.readInt();
                        int value = data.readInt();
                        this.setRFRegister(page, address, value);
                        reply.writeNoException();
                        return true;
                    }
                    case 9: {
                        data.enforceInterface(DESCRIPTOR);
                        on = data.readInt() == 1;
                        // Java evaluates arguments left to right, so frequency is read before
                        // duration, matching the Proxy's write order.
                        this.setBeep(on, data.readInt(), data.readInt());
                        reply.writeNoException();
                        return true;
                    }
                    case 8: {
                        data.enforceInterface(DESCRIPTOR);
                        // Left-to-right evaluation reads index, onTime and offTime in the order
                        // setLedFlash writes them.
                        this.setLedFlash(data.readInt(), data.readInt(), data.readInt());
                        reply.writeNoException();
                        return true;
                    }
                    case 7: {
                        data.enforceInterface(DESCRIPTOR);
                        int index = data.readInt();
                        on = data.readInt() == 1;
                        this.setLed(index, on);
                        reply.writeNoException();
                        return true;
                    }
                    case 6: {
                        data.enforceInterface(DESCRIPTOR);
                        version = this.getVersion(data.readInt());
                        reply.writeNoException();
                        reply.writeString(version);
                        return true;
                    }
                    case 5: {
                        data.enforceInterface(DESCRIPTOR);
                        version = this.getSdkVersion();
                        reply.writeNoException();
                        reply.writeString(version);
                        return true;
                    }
                    case 4: {
                        data.enforceInterface(DESCRIPTOR);
                        version = this.getApVersion();
                        reply.writeNoException();
                        reply.writeString(version);
                        return true;
                    }
                    case 3: {
                        data.enforceInterface(DESCRIPTOR);
                        version = this.getSpVersion();
                        reply.writeNoException();
                        reply.writeString(version);
                        return true;
                    }
                    case 2: {
                        data.enforceInterface(DESCRIPTOR);
                        // The request local is reused to hold the date-time bytes. If it is null,
                        // writeByteArray writes length -1, which createByteArray on the Proxy side
                        // turns back into null.
                        request = this.getDateTime();
                        reply.writeNoException();
                        reply.writeByteArray(request);
                        return true;
                    }
                    // Case 1 has no body, so it falls out of the switch into the statements below,
                    // which decode setDateTime. Any other code has already returned inside the
                    // switch.
                    case 1: 
                }
                data.enforceInterface(DESCRIPTOR);
                this.setDateTime(data.createByteArray());
                reply.writeNoException();
                return true;
            }
            // Reached only for the descriptor query. It replies with DESCRIPTOR so a caller can
            // check which interface the binder implements.
            reply.writeString(DESCRIPTOR);
            return true;
        }

    private static class Proxy implements IPosAccessoryService {
        private final IBinder mRemote;

        Proxy(IBinder iBinder) {
            this.mRemote = iBinder;
        }

        @Override
        public IBinder asBinder() {
            return this.mRemote;
        }

        /**
         * Must stay identical to Stub.DESCRIPTOR.
         */
        public String getInterfaceDescriptor() {
            return "IPosAccessoryService";
        }

        @Override
        public int getAttackedLogs(byte[] request, PosByteArray posByteArray) throws RemoteException {
            int result;
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("IPosAccessoryService");
                data.writeByteArray(request);
                this.mRemote.transact(12, data, reply, 0);
                // Rethrows an exception the service wrote in place of writeNoException, so the
                // reads that follow run only after a successful call.
                reply.readException();
                result = reply.readInt();
                if (reply.readInt() != 0 && posByteArray != null) {
                    posByteArray.readFromParcel(reply);
                }
            }
            finally {
                reply.recycle();
                data.recycle();
            }
            return result;
        }

        @Override
        public byte[] getDateTime() throws RemoteException {
            byte[] dateTime;
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("IPosAccessoryService");
                this.mRemote.transact(2, data, reply, 0);
                reply.readException();
                dateTime = reply.createByteArray();
            }
            finally {
                reply.recycle();
                data.recycle();
            }
            return dateTime;
        }

        @Override
        public int getRFRegister(byte[] request, PosByteArray posByteArray) throws RemoteException {
            int result;
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("IPosAccessoryService");
                data.writeByteArray(request);
                this.mRemote.transact(11, data, reply, 0);
                reply.readException();
                result = reply.readInt();
                if (reply.readInt() != 0 && posByteArray != null) {
                    posByteArray.readFromParcel(reply);
                }
            }
            finally {
                reply.recycle();
                data.recycle();
            }
            return result;
        }

        @Override
        public int getRFRegisterValue(int page, int address) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("IPosAccessoryService");
                data.writeInt(page);
                data.writeInt(address);
                this.mRemote.transact(17, data, reply, 0);
                reply.readException();
                int result = reply.readInt();
                return result;
            }
            finally {
                reply.recycle();
                data.recycle();
            }
        }

        @Override
        public String getApVersion() throws RemoteException {
            String version;
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("IPosAccessoryService");
                this.mRemote.transact(4, data, reply, 0);
                reply.readException();
                version = reply.readString();
            }
            finally {
                reply.recycle();
                data.recycle();
            }
            return version;
        }

        @Override
        public String getSdkVersion() throws RemoteException {
            String version;
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("IPosAccessoryService");
                this.mRemote.transact(5, data, reply, 0);
                reply.readException();
                version = reply.readString();
            }
            finally {
                reply.recycle();
                data.recycle();
            }
            return version;
        }

        @Override
        public String getSpVersion() throws RemoteException {
            String version;
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("IPosAccessoryService");
                this.mRemote.transact(3, data, reply, 0);
                reply.readException();
                version = reply.readString();
            }
            finally {
                reply.recycle();
                data.recycle();
            }
            return version;
        }

        @Override
        public String getVersion(int type) throws RemoteException {
            String version;
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("IPosAccessoryService");
                data.writeInt(type);
                this.mRemote.transact(6, data, reply, 0);
                reply.readException();
                version = reply.readString();
            }
            finally {
                reply.recycle();
                data.recycle();
            }
            return version;
        }

        @Override
        public void registerListener(IPosAccessoryListener iPosAccessoryListener) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("IPosAccessoryService");
                IBinder iBinder = iPosAccessoryListener != null ? iPosAccessoryListener.asBinder() : null;
                data.writeStrongBinder(iBinder);
                this.mRemote.transact(15, data, reply, 0);
                reply.readException();
                return;
            }
            finally {
                reply.recycle();
                data.recycle();
            }
        }

        @Override
        public void setBeep(boolean on, int frequency, int duration) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("IPosAccessoryService");
                int onValue = on ? 1 : 0;
                data.writeInt(onValue);
                data.writeInt(frequency);
                data.writeInt(duration);
                this.mRemote.transact(9, data, reply, 0);
                reply.readException();
                return;
            }
            finally {
                reply.recycle();
                data.recycle();
            }
        }

        @Override
        public void setDateTime(byte[] dateTime) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("IPosAccessoryService");
                data.writeByteArray(dateTime);
                this.mRemote.transact(1, data, reply, 0);
                reply.readException();
                return;
            }
            finally {
                reply.recycle();
                data.recycle();
            }
        }

        @Override
        public void setLed(int index, boolean on) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("IPosAccessoryService");
                data.writeInt(index);
                int onValue = on ? 1 : 0;
                data.writeInt(onValue);
                this.mRemote.transact(7, data, reply, 0);
                reply.readException();
                return;
            }
            finally {
                reply.recycle();
                data.recycle();
            }
        }

        @Override
        public void setLedFlash(int index, int onTime, int offTime) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("IPosAccessoryService");
                data.writeInt(index);
                data.writeInt(onTime);
                data.writeInt(offTime);
                this.mRemote.transact(8, data, reply, 0);
                reply.readException();
                return;
            }
            finally {
                reply.recycle();
                data.recycle();
            }
        }

        @Override
        public void setRFRegister(int page, int address, int value) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("IPosAccessoryService");
                data.writeInt(page);
                data.writeInt(address);
                data.writeInt(value);
                this.mRemote.transact(10, data, reply, 0);
                reply.readException();
                return;
            }
            finally {
                reply.recycle();
                data.recycle();
            }
        }

        @Override
        public int switchI2CInteractive(byte[] request, PosByteArray posByteArray) throws RemoteException {
            int result;
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("IPosAccessoryService");
                data.writeByteArray(request);
                this.mRemote.transact(13, data, reply, 0);
                reply.readException();
                result = reply.readInt();
                if (reply.readInt() != 0 && posByteArray != null) {
                    posByteArray.readFromParcel(reply);
                }
            }
            finally {
                reply.recycle();
                data.recycle();
            }
            return result;
        }

        @Override
        public int transmitRawCmd(boolean mode, byte[] request, PosByteArray posByteArray) throws RemoteException {
            int result;
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("IPosAccessoryService");
                int modeValue = mode ? 1 : 0;
                data.writeInt(modeValue);
                data.writeByteArray(request);
                this.mRemote.transact(14, data, reply, 0);
                reply.readException();
                result = reply.readInt();
                if (reply.readInt() != 0 && posByteArray != null) {
                    posByteArray.readFromParcel(reply);
                }
            }
            finally {
                reply.recycle();
                data.recycle();
            }
            return result;
        }

        @Override
        public void unregisterListener(IPosAccessoryListener iPosAccessoryListener) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("IPosAccessoryService");
                IBinder iBinder = iPosAccessoryListener != null ? iPosAccessoryListener.asBinder() : null;
                data.writeStrongBinder(iBinder);
                this.mRemote.transact(16, data, reply, 0);
                reply.readException();
                return;
            }
            finally {
                reply.recycle();
                data.recycle();
            }
        }
    }
    }
}
