/*
 * Base activity that, on creation, asks the update server whether a newer APK exists and, if so,
 * offers it in a dialog that cannot be cancelled. checkUpdate parses the JSON reply into
 * ApkUpdateInfo, copies the description, URL, size and geos into fields, and posts to the handler
 * when the server's versionCode is higher than the installed one. The handler decides whether to
 * show the dialog, based on the public data field and the reply's city list. Accepting the dialog
 * downloads through okdownload and installs the file only if its package name and signatures match
 * the running app. check_geos turns true once the request finishes, whether it succeeds or fails.
 */
package com.dalralin.jilin.electronsgin.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.dalralin.jilin.electronsgin.data.CityInfo;
import com.dalralin.jilin.electronsgin.model.DataBean;
import com.dalralin.jilin.electronsgin.service.ApkUpdateInfo;
import com.dalralin.jilin.electronsgin.utils.ACache;
import com.dalralin.jilin.electronsgin.utils.FileUtil;
import com.dalralin.jilin.electronsgin.utils.LogUtils;
import com.dalralin.jilin.electronsgin.utils.Tool;
import com.dalralin.jilin.electronsgin.utils.URLAddress;
import com.dalralin.jilin.electronsgin.utils.XmlParseUtils;
import com.dalralin.jilin.electronsgin.views.LoadingDialog;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.liulishuo.okdownload.core.listener.DownloadListener3;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.TextHttpResponseHandler;

import java.io.File;
import java.text.NumberFormat;
import java.util.Arrays;
import java.util.List;

import org.apache.http.Header;

public class ActivitySupport extends AppCompatActivity {

	
	private	static String TAG="-ActivitySupport-";
	/**
	 * The what value the update callback uses for its message to the handler.
	 */
	private final int GET_VERSION_NO = 2;
	/**
	 * Resolves to the same file that upLoading2 writes from NEW_APK_PATH and NEW_APK_NAME, so
	 * onCreate removes the APK left by an earlier download.
	 */
	private String APK_PATH = Environment.getExternalStorageDirectory()
			.getPath()+"/DalraLinTerminalJL.apk" ;
	private ACache mACache;
	private String APK_DESCRIPTION="";
	private String APK_UPDATE_URL ="";
	/**
	 * Reported by the server and used only by upLoading as the denominator for progress.
	 */
	private long APK_SIZE=0;
	/**
	 * Used as the ACache key, not as a version number.
	 */
	private String APK_VERSION="APK_VERSION";

