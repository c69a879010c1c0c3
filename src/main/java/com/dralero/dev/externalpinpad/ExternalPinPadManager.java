/*
 * Forwards external PIN pad operations to a remote service interface, which the base manager
 * supplies through onServiceStart. getManager lazily creates one shared instance. The forwarding
 * methods dereference mService, so it must already hold the binder proxy when they run. Failures
 * are handled in two ways: key-loading and PIN-entry calls wrap the exception in
 * IllegalStateException, while the other calls print the stack trace and return null, a fallback
 * status byte, or nothing. getVersion also splits the service's fixed 50-byte version record into
 * named fields.
 */
package com.dralero.dev.externalpinpad;

import android.content.Context;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import com.dralero.dev.base.AbstractDeviceManager;
import com.dralero.dev.base.DeviceName;

/***
 * 外置密码键盘设备管理器，可提供密码键盘所有的功能调用
 *
 */
@DeviceName(
        bName = "dralero_device_externalpinpad_service",
        sName = "DeviceExternalPinPadService"
)
public class ExternalPinPadManager extends AbstractDeviceManager {
    /**
     * Log tag used by getRandom and onServiceStart.
     */
    public static final String TAG = "ExternalPinPadManager";
    /**
     * Shared instance, set by the first getManager call whose constructor succeeds; it stays null
     * if construction throws.
     */
    private static ExternalPinPadManager mInstance = null;
    /**
     * Binder proxy, assigned only in onServiceStart. Before that it is null, so a call made too
     * early raises NullPointerException inside the try block, and that exception is handled like
     * any service failure.
     */
    private IExternalPinPad mService;
    private Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Private, so instances are created only through getManager; the superclass constructor may
     * throw, as declared.
     */
    private ExternalPinPadManager(Context context) throws Exception {
        super(context);
    }

