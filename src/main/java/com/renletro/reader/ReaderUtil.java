/*
 * Static helpers for an ID-card reader client: SHA-1 and MD5 hex digests, signing by key-sorted
 * parameter values, building result reports, device identifiers and whole-file reads. Result
 * reports go out in two ways: uploadResult posts 3DES-encrypted, URL-encoded JSON through
 * postWithFallback, which walks AuthClient.authHosts and caches the IP that answered 200, and
 * sendResultPacket writes a framed binary packet to a short-lived TCP socket on a background
 * thread. The INSTANCE constant also holds a remote PersonService: bindAuthService starts the
 * binding, the ServiceConnection callbacks set or clear authService, and unbindAuthService
 * releases it.
 */
package com.renletro.reader;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.telephony.TelephonyManager;

import com.renletro.remote.PersonService;
import com.renletro.remote.PersonStub;
import com.renletro.crypto.TripleDesCipher;
import com.renletro.icardreader.model.IdentityCardMSG;
import com.renletro.logging.LogcatHelper;
import com.renletro.util.ByteUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.NetworkInterface;
import java.net.Socket;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Enum with one constant, so INSTANCE is the only object holding the service binding state;
 * everything else is static.
 */
public enum ReaderUtil {
	INSTANCE;
	/**
	 * Code-to-message table read by uploadResult, filled from createErrorMessages when the class
	 * initialises.
	 */
	public static Map errorMessages = new HashMap<Integer, String>();
	public static boolean authReady = false;
	/**
	 * Set only by the connection callbacks below, so it is null until the service connects and
	 * again after it disconnects; volatile so other threads see each change.
	 */
	volatile PersonService authService;
	private AtomicBoolean connecting = new AtomicBoolean(false);
	/**
	 * The same object is passed to bindService and unbindService, because Android matches a
	 * binding by its connection object.
	 */
	private ServiceConnection serviceConnection = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			Logger.logInfoWithTag("ReaderUtil", "service start");
			authService = PersonStub.asInterface(service);
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
			Logger.logInfoWithTag("ReaderUtil", "service stop");
			authService = null;
		}
	};

	static {
		errorMessages = createErrorMessages();
		authReady = false;
	}

	// Little-endian 4-byte float
	public static float readFloat(byte[] data, int offset) {

		// Assembles the four bytes low byte first into the float's bit pattern, and each mask
		// drops the sign extension Java adds when a byte is shifted; e.g. bytes 00 00 80 3F give
		// 0x3F800000, which is 1.0f. The bytes at offset through offset + 3 must exist.
		long value = 0;
		value = 0xffff & ((data[offset + 0] & 0xff) | (data[offset + 1] << 8));
		value |= 0xff0000 & (data[offset + 2] << 16);
		value |= 0xff000000 & (data[offset + 3] << 24);
		return Float.intBitsToFloat((int) value);
	}

	/**
	 * 获取手机IMEI号
	 */
	public static String getDeviceId2(Context con) {

		// Starts empty so that a missing permission or a null device id, both caught below, falls
		// through to the Wi-Fi MAC address.
		String imei = "";
		try {
			try {
				TelephonyManager phoneMgr = (TelephonyManager) con.getSystemService(Context.TELEPHONY_SERVICE);
				imei = phoneMgr.getDeviceId().toUpperCase();

			} catch (SecurityException e) {
				Logger.logErrorWithTag("ReaderUtil", "没授予手机权限:" + e.getMessage());
			}catch(NullPointerException e){
				e.printStackTrace();
			}
			// "0" also counts as no id. If getMacAddress returns null, the toUpperCase below
			// throws and the outer catch returns the fixed fallback string.
			if (imei.equals(null) || imei.equals("") || imei.equals("0")) {
				imei = getMacAddress();
			}
			imei = imei.toUpperCase();
			return imei;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return "无法获取串号";

	}

	public static String buildReportJson(ManagerInfo info, int resultCode, String decodeTime, String endTime) {
		JSONObject jObject = new JSONObject();
		try {
			jObject.put("TOKEN", info.token());
			jObject.put("DECODE_TIME", decodeTime);
			jObject.put("END_TIME", endTime);
			jObject.put("APP_ID", info.appid());
			jObject.put("READER_TYPE", info.connectMethod());
			jObject.put("READER_SERIAL", info.deviceSn());
			jObject.put("ERROR_CODE", resultCode);
			// A fresh table is built on each call; for a code that is not in it the value is null,
			// and Android's JSONObject.put then removes the key, so ERROR_MESSAGE is absent. A
			// JSONException is only printed, and the string holds whatever fields were added
			// before it.
			jObject.put("ERROR_MESSAGE", createErrorMessages().get(resultCode));
			jObject.put("REDIS_SERVER", info.redisServer());

			jObject.put("BUSI_DATA", GuidUtils.getInstance().getCurrentId());
			jObject.put("TERMINAL", android.os.Build.MANUFACTURER + " " + android.os.Build.MODEL);
			jObject.put("TERMINAL_VERSION",
					android.os.Build.VERSION.RELEASE == null ? "" : android.os.Build.VERSION.RELEASE);
			jObject.put("BUSI_SERIAL", info.crmSn());
			jObject.put("DRIVER_VERSION", info.driverVersion());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jObject.toString();
	}

	/**
	 * SHA_1 摘要算法
	 */
	public static String sha1Hex(final String data) {
		// Hashes the string's bytes in the platform default charset and pads each byte to two
		// lower-case hex digits, e.g. 0x0A gives "0a", so the result is 40 characters; an empty
		// string comes back only if SHA-1 is unavailable.
		try {
			MessageDigest messageDigest = MessageDigest.getInstance("SHA-1");
			messageDigest.update(data.getBytes());
			byte digestbytes[] = messageDigest.digest();
			StringBuffer sb = new StringBuffer();
			for (int i = 0; i < digestbytes.length; i++) {

				String temp = Integer.toHexString(digestbytes[i] & 0xFF);
				if (temp.length() < 2) {
					sb.append(0);
				}
				sb.append(temp);
			}
			return sb.toString();

		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return "";

	}

	public static String signParams(Map params) {
		// Concatenates the values in ascending key order with no separator and hashes them with
		// md5Hex, e.g. {b=2, a=1} hashes "12". Keys must be Strings or the cast throws, and a null
		// value is appended as the text "null".
		String originData = "";
		Object[] keys = params.keySet().toArray();
		String[] strKeys = new String[keys.length];
		for (int i = 0; i < strKeys.length; ++i) {
			strKeys[i] = (String) keys[i];
		}
		Arrays.sort(strKeys);
		for (int i = 0; i < strKeys.length; ++i) {
			originData += (String) params.get(strKeys[i]);

		}
		originData.trim();
		return ReaderUtil.INSTANCE.md5Hex(originData);

	}

	@SuppressLint("UseSparseArrays")
	public static Map createErrorMessages() {
		// Each message starts with its own code; 0 has no entry, so callers handle success
		// separately, as uploadResult does.
		Map<Integer, String> messages = new HashMap<Integer, String>();
		messages.put(21, "21:没有传入令牌");
		messages.put(22, "22:安全认证令牌无效");
		messages.put(23, "23:令牌已超时");
		messages.put(99, "99:认证失败");
		messages.put(-1, "-1:连接NFC失败，请重启NFC功能再试");
		messages.put(-2, "-2:连接读头失败,请重启读头电源再试");
		messages.put(-3, "-3:网络错误,请检查网络连接是否正常");
		messages.put(-4, "-4:没有检测到身份证,请检查身份证是否正确放置");
		messages.put(-5, "-5:与后台传输超时,请更换较好的网络环境再试");
		messages.put(-6, "-6:读取身份证出错,请不要移动身份证");
		messages.put(-7, "-7:读取出错,请重试");
		messages.put(-8, "-8:打开身份证错误,请检查身份证是否正确放置");
		messages.put(-9, "-9:连接服务器失败,请检查网络是否正常连接");
		messages.put(-10, "-10:获取服务器地址失败，请检查后台配置是否正确");
		messages.put(-11, "-11:网络传输中断，请检测网络是否正常");
		messages.put(-12, "-12:服务器繁忙,请稍后再试");

		return messages;
	}

	public static Map buildCardParams(IdentityCardMSG msg) {
		// appKey, appToken, cardNo and dn appear in both branches; idType "I" selects the first
		// field set, and any other or null idType selects the second.
		Map<String, String> map = new HashMap<String, String>();
		map.put("appKey", msg.appKey);
		map.put("appToken", msg.appToken);
		if (msg.idType != null && msg.idType.equals("I")) {
			map.put("chineseName", msg.chineseName);
			map.put("englishName", msg.englishName);
			map.put("nationality", msg.nationality);
			map.put("authorityCode", msg.authorityCode);
			map.put("idCardVersion", msg.idCardVersion);
			map.put("reservedTerm", msg.reservedTerm);
			map.put("birth", msg.birth);
			map.put("cardNo", msg.cardNo);
			map.put("issuanceDate", msg.issuanceDate);
			map.put("expiryDate", msg.expiryDate);
			map.put("dn", msg.dn);
		} else {
			map.put("name", msg.Name);
			map.put("address", msg.Address);
			map.put("issuedAt", msg.IssuedAt);
			map.put("born", msg.Born);
			map.put("cardNo", msg.CardNo);
			map.put("sex", msg.Sex);
			map.put("nation", msg.Nation);
			map.put("effectedDate", msg.EffectedDate);
			map.put("expiredDate", msg.ExpiredDate);
			map.put("dn", msg.Dn);
		}
		return map;
	}

	/*
	 * 结果日志上传
	 */
	public static void uploadResult(int res, ManagerInfo info) {
		// Uploads the buffered log first, then reports the result. Every exception is printed and
		// swallowed, including the one raised when postWithFallback returns null, so callers see
		// no failure.
		LogcatHelper.INSTANCSE.uploadLog();
		JSONObject jObject = new JSONObject();
		try {
			jObject.put("CODE", res);
			if (res == 0) {
				jObject.put("MESSAGE", "读取成功");
			} else {
				jObject.put("MESSAGE", errorMessages.get(res));
			}
			jObject.put("APP_ID", info.appid());
			jObject.put("READER_TYPE", info.connectMethod());
			jObject.put("READER_CODE", "12345");
			jObject.put("READER_SERIAL", info.deviceSn());
			jObject.put("SDK_VERSION", info.driverVersion());
			jObject.put("ACCESS_ID", info.key());
			jObject.put("TERMINAL", android.os.Build.MANUFACTURER + " " + android.os.Build.MODEL);
			jObject.put("TERMINAL_VERSION",
					android.os.Build.VERSION.RELEASE == null ? "" : android.os.Build.VERSION.RELEASE);
			jObject.put("TERMINAL_SERIAL", info.deviceSn());
			jObject.put("BUSI_DATA", "123456");
			jObject.put("BUSI_SERIAL", GuidUtils.getInstance().getCurrentId().replace("-", ""));
			jObject.put("AUTH_CODE", info.getAuthCode());
			// put overwrites an existing key, so this value replaces the deviceSn stored under
			// TERMINAL_SERIAL above.
			jObject.put("TERMINAL_SERIAL", info.getTerminalSn());

			String jsonString = jObject.toString();
			// The JSON is encrypted with the key from AuthClient and URL-encoded before it becomes
			// the request body.
			String tempMsg = TripleDesCipher.encrypt(jsonString, AuthClient.INSTANCE.getCipherKey());
			String msg = URLEncoder.encode(tempMsg, "UTF-8");
			String res_string = ReaderUtil.INSTANCE
					.postWithFallback(AuthClient.authPort, "/idreader/call.do?action=resultUp", msg).getBody();
			// The reply must be JSON with AUTH_CODE and MESSAGE; it is only logged.
			if (res_string != null) {
				JSONObject resJSON = new JSONObject(res_string);
				int code = resJSON.getInt("AUTH_CODE");
				String message = resJSON.getString("MESSAGE");
				if (message != null)
					Logger.logInfoWithTag("result up", code + message);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void sendResultPacket(int resultCode, ManagerInfo info, final String host, final int port,
			String decodeTime) {
		try {
			SimpleDateFormat endTimeFormat = new SimpleDateFormat("yyyyMMddhhmmss");
			String endTime = endTimeFormat.format(new Date());
			// A zero code or a null host sends nothing.
			if (resultCode != 0 && host != null) {
				final String jsonMsg = buildReportJson(info, resultCode, decodeTime, endTime);
				byte[] bMsg = jsonMsg.getBytes();
				// The length field is the JSON length plus 2, and the buffer adds 5 more: for 10
				// JSON bytes, length is 12 and the buffer is 17 bytes, with the code at index 5,
				// the JSON at 6 to 15 and 0xff at 16.
				int length = bMsg.length + 2;
				byte[] bLen = ByteUtils.toBytes(length, false);
				byte[] bResult = ByteUtils.toByte(resultCode);
				// 0x55 0xaa | length(2) | 0x5c | code(1) | json | 0xff
				final byte[] buffer = new byte[length + 5];
				buffer[0] = 0x55;
				buffer[1] = (byte) 0xaa;
				// Only the first two bytes returned by ByteUtils.toBytes fill the length field.
				System.arraycopy(bLen, 0, buffer, 2, 2);
				buffer[4] = 0x5c;

				// Only one byte of the converted code is copied.
				System.arraycopy(bResult, 0, buffer, 5, 1);

				System.arraycopy(bMsg, 0, buffer, 6, bMsg.length);
				buffer[buffer.length - 1] = (byte) 0xff;
				// The socket work runs on its own thread, so the method returns before the packet
				// is sent, and network errors are only printed on that thread.
				new Thread(new Runnable() {
					@Override
					public void run() {
						final Socket s = new Socket();
						try {
							s.setTrafficClass(18);
							s.setReceiveBufferSize(64);
							s.setSendBufferSize(64);
							s.setTcpNoDelay(true);
							// The connect waits up to 5 s and reads may wait 10 s, but the socket
							// is closed right after the flush without reading any reply.
							s.setSoTimeout(10000);
							s.bind(null);
							s.connect(new InetSocketAddress(host, port), 5000);
							OutputStream ous = s.getOutputStream();
							ous.write(buffer, 0, buffer.length);
							ous.flush();
							s.close();
						} catch (Throwable e) {
							e.printStackTrace();
						}
					}
				}).start();

			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public static byte[] readFileBytes(String filename) {
		try {

			// Reads the whole file into memory in 1 KiB chunks; returns null when the file is
			// missing or a read fails.
			File f = new File(filename);
			FileInputStream in = new FileInputStream(f);
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			int len = 0;
			while ((len = in.read(buffer)) != -1) {
				bos.write(buffer, 0, len);
			}
			in.close();
			bos.close();

			return bos.toByteArray();

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;

	}

	public static String getMacAddress() {
		try {
			// Only the interface named wlan0 is used. It returns that interface's address as
			// upper-case colon-separated pairs such as "AA:BB:CC:DD:EE:FF", an empty string when
			// it has no hardware address, and null when there is no wlan0 or the enumeration
			// throws.
			List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
			for (NetworkInterface nif : all) {
				if (!nif.getName().equalsIgnoreCase("wlan0"))
					continue;

				byte[] macBytes = nif.getHardwareAddress();
				if (macBytes == null) {
					return "";
				}

				StringBuilder mac = new StringBuilder();
				for (byte b : macBytes) {
					mac.append(String.format("%02X:", b));
				}

				// Drops the colon left after the last pair.
				if (mac.length() > 0) {
					mac.deleteCharAt(mac.length() - 1);
				}
				return mac.toString();
			}
		} catch (Exception ex) {
		}
		return null;
	}

	public static String md5Hex(String value) {
		// OR-ing with 0x100 forces three hex digits and substring(1, 3) keeps the last two, e.g.
		// 0x05 becomes "105" and then "05", giving 32 lower-case characters; an empty string comes
		// back if hashing throws.
		String hstr = "";
		try {
			MessageDigest messageDigest = MessageDigest.getInstance("MD5");
			messageDigest.update(value.getBytes());
			byte[] bstr = messageDigest.digest();
			StringBuilder hexString = new StringBuilder();
			for (int i = 0; i < bstr.length; i++) {
				hexString.append(Integer.toHexString(0x100 | (bstr[i] & 0xFF)).substring(1, 3));
			}
			hstr = hexString.toString();
			return hstr;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return hstr;
	}

	// Tries each auth host; if its name can't be resolved, falls back to the cached IP with the
	// given port. On a 200 response the resolved IP is cached for the host.
	public HttpResult postWithFallback(int port, String path, String msg) {

		// res is kept across hosts, so if no later host answers 200, the last response received,
		// even a non-200 one, is returned; null means no post was made.
		HttpResult res = null;
		for (String host : AuthClient.authHosts.keySet()) {
			String currentIP = "";
			try {
				String hostname = host;
				// When the name resolves, the post goes to that name, so any port must already be
				// part of the map key; the port argument is used only on the cached-IP path.
				InetAddress addr = InetAddress.getByName(hostname);
				currentIP = addr.getHostAddress();
				Logger.logInfoWithTag("ReaderUtil", currentIP);
				res = HttpUtil.post("http://" + host + path, msg);
			} catch (UnknownHostException e) {
				// An empty cached IP leaves nothing to fall back to, so that host is skipped.
				if ((currentIP = AuthClient.authHosts.get(host)).equals(""))
					continue;
				Logger.logDebugWithTag("ReaderUtil", currentIP + ":" + port);
				res = HttpUtil.post("http://" + currentIP + ":" + port + path, msg);

			} finally {
				// Runs on both paths: on a 200 the IP just used is stored for the host, and the
				// loop stops at the first success.
				if (res != null && res.getStatusCode().intValue() == 200) {
					if (!currentIP.equals(""))
						AuthClient.authHosts.put(host, currentIP);
					break;
				}
			}
		}
		return res;

	}

	public void bindAuthService(Context c) {
		// startService keeps the service running apart from the binding, and flag 1 is
		// BIND_AUTO_CREATE. authService is usable only after onServiceConnected runs later, and an
		// exception here is logged as the service being down.
		String action = "com.esaleb.sunrise.startserviceapp_1.action.MY_REMOTE_SERVICE";
		try {
			Intent intent = new Intent(action);
			intent.setPackage("com.esaleb.sunrise.startserviceapp_1");
			c.startService(intent);
			c.bindService(intent, serviceConnection, 1);

		} catch (Exception e) {
			Logger.logInfoWithTag("ReaderUtil", "authcode service down");
		}

	}

	public String getNowTime() {
		// Local time to the second on a 24-hour clock.
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");// 设置日期格式
		return df.format(new Date());// new Date()为获取当前系统时间
	}

	public void unbindAuthService(Context c) {
		// Android throws when this connection is not bound, e.g. after bindAuthService failed;
		// that is logged and ignored.
		try {
			c.unbindService(serviceConnection);
		} catch (Exception e) {
			Logger.logInfoWithTag("ReaderUtil", "unbind authcode service error");
		}
	}
}
