/*
 * Reads a work-order model from the launching intent and, on submit, checks that face liveness was
 * done and the identity card read by the parent activity is complete and unexpired. It then posts
 * an XML request built from the card and the model's work number on the background pool. The reply
 * comes back on httpHandler: a 200 message parses the XML reply, packs ret_code with the card's
 * name and number into a StopResultModel, returns it as JSON under "result_data" with RESULT_OK
 * and finishes. A 404 only reports the error and leaves the screen open for another try.
 */
package com.dalralin.jilin.electronsgin.activities;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;

import com.dalralin.jilin.electronsgin.R;
import com.dalralin.jilin.electronsgin.model.StopModel;
import com.dalralin.jilin.electronsgin.model.StopResultModel;
import com.dalralin.jilin.electronsgin.utils.ComposeIdCardUtil;
import com.dalralin.jilin.electronsgin.utils.URLAddress;
import com.dalralin.jilin.electronsgin.views.LoadingDialog;
import com.google.gson.Gson;
import com.gardanex.ocrcore.utils.FormatUtils;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.XML;

public class StopActivity extends NfcOCRActivity implements View.OnClickListener {

    // handler : 人证对比的结果
    private Handler httpHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch(msg.what){
                case 200:
                    dialog.cancel();
                    String info = (String) msg.obj;
                    // An empty body returns after the dialog is closed, so no result is set and
                    // the activity stays open.
                    if(TextUtils.isEmpty(info)) return;


                    String ret_code = null;
                    String ret_msg = null;
                    try {
                        // XML.toJSONObject nests elements as objects, so a reply of
                        // <resp><ret_code>0</ret_code>...</resp> becomes
                        // {"resp":{"ret_code":0,...}}, and optString turns the value back into
                        // "0".
                        JSONObject jsobj = XML.toJSONObject(info);
                        if (jsobj.has("resp")) {
                            JSONObject optJsonobj = jsobj.optJSONObject("resp");
                            ret_code = optJsonobj.optString("ret_code");
                            ret_msg = optJsonobj.optString("ret_msg");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                    // The result is returned whether or not the comparison passed, so the caller
                    // has to read auth_code to know the outcome.
                    StopResultModel model = new StopResultModel();
                    model.auth_code = ret_code;
                    model.card_name = idcard.getPartyName();
                    model.card_num = idcard.getCertNumber();
                    String resultJson = new Gson().toJson(model);


                    // Only an exact "0" counts as success; null or any other code is shown as a
                    // failure.
                    if (TextUtils.equals(ret_code, "0")) {
                        showToast("人证对比成功");
                    }else {
                        showToast("人证对比失败 msg = " + ret_msg);
                    }


                    // 返回结果
                    Intent intent = new Intent();
                    intent.putExtra("result_data", resultJson);
                    // setResult must come before finish so the caller's onActivityResult receives
                    // the extra.
                    setResult(RESULT_OK, intent);
                    finish();

                    break;
                case 404:
                    dialog.cancel();
                    String msg_text = (String) msg.obj;
                    showToast("人证对比失败 = " + msg_text);
                    break;
            }
        }
    };

    /**
     * Stays null until getIntentData parses a non-empty "sys_data" extra; while it is null, submit
     * returns without doing anything.
     */
    private StopModel stopModel;

    @Override
    public int getOrientation() {
        return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    @Override
    protected void getIntentData() {
        // 所需数据
        String sys_data = getIntent().getStringExtra("sys_data");

        if (TextUtils.isEmpty(sys_data)) return;

        Gson gson = new Gson();
        stopModel = gson.fromJson(sys_data, StopModel.class);
    }

    @Override
    protected void initTitleBar() {

        toolbar_ocr = (Toolbar) findViewById(R.id.toolbar_ocr);
        toolbar_ocr.setTitle("断卡人证校验系统-证件识别");
        setSupportActionBar(toolbar_ocr);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);//设置返回键
        toolbar_ocr.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            // 提交识别结果
            case R.id.bt_ocr_commit:

                if (!hadFaceDetect()) {
                    showToast("请先进行活体检测");
                    return;
                }

                // idcard is not declared here, so it comes from the superclass; if either value is
                // missing, the tap is ignored without a message.
                if (idcard == null || stopModel == null) return;

                // 先检查字段是否为空
                // 然后校验是否在有效期内
                if (idcard.isEmpty(this)) return;


                // 校验 身份证 是否失效
                if (TextUtils.isEmpty(idcard.getExpDate())) {
                    showToast("身份证有效期读取失败，请重新读取");
                    return;
                }
                boolean validateExp = ComposeIdCardUtil.validateExp(idcard.getExpDate());
                if (!validateExp) {
                    showToast("身份证已过期");
                    return;
                }


                // Built on the UI thread and held in a final local so the Runnable can capture it.
                final String xml = FormatUtils.createStopXML(idcard, stopModel.work_no);

                // Stored in the shared dialog field so that httpHandler can cancel it when the
                // reply arrives.
                dialog = new LoadingDialog(this, "人证对比中...");
                dialog.show();

                // The network post runs off the UI thread; its outcome returns only through
                // httpHandler's 200 or 404 message.
                pool.execute(new Runnable() {
                    @Override
                    public void run() {
                        httpUtils.postLoadInfo(StopActivity.this,
                                URLAddress.compare_workno, xml,httpHandler);
                    }
                });

                break;

            default:
                // Any other view id is handled by the parent activity's onClick.
                super.onClick(v);
                break;
        }

    }
}
