package com.pos.sdk.emvcore;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.pos.sdk.utils.PosByteArray;

public interface IPosEmvCoreService extends IInterface {
    void registerListener(IPosEmvCoreListener listener) throws RemoteException;

    void unregisterListener(IPosEmvCoreListener listener) throws RemoteException;

    void EmvEnvInit(IBinder b) throws RemoteException;

    void EmvEnvRelease(IBinder b) throws RemoteException;

    void EmvSetCertVerifyResult(int nVerifyResult) throws RemoteException;

    void EmvSetServerPort(String port) throws RemoteException;

    void EmvSetServerIp(String ip) throws RemoteException;

    String EmvGetServerIp() throws RemoteException;

    String EmvGetServerPort() throws RemoteException;

    void EmvSetPlainVerifyResult(int nVerifiedResult) throws RemoteException;

    void EmvSetFingerResult(int nResult) throws RemoteException;

    void EmvSetEncryPinResult(int nEncryPinResult) throws RemoteException;

    void EmvSetOnlinePinResult(int nOnlinePinResult) throws RemoteException;

    void EmvSetOnlinePinBlk(byte[] sPinBlock) throws RemoteException;

    int EmvSetLanguage(int nLangIndex) throws RemoteException;

    int EmvGetLanguage() throws RemoteException;

    String EmvGetMerchantID() throws RemoteException;

    String EmvGetTerminalID() throws RemoteException;

    String EmvReadCardLog(int RecordCount) throws RemoteException;

    int EmvSetMerchantID(String sMid) throws RemoteException;

    int EmvSetTerminalID(String sTid) throws RemoteException;

    byte[] EmvReadMagData(int nTrackNo) throws RemoteException;

    void EmvClearMagData(int nTrackNo) throws RemoteException;

    PosTermInfo EmvGetTermInfo() throws RemoteException;

    void EmvSetTermInfo(PosTermInfo
                                pTermInfo) throws RemoteException;

    void EmvSetTermFunc(int nTermFunc) throws RemoteException;

    void EmvSetTransChannel(int ucChannel) throws RemoteException;

    int EmvGetTransChannel() throws RemoteException;

    PosEmvParam EmvGetTermPara() throws RemoteException;

    int EmvSetTermPara(PosEmvParam pTermPara) throws RemoteException;

    long EmvGetParamFileSize(int nFileType) throws RemoteException;

    int EmvSetDefaultTdol(int nLen) throws RemoteException;

    int EmvSetDefaultDdol(int nLen) throws RemoteException;

    int EmvSetDefaultTdolValue(String Tdol) throws RemoteException;

    int EmvSetDefaultDdolValue(String Ddol) throws RemoteException;

    byte[] EmvGetDefaultTdolValue() throws RemoteException;

    byte[] EmvGetDefaultDdolValue() throws RemoteException;

    int EmvGetDefaultTdol() throws RemoteException;

    int EmvGetDefaultDdol() throws RemoteException;

    int EmvSetTacDefault(String tac) throws RemoteException;

    int EmvSetTacOnline(String tac) throws RemoteException;

    int EmvSetTacDenial(String tac) throws RemoteException;

    byte[] EmvGetTacDenial() throws RemoteException;

    byte[] EmvGetTacOnline() throws RemoteException;

    byte[] EmvGetTacDefault() throws RemoteException;

    int EmvSetSysTime(String time) throws RemoteException;

    int EmvSetBatchCapture(int trans_number) throws RemoteException;

    int EmvGetBatchCapture() throws RemoteException;

    int EmvSetForceOnline(int isForceOnline) throws RemoteException;

    int EmvGetForceOnline() throws RemoteException;

    byte[] EmvGetSysTime() throws RemoteException;

    void EmvSetForcePrint(int bPrint) throws RemoteException;

    int EmvGetForcePrint() throws RemoteException;

    int EmvSetTargetPer(int nTargetPer) throws RemoteException;

    int EmvSetMaxTargetPer(int nMaxTargetPer) throws RemoteException;

    int EmvSetThreshold(int nThreshold) throws RemoteException;

    int EmvSetFloorLimit(int nFloorLimit) throws RemoteException;

    int EmvGetFloorLimit() throws RemoteException;

    int EmvGetThreshold() throws RemoteException;

    int EmvGetMaxTargetPer() throws RemoteException;

    int EmvGetTargetPer() throws RemoteException;

    int EmvAddCapk
            (PosEmvCapk
                     pTermCapk) throws RemoteException;

    void EmvAddCapkRevoc(PosEmvRevocList pTermRevoc) throws RemoteException;

    int EmvAddTermSptApp(PosEmvAppList
                                 pTermApp) throws RemoteException;

    int EmvDelTermSptApp(byte[] aucAID, int nAidLen) throws RemoteException;

    int EmvAddSmCapk(PosEmvSmCapk pTermSmCapk) throws RemoteException;

    int EmvDelAllTermSptApp() throws RemoteException;


