/*
 * Bluetooth reader device that plugs the connector into the reader interface. open initializes the
 * connector with the session and target device and reports error 10000 when no adapter exists.
 * Otherwise it connects, and connect reports its own failures to the same session.
 */
package com.rennevik.device;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class RennevikDevice extends BluetoothConnector implements ReaderDevice{
    private static final String TAG = "d";

    @Override
    public BluetoothReadThread createReaderThread() {
        // Stores the new thread in readerThread as well as returning it.
        readerThread = new BluetoothReader(socket, this);
        return readerThread;
    }

    @Override
    public void open(Context context, RennevikJniReader session, BluetoothDevice poses) {
        Log.d(TAG, "Rennevik open device.....");
        boolean hasError = this.initialize(session, poses);
        // initialize returns true on success, so false here means no adapter was found.
        if (!hasError) {
            // 触发异常
            session.DoneWithError(10000, "无法获取蓝牙控制器");
            return;
        }
        this.connect();
    }

    @Override
    public void openWithIntent(Context context, RennevikJniReader session, Intent transferIntent) {
    }

    @Override
    public int getDeviceType() {
        return 17;
    }

}
