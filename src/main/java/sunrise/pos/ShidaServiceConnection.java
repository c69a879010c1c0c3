/*
 * Receives the bind callbacks for ShidaCardReader and writes their outcome into the reader's
 * package-private fields. On connection it wraps the binder as a PosAidlService and asks it for
 * the card provider. It marks the reader connected, and notifies any listener, only when that
 * provider is non-null. On disconnection it clears the connected flag and the AIDL handle.
 */
package sunrise.pos;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.renletro.aidl.PosAidlServiceStub;
import com.renletro.reader.Logger;

class ShidaServiceConnection implements ServiceConnection {
    final ShidaCardReader reader;

    ShidaServiceConnection(ShidaCardReader reader) {
        this.reader = reader;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        Logger.logInfoWithTag(ShidaCardReader.TAG, "AIDL服务绑定成功");
        this.reader.aidlService = PosAidlServiceStub.asInterface(service);

        try {
            // Any Throwable here, including a remote failure, leaves the reader marked not
            // connected and the listener not notified.
            this.reader.shidaService = this.reader.aidlService.getCardProvider();
            if (this.reader.shidaService != null) {
                Logger.logDebugWithTag(ShidaCardReader.TAG, "shida not null");
                this.reader.connected = true;
                // If no listener is set yet, a later ensureConnected call reports readiness
                // instead, because connected is now true.
                if (null != this.reader.listener) {
                    this.reader.notifyReady();
                }
            } else {
                Logger.logDebugWithTag(ShidaCardReader.TAG, "shida null");
                this.reader.connected = false;
            }
        } catch (Throwable ex) {
            Logger.logDebugWithTag(ShidaCardReader.TAG, "not shida");
            this.reader.connected = false;
        }

    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        this.reader.connected = false;
        Logger.logInfoWithTag(ShidaCardReader.TAG, "AIDL服务异常断开：" + name.getPackageName());
        this.reader.aidlService = null;
    }
}