	private String NEW_APK_PATH = Environment.getExternalStorageDirectory()
			.getPath();
	private String NEW_APK_NAME = "DalraLinTerminalJL.apk" ;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mACache= ACache.get(this);
		String tag= mACache.getAsString(APK_VERSION);
		Log.d(TAG, "更新标记: "+tag);
		// The request is asynchronous, so the stale APK is deleted before any response can start a
		// new download.
		checkUpdate();
		File file = new File(APK_PATH);
		if(file.exists()){
			file.delete();
			Toast.makeText(getApplicationContext(), "程序安装包已清除", Toast.LENGTH_SHORT).show();
		}
	}




	private void checkUpdate(){
		Log.d(TAG, "-更新数据请求");
		// Stores "0" under the cache key with a lifetime argument of 60 before each request.
		mACache.put(APK_VERSION,"0",60);
		AsyncHttpClient client = new AsyncHttpClient();
		client.post(URLAddress.apkUpdate, new TextHttpResponseHandler() {

			@Override
			public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
				Log.d(TAG, "下载服务: 数据请求失败");
				// Marks the check as done even on failure; geos keeps its previous value.
				check_geos=true;
			}

			@Override
			public void onSuccess(int i, Header[] headers, String s) {
				Log.i("服务器请求返回:", ""+s);
				Tool.appendLog(s);
				ApkUpdateInfo updateInfo = null;
				try {
					// A malformed body throws JsonParseException, which leaves updateInfo null, so
					// the block below is skipped but check_geos is still set.
					updateInfo = new Gson().fromJson(s, ApkUpdateInfo.class);
				} catch (JsonParseException e) {
					Log.d(TAG, "下载服务: 返回数据解析失败");
				}
				if (updateInfo!=null){
					APK_DESCRIPTION=updateInfo.getDescription();
					APK_UPDATE_URL=updateInfo.getApkurl();
					APK_SIZE=updateInfo.getApkfilesize();
					int serviceVersion = updateInfo.getVersioncode();
					geos = updateInfo.getGeos();
					Log.d(TAG, "服务器APK版本号: "+serviceVersion);
					// A server version of 0 means no update. Otherwise, for example, server 12
					// against installed 11 posts a message. If getVersion fails it returns -1, so
					// any positive server version triggers.
					if (serviceVersion==0) {
					}else if (serviceVersion>getVersion()){
						Message msg = new Message();
						msg.what=GET_VERSION_NO;
						// The server's city list rides in msg.obj so the handler can match it
						// against the operator's city.
						msg.obj = updateInfo.cityList;
						handler.sendMessage(msg);
					}
				}
				check_geos = true;
			}
		});
	}

	private void showUpdateDialog(){
		AlertDialog.Builder builder = new AlertDialog.Builder(ActivitySupport.this);
		//对话框不可取消
		builder.setCancelable(false);
		builder.setTitle("检测到新版本");
		builder.setMessage(APK_DESCRIPTION);
		builder.setPositiveButton("下载", new DialogInterface.OnClickListener() {//设定确定按钮
			
			@Override
			public void onClick(DialogInterface arg0, int arg1) {
				// The positive button starts the resumable download. The dialog has no other
				// button and cannot be cancelled.
				upLoading2();
			}
		});

		builder.show();
	}
	/**
	 * Downloads the whole APK into memory with AsyncHttpClient, writes it to APK_PATH and installs
	 * it. Progress is computed against the server-reported APK_SIZE, not totalSize, so it shows
	 * "0%" when that size is 0.
	 */
	private void upLoading(){
		LoadingDialog dialog = new LoadingDialog(ActivitySupport.this,"");
		dialog.show();
		AsyncHttpClient client = new AsyncHttpClient();
		Log.d(TAG, "下载更新："+APK_UPDATE_URL);
		client.get(APK_UPDATE_URL, new AsyncHttpResponseHandler() {
			@Override
			public void onProgress(long bytesWritten, long totalSize) {
				super.onProgress(bytesWritten, totalSize);
				LogUtils.v("bytesWritten___"+bytesWritten+"   totalSize___"+totalSize);
				String per = getPercent(APK_SIZE,bytesWritten,0);
				dialog.setText(per);
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
				dialog.dismiss();
				// The bytes are written only when external storage is mounted.
				if(Environment.getExternalStorageState().equals(
						Environment.MEDIA_MOUNTED)){
					FileUtil.byteToFile(bytes,APK_PATH);
					File file = new File(APK_PATH);
					if (file.exists()){
						install(file);
					}
				}else{
					Toast.makeText(getApplicationContext(), "sd卡不可用", Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
				dialog.dismiss();
			}
		});
	}
	//断点续传下载
	private void upLoading2(){
		LoadingDialog dialog = new LoadingDialog(ActivitySupport.this,"");
		// Splits the download over three connections and limits progress callbacks to at most one
		// per second.
		DownloadTask task = new DownloadTask.Builder(APK_UPDATE_URL, NEW_APK_PATH, NEW_APK_NAME)
				.setMinIntervalMillisCallbackProcess(1000)
				.setConnectionCount(3)
				.build();
		task.enqueue(new DownloadListener3() {
			@Override
			protected void started(@NonNull DownloadTask task) {
				// The dialog appears only when the task actually starts, not when it is enqueued.
				dialog.show();
				dialog.setText("正在连接");
			}

			@Override
			protected void completed(@NonNull DownloadTask task) {
				Toast.makeText(getApplicationContext(),"下载完成",Toast.LENGTH_SHORT).show();
				// The progress dialog is closed before the system installer is launched.
				dialog.cancel();
				File apkFile = task.getFile();
				if (apkFile.exists()) {
					install(apkFile);
				} else {
					Toast.makeText(getApplicationContext(), "文件不存在", Toast.LENGTH_SHORT).show();
				}
			}


			@Override
			protected void canceled(@NonNull DownloadTask task) {
				Toast.makeText(getApplicationContext(),"下载取消",Toast.LENGTH_SHORT).show();
				dialog.cancel();
			}

			@Override
			protected void error(@NonNull DownloadTask task, @NonNull Exception e) {
				Toast.makeText(getApplicationContext(),"下载失败："+e.toString(),Toast.LENGTH_SHORT).show();
				dialog.cancel();
			}

			@Override
			protected void warn(@NonNull DownloadTask task) {
			}

			@Override
			public void retry(@NonNull DownloadTask task, @NonNull ResumeFailedCause cause) {
				dialog.setText("正在重试");
			}

			@Override
			public void connected(@NonNull DownloadTask task, int blockCount, long currentOffset, long totalLength) {
				dialog.setText("已连接，开始下载");
			}

			@Override
			public void progress(@NonNull DownloadTask task, long currentOffset, long totalLength) {
				// For example, 5,000,000 of 20,000,000 bytes gives "25%". A totalLength of 0 shows
				// "0%".
				String percent = getPercent(totalLength,currentOffset,0);
				dialog.setText("正在下载 "+percent);
			}
		});
	}
	private void install(File apkFile) {
		if (!isSignedAsThisApp(apkFile)) {
			Toast.makeText(getApplicationContext(), "安装包校验失败", Toast.LENGTH_SHORT).show();
			return;
		}
		Intent intent = new Intent(Intent.ACTION_VIEW);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			Uri	contentUri = FileProvider.getUriForFile(this, "com.dalralin.jilin.electronsgin.fileprovider", apkFile);
			intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
		} else {
			intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		startActivity(intent);
	}

	/**
	 * Returns false on any exception, when either package info is null, when the package names
	 * differ, or when the archive has no signatures. Otherwise Arrays.equals compares both
	 * signature arrays element by element, in order.
	 */
	private boolean isSignedAsThisApp(File apkFile) {
		PackageManager pm = getPackageManager();
		try {
			PackageInfo archive = pm.getPackageArchiveInfo(apkFile.getPath(), PackageManager.GET_SIGNATURES);
			PackageInfo current = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
			if (archive == null || current == null || !getPackageName().equals(archive.packageName)) {
				return false;
			}
			Signature[] archiveSignatures = archive.signatures;
			return archiveSignatures != null && archiveSignatures.length > 0
					&& Arrays.equals(archiveSignatures, current.signatures);
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * Returns -1 if the package lookup throws.
	 */
	private int getVersion() {
		PackageManager pm = getPackageManager();
		PackageInfo pi;
		try {
			pi = pm.getPackageInfo(getPackageName(), 0);
			return pi.versionCode;
		} catch (Exception e) {
			e.printStackTrace();
			return -1;
		}
	}
	/**
	 * Set by the checkUpdate callbacks; geos stays null until a reply is parsed.
	 */
	protected List<String> geos=null;
	protected boolean check_geos=false;
	/**
	 * The no-argument Handler binds to the looper of the thread that constructs the activity, so
	 * showUpdateDialog runs on that thread.
	 */
	private final Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == GET_VERSION_NO) {
				// With no operator data, every newer version is offered.
				if(TextUtils.isEmpty(data)){
					Log.i(TAG,"弹出升级对话框");
					showUpdateDialog();
				}else {
					// If data cannot be parsed into a bean, the dialog is shown anyway. If the
					// city list is null, nothing is shown.
					DataBean bean = XmlParseUtils.parseData(data);
					if (bean != null) {
						String code = XmlParseUtils.getCityCode(bean.getOrg_info());	//获取操作员组织城市编码
						List<CityInfo> cityInfoList = (List<CityInfo>) msg.obj;
						if (cityInfoList!=null){
							for (CityInfo cityInfo : cityInfoList) {
								// The city id is turned into a string before comparison; each
								// matching entry shows the dialog once, so a duplicated city shows
								// it more than once.
								if (TextUtils.equals((cityInfo.cityId + ""), code)) {
									//对比城市编号，弹出升级对话框
									Log.i(TAG, "弹出分地址升级对话框");
									showUpdateDialog();
								}
							}
						}
					} else {
						showUpdateDialog();
					}
				}
			}
			super.handleMessage(msg);
		}
	};

	/**
	 * Operator data read by the handler when deciding whether to offer an update; null or empty
	 * means no city filtering.
	 */
	public	String data;
	/**
	 * Formats value/total as a percentage with at most decimalCount fraction digits; for example,
	 * total 3, value 1 and 0 decimals gives "33%". A zero total returns "0%" instead of formatting
	 * an infinite or NaN ratio.
	 */
	public static String getPercent(double total, double value, int decimalCount){
		if(total==0){
			return "0%";
		}
		//创建一个numberFormat对象
		NumberFormat numberFormat = NumberFormat.getPercentInstance();
		//设置精确到小数点后decimalCount位
		numberFormat.setMaximumFractionDigits(decimalCount);
		String result = numberFormat.format(value / total);
		return result;
	}
}
