/*
 * Reads ID cards over Bluetooth through a RennevikJniReader of type TYPE_17. The constructor also
 * points CardDecodeClient at the same host. setMac must come before readBlueToothIdCard, which
 * looks the device up by that address.
 */
package com.zy.rennevik.mobile.card;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.os.Handler;

import com.rennevik.device.RennevikJniReader;
import com.rennevik.message.IdCard;
import com.rennevik.util.AppConstants;
import com.rennevik.util.CardDecodeClient;

/**
 * 忠友蓝牙读卡器的入口：通过 RennevikJniReader 读卡，ip/port 为读卡服务器，头像也由该主机解码
 */
public class MobileAPI {
    private final RennevikJniReader reader;
    private final String ip;
    private final int port;
    private String mac;

    public MobileAPI(Context context, Handler handler, String ip, int port) {
        this.reader = new RennevikJniReader(context, AppConstants.TYPE_17, handler);
        this.ip = ip;
        this.port = port;
        CardDecodeClient.setServerHost(ip);
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public IdCard readBlueToothIdCard() {
        // With no mac set, getRemoteDevice throws IllegalArgumentException; on hardware without
        // Bluetooth, getDefaultAdapter returns null.
        return reader.readIdCardOverBluetooth(ip, port, BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac));
    }
}
