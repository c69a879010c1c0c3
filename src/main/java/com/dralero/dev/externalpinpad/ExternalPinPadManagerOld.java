/*
 * Wraps a bound pin pad service behind a process-wide manager that forwards each public call, with
 * the same arguments in the same order, to the IExternalPinPad proxy set in onServiceStart. Every
 * call goes through mService inside a try block, and the only local processing is getVersion
 * splitting its raw block into fields. Failures follow one of two policies: key loading and PIN
 * entry with a callback rethrow as IllegalStateException carrying the cause, while all other calls
 * print the stack trace and return null, 0x03 or nothing. Until onServiceStart has run, mService
 * is null, so calls fail through those same paths.
 */
package com.dralero.dev.externalpinpad;

import android.content.Context;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.dralero.dev.base.AbstractDeviceManager;
import com.dralero.dev.base.DeviceName;

@DeviceName(sName = "DeviceExternalPinPadService", bName = "dralero_device_externalpinpad_service")
public class ExternalPinPadManagerOld extends AbstractDeviceManager {
    /**
     * Single shared instance, created lazily by getManager; it stays null if the constructor
     * throws, so the next getManager call tries again.
     */
    private static ExternalPinPadManagerOld mInstance;

    /**
     * Private so instances come only from getManager; any exception from the superclass
     * constructor reaches getManager's catch.
     */
    private ExternalPinPadManagerOld(Context context) throws Exception {
        super(context);
    }

