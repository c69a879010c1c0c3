/*
 * Static helpers around the default BluetoothAdapter and BluetoothDevice. Adapter helpers return
 * false when the device has no adapter. Device helpers call hidden BluetoothDevice methods by
 * reflection and turn any failure, including a null argument, into a logged error and false.
 * backupEnabled and restoreEnabled share one static flag, so backupEnabled must run first, and a
 * later backup overwrites the earlier one. pair combines setPin and createBond for unbonded
 * devices.
 */
package com.symevan.spp;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.util.Log;

import java.lang.reflect.Method;

/**
 * 辅助蓝牙功能的工具类。
 */
public final class BTUtils {
    
    private final static String TAG = "BTUtils";
    /**
     * Adapter on/off state saved by backupEnabled; it is false until then, so restoreEnabled
     * without a backup turns an enabled adapter off.
     */
    private static boolean enabled = false;
    
    /**
     * 备份状态
     */
    public static void backupEnabled() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        enabled = (adapter != null) ? adapter.isEnabled() : false;
    }
    
    public static boolean cancelBondProcess(BluetoothDevice device) {
        try {
            // Looks the method up by name; a missing method throws NoSuchMethodException, which is
            // caught below and reported as false.
            Method method = BluetoothDevice.class.getMethod("cancelBondProcess");
            // The hidden method's Boolean result is unboxed and passed through unchanged.
            return (Boolean) method.invoke(device);
        } catch (Exception e) {
            Log.e(TAG, "CancelBondProcess failed!", e);
        }
        return false;
    }
    
    public static boolean cancelDiscovery() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null)
            return false;
        return adapter.cancelDiscovery();
    }
    
    public static boolean cancelPairingUserInput(BluetoothDevice device) {
        try {
            Method method = BluetoothDevice.class.getMethod("cancelPairingUserInput");
            return (Boolean) method.invoke(device);
        } catch (Exception e) {
            Log.e(TAG, "CancelPairingUserInput failed!", e);
        }
        return false;
    }

    public static boolean createBond(BluetoothDevice device) {
        try {
            Method method = BluetoothDevice.class.getMethod("createBond");
            return (Boolean) method.invoke(device);
        } catch (Exception e) {
            Log.e(TAG, "CreateBond failed!", e);
        }
        return false;
    }

    public static boolean disable() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // Returns false both when there is nothing to do (already off or no adapter) and when the
        // request fails.
        if (adapter != null && adapter.isEnabled())
            return adapter.disable();
        return false;
    }

    public static boolean enable() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // Same contract as disable: false also when the adapter is already on, so false does not
        // by itself mean failure.
        if (adapter != null && !adapter.isEnabled())
            return adapter.enable();
        return false;
    }

    /**
     * 检测是否处在搜索状态中
     * @return
     *      true - 处在蓝牙设备搜索状态。
     */
    public static boolean isDiscovering() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null)
            return false;
        return adapter.isDiscovering();
    }
    
    /**
     * 检测蓝牙设备是否可用。
     * @return
     *      true - 蓝牙设备可用。
     */
    public static boolean isEnable() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null)
            return false;
        return adapter.isEnabled();
    }

    public static BluetoothDevice pair(String mac, String pin) {
        // Rejects any address not in the upper-case, colon-separated form that
        // checkBluetoothAddress accepts, before asking the adapter.
        if (!BluetoothAdapter.checkBluetoothAddress(mac)) {
            Log.d(TAG, "Bluetooth address is invalid!");
            return null;
        }
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // getRemoteDevice returns a device object even if nothing with that address is in range;
        // pairing decides success.
        BluetoothDevice device = adapter.getRemoteDevice(mac);
        if (pair(device, pin))
            return device;
        return null;
    }

    public static boolean pair(BluetoothDevice device, String pin) {
        // Any state other than BOND_NONE, including BOND_BONDING, counts as paired and returns
        // true without touching the pin.
        if (device.getBondState() == BluetoothDevice.BOND_NONE) {
            try {
                Log.d(TAG, "Try to bond");
                // Short-circuit: createBond runs only if setPin succeeded, so a null pin makes
                // setPin return false and no bond is started.
                return setPin(device, pin) && createBond(device);
            } catch (Exception e) {
                Log.e(TAG, "Pair failed!", e);
            }
        } else {
            return true;
        }
        return false;
    }

    public static boolean removeBond(BluetoothDevice device) {
        try {
            Method method = BluetoothDevice.class.getMethod("removeBond");
            return (Boolean) method.invoke(device);
        } catch (Exception e) {
            Log.e(TAG, "RemoveBond failed!", e);
        }
        return false;
    }

    /**
     * 恢复之前的状态
     */
    public static void restoreEnabled() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null) {
            // Switches only when the current state differs from the saved one; for example, saved
            // off and now on leads to disable.
            if (BTUtils.enabled && !adapter.isEnabled())
                adapter.enable();
            else if (!BTUtils.enabled && adapter.isEnabled())
                adapter.disable();
        }
    }

    public static boolean setPin(BluetoothDevice device, String pin) {
        try {
            Method method = BluetoothDevice.class.getMethod("setPin", byte[].class);
            // The pin is encoded with the platform default charset and passed explicitly as the
            // single byte[] argument.
            return (Boolean) method.invoke(device, new Object[] { pin.getBytes() });
        } catch (Exception e) {
            Log.e(TAG, "SetPin failed!", e);
        }
        return false;
    }

    /**
     * 开始搜索
     * 
     * @return 是否开始搜索
     */
    public static boolean startDiscovery() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null)
            return false;
        // Returns false if the adapter is not on or the request fails.
        return adapter.startDiscovery();
    }

}
