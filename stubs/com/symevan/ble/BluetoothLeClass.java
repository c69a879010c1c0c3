// Stand-in for the symevan SDK's BLE service (missing vendor core); ble.SerialWriter writes its chunks through it.
package com.symevan.ble;

import android.bluetooth.BluetoothGattCharacteristic;

public class BluetoothLeClass {

    public void writeCharacteristic(BluetoothGattCharacteristic characteristic) {
    }
}
