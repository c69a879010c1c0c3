/*
 * Bridges Android Bluetooth broadcasts to registered SppListener objects. Discovery start and
 * finish, each found device, and ACL disconnects are forwarded to every listener in insertion
 * order, while pairing requests are answered with the stored pin through BTUtils.setPin.
 * registerReceiver records the adapter's on/off state and turns it on before subscribing, and
 * unregisterReceiver undoes both, so the two calls belong in pairs. start and stop drive discovery
 * through BTUtils.
 */
package com.symevan.spp;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 设计用于搜索并连接蓝牙设备
 */
public class BTReceiver extends BroadcastReceiver {

    private static final String TAG = "BTReceiver";

    private Context context;

    /**
     * Raw list of SppListener objects, cast back on each dispatch; the same listener can be added
     * twice and is then notified twice, and remove drops only its first occurrence.
     */
    private List listeners = new ArrayList();

    /**
     * Set only by start and stop, so it reports the last request, not whether the adapter is
     * actually discovering; BTUtils.isDiscovering asks the adapter.
     */
    private boolean isDiscovering = false;

    /**
     * Pin handed to BTUtils.setPin on each pairing request; null when built with the one-argument
     * constructor.
     */
    private String pwd;

    /**
     * Reported by isNeedsPin and changed by setNeedsPin; onReceive answers pairing requests
     * regardless of it.
     */
    private boolean pinFlag;

    /**
     * 蓝牙连接有两种方式，一种是需要pin码配对的，另一种是自动配对，是不需要pin码的。
     * 
     * @param context
     *            应用程序的执行上下文件
     */
    public BTReceiver(Context context) {
        // Without a pin, a pairing request calls setPin with null, which fails inside its try
        // block, returns false and leads to the Bond failed log.
        this.context = context;
        this.pwd = null;
        this.pinFlag = false;
    }

    /**
     * 蓝牙连接的方式之一，需要pin码配对的方式。
     * 
     * @param context
     *            应用程序的执行上下文件
     * @param pwd
     *            pin码密码
     */
    public BTReceiver(Context context, String pwd) {
        this.context = context;
        this.pwd = pwd;
        this.pinFlag = true;
    }

    /**
     * 添加蓝牙监听器到列表中
     * 
     * @param l
     *            蓝牙监听器
     */
    public void addSppListener(SppListener l) {
        listeners.add(l);
    }

    /**
     * 是否处于搜索状态
     * 
     * @return 处于搜索状态时为 true
     */
    public boolean isDiscovery() {
        return isDiscovering;
    }

    /**
     * @return 连接蓝牙是否需要pin码
     */
    public boolean isNeedsPin() {
        return pinFlag;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // 系列化广播，获取广播信息
        String action = intent.getAction();
        // Actions are compared ignoring case; any action not listed in this chain is ignored.
        if (BluetoothDevice.ACTION_FOUND.equalsIgnoreCase(action)) { // 发现蓝牙设备
            // 获取设备描述
            BluetoothDevice device = (BluetoothDevice) intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            Log.d(TAG, "Bluetooth device: " + device.getName() + " state: " + device.getBondState());
            for (Iterator iterator = listeners.iterator(); iterator.hasNext();) {
                // 发现读卡器
                SppListener l = (SppListener) iterator.next();
                l.onFindReader(device);
            }
        } else if (BluetoothDevice.ACTION_PAIRING_REQUEST.equalsIgnoreCase(action)) { // 需要pin码
            BluetoothDevice device = (BluetoothDevice) intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            // A true result only means the pin was accepted for this device; discovery is then
            // cancelled, which makes the adapter send the finished broadcast handled below.
            boolean ret = BTUtils.setPin(device, pwd); // 设置pin码
            if (ret) {
                Log.d(TAG, "Bonded: " + device.getName());
                BTUtils.cancelDiscovery();
            } else {
                Log.d(TAG, "Bond failed!");
            }
        } else if (BluetoothAdapter.ACTION_DISCOVERY_STARTED.equalsIgnoreCase(action)) { // 搜索开始
            Log.d(TAG, "Started Discovery");
            for (Iterator iterator = listeners.iterator(); iterator.hasNext();) {
                SppListener l = (SppListener) iterator.next();
                l.onStartedDiscovery();
            }
        } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equalsIgnoreCase(action)) { // 搜索结束
            Log.d(TAG, "Finished Discovery");
            for (Iterator iterator = listeners.iterator(); iterator.hasNext();) {
                SppListener l = (SppListener) iterator.next();
                l.onFinishedDiscovery();
            }
        } else if (BluetoothDevice.ACTION_ACL_DISCONNECTED.equalsIgnoreCase(action)) { // 连接断开
            Log.d(TAG, "Bluetooth deivce is disconnected");
            for (Iterator iterator = listeners.iterator(); iterator.hasNext();) {
                SppListener l = (SppListener) iterator.next();
                l.onDisconnect();
            }
        }
    }

    /**
     * 注册指定的blueTooth广播接收
     */
    public void registerReceiver() {
        // Saves the adapter state before enabling, so unregisterReceiver can switch the adapter
        // back off if it was off.
        BTUtils.backupEnabled();
        BTUtils.enable();
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED); // 搜索开始广播
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED); // 搜索结束广播
        filter.addAction(BluetoothDevice.ACTION_FOUND); // 搜索到远程设备
        filter.addAction(BluetoothDevice.ACTION_PAIRING_REQUEST); // 输入密码广播
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED); // 连接断开广播
        // Broadcasts arrive on the context's main thread, because no handler is passed.
        context.registerReceiver(this, filter);
    }

    /**
     * 从列表中删除指定的listener
     * 
     * @param listener
     *            蓝牙监听器
     */
    public void removeSppListener(SppListener listener) {
        listeners.remove(listener);
    }

    /**
     * 设置是否需要pin码进行配对连接
     * 
     * @param pinFlag
     *            是否需要pin码
     */
    public void setNeedsPin(boolean pinFlag) {
        this.pinFlag = pinFlag;
    }

    /**
     * 开始搜索模式
     */
    public void start() {
        // The flag is set even when BTUtils.startDiscovery returns false, since its result is not
        // checked.
        isDiscovering = true;
        BTUtils.startDiscovery();
    }

    /**
     * 停止搜索
     */
    public void stop() {
        isDiscovering = false;
        BTUtils.cancelDiscovery();
    }

    /**
     * 取消注册
     */
    public void unregisterReceiver() {
        // Unregistering a receiver that was never registered throws IllegalArgumentException, so
        // call this only after registerReceiver; the adapter is then returned to its backed-up
        // state.
        context.unregisterReceiver(this);
        BTUtils.restoreEnabled();
    }

}
