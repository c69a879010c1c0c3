/*
 * Service-side dispatcher for the device manager interface: onTransact maps code 1 to setConfig
 * and code 2 to getConfig, reading arguments in the order the proxy wrote them. asInterface
 * returns the in-process object when there is one, and otherwise a DeviceManagerProviderProxy.
 */
package com.renletro.devicemanager;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class DeviceManagerProviderStub extends Binder implements DeviceManagerProvider {

    public static DeviceManagerProvider asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        } else {
            // A local object is returned only if it implements DeviceManagerProvider; otherwise
            // the binder is wrapped in a proxy.
            IInterface local = binder.queryLocalInterface("com.start.smartpos.aidl.device.devicemanager.DeviceManagerProvider");
            return local != null && local instanceof DeviceManagerProvider ? (DeviceManagerProvider)local : new DeviceManagerProviderProxy(binder);
        }
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch(code) {
            case 1:
                data.enforceInterface("com.start.smartpos.aidl.device.devicemanager.DeviceManagerProvider");
                // Java evaluates arguments left to right, so the first readInt yields code and the
                // second dataSize, matching the proxy's write order.
                int _result = this.setConfig(data.readInt(), data.readInt());
                // writeNoException goes before the result so that the proxy's readException finds
                // the status header first.
                reply.writeNoException();
                reply.writeInt(_result);
                return true;
            case 2:
                data.enforceInterface("com.start.smartpos.aidl.device.devicemanager.DeviceManagerProvider");
                String config = this.getConfig(data.readInt());
                reply.writeNoException();
                reply.writeString(config);
                return true;
            // INTERFACE_TRANSACTION is Binder's descriptor query; it returns the descriptor
            // without the enforceInterface check.
            case INTERFACE_TRANSACTION:
                reply.writeString("com.start.smartpos.aidl.device.devicemanager.DeviceManagerProvider");
                return true;
            default:
                // Unknown codes fall through to Binder's default handling.
                return super.onTransact(code, data, reply, flags);
        }
    }
}
