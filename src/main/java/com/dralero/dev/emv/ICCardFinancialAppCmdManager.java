/*
 * Client-side wrapper over the IICCardFinancialAppCmd binder that turns service status codes into
 * exceptions. Calls that return data get a BinderRet: status 0 means success and the byte array is
 * returned. Other calls return an int status that goes straight to
 * DeviceErrorHandler.throwException. Operations that take an ICCardAppMsgReport wrap it in an
 * ICCardAppMsgReportProxy stub so the service can call back across processes. Most methods print a
 * RemoteException and return null, -1 or nothing, while those declared to throw Exception let it
 * propagate.
 */
package com.dralero.dev.emv;

import android.os.IBinder;
import android.os.RemoteException;

import com.dralero.dev.base.BinderRet;
import com.dralero.dev.error.DeviceBaseException;
import com.dralero.dev.error.DeviceErrorHandler;

public class ICCardFinancialAppCmdManager {
	private IICCardFinancialAppCmd mService;
	
	public ICCardFinancialAppCmdManager(IBinder binder){
		mService = IICCardFinancialAppCmd.Stub.asInterface(binder);
	}
	/**
	 * report is wrapped in a fresh ICCardAppMsgReportProxy so the service can call it back; only
	 * the immediate returned status is checked here.
	 */
	public void abortKernel(byte bType,ICCardAppMsgReport report) throws DeviceBaseException{
		try {
			DeviceErrorHandler.throwException(
					mService.abortKernel(bType, new ICCardAppMsgReportProxy(report)));
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}
	
	public byte[] aidParamRead(byte[] IDarray) throws DeviceBaseException{
		try {
			BinderRet ret = mService.aidParamRead(IDarray);
			// Status 0 returns the payload, which is null if the service sent no array; any other
			// status goes to DeviceErrorHandler, and null is returned if that call returns.
			if(ret.getRet() == 0){
				return ret.getData();
			}else
				DeviceErrorHandler.throwException(ret.getRet());	
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Unlike aidParamRead, a RemoteException here propagates to the caller instead of being
	 * printed.
	 */
	public byte[] buildPrinterData(byte[] bArr) throws Exception{
		BinderRet ret = mService.buildPrinterData(bArr);
		if(ret.getRet() == 0)
			return  ret.getData();
		else
			DeviceErrorHandler.throwException(ret.getRet());
		return null;
	}

	public byte[] caPublicKeyParamRead(byte[] IDarray) throws DeviceBaseException{
		try {
			BinderRet ret = mService.caPublicKeyParamRead(IDarray);
			if(ret.getRet() == 0){
				return ret.getData();
			}else
				DeviceErrorHandler.throwException(ret.getRet());
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	public void cancelCheck(byte bReason,ICCardAppMsgReport report) throws DeviceBaseException{
		try {
			DeviceErrorHandler.throwException(
					mService.cancelCheck(bReason, new ICCardAppMsgReportProxy(report)));
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}
	
	public void cancelCheckCard() throws DeviceBaseException{
		try {
			DeviceErrorHandler.throwException(mService.cancelCheckCard());
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * bCardType and bFallbackFlag are passed through unchanged; the returned status is checked,
	 * and any further messages come through report.
	 */
	public void checkCard(byte bCardType,byte bFallbackFlag,ICCardAppMsgReport report) throws DeviceBaseException{
		try {
			DeviceErrorHandler.throwException(
					mService.checkCard(bCardType, bFallbackFlag, new ICCardAppMsgReportProxy(report)));
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}
	
	public void clearBatchSent() throws DeviceBaseException{
		try {
			DeviceErrorHandler.throwException( mService.clearBatchSent());
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}
	
	public void clearTransData() throws DeviceBaseException{
		try {
			DeviceErrorHandler.throwException(mService.clearTransData());
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}
	
	public byte[] collectBatchSent() throws DeviceBaseException{
		try {
			BinderRet ret = mService.collectBatchSent();
			if(ret.getRet() == 0){
				return ret.getData();
			}else
				DeviceErrorHandler.throwException(ret.getRet());
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	public void comTest() throws DeviceBaseException{
		try {
			DeviceErrorHandler.throwException(mService.comTest());
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}
	
	public void formartCoreSystem() throws DeviceBaseException{
		try {
			DeviceErrorHandler.throwException(mService.formartCoreSystem());
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Declared to throw Exception, so a RemoteException from the service reaches the caller.
	 */
	public void online(byte bNexTransType,byte bCardHold,byte [] bArr,ICCardAppMsgReport report) throws Exception{
		DeviceErrorHandler.throwException(mService.online(bNexTransType, bCardHold, bArr , new ICCardAppMsgReportProxy(report)));
	}
	
	public byte[] onlinePackage(byte[] bArr) throws Exception{
		BinderRet ret = mService.onlinePackage(bArr);
		if(ret.getRet() == 0)
			return  ret.getData();
		else
			DeviceErrorHandler.throwException(ret.getRet());
		return null;
	}
	
	public byte paramsGetting(byte bitmap) throws DeviceBaseException{
		try {
			// The status is passed to DeviceErrorHandler and, if that call returns, narrowed to a
			// byte, so 300 (0x12C) comes back as 44 (0x2C); -1 is returned after a
			// RemoteException.
			int ret = mService.paramsGetting(bitmap);
			DeviceErrorHandler.throwException(ret);
			return (byte)ret;
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return -1;
	}
	
	public byte[] paramsSettings(byte bitmap,byte minFaceTime) throws DeviceBaseException{
		try {
			BinderRet ret = mService.paramsSettings(bitmap, minFaceTime);
			if(ret.getRet() == 0){
				return ret.getData();
			}else
				DeviceErrorHandler.throwException(ret.getRet());
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return null;
	}

	public void print(byte[] bArr,ICCardAppMsgReport report) throws Exception{
		DeviceErrorHandler.throwException(mService.print(bArr,new ICCardAppMsgReportProxy(report)));
	}

	public byte[] readStorageInfo() throws DeviceBaseException{
		try {
			BinderRet ret = mService.readStorageInfo();
			if(ret.getRet() == 0){
				return ret.getData();
			}else
				DeviceErrorHandler.throwException(ret.getRet());
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	public void saveTxnLog(byte[] bArr) throws Exception{
		DeviceErrorHandler.throwException(mService.saveTxnLog(bArr));
	}

	public int updateAIDParams( byte bPacketIndex, byte[] paArray) throws DeviceBaseException{
		// -1 is returned if the remote call fails; otherwise the service's status is returned
		// after DeviceErrorHandler has seen it.
		int ret = -1;
		try {
			ret = mService.updateAIDParams(bPacketIndex, paArray);
			DeviceErrorHandler.throwException(ret);
		}catch (RemoteException e) {
			e.printStackTrace();
		} 
		return ret;
	}
	
	/**
	 * Follows the same status and -1 rules as updateAIDParams.
	 */
	public int updateCAPKParams( byte bPacketIndex, byte[] paArray) throws DeviceBaseException{
		int ret = -1;
		try {
			ret = mService.updateCAPKParams(bPacketIndex, paArray);
			DeviceErrorHandler.throwException(ret);
		}catch (RemoteException e) {
			e.printStackTrace();
		} 
		return ret;
	}
	
	public void updatePublicKey(byte[] bArr) throws Exception{
		DeviceErrorHandler.throwException(mService.updatePublicKey(bArr));
	}
	
	public void ymodemPramasDownload(ICCardAppMsgReport report) throws DeviceBaseException{
		try {
			DeviceErrorHandler.throwException(mService.ymodemPramasDownload(new ICCardAppMsgReportProxy(report)));
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Caller-side callback that receives a message ID and a byte payload from the service.
	 */
	public  interface ICCardAppMsgReport{
		public void handleMessage( int nMessageID,  byte[] bArr);
	}
	
	/**
	 * Binder stub that forwards each service callback to the wrapped ICCardAppMsgReport; a new
	 * proxy is created per call, so each operation's callbacks reach only the report passed with
	 * it.
	 */
	public static class ICCardAppMsgReportProxy extends IICCardAppMsgReport.Stub{
		private ICCardAppMsgReport mReport;
		public ICCardAppMsgReportProxy(ICCardAppMsgReport report) {
			mReport = report;
		}

		@Override
		public void handleMessage(int nMessageID, byte[] bArr) throws RemoteException {
			mReport.handleMessage(nMessageID, bArr);
		}
	}
}
