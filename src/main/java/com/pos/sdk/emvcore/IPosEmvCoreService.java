/*
 * Carries EMV core service calls across processes over Binder: a client turns the service's Binder
 * into this interface with Stub.asInterface and gets either the service object itself, when in the
 * same process, or a Proxy that parcels each call. A Proxy method writes the interface token and
 * its arguments into a Parcel, sends them under a fixed transaction code, and reads an exception
 * header and any result from the reply. On the service side a subclass of Stub implements the
 * methods, and onTransact checks the token, reads the arguments in the same order, calls the
 * matching method and writes the reply. Proxy and Stub are tied together only by the transaction
 * code table, the descriptor string and the per-method read and write order, so a change to one
 * side has to be mirrored on the other. A single Parcelable argument or result travels as an int
 * marker, 1 or 0, followed by the object's parcel form only when the marker is 1.
 */
package com.pos.sdk.emvcore;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.pos.sdk.utils.PosByteArray;
import android.os.Binder;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Each method throws RemoteException because a call may cross a process boundary through Proxy.
 * When asInterface returns a local Stub, calls run directly in-process with no parceling.
 */
public interface IPosEmvCoreService extends IInterface {
    /**
     * Sent as transaction 1 with the listener's Binder as the only payload; a null listener is
     * written as a null binder. On the service side IPosEmvCoreListener.Stub.asInterface turns the
     * received binder back into a listener object.
     */
    void registerListener(IPosEmvCoreListener listener) throws RemoteException;

    /**
     * Transaction 2, with the same single-binder payload as registerListener, so the far side
     * identifies the listener passed here only through the Binder it wraps.
     */
    void unregisterListener(IPosEmvCoreListener listener) throws RemoteException;

    /**
     * Transaction 21; the IBinder is written with writeStrongBinder and read back with
     * readStrongBinder. The service therefore gets the caller's own Binder when in-process, or a
     * proxy to it when the caller is in another process.
     */
    void EmvEnvInit(IBinder b) throws RemoteException;

    /**
     * Transaction 22, the counterpart of EmvEnvInit, with the same single-binder payload. It
     * returns nothing, so the caller learns of a failure only through a reported exception.
     */
    void EmvEnvRelease(IBinder b) throws RemoteException;

    /**
     * Transaction 77; one int goes out and no result comes back. The proxy still blocks until the
     * service's reply arrives, because it transacts with flags 0.
     */
    void EmvSetCertVerifyResult(int nVerifyResult) throws RemoteException;

    /**
     * Transaction 96; the port is sent as a String, which may be null because writeString and
     * readString carry null through. Nothing is returned.
     */
    void EmvSetServerPort(String port) throws RemoteException;

    /**
     * Transaction 95, paired with EmvGetServerIp (46). The address is carried as a plain String,
     * and neither side of the Binder checks its format.
     */
    void EmvSetServerIp(String ip) throws RemoteException;

    /**
     * Transaction 46; returns the String the service wrote with writeString, so a null from the
     * service arrives as null.
     */
    String EmvGetServerIp() throws RemoteException;

    /**
     * Transaction 47, the read side of EmvSetServerPort; the port comes back as a String, not a
     * number.
     */
    String EmvGetServerPort() throws RemoteException;

    /**
     * Transaction 94; a single int goes out and no reply value comes back.
     */
    void EmvSetPlainVerifyResult(int nVerifiedResult) throws RemoteException;

    /**
     * Transaction 85; a single int with no reply value. It is separate from EmvVerifyFinger, which
     * returns its own int status.
     */
    void EmvSetFingerResult(int nResult) throws RemoteException;

    /**
     * Transaction 84; one int goes out and nothing is returned.
     */
    void EmvSetEncryPinResult(int nEncryPinResult) throws RemoteException;

    /**
     * Transaction 93; one int goes out and nothing is returned.
     */
    void EmvSetOnlinePinResult(int nOnlinePinResult) throws RemoteException;

    /**
     * Transaction 92; the byte array is sent with writeByteArray, so null arrives as null and the
     * marshalling accepts any length.
     */
    void EmvSetOnlinePinBlk(byte[] sPinBlock) throws RemoteException;

    /**
     * Transaction 89; the int index goes out and the service's int status comes back.
     * EmvGetLanguage (40) reads the value back.
     */
    int EmvSetLanguage(int nLangIndex) throws RemoteException;

    /**
     * Transaction 40; returns an int read straight from the reply.
     */
    int EmvGetLanguage() throws RemoteException;

    /**
     * Transaction 42; returns a String, and null passes through unchanged.
     */
    String EmvGetMerchantID() throws RemoteException;

    /**
     * Transaction 53, the read side of EmvSetTerminalID (103); a null String passes through.
     */
    String EmvGetTerminalID() throws RemoteException;

    /**
     * Transaction 67; RecordCount goes out as an int and the whole result comes back as one
     * String. QPbocReadCardLog (114) has the same shape under its own code.
     */
    String EmvReadCardLog(int RecordCount) throws RemoteException;

    /**
     * Transaction 91; the String goes out and an int status comes back.
     */
    int EmvSetMerchantID(String sMid) throws RemoteException;

    /**
     * Transaction 103; a String goes out and an int status comes back.
     */
    int EmvSetTerminalID(String sTid) throws RemoteException;

    /**
     * Transaction 69; the track number goes out as an int and the bytes come back through
     * createByteArray, so the caller may receive null.
     */
    byte[] EmvReadMagData(int nTrackNo) throws RemoteException;

    /**
     * Transaction 70; only the track number is sent, and nothing is returned.
     */
    void EmvClearMagData(int nTrackNo) throws RemoteException;

    /**
     * Transaction 54; may return null. The service side writes a 0 marker for a null result, which
     * the proxy maps back to null; otherwise a 1 marker precedes the PosTermInfo's parcel form.
     */
    PosTermInfo EmvGetTermInfo() throws RemoteException;

    /**
     * Transaction 104; a null PosTermInfo is sent as a 0 marker and reaches the implementation as
     * null, so implementations have to accept null.
     */
    void EmvSetTermInfo(PosTermInfo
                                pTermInfo) throws RemoteException;

    /**
     * Transaction 102; one int goes in and nothing comes out.
     */
    void EmvSetTermFunc(int nTermFunc) throws RemoteException;

    /**
     * Transaction 108; one int goes in and nothing comes out. EmvGetTransChannel (60) reads it
     * back.
     */
    void EmvSetTransChannel(int ucChannel) throws RemoteException;

    /**
     * Transaction 60; returns the int from the reply.
     */
    int EmvGetTransChannel() throws RemoteException;

    /**
     * Transaction 55; the result may be null and is carried behind a 1 or 0 marker, like
     * EmvGetTermInfo.
     */
    PosEmvParam EmvGetTermPara() throws RemoteException;

    /**
     * Transaction 105; the PosEmvParam crosses as a marker plus parcel form, null is allowed, and
     * an int status comes back.
     */
    int EmvSetTermPara(PosEmvParam pTermPara) throws RemoteException;

    /**
     * Transaction 129; the file type goes out as an int and the size comes back as a long through
     * writeLong and readLong, so values above the int range survive the trip.
     */
    long EmvGetParamFileSize(int nFileType) throws RemoteException;

    /**
     * Transaction 80; one int length goes in and an int status comes back.
     */
    int EmvSetDefaultTdol(int nLen) throws RemoteException;

    /**
     * Transaction 78; one int length goes in and an int status comes back.
     */
    int EmvSetDefaultDdol(int nLen) throws RemoteException;

    /**
     * Transaction 81; the value is sent as a String, while EmvGetDefaultTdolValue (32) returns
     * bytes, so the two halves of the pair use different types.
     */
    int EmvSetDefaultTdolValue(String Tdol) throws RemoteException;

    /**
     * Transaction 79; a String goes in and an int status comes back. EmvGetDefaultDdolValue (30)
     * returns the value as bytes.
     */
    int EmvSetDefaultDdolValue(String Ddol) throws RemoteException;

    /**
     * Transaction 32; returns a byte array that may be null.
     */
    byte[] EmvGetDefaultTdolValue() throws RemoteException;

    /**
     * Transaction 30; returns a byte array that may be null.
     */
    byte[] EmvGetDefaultDdolValue() throws RemoteException;

    /**
     * Transaction 31; returns an int.
     */
    int EmvGetDefaultTdol() throws RemoteException;

    /**
     * Transaction 29; returns an int.
     */
    int EmvGetDefaultDdol() throws RemoteException;

    /**
     * Transaction 98; the value is sent as a String and an int status returns. EmvGetTacDefault
     * (49) hands the value back as bytes instead.
     */
    int EmvSetTacDefault(String tac) throws RemoteException;

    /**
     * Transaction 100; a String goes in and an int status comes back. EmvGetTacOnline (51) reads
     * the value back as bytes.
     */
    int EmvSetTacOnline(String tac) throws RemoteException;

    /**
     * Transaction 99; a String goes in and an int status comes back. EmvGetTacDenial (50) reads
     * the value back as bytes.
     */
    int EmvSetTacDenial(String tac) throws RemoteException;

    /**
     * Transaction 50; returns a byte array that may be null.
     */
    byte[] EmvGetTacDenial() throws RemoteException;

    /**
     * Transaction 51; returns a byte array that may be null.
     */
    byte[] EmvGetTacOnline() throws RemoteException;

    /**
     * Transaction 49; returns a byte array that may be null.
     */
    byte[] EmvGetTacDefault() throws RemoteException;

    /**
     * Transaction 97; the time is sent as a String, but EmvGetSysTime (48) returns it as a byte
     * array.
     */
    int EmvSetSysTime(String time) throws RemoteException;

    /**
     * Transaction 76; an int goes in and an int status comes back.
     */
    int EmvSetBatchCapture(int trans_number) throws RemoteException;

    /**
     * Transaction 26; returns an int.
     */
    int EmvGetBatchCapture() throws RemoteException;

    /**
     * Transaction 87; the flag is an int on both sides of the Binder, not a boolean, so values
     * other than 0 and 1 are passed through unchanged.
     */
    int EmvSetForceOnline(int isForceOnline) throws RemoteException;

    /**
     * Transaction 38; returns an int.
     */
    int EmvGetForceOnline() throws RemoteException;

    /**
     * Transaction 48; returns a byte array that may be null.
     */
    byte[] EmvGetSysTime() throws RemoteException;

    /**
     * Transaction 88; an int goes in and nothing comes out, unlike EmvSetForceOnline, which
     * returns an int status.
     */
    void EmvSetForcePrint(int bPrint) throws RemoteException;

    /**
     * Transaction 39; returns an int.
     */
    int EmvGetForcePrint() throws RemoteException;

    /**
     * Transaction 101; an int goes in and an int status comes back.
     */
    int EmvSetTargetPer(int nTargetPer) throws RemoteException;

    /**
     * Transaction 90; an int goes in and an int status comes back.
     */
    int EmvSetMaxTargetPer(int nMaxTargetPer) throws RemoteException;

    /**
     * Transaction 107; an int goes in and an int status comes back.
     */
    int EmvSetThreshold(int nThreshold) throws RemoteException;

    /**
     * Transaction 86; the limit crosses as a 32-bit int, so on this path it cannot exceed
     * Integer.MAX_VALUE.
     */
    int EmvSetFloorLimit(int nFloorLimit) throws RemoteException;

    /**
     * Transaction 37; returns an int.
     */
    int EmvGetFloorLimit() throws RemoteException;

    /**
     * Transaction 58; returns an int.
     */
    int EmvGetThreshold() throws RemoteException;

    /**
     * Transaction 41; returns an int.
     */
    int EmvGetMaxTargetPer() throws RemoteException;

    /**
     * Transaction 52; returns an int.
     */
    int EmvGetTargetPer() throws RemoteException;

    /**
     * Transaction 3; the PosEmvCapk is sent as a 1 or 0 marker and then its parcel form, so null
     * reaches the implementation as null. An int status comes back.
     */
    int EmvAddCapk
            (PosEmvCapk
                     pTermCapk) throws RemoteException;

    /**
     * Transaction 4; a nullable PosEmvRevocList is sent behind a marker, and no result is
     * returned.
     */
    void EmvAddCapkRevoc(PosEmvRevocList pTermRevoc) throws RemoteException;

    /**
     * Transaction 6; the PosEmvAppList is flattened by its own writeToParcel and rebuilt on the
     * service side by PosEmvAppListCreator, so those two have to keep the same field order.
     */
    int EmvAddTermSptApp(PosEmvAppList
                                 pTermApp) throws RemoteException;

