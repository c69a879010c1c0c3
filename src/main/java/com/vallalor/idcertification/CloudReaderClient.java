/*
 * Turns a card certificate read into a blocking call over several asynchronous steps.
 * CloudReadCert stores the auth parameters. ReadCard puts reader and phone details into JSON and
 * starts authentication. onLogInListener parses the token and server list, then posts a message
 * for the chosen reader type. mHandler then starts the OTG, NFC or Bluetooth read on the thread
 * pool. Results and most failures reach readCardListener, which stores the map and sets
 * bGotResult, while CloudReadCert polls that flag once a second until it is set or
 * Constant.TIME_OUT passes. A single instance is kept in a static field; every constructor call
 * replaces it and clear nulls it.
 */
package com.vallalor.idcertification;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.vallalor.idcertification.constant.Constant;
import com.vallalor.idcertification.custom.CustomInterface;
import com.vallalor.idcertification.custom.SunriseApi;
import com.vallalor.idcertification.entity.AuthInfo;
import com.vallalor.idcertification.entity.ReaderProperty;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

public class CloudReaderClient {
	private static CloudReaderClient cloudReaderClient;
	private String TAG = "CloudReaderClient";

	/**
	 * These are message codes for mHandler. The three *_TAC values start a read over OTG,
	 * Bluetooth or NFC, and the DIALOG_* values only change the progress dialog's title.
	 */
	private final int BT_TAC = 222;
	private final int OTG_TAC = 111;
	private final int NFC_TAC = 333;
	private final int DIALOG_CONN = 1;
	private final int DIALOG_READ = 2;
	private final int DIALOG_CHECK = 3;
	private final int DIALOG_CERT = 4;
	private final int DIALOG_READ_DEVICEINFO = 5;
	private Context mContext;
	/**
	 * Holds what CloudReadCert returns. onReadFinish replaces it with the listener's map, and a
	 * timeout writes into whichever map is current at that moment.
	 */
	private Map<String, Object> mResultMap = new HashMap<String, Object>();
	private CustomInterface mClient;
	/**
	 * Set by onReadFinish, possibly on a pool thread, and polled by CloudReadCert. It is cleared
	 * both before and after each read.
	 */
	private boolean bGotResult = false;
	/**
	 * Selects which read onLoginFinish starts. mConnectWay, by contrast, is set only by connect
	 * and drives disconnect and getStatus.
	 */
	private int mReaderType;
	private int mConnectWay;
	private ProgressDialog progressDialog;
	private ExecutorService pool = Executors.newCachedThreadPool();
	/**
	 * Filled from the auth response (redisIp) and from businessExt (busiSerial), and passed to
	 * every reader's read call. Each keeps its earlier value when a later source lacks the key.
	 */
	private String redisIp = null;
	private String busiSerial = null;

	/**
	 * 1 while reader info is gathered and auth is sent, 2 once auth has been called, and 3 when a
	 * read begins. A timeout copies it into stepFlag.
	 */
	private int mStep = 0;

	private AuthInfo mAuthInfo = new AuthInfo();
	/**
	 * Static, so all instances share it. CloudReadCert points it at this instance's
	 * mreadCardListener before each read.
	 */
	private static OnReadCardListener readCardListener;
	private String mErrorMsg;
	private List<String> mServerList;
	private String mToken;
	/**
	 * Set only when readerType is 2, and read when the NFC_TAC message is handled.
	 */
	private Tag mTag;
	private NfcAdapter nfcAdapter;

	public CloudReaderClient(Context context) {
		this.mContext = context;
		mClient = SunriseApi.getSunriseApiInstance(context);
		// The constructor registers itself as the singleton, so direct construction replaces the
		// instance that getCloudReaderClientInstance returns.
		cloudReaderClient = this;
		Properties prop = new Properties();

		progressDialog = new ProgressDialog(mContext);
		// Release builds read the server address and timeout from IDCertification.properties on
		// the classpath. Other builds use fixed values, with a timeout of 30 * 1000 = 30000 ms.
		if (Constant.RELEASE) {
			try {
				prop.load(getClass().getResourceAsStream(
						"/" + "IDCertification" + ".properties"));
				Constant.AUTH_SERVER = prop.get("AUTH_SERVER").toString();
				Constant.TIME_OUT = Long.parseLong(prop.get("TIME_OUT")
						.toString());
			} catch (IOException e) {
				// An IOException while loading is printed and leaves the previous Constant values
				// in place.
				e.printStackTrace();
			}
		} else {
			Constant.AUTH_SERVER = "http://idauth.example:4001/api/v1/auth";
			Constant.TIME_OUT = 30 * 1000;
		}
	}

