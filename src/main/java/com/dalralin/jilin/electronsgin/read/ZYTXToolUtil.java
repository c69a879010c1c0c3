/*
 * Reads an identity card through a Bluetooth reader chosen by its MAC address and hands the result
 * to a Handler supplied by the caller. firstRead stores the Handler and starts a ConnectTask. The
 * task shows a progress dialog, then on a background thread tries the read up to ten times, one
 * second apart. A successful read is copied into an IDCard with a Base64 photo and a composed
 * image, then posted as message 10. The Handler is used both by the MobileAPI instances and for
 * the success message, so it must be set before the task runs.
 */
package com.dalralin.jilin.electronsgin.read;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.dalralin.jilin.electronsgin.utils.ComposeIdCardUtil;
import com.dalralin.jilin.electronsgin.utils.Tool;
import com.dalralin.jilin.electronsgin.views.ProgressDialog;
import com.google.gson.Gson;
import com.gardanex.ocrcore.utils.FormatUtils;
import com.rennevik.message.IdCard;
import com.zy.rennevik.mobile.card.MobileAPI;

public class ZYTXToolUtil {

    private static final String TAG = "ZYTXToolUtil";

    private Tool tool;
    private Context context;
    private Handler handler;

    /**
     * The read loop stops retrying when this is 0; any other value lets it continue until the
     * ten-attempt limit.
     */
    private int is_destroy = 1;
    private boolean auto_click = true;

    StringBuffer sbData = new StringBuffer();

    /**
     * Server host given to MobileAPI, taken from the electronsgin.zy system property when set,
     * otherwise the built-in default.
     */
    private String ZY_IP = System.getProperty("electronsgin.zy", "203.0.113.10");

    /**
     * Port passed with ZY_IP to each MobileAPI created in the read loop.
     */
    private int ZY_PORT = 8006;

    public ZYTXToolUtil(Context mContext) {
        this.context = mContext;
        tool = new Tool();
    }

    /**
     * 通过指定蓝牙地址的设备读取身份证
     * @param mhandler 接收读取结果
     */
    public void firstRead(Handler mhandler, String address){
        // Must be stored before the task starts, since doInBackground passes it to MobileAPI and
        // posts the success message to it.
        this.handler = mhandler;

        tool.appendLog("开始连接忠友设备  ===== > ");

        try {
            // A new task is created on each call because an AsyncTask instance can execute only
            // once; the address becomes strings[0] in doInBackground.
            new ConnectTask().execute(address);
        } catch (Exception e) {
            e.printStackTrace();
            tool.appendLog("开始连接忠友设备  ===== > 异常：" + e.getMessage());
        }
    }

    public void disconnect(){
    }

    class ConnectTask extends AsyncTask<String, Void, Integer> {

        private ProgressDialog progressDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            if (progressDialog == null) {
                progressDialog = new ProgressDialog(context, "正在适配和读取中");
            }
            // Shown on the UI thread before doInBackground runs, and dismissed in onPostExecute
            // whatever the outcome.
            progressDialog.show();
        }

