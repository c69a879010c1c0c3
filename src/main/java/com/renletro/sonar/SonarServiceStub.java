/*
 * Maps incoming transactions onto the abstract ISonarService methods: code 1 sendCommand, 2
 * registerCallback, 3 setMode, 4 start, 5 stop and 6 reset. Each case checks the interface token,
 * calls the method, then writes a no-exception reply for the caller to read. Unknown codes fall
 * through to Binder's default handling. asInterface returns a local ISonarService attached under
 * DESCRIPTOR if one exists, and otherwise wraps the binder in SonarServiceProxy.
 */
package com.renletro.sonar;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class SonarServiceStub extends Binder implements ISonarService {
    public static ISonarService asInterface(IBinder obj) {
        if (obj == null) {
            return null;
        }
        IInterface iface = obj.queryLocalInterface(DESCRIPTOR);
        if (iface != null && iface instanceof ISonarService) {
            return (ISonarService) iface;
        }
        return new SonarServiceProxy(obj);
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
        case INTERFACE_TRANSACTION:
            reply.writeString(DESCRIPTOR);
            return true;
        case 1:
            data.enforceInterface(DESCRIPTOR);
            sendCommand(data.createByteArray());
            reply.writeNoException();
            return true;
        case 2:
            data.enforceInterface(DESCRIPTOR);
            // The binder is turned back into an ISonarCallback, which is null when the caller
            // passed no callback.
            registerCallback(SonarCallbackStub.asInterface(data.readStrongBinder()));
            reply.writeNoException();
            return true;
        case 3:
            data.enforceInterface(DESCRIPTOR);
            setMode(data.readInt());
            reply.writeNoException();
            return true;
        case 4:
            data.enforceInterface(DESCRIPTOR);
            start();
            reply.writeNoException();
            return true;
        case 5:
            data.enforceInterface(DESCRIPTOR);
            stop();
            reply.writeNoException();
            return true;
        case 6:
            data.enforceInterface(DESCRIPTOR);
            reset();
            reply.writeNoException();
            return true;
        }
        return super.onTransact(code, data, reply, flags);
    }

    public static final String DESCRIPTOR = "cn.weipass.service.sonar.ISonarService";
}
