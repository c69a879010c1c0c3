package com.pos.sdk.security;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.pos.sdk.utils.PosByteArray;

public interface IPosSecurityService extends IInterface {

   int PedErase() throws RemoteException;

   int PedGetKeyEntry(String keyUid, PosByteArray keyEntry) throws RemoteException;

   int PedSetKeyEntry(String keyUid, byte[] keyEntry) throws RemoteException;

   int PedDeleteKeyEntry(String keyUid) throws RemoteException;

   long PedGetKeyEntrySize(String keyUid) throws RemoteException;

   String[] PedListKeyEntry(String keyUid) throws RemoteException;

   int PedSetKeyLayout(byte[] keyLayout, int keyLayoutLen) throws RemoteException;

   int PedKeyManage(int keyManage) throws RemoteException;

   int PedGetPinBlock(int keyIndex, int checkMode, int timeOut, int pinLenCtrl, byte[] cardNo, String textHint, IBinder callback) throws RemoteException;

   int PedCancelPinBlock(IBinder callback) throws RemoteException;

   void SysSetWriteKeyResult(int result) throws RemoteException;

   int SysGetWriteKeyResult() throws RemoteException;

   int PedGetMac(int keyIndex, int arithmetic, byte[] macData, PosByteArray calGb) throws RemoteException;

   int PedWriteKey(PedKeyInfo keyInfo, PedKcvInfo kcvInfo) throws RemoteException;

   int PedDukptDes(int dukptKeyIndex, int arithmetic, byte[] outText, int ksnLen, byte[] ksn, PosByteArray inText, PosByteArray ksn2) throws RemoteException;

   int PedGetDukptKsn(int dukptKeyIndex, PosByteArray ksn) throws RemoteException;

   int PedCalDes(int keyIndex, int arithmetic, byte[] outText, PosByteArray inText) throws RemoteException;

   int PedWriteRsaKey(int keyInfo, byte[] modInfo, byte[] expInfo) throws RemoteException;

   int PedRsaRecover(int keyInfo, byte[] caText, PosByteArray indfText) throws RemoteException;

   int GmGetInfo(byte[] signData, PosByteArray retBuf) throws RemoteException;

   int GmSM2Sign(byte[] outText, byte[] inText, PosByteArray signTlv) throws RemoteException;

   int GmSM2Verify(byte[] signTlv, byte[] inText, byte[] pubKeyTlv) throws RemoteException;

   int GmSM2Digest(byte[] outText, byte[] userInfo, byte[] pubKeyTlv, PosByteArray hashData) throws RemoteException;

   int GmSM3Digest(byte[] inText, PosByteArray hashData) throws RemoteException;

   int SysActSecurityFun(byte[] request, PosByteArray response) throws RemoteException;

   int PedWriteTIK(int keyIndex, int arithmetic, int tikCnt, byte[] tikInfo, byte[] inText, PedKcvInfo kcvInfo) throws RemoteException;

   int GmSM2Encrypt(byte[] clearText, byte[] pubkB, PosByteArray cipherText) throws RemoteException;

   int GmSM2Decrypt(byte[] cipherText, byte[] pubkB, PosByteArray clearText) throws RemoteException;

   void registerListener(IPosSecurityListener callback) throws RemoteException;

   void unregisterListener(IPosSecurityListener callback) throws RemoteException;

   int PedVerifyPlainPin(int keyIndex, int checkMode, int timeOut, String textHint, IBinder callback) throws RemoteException;

   String GmGetVersion() throws RemoteException;

   int PedWriteKeyVar(int keyIndex, int checkMode, byte[] data) throws RemoteException;

   int PedGetRandom(int len, PosByteArray random) throws RemoteException;

   int PedGetKcv(int keyIndex, int timeOut, PedKcvInfo kcvInfo, PosByteArray kcvData) throws RemoteException;

   int SysRemoteUnlockReq(int unlockType, PosByteArray senData) throws RemoteException;

   int SysRemoteUnlockRsp(int unlockType, byte[] exData) throws RemoteException;

   int PedSetIntervalTime(int keyIndex, int keyLen) throws RemoteException;

   int PedGetPsamPinBlock(int keyIndex, int checkMode, int timeOut, byte[] vipherText, String textHint, byte[] psamInfo, IBinder callback) throws RemoteException;

   int PedVerifyCipherPin(int keyIndex, int checkMode, int timeOut, String textHint, PedRsaPinKey pinKey, IBinder callback) throws RemoteException;

   boolean SysGetAppServiceState() throws RemoteException;

   void SysSetAppServiceState(boolean isOn, IBinder callback) throws RemoteException;

   int GmTransmitData(byte[] inData, PosByteArray outData) throws RemoteException;

   int SysSensorCheck(byte[] inData, PosByteArray outData) throws RemoteException;
   
   int SysHwSelfCheck(int inData, IBinder outData) throws RemoteException;
   
   int PedGetWriteKeyResult(int keyIndex) throws RemoteException;
   
   void PedSetWriteKeyResult(int keyIndex,int result) throws RemoteException;
   
   int PedSetKeyTag(byte[] keyTag) throws RemoteException;
   
   int PedGetMacDukpt(int dukptKeyIndex, int arithmetic, byte[] macData, PosByteArray calGb,PosByteArray ksn) throws RemoteException;
   
   int PedDukptIncreaseKsn(int dukptKeyIndex) throws RemoteException;
}
