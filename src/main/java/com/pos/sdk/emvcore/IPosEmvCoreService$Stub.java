package com.pos.sdk.emvcore;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.pos.sdk.utils.PosByteArray;

public abstract class IPosEmvCoreService$Stub extends Binder implements IPosEmvCoreService{
    private static final String DESCRIPTOR = "IPosEmvCoreService";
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
    private static final int TRANSACTION_EmvDelTermSptApp = 133;
    private static final int TRANSACTION_EmvSetQPbocParam = 131;
    private static final int TRANSACTION_EmvGetQPbocParam = 132;
    private static final int TRANSACTION_PiccSelectAppNoGPO = 125;

    public IPosEmvCoreService$Stub() {
        attachInterface(this, "IPosEmvCoreService");
    }

    public static IPosEmvCoreService asInterface(IBinder obj) {
        if (obj == null) {
            return null;
        } else {
            IInterface iin = obj.queryLocalInterface("IPosEmvCoreService");
            return (IPosEmvCoreService)(iin != null && iin instanceof IPosEmvCoreService?(IPosEmvCoreService)iin:new IPosEmvCoreService$Stub$Proxy(obj));
        }
    }

    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        PosEmvCapk _arg0__posEmvCapk = null;
        switch (code) {
            case 1598968902: {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            case TRANSACTION_registerListener: {
                data.enforceInterface("IPosEmvCoreService");
                this.registerListener(IPosEmvCoreListener$Stub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_unregisterListener: {
                data.enforceInterface("IPosEmvCoreService");
                this.unregisterListener(IPosEmvCoreListener$Stub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_EmvAddCapk: {
                data.enforceInterface("IPosEmvCoreService");
                if (0 != data.readInt()) {
                    //not null
                    _arg0__posEmvCapk = (PosEmvCapk) PosEmvCapk.CREATOR.createFromParcel(data);
                }
                int retVal = this.EmvAddCapk(_arg0__posEmvCapk);
                reply.writeNoException();
                reply.writeInt(retVal);
                return true;
            }
            case TRANSACTION_EmvAddCapkRevoc: {
                data.enforceInterface("IPosEmvCoreService");
                PosEmvRevocList _arg0 = null;
                if (0 != data.readInt()) {
                    //not null
                    _arg0 = (PosEmvRevocList) PosEmvRevocList.CREATOR.createFromParcel(data);
                }
                this.EmvAddCapkRevoc(_arg0);
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_EmvAddExceptionFile: {
                data.enforceInterface("IPosEmvCoreService");
                byte[] _arg0 = data.createByteArray();
                this.EmvAddExceptionFile(_arg0);
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_EmvAddTermSptApp: {
                data.enforceInterface("IPosEmvCoreService");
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
                int _arg0 = data.readInt();
                int retVal = this.EmvCreateAppList(_arg0);
                reply.writeNoException();
                reply.writeInt(retVal);
                return true;
            }
            case TRANSACTION_EmvDelAllCapk: {
                data.enforceInterface("IPosEmvCoreService");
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
                String retVal = this.EmvGetCheckSum();
                reply.writeNoException();
                reply.writeString(retVal);
                return true;
            }
            case TRANSACTION_EmvGetCvmList: {
                data.enforceInterface("IPosEmvCoreService");
                int length = data.readInt();
                byte[] buffer = null;
                if(length >= 0){
                    buffer = new byte[length];
                }
                int retVal = this.EmvGetCvmList(buffer);
                reply.writeNoException();
                reply.writeInt(retVal);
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
                String _arg0 = data.readString();
                String _arg1 = data.readString();
                int retVal = this.EmvInputAmt(_arg0, _arg1);
                reply.writeNoException();
                reply.writeInt(retVal);
                return true;
            }
            case TRANSACTION_EmvOnlineTrans: {
                data.enforceInterface("IPosEmvCoreService");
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
                PosByteArray _arg2 = new PosByteArray();
                PosByteArray _arg3 = new PosByteArray();
                int retVal = this.EmvVerifyFinger(_arg0, _arg1, _arg2, _arg3);
                reply.writeNoException();
                reply.writeInt(retVal);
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
                String _arg2 = data.readString();
                int retVal = this.EmvDevDetectExt(_arg0, _arg1, _arg2);
                reply.writeNoException();
                reply.writeInt(retVal);
                return true;
            }
            case TRANSACTION_loadRecordToTlv: {
                data.enforceInterface("IPosEmvCoreService");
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
                if(null != retVal){
                    reply.writeInt(1);
                    retVal.writeToParcel(reply,Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                }else{
                    reply.writeInt(0);
                }
                return true;
            }
        }
        return super.onTransact(code, data, reply, flags);
    }
}