    /**
     * The first call builds the instance from the given context, and later calls return it without
     * using their own context. If construction throws, the trace is printed, null is returned, and
     * the next call tries again.
     */
    public static ExternalPinPadManager getManager(Context context) {
        if (mInstance == null) {
            try {
                mInstance = new ExternalPinPadManager(context);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return mInstance;
    }

    /**
     * Like the other void wrappers that log, a failure here is only printed, so the caller gets no
     * sign that the cancel did not reach the service.
     */
    public void cancelGetPin() {
        try {
            mService.cancelGetPin();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The key type and index select which working key to clear; the arguments are passed to the
     * service unchanged.
     */
    public void clearWKey(byte keyType, byte index, byte[] mac) {
        try {
            mService.clearWKey(keyType, index, mac);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void close() {
        try {
            mService.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Any exception yields 3, so a caller cannot tell a failed call from the service itself
     * returning 3.
     */
    public byte dirSecurityAuthenticate(byte index, byte[] random, byte[] authCode) {
        try {
            return mService.dirSecurityAuthenticate(index, random, authCode);
        } catch (Exception e) {
            e.printStackTrace();
            return 3;
        }
    }

    /**
     * Failures are rethrown as IllegalStateException with the original cause attached, so a key
     * that was not loaded shows up to the caller instead of being logged and dropped.
     */
    public void disperseWkey(byte keyType, byte keyIndex, byte checkType, byte[] keyValue, byte[] checkValue,
                             byte[] disperseData) {
        try {
            mService.disperseWkey(keyType, keyIndex, checkType, keyValue, checkValue, disperseData);
        } catch (Exception e) {
            throw new IllegalStateException("disperseWkey failed", e);
        }
    }

    public void display(boolean left, boolean right, boolean on, boolean backLightSign,
                        byte[] line1, byte[] line2) {
        try {
            mService.display(left, right, on, backLightSign, line1, line2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /***
     * @deprecated 已过时，不建议使用
     */
    @Deprecated
    public void downKEY(byte[] data) {
        // Rethrows failures like the other key-download wrappers, even though the method is
        // deprecated.
        try {
            mService.downKEY(data);
        } catch (Exception e) {
            throw new IllegalStateException("downKEY failed", e);
        }
    }

    /***
     * @deprecated 已过时，不建议使用
     */
    @Deprecated
    public void downTMK(byte[] mkey, byte[] workKey, byte checkType) {
        try {
            mService.downTMK(mkey, workKey, checkType);
        } catch (Exception e) {
            throw new IllegalStateException("downTMK failed", e);
        }
    }

    /**
     * The check type and check value go to the service together with the keys; any failure becomes
     * IllegalStateException.
     */
    public void downloadMkey1(byte keyType, byte index, byte checkType, byte[] mkey, byte[] workKey,
                              byte[] checkValue) {
        try {
            mService.downloadMkey1(keyType, index, checkType, mkey, workKey, checkValue);
        } catch (Exception e) {
            throw new IllegalStateException("downloadMkey1 failed", e);
        }
    }

    /***
     * @deprecated 已过时，不建议使用
     */
    @Deprecated
    public void downloadMkey2(byte keyType, byte index, byte[] mkey) {
        try {
            mService.downloadMkey2(keyType, index, mkey);
        } catch (Exception e) {
            throw new IllegalStateException("downloadMkey2 failed", e);
        }
    }

    /**
     * Returns the service's ciphertext, or null if the call throws; callers must check for null
     * before using the result.
     */
    public byte[] encryptData(byte encryptType, byte keyIndex, byte[] data, byte[] mac) {
        try {
            return mService.encryptData(encryptType, keyIndex, data, mac);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached only through the catch block, because the try block returns directly.
        return null;
    }

    public byte[] encryptDataWithDisperse(byte dataType, byte index, byte[] disperseData, byte[] data) {
        try {
            return mService.encryptDataWithDisperse(dataType, index, disperseData, data);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public byte[] factoryLogo() {
        try {
            return mService.factoryLogo();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The MAC result is passed through, with null meaning the call failed.
     */
    public byte[] getMac(byte keyType, byte index, byte editType, byte[] data, byte[] mac) {
        try {
            return mService.getMac(keyType, index, editType, data, mac);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /***
     * @deprecated 已过时，不建议使用
     */
    @Deprecated
    public byte[] getPinBlockOne(byte keyType, byte keyIndex, int timeout, int desKeyType, byte[] bytes,
                                 int extra, byte[] workKey1, byte[] workKey2, int option) {
        // The deprecated PIN block and PIN mode wrappers below log failures and return null,
        // unlike getPinWithMethodOne and getPinWithMethodTwo, which throw.
        try {
            return mService.getPinBlockOne(keyType, keyIndex, timeout, desKeyType, bytes, extra, workKey1, workKey2, option);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Deprecated
    public byte[] getPinBlockTwo(byte keyType, byte keyIndex, int timeout, int desKeyType, byte[] bytes,
                                 int extra, byte[] workKey1, byte[] workKey2, int option) {
        try {
            return mService.getPinBlockTwo(keyType, keyIndex, timeout, desKeyType, bytes, extra, workKey1, workKey2, option);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Deprecated
    public byte[] getPinModeOne(byte keyIndex, int minLength, int maxLength, byte[] bytes, byte[] workKey, int timeout) {
        try {
            return mService.getPinModeOne(keyIndex, minLength, maxLength, bytes, workKey, timeout);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Deprecated
    public byte[] getPinModeOneWithDisperse(byte keyType, byte index, int minLength, int maxLength, byte[] bytes,
                                            byte[] workKey, byte[] disperseData, int timeout) {
        try {
            return mService.getPinModeOneWithDisperse(keyType, index, minLength, maxLength, bytes, workKey, disperseData, timeout);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Deprecated
    public byte[] getPinModeTwo(byte keyIndex, int minLength, int maxLength, byte[] bytes, byte[] workKey, int timeout) {
        try {
            return mService.getPinModeTwo(keyIndex, minLength, maxLength, bytes, workKey, timeout);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Deprecated
    public byte[] getPinModeTwoWithDisperse(byte keyType, byte index, int minLength, int maxLength, byte[] bytes,
                                            byte[] workKey, byte[] disperseData, int timeout) {
        try {
            return mService.getPinModeTwoWithDisperse(keyType, index, minLength, maxLength, bytes, workKey, disperseData, timeout);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The PIN result arrives later through the callback, which is handed to the service unchanged.
     * Only a failure of the call itself reaches this catch, and it is rethrown as
     * IllegalStateException.
     */
    public void getPinWithMethodOne(PinInfo pinInfo, final IPinPadInputPinCallback callback) {
        try {
            mService.getPinWithMethodOne(pinInfo, callback);
        } catch (Exception e) {
            throw new IllegalStateException("getPinWithMethodOne failed", e);
        }

    }

    /**
     * Same behaviour as getPinWithMethodOne, but calls the service's second PIN entry method.
     */
    public void getPinWithMethodTwo(PinInfo pinInfo, final IPinPadInputPinCallback callback) {
        try {
            mService.getPinWithMethodTwo(pinInfo, callback);
        } catch (Exception e) {
            throw new IllegalStateException("getPinWithMethodTwo failed", e);
        }
    }

    public byte[] getRandom() {
        try {
            // Logs at error level on every call, before the service is contacted.
            Log.e(TAG, "获取随机数");
            return mService.getRandom();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public byte[] getTime() {
        try {
            return mService.getTime();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns null when the service throws or when the record is not exactly 50 bytes.
     */
    public ExternalPINpadUtil.ExternalPINPadVersion getVersion() {
        try {
            // Created before the service call, so it is discarded whenever the record is rejected.
            ExternalPINpadUtil.ExternalPINPadVersion version = new ExternalPINpadUtil.ExternalPINPadVersion();
            byte[] bytes = mService.getVersion();
            // Requiring exactly 50 bytes means every arraycopy below stays in bounds. The slices
            // are 8+16+8+8+2+8 = 50 bytes, so the whole record is used with no gaps.
            if (bytes == null || bytes.length != 50) {
                return null;
            }

            byte[] hardware = new byte[8];
            // hardware is bytes 0 to 7.
            System.arraycopy(bytes, 0, hardware, 0, 8);
            version.setHardware(hardware);
            byte[] sn = new byte[16];
            // sn is bytes 8 to 23; 8 + 16 = 24, which is where the next slice starts.
            System.arraycopy(bytes, 8, sn, 0, 16);
            version.setSn(sn);
            byte[] id = new byte[8];
            // id is bytes 24 to 31.
            System.arraycopy(bytes, 24, id, 0, 8);
            version.setId(id);
            byte[] ax = new byte[8];
            // ax is bytes 32 to 39.
            System.arraycopy(bytes, 32, ax, 0, 8);
            version.setAx(ax);
            byte[] no = new byte[2];
            // no is the 2-byte slice at 40 to 41.
            System.arraycopy(bytes, 40, no, 0, 2);
            version.setNo(no);
            byte[] firm = new byte[8];
            // firm is bytes 42 to 49, ending exactly at the record length of 50.
            System.arraycopy(bytes, 42, firm, 0, 8);
            version.setFirm(firm);
            return version;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    protected void onServiceStart(IBinder service) {
        // Turns the raw binder into the typed interface; until this runs, the forwarding methods
        // have no target.
        mService = IExternalPinPad.Stub.asInterface(service);
        Log.d(TAG, "外置密码键盘服务启动: " + mService);
    }

    /**
     * open and close are forwarded as they are; failures are only printed.
     */
    public void open() {
        try {
            mService.open();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The device's response bytes are passed through, with null meaning the call failed.
     */
    public byte[] publishPINPad(byte[] keyValue, byte[] keyCheck, byte index, byte[] serialNumber, byte[] validity) {
        try {
            return mService.publishPINPad(keyValue, keyCheck, index, serialNumber, validity);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * The start date is passed as separate year, month and day bytes and the end time as an array,
     * all forwarded unchanged.
     */
    public byte[] readLog(byte type, byte startYear, byte startMonth, byte startDay, byte[] endTime) {
        try {
            return mService.readLog(type, startYear, startMonth, startDay, endTime);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * A reset failure is printed and not reported to the caller.
     */
    public void reset() {
        try {
            mService.reset();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public byte[] restorePINPad(byte[] bytes, byte[] workKey) {
        try {
            return mService.restorePINPad(bytes, workKey);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * The directory index is forwarded as given.
     */
    public void selectDirectory(byte index) {
        try {
            mService.selectDirectory(index);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public byte[] selectPIK(byte keyType, byte keyIndex, byte[] bytes, byte[] extra) {
        try {
            return mService.selectPIK(keyType, keyIndex, bytes, extra);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Returns the service's response to the rate change, or null if the call throws.
     */
    public byte[] setBps(byte type, byte baud, byte[] mac) {
        try {
            return mService.setBps(type, baud, mac);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public void setPSW(byte index, byte[] password) {
        try {
            mService.setPSW(index, password);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The year is split across two bytes, year1 and year2; all fields and the check code go to the
     * service unchanged.
     */
    public byte[] setTime(byte year1, byte year2, byte month, byte day, byte hour, byte minute,
                          byte second, byte checkCode, byte[] mac) {
        try {
            return mService.setTime(year1, year2, month, day, hour, minute, second, checkCode, mac);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public void setUID(byte[] uid) {
        try {
            mService.setUID(uid);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the service's result for the parallel master key download, or null on failure.
     */
    public byte[] termMkeyParallelDownload(byte index, byte[] key, byte[] checkValue) {
        try {
            return mService.termMkeyParallelDownload(index, key, checkValue);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public void tranEncryptData(byte encryptType, byte index, byte[] data) {
        try {
            mService.tranEncryptData(encryptType, index, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike updateWKey, master key updates log failures and return null instead of throwing.
     */
    public byte[] updateMKey1(byte keyType, byte index, byte[] key, byte[] mac, byte[] keyCheckValue) {
        try {
            return mService.updateMKey1(keyType, index, key, mac, keyCheckValue);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * keyType here is an array while mkeyType and type are single bytes; all are forwarded in this
     * order.
     */
    public byte[] updateMKey2(byte mkeyType, byte mkeyIndex, byte[] mac, byte[] pre_mkey,
                              byte type, byte[] keyType, byte[] keyCheckValue, byte keyIndex,
                              byte[] enMkey, byte[] cardNo, byte[] pin) {
        try {
            return mService.updateMKey2(mkeyType, mkeyIndex, mac, pre_mkey, type, keyType,
                    keyCheckValue, keyIndex, enMkey, cardNo, pin);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Working key updates rethrow failures as IllegalStateException, the same as disperseWkey.
     */
    public void updateWKey(byte keyType, byte keyIndex, byte checkType, byte[] keyValue, byte[] checkValue, byte[] data) {
        try {
            mService.updateWKey(keyType, keyIndex, checkType, keyValue, checkValue, data);
        } catch (Exception e) {
            throw new IllegalStateException("updateWKey failed", e);
        }
    }

    /**
     * Listener for the outcomes of reading a PIN: the PIN bytes on success, cancellation, timeout,
     * or an error carrying the key index and a message.
     */
    public interface OnPinPadListener {

        void onReadPinSuccess(byte[] pinByte);

        void onReadPinCancel();

        void onReadPinTimeout();

        void onReadingPinError(byte keyIndex, String message);
    }
}