    byte[] EmvGetScriptResult() throws RemoteException;

    void EmvDelCapk(byte ucRID_Index, byte[] ucRID) throws RemoteException;

    void EmvDelAllCapk() throws RemoteException;

    void EmvDelCapkRevoc(byte ucRID_Index, byte[] ucRID) throws RemoteException;

    int EmvSelectApp(int nSelAPPIndex, int ucIsContinue) throws RemoteException;

    int EmvSelectAppForLog(int nSelAPPIndex, int ucIsContinue, int nlogflag) throws RemoteException;

    int EmvInputAmt(String acAmount, String acOtherAmount) throws RemoteException;

    int EmvPiccTermProc() throws RemoteException;

    int EmvDevDetect(int nMsActiveMode, int nTimes) throws RemoteException;

    int EmvDevDetectExt(int nMsActiveMode, int
                                nTimes, String acDevName) throws RemoteException;

    void EmvDevRelease() throws RemoteException;

    byte[] EmvGetTlvData(int tag) throws RemoteException;

    int EmvGetTermTransType() throws RemoteException;

    int EmvSetTermTransType(int ucTransType)
            throws RemoteException;

    int EmvIfAdviceNeed() throws RemoteException;

    int EmvPreProc(String acReqAmount) throws RemoteException;

    int EmvReadRecordData() throws RemoteException;

    void EmvRiskManagement() throws RemoteException;

    int EmvDoHolderVerify() throws RemoteException;

    int EmvProcRestric() throws RemoteException;

    int EmvTermActAnalyse() throws RemoteException;

    int EmvCardAuth() throws RemoteException;

    int EmvOnlineTrans(int nHostIP, byte[] in55, byte[]
            import_script, int script_len, byte[] pin, int pin_len, byte[] out_55_tlv, int out_len) throws RemoteException;

    int EmvCheckPinCnt() throws RemoteException;

    int EmvCreateAppList(int isFilter) throws RemoteException;

    int EmvGetAppListNum() throws RemoteException;

    String EmvGetAppName(int nAppIndex) throws RemoteException;

    PosEmvAppList[] EmvGetReadyAppList() throws RemoteException;

    int EmvSetAppSelFlag(int ucFlag) throws RemoteException;

    int EmvGetAppSelFlag() throws RemoteException;

    int EmvTransProc() throws RemoteException;

    int QPbocTerminalProcess() throws RemoteException;

    void QPbocSetTerminalTransAttr(byte[] TransAttr) throws RemoteException;

    byte[] QPbocGetTerminalTransAttr() throws RemoteException;

    PosEmvQPbocParam EmvGetQPbocParam() throws RemoteException;

    int EmvSetQPbocParam(PosEmvQPbocParam
                                   pParam) throws RemoteException;

    int QPbocTrans() throws RemoteException;

    String QPbocReadCardLog(int RecordCount) throws RemoteException;

    int QPbocReadRecordData() throws RemoteException;

    int loadRecordToTlv(byte[] record, int nRecordLen, String
            acTagList) throws RemoteException;

    int QPbocFdda() throws RemoteException;

    long QPbocGetAvailableOffSpdAmt() throws RemoteException;

    int QPbocReadPanByReadRecord() throws RemoteException;

    int QPbocDoCvm() throws RemoteException;

    int QPbocIfOffToOnline() throws RemoteException;

    int PiccDoGPOAfterFlashCard() throws RemoteException;

    int PiccSelectAppNoGPO(int nSelAPPIndex) throws RemoteException;

    int QPbocFlashCardReadPan() throws RemoteException;

    int QPbocFlashCardReadLastRecord() throws RemoteException;


    int EmvReadEcBalance() throws RemoteException;

    int EmvGetEcBalance() throws RemoteException;

    int EmvGetEcBalanceLimit() throws RemoteException;

    void EmvSetEcBalanceLimit(int ulBalanceReadBeforeGAC)
            throws RemoteException;

    PosEmvTmecParam EmvGetEcPara() throws RemoteException;

    void EmvSetEcPara(PosEmvTmecParam pPara) throws RemoteException;

    String EmvGetCheckSum() throws RemoteException;

    void EmvAddExceptionFile(byte[] dataName) throws RemoteException;

    void EmvDelExceptionFile(byte[] dataName) throws RemoteException;

    void EmvDelAllExceptionFile() throws RemoteException;

    int EmvGetExceptionFileCount() throws RemoteException;

    int EmvCheckException() throws RemoteException;

    int EmvGetProcOpt() throws RemoteException;

    int EmvGetTermPinPassStatus() throws RemoteException;

    int EmvGetCvmList(byte[] pCvmListData) throws RemoteException;

    int EmvVerifyFinger(byte[] psFingerData, int nFingerDataLen, PosByteArray outFeature,
                        PosByteArray outScore) throws RemoteException;


    int EmvCheckTermSuptPrint() throws RemoteException;


}
