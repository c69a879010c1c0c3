package com.symevan.spp;

import android.bluetooth.BluetoothDevice;

/**
 * Discovery and connection events that {@link BTReceiver} hands on.
 */
public interface SppListener {

    /**
     * Called with each reader device found while discovery runs.
     */
    void onFindReader(BluetoothDevice device);

    void onStartedDiscovery();

    void onFinishedDiscovery();

    void onDisconnect();
}