    /**
     * The first successful call builds the manager from its context, and later calls return that
     * same object and ignore their own context argument. If construction throws, the trace is
     * printed and null is returned, so callers must check the result.
     */
    public static ExternalPinPadManagerOld getManager(Context context) {
        if (mInstance == null) {
            try {
                mInstance = new ExternalPinPadManagerOld(context);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return mInstance;
    }

    /**
     * Null until onServiceStart assigns it; a call made before then throws NullPointerException
     * inside the method's try, which is then printed or wrapped like any other failure.
     */
    private IExternalPinPad mService;
    private Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void onServiceStart(IBinder service) {
        // Converts the raw binder into a typed proxy; each later onServiceStart call replaces the
        // previous proxy, so later calls go to the newest binding.
        mService = IExternalPinPad.Stub.asInterface(service);
    }

    /**
     * Failure is only printed, so the caller gets no sign that closing did not happen.
     */
    public void close() {
        try {
            mService.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Like close, any failure is printed and swallowed, and nothing is returned to report the
     * outcome.
     */
    public void open() {
        try {
            mService.open();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns nothing; any result comes back through the callback handed to the service. A failure
     * in the call itself becomes an unchecked IllegalStateException, so callers must catch it
     * rather than test a return value.
     */
    public void getPinWithMethodOne(PinInfo info, final IPinPadInputPinCallback callback) {
        try {
            mService.getPinWithMethodOne(info, callback);
        } catch (Exception e) {
            throw new IllegalStateException("getPinWithMethodOne failed", e);
        }
    }

    /**
     * Same contract as getPinWithMethodOne, forwarded to the service's second PIN method.
     */
    public void getPinWithMethodTwo(PinInfo info, final IPinPadInputPinCallback callback) {
        try {
            mService.getPinWithMethodTwo(info, callback);
        } catch (Exception e) {
            throw new IllegalStateException("getPinWithMethodTwo failed", e);
        }
    }

    /**
     * Returns whatever array the service gives, or null when the call throws, so a null result
     * does not say which failure happened.
     */
    public byte[] getMac(byte bType, byte bMode, byte bLen, byte[] msg, byte[] stYbdk) {
        try {
            return mService.getMac(bType, bMode, bLen, msg, stYbdk);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public void cancelGetPin() {
        try {
            mService.cancelGetPin();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reset() {
        try {
            mService.reset();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Splits the 50-byte version block: hardware(8), sn(16), id(8), ax(8), no(2), firmware(8)
    public ExternalPINpadUtil.ExternalPINPadVersion getVersion() {
        try {
            ExternalPINpadUtil.ExternalPINPadVersion version = new ExternalPINpadUtil.ExternalPINPadVersion();
            byte[] versionBytes = mService.getVersion();
            // Only an exact 50-byte block is parsed; the field widths 8+16+8+8+2+8 add to 50,
            // giving start offsets 0, 8, 24, 32, 40 and 42. Any other length, or a null block,
            // makes the method return null.
            if (versionBytes != null && versionBytes.length == 50) {
                // A new array is made for each field, so every setter receives its own copy and no
                // two fields share storage.
                byte[] temp = new byte[8];
                System.arraycopy(versionBytes, 0, temp, 0, 8);
                version.setHardware(temp);
                temp = new byte[16];
                System.arraycopy(versionBytes, 8, temp, 0, 16);
                version.setSn(temp);
                temp = new byte[8];
                System.arraycopy(versionBytes, 24, temp, 0, 8);
                version.setId(temp);
                temp = new byte[8];
                System.arraycopy(versionBytes, 32, temp, 0, 8);
                version.setAx(temp);
                temp = new byte[2];
                System.arraycopy(versionBytes, 40, temp, 0, 2);
                version.setNo(temp);
                temp = new byte[8];
                System.arraycopy(versionBytes, 42, temp, 0, 8);
                version.setFirm(temp);
            } else {
                version = null;
            }
            return version;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public void updateWKey(byte bDesk, byte bWKeyID, byte bInputMode, byte key[], byte ucIsCheck[], byte stCK[]) {
        try {
            mService.updateWKey(bDesk, bWKeyID, bInputMode, key, ucIsCheck, stCK);
        } catch (Exception e) {
            throw new IllegalStateException("updateWKey failed", e);
        }
    }

    /**
     * Passes the result array to the service unchanged; when the call throws, the fixed byte 0x03
     * is returned, which callers cannot tell apart from the service returning that same value.
     */
    public byte dirSecurityAuthenticate(byte bMode, byte random[], byte result[]) {
        try {
            return mService.dirSecurityAuthenticate(bMode, random, result);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0x03;
    }


    /**
     * Display text and its length travel as separate arrays; this wrapper does not check that they
     * agree, and failures are only printed.
     */
    public void display(boolean bVoice, boolean isFontSmall, boolean isReverseColor, boolean isClearScreen, byte[] pstDisContext, byte[] bDiscontextLen) {
        try {
            mService.display(bVoice, isFontSmall, isReverseColor, isClearScreen, pstDisContext, bDiscontextLen);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null on failure, as do the other array-returning key calls below.
     */
    public byte[] updateMKey1(byte bDesk, byte bMKeyID, byte[] stEncK, byte[] stEncWKey, byte[] ucIsCheck) {
        try {
            return mService.updateMKey1(bDesk, bMKeyID, stEncK, stEncWKey, ucIsCheck);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * All eleven arguments are forwarded in declaration order, so callers must match the service's
     * parameter order exactly; nothing is checked or reordered here.
     */
    public byte[] updateMKey2(byte bMKeyID1, byte bInputMode1, byte[] stCK, byte[] stIVorStaticPK, byte bCA, byte[] uiCAPKIndex, byte[] stEncMKey, byte bMKeyID2, byte[] stDK, byte[] stCKI, byte[] stKCV) {
        try {
            return mService.updateMKey2(bMKeyID1, bInputMode1, stCK, stIVorStaticPK, bCA, uiCAPKIndex, stEncMKey, bMKeyID2, stDK, stCKI, stKCV);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public byte[] termMkeyParallelDownload(byte bMKeyIndex, byte[] stEncMKeyCipher, byte[] stCheckValue) {
        try {
            return mService.termMkeyParallelDownload(bMKeyIndex, stEncMKeyCipher, stCheckValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public byte[] selectPIK(byte bMKeyID, byte bMKeyIndex, byte stPIKIndex[], byte[] stGroupIndex) {
        try {
            return mService.selectPIK(bMKeyID, bMKeyIndex, stPIKIndex, stGroupIndex);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Selection failures are swallowed, so later key calls may run against a directory the caller
     * did not intend.
     */
    public void selectDirectory(byte bDir) {
        try {
            mService.selectDirectory(bDir);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public byte[] encryptData(byte bInMode, byte bOutMode, byte[] bData, byte[] bEncData) {
        try {
            return mService.encryptData(bInMode, bOutMode, bData, bEncData);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public void setPSW(byte bPswLen, byte[] bPassword) {
        try {
            mService.setPSW(bPswLen, bPassword);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The minimum and maximum PIN lengths are passed through without checking that min does not
     * exceed max; the service alone decides what to do with them.
     */
    public byte[] getPinModeOne(byte bTimeout, int iSupportPinMinLen, int iSupportPinMaxLen, byte[] sCardNo, byte[] strPromptContext, int iPincIpherMode) {
        try {
            return mService.getPinModeOne(bTimeout, iSupportPinMinLen, iSupportPinMaxLen, sCardNo, strPromptContext, iPincIpherMode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public byte[] getPinModeTwo(byte bTimeout, int iSupportPinMinLen, int iSupportPinMaxLen, byte[] sCardNo, byte[] strPromptContext, int iPincIpherMode) {
        try {
            return mService.getPinModeTwo(bTimeout, iSupportPinMinLen, iSupportPinMaxLen, sCardNo, strPromptContext, iPincIpherMode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The date and time fields are sent as raw bytes with no range checks, so the encoding and
     * limits are whatever the service expects.
     */
    public byte[] setTime(byte bSecond, byte bMinute, byte bHour, byte bDay, byte bWeek, byte bMonth, byte bYear, byte bCentury, byte[] rfu) {
        try {
            return mService.setTime(bSecond, bMinute, bHour, bDay, bWeek, bMonth, bYear, bCentury, rfu);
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
        }
        return null;
    }

    public byte[] getRandom() {
        try {
            return mService.getRandom();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public byte[] readLog(byte bLen, byte bCount, byte bType, byte bMode, byte[] oDate) {
        try {
            return mService.readLog(bLen, bCount, bType, bMode, oDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Nine arguments forwarded in order; null means the call threw, with the trace already
     * printed.
     */
    public byte[] getPinBlockOne(byte bPinBlkMode, byte bTimeout, int iSupportPinMinLen, int iSupportPinMaxLen, byte[] sCardNo, int iPincIpherMode, byte[] strPromptContext, byte[] DataKey, int iKeyID) {
        try {
            return mService.getPinBlockOne(bPinBlkMode, bTimeout, iSupportPinMinLen, iSupportPinMaxLen, sCardNo, iPincIpherMode, strPromptContext, DataKey, iKeyID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public byte[] getPinBlockTwo(byte bPinBlkMode, byte bTimeout, int iSupportPinMinLen, int iSupportPinMaxLen, byte[] sCardNo, int iPincIpherMode, byte[] strPromptContext, byte[] DataKey, int iKeyID) {
        try {
            return mService.getPinBlockTwo(bPinBlkMode, bTimeout, iSupportPinMinLen, iSupportPinMaxLen, sCardNo, iPincIpherMode, strPromptContext, DataKey, iKeyID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Key loading rethrows failures as IllegalStateException, unlike most calls here, so a failed
     * load cannot pass silently.
     */
    public void downKEY(byte[] bKeyValue) {
        try {
            mService.downKEY(bKeyValue);
        } catch (Exception e) {
            throw new IllegalStateException("downKEY failed", e);
        }
    }

    public byte[] setBps(byte bRfu, byte bSrc, byte[] bKeyValue) {
        try {
            return mService.setBps(bRfu, bSrc, bKeyValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Unlike the key-loading calls, a failed clear is only printed, so callers cannot confirm the
     * key was removed.
     */
    public void clearWKey(byte bDesk, byte bMKeyID, byte[] stDKCV) {
        try {
            mService.clearWKey(bDesk, bMKeyID, stDKCV);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public byte[] encryptDataWithDisperse(byte bInMode, byte bOutMode, byte[] bData, byte[] bEncData) {
        try {
            return mService.encryptDataWithDisperse(bInMode, bOutMode, bData, bEncData);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public void tranEncryptData(byte bInMode, byte bKeyID, byte[] bKey) {
        try {
            mService.tranEncryptData(bInMode, bKeyID, bKey);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Still forwards to the service and still rethrows failures; the deprecation marker changes
     * nothing at runtime.
     */
    @Deprecated
    public void downloadMkey2(byte bDownKeyMode, byte bMKeyID, byte[] bKey) {
        try {
            mService.downloadMkey2(bDownKeyMode, bMKeyID, bKey);
        } catch (Exception e) {
            throw new IllegalStateException("downloadMkey2 failed", e);
        }
    }

    /**
     * Failures are wrapped in IllegalStateException, matching the other key-loading methods.
     */
    public void disperseWkey(byte bInMode, byte bLen, byte bFlag, byte[] bData, byte[] bKeyPackage, byte[] bDksn) {
        try {
            mService.disperseWkey(bInMode, bLen, bFlag, bData, bKeyPackage, bDksn);
        } catch (Exception e) {
            throw new IllegalStateException("disperseWkey failed", e);
        }
    }

    public byte[] publishPINPad(byte[] bLogic, byte[] bInterface, byte bMode, byte[] bVersion, byte[] bData) {
        try {
            return mService.publishPINPad(bLogic, bInterface, bMode, bVersion, bData);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public byte[] restorePINPad(byte[] bLogic, byte[] bVersion) {
        try {
            return mService.restorePINPad(bLogic, bVersion);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same rethrow policy as downKEY; the algorithm code and key are passed through unchanged.
     */
    public void downTMK(byte[] bKeyHex, byte[] strAlgCode, byte bDownKeyMode) {
        try {
            mService.downTMK(bKeyHex, strAlgCode, bDownKeyMode);
        } catch (Exception e) {
            throw new IllegalStateException("downTMK failed", e);
        }
    }

    /**
     * Argument order differs from updateWKey (bKey, stCK, ucIsCheck here), so callers moving
     * between the two must reorder their arrays.
     */
    public void downloadMkey1(byte bDesk, byte bMKeyID, byte bInputMode, byte[] bKey, byte[] stCK, byte[] ucIsCheck) {
        try {
            mService.downloadMkey1(bDesk, bMKeyID, bInputMode, bKey, stCK, ucIsCheck);
        } catch (Exception e) {
            throw new IllegalStateException("downloadMkey1 failed", e);
        }
    }

    /**
     * Same null-on-failure contract as getPinModeOne, with a key id and the stDataKSN array sent
     * as well.
     */
    public byte[] getPinModeOneWithDisperse(byte bKeyId, byte bTimeout, int iSupportPinMinLen, int iSupportPinMaxLen, byte[] sCardNo, byte[] strPromptContext, byte[] stDataKSN, int iModePin) {
        try {
            return mService.getPinModeOneWithDisperse(bKeyId, bTimeout, iSupportPinMinLen, iSupportPinMaxLen, sCardNo, strPromptContext, stDataKSN, iModePin);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same contract as getPinModeOneWithDisperse, forwarded to the service's second PIN mode.
     */
    public byte[] getPinModeTwoWithDisperse(byte bKeyId, byte bTimeout, int iSupportPinMinLen, int iSupportPinMaxLen, byte[] sCardNo, byte[] strPromptContext, byte[] stDataKSN, int iModePin) {
        try {
            return mService.getPinModeTwoWithDisperse(bKeyId, bTimeout, iSupportPinMinLen, iSupportPinMaxLen, sCardNo, strPromptContext, stDataKSN, iModePin);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Takes no arguments and returns the service's array, or null if the call throws.
     */
    public byte[] factoryLogo() {
        try {
            return mService.factoryLogo();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Four outcomes of a PIN read: success with the encrypted PIN bytes, cancel, timeout, or an
     * error with a code byte and a text description.
     */
    public interface OnPinPadListener {
        void onReadPinSuccess(byte[] encryptPin);
        void onReadPinCancel();
        void onReadPinTimeout();
        void onReadingPinError(byte errorCode, String info);
    }
}
