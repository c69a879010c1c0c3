/*
 * Manages one Bluetooth serial link to a single device for a subclass that supplies the reader
 * thread. The calls run in order. initialize records the adapter, the device and the callback
 * reader. connect runs a socket-opening task on a worker thread with an 8 second limit, creates
 * the subclass reader thread over the resulting socket and marks the state connected. transceive
 * copies a slice of the caller's bytes, writes it through the reader thread and blocks for the
 * reply. disconnect stops the thread, closes the socket and clears the adapter, so a later
 * initialize starts over. The state field is read and written only through methods synchronized on
 * the connector.
 */
package com.rennevik.device;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.util.Log;

import com.rennevik.message.ImageData;
import com.rennevik.util.HexUtils;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Per step by step connect bluetooth
 */
public abstract class BluetoothConnector {
    private static final String TAG = "a";
    /**
     * 标准SPP协议UUID
     */
    private static final UUID SPP_UUID = UUID
            .fromString("00001101-0000-1000-8000-00805F9B34FB");
    /**
     * 蓝牙Socket句柄
     */
    protected BluetoothSocket socket;
    /**
     * Created by the subclass after each successful connect, replaced on every reconnect and set
     * to null by disconnect.
     */
    protected BluetoothReadThread readerThread;
    protected BluetoothDevice device;
    /**
     * 蓝牙控制栈
     */
    private BluetoothAdapter bluetoothAdapter;
    /**
     * 关联EminiReader实例
     */
    private RennevikJniReader reader;

    /**
     * 状态
     * 0.未连接
     * 1.已连接
     */
    private int state;

    /**
     * These are the only two values this class ever stores in state.
     */
    public static final int STATE_DISCONNECTED = 0;
    public static final int STATE_CONNECTED = 1;

    public BluetoothConnector() {
        state = STATE_DISCONNECTED;
    }

    /**
     * 通过socket建立消息进程
     */
    public abstract BluetoothReadThread createReaderThread();

    /**
     * 通过readerThread发送实际数据
     *
     * @param sentence 需要发送的数据内容
     * @param start    数据开始位置
     * @param length   数据长度
     * @return 返回ImageData数据类型的指令
     */
    public ImageData transceive(byte[] sentence, int start, int length) {
        // Synchronizing on the connector lets only one request/response exchange use the reader
        // thread at a time. A second caller waits until the first reply or timeout has returned.
        synchronized (this) {
            byte[] blTxBlock;
            ImageData rxBlock = new ImageData();
            ImageData rTx;
            // The default reply has fileSize 0 and null data. Callers get it when the link is not
            // connected or when the write fails.
            rxBlock.fileSize = 0;
            rxBlock.data = null;
            rTx = rxBlock;
            // Copies sentence[start .. start+length-1] into a new array. For example, start 2 and
            // length 3 send sentence[2], sentence[3] and sentence[4]. A slice past the end of
            // sentence throws ArrayIndexOutOfBoundsException.
            blTxBlock = new byte[length];
            for (int i = 0; i < length; i++) {
                blTxBlock[i] = sentence[i + start];
            }
            // readerThread is non-null here because connect marks the state connected only after
            // createReaderThread returned a thread.
            if (getState() == STATE_CONNECTED) {
                if (readerThread.write(blTxBlock)) {
                    rxBlock = readerThread.waitForResponse();
                } else {
                    rxBlock.fileSize = 0;
                    rxBlock.data = null;
                }
            }
            rTx = rxBlock;
            return rTx;
        }
    }

    /**
     * 初始化蓝牙控制栈
     *
     * @param evt    指定事件回调实现类
     * @param device 外围指定设备
     */
    public boolean initialize(RennevikJniReader evt, BluetoothDevice device) {
        // Setup runs only on the first call or after disconnect has cleared the adapter. Later
        // calls keep the stored reader and device, even if different ones are passed.
        if (bluetoothAdapter == null) {
            bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            //初始化蓝牙状态数据
            this.reader = evt;
            this.device = device;
            this.setState(BluetoothConnector.STATE_DISCONNECTED);
        }

        // Returns false when the platform has no Bluetooth adapter; the caller reports this as an
        // error.
        return (bluetoothAdapter != null);
    }