    /**
     * Transaction 133; the AID bytes and nAidLen are sent separately, so the length is whatever
     * the caller passes and is not derived from the array.
     */
    int EmvDelTermSptApp(byte[] aucAID, int nAidLen) throws RemoteException;

    /**
     * Transaction 130; a nullable PosEmvSmCapk is sent behind a marker, and an int status comes
     * back.
     */
    int EmvAddSmCapk(PosEmvSmCapk pTermSmCapk) throws RemoteException;

    /**
     * Transaction 14; takes no arguments and returns an int status.
     */
    int EmvDelAllTermSptApp() throws RemoteException;


    /**
     * Transaction 45; returns a byte array that may be null.
     */
    byte[] EmvGetScriptResult() throws RemoteException;

    /**
     * Transaction 15; the index crosses as a single byte through writeByte and readByte, and the
     * RID as a byte array. Nothing is returned.
     */
    void EmvDelCapk(byte ucRID_Index, byte[] ucRID) throws RemoteException;

    /**
     * Transaction 12; takes no arguments and returns no result.
     */
    void EmvDelAllCapk() throws RemoteException;

    /**
     * Transaction 16; uses the same byte-then-array payload as EmvDelCapk.
     */
    void EmvDelCapkRevoc(byte ucRID_Index, byte[] ucRID) throws RemoteException;

    /**
     * Transaction 73; both ints are written in declaration order, and the stub reads them back in
     * that order.
     */
    int EmvSelectApp(int nSelAPPIndex, int ucIsContinue) throws RemoteException;

    /**
     * Transaction 74; the same payload as EmvSelectApp, with a third int appended after the first
     * two.
     */
    int EmvSelectAppForLog(int nSelAPPIndex, int ucIsContinue, int nlogflag) throws RemoteException;

    /**
     * Transaction 62; the two amounts are Strings, written first acAmount and then acOtherAmount.
     */
    int EmvInputAmt(String acAmount, String acOtherAmount) throws RemoteException;

    /**
     * Transaction 64; takes no arguments and returns an int status.
     */
    int EmvPiccTermProc() throws RemoteException;

    /**
     * Transaction 18; the two ints are sent in order. On the service side they are read into
     * locals named device and timeout, but only their positions matter.
     */
    int EmvDevDetect(int nMsActiveMode, int nTimes) throws RemoteException;

    /**
     * Transaction 123; sends EmvDevDetect's two ints followed by a String name.
     */
    int EmvDevDetectExt(int nMsActiveMode, int
                                nTimes, String acDevName) throws RemoteException;

    /**
     * Transaction 19; takes no arguments and returns no result.
     */
    void EmvDevRelease() throws RemoteException;

    /**
     * Transaction 59; the tag is sent as an int and its value comes back as a byte array that may
     * be null.
     */
    byte[] EmvGetTlvData(int tag) throws RemoteException;

    /**
     * Transaction 57; returns an int.
     */
    int EmvGetTermTransType() throws RemoteException;

    /**
     * Transaction 106; an int goes in and an int status comes back.
     */
    int EmvSetTermTransType(int ucTransType)
            throws RemoteException;

    /**
     * Transaction 61; returns an int.
     */
    int EmvIfAdviceNeed() throws RemoteException;

    /**
     * Transaction 65; the amount crosses as a String, which may be null.
     */
    int EmvPreProc(String acReqAmount) throws RemoteException;

    /**
     * Transaction 71; takes no arguments and returns an int status.
     */
    int EmvReadRecordData() throws RemoteException;

    /**
     * Transaction 72; takes no arguments and returns no result, so this call's reply carries no
     * outcome beyond a possible exception.
     */
    void EmvRiskManagement() throws RemoteException;

    /**
     * Transaction 20; returns an int status.
     */
    int EmvDoHolderVerify() throws RemoteException;

    /**
     * Transaction 66; returns an int status.
     */
    int EmvProcRestric() throws RemoteException;

    /**
     * Transaction 109; returns an int status.
     */
    int EmvTermActAnalyse() throws RemoteException;

    /**
     * Transaction 7; returns an int status.
     */
    int EmvCardAuth() throws RemoteException;

    /**
     * Transaction 63; the eight arguments are written in declaration order, arrays with
     * writeByteArray and ints with writeInt, and the reply carries a single int.
     */
    int EmvOnlineTrans(int nHostIP, byte[] in55, byte[]
            import_script, int script_len, byte[] pin, int pin_len, byte[] out_55_tlv, int out_len) throws RemoteException;

    /**
     * Transaction 9; returns an int status.
     */
    int EmvCheckPinCnt() throws RemoteException;

    /**
     * Transaction 11; the filter flag is sent as an int.
     */
    int EmvCreateAppList(int isFilter) throws RemoteException;

    /**
     * Transaction 23; returns an int count read straight from the reply.
     */
    int EmvGetAppListNum() throws RemoteException;

    /**
     * Transaction 24; the index goes out as an int and a String comes back, possibly null.
     */
    String EmvGetAppName(int nAppIndex) throws RemoteException;

    /**
     * Transaction 44; the array is written with writeTypedArray and rebuilt with createTypedArray,
     * so both a null array and null elements survive the trip.
     */
    PosEmvAppList[] EmvGetReadyAppList() throws RemoteException;

    /**
     * Transaction 75; an int goes in and an int status comes back. EmvGetAppSelFlag (25) reads the
     * value back.
     */
    int EmvSetAppSelFlag(int ucFlag) throws RemoteException;

    /**
     * Transaction 25; returns an int.
     */
    int EmvGetAppSelFlag() throws RemoteException;

    /**
     * Transaction 110; takes no arguments and returns an int status.
     */
    int EmvTransProc() throws RemoteException;

    /**
     * Transaction 115; takes no arguments and returns an int status.
     */
    int QPbocTerminalProcess() throws RemoteException;

    /**
     * Transaction 121; bytes go in and nothing comes out. QPbocGetTerminalTransAttr (122) returns
     * the value as bytes.
     */
    void QPbocSetTerminalTransAttr(byte[] TransAttr) throws RemoteException;

    /**
     * Transaction 122; returns a byte array that may be null.
     */
    byte[] QPbocGetTerminalTransAttr() throws RemoteException;

    /**
     * Transaction 132; the result may be null and is carried behind a 1 or 0 marker.
     */
    PosEmvQPbocParam EmvGetQPbocParam() throws RemoteException;

    /**
     * Transaction 131; the nullable argument is sent behind a marker, and an int status comes
     * back.
     */
    int EmvSetQPbocParam(PosEmvQPbocParam
                                   pParam) throws RemoteException;

    /**
     * Transaction 116; returns an int status.
     */
    int QPbocTrans() throws RemoteException;

    /**
     * Transaction 114; has the same int-in, String-out shape as EmvReadCardLog.
     */
    String QPbocReadCardLog(int RecordCount) throws RemoteException;

    /**
     * Transaction 112; returns an int status.
     */
    int QPbocReadRecordData() throws RemoteException;

    /**
     * Transaction 124; the record bytes, their stated length and the tag list String are sent in
     * that order.
     */
    int loadRecordToTlv(byte[] record, int nRecordLen, String
            acTagList) throws RemoteException;

    /**
     * Transaction 118; returns an int status.
     */
    int QPbocFdda() throws RemoteException;

    /**
     * Transaction 120; the amount comes back as a long through writeLong and readLong.
     */
    long QPbocGetAvailableOffSpdAmt() throws RemoteException;

    /**
     * Transaction 113; returns an int status.
     */
    int QPbocReadPanByReadRecord() throws RemoteException;

    /**
     * Transaction 119; returns an int status.
     */
    int QPbocDoCvm() throws RemoteException;

    /**
     * Transaction 117; returns an int status.
     */
    int QPbocIfOffToOnline() throws RemoteException;

    /**
     * Transaction 126; returns an int status.
     */
    int PiccDoGPOAfterFlashCard() throws RemoteException;

    /**
     * Transaction 125; the index goes out as an int and an int status comes back.
     */
    int PiccSelectAppNoGPO(int nSelAPPIndex) throws RemoteException;

    /**
     * Transaction 127; returns an int status.
     */
    int QPbocFlashCardReadPan() throws RemoteException;

    /**
     * Transaction 128; returns an int status.
     */
    int QPbocFlashCardReadLastRecord() throws RemoteException;


    /**
     * Transaction 68; returns an int status. EmvGetEcBalance (33) is a separate call.
     */
    int EmvReadEcBalance() throws RemoteException;

    /**
     * Transaction 33; the balance is returned as an int.
     */
    int EmvGetEcBalance() throws RemoteException;

    /**
     * Transaction 34; returns an int.
     */
    int EmvGetEcBalanceLimit() throws RemoteException;

    /**
     * Transaction 82; an int goes in and nothing comes out. EmvGetEcBalanceLimit (34) reads the
     * value back.
     */
    void EmvSetEcBalanceLimit(int ulBalanceReadBeforeGAC)
            throws RemoteException;

    /**
     * Transaction 35; the PosEmvTmecParam result may be null and is carried behind a 1 or 0
     * marker.
     */
    PosEmvTmecParam EmvGetEcPara() throws RemoteException;

    /**
     * Transaction 83; the nullable argument is sent behind a marker, and nothing comes out.
     */
    void EmvSetEcPara(PosEmvTmecParam pPara) throws RemoteException;

    /**
     * Transaction 27; returns a String, possibly null.
     */
    String EmvGetCheckSum() throws RemoteException;

    /**
     * Transaction 5; the name is a byte array, and null passes through as null.
     */
    void EmvAddExceptionFile(byte[] dataName) throws RemoteException;

    /**
     * Transaction 17; sends a byte-array name and returns nothing.
     */
    void EmvDelExceptionFile(byte[] dataName) throws RemoteException;

    /**
     * Transaction 13; takes no arguments and returns no result.
     */
    void EmvDelAllExceptionFile() throws RemoteException;

    /**
     * Transaction 36; returns an int count.
     */
    int EmvGetExceptionFileCount() throws RemoteException;

    /**
     * Transaction 8; returns an int status.
     */
    int EmvCheckException() throws RemoteException;

    /**
     * Transaction 43; returns an int.
     */
    int EmvGetProcOpt() throws RemoteException;

    /**
     * Transaction 56; returns an int.
     */
    int EmvGetTermPinPassStatus() throws RemoteException;

    /**
     * Transaction 28; pCvmListData is an out parameter. Only its length is sent, or -1 for null;
     * the service fills a new array of that length, and the proxy copies the returned bytes back
     * into the caller's array with readByteArray.
     */
    int EmvGetCvmList(byte[] pCvmListData) throws RemoteException;

    /**
     * Transaction 111; psFingerData and nFingerDataLen go out. outFeature and outScore are not
     * sent: they are filled in place from the reply rather than replaced, so callers pass in the
     * holders they want populated.
     */
    int EmvVerifyFinger(byte[] psFingerData, int nFingerDataLen, PosByteArray outFeature,
                        PosByteArray outScore) throws RemoteException;


    /**
     * Transaction 10; returns an int status.
     */
    int EmvCheckTermSuptPrint() throws RemoteException;