	/**
	 * Creates the instance lazily. The context only matters on that first creation, and later
	 * calls return the existing instance whatever context is passed.
	 */
	static CloudReaderClient getCloudReaderClientInstance(Context context) {
		if (null == cloudReaderClient)
			cloudReaderClient = new CloudReaderClient(context);
		return cloudReaderClient;
	}

	@SuppressWarnings("rawtypes")
	public Map<String, Object> connect(int connectWay, NfcAdapter.ReaderCallback mCallback) {
		Map<String, Object> resultMap = new HashMap<String, Object>();
		mConnectWay = connectWay;
		if (connectWay == 2) {
			resultMap = mClient.nfcConnect(mCallback);
		} else if (connectWay == 1) {
			resultMap = mClient.usbConnect();
		} else {
			resultMap.put("resultFlag", -1);
			resultMap.put("errorMsg", "读卡方式应为 1 - OTG; 2 - NFC.");
		}
		return resultMap;
	}

	/**
	 * Uses the way saved by the last connect. Before any connect, mConnectWay is 0, which falls
	 * into the error branch.
	 */
	public Map<String, Object> disconnect() {
		Map<String, Object> resultMap = new HashMap<String, Object>();
		if (mConnectWay == 1) {
			resultMap = mClient.usbDisconnect();
		} else if (mConnectWay == 2) {
			resultMap = mClient.nfcDisconnect();
		} else {
			String errorMsg = "读卡方式错误： " + mConnectWay
					+ "读卡方式应为 1 - OTG; 2 - NFC.";
			resultMap.put("resultFlag", -1);
			resultMap.put("errorMsg", errorMsg);
		}
		return resultMap;
	}

	public Map<String, Object> getStatus() {
		Map<String, Object> resultMap = new HashMap<String, Object>();
		if (mConnectWay == 1) {
			resultMap = mClient.usbCheckState();
		} else if (mConnectWay == 2) {
			String errorMsg = "";
			int status = -1;
			nfcAdapter = NfcAdapter.getDefaultAdapter(mContext);
			if (nfcAdapter == null) {
				errorMsg = "不支持NFC";
			} else if (!nfcAdapter.isEnabled()) {
				errorMsg = "NFC未开启";
			} else {
				status = 0;
			}
			// For NFC, resultFlag is always 0. The adapter state is carried by status: 0 when the
			// adapter exists and is enabled, otherwise -1 with the reason in errorMsg.
			resultMap.put("resultFlag", 0);
			resultMap.put("errorMsg", errorMsg);
			resultMap.put("status", status);
		} else {
			String errorMsg = "读卡方式错误： " + mConnectWay
					+ "读卡方式应为 1 - OTG; 2 - NFC.";
			resultMap.put("resultFlag", -1);
			resultMap.put("errorMsg", errorMsg);
			resultMap.put("status", -1);
		}
		return resultMap;
	}

	/**
	 * Overload for readers that need no NFC tag; it passes a null tag.
	 */
	public Map<String, Object> CloudReadCert(String appId, String timestamp,
			String nonce, String businessExt, String signature, int readerType) {
		return CloudReadCert(appId, timestamp, nonce, businessExt, signature,
				readerType, null);
	}