        @Override
        protected Integer doInBackground(String... strings) {
            try {
                // Toast.makeText below needs a Looper on the calling thread. prepare throws if
                // this pooled worker thread already got a Looper in an earlier run, so that error
                // is swallowed.
                Looper.prepare();
            } catch (Exception e) {
                e.printStackTrace();
            }

            tool.appendLog("忠友 ConnectTask  ===== > doInBackground-----------1");

            int total = 0;
            // Stays -1 unless a card is delivered, so ten failed attempts, an early stop or any
            // exception all report failure to onPostExecute.
            int result = -1;
            try {

                tool.appendLog("忠友 ConnectTask  ===== > doInBackground-----------2");

                while (true) {
                    total++;

                    tool.appendLog("忠友 ConnectTask  ===== > doInBackground-------total：" + total);

                    MobileAPI mobileAPI;

                    // A fresh MobileAPI is built for each attempt, each bound to the same handler,
                    // server and Bluetooth MAC.
                    mobileAPI = new MobileAPI(context, handler, ZY_IP, ZY_PORT);
                    mobileAPI.setMac(strings[0]);

                    tool.appendLog("忠友 ConnectTask  ===== > doInBackground-----------5");

                    IdCard mobileCard = mobileAPI.readBlueToothIdCard();//读取身份证

                    tool.appendLog("忠友 ConnectTask  ===== > doInBackground-----------6");

                    // 255 is the only code treated as success; any other code goes to the retry
                    // branch.
                    if (mobileCard.code == 255) {

                        tool.appendLog("忠友 ConnectTask  ===== > doInBackground-----------7");

                        Gson gson = new Gson();
                        String cardStr = gson.toJson(mobileCard);
                        tool.appendLog("忠友SDK返回的数据  ===== > " + cardStr);

                        IDCard cachedIDCard = new IDCard();
                        cachedIDCard.setPartyName(mobileCard.name);
                        cachedIDCard.setBornDay(mobileCard.birth);
                        cachedIDCard.setCertAddress(mobileCard.address);
                        cachedIDCard.setCertNumber(mobileCard.cardNo);
                        cachedIDCard.setGender(mobileCard.sex);
                        cachedIDCard.setNation(mobileCard.ethnicity);
                        cachedIDCard.setCertOrg(mobileCard.authority);

                        tool.appendLog("忠友 ConnectTask  ===== > doInBackground-----------15");

                        String allEffectiveTime = mobileCard.period;

                        tool.appendLog("忠友 ConnectTask  ===== > doInBackground-----------16");

                        if (!TextUtils.isEmpty(allEffectiveTime)) {

                            tool.appendLog("忠友 ConnectTask  ===== > doInBackground-----------17");

                            // The period must split into exactly two parts on "-".
                            // "20200101-20300101" gives effective date 20200101 and expiry
                            // 20300101, while "2020-01-01-2030-01-01" yields six parts and leaves
                            // both dates unset.
                            String[] split = allEffectiveTime.split("-");

                            tool.appendLog("忠友 ConnectTask  ===== > doInBackground-----------18");

                            if (split != null && split.length == 2) {

                                tool.appendLog("忠友 ConnectTask  ===== > doInBackground-----------19");

                                cachedIDCard.setEffDate(split[0]);

                                tool.appendLog("忠友 ConnectTask  ===== > doInBackground-----------20");

                                cachedIDCard.setExpDate(split[1]);
                            }
                        }

                        tool.appendLog("忠友 ConnectTask  ===== > doInBackground-----------21");

                        // A null photoByte throws here, which the outer catch handles by ending
                        // the loop with result -1.
                        Bitmap photo = BitmapFactory.decodeByteArray(mobileCard.photoByte, 0, mobileCard.photoByte.length);

                        tool.appendLog("忠友 ConnectTask  ===== > doInBackground-----------22");

                        String base64 = FormatUtils.bitmap2Base64(photo);

                        tool.appendLog("忠友 ConnectTask  ===== > doInBackground-----------23");

                        cachedIDCard.setIdentityPic(base64);

                        tool.appendLog("忠友 ConnectTask  ===== > doInBackground-----------24");

                        // Called only after every field and the photo are set, since the composed
                        // image is built from this IDCard.
                        String fbimg = ComposeIdCardUtil.createFBIMG(context, cachedIDCard);

                        tool.appendLog("忠友 ConnectTask  ===== > doInBackground-----------25");

                        cachedIDCard.setPem(fbimg);

                        tool.appendLog("忠友 ConnectTask  ===== > doInBackground-----------26");

                        // Message 10 carries the filled IDCard to the caller's handler. Failed
                        // reads send no message and show up only as toasts.
                        Message.obtain(handler, 10, cachedIDCard).sendToTarget();//成功
                        result = 0;

                        tool.appendLog("忠友 ConnectTask  ===== > doInBackground-----------27");


                        result = 0;
                        break;

                    } else {

                        tool.appendLog("忠友 ConnectTask  ===== > doInBackground-----else-----total:" + total);

                        tool.appendLog("忠友SDK读取失败 ===== > " + mobileCard.msg);

                        // Shown from the worker thread, which works only because a Looper was
                        // prepared at the top.
                        Toast.makeText(context, "忠友sdk 读取不到，重新读取：" + mobileCard.msg, Toast.LENGTH_SHORT).show();

                        // total starts at 1, so the tenth failure ends the loop without the final
                        // sleep.
                        if (total == 10) {
                            break;
                        }
                        if (is_destroy == 0) {
                            break;
                        }
                    }


                    try {
                        // One-second pause between failed attempts; a successful read breaks out
                        // before reaching it.
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                // Any exception ends all retries at once and leaves result at -1.
                e.printStackTrace();
                tool.appendLog("发生异常  ===== > " + e.getMessage());
            }
            return result;
        }

        @Override
        protected void onPostExecute(Integer s) {
            super.onPostExecute(s);
            tool.appendLog("忠友 ConnectTask  ===== > onPostExecute");

            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            // Non-zero means no card was delivered, whether retries ran out, the loop stopped
            // early or an exception occurred.
            if (s != 0) {
                Toast.makeText(context, "读取身份证失败,请检查设备是否已断开.", Toast.LENGTH_LONG).show();
            }
        }
    }
}
