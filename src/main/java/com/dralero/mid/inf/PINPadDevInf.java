/*
 * Declares a PIN pad: opening and closing, key downloads in several forms, PIN entry, MAC and
 * encryption, random numbers, the RTC clock, security status, settings and a production test.
 * Interactive calls such as getPin, paramSetting, verifyPSW and produceTest take a callback for
 * key or progress events. paramSetting and verifyPSW each have a matching cancel call, as does
 * getPin through cancelGetPin and confirmGetPin. Every method throws Exception except
 * setInputTimeOut, so failures arrive as exceptions rather than as status codes.
 */
package com.dralero.mid.inf;

import com.dralero.mid.bean.PINPadUtil;
import com.dralero.mid.util.KeyEventCallBack;
import com.dralero.mid.util.ProduceTestCallBack;

public interface PINPadDevInf {
    public void eventListener(PINPadUtil.PINPadEventListener listener) throws Exception;

    public byte[] downloadKEK(byte[] data) throws Exception;

    public void downloadKEK_WK(byte[] data) throws Exception;

    public void downTek(byte mKIndex, byte KIndex, byte[] keyData, byte[] checkValue) throws Exception;

    public void cancelGetPin() throws Exception;

    public void confirmGetPin() throws Exception;

    /**
     * Returns the PIN result bytes and reports key presses through the callback while entry is
     * under way.
     */
    public byte[] getPin(PINPadUtil.GetPINCmd pingetpin, KeyEventCallBack cb) throws Exception;

    public void downKEY(byte[] data) throws Exception;

    public byte[] getMac(PINPadUtil.GetMacCmd pingetmac) throws Exception;

    public byte[] getRandom() throws Exception;

    public byte[] encryptData(byte[] data) throws Exception;

    public void open() throws Exception;

    public void close() throws Exception;

    public void setBaudrate(byte rate) throws Exception;

    /**
     * The clock is passed as a long in both directions, and its unit and epoch are set by the
     * implementation.
     */
    public long getRTCTime() throws Exception;

    public void setRTCTime(long time) throws Exception;

    public byte secureContactStatus() throws Exception;

    public byte[] shortCircuitStatus() throws Exception;

    public void sleep() throws Exception;

    public void downTMK(byte[] data, byte[] kcv, byte type) throws Exception;

    public void signed(PINPadUtil.PINSignCmd pinsignCmd) throws Exception;

    public void setKeyVoice(byte mode) throws Exception;

    public byte[] encrypt(byte[] data) throws Exception;

    public void downloadKEKEncryptKEK(byte kindex, byte kv, byte type, byte[] enKey, byte[] enKcv) throws Exception;

    public byte[] sendCmd(byte[] cmd) throws Exception;

    /**
     * Declares no exception, so it can be called before open.
     */
    public void setInputTimeOut(int time);

    /**
     * Overloaded by resetA10M3(byte), which takes an extra byte argument.
     */
    public void resetA10M3() throws Exception;

    public byte[] getAuthCode(byte[] data) throws Exception;

    public PINPadUtil.GetPINPadVersion getPinpadVer() throws Exception;

    public byte[] downloadPIKMAKTDK(byte[] arrby) throws Exception;

    public void exFlashStorageCmd(byte[] paramArrayOfByte) throws Exception;

    public byte[] encryptData8Byte(byte[] data, byte[] udKey) throws Exception;

    /**
     * Started here and stopped with cancelParamSetting of the same type byte.
     */
    public void paramSetting(byte type, KeyEventCallBack keyEvent) throws Exception;

    public void cancelParamSetting(byte type) throws Exception;

    /**
     * The timeout is a signed byte, so its largest positive value is 127. Stop it with
     * cancelVerifyPSW.
     */
    public void verifyPSW(byte timeout, KeyEventCallBack keyEvent) throws Exception;

    public void cancelVerifyPSW(byte type) throws Exception;

    public byte[] downloadExternalPinpadKey(byte mKType, byte KType, byte[] keyData, byte[] antiKey, byte[] savePara) throws Exception;

    public byte[] encryptAndDecryptAndStorage(PINPadUtil.EDSCmd mode2Param) throws Exception;

    public byte[] encryptAndDecryptRSA(PINPadUtil.EDRSACmd edRSAParam)throws Exception;

    public int produceTest(byte i, ProduceTestCallBack callBack)throws Exception;

    public void resetA10M3(byte i) throws Exception;
}