	public Map<String, Object> CloudReadCert(String appId, String timestamp,
			String nonce, String businessExt, String signature, int readerType,
			Tag tag) {
		// busiSerial is taken from businessExt only when the key is present. Invalid JSON is
		// printed, and the read goes on with the previous busiSerial.
		try {
			JSONObject businessExtJson = new JSONObject(businessExt);
			if (businessExtJson.has("busiSerial")) {
				busiSerial = businessExtJson.getString("busiSerial");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		mAuthInfo.setAppId(appId);
		mAuthInfo.setTimestamp(timestamp);
		mAuthInfo.setNonce(nonce);
		mAuthInfo.setBusinessExt(businessExt);
		mAuthInfo.setSignature(signature);

		// Points the shared listener at this instance so that results from the read threads land
		// in mResultMap.
		setOnReadCardListener(mreadCardListener);
		if (readerType == 2) {
			mTag = tag;
		}
		// Cleared before ReadCard runs. If ReadCard reports a failure synchronously, the flag is
		// already true and the wait loop below ends at once.
		bGotResult = false;
		this.ReadCard(mAuthInfo, readerType);
		long startTime = System.currentTimeMillis();
		long endTime = 0L;
		// Polls once a second. With TIME_OUT 30000 the loop checks about 31 times, then writes a
		// timeout result carrying the current mStep, for example stepFlag "3" if a read had
		// started.
		while (!bGotResult) {
			endTime = System.currentTimeMillis();
			if ((endTime - startTime) < Constant.TIME_OUT) {
				try {
					Thread.sleep(1000L);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
			} else {
				mResultMap.put("resultFlag", -1);
				mResultMap.put("stepFlag", mStep + "");
				mResultMap.put("errorMsg", "超时");
				mResultMap.put("resultContent", "");
				break;
			}
		}

		try {
			if (progressDialog != null)
				progressDialog.cancel();
		} catch (Exception e) {
			e.printStackTrace();

		}
		// Cleared again so the next call waits afresh. The returned map is the one last stored by
		// onReadFinish or by the timeout branch.
		bGotResult = false;
		return mResultMap;
	}

	/**
	 * Closes both the USB and NFC connections whatever mConnectWay is, and releases the device
	 * API. It then drops the singleton so the next getCloudReaderClientInstance builds a new
	 * instance.
	 */
	public void clear() {
		mClient.usbDisconnect();
		mClient.nfcDisconnect();
		mClient.clear();

		if (progressDialog != null) {
			progressDialog = null;
		}
		cloudReaderClient = null;
	}

	/**
	 * Posting a code moves the dialog update or the read start onto the thread of the Looper this
	 * Handler was created on. onLoginFinish and the pool threads use it this way.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case DIALOG_CHECK:
				mDialogShow("检查设备...");
				break;
			case DIALOG_CONN:
				mDialogShow("连接设备...");
				break;
			case DIALOG_CERT:
				mDialogShow("安全认证中...");
				break;
			case DIALOG_READ:
				mDialogShow("读取中...");
				break;
			case OTG_TAC:// 进入otg读卡模式，弹出dialog
				otgReadCard();
				break;
			case NFC_TAC:// 进入nfc读卡模式
				nfcReadCard(mTag);
				break;
			case DIALOG_READ_DEVICEINFO:
				mDialogShow("读取设备信息...");
				break;
			case BT_TAC:// 进入bt读卡模式
				btReadCard();
				break;
			}
		}
	};

	/**
	 * Runs on the caller's thread. It writes the reader and phone description into info and then
	 * calls auth; the card read itself only starts once onLoginFinish posts a *_TAC message.
	 */
	private void ReadCard(AuthInfo info, int readerType) {
		mStep = 1;
		mReaderType = readerType;
		try {
			final ReaderProperty readerproperties;
			mHandler.sendEmptyMessage(DIALOG_READ_DEVICEINFO);
			readerproperties = mClient.getDevicesProperty(mReaderType);
			JSONObject obj = new JSONObject();
			obj.put("cardReaderManufacturerName", readerproperties.Name);
			obj.put("cardReaderModel", readerproperties.Model);
			obj.put("cardReaderMac", readerproperties.SerialNumber);
			obj.put("cardReaderVersion", readerproperties.Version);
			obj.put("cardReaderProductionTime", readerproperties.Date);
			obj.put("networkType", readerproperties.NetWork);
			obj.put("connectWay", readerproperties.readerType);
			obj.put("SDKVersion", Constant.SDKVersion);
			// 增加请求包结构中的移动端信息
			obj.put("terminalType", "Android");
			obj.put("osType", Build.VERSION.RELEASE);
			obj.put("deviceModel", Build.MODEL);
			TelephonyManager tm = (TelephonyManager) mContext
					.getSystemService(Context.TELEPHONY_SERVICE);
			obj.put("deviceSerial", tm.getDeviceId());
			info.setCardReaderInfo(obj.toString());
		} catch (Exception e) {
			if (progressDialog != null)
				progressDialog.cancel();
			e.printStackTrace();
			Log.e(TAG, "读取设备信息失败：" + e.toString());
			Map<String, String> map_error = new HashMap<String, String>();
			map_error.put("stepFlag", "1");
			map_error.put("resultFlag", "-1");
			map_error.put("errorMsg", "读取设备信息失败：" + e.toString());
			readCardListener.onReadFinish(map_error);
			return;
		}
		if (progressDialog != null)
			progressDialog.cancel();
		// The listener is registered before auth so that the login callback can reach it.
		mClient.setOnLogInListener(onLogInListener);
		mHandler.sendEmptyMessage(DIALOG_CERT);
		mClient.auth(info);
		mStep = 2;
	}

	/**
	 * Returns true as soon as any network reports CONNECTED, and false when the service or the
	 * network list is missing or empty.
	 */
	private boolean isNetworkAvailable() {
		ConnectivityManager connectivity = (ConnectivityManager) mContext
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivity == null) {
			return false;
		} else {
			NetworkInfo[] info = connectivity.getAllNetworkInfo();
			if (info != null && info.length > 0) {
				for (int i = 0; i < info.length; i++) {
					if (info[i].getState() == NetworkInfo.State.CONNECTED) {
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * Checks, connects and reads over USB on a pool thread. The result of usbCheckState is
	 * ignored, so only the connect outcome decides the path.
	 */
	private void otgReadCard() {
		mStep = 3;
		mHandler.sendEmptyMessage(DIALOG_CHECK);
		pool.execute(new Runnable() {

			@Override
			public void run() {
				try {
					// Wrapped because a reused pool thread that already has a Looper throws on a
					// second prepare.
					Looper.prepare();
				} catch (Exception e) {
					e.printStackTrace();
				}
				// 检测设备状态
				mClient.usbCheckState();
				mHandler.sendEmptyMessage(DIALOG_CONN);
				Map<String, Object> resultMap = mClient.usbConnect();
				// resultFlag is compared with the string "0", so a non-string flag such as the
				// number 0 takes the failure branch, which reports stepFlag "3".
				if (resultMap.get("resultFlag").equals("0")) {
					mHandler.sendEmptyMessage(DIALOG_READ);
					resultMap = mClient.usbReadCard(mToken, mServerList, redisIp, busiSerial);
					if (readCardListener != null) {
						readCardListener.onReadFinish(resultMap);
					}
					if (progressDialog != null)
						progressDialog.cancel();
				} else {
					if (progressDialog != null)
						progressDialog.cancel();
					if (readCardListener != null) {
						Map<String, Object> map = new HashMap<String, Object>();
						map.put("resultFlag", -1);
						map.put("errorMsg", "连接设备失败！");
						map.put("stepFlag", "3");
						readCardListener.onReadFinish(map);
					}
				}
				return;
			}

		});

	}

	private void setOnReadCardListener(OnReadCardListener l) {
		readCardListener = l;
	}

	/**
	 * Releases the wait in CloudReadCert and stores the map. resultFlag 0, as a number or a
	 * string, marks the result with stepFlag "4"; other flags keep the stepFlag their producer
	 * set.
	 */
	private OnReadCardListener mreadCardListener = new OnReadCardListener() {
		@Override
		public void onReadFinish(Map resultMap) {
			bGotResult = true;
			mResultMap = resultMap;
			switch (Integer.valueOf(resultMap.get("resultFlag").toString())) {
			case 0:
				resultMap.put("stepFlag", "4");
				break;
			default:
				break;
			}
		}
	};

	/**
	 * Receives the final map of a read or of a failure.
	 */
	private interface OnReadCardListener {
		@SuppressWarnings({ "rawtypes", "unchecked" })
		void onReadFinish(Map resultMap);
	}

	/**
	 * Reads over NFC with the tag saved by CloudReadCert. A null map from the device API reports
	 * nothing, so CloudReadCert then waits until the timeout.
	 */
	@SuppressWarnings("rawtypes")
	void nfcReadCard(final Tag tag) {
		mStep = 3;
		mHandler.sendEmptyMessage(DIALOG_READ);
		pool.execute(new Runnable() {

			@Override
			public void run() {
				Map<String, Object> map = mClient.nfcReadCard(mToken,
						mServerList, tag, redisIp, busiSerial);
				if (map != null) {
					if (readCardListener != null) {
						readCardListener.onReadFinish(map);
					}
				}
				if (progressDialog != null)
					progressDialog.cancel();
				return;
			}
		});
	}

	/**
	 * Unlike the OTG path, no connect call is made here before btReadCard.
	 */
	@SuppressWarnings({ "rawtypes" })
	private void btReadCard() {
		mStep = 3;
		pool.execute(new Runnable() {

			@Override
			public void run() {
				try {
					Looper.prepare();
				} catch (Exception e) {
					e.printStackTrace();
				}
				mHandler.sendEmptyMessage(DIALOG_READ);
				Map<String, Object> resultMap = mClient.btReadCard(mToken,
						mServerList, redisIp, busiSerial);
				if (readCardListener != null) {
					readCardListener.onReadFinish(resultMap);
				}
				if (progressDialog != null)
					progressDialog.cancel();
			}
		});

	}

	private CustomInterface.OnLogInListener onLogInListener = new CustomInterface.OnLogInListener() {

		@Override
		public void onLoginFinish(Map map) {
			if (progressDialog != null)
				progressDialog.dismiss();
			// A map without resultFlag triggers nothing further, so CloudReadCert runs until the
			// timeout.
			if (map.containsKey("resultFlag")) {
				// resultFlag is cast to String here, so any other type throws at this point.
				if (Integer.parseInt((String) map.get("resultFlag")) == 0) {
					// 返回结果为{"token":"","ip":"10.00.1.18,10.10.1.18"}
					String mStr = map.get("resultContent").toString();
					String string;
					String[] strings;
					try {
						JSONObject jObject = new JSONObject(mStr);
						mToken = jObject.getString("token");
						if (jObject.has("redisIp")) {
							redisIp = jObject.getString("redisIp");
						}
						string = jObject.getString("ip");
						mServerList = new ArrayList<String>();
						// The comma-separated ip value becomes mServerList in order; for example
						// "a,b" gives two entries. token and ip are required, while redisIp is
						// optional.
						strings = string.split(",");
						for (int i = 0; i < strings.length; i++) {
							mServerList.add(strings[i]);
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}

					// 1 = OTG, 2 = NFC, 3 = bluetooth
					switch (mReaderType) {
					case 1:
						mHandler.sendEmptyMessage(OTG_TAC);
						break;
					case 2:
						mHandler.sendEmptyMessage(NFC_TAC);
						break;
					case 3:
						mHandler.sendEmptyMessage(BT_TAC);
						break;
					}
				} else {
					// Auth failure ends the read at step 2. Here stepFlag is the number 2, whereas
					// the other step flags are strings.
					String errorMsg = "auth failed," + map.get("errorMsg").toString();
					Map<String, Object> errorMap = new HashMap<String, Object>();
					errorMap.put("stepFlag", 2);
					errorMap.put("resultFlag", -1);
					errorMap.put("errorMsg", errorMsg);
					readCardListener.onReadFinish(errorMap);
					return;
				}
			}
		}
	};

	private void mDialogShow(String str) {
		// Shown only when Constant.DIALOG_ISSHOW is set and the dialog still exists, since clear
		// sets it to null.
		if (Constant.DIALOG_ISSHOW && progressDialog != null) {
			progressDialog.setTitle(str);
			progressDialog.show();
		}
	}
}
