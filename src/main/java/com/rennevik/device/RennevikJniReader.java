/*
 * Drives ID-card reads. Each blocking read method resets progress, records the operation and
 * arguments, and gets a device from DeviceFactory. A worker thread connects the device or starts
 * the native read, while the caller waits on a condition for up to 30 seconds (12 for the quick
 * variant). onDeviceConnected starts the native read with this object as its callback argument.
 * Completion arrives through DoneReadCard or DoneWithError; the connector also calls DoneWithError
 * when a connection fails. Both push progress to 100, store result, signal the waiting caller and
 * release the device. Each progress step is posted to the optional UI handler and to the handler
 * given at construction.
 */
package com.rennevik.device;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import com.rennevik.message.IdCard;
import com.rennevik.message.ImageData;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class RennevikJniReader {
    private static final String TAG = RennevikJniReader.class.getSimpleName();
    private Context mContext=null;
    private ReaderDevice device;
    public IdCard result;
    /**
     * This lock and condition pair a waiting read method with its completion callback. They are
     * separate from the reader thread's lock of the same name.
     */
    protected final Lock lock = new ReentrantLock();
    private final Condition condition = lock.newCondition();
    private Handler uiHandler;
    private Handler callbackHandler;
    /**
     * Counts from 0 to 100 during each read and is reset at the start of every read method.
     */
    private int progress = 0;
    private int deviceType;
    private String dnHex;
    private String operation;
    private String readerArg;
    private int readerOption;

    private String textA;
    private String textB;
    private String textC;
    private String textD;

    public RennevikJniReader(Context context,int deviceType, Handler jniHandler) {
        // A null context is rejected immediately with NullPointerException.
        if (context == null) {
            throw new NullPointerException();
        }
        mContext=context;
        this.deviceType = deviceType;
        this.callbackHandler = jniHandler;
    }

    static {
        // Unlike the other native library load, a failure here is not caught, so initializing this
        // class fails.
        System.loadLibrary("JniReader");
    }

    public native int JniStartRead(RennevikJniReader callback,String text,int option,int dType);
    private native void RennevikBeep(RennevikJniReader reader);

    public void SendDn(byte[] dn) {
        // Needs at least 20 bytes and hex-encodes bytes 3 through 18: 16 bytes give a 32-character
        // uppercase string, and a byte of 0x0A becomes "0A". Shorter or null input leaves dnHex
        // unchanged.
        if (dn == null || dn.length <= 19){
            return;
        }
        StringBuffer sb = new StringBuffer();
        for (int i = 3; i < 19; i++){
            String tmpString = Integer.toHexString(dn[i] & 0xFF);
            String result = tmpString.toUpperCase();
            if (result.length() == 1){
                sb.append("0");
            }
            sb.append(result);
        }
        this.dnHex = sb.toString();
    }

    public byte[] SendRecvData(byte[] dn) {
        // Each call advances progress by at most one step and only while it is below 90. A reply
        // with fileSize 0 or below yields an empty array instead of null.
        advanceProgress(90);
        ImageData recvImage = device.transceive(dn, 0, dn.length);
        advanceProgress(90);
        if (recvImage.fileSize > 0) {
            return recvImage.data;
        }
        return new byte[0];
    }

    public void DoneReadCard(int status, byte[] idCard, byte[] image) {
        waitProgressDone();
        // 255 is the only status treated as success. The beep is skipped when deviceType is 18.
        if (status == 255) {
            result = new IdCard(status, idCard, image, dnHex, mContext);
            if (deviceType != 18) {
                RennevikBeep(this);
            }
        } else {
            result = new IdCard(status, "读取身份证信息失败");
        }
        // Signalling under the lock wakes the read method blocked in await.
        lock.lock();
        condition.signal();
        lock.unlock();
        // The device is disconnected after every finished read, so the next read connects again.
        release();
    }

    public void DoneWithError(int code, String message) {
        waitProgressDone();
        // An error result is stored and signalled only when operation is Read_ID_Card; release
        // follows the switch.
        switch (operation) {
            case "Read_ID_Card":
                lock.lock();
                result = new IdCard(code, message);
                condition.signal();
                lock.unlock();
                break;
        }
        release();
    }

    private int advanceProgress(int stage) {
        // Raises progress by exactly one when stage is above it. With progress 89 and stage 90 it
        // becomes 90, and a second call leaves it at 90. Each new value is posted to every handler
        // present, under a fixed message code.
        if (stage > progress) {
            ++progress;
            if (uiHandler != null) {
                android.os.Message m = uiHandler.obtainMessage(
                        2018102517,
                        Integer.valueOf(progress));
                m.sendToTarget();
            }
            if (callbackHandler != null) {
                android.os.Message m = this.callbackHandler.obtainMessage(
                        2018102517,
                        Integer.valueOf(progress));
                m.sendToTarget();
            }
        }
        return progress;
    }

    private void waitProgressDone() {
        // Steps progress one at a time with 8 ms pauses, so from 0 it takes 100 steps, roughly 0.8
        // s, before a result is published.
        while (progress < 100) {
            advanceProgress(100);
            try {
                Thread.sleep(8);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    public IdCard readIdCard(String user, int option) {
        boolean timeout = true;
        progress = 0;
        operation = "Read_ID_Card";
        this.readerArg = user;
        this.readerOption = option;
        // Runs connectDevice with no Bluetooth device on a new thread and waits up to 30 s. If no
        // callback signals in time, a 40013 timeout result replaces result.
        new Thread(){
            public void run() {
                RennevikJniReader.this.connectDevice(null);
            };
        }.start();
        lock.lock();
        try {
            timeout = !condition.await(30000,
                    TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        lock.unlock();
        if (timeout) {
            result = new IdCard(40013,
                    "数据接收超时,请重试");
        }
        return result;
    }

    public IdCard readIdCardOverBluetooth(String user, int option, BluetoothDevice defaultDevice) {
        boolean timeout = true;
        progress = 0;
        operation = "Read_ID_Card";
        this.readerArg = user;
        this.readerOption = option;
        // 获取设备蓝牙接口
        device = DeviceFactory.create(deviceType);
        if (device == null) {
            return new IdCard(20000,
                    "获取控制器失败");
        }
        // 获取蓝牙链接状态
        if (!device.isConnected()) {
            // open reports connection failures through DoneWithError, which stores a result and
            // releases the device. This method still returns its own 20001 result.
            device.open(mContext,RennevikJniReader.this,defaultDevice);
            if (!device.isConnected()) {
                return new IdCard(20001,
                        "蓝牙连接失败");
            }
        }

        new Thread() {
            public void run() {
                RennevikJniReader.this.onDeviceConnected(0);
            }
        }.start();

        lock.lock();
        try {
            timeout = !condition.await(30000,
                    TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        lock.unlock();
        if (timeout) {
            result = new IdCard(40013,
                    "数据接收超时,请重试");
        }
        return result;
    }

    public IdCard readIdCardFromIntent(String context, int option, Intent onIntent) {
        boolean timeout = true;
        progress = 0;
        operation = "Read_ID_Card";
        this.readerArg = context;
        this.readerOption = option;
        device = DeviceFactory.create(deviceType);
        if (device == null) {
            // The error goes through DoneWithError as well as being returned directly.
            DoneWithError(20000,
                    "获取控制器失败");
            return new IdCard(20000,
                    "获取控制器失败");
        }
        Log.d(TAG, "Device type:" + device.getDeviceType());
        try {
            // Hands the intent to the device's openWithIntent on a new thread, then waits up to 30
            // s for a completion signal.
            new Thread() {
                public void run() {
                    device.openWithIntent(mContext,RennevikJniReader.this,onIntent);
                }
            }.start();
            lock.lock();
            timeout = !condition.await(30000,
                    TimeUnit.MILLISECONDS);
            lock.unlock();
        } catch (InterruptedException e) {
            lock.unlock();
            e.printStackTrace();
        }

        if (timeout) {
            result = new IdCard(40013,
                    "数据接收超时,请重试");
        }
        return result;
    }

    public void onDeviceConnected( int status) {
        if (status == 0) {
            Log.d(TAG, "Device is Connected success");
            int errorCode = -1;
            String message = null;
            switch (operation) {
                case "Read_ID_Card":
                    // JniStartRead returning 0 is treated as a failure to start and is reported as
                    // error 40000. Statuses other than 0 are only logged.
                    if (JniStartRead(this,readerArg,readerOption,deviceType) == 0) {
                        errorCode = 40000;
                        message = "启动jni身份证阅读线程失败";
                        DoneWithError(errorCode, message);
                    }
                    break;
            }
        } else {
            Log.e(TAG,"Unknown:" + status);
        }
    }

    /**
     * 获取Reader蓝牙连接实例
     */
    public void connectDevice(BluetoothDevice device) {
        // The parameter hides the field here. this.device is a fresh reader device from the
        // factory, and device is the Bluetooth target passed on to open; it is null when called
        // from readIdCard or readIdCardQuick.
        this.device = DeviceFactory.create(deviceType);
        if (this.device == null) {
            DoneWithError(20000,
                    "获取控制器失败");
            return;
        }
        // A device that is already connected skips open and goes straight to starting the read.
        if (this.device.isConnected()){
            onDeviceConnected(0);
            return;
        }
        this.device.open(mContext,RennevikJniReader.this,device);
    }

    public void setUiHandler(Handler handler) {
        uiHandler = handler;
    }

    public IdCard readIdCardQuick(String id, int type) {
        boolean timeout = true;
        progress = 0;
        operation = "Read_ID_Card";
        readerArg = id;
        readerOption = type;
        // Follows the same flow as readIdCard with a 12 s wait. connectDevice replaces the device
        // created here with its own factory call.
        device = DeviceFactory.create(this.deviceType);
        if (device == null) {
            DoneWithError(20000,
                    "获取控制器失败");
            return new IdCard(20000,
                    "获取控制器失败");
        }
        Log.d(TAG, "Device type:" + device.getDeviceType());
        try {
            new Thread() {
                public void run() {
                    connectDevice(null);
                }
            }.start();
            lock.lock();
            timeout = !condition.await(12000,
                    TimeUnit.MILLISECONDS);
            lock.unlock();
        } catch (InterruptedException e) {
            lock.unlock();
            e.printStackTrace();
        }
        if (timeout) {
            result = new IdCard(40013,
                    "数据接收超时,请重试");
        }
        return result;
    }

    public void release() {
        // Disconnects the current device, if there is one, and then resets the factory.
        if (device != null) {
            device.disconnect();
        }
        DeviceFactory.reset();
    }

    public int getDeviceType() {
        return this.deviceType;
    }
}