    /**
     * 判断PhoneAdapter是否可用(允许、不允许)
     */
    protected boolean isAdapterEnabled(boolean enabled) {
        boolean mFlag = false;
        if (bluetoothAdapter == null)
            return false;
        // Reports whether an adapter was obtained and whether it is switched on.
        mFlag = bluetoothAdapter.isEnabled();
        if (!mFlag)
            return false;
        return true;
    }

    /**
     * 连接设置(连接回调线程回调)
     */
    protected boolean connect() {
        // A connect call made while already connected returns at once without opening another
        // socket.
        if (getState() == STATE_CONNECTED)
            return true;
        boolean rc = false;
        // The socket task runs on its own single-thread pool so that the wait below can be
        // bounded.
        ExecutorService exec = Executors.newFixedThreadPool(1);
        Callable<Boolean> connect = new ConnectTask();
        Future<Boolean> future = exec.submit(connect);
        try {
            try {
                // Waits at most 8000 ms for ConnectTask. On timeout the task is cancelled with
                // interruption and rc stays false, which leads to the failure path below.
                rc = future.get(8000, TimeUnit.MILLISECONDS);
            } catch (TimeoutException e) {
                HexUtils.logInfo(TAG, "bluetooth#[connection]: Connection TimeOut....");
                future.cancel(true);
            }
            if (rc) {
                // A reader thread from an earlier connection is told to stop before a new one is
                // created over the new socket.
                if (readerThread != null)
                    readerThread.cancel();
                readerThread = null;
                readerThread = createReaderThread();
                if (readerThread == null) {
                    rc = false;
                } else {
                    // The state is set before the thread starts. The 300 ms sleep gives run() time
                    // to open the socket streams before the first write uses them.
                    setState(BluetoothConnector.STATE_CONNECTED);
                    readerThread.start();
                    Thread.sleep(300);
                    HexUtils.logInfo(TAG, "Connect Success....");
                }
            }
        } catch (InterruptedException e) {
            rc = false;
        } catch (ExecutionException e) {
            rc = false;
        } finally {
            // The pool is shut down on every path so its worker thread does not linger.
            exec.shutdown();
        }
        // All failures take this path: timeout, interruption, a task exception or a null reader
        // thread. Each one closes any half-open socket, reports error 20001 to the reader callback
        // and resets the state to disconnected.
        if (!rc) {
            try {
                if (socket != null)
                    socket.close();
            } catch (IOException e2) {
                HexUtils.logInfo(TAG, "unable to close() socket during connection failure e2");
            }
            reader.DoneWithError(20001, "与设备建立蓝牙连接失败");
            setState(BluetoothConnector.STATE_DISCONNECTED);
        }
        return rc;
    }

