/*
 * Finds a USB device with a fixed vendor and product ID, gets the user's permission for it, claims
 * interface 0 with one inbound and one outbound endpoint, and then exchanges request and response
 * frames over them. open must run first, because it stores the context and reader and fills the
 * connection and endpoint fields that transceive uses. Failures during open go to the reader
 * through DoneWithError with a numeric code, and success goes through onDeviceConnected(0).
 * transceive sends the request in chunks and gathers up to four reply packets, and it reports the
 * outcome in the returned fileSize.
 */
package com.rennevik.device;

import android.app.PendingIntent;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.util.Log;

import com.rennevik.message.ImageData;
import com.rennevik.util.Utils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class UsbReader implements ReaderDevice {
    private final static String TAG = "g";
    private Context mContext = null;
    private RennevikJniReader reader;
    /**
     * Static, so every instance shares it, and it applies to each write chunk and to each read
     * packet separately.
     */
    private static int timeoutMs = 800;
    private UsbDeviceConnection connection;
    private UsbEndpoint inEndpoint;
    private UsbEndpoint outEndpoint;
    @SuppressWarnings("unused")
    private static int version = 1;
    private static final String USB_PERMISSION_ACTION = "com.android.example.USB_PERMISSION";

    private int vendorId = 0x0483;
    private int productId = 0x505F;

    /**
     * Becomes true only at the end of a successful open, and disconnect sets it back to false.
     */
    private Boolean connected = false;

    /**
     * Volatile so that the polling loop in requestPermission sees the write that
     * permissionReceiver makes when its broadcast arrives.
     */
    private volatile boolean waitingPermission;
    private boolean permissionGranted = false;

    /**
     * Splits len bytes into chunks of the max packet size minus 2, so a 64-byte packet size sends
     * 130 bytes as chunks of 62, 62 and 6. A failed chunk is counted and the loop still moves on.
     * The method returns -1 if any chunk failed, otherwise the total accepted, and a len of 0
     * returns 0.
     */
    private int writeBulk(byte[] bytes, int len) {
        int offset = 0;
        int packetSize = this.outEndpoint.getMaxPacketSize() - 2;
        int count = 0;
        int errorCount = 0;
        while (offset != len) {
            int sendLen = len - offset;
            if (sendLen >= packetSize) {
                sendLen = packetSize;
            }

            // bulkTransfer sends from index 0 of its array, so each chunk is copied into its own
            // buffer first.
            byte[] buffer = new byte[sendLen];
            System.arraycopy(bytes, offset, buffer, 0, sendLen);
            offset += sendLen;

            int sendCount = this.connection.bulkTransfer(this.outEndpoint, buffer, buffer.length, timeoutMs);
            if (sendCount < 0) {
                Log.e(TAG, "writeFromUsbFail:" + sendCount);
                errorCount++;
            } else {
                count += sendCount;
            }
        }
        if (errorCount > 0) {
            return -1;
        }
        return count;
    }

    // Find a USB device to connect to.
    private UsbDevice findDevice(UsbManager usbManager) {
        // Returns the first device whose IDs both match and for which permission is held or
        // granted, so a refused match is skipped and the search goes on.
        HashMap<String, UsbDevice> deviceHashMap = usbManager.getDeviceList();
        for (UsbDevice device : deviceHashMap.values()) {
            if (device.getVendorId() == vendorId && device.getProductId() == productId) {
                if (requestPermission(usbManager, device)) {
                    return device;
                }
            }
        }
        return null;
    }

    /**
     * Stores the opened connection in the field and force-claims interface 0. On any failure it
     * calls disconnect, which closes the connection if one was opened, and returns null.
     */
    private Map<String, UsbEndpoint> claimEndpoints(UsbManager usbManager, UsbDevice device) {
        Map<String, UsbEndpoint> pool = new HashMap<>();
        UsbInterface usbInterface = device.getInterface(0);
        connection = usbManager.openDevice(device);

        if (connection == null) {
            Log.e(TAG, "获取USB连接失败");
            disconnect();
            return null;
        } else if (!connection.claimInterface(usbInterface, true)) {
            Log.e(TAG, "获取USB接口失败");
            disconnect();
            return null;
        } else {
            for (int index = 0; index < usbInterface.getEndpointCount(); index++) {
                UsbEndpoint endpoint = usbInterface.getEndpoint(index);
                // The key depends only on direction, so a later endpoint with the same direction
                // replaces an earlier one.
                pool.put(endpoint.getDirection() == UsbConstants.USB_DIR_IN ? "I" : "O", endpoint);
            }
        }

        if (!pool.containsKey("I")) {
            Log.e(TAG, "获取USB接收通道失败");
            disconnect();
            return null;
        } else if (!pool.containsKey("O")) {
            Log.e(TAG, "获取USB发送通道失败");
            disconnect();
            return null;
        }

        return pool;
    }

    /**
     * If permission is already held, this returns true and sends no broadcast. Otherwise it
     * registers permissionReceiver, asks the system for permission with a PendingIntent for
     * USB_PERMISSION_ACTION, and blocks until the receiver clears waitingPermission and sets
     * permissionGranted.
     */
    private boolean requestPermission(UsbManager usbManager, UsbDevice device) {
        permissionGranted = usbManager.hasPermission(device);
        if (!permissionGranted) {
            IntentFilter filter = new IntentFilter(USB_PERMISSION_ACTION);
            mContext.registerReceiver(permissionReceiver, filter);
            usbManager.requestPermission(device, PendingIntent.getBroadcast(mContext, 0, new Intent(USB_PERMISSION_ACTION), 0));
            waitingPermission = true;
            // Spin until the permission receiver clears the flag
            while (waitingPermission) {
            }
            // A refusal is reported to the reader with code 20004 before false is returned.
            if (!permissionGranted) {
                reader.DoneWithError(20004, "用户未授权USB访问");
                Log.e(TAG, "用户未授权USB访问");
            }
        }
        return permissionGranted;
    }

    private final BroadcastReceiver permissionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (USB_PERMISSION_ACTION.equals(action)) {
                synchronized (this) {
                    UsbDevice device = (UsbDevice) intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                    // The grant extra defaults to false when absent, so only an explicit grant
                    // sets the flag, while the wait flag is cleared either way.
                    if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                        permissionGranted = true;
                    }
                    waitingPermission = false;
                }
            }
        }
    };

    /**
     * Collects up to four packets into a 512-byte buffer and stops on a -1 transfer, an
     * out-of-range length or a short payload. With a 64-byte packet size, payloads of 62, 62 and
     * 10 give 134 bytes after the third packet. It returns null when nothing was collected.
     */
    private byte[] readBulk() {
        int resultLen = 0;
        int index = 0;
        byte[] temp = new byte[512];
        byte[] result;

        // Each packet carries its payload length in byte 1 and the payload from byte 2
        for (index = 0; index < 4; index++) {
            byte[] pocket = new byte[this.inEndpoint.getMaxPacketSize()];
            int state = this.connection.bulkTransfer(this.inEndpoint, pocket, pocket.length, timeoutMs);
            if (state == -1) {
                break;
            }

            // Java bytes are signed, so a length byte of 128 to 255 reads as negative and the
            // check below rejects it.
            int payloadLen = pocket[1];
            if (payloadLen < 0 || payloadLen > pocket.length - 2 || payloadLen > temp.length - resultLen) {
                break;
            }

            System.arraycopy(pocket, 2, temp, resultLen, payloadLen);
            resultLen = resultLen + payloadLen;

            // A full payload of packet size minus 2 means more may follow, and anything shorter
            // ends the reply.
            if (payloadLen != this.inEndpoint.getMaxPacketSize() - 2) {
                break;
            }
        }

        if (resultLen == 0) {
            return null;
        }
        result = new byte[resultLen];
        System.arraycopy(temp, 0, result, 0, resultLen);
        return result;
    }

    @Override
    public ImageData transceive(byte[] bytes, int offset, int len) {

        Utils.log(TAG, "out:" + Utils.toHex(bytes));

        ImageData data = new ImageData();
        data.fileSize = 0;
        data.data = null;

        boolean isSuccess = true;
        byte[] result = null;

        int writeLen = 0;
        if (len > 0) {
            // Arrays.copyOfRange throws if offset is past the array and pads with zeros if offset
            // plus len runs beyond it.
            writeLen = writeBulk(Arrays.copyOfRange(bytes, offset, offset + len), len);
        }

        if (writeLen == len) {
            result = readBulk();
        } else {
            isSuccess = false;
        }

        if (isSuccess) {
            if (result != null) {
                Utils.log(TAG, "in :" + Utils.toHex(result));
                data.data = result;
                data.fileSize = 1;
            } else {
                data.fileSize = -1;
            }
        } else {
            data.fileSize = 0;
        }

        return data;
    }

    @Override
    public void open(Context mContext, RennevikJniReader reader, BluetoothDevice device) {

        this.reader = reader;
        this.mContext = mContext;

        // Get UsbManager from Android.
        UsbManager usbManager = (UsbManager) this.mContext.getSystemService(Context.USB_SERVICE);
        if (usbManager == null) {
            Log.e(TAG, "获取USB管理器失败");
            reader.DoneWithError(20001, "获取USB管理器失败");
            return;
        }


        // Find the device connected.
        UsbDevice usbDevice = findDevice(usbManager);

        // No callback is made here, and a refused permission has already been reported as 20004 by
        // requestPermission.
        if (usbDevice == null) {
            Log.e(TAG, "获取USB设备失败");
            return;
        }

        Map<String, UsbEndpoint> endpoints = claimEndpoints(usbManager, usbDevice);
        if (endpoints == null) {
            reader.DoneWithError(20003, "获取USB连接失败");
            return;
        } else {
            this.inEndpoint = endpoints.get("I");
            this.outEndpoint = endpoints.get("O");
        }

        // This is set only after both endpoints are stored, so isConnected never reports true with
        // null endpoints.
        connected = true;
        reader.onDeviceConnected(0);
    }

    @Override
    public void openWithIntent(Context mContext, RennevikJniReader reader, Intent intent) {
    }

    @Override
    public void disconnect() {
        if (connection != null) {
            connection.close();
        }

        connected = false;
        Log.d(TAG, "OTG DisconnectDevice...");
    }

    @Override
    public boolean isConnected() {
        return connected;
    }

    @Override
    public int getDeviceType() {
        return 19;
    }
}