    /**
     * The service-side base class: a concrete service extends Stub, implements the interface
     * methods and hands itself out as the Binder. The constructor registers the object so that
     * asInterface returns it directly to callers in the same process.
     */
    public static abstract class Stub extends Binder implements IPosEmvCoreService {
        /**
         * The interface token that the proxy writes and the stub checks. The literal strings in
         * attachInterface, queryLocalInterface and enforceInterface have to stay equal to it;
         * otherwise remote calls are rejected and local callers get a Proxy instead of the object.
         */
        private static final String DESCRIPTOR = "IPosEmvCoreService";
        /**
         * Transaction codes shared by Stub and Proxy. Each must stay unique and unchanged, because
         * the proxy sends the number and onTransact dispatches on it, and a peer built against a
         * different table would reach the wrong method. The codes are not in declaration order, so
         * check the whole table before adding one.
         */
        private static final int TRANSACTION_EmvDevDetect = 18;
        private static final int TRANSACTION_EmvDevRelease = 19;
        private static final int TRANSACTION_EmvEnvInit = 21;
        private static final int TRANSACTION_EmvEnvRelease = 22;
        private static final int TRANSACTION_EmvAddCapk = 3;
        private static final int TRANSACTION_EmvDelCapk = 15;
        private static final int TRANSACTION_EmvAddCapkRevoc = 4;
        private static final int TRANSACTION_EmvDelCapkRevoc = 16;
        private static final int TRANSACTION_EmvDelAllCapk = 12;
        private static final int TRANSACTION_EmvAddExceptionFile = 5;
        private static final int TRANSACTION_EmvDelExceptionFile = 17;
        private static final int TRANSACTION_EmvDelAllExceptionFile = 13;
        private static final int TRANSACTION_EmvGetExceptionFileCount = 36;
        private static final int TRANSACTION_EmvAddTermSptApp = 6;
        private static final int TRANSACTION_EmvDelAllTermSptApp = 14;
        private static final int TRANSACTION_EmvSetTermInfo = 104;
        private static final int TRANSACTION_EmvGetTermInfo = 54;
        private static final int TRANSACTION_EmvSetTermFunc = 102;
        private static final int TRANSACTION_EmvGetAppName = 24;
        private static final int TRANSACTION_EmvGetAppListNum = 23;
        private static final int TRANSACTION_EmvCreateAppList = 11;
        private static final int TRANSACTION_EmvSelectApp = 73;
        private static final int TRANSACTION_EmvDoHolderVerify = 20;
        private static final int TRANSACTION_EmvReadRecordData = 71;
        private static final int TRANSACTION_EmvGetLanguage = 40;
        private static final int TRANSACTION_EmvPreProc = 65;
        private static final int TRANSACTION_EmvDevDetectExt = 123;
        private static final int TRANSACTION_loadRecordToTlv = 124;
        private static final int TRANSACTION_PiccDoGPOAfterFlashCard = 126;
        private static final int TRANSACTION_QPbocFlashCardReadPan = 127;
        private static final int TRANSACTION_QPbocFlashCardReadLastRecord = 128;
        private static final int TRANSACTION_EmvGetParamFileSize = 129;
        private static final int TRANSACTION_EmvAddSmCapk = 130;
        /**
         * registerListener and unregisterListener take codes 1 and 2; 1 is
         * IBinder.FIRST_CALL_TRANSACTION, the lowest code a Binder call for application methods
         * may use.
         */
        private static final int TRANSACTION_registerListener = 1;
        private static final int TRANSACTION_unregisterListener = 2;
        private static final int TRANSACTION_EmvGetReadyAppList = 44;
        private static final int TRANSACTION_EmvGetAppSelFlag = 25;
        private static final int TRANSACTION_EmvSetAppSelFlag = 75;
        private static final int TRANSACTION_EmvGetBatchCapture = 26;
        private static final int TRANSACTION_EmvSetBatchCapture = 76;
        private static final int TRANSACTION_EmvGetMerchantID = 42;
        private static final int TRANSACTION_EmvSetMerchantID = 91;
        private static final int TRANSACTION_EmvGetTerminalID = 53;
        private static final int TRANSACTION_EmvSetTerminalID = 103;
        private static final int TRANSACTION_EmvGetServerIp = 46;
        private static final int TRANSACTION_EmvSetServerIp = 95;
        private static final int TRANSACTION_EmvGetServerPort = 47;
        private static final int TRANSACTION_EmvSetServerPort = 96;
        private static final int TRANSACTION_EmvGetForceOnline = 38;
        private static final int TRANSACTION_EmvSetForceOnline = 87;
        private static final int TRANSACTION_EmvGetForcePrint = 39;
        private static final int TRANSACTION_EmvSetForcePrint = 88;
        private static final int TRANSACTION_EmvGetTermPara = 55;
        private static final int TRANSACTION_EmvSetTermPara = 105;
        private static final int TRANSACTION_EmvGetCheckSum = 27;
        private static final int TRANSACTION_EmvGetEcBalanceLimit = 34;
        private static final int TRANSACTION_EmvSetEcBalanceLimit = 82;
        private static final int TRANSACTION_EmvGetEcPara = 35;
        private static final int TRANSACTION_EmvSetEcPara = 83;
        private static final int TRANSACTION_EmvReadEcBalance = 68;
        private static final int TRANSACTION_EmvGetEcBalance = 33;
        private static final int TRANSACTION_EmvInputAmt = 62;
        private static final int TRANSACTION_EmvGetFloorLimit = 37;
        private static final int TRANSACTION_EmvSetFloorLimit = 86;
        private static final int TRANSACTION_EmvGetDefaultDdol = 29;
        private static final int TRANSACTION_EmvSetDefaultDdol = 78;
        private static final int TRANSACTION_EmvGetDefaultDdolValue = 30;
        private static final int TRANSACTION_EmvSetDefaultDdolValue = 79;
        private static final int TRANSACTION_EmvGetDefaultTdol = 31;
        private static final int TRANSACTION_EmvSetDefaultTdol = 80;
        private static final int TRANSACTION_EmvGetDefaultTdolValue = 32;
        private static final int TRANSACTION_EmvSetDefaultTdolValue = 81;
        private static final int TRANSACTION_EmvGetTargetPer = 52;
        private static final int TRANSACTION_EmvSetTargetPer = 101;
        private static final int TRANSACTION_EmvGetMaxTargetPer = 41;
        private static final int TRANSACTION_EmvSetMaxTargetPer = 90;
        private static final int TRANSACTION_EmvGetThreshold = 58;
        private static final int TRANSACTION_EmvSetThreshold = 107;
        private static final int TRANSACTION_EmvGetTlvData = 59;
        private static final int TRANSACTION_EmvGetTacDenial = 50;
        private static final int TRANSACTION_EmvSetTacDenial = 99;
        private static final int TRANSACTION_EmvGetTacOnline = 51;
        private static final int TRANSACTION_EmvSetTacOnline = 100;
        private static final int TRANSACTION_EmvGetTacDefault = 49;
        private static final int TRANSACTION_EmvSetTacDefault = 98;
        private static final int TRANSACTION_EmvSetLanguage = 89;
        private static final int TRANSACTION_EmvProcRestric = 66;
        private static final int TRANSACTION_EmvVerifyFinger = 111;
        private static final int TRANSACTION_EmvSetFingerResult = 85;
        private static final int TRANSACTION_EmvCardAuth = 7;
        private static final int TRANSACTION_EmvTermActAnalyse = 109;
        private static final int TRANSACTION_EmvOnlineTrans = 63;
        private static final int TRANSACTION_EmvTransProc = 110;
        private static final int TRANSACTION_EmvReadCardLog = 67;
        private static final int TRANSACTION_EmvReadMagData = 69;
        private static final int TRANSACTION_EmvClearMagData = 70;
        private static final int TRANSACTION_EmvCheckPinCnt = 9;
        private static final int TRANSACTION_EmvSetTransChannel = 108;
        private static final int TRANSACTION_EmvRiskManagement = 72;
        private static final int TRANSACTION_EmvPiccTermProc = 64;
        private static final int TRANSACTION_EmvGetTermPinPassStatus = 56;
        private static final int TRANSACTION_EmvGetCvmList = 28;
        private static final int TRANSACTION_EmvGetTransChannel = 60;
        private static final int TRANSACTION_EmvSetEncryPinResult = 84;
        private static final int TRANSACTION_EmvSetOnlinePinResult = 93;
        private static final int TRANSACTION_EmvSetPlainVerifyResult = 94;
        private static final int TRANSACTION_EmvGetProcOpt = 43;
        private static final int TRANSACTION_EmvIfAdviceNeed = 61;
        private static final int TRANSACTION_EmvSetTermTransType = 106;
        private static final int TRANSACTION_EmvGetTermTransType = 57;
        private static final int TRANSACTION_EmvSetOnlinePinBlk = 92;
        private static final int TRANSACTION_EmvSelectAppForLog = 74;
        private static final int TRANSACTION_EmvSetSysTime = 97;
        private static final int TRANSACTION_EmvGetSysTime = 48;
        private static final int TRANSACTION_EmvSetCertVerifyResult = 77;
        private static final int TRANSACTION_EmvCheckTermSuptPrint = 10;
        private static final int TRANSACTION_EmvCheckException = 8;
        private static final int TRANSACTION_EmvGetScriptResult = 45;
        private static final int TRANSACTION_QPbocReadRecordData = 112;
        private static final int TRANSACTION_QPbocReadPanByReadRecord = 113;
        private static final int TRANSACTION_QPbocReadCardLog = 114;
        private static final int TRANSACTION_QPbocTerminalProcess = 115;
        private static final int TRANSACTION_QPbocTrans = 116;
        private static final int TRANSACTION_QPbocIfOffToOnline = 117;
        private static final int TRANSACTION_QPbocFdda = 118;
        private static final int TRANSACTION_QPbocDoCvm = 119;
        private static final int TRANSACTION_QPbocGetAvailableOffSpdAmt = 120;
        private static final int TRANSACTION_QPbocSetTerminalTransAttr = 121;
        private static final int TRANSACTION_QPbocGetTerminalTransAttr = 122;
        /**
         * 133 is the highest code in use here, so a new method needs a number not taken anywhere
         * in this table.
         */
        private static final int TRANSACTION_EmvDelTermSptApp = 133;
        private static final int TRANSACTION_EmvSetQPbocParam = 131;
        private static final int TRANSACTION_EmvGetQPbocParam = 132;
        private static final int TRANSACTION_PiccSelectAppNoGPO = 125;

        /**
         * Binds this object to the descriptor so that queryLocalInterface on it returns this.
         * Without the binding, same-process callers would be wrapped in a Proxy and pay for
         * parceling.
         */
        public Stub() {
            attachInterface(this, "IPosEmvCoreService");
        }

