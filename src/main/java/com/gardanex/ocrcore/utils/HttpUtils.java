/*
 * Sends an XML string as a form POST through SyncUtils and reports the request's progress to an
 * optional Android Handler. Nothing is posted when the XML is empty. Otherwise the start, success
 * and failure callbacks each write to the Tool log and, when a handler was given, send it one
 * message whose what code tells the outcome.
 */
package com.gardanex.ocrcore.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.dalralin.jilin.electronsgin.utils.SyncUtils;
import com.dalralin.jilin.electronsgin.utils.Tool;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;

public class HttpUtils {

    public void postLoadInfo(final Context context, final String url, final String xml,
                             final Handler handler) {
        // TextUtils.isEmpty is true for both null and an empty string, so in either case no
        // request is made and the handler receives nothing.
        if(TextUtils.isEmpty(xml)){
            return;
        }
        RequestParams params = new RequestParams();
        // The whole XML travels in the single form field xmlstr.
        params.put("xmlstr", xml);
        SyncUtils.post(url, params,
                new TextHttpResponseHandler() {
                    @Override
                    public void onStart() {
                        // called before request is started
                        Log.d("下载服务:", "start...");
                        Tool.appendLog("postLoadInfo onStart ...");
                        Tool.appendLog("postLoadInfo xml="+xml);
                        Tool.appendLog("postLoadInfo url="+url);
                        if (handler != null) {
                            Message msg = new Message();
                            // Code 333 only signals that the request began and carries no obj.
                            msg.what = 333;
                            handler.sendMessage(msg);
                        }

                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String response) {
                        Log.i("服务器请求返回:", response + "");
                        Tool.appendLog("postLoadInfo onSuccess: " + response);
                        if (handler != null) {
                            Message msg = new Message();
                            msg.what = 200;
                            // Success sends what 200 with the response text as obj, and the real
                            // HTTP status code is not passed on.
                            msg.obj = response;
                            handler.sendMessage(msg);
                        }

                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String response,
                                          Throwable throwable) {
                        Log.d("下载服务:", "数据请求失败");
                        Tool.appendLog("postLoadInfo onFailure: " + response);

                        if (handler != null) {
                            Message msg = new Message();
                            // Every failure is reported as 404 whatever the actual statusCode was,
                            // with the error body as obj, which may be null.
                            msg.what = 404;
                            msg.obj = response;
                            handler.sendMessage(msg);
                        }
                    }
                });
    }
}
