/*
 * Service that, each time it is started, posts to a fixed update address, parses the text reply
 * into ApkUpdateInfo and compares its version code with the installed one. When the server's
 * version is newer, the HTTP callback sends a Handler message that leads to showUpdateDialog,
 * which shows the server's description in a non-cancelable dialog. The description is stored in a
 * field by the callback before the message is sent and is read when the dialog is built.
 */
package com.dalralin.jilin.electronsgin.service;

import android.app.Service;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.util.Log;

import com.dalralin.jilin.electronsgin.utils.GsonObject;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;

public class DownLoadService extends Service {
    /**
     * Queried on every start; it is public, static and non-final, so it can be reassigned before a
     * check runs.
     */
    public static String apkUpdate = "http://203.0.113.20:8090/APKINFO/apkversion.txt";
    /**
     * Message code the HTTP callback uses to ask the handler to show the dialog.
     */
    private final int GET_VERSION_NO = 2;
    private String APK_DESCRIPTION = "";
    private String APK_UPDATE_URL = "";

    private Context context;
    public static final String TAG = "DownLoadService";

    public DownLoadService() {
        // When this constructor is used, the service itself is the context for the dialog.
        this.context = this;
    }

    public DownLoadService(Context context) {
        this.context = context;
    }

    /**
     * Created without a Looper argument, so messages are handled on the Looper of the thread that
     * constructs the service, and the dialog is built there.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            // 判断是否需要弹出升级对话框
            if (msg.what == GET_VERSION_NO) {
                Log.i("----","弹出升级对话框");
                showUpdateDialog();
            }
            super.handleMessage(msg);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(TAG, "onCreate() executed");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d(TAG, "onStartCommand() executed");
        // A check runs on every start request, so repeated starts can each lead to a dialog.
        checkVersion();
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "onDestroy() executed");
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void checkVersion() {
        AsyncHttpClient mhttpClient = new AsyncHttpClient();
        mhttpClient.post(apkUpdate, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                Log.d("下载服务:", "数据请求失败");
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Log.i("服务器请求返回:", "" + responseString);
                ApkUpdateInfo mapkInfo = GsonObject.getClassInfo(responseString, ApkUpdateInfo.class);
                // If parsing yields null, the comparison is skipped and no dialog appears.
                if (mapkInfo != null) {
                    APK_DESCRIPTION = mapkInfo.getDescription();
                    APK_UPDATE_URL = mapkInfo.getApkurl();
                    int versionCode = mapkInfo.getVersioncode();
                    Log.d("服务器APK版本号:", " " + versionCode);
                    // Example: with installed version 5, a server code of 6 shows the dialog,
                    // while 5 or 0 does not. If getVersion fails it returns -1, so any positive
                    // server code triggers the dialog.
                    if (versionCode != 0 && versionCode > getVersion()) {
                        Message msg = new Message();
                        msg.what = GET_VERSION_NO;
                        handler.sendMessage(msg);
                    }
                }
            }
        });
    }

    /**
     * 弹出升级提示对话框
     */
    private void showUpdateDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Back presses and outside taps do not close the dialog; only one of the two buttons does.
        builder.setCancelable(false);
        builder.setTitle("检测到新版本");
        builder.setMessage(APK_DESCRIPTION);
        builder.setPositiveButton("下载", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.show();
    }

    private int getVersion() {
        PackageManager pm = this.getPackageManager();
        // Returned when the package lookup fails; this value is lower than any server code the
        // check accepts.
        int versionCode = -1;
        try {
            PackageInfo info = pm.getPackageInfo(this.getPackageName(), 0);
            versionCode = info.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }
}