        /**
         * Turns a Binder obtained from a service connection into the interface. Null stays null; a
         * Binder that carries this interface locally is used directly; any other Binder is wrapped
         * in a new Proxy. With a local object, Parcelable arguments are passed by reference and
         * not copied, so changes made by the callee are visible to the caller.
         */
        public static IPosEmvCoreService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface("IPosEmvCoreService");
                // The instanceof test covers a local object registered under the same descriptor
                // but of another type; such a Binder falls back to a Proxy.
                return (IPosEmvCoreService)(iin != null && iin instanceof IPosEmvCoreService?(IPosEmvCoreService)iin:new Proxy(obj));
            }
        }

        /**
         * The stub is its own Binder, so asBinder returns this.
         */
        public IBinder asBinder() {
            return this;
        }

        /**
         * Runs on a Binder thread in the service's process for each incoming call. It checks the
         * interface token, reads the arguments in exactly the order the matching Proxy method
         * wrote them, calls the implementation, then writes the no-exception header followed by
         * any result. Returning true tells Binder the code was handled.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Declared before the switch but used only by the EmvAddCapk case, which fills it when
            // the caller sent a non-null object.
            PosEmvCapk _arg0__posEmvCapk = null;
            switch (code) {
                // This value equals IBinder.INTERFACE_TRANSACTION, the code the framework uses to
                // ask a Binder for its descriptor. It is answered with DESCRIPTOR and needs no
                // token check.
                case 1598968902: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_registerListener: {
                    // enforceInterface reads the token the proxy wrote first and throws when it
                    // differs, so the argument reads that follow start at the right offset.
                    data.enforceInterface("IPosEmvCoreService");
                    this.registerListener(IPosEmvCoreListener.Stub.asInterface(data.readStrongBinder()));
                    // writeNoException has to come before any result data, because the proxy calls
                    // readException first and only then reads results.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_unregisterListener: {
                    data.enforceInterface("IPosEmvCoreService");
                    this.unregisterListener(IPosEmvCoreListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_EmvAddCapk: {
                    data.enforceInterface("IPosEmvCoreService");
                    // The proxy writes 1 and then the object for a non-null argument, or 0 for
                    // null. Reading the marker first keeps the Parcel position in step, and a 0
                    // leaves the argument null.
                    if (0 != data.readInt()) {
                        //not null
                        _arg0__posEmvCapk = (PosEmvCapk) PosEmvCapk.CREATOR.createFromParcel(data);
                    }
                    int retVal = this.EmvAddCapk(_arg0__posEmvCapk);
                    reply.writeNoException();
                    // The int status goes after the exception header, matching the proxy's
                    // readException followed by readInt.
                    reply.writeInt(retVal);
                    return true;
                }
                case TRANSACTION_EmvAddCapkRevoc: {
                    data.enforceInterface("IPosEmvCoreService");
                    // The PosEmvRevocList argument follows the same marker convention as the
                    // EmvAddCapk case.
                    PosEmvRevocList _arg0 = null;
                    if (0 != data.readInt()) {
                        //not null
                        _arg0 = (PosEmvRevocList) PosEmvRevocList.CREATOR.createFromParcel(data);
                    }
                    this.EmvAddCapkRevoc(_arg0);
                    reply.writeNoException();
                    // No result follows the header; for this void call the proxy reads only the
                    // exception header.
                    return true;
                }
                case TRANSACTION_EmvAddExceptionFile: {
                    data.enforceInterface("IPosEmvCoreService");
                    // createByteArray returns null when the proxy wrote a null array, so the
                    // implementation can receive null.
                    byte[] _arg0 = data.createByteArray();
                    this.EmvAddExceptionFile(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_EmvAddTermSptApp: {
                    data.enforceInterface("IPosEmvCoreService");
                    // PosEmvAppList arguments are rebuilt through PosEmvAppListCreator, which
                    // reads the fields in the order PosEmvAppList.writeToParcel wrote them.
                    PosEmvAppList _arg0 = null;
                    if (0 != data.readInt()) {
                        //not null
                        _arg0 = (PosEmvAppList) PosEmvAppList.CREATOR.createFromParcel(data);
                    }
                    int retVal = this.EmvAddTermSptApp(_arg0);
                    reply.writeNoException();
                    reply.writeInt(retVal);
                    return true;
                }
                // Calls without arguments read nothing after the token and write the int status
                // after the header.
                case TRANSACTION_EmvCardAuth: {
                    data.enforceInterface("IPosEmvCoreService");
                    int retVal = this.EmvCardAuth();
                    reply.writeNoException();
                    reply.writeInt(retVal);
                    return true;
                }
                case TRANSACTION_EmvCheckException : {
                    data.enforceInterface("IPosEmvCoreService");
                    int retVal = this.EmvCheckException();
                    reply.writeNoException();
                    reply.writeInt(retVal);
                    return true;
                }
                case TRANSACTION_EmvCheckPinCnt: {
                    data.enforceInterface("IPosEmvCoreService");
                    int retVal = this.EmvCheckPinCnt();
                    reply.writeNoException();
                    reply.writeInt(retVal);
                    return true;
                }
                case TRANSACTION_EmvCheckTermSuptPrint: {
                    data.enforceInterface("IPosEmvCoreService");
                    int retVal = this.EmvCheckTermSuptPrint();
                    reply.writeNoException();
                    reply.writeInt(retVal);
                    return true;
                }
                case TRANSACTION_EmvCreateAppList: {
                    data.enforceInterface("IPosEmvCoreService");
                    // The filter flag is the only argument read.
                    int _arg0 = data.readInt();
                    int retVal = this.EmvCreateAppList(_arg0);
                    reply.writeNoException();
                    reply.writeInt(retVal);
                    return true;
                }
                case TRANSACTION_EmvDelAllCapk: {
                    data.enforceInterface("IPosEmvCoreService");
                    // A void call with no arguments: the reply carries only the no-exception
                    // header.
                    this.EmvDelAllCapk();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_EmvDelAllExceptionFile: {
                    data.enforceInterface("IPosEmvCoreService");
                    this.EmvDelAllExceptionFile();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_EmvDelAllTermSptApp: {
                    data.enforceInterface("IPosEmvCoreService");
                    int retVal = this.EmvDelAllTermSptApp();
                    reply.writeNoException();
                    reply.writeInt(retVal);
                    return true;
                }
                case TRANSACTION_EmvDelCapk: {
                    data.enforceInterface("IPosEmvCoreService");
                    // The byte is read before the array, mirroring the proxy's writeByte followed
                    // by writeByteArray.
                    byte _arg0 = data.readByte();
                    byte[] _arg1 = data.createByteArray();
                    this.EmvDelCapk(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_EmvDelCapkRevoc: {
                    data.enforceInterface("IPosEmvCoreService");
                    byte _arg0 = data.readByte();
                    byte[] _arg1 = data.createByteArray();
                    this.EmvDelCapkRevoc(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_EmvDelExceptionFile: {
                    data.enforceInterface("IPosEmvCoreService");
                    byte[] _arg0 = data.createByteArray();
                    this.EmvDelExceptionFile(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_EmvDevDetect : {
                    data.enforceInterface("IPosEmvCoreService");
                    // Read in the order the proxy wrote nMsActiveMode and nTimes; the local names
                    // here differ from the interface's parameter names, but only the positions
                    // matter.
                    int device = data.readInt();
                    int timeout = data.readInt();
                    int retVal = this.EmvDevDetect(device, timeout);
                    reply.writeNoException();
                    reply.writeInt(retVal);
                    return true;
                }
                case TRANSACTION_EmvDevRelease: {
                    data.enforceInterface("IPosEmvCoreService");
                    this.EmvDevRelease();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_EmvDoHolderVerify: {
                    data.enforceInterface("IPosEmvCoreService");
                    int retVal = this.EmvDoHolderVerify();
                    reply.writeNoException();
                    reply.writeInt(retVal);
                    return true;
                }
                case TRANSACTION_EmvEnvInit: {
                    data.enforceInterface("IPosEmvCoreService");
                    // readStrongBinder returns the caller's Binder, or a proxy to it for a remote
                    // caller, and the value is passed on untouched.
                    IBinder obj = data.readStrongBinder();
                    this.EmvEnvInit(obj);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_EmvEnvRelease: {
                    data.enforceInterface("IPosEmvCoreService");
                    IBinder obj = data.readStrongBinder();
                    this.EmvEnvRelease(obj);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_EmvGetAppListNum: {
                    data.enforceInterface("IPosEmvCoreService");
                    int retVal = this.EmvGetAppListNum();
                    reply.writeNoException();
                    reply.writeInt(retVal);
                    return true;
                }
                case TRANSACTION_EmvGetAppName: {
                    data.enforceInterface("IPosEmvCoreService");
                    // The index is passed through unchecked, so handling an out-of-range index is
                    // up to the implementation.
                    int index = data.readInt();
                    String retVal = this.EmvGetAppName(index);
                    reply.writeNoException();
                    reply.writeString(retVal);
                    return true;
                }
                case TRANSACTION_EmvGetAppSelFlag: {
                    data.enforceInterface("IPosEmvCoreService");
                    int retVal = this.EmvGetAppSelFlag();
                    reply.writeNoException();
                    reply.writeInt(retVal);
                    return true;
                }
                case TRANSACTION_EmvGetBatchCapture: {
                    data.enforceInterface("IPosEmvCoreService");
                    int retVal = this.EmvGetBatchCapture();
                    reply.writeNoException();
                    reply.writeInt(retVal);
                    return true;
                }
                case TRANSACTION_EmvGetCheckSum: {
                    data.enforceInterface("IPosEmvCoreService");
                    // writeString accepts null, which the proxy's readString returns as null.
                    String retVal = this.EmvGetCheckSum();
                    reply.writeNoException();
                    reply.writeString(retVal);
                    return true;
                }
                case TRANSACTION_EmvGetCvmList: {
                    data.enforceInterface("IPosEmvCoreService");
                    // The proxy sends only the caller's array length, or -1 for null. A
                    // non-negative length becomes a zero-filled buffer for the implementation to
                    // fill, while -1 leaves the buffer null. Example: a 10-byte caller array
                    // arrives as length 10, and a new byte[10] is handed to EmvGetCvmList.
                    int length = data.readInt();
                    byte[] buffer = null;
                    if(length >= 0){
                        buffer = new byte[length];
                    }
                    int retVal = this.EmvGetCvmList(buffer);
                    reply.writeNoException();
                    // The status is written first and the filled buffer second; the proxy reads
                    // them in that order and copies the bytes into its caller's array.
                    reply.writeInt(retVal);
                    // writeByteArray writes -1 for a null buffer, so a null out parameter
                    // round-trips as null.
                    reply.writeByteArray(buffer);
                    return true;
                }
                case TRANSACTION_EmvGetDefaultDdol: {
                    data.enforceInterface("IPosEmvCoreService");
                    int retVal = this.EmvGetDefaultDdol();
                    reply.writeNoException();
                    reply.writeInt(retVal);
                    return true;
                }
                case TRANSACTION_EmvGetDefaultDdolValue: {
                    data.enforceInterface("IPosEmvCoreService");
                    // writeByteArray writes -1 for a null result, and the proxy's createByteArray
                    // turns that back into null.
                    byte[] retVal = this.EmvGetDefaultDdolValue();
                    reply.writeNoException();
                    reply.writeByteArray(retVal);
                    return true;
                }
                case TRANSACTION_EmvGetDefaultTdol: {
                    int retVal = this.EmvGetDefaultTdol();
                    reply.writeNoException();
                    reply.writeInt(retVal);
                    return true;
                }
                case TRANSACTION_EmvGetDefaultTdolValue: {
                    data.enforceInterface("IPosEmvCoreService");
                    byte[] retVal = this.EmvGetDefaultTdolValue();
                    reply.writeNoException();
                    reply.writeByteArray(retVal);
                    return true;
                }
                case TRANSACTION_EmvGetEcBalance: {
                    data.enforceInterface("IPosEmvCoreService");
                    int retVal = this.EmvGetEcBalance();
                    reply.writeNoException();
                    reply.writeInt(retVal);
                    return true;
                }
                case TRANSACTION_EmvGetEcBalanceLimit: {
                    data.enforceInterface("IPosEmvCoreService");
                    int retVal = this.EmvGetEcBalanceLimit();
                    reply.writeNoException();
                    reply.writeInt(retVal);
                    return true;
                }
                case TRANSACTION_EmvGetEcPara: {
                    data.enforceInterface("IPosEmvCoreService");
                    PosEmvTmecParam retVal = this.EmvGetEcPara();
                    reply.writeNoException();
                    // A non-null result is written as a 1 marker followed by the object, and a
                    // null result as a lone 0, which the proxy reads back as null.
                    if(null != retVal){
                        reply.writeInt(1);
                        retVal.writeToParcel(reply,Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    }else{
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_EmvGetExceptionFileCount: {
                    data.enforceInterface("IPosEmvCoreService");
                    int retVal = this.EmvGetExceptionFileCount();
                    reply.writeNoException();
                    reply.writeInt(retVal);
                    return true;
                }
                case TRANSACTION_EmvGetFloorLimit: {
                    data.enforceInterface("IPosEmvCoreService");
                    int retVal = this.EmvGetFloorLimit();
                    reply.writeNoException();
                    reply.writeInt(retVal);
                    return true;
                }
                case TRANSACTION_EmvGetForceOnline: {
                    data.enforceInterface("IPosEmvCoreService");
                    int retVal = this.EmvGetForceOnline();
                    reply.writeNoException();
                    reply.writeInt(retVal);
                    return true;
                }
                case TRANSACTION_EmvGetForcePrint: {
                    data.enforceInterface("IPosEmvCoreService");
                    int retVal = this.EmvGetForcePrint();
                    reply.writeNoException();
                    reply.writeInt(retVal);
                    return true;
                }
                case TRANSACTION_EmvGetLanguage: {
                    data.enforceInterface("IPosEmvCoreService");
                    int retVal = this.EmvGetLanguage();
                    reply.writeNoException();
                    reply.writeInt(retVal);
                    return true;
                }
                case TRANSACTION_EmvGetMaxTargetPer: {
                    data.enforceInterface("IPosEmvCoreService");
                    int retVal = this.EmvGetMaxTargetPer();
                    reply.writeNoException();
                    reply.writeInt(retVal);
                    return true;
                }
                case TRANSACTION_EmvGetMerchantID: {
                    data.enforceInterface("IPosEmvCoreService");
                    String retVal = this.EmvGetMerchantID();
                    reply.writeNoException();
                    reply.writeString(retVal);
                    return true;
                }
                case TRANSACTION_EmvGetProcOpt: {
                    data.enforceInterface("IPosEmvCoreService");
                    int retVal = this.EmvGetProcOpt();
                    reply.writeNoException();
                    reply.writeInt(retVal);
                    return true;
                }
                case TRANSACTION_EmvGetReadyAppList: {
                    data.enforceInterface("IPosEmvCoreService");
                    PosEmvAppList[] retVal = this.EmvGetReadyAppList();
                    reply.writeNoException();
                    // writeTypedArray writes the length, or -1 for a null array, then for each
                    // element either a 1 and its fields or a 0 for a null element.
                    // PosEmvAppList.writeToParcel ignores its flags, so
                    // PARCELABLE_WRITE_RETURN_VALUE changes nothing for these elements.
                    reply.writeTypedArray(retVal, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case TRANSACTION_EmvGetScriptResult: {
                    data.enforceInterface("IPosEmvCoreService");
                    byte[] retVal = this.EmvGetScriptResult();
                    reply.writeNoException();
                    reply.writeByteArray(retVal);
                    return true;
                }
                case TRANSACTION_EmvGetServerIp: {
                    data.enforceInterface("IPosEmvCoreService");
                    String retVal = this.EmvGetServerIp();
                    reply.writeNoException();
                    reply.writeString(retVal);
                    return true;
                }
                case TRANSACTION_EmvGetServerPort: {
                    data.enforceInterface("IPosEmvCoreService");
                    String retVal = this.EmvGetServerPort();
                    reply.writeNoException();
                    reply.writeString(retVal);
                    return true;
                }
                case TRANSACTION_EmvGetSysTime: {
                    data.enforceInterface("IPosEmvCoreService");
                    byte[] retVal = this.EmvGetSysTime();
                    reply.writeNoException();
                    reply.writeByteArray(retVal);
                    return true;
                }
                case TRANSACTION_EmvGetTacDefault: {
                    data.enforceInterface("IPosEmvCoreService");
                    byte[] retVal = this.EmvGetTacDefault();
                    reply.writeNoException();
                    reply.writeByteArray(retVal);
                    return true;
                }
                case TRANSACTION_EmvGetTacDenial: {
                    data.enforceInterface("IPosEmvCoreService");
                    byte[] retVal = this.EmvGetTacDenial();
                    reply.writeNoException();
                    reply.writeByteArray(retVal);
                    return true;
                }
                case TRANSACTION_EmvGetTacOnline: {
                    data.enforceInterface("IPosEmvCoreService");
                    byte[] retVal = this.EmvGetTacOnline();
                    reply.writeNoException();
                    reply.writeByteArray(retVal);
                    return true;
                }
                case TRANSACTION_EmvGetTargetPer: {
                    data.enforceInterface("IPosEmvCoreService");
                    int retVal = this.EmvGetTargetPer();
                    reply.writeNoException();
                    reply.writeInt(retVal);
                    return true;
                }
                case TRANSACTION_EmvGetTerminalID: {
                    data.enforceInterface("IPosEmvCoreService");
                    String retVal = this.EmvGetTerminalID();
                    reply.writeNoException();
                    reply.writeString(retVal);
                    return true;
                }
                case TRANSACTION_EmvGetTermInfo: {
                    data.enforceInterface("IPosEmvCoreService");
                    PosTermInfo retVal = this.EmvGetTermInfo();
                    reply.writeNoException();
                    // Uses the same marker convention as EmvGetEcPara: 1 and the object, or 0 for
                    // null.
                    if(null != retVal){
                        reply.writeInt(1);
                        retVal.writeToParcel(reply,Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    }else{
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_EmvGetTermPara: {
                    data.enforceInterface("IPosEmvCoreService");
                    PosEmvParam retVal = this.EmvGetTermPara();
                    reply.writeNoException();
                    // Uses the same marker convention for the PosEmvParam result.
                    if(null != retVal){
                        reply.writeInt(1);
                        retVal.writeToParcel(reply,Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    }else{
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_EmvGetTermPinPassStatus: {
                    data.enforceInterface("IPosEmvCoreService");
                    int retVal = this.EmvGetTermPinPassStatus();
                    reply.writeNoException();
                    reply.writeInt(retVal);
                    return true;
                }
                case TRANSACTION_EmvGetTermTransType: {
                    data.enforceInterface("IPosEmvCoreService");
                    int retVal = this.EmvGetTermTransType();
                    reply.writeNoException();
                    reply.writeInt(retVal);
                    return true;
                }
                case TRANSACTION_EmvGetThreshold: {
                    data.enforceInterface("IPosEmvCoreService");
                    int retVal = this.EmvGetThreshold();
                    reply.writeNoException();
                    reply.writeInt(retVal);
                    return true;
                }
                case TRANSACTION_EmvGetTlvData: {
                    data.enforceInterface("IPosEmvCoreService");
                    // The tag is read as a plain int and passed on as-is.
                    int _arg0 = data.readInt();
                    byte[] retVal = this.EmvGetTlvData(_arg0);
                    reply.writeNoException();
                    reply.writeByteArray(retVal);
                    return true;
                }
                case TRANSACTION_EmvGetTransChannel: {
                    data.enforceInterface("IPosEmvCoreService");
                    int retVal = this.EmvGetTransChannel();
                    reply.writeNoException();
                    reply.writeInt(retVal);
                    return true;
                }
                case TRANSACTION_EmvIfAdviceNeed: {
                    data.enforceInterface("IPosEmvCoreService");
                    int retVal = this.EmvIfAdviceNeed();
                    reply.writeNoException();
                    reply.writeInt(retVal);
                    return true;
                }
                case TRANSACTION_EmvInputAmt: {
                    data.enforceInterface("IPosEmvCoreService");
                    // The two Strings are read in the order the proxy wrote them; if the two sides
                    // disagreed, the amounts would be swapped without any error.
                    String _arg0 = data.readString();
                    String _arg1 = data.readString();
                    int retVal = this.EmvInputAmt(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(retVal);
                    return true;
                }
                case TRANSACTION_EmvOnlineTrans: {
                    data.enforceInterface("IPosEmvCoreService");
                    // The eight arguments are read in the proxy's write order: int, array, array,
                    // int, array, int, array, int. Reordering either side shifts every later read.
                    int _arg0 = data.readInt();
                    byte[] _arg1 = data.createByteArray();
                    byte[] _arg2 = data.createByteArray();
                    int _arg3 = data.readInt();
                    byte[] _arg4 = data.createByteArray();
                    int _arg5 = data.readInt();
                    byte[] _arg6 = data.createByteArray();
                    int _arg7 = data.readInt();
                    int retVal = this.EmvOnlineTrans(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5, _arg6, _arg7);
                    reply.writeNoException();
                    reply.writeInt(retVal);
                    return true;
                }
                case TRANSACTION_EmvPiccTermProc: {
                    data.enforceInterface("IPosEmvCoreService");
                    int retVal = this.EmvPiccTermProc();
                    reply.writeNoException();
                    reply.writeInt(retVal);
                    return true;
                }
                case TRANSACTION_EmvPreProc : {
                    data.enforceInterface("IPosEmvCoreService");
                    String _arg0 = data.readString();
                    int retVal = this.EmvPreProc(_arg0);
                    reply.writeNoException();
                    reply.writeInt(retVal);
                    return true;
                }
                case TRANSACTION_EmvProcRestric: {
                    data.enforceInterface("IPosEmvCoreService");
                    int retVal = this.EmvProcRestric();
                    reply.writeNoException();
                    reply.writeInt(retVal);
                    return true;
                }
                case TRANSACTION_EmvReadCardLog: {
                    data.enforceInterface("IPosEmvCoreService");
                    int _arg0 = data.readInt();
                    String retVal = this.EmvReadCardLog(_arg0);
                    reply.writeNoException();
                    reply.writeString(retVal);
                    return true;
                }
                case TRANSACTION_EmvReadEcBalance: {
                    data.enforceInterface("IPosEmvCoreService");
                    int retVal = this.EmvReadEcBalance();
                    reply.writeNoException();
                    reply.writeInt(retVal);
                    return true;
                }
                case TRANSACTION_EmvReadMagData: {
                    data.enforceInterface("IPosEmvCoreService");
                    int _arg0 = data.readInt();
                    byte[] retVal = this.EmvReadMagData(_arg0);
                    reply.writeNoException();
                    reply.writeByteArray(retVal);
                    return true;
                }
                case TRANSACTION_EmvClearMagData: {
                    data.enforceInterface("IPosEmvCoreService");
                    int _arg0 = data.readInt();
                    this.EmvClearMagData(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_EmvReadRecordData: {
                    data.enforceInterface("IPosEmvCoreService");
                    int retVal = this.EmvReadRecordData();
                    reply.writeNoException();
                    reply.writeInt(retVal);
                    return true;
                }
                case TRANSACTION_EmvRiskManagement: {
                    data.enforceInterface("IPosEmvCoreService");
                    this.EmvRiskManagement();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_EmvSelectApp: {
                    data.enforceInterface("IPosEmvCoreService");
                    // nSelAPPIndex is read first and ucIsContinue second, in the proxy's order.
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    int retVal = this.EmvSelectApp(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(retVal);
                    return true;
                }
                case TRANSACTION_EmvSelectAppForLog: {
                    data.enforceInterface("IPosEmvCoreService");
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    // nlogflag, which the proxy writes third after the two EmvSelectApp ints.
                    int _arg2 = data.readInt();
                    int retVal = this.EmvSelectAppForLog(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    reply.writeInt(retVal);
                    return true;
                }
                case TRANSACTION_EmvSetAppSelFlag: {
                    data.enforceInterface("IPosEmvCoreService");
                    int _arg0 = data.readInt();
                    int retVal = this.EmvSetAppSelFlag(_arg0);
                    reply.writeNoException();
                    reply.writeInt(retVal);
                    return true;
                }
                case TRANSACTION_EmvSetBatchCapture: {
                    data.enforceInterface("IPosEmvCoreService");
                    int _arg0 = data.readInt();
                    int retVal = this.EmvSetBatchCapture(_arg0);
                    reply.writeNoException();
                    reply.writeInt(retVal);
                    return true;
                }
                case TRANSACTION_EmvSetCertVerifyResult: {
                    data.enforceInterface("IPosEmvCoreService");
                    int _arg0 = data.readInt();
                    this.EmvSetCertVerifyResult(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_EmvSetDefaultDdol: {
                    data.enforceInterface("IPosEmvCoreService");
                    int _arg0 = data.readInt();
                    int retVal = this.EmvSetDefaultDdol(_arg0);
                    reply.writeNoException();
                    reply.writeInt(retVal);
                    return true;
                }
                case TRANSACTION_EmvSetDefaultDdolValue: {
                    data.enforceInterface("IPosEmvCoreService");
                    String _arg0 = data.readString();
                    int retVal = this.EmvSetDefaultDdolValue(_arg0);
                    reply.writeNoException();
                    reply.writeInt(retVal);
                    return true;
                }
                case TRANSACTION_EmvSetDefaultTdol: {
                    data.enforceInterface("IPosEmvCoreService");
                    int _arg0 = data.readInt();
                    int retVal = this.EmvSetDefaultTdol(_arg0);
                    reply.writeNoException();
                    reply.writeInt(retVal);
                    return true;
                }
                case TRANSACTION_EmvSetDefaultTdolValue: {
                    data.enforceInterface("IPosEmvCoreService");
                    String _arg0 = data.readString();
                    int retVal = this.EmvSetDefaultTdolValue(_arg0);
                    reply.writeNoException();
                    reply.writeInt(retVal);
                    return true;
                }
                case TRANSACTION_EmvSetEcBalanceLimit: {
                    data.enforceInterface("IPosEmvCoreService");
                    int _arg0 = data.readInt();
                    this.EmvSetEcBalanceLimit(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_EmvSetEcPara: {
                    data.enforceInterface("IPosEmvCoreService");
                    PosEmvTmecParam _arg0 = null;
                    if (0 != data.readInt()) {
                        //not null
                        _arg0 = (PosEmvTmecParam) PosEmvTmecParam.CREATOR.createFromParcel(data);
                    }
                    // A 0 marker leaves _arg0 null, and the implementation is then called with
                    // null.
                    this.EmvSetEcPara(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_EmvSetEncryPinResult: {
                    data.enforceInterface("IPosEmvCoreService");
                    int _arg0 = data.readInt();
                    this.EmvSetEncryPinResult(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_EmvSetFingerResult: {
                    data.enforceInterface("IPosEmvCoreService");
                    int _arg0 = data.readInt();
                    this.EmvSetFingerResult(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_EmvSetFloorLimit: {
                    data.enforceInterface("IPosEmvCoreService");
                    int _arg0 = data.readInt();
                    int retVal = this.EmvSetFloorLimit(_arg0);
                    reply.writeNoException();
                    reply.writeInt(retVal);
                    return true;
                }
                case TRANSACTION_EmvSetForceOnline: {
                    data.enforceInterface("IPosEmvCoreService");
                    int _arg0 = data.readInt();
                    int retVal = this.EmvSetForceOnline(_arg0);
                    reply.writeNoException();
                    reply.writeInt(retVal);
                    return true;
                }
                case TRANSACTION_EmvSetForcePrint: {
                    data.enforceInterface("IPosEmvCoreService");
                    int _arg0 = data.readInt();
                    this.EmvSetForcePrint(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_EmvSetLanguage: {
                    data.enforceInterface("IPosEmvCoreService");
                    int _arg0 = data.readInt();
                    int retVal = this.EmvSetLanguage(_arg0);
                    reply.writeNoException();
                    reply.writeInt(retVal);
                    return true;
                }
                case TRANSACTION_EmvSetMaxTargetPer: {
                    data.enforceInterface("IPosEmvCoreService");
                    int _arg0 = data.readInt();
                    int retVal = this.EmvSetMaxTargetPer(_arg0);
                    reply.writeNoException();
                    reply.writeInt(retVal);
                    return true;
                }
                case TRANSACTION_EmvSetMerchantID: {
                    data.enforceInterface("IPosEmvCoreService");
                    String _arg0 = data.readString();
                    int retVal = this.EmvSetMerchantID(_arg0);
                    reply.writeNoException();
                    reply.writeInt(retVal);
                    return true;
                }
                case TRANSACTION_EmvSetOnlinePinBlk: {
                    data.enforceInterface("IPosEmvCoreService");
                    // createByteArray gives the implementation its own new array, or null if the
                    // proxy sent null.
                    byte[] _arg0 = data.createByteArray();
                    this.EmvSetOnlinePinBlk(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_EmvSetOnlinePinResult: {
                    data.enforceInterface("IPosEmvCoreService");
                    int _arg0 = data.readInt();
                    this.EmvSetOnlinePinResult(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_EmvSetPlainVerifyResult: {
                    data.enforceInterface("IPosEmvCoreService");
                    int _arg0 = data.readInt();
                    this.EmvSetPlainVerifyResult(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_EmvSetServerIp: {
                    data.enforceInterface("IPosEmvCoreService");
                    String _arg0 = data.readString();
                    // The String is passed on without validation.
                    this.EmvSetServerIp(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_EmvSetServerPort: {
                    data.enforceInterface("IPosEmvCoreService");
                    String _arg0 = data.readString();
                    this.EmvSetServerPort(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_EmvSetSysTime: {
                    data.enforceInterface("IPosEmvCoreService");
                    String _arg0 = data.readString();
                    int retVal = this.EmvSetSysTime(_arg0);
                    reply.writeNoException();
                    reply.writeInt(retVal);
                    return true;
                }
                case TRANSACTION_EmvSetTacDefault: {
                    data.enforceInterface("IPosEmvCoreService");
                    String _arg0 = data.readString();
                    int retVal = this.EmvSetTacDefault(_arg0);
                    reply.writeNoException();
                    reply.writeInt(retVal);
                    return true;
                }
                case TRANSACTION_EmvSetTacDenial: {
                    data.enforceInterface("IPosEmvCoreService");
                    String _arg0 = data.readString();
                    int retVal = this.EmvSetTacDenial(_arg0);
                    reply.writeNoException();
                    reply.writeInt(retVal);
                    return true;
                }
                case TRANSACTION_EmvSetTacOnline: {
                    data.enforceInterface("IPosEmvCoreService");
                    String _arg0 = data.readString();
                    int retVal = this.EmvSetTacOnline(_arg0);
                    reply.writeNoException();
                    reply.writeInt(retVal);
                    return true;
                }
                case TRANSACTION_EmvSetTargetPer: {
                    data.enforceInterface("IPosEmvCoreService");
                    int _arg0 = data.readInt();
                    int retVal = this.EmvSetTargetPer(_arg0);
                    reply.writeNoException();
                    reply.writeInt(retVal);
                    return true;
                }
                case TRANSACTION_EmvSetTermFunc: {
                    data.enforceInterface("IPosEmvCoreService");
                    int _arg0 = data.readInt();
                    this.EmvSetTermFunc(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_EmvSetTerminalID: {
                    data.enforceInterface("IPosEmvCoreService");
                    String _arg0 = data.readString();
                    int retVal = this.EmvSetTerminalID(_arg0);
                    reply.writeNoException();
                    reply.writeInt(retVal);
                    return true;
                }
                case TRANSACTION_EmvSetTermInfo: {
                    data.enforceInterface("IPosEmvCoreService");
                    PosTermInfo _arg0 = null;
                    // Same marker check as the other Parcelable arguments: 0 leaves the argument
                    // null.
                    if (0 != data.readInt()) {
                        //not null
                        _arg0 = (PosTermInfo) PosTermInfo.CREATOR.createFromParcel(data);
                    }
                    this.EmvSetTermInfo(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_EmvSetTermPara: {
                    data.enforceInterface("IPosEmvCoreService");
                    PosEmvParam _arg0 = null;
                    // Reads the PosEmvParam only when the marker is non-zero.
                    if (0 != data.readInt()) {
                        //not null
                        _arg0 = (PosEmvParam) PosEmvParam.CREATOR.createFromParcel(data);
                    }
                    int retVal = this.EmvSetTermPara(_arg0);
                    reply.writeNoException();
                    reply.writeInt(retVal);
                    return true;
                }
                case TRANSACTION_EmvSetTermTransType: {
                    data.enforceInterface("IPosEmvCoreService");
                    int _arg0 = data.readInt();
                    int retVal = this.EmvSetTermTransType(_arg0);
                    reply.writeNoException();
                    reply.writeInt(retVal);
                    return true;
                }
                case TRANSACTION_EmvSetThreshold: {
                    data.enforceInterface("IPosEmvCoreService");
                    int _arg0 = data.readInt();
                    int retVal = this.EmvSetThreshold(_arg0);
                    reply.writeNoException();
                    reply.writeInt(retVal);
                    return true;
                }
                case TRANSACTION_EmvSetTransChannel: {
                    data.enforceInterface("IPosEmvCoreService");
                    int _arg0 = data.readInt();
                    this.EmvSetTransChannel(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_EmvTermActAnalyse : {
                    data.enforceInterface("IPosEmvCoreService");
                    int retVal = this.EmvTermActAnalyse();
                    reply.writeNoException();
                    reply.writeInt(retVal);
                    return true;
                }
                case TRANSACTION_EmvTransProc: {
                    data.enforceInterface("IPosEmvCoreService");
                    int retVal = this.EmvTransProc();
                    reply.writeNoException();
                    reply.writeInt(retVal);
                    return true;
                }
                case TRANSACTION_EmvVerifyFinger: {
                    data.enforceInterface("IPosEmvCoreService");
                    byte[] _arg0 = data.createByteArray();
                    int _arg1 = data.readInt();
                    // Fresh holders are created here because the proxy does not send outFeature or
                    // outScore; the implementation fills these, and their contents return in the
                    // reply.
                    PosByteArray _arg2 = new PosByteArray();
                    PosByteArray _arg3 = new PosByteArray();
                    int retVal = this.EmvVerifyFinger(_arg0, _arg1, _arg2, _arg3);
                    reply.writeNoException();
                    reply.writeInt(retVal);
                    // Each holder is preceded by a 1 marker, which the proxy reads to decide
                    // whether to load that holder from the reply.
                    reply.writeInt(1);
                    _arg2.writeToParcel(reply,Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    reply.writeInt(1);
                    _arg3.writeToParcel(reply,Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case TRANSACTION_QPbocReadRecordData: {
                    data.enforceInterface("IPosEmvCoreService");
                    int retVal = this.QPbocReadRecordData();
                    reply.writeNoException();
                    reply.writeInt(retVal);
                    return true;
                }
                case TRANSACTION_QPbocReadPanByReadRecord: {
                    data.enforceInterface("IPosEmvCoreService");
                    int retVal = this.QPbocReadPanByReadRecord();
                    reply.writeNoException();
                    reply.writeInt(retVal);
                    return true;
                }
                case TRANSACTION_QPbocReadCardLog: {
                    data.enforceInterface("IPosEmvCoreService");
                    int _arg0 = data.readInt();
                    String retVal = this.QPbocReadCardLog(_arg0);
                    reply.writeNoException();
                    reply.writeString(retVal);
                    return true;
                }
                case TRANSACTION_QPbocTerminalProcess: {
                    data.enforceInterface("IPosEmvCoreService");
                    int retVal = this.QPbocTerminalProcess();
                    reply.writeNoException();
                    reply.writeInt(retVal);
                    return true;
                }
                case TRANSACTION_QPbocTrans: {
                    data.enforceInterface("IPosEmvCoreService");
                    int retVal = this.QPbocTrans();
                    reply.writeNoException();
                    reply.writeInt(retVal);
                    return true;
                }
                case TRANSACTION_QPbocIfOffToOnline: {
                    data.enforceInterface("IPosEmvCoreService");
                    int retVal = this.QPbocIfOffToOnline();
                    reply.writeNoException();
                    reply.writeInt(retVal);
                    return true;
                }
                case TRANSACTION_QPbocFdda: {
                    data.enforceInterface("IPosEmvCoreService");
                    int retVal = this.QPbocFdda();
                    reply.writeNoException();
                    reply.writeInt(retVal);
                    return true;
                }
                case TRANSACTION_QPbocDoCvm: {
                    data.enforceInterface("IPosEmvCoreService");
                    int retVal = this.QPbocDoCvm();
                    reply.writeNoException();
                    reply.writeInt(retVal);
                    return true;
                }
                case TRANSACTION_QPbocGetAvailableOffSpdAmt: {
                    data.enforceInterface("IPosEmvCoreService");
                    long retVal = this.QPbocGetAvailableOffSpdAmt();
                    reply.writeNoException();
                    // writeLong matches the proxy's readLong; an int write here would
                    // desynchronise the reply.
                    reply.writeLong(retVal);
                    return true;
                }
                case TRANSACTION_QPbocSetTerminalTransAttr: {
                    data.enforceInterface("IPosEmvCoreService");
                    byte[] _arg0 = data.createByteArray();
                    this.QPbocSetTerminalTransAttr(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_QPbocGetTerminalTransAttr: {
                    data.enforceInterface("IPosEmvCoreService");
                    byte[] retVal = this.QPbocGetTerminalTransAttr();
                    reply.writeNoException();
                    reply.writeByteArray(retVal);
                    return true;
                }
                case TRANSACTION_EmvDevDetectExt : {
                    data.enforceInterface("IPosEmvCoreService");
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    // The device name String is read third, after the two ints.
                    String _arg2 = data.readString();
                    int retVal = this.EmvDevDetectExt(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    reply.writeInt(retVal);
                    return true;
                }
                case TRANSACTION_loadRecordToTlv: {
                    data.enforceInterface("IPosEmvCoreService");
                    // The record bytes, the stated length and then the tag list are read as the
                    // proxy wrote them; the length is not compared with the array here.
                    byte[] _arg0 = data.createByteArray();
                    int _arg1 = data.readInt();
                    String _arg2 = data.readString();
                    int retVal = this.loadRecordToTlv(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    reply.writeInt(retVal);
                    return true;
                }
                case TRANSACTION_PiccSelectAppNoGPO: {
                    data.enforceInterface("IPosEmvCoreService");
                    int _arg0 = data.readInt();
                    int retVal = this.PiccSelectAppNoGPO(_arg0);
                    reply.writeNoException();
                    reply.writeInt(retVal);
                    return true;
                }
                case TRANSACTION_PiccDoGPOAfterFlashCard: {
                    data.enforceInterface("IPosEmvCoreService");
                    int retVal = this.PiccDoGPOAfterFlashCard();
                    reply.writeNoException();
                    reply.writeInt(retVal);
                    return true;
                }
                case TRANSACTION_QPbocFlashCardReadPan: {
                    data.enforceInterface("IPosEmvCoreService");
                    int retVal = this.QPbocFlashCardReadPan();
                    reply.writeNoException();
                    reply.writeInt(retVal);
                    return true;
                }
                case TRANSACTION_QPbocFlashCardReadLastRecord: {
                    data.enforceInterface("IPosEmvCoreService");
                    int retVal = this.QPbocFlashCardReadLastRecord();
                    reply.writeNoException();
                    reply.writeInt(retVal);
                    return true;
                }
                case TRANSACTION_EmvGetParamFileSize: {
                    data.enforceInterface("IPosEmvCoreService");
                    // The file type int is the only argument; the result is written as a long.
                    int _arg0 = data.readInt();
                    long retVal = this.EmvGetParamFileSize(_arg0);
                    reply.writeNoException();
                    reply.writeLong(retVal);
                    return true;
                }
                case TRANSACTION_EmvAddSmCapk: {
                    data.enforceInterface("IPosEmvCoreService");
                    PosEmvSmCapk _arg0 = null;
                    if (0 != data.readInt()) {
                        //not null
                        _arg0 = (PosEmvSmCapk) PosEmvSmCapk.CREATOR.createFromParcel(data);
                    }
                    int retVal = this.EmvAddSmCapk(_arg0);
                    reply.writeNoException();
                    reply.writeInt(retVal);
                    return true;
                }
                case TRANSACTION_EmvDelTermSptApp: {
                    data.enforceInterface("IPosEmvCoreService");
                    // The AID bytes come first and nAidLen second; the two are passed to the
                    // implementation independently.
                    byte[] _arg0 = data.createByteArray();
                    int _arg1 = data.readInt();
                    int retVal = this.EmvDelTermSptApp(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(retVal);
                    return true;
                }
                case TRANSACTION_EmvSetQPbocParam: {
                    data.enforceInterface("IPosEmvCoreService");
                    PosEmvQPbocParam _arg0 = null;
                    // Same marker convention for the PosEmvQPbocParam argument.
                    if (0 != data.readInt()) {
                        //not null
                        _arg0 = (PosEmvQPbocParam) PosEmvQPbocParam.CREATOR.createFromParcel(data);
                    }
                    int retVal = this.EmvSetQPbocParam(_arg0);
                    reply.writeNoException();
                    reply.writeInt(retVal);
                    return true;
                }
                case TRANSACTION_EmvGetQPbocParam: {
                    data.enforceInterface("IPosEmvCoreService");
                    PosEmvQPbocParam retVal = this.EmvGetQPbocParam();
                    reply.writeNoException();
                    // A null PosEmvQPbocParam result is sent as a lone 0.
                    if(null != retVal){
                        reply.writeInt(1);
                        retVal.writeToParcel(reply,Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    }else{
                        reply.writeInt(0);
                    }
                    return true;
                }
            }
            // Codes not matched above fall to Binder.onTransact, which handles the framework's own
            // codes and returns false for unknown ones.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * The client-side implementation used when the service lives in another process. A method
         * obtains a request Parcel and a reply Parcel, writes the token and arguments, and calls
         * transact with flags 0 so the thread blocks until the service answers. It then reads the
         * exception header and result, and recycles both Parcels in finally.
         */
        private static class Proxy implements IPosEmvCoreService {
            /**
             * The remote Binder that every call goes through; it is set once in the constructor.
             */
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            /**
             * Returns the remote Binder rather than this, so passing the proxy on in another
             * Parcel sends the original service reference.
             */
            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            /**
             * Not part of IInterface here; it only exposes the token this proxy writes.
             */
            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void registerListener(IPosEmvCoreListener listener) throws RemoteException {
                // Both Parcels come from the framework pool and go back to it in the finally
                // block, including when transact or readException throws; neither may be used
                // after recycle.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    // The token goes first so that the stub's enforceInterface can check it before
                    // reading arguments.
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Only the listener's Binder is sent; null becomes a null binder.
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    // Flags 0 make this a two-way call: transact returns only after the service's
                    // onTransact has finished and filled the reply. A dead service shows up here
                    // as a RemoteException.
                    mRemote.transact(Stub.TRANSACTION_registerListener, _data, _reply, 0);
                    // readException rethrows an exception the service side reported in place of
                    // the no-exception header; if there was none, reading continues at the result.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void unregisterListener(IPosEmvCoreListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    mRemote.transact(Stub.TRANSACTION_unregisterListener, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int EmvAddCapk(PosEmvCapk pTermCapk) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A null object is sent as a 0 marker with no body, and a non-null one as 1
                    // followed by writeToParcel, matching the stub's marker check.
                    if (pTermCapk != null) {
                        _data.writeInt(1);
                        // Flags are 0 here rather than PARCELABLE_WRITE_RETURN_VALUE, because this
                        // object is an argument, not a return value.
                        pTermCapk.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_EmvAddCapk, _data, _reply, 0);
                    _reply.readException();
                    // The status is read only after readException has passed, and is copied into a
                    // local before the Parcels are recycled in finally.
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void EmvAddCapkRevoc(PosEmvRevocList pTermRevoc) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Same marker convention as EmvAddCapk: 1 and the body, or a lone 0 for null.
                    if (pTermRevoc != null) {
                        _data.writeInt(1);
                        pTermRevoc.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_EmvAddCapkRevoc, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void EmvAddExceptionFile(byte[] dataName) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // writeByteArray writes -1 for null, which the stub's createByteArray turns
                    // back into null.
                    _data.writeByteArray(dataName);
                    mRemote.transact(Stub.TRANSACTION_EmvAddExceptionFile, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int EmvAddTermSptApp(PosEmvAppList pTermApp) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (pTermApp != null) {
                        _data.writeInt(1);
                        // PosEmvAppList.writeToParcel writes the fields in the order
                        // PosEmvAppListCreator reads them on the service side.
                        pTermApp.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_EmvAddTermSptApp, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int EmvCardAuth() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Only the token is written; the call has no arguments.
                    mRemote.transact(Stub.TRANSACTION_EmvCardAuth, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int EmvCheckException() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_EmvCheckException, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int EmvCheckPinCnt() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_EmvCheckPinCnt, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int EmvCheckTermSuptPrint() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_EmvCheckTermSuptPrint, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int EmvCreateAppList(int isFilter) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The flag is written as the request's only argument.
                    _data.writeInt(isFilter);
                    mRemote.transact(Stub.TRANSACTION_EmvCreateAppList, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void EmvDelAllCapk() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_EmvDelAllCapk, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void EmvDelAllExceptionFile() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_EmvDelAllExceptionFile, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int EmvDelAllTermSptApp() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_EmvDelAllTermSptApp, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void EmvDelCapk(byte ucRID_Index, byte[] ucRID) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The index is written as a single byte, and the stub reads it back with
                    // readByte before reading the array.
                    _data.writeByte(ucRID_Index);
                    _data.writeByteArray(ucRID);
                    mRemote.transact(Stub.TRANSACTION_EmvDelCapk, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void EmvDelCapkRevoc(byte ucRID_Index, byte[] ucRID) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByte(ucRID_Index);
                    _data.writeByteArray(ucRID);
                    mRemote.transact(Stub.TRANSACTION_EmvDelCapkRevoc, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void EmvDelExceptionFile(byte[] dataName) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(dataName);
                    mRemote.transact(Stub.TRANSACTION_EmvDelExceptionFile, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int EmvDevDetect(int nMsActiveMode, int nTimes) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Written in the order the stub's EmvDevDetect case reads them: mode first,
                    // then count.
                    _data.writeInt(nMsActiveMode);
                    _data.writeInt(nTimes);
                    mRemote.transact(Stub.TRANSACTION_EmvDevDetect, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void EmvDevRelease() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_EmvDevRelease, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int EmvDoHolderVerify() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_EmvDoHolderVerify, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void EmvEnvInit(IBinder b) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // writeStrongBinder accepts null, which is sent as a null binder.
                    _data.writeStrongBinder(b);
                    mRemote.transact(Stub.TRANSACTION_EmvEnvInit, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void EmvEnvRelease(IBinder b) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(b);
                    mRemote.transact(Stub.TRANSACTION_EmvEnvRelease, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int EmvGetAppListNum() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_EmvGetAppListNum, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public String EmvGetAppName(int nAppIndex) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The index is sent unchecked.
                    _data.writeInt(nAppIndex);
                    mRemote.transact(Stub.TRANSACTION_EmvGetAppName, _data, _reply, 0);
                    _reply.readException();
                    // readString returns null if the service wrote null.
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int EmvGetAppSelFlag() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_EmvGetAppSelFlag, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int EmvGetBatchCapture() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_EmvGetBatchCapture, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public String EmvGetCheckSum() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_EmvGetCheckSum, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int EmvGetCvmList(byte[] pCvmListData) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Only the size of the caller's array is sent, or -1 for null, not its
                    // contents, and the stub allocates a buffer of that size. Example: a 10-byte
                    // array sends 10, the service fills a new byte[10], and those bytes come back
                    // in the reply.
                    _data.writeInt(pCvmListData == null ? -1 : pCvmListData.length);
                    mRemote.transact(Stub.TRANSACTION_EmvGetCvmList, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                    // readByteArray copies the reply's bytes into the caller's own array, so the
                    // data is seen through pCvmListData rather than returned. The stub sends back
                    // a buffer of exactly the length sent here, which readByteArray requires.
                    _reply.readByteArray(pCvmListData);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int EmvGetDefaultDdol() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_EmvGetDefaultDdol, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public byte[] EmvGetDefaultDdolValue() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                byte[] _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_EmvGetDefaultDdolValue, _data, _reply, 0);
                    _reply.readException();
                    // createByteArray returns a new array, or null when the service returned null.
                    _result = _reply.createByteArray();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int EmvGetDefaultTdol() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    mRemote.transact(Stub.TRANSACTION_EmvGetDefaultTdol, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public byte[] EmvGetDefaultTdolValue() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                byte[] _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_EmvGetDefaultTdolValue, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.createByteArray();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int EmvGetEcBalance() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_EmvGetEcBalance, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int EmvGetEcBalanceLimit() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_EmvGetEcBalanceLimit, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public PosEmvTmecParam EmvGetEcPara() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                PosEmvTmecParam _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_EmvGetEcPara, _data, _reply, 0);
                    _reply.readException();
                    // A 0 marker means the service returned null; otherwise the object follows and
                    // is rebuilt by PosEmvTmecParam.CREATOR.
                    if (_reply.readInt() != 0) {
                        _result = (PosEmvTmecParam) PosEmvTmecParam.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int EmvGetExceptionFileCount() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_EmvGetExceptionFileCount, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int EmvGetFloorLimit() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_EmvGetFloorLimit, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int EmvGetForceOnline() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_EmvGetForceOnline, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int EmvGetForcePrint() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_EmvGetForcePrint, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int EmvGetLanguage() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_EmvGetLanguage, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int EmvGetMaxTargetPer() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_EmvGetMaxTargetPer, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public String EmvGetMerchantID() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_EmvGetMerchantID, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int EmvGetProcOpt() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_EmvGetProcOpt, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public PosEmvAppList[] EmvGetReadyAppList() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                PosEmvAppList[] _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_EmvGetReadyAppList, _data, _reply, 0);
                    _reply.readException();
                    // createTypedArray reads the length, returns null for -1, and otherwise builds
                    // the array with PosEmvAppListCreator.newArray, which is why the cast to
                    // PosEmvAppList[] holds despite the raw CREATOR type. Elements marked 0 stay
                    // null.
                    _result = (PosEmvAppList[]) _reply.createTypedArray(PosEmvAppList.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public byte[] EmvGetScriptResult() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                byte[] _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_EmvGetScriptResult, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.createByteArray();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public String EmvGetServerIp() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_EmvGetServerIp, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public String EmvGetServerPort() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_EmvGetServerPort, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public byte[] EmvGetSysTime() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                byte[] _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_EmvGetSysTime, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.createByteArray();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public byte[] EmvGetTacDefault() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                byte[] _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_EmvGetTacDefault, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.createByteArray();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public byte[] EmvGetTacDenial() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                byte[] _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_EmvGetTacDenial, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.createByteArray();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public byte[] EmvGetTacOnline() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                byte[] _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_EmvGetTacOnline, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.createByteArray();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int EmvGetTargetPer() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_EmvGetTargetPer, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public String EmvGetTerminalID() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_EmvGetTerminalID, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public PosTermInfo EmvGetTermInfo() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                PosTermInfo _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_EmvGetTermInfo, _data, _reply, 0);
                    _reply.readException();
                    // Same marker check as EmvGetEcPara, rebuilding through PosTermInfo.CREATOR
                    // when the marker is non-zero.
                    if (_reply.readInt() != 0) {
                        _result = (PosTermInfo) PosTermInfo.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public PosEmvParam EmvGetTermPara() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                PosEmvParam _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_EmvGetTermPara, _data, _reply, 0);
                    _reply.readException();
                    // Same marker check, rebuilding through PosEmvParam.CREATOR.
                    if (_reply.readInt() != 0) {
                        _result = (PosEmvParam) PosEmvParam.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int EmvGetTermPinPassStatus() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_EmvGetTermPinPassStatus, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int EmvGetTermTransType() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_EmvGetTermTransType, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int EmvGetThreshold() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_EmvGetThreshold, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public byte[] EmvGetTlvData(int tag) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                byte[] _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The tag is sent as a plain int.
                    _data.writeInt(tag);
                    mRemote.transact(Stub.TRANSACTION_EmvGetTlvData, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.createByteArray();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int EmvGetTransChannel() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_EmvGetTransChannel, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int EmvIfAdviceNeed() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_EmvIfAdviceNeed, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int EmvInputAmt(String acAmount, String acOtherAmount) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // acAmount is written before acOtherAmount, the order in which the stub's case
                    // reads them.
                    _data.writeString(acAmount);
                    _data.writeString(acOtherAmount);
                    mRemote.transact(Stub.TRANSACTION_EmvInputAmt, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int EmvOnlineTrans(int nHostIP, byte[] in55, byte[] import_script, int script_len, byte[] pin, int pin_len, byte[] out_55_tlv, int out_len) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Arguments go out in declaration order, and the stub's EmvOnlineTrans case
                    // reads them back one for one.
                    _data.writeInt(nHostIP);
                    _data.writeByteArray(in55);
                    _data.writeByteArray(import_script);
                    _data.writeInt(script_len);
                    _data.writeByteArray(pin);
                    _data.writeInt(pin_len);
                    _data.writeByteArray(out_55_tlv);
                    _data.writeInt(out_len);
                    mRemote.transact(Stub.TRANSACTION_EmvOnlineTrans, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int EmvPiccTermProc() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_EmvPiccTermProc, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int EmvPreProc(String acReqAmount) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(acReqAmount);
                    mRemote.transact(Stub.TRANSACTION_EmvPreProc, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int EmvProcRestric() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_EmvProcRestric, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public String EmvReadCardLog(int RecordCount) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(RecordCount);
                    mRemote.transact(Stub.TRANSACTION_EmvReadCardLog, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int EmvReadEcBalance() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_EmvReadEcBalance, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public byte[] EmvReadMagData(int nTrackNo) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                byte[] _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(nTrackNo);
                    mRemote.transact(Stub.TRANSACTION_EmvReadMagData, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.createByteArray();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void EmvClearMagData(int nTrackNo) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(nTrackNo);
                    mRemote.transact(Stub.TRANSACTION_EmvClearMagData, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int EmvReadRecordData() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_EmvReadRecordData, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void EmvRiskManagement() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_EmvRiskManagement, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int EmvSelectApp(int nSelAPPIndex, int ucIsContinue) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // nSelAPPIndex is written first and ucIsContinue second.
                    _data.writeInt(nSelAPPIndex);
                    _data.writeInt(ucIsContinue);
                    mRemote.transact(Stub.TRANSACTION_EmvSelectApp, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int EmvSelectAppForLog(int nSelAPPIndex, int ucIsContinue, int nlogflag) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The same first two ints as EmvSelectApp, then nlogflag.
                    _data.writeInt(nSelAPPIndex);
                    _data.writeInt(ucIsContinue);
                    _data.writeInt(nlogflag);
                    mRemote.transact(Stub.TRANSACTION_EmvSelectAppForLog, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int EmvSetAppSelFlag(int ucFlag) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(ucFlag);
                    mRemote.transact(Stub.TRANSACTION_EmvSetAppSelFlag, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int EmvSetBatchCapture(int trans_number) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(trans_number);
                    mRemote.transact(Stub.TRANSACTION_EmvSetBatchCapture, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void EmvSetCertVerifyResult(int nVerifyResult) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(nVerifyResult);
                    mRemote.transact(Stub.TRANSACTION_EmvSetCertVerifyResult, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int EmvSetDefaultDdol(int nLen) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(nLen);
                    mRemote.transact(Stub.TRANSACTION_EmvSetDefaultDdol, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int EmvSetDefaultDdolValue(String Ddol) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(Ddol);
                    mRemote.transact(Stub.TRANSACTION_EmvSetDefaultDdolValue, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int EmvSetDefaultTdol(int nLen) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(nLen);
                    mRemote.transact(Stub.TRANSACTION_EmvSetDefaultTdol, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int EmvSetDefaultTdolValue(String Tdol) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(Tdol);
                    mRemote.transact(Stub.TRANSACTION_EmvSetDefaultTdolValue, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void EmvSetEcBalanceLimit(int ulBalanceReadBeforeGAC) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(ulBalanceReadBeforeGAC);
                    mRemote.transact(Stub.TRANSACTION_EmvSetEcBalanceLimit, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void EmvSetEcPara(PosEmvTmecParam pPara) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A null PosEmvTmecParam is sent as a lone 0 and reaches the implementation as
                    // null.
                    if (pPara != null) {
                        _data.writeInt(1);
                        pPara.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_EmvSetEcPara, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void EmvSetEncryPinResult(int nEncryPinResult) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(nEncryPinResult);
                    mRemote.transact(Stub.TRANSACTION_EmvSetEncryPinResult, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void EmvSetFingerResult(int nResult) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(nResult);
                    mRemote.transact(Stub.TRANSACTION_EmvSetFingerResult, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int EmvSetFloorLimit(int nFloorLimit) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(nFloorLimit);
                    mRemote.transact(Stub.TRANSACTION_EmvSetFloorLimit, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int EmvSetForceOnline(int isForceOnline) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(isForceOnline);
                    mRemote.transact(Stub.TRANSACTION_EmvSetForceOnline, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void EmvSetForcePrint(int bPrint) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(bPrint);
                    mRemote.transact(Stub.TRANSACTION_EmvSetForcePrint, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int EmvSetLanguage(int nLangIndex) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(nLangIndex);
                    mRemote.transact(Stub.TRANSACTION_EmvSetLanguage, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int EmvSetMaxTargetPer(int nMaxTargetPer) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(nMaxTargetPer);
                    mRemote.transact(Stub.TRANSACTION_EmvSetMaxTargetPer, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int EmvSetMerchantID(String sMid) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(sMid);
                    mRemote.transact(Stub.TRANSACTION_EmvSetMerchantID, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void EmvSetOnlinePinBlk(byte[] sPinBlock) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The block is sent as-is with writeByteArray; null passes through as null.
                    _data.writeByteArray(sPinBlock);
                    mRemote.transact(Stub.TRANSACTION_EmvSetOnlinePinBlk, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void EmvSetOnlinePinResult(int nOnlinePinResult) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(nOnlinePinResult);
                    mRemote.transact(Stub.TRANSACTION_EmvSetOnlinePinResult, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void EmvSetPlainVerifyResult(int nVerifiedResult) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(nVerifiedResult);
                    mRemote.transact(Stub.TRANSACTION_EmvSetPlainVerifyResult, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void EmvSetServerIp(String ip) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(ip);
                    mRemote.transact(Stub.TRANSACTION_EmvSetServerIp, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void EmvSetServerPort(String port) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(port);
                    mRemote.transact(Stub.TRANSACTION_EmvSetServerPort, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int EmvSetSysTime(String time) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(time);
                    mRemote.transact(Stub.TRANSACTION_EmvSetSysTime, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int EmvSetTacDefault(String tac) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(tac);
                    mRemote.transact(Stub.TRANSACTION_EmvSetTacDefault, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int EmvSetTacDenial(String tac) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(tac);
                    mRemote.transact(Stub.TRANSACTION_EmvSetTacDenial, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int EmvSetTacOnline(String tac) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(tac);
                    mRemote.transact(Stub.TRANSACTION_EmvSetTacOnline, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int EmvSetTargetPer(int nTargetPer) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(nTargetPer);
                    mRemote.transact(Stub.TRANSACTION_EmvSetTargetPer, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void EmvSetTermFunc(int nTermFunc) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(nTermFunc);
                    mRemote.transact(Stub.TRANSACTION_EmvSetTermFunc, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int EmvSetTerminalID(String sTid) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(sTid);
                    mRemote.transact(Stub.TRANSACTION_EmvSetTerminalID, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void EmvSetTermInfo(PosTermInfo pTermInfo) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A null PosTermInfo is sent as a lone 0 and reaches the implementation as
                    // null.
                    if (pTermInfo != null) {
                        _data.writeInt(1);
                        pTermInfo.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_EmvSetTermInfo, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int EmvSetTermPara(PosEmvParam pTermPara) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Same marker convention for the PosEmvParam argument.
                    if (pTermPara != null) {
                        _data.writeInt(1);
                        pTermPara.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_EmvSetTermPara, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int EmvSetTermTransType(int ucTransType) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(ucTransType);
                    mRemote.transact(Stub.TRANSACTION_EmvSetTermTransType, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int EmvSetThreshold(int nThreshold) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(nThreshold);
                    mRemote.transact(Stub.TRANSACTION_EmvSetThreshold, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void EmvSetTransChannel(int ucChannel) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(ucChannel);
                    mRemote.transact(Stub.TRANSACTION_EmvSetTransChannel, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int EmvTermActAnalyse() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_EmvTermActAnalyse, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int EmvTransProc() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_EmvTransProc, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int EmvVerifyFinger(byte[] psFingerData, int nFingerDataLen, PosByteArray outFeature, PosByteArray outScore) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Only the input data and its stated length are sent; the holders are not
                    // written.
                    _data.writeByteArray(psFingerData);
                    _data.writeInt(nFingerDataLen);
                    mRemote.transact(Stub.TRANSACTION_EmvVerifyFinger, _data, _reply, 0);
                    _reply.readException();
                    // The status comes first, followed by two marker-plus-holder pairs written by
                    // the stub.
                    _result = _reply.readInt();
                    // Both a non-zero marker and a non-null outFeature are needed before the
                    // holder is loaded in place with readFromParcel.
                    if (_reply.readInt() != 0 && outFeature != null) {
                        outFeature.readFromParcel(_reply);
                    }
                    // outScore is read after the feature holder, because the stub writes it
                    // second.
                    if (_reply.readInt() != 0 && outScore != null) {
                        outScore.readFromParcel(_reply);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int QPbocReadRecordData() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_QPbocReadRecordData, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int QPbocReadPanByReadRecord() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_QPbocReadPanByReadRecord, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public String QPbocReadCardLog(int RecordCount) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(RecordCount);
                    mRemote.transact(Stub.TRANSACTION_QPbocReadCardLog, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int QPbocTerminalProcess() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_QPbocTerminalProcess, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int QPbocTrans() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_QPbocTrans, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int QPbocIfOffToOnline() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_QPbocIfOffToOnline, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int QPbocFdda() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_QPbocFdda, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int QPbocDoCvm() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_QPbocDoCvm, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public long QPbocGetAvailableOffSpdAmt() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                long _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_QPbocGetAvailableOffSpdAmt, _data, _reply, 0);
                    _reply.readException();
                    // readLong matches the stub's writeLong for this amount.
                    _result = _reply.readLong();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void QPbocSetTerminalTransAttr(byte[] TransAttr) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(TransAttr);
                    mRemote.transact(Stub.TRANSACTION_QPbocSetTerminalTransAttr, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public byte[] QPbocGetTerminalTransAttr() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                byte[] _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_QPbocGetTerminalTransAttr, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.createByteArray();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int EmvDevDetectExt(int nMsActiveMode, int nTimes, String acDevName) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Both ints are written before the name String, the order the stub reads them
                    // in.
                    _data.writeInt(nMsActiveMode);
                    _data.writeInt(nTimes);
                    _data.writeString(acDevName);
                    mRemote.transact(Stub.TRANSACTION_EmvDevDetectExt, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int loadRecordToTlv(byte[] record, int nRecordLen, String acTagList) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The stated length travels separately from the array and is not checked
                    // against it here.
                    _data.writeByteArray(record);
                    _data.writeInt(nRecordLen);
                    _data.writeString(acTagList);
                    mRemote.transact(Stub.TRANSACTION_loadRecordToTlv, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int PiccSelectAppNoGPO(int nSelAPPIndex) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The index is the only argument.
                    _data.writeInt(nSelAPPIndex);
                    mRemote.transact(Stub.TRANSACTION_PiccSelectAppNoGPO, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int PiccDoGPOAfterFlashCard() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_PiccDoGPOAfterFlashCard, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int QPbocFlashCardReadPan() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_QPbocFlashCardReadPan, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int QPbocFlashCardReadLastRecord() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_QPbocFlashCardReadLastRecord, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public long EmvGetParamFileSize(int nFileType) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                long _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(nFileType);
                    mRemote.transact(Stub.TRANSACTION_EmvGetParamFileSize, _data, _reply, 0);
                    _reply.readException();
                    // The size comes back as a long, matching the stub's writeLong.
                    _result = _reply.readLong();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int EmvAddSmCapk(PosEmvSmCapk pTermSmCapk) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A null PosEmvSmCapk is sent as a lone 0 and reaches the implementation as
                    // null.
                    if (pTermSmCapk != null) {
                        _data.writeInt(1);
                        pTermSmCapk.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_EmvAddSmCapk, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int EmvDelTermSptApp(byte[] aucAID, int nAidLen) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The AID bytes come first and nAidLen second, the order the stub reads them
                    // in.
                    _data.writeByteArray(aucAID);
                    _data.writeInt(nAidLen);
                    mRemote.transact(Stub.TRANSACTION_EmvDelTermSptApp, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int EmvSetQPbocParam(PosEmvQPbocParam pParam) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Same marker convention for the PosEmvQPbocParam argument.
                    if (pParam != null) {
                        _data.writeInt(1);
                        pParam.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_EmvSetQPbocParam, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public PosEmvQPbocParam EmvGetQPbocParam() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                PosEmvQPbocParam _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_EmvGetQPbocParam, _data, _reply, 0);
                    _reply.readException();
                    // A 0 marker means the service returned null; otherwise
                    // PosEmvQPbocParam.CREATOR rebuilds the object.
                    if (_reply.readInt() != 0) {
                        _result = (PosEmvQPbocParam) PosEmvQPbocParam.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }
    }
}