    /**
     * Clears the adapter as well as the socket and device, so the next initialize fetches the
     * default adapter again and records the new device and callback.
     */
    public void disconnect() {
        try {
            if (readerThread != null)
                readerThread.cancel();
            readerThread = null;
            if (socket != null)
                socket.close();
            socket = null;
            bluetoothAdapter = null;
            device = null;
            this.setState(BluetoothConnector.STATE_DISCONNECTED);
            Log.d(TAG, "BlueTooth DisconnectDevice...");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Connect to device RfcommSocket
     */
    private class ConnectTask implements Callable<Boolean> {
        private static final String TAG = "ConnectTask";

        /**
         * Runs on the connect pool's worker thread. It assigns the outer socket field as a side
         * effect, and connect and createReaderThread rely on that field afterwards.
         */
        public Boolean call() {
            return connectSocket();
        }

        /**
         * Looks up createRfcommSocket(int) by reflection and calls it with the argument 6. Any
         * lookup or invocation failure yields null, which connectSocket turns into an IOException.
         */
        BluetoothSocket tryCreateRfcommSocket() {
            Method m = null;
            try {
                m = BluetoothDevice.class.getMethod("createRfcommSocket",
                        new Class[]{int.class});
            } catch (NoSuchMethodException e1) {
                e1.printStackTrace();
            }
            if (m != null) {
                try {
                    return (BluetoothSocket) m.invoke(device,
                            Integer.valueOf(6));
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }
            }
            return null;
        }

        /**
         * Uses the same reflective approach as tryCreateRfcommSocket, but for the insecure
         * variant, again passing 6.
         */
        BluetoothSocket tryCreateInsecureSocket() {
            Method m = null;
            try {
                m = BluetoothDevice.class.getMethod("createInsecureRfcommSocket",
                        new Class[]{int.class});
            } catch (NoSuchMethodException e1) {
                e1.printStackTrace();
            }
            if (m != null) {
                try {
                    return (BluetoothSocket) m.invoke(device,
                            Integer.valueOf(6));
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }
            }
            return null;
        }

        /**
         * Creates an RFCOMM socket by service record lookup with SPP_UUID. An IOException is
         * printed and null is returned.
         */
        BluetoothSocket createServiceSocket() {
            BluetoothSocket tmpss = null;
            try {
                tmpss = device
                        .createRfcommSocketToServiceRecord(SPP_UUID);
            } catch (IOException e) {
                e.printStackTrace();
            }
            return tmpss;
        }

        /**
         * The insecure counterpart of createServiceSocket, using the same UUID.
         */
        BluetoothSocket createInsecureServiceSocket() {
            BluetoothSocket tmpss = null;
            try {
                tmpss = device
                        .createInsecureRfcommSocketToServiceRecord(SPP_UUID);
            } catch (IOException e) {
                e.printStackTrace();
            }
            return tmpss;
        }

        /**
         * Tries up to four socket strategies in a fixed order and moves to the next after each
         * failure: insecure reflective, insecure service record, reflective, then service record.
         */
        public Boolean connectSocket() {
            boolean connected = false;
            int fails = 0;
            // Discovery is cancelled first because an active scan slows down connection attempts.
            bluetoothAdapter.cancelDiscovery();
            // fails counts the failed strategies and also selects the case. For example, after two
            // failures fails is 2 and the reflective secure socket is tried. After the fourth
            // failure the loop ends and false is returned.
            while (!connected && (fails < 4)) {
                try {
                    switch (fails) {
                        case 0:
                            socket = tryCreateInsecureSocket();
                            if (socket == null)
                                throw new IOException("insecure rfcomm socket unavailable");
                            socket.connect();
                            break;
                        case 1:
                            socket = createInsecureServiceSocket();
                            if (socket == null)
                                throw new IOException("insecure service socket unavailable");
                            socket.connect();
                            break;
                        case 2:
                            socket = tryCreateRfcommSocket();
                            if (socket == null)
                                throw new IOException("rfcomm socket unavailable");
                            socket.connect();
                            break;
                        case 3:
                            socket = createServiceSocket();
                            socket.connect();
                            break;
                    }
                    connected = true;
                } catch (IOException e) {
                    ++fails;
                    try {
                        // Pauses 300 ms between attempts; four failures add 1200 ms to the 8000 ms
                        // budget that connect allows.
                        Thread.sleep(300);
                    } catch (InterruptedException e1) {
                        e1.printStackTrace();
                    }
                }
            }
            return connected;
        }
    }

    /**
     * 获取Bluetooth蓝牙状态
     */
    protected synchronized int getState() {
        return state;
    }

    /**
     * 判断蓝牙是否连接
     */
    public boolean isConnected() {
        return getState() == STATE_CONNECTED;
    }

    /**
     * 设置蓝牙状态
     *
     * @param mState
     */
    protected synchronized void setState(int mState) {
        state = mState;
    }
}
