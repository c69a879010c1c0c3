/*
 * Drives a Bluetooth card reader. Connect and disconnect go to the shared device API, and a cloud
 * certificate read is handed to the CloudReaderClient singleton as reader type 3. The static
 * fields keep the last address passed to connectBt and the last connect outcome, and every
 * instance shares them.
 */
package com.vallalor.idcertification;

import android.content.Context;

import com.vallalor.idcertification.custom.CustomInterface;
import com.vallalor.idcertification.custom.SunriseApi;

import java.util.Map;

public class BtReaderClient {
	public static boolean bt_flag = false;
	public static String bt_mac;

	private CloudReaderClient mCloudReaderClient;

	private Context mContext;
	private CustomInterface btClient;

	public BtReaderClient(Context context) {
		mContext = context;
		btClient = SunriseApi.getSunriseApiInstance(mContext);
		mCloudReaderClient = CloudReaderClient
				.getCloudReaderClientInstance(mContext);
	}

	public Boolean connectBt(String mac) {
		// The address is stored before the null check. A null call therefore clears bt_mac but
		// leaves bt_flag at its previous value.
		bt_mac = mac;
		if (mac == null)
			return false;
		bt_flag = btClient.btConnect(mac);
		return bt_flag;
	}

	public Boolean disconnectBt() {
		return btClient.btDisconnect();
	}

	public Map cloudReadCert(String appId, String timestamp, String nonce,
			String businessExt, String signature) {
		// 3 = bluetooth reader
		return mCloudReaderClient.CloudReadCert(appId, timestamp, nonce,
				businessExt, signature, 3);
	}

	public void setCallBack(IClientCallBack f) {
		btClient.setCTSIBTCallback(f);
	}

	public void clear() {
		mCloudReaderClient.clear();
	}

	public interface IClientCallBack {
		void onBtState(boolean flag);
	}
}
