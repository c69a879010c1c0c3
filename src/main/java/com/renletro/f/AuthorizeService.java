package com.renletro.f;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;
import java.util.Map;

/**
 * Authorization service interface; every method is a binder call and can throw RemoteException
 * when the call to the service process fails.
 */
@SuppressWarnings("rawtypes")
public interface AuthorizeService extends IInterface {
	/**
	 * 
	 * @param appId
	 *            应用标识
	 * @param appKey
	 *            应用秘钥
	 * @param deviceId
	 *            设备编号
	 * @return 授权结果码
	 * @throws RemoteException
	 */
	public int authorize(String appId, String appKey, String deviceId) throws RemoteException;

	/**
	 * 验证授权码
	 * 
	 * @param appId
	 *            应用标识
	 * @param licenseKey
	 *            授权码
	 * @return 验证是否成功
	 * @throws RemoteException
	 */
	public boolean verifyLicense(String appId, String licenseKey) throws RemoteException;

	/**
	 * 销毁授权
	 * 
	 * @param appId
	 *            应用标识
	 * @param licenseKey
	 *            授权码
	 * @return 销毁成功返回true,授权不存在或其它原因销毁失败返回false
	 * @throws RemoteException
	 */
	public boolean revoke(String appId, String licenseKey) throws RemoteException;

	/**
	 * 判断是否进行过授权
	 * 
	 * @return 进行过授权返回true
	 */
	public boolean isLicensed() throws RemoteException;

	/**
	 * 判断应用是否获得过授权
	 * 
	 * @param appId
	 *            应用标识
	 * @return 授权返回true
	 * @throws RemoteException
	 */
	public boolean isAuthorized(String appId) throws RemoteException;

	/**
	 * 注册授权结果回调
	 * 
	 * @param callback
	 *            回调接口
	 * @throws RemoteException
	 */
	public void registerCallback(AuthorizeCallback callback) throws RemoteException;

	/**
	 * 获取授权设备的授权码
	 * 
	 * @return 授权码
	 * @throws RemoteException
	 */
	public String getAuthCode() throws RemoteException;

	/**
	 * The map is sent raw, so its keys and values must be types Parcel.writeMap can write, or
	 * marshalling throws.
	 */
	public void reportData(String version, Map paremeter, int bussCode, List<String> status) throws RemoteException;

}
