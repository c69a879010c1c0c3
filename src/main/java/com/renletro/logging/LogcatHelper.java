/*
 * Singleton that captures this process's logcat output through a LogcatReaderThread into logOutput
 * and can upload it. init must run first: it sets logDir, the process id used as the logcat
 * filter, and the managerInfo that uploadLog reads. uploadLog builds a JSON record of device and
 * SDK details plus logOutput, encrypts it with TripleDesCipher, URL-encodes it and posts it on a
 * new thread.
 */
package com.renletro.logging;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import com.renletro.crypto.TripleDesCipher;
import com.renletro.reader.AuthClient;
import com.renletro.reader.Logger;
import com.renletro.reader.ManagerInfo;
import com.renletro.reader.ReaderUtil;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public enum LogcatHelper {

	INSTANCSE;
	ManagerInfo managerInfo;

	private static String logDir;
	private int pid;
	private LogcatReaderThread readerThread = null;
	public String logOutput;
	/**
	 * Gates uploadLog; false by default, so nothing is sent until it is set.
	 */
	public boolean uploadEnabled = false;

	private String tag = "LogcatHelper";

	public void startReader() {
		if (readerThread == null) {
			// Created once per start/stop cycle; the new thread resets logOutput to an empty
			// string.
			readerThread = new LogcatReaderThread(this, String.valueOf(pid),logDir);
		}// end if
		try {
			// Calling startReader again on a running thread makes start throw, which is caught and
			// logged.
			readerThread.start();
		} catch (IllegalThreadStateException e1) {
			Logger.logInfoWithTag(tag, "LogThread already started");
		}// try
	}// startReader

	public void init(Context context,ManagerInfo managerInfo) {
		// Uses external storage when mounted, otherwise the app's internal files directory.
		logDir = android.os.Environment.getExternalStorageState().equals(
				android.os.Environment.MEDIA_MOUNTED)
				? Environment.getExternalStorageDirectory().getAbsolutePath()
						+ File.separator + "Northwind"
				: context.getFilesDir().getAbsolutePath() + File.separator
						+ "Northwind";

		File logDirFile = new File(logDir);
		if (!logDirFile.exists()) {
			logDirFile.mkdirs();
		}// end if

		pid = android.os.Process.myPid();
		
		this.managerInfo = managerInfo;
	}// init

	public void stopReader() {
		if (readerThread != null) {
			readerThread.stopReading();
			// Clearing the field lets the next startReader build a fresh thread, since a thread
			// cannot be started twice.
			readerThread = null;
		}// end if
	}// stopReader

	/**
	 * Formats the current time as a human readable timestamp
	 * 
	 * @return formated timestamp
	 */
	public String formatTimestamp() {
		// A new formatter per call avoids sharing SimpleDateFormat, which is not thread-safe, with
		// the reader thread.
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS");
		return df.format(new Date(System.currentTimeMillis()));

	}

	public void uploadLog() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try{
				// With uploads disabled the thread ends without sending anything.
				if(uploadEnabled){
				JSONObject jo = new JSONObject();
				jo.put("READER_SERIAL", managerInfo.deviceSn());// 设备序列号
				jo.put("APP_ID", managerInfo.appid());// 厂商码
				jo.put("READER_CODE", "12345");// 读卡器型号
				jo.put("READER_TYPE", managerInfo.connectMethod());// 读卡器类型
				jo.put("TERMINAL", android.os.Build.MANUFACTURER + " "
						+ android.os.Build.MODEL);// 手机设备信息
				jo.put("TERMINAL_VERSION",
						Build.VERSION.RELEASE == null ? "" : Build.VERSION.RELEASE);// 手机系统版本号

				jo.put("SDK_VERSION", managerInfo.driverVersion());// SDK版本号
				jo.put("ACCESS_ID", managerInfo.key());
				jo.put("AUTH_CODE", managerInfo.getAuthCode());
				jo.put("TERMINAL_SERIAL", managerInfo.deviceSn());
				jo.put("TERMINAL_SN", managerInfo.getTerminalSn());
				jo.put("LOG", logOutput);
				
				String json = TripleDesCipher.encrypt(jo.toString(),
						AuthClient.INSTANCE.getCipherKey());
				// Base64 output can contain '+', '/' and '=', so it is URL-encoded before posting.
				json = URLEncoder.encode(json, "UTF-8");

				String rspStr = ReaderUtil.INSTANCE.postWithFallback(
						AuthClient.authPort,"/idreader/call.do?action=logup", json).getContent();
				// A null or empty response is ignored; otherwise it is URL-decoded and parsed as
				// JSON, where a missing AUTH_CODE or MESSAGE throws JSONException.
				if (rspStr != null && !rspStr.equals("")) {
					rspStr = URLDecoder.decode(rspStr, "UTF-8");
					if (rspStr != null) {
						JSONObject jb = new JSONObject(rspStr);
						int auth_code = jb.getInt("AUTH_CODE");
						String message = jb.getString("MESSAGE");
					}
				}
				}
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			} catch (JSONException e) {
				e.printStackTrace();
			} catch (Exception e) {
				// Failures, including a null managerInfo when init was skipped, are only printed.
				e.printStackTrace();
			}
			}
		}).start();
	}

}
