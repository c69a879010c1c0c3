/*
 * Drives recognition of both faces of an ID card. The front and back buttons open CameraAty, and
 * result codes 21 and 22 mean a captured image is waiting in ACache. A CreatePOCRTask then runs
 * the recognizer off the UI thread, stamps a watermark on the image and fills the text views,
 * while both faces are merged into the shared idCardInfo. The commit button hands the shown fields
 * back to the caller once both images are loaded. The compare view posts idCardInfo as XML to a
 * remote address, and HttpHandler reports the reply.
 */
package com.dalralin.jilin.electronsgin.activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.Toolbar;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalralin.jilin.electronsgin.R;
import com.dalralin.jilin.electronsgin.camera.CameraAty;
import com.dalralin.jilin.electronsgin.model.OCR_DBHelper;
import com.dalralin.jilin.electronsgin.utils.ACache;
import com.dalralin.jilin.electronsgin.utils.ComposeIdCardUtil;
import com.dalralin.jilin.electronsgin.utils.URLAddress;
import com.dalralin.jilin.electronsgin.views.LoadingDialog;
import com.gardanex.ocrcore.IDCardInfo;
import com.gardanex.ocrcore.IDCardRecognize;
import com.gardanex.ocrcore.utils.FormatUtils;
import com.gardanex.ocrcore.utils.HttpUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.XML;

/**
 * 身份证识别
 */
public class IDOCRActivity extends AppCompatActivity {
    /**
     * Merged record of both faces: the first task to finish stores its result here, and later
     * tasks copy only their own face's fields into it.
     */
    private IDCardInfo idCardInfo;
    /**
     * Holds the "ORDER_OCR" intent extra; null when the extra is absent, which changes the commit
     * button text, the commit result and what the back key closes.
     */
    private String data = "";
    private static final int RESULT_OCR_CODE = 20;
    private static final int RESULT_PHOTO_CODE = 103;
    private AppCompatButton bt_ocr_commit;
    private Button bt_ocr_front;
    private Button bt_ocr_back;
    private TextView tv_id_name;  //姓名
    private TextView tv_id_sex;   //性别
    private TextView tv_id_nation;   //民族
    private TextView tv_id_birthday;//出生日

    private TextView tv_id_address;//住址
    private TextView tv_id_number;//公民身份证号
    private TextView tv_id_date;//有效日期
    private TextView tv_id_organ;//发行机关
    private ImageView img_ocr_front;//身份证正面图片;
    private ImageView img_ocr_back;//身份证反面图片;
    private ImageView img_ocr_head;//身份证头像
    private LinearLayout ll_ocr_message;//身份证识别信息
    private TextView tv_compare;//一比一识别

    private Toolbar toolbar_ocr;
    private Handler mHandler;
    private LoadingDialog dialog;
    private HttpUtils httpUtils;
    private String orderId;
    private String phone;
    private OCR_DBHelper helper;
    /**
     * Expiry part of the valid date, set only after back recognition succeeds; the compare action
     * does nothing while it is empty.
     */
    private String date;
    /**
     * Raw camera images read from ACache in onActivityResult; the commit button requires both to
     * be non-null.
     */
    private byte[] front_bytes, back_bytes;
    private ACache mCache;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_id_ocr);
        // Created here on the main thread, so the no-argument Handler binds to the main Looper and
        // handleMessage can touch views even though the compare request posts from a worker
        // thread.
        mHandler = new HttpHandler();
        httpUtils = new HttpUtils();
        mCache = ACache.get(this);
        data = getIntent().getStringExtra("ORDER_OCR");
        phone = getIntent().getStringExtra("phone_no");
        orderId = getIntent().getStringExtra("sys_accept");

        // The recognizer is given OCR_DBHelper.DB_PATH, so the database is copied before any
        // recognition task can start; a copy failure is only printed and the screen still opens.
        helper = new OCR_DBHelper(this);
        try {
            helper.copyDataBase();
        } catch (IOException e) {
            e.printStackTrace();
        }
        initView();

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }


    /**
     * 初始化views
     */
    private void initView() {
        toolbar_ocr = (Toolbar) findViewById(R.id.toolbar_ocr);
        toolbar_ocr.setTitle("证件识别");
        setSupportActionBar(toolbar_ocr);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar_ocr.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        tv_id_name = (TextView) findViewById(R.id.tv_id_name);
        tv_id_sex = (TextView) findViewById(R.id.tv_id_sex);
        tv_id_nation = (TextView) findViewById(R.id.tv_id_nation);
        tv_id_birthday = (TextView) findViewById(R.id.tv_id_birthday);
        tv_id_address = (TextView) findViewById(R.id.tv_id_address);
        tv_id_number = (TextView) findViewById(R.id.tv_id_number);
        tv_id_date = (TextView) findViewById(R.id.tv_id_date);
        tv_id_organ = (TextView) findViewById(R.id.tv_id_organ);
        bt_ocr_front = (Button) findViewById(R.id.bt_ocr_front);
        bt_ocr_back = (Button) findViewById(R.id.bt_ocr_back);
        bt_ocr_commit = (AppCompatButton) findViewById(R.id.bt_ocr_commit);
        bt_ocr_front.setOnClickListener(new NormalClickListener());
        bt_ocr_back.setOnClickListener(new NormalClickListener());
        bt_ocr_commit.setOnClickListener(new NormalClickListener());
        img_ocr_front = (ImageView) findViewById(R.id.img_ocr_front);
        img_ocr_back = (ImageView) findViewById(R.id.img_ocr_back);
        img_ocr_head = (ImageView) findViewById(R.id.img_ocr_head);
        ll_ocr_message = (LinearLayout) findViewById(R.id.ll_ocr_message);
        tv_compare = (TextView) findViewById(R.id.compare);
        tv_compare.setOnClickListener(new NormalClickListener());
        // Without an ORDER_OCR extra the activity acts as a lookup that returns recognized data,
        // so the button is relabeled to match.
        if (data == null) {
            bt_ocr_commit.setText("返回识别信息");
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Branching uses the camera's result code, not the request codes 110 and 111: 21 means the
        // front image is under "ONE_BYTES" and 22 means the back is under "TWO_BYTES".
        if (resultCode == 21) {
            try {
                front_bytes = mCache.getAsBinary("ONE_BYTES");
                Log.i("byte",""+front_bytes.length);
                if (front_bytes!=null) {
                    // The dialog is stored in a field because CreatePOCRTask dismisses it in
                    // onPostExecute.
                    dialog = new LoadingDialog(IDOCRActivity.this, "正面信息识别中...");
                    dialog.show();
                    new CreatePOCRTask(front_bytes).execute("front");
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        if (resultCode == 22) {
            try {
                back_bytes = mCache.getAsBinary("TWO_BYTES");
                if (back_bytes!=null) {
                    dialog = new LoadingDialog(IDOCRActivity.this, "反面信息识别中...");
                    dialog.show();
                    new CreatePOCRTask(back_bytes).execute("back");
                }
            }catch (Exception e){
                e.printStackTrace();
            }

        }

        super.onActivityResult(requestCode, resultCode, data);

    }
    /**
     * Reads back what is shown rather than idCardInfo, so any field left empty by a failed
     * recognition blocks the result.
     */
    private void setTextViewFront(){
        String name = tv_id_name.getText().toString().trim();
        String sex = tv_id_sex.getText().toString().trim();
        String nation = tv_id_nation.getText().toString().trim();
        String birthday = tv_id_birthday.getText().toString().trim();
        String address = tv_id_address.getText().toString().trim();
        String number = tv_id_number.getText().toString().trim();
        String validDate = tv_id_date.getText().toString().trim();
        String organ = tv_id_organ.getText().toString().trim();
        // All eight values must be non-empty after trimming; if any is empty, only the
        // "incomplete" toast is shown and the activity stays open.
        if (!TextUtils.isEmpty(name)&&!TextUtils.isEmpty(sex)&&!TextUtils.isEmpty(nation)&&!TextUtils.isEmpty(birthday)
                &&!TextUtils.isEmpty(address)&&!TextUtils.isEmpty(number)&&!TextUtils.isEmpty(validDate)&&!TextUtils.isEmpty(organ)){
            // In order mode only result code 103 with an empty intent is returned. Otherwise the
            // fields go back as JSON under "ocr" with result code 20.
            if (data!=null&&data.equals("ORDER_OCR")){
                setResult(RESULT_PHOTO_CODE,new Intent());
                finish();
            }else {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("name",name);
                    jsonObject.put("sex",sex);
                    jsonObject.put("nation",nation);
                    // Birthday holds the "year-month-day" string built in onPostExecute, for
                    // example "1990-5-3" if the getters return unpadded numbers.
                    jsonObject.put("birth",birthday);
                    jsonObject.put("address",address);
                    jsonObject.put("id_number",number);
                    jsonObject.put("date",validDate);
                    jsonObject.put("organ",organ);
                    String json = jsonObject.toString();
                    Log.i("---json---",""+json);
                    Intent intent = new Intent();
                    intent.putExtra("ocr",json);
                    setResult(RESULT_OCR_CODE,intent);
                    finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }else {
            Toast.makeText(IDOCRActivity.this,"识别信息不完整",Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * 识别身份证信息
     */
    private class CreatePOCRTask extends AsyncTask<String, Void, String> {
        private byte[] bytes;
        Bitmap bitmap,headBitmap;
        IDCardInfo cardInfo;
        public CreatePOCRTask(byte[] bytes) {
            this.bytes=bytes;

        }
        @Override
        protected String doInBackground(String... voids) {
            Log.d("bytes.length",bytes.length+"");
            // Recognition runs on the raw bytes for both faces before the face type is checked;
            // cardInfo may be null, and later steps handle that.
            cardInfo = IDCardRecognize.RecognizeIDCardBytes(bytes,bytes.length, OCR_DBHelper.DB_PATH);
            if ("front".equals(voids[0])) {
                bitmap = getBitmapWithMark(Bytes2Bimap(bytes));
                byte[] frontBytes = Bitmap2Bytes(bitmap);
                // The watermarked JPEG, not the raw capture, is cached under "frontBytes"; the
                // back uses "backBytes".
                mCache.put("frontBytes",frontBytes);
                if (cardInfo != null) {
                    // The recognizer writes the portrait to headpic.jpg under FormatUtils' save
                    // path. It is decoded only when the save result is zero or above.
                    if (cardInfo.getHeadPicSaveResult() > -1) {
                        headBitmap = BitmapFactory.decodeFile(FormatUtils.getSavePath("/headpic.jpg"));
                    }
                }
                // Merge rule: if no face has been stored yet, this result becomes the record.
                // Otherwise only the front-side fields (name, gender, nation, birth, address,
                // number) are copied, so a back scanned earlier keeps its authority and date.
                if (idCardInfo == null) {
                    idCardInfo = cardInfo;
                }else if (cardInfo != null) {
                    idCardInfo.setAddress(cardInfo.getAddress());
                    idCardInfo.setBirthDay(cardInfo.getBirthDay());
                    idCardInfo.setBirthMonth(cardInfo.getBirthMonth());
                    idCardInfo.setBirthYear(cardInfo.getBirthYear());
                    idCardInfo.setGender(cardInfo.getGender());
                    idCardInfo.setIdNumber(cardInfo.getIdNumber());
                    idCardInfo.setName(cardInfo.getName());
                    idCardInfo.setPeople(cardInfo.getPeople());
                }
            }
            if ("back".equals(voids[0])) {

                bitmap = getBitmapWithMark(Bytes2Bimap(bytes));
                byte[] backBytes = Bitmap2Bytes(bitmap);
                mCache.put("backBytes",backBytes);
                // Mirror of the front merge: a back result only contributes authority and valid
                // date to an existing record.
                if (idCardInfo == null) {
                    idCardInfo = cardInfo;
                }else if (cardInfo != null) {
                    idCardInfo.setAuthority(cardInfo.getAuthority());
                    idCardInfo.setValidDate(cardInfo.getValidDate());
                }
            }
            return voids[0];
        }

        @Override
        protected void onPostExecute(String type) {
            // Runs on the UI thread, so this is where the images and text views are updated; the
            // try block keeps a missing cardInfo from stopping the panel animation and the dialog
            // dismissal.
            if (type.equals("front")) {
                if (bitmap != null) {
                    img_ocr_front.setImageBitmap(bitmap);
                }
                if (headBitmap != null)
                    img_ocr_head.setImageBitmap(headBitmap);
                try{
                    Log.e("----bytes.length",""+bytes.length);
                    Log.e("-----------", "front recognized: " + (cardInfo != null));
                    tv_id_name.setText(cardInfo.getName());
                    tv_id_sex.setText(cardInfo.getGender());
                    tv_id_nation.setText(cardInfo.getPeople());
                    tv_id_birthday.setText(cardInfo.getBirthYear() +"-"+cardInfo.getBirthMonth()+"-"+cardInfo.getBirthDay());
                    tv_id_address.setText(cardInfo.getAddress());
                    tv_id_number.setText(cardInfo.getIdNumber());
                }catch (Exception e){
                    e.printStackTrace();
                }
                // Slides the info panel down from one full panel height above its own position to
                // its resting place over one second, then makes it visible.
                TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,Animation.RELATIVE_TO_SELF, 0f,
                        Animation.RELATIVE_TO_SELF, -1f,  Animation.RELATIVE_TO_SELF, 0f);
                animation.setDuration(1000);
                ll_ocr_message.startAnimation(animation);
                ll_ocr_message.setVisibility(View.VISIBLE);
            }
            if (type.equals("back")) {
                if (bitmap != null) {
                    img_ocr_back.setImageBitmap(bitmap);
                }
                try{
                    Log.e("-----------", cardInfo.getValidDate() + "\n" + cardInfo.getAuthority());
                    tv_id_date.setText(cardInfo.getValidDate());
                    tv_id_organ.setText(cardInfo.getAuthority());
                    // Commit is enabled only after a back result has been shown.
                    bt_ocr_commit.setEnabled(true);
                    // Takes the text after the first dash of the valid date, for example
                    // "2010.01.01-2030.01.01" gives "2030.01.01". The compare action then strips
                    // the dots before validating it.
                    date = cardInfo.getValidDate().split("-")[1];
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
            dialog.dismiss();
            super.onPostExecute(type);
        }

        @Override
        protected void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);
        }
    }

    /**
     * JPEG at quality 100, so the cached copy is re-encoded at the highest quality setting.
     */
    public byte[] Bitmap2Bytes(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        return baos.toByteArray();
    }
    /**
     * Returns null for an empty array; BitmapFactory also returns null when the bytes cannot be
     * decoded.
     */
    public Bitmap Bytes2Bimap(byte[] b) {
        if (b.length != 0) {
            return BitmapFactory.decodeByteArray(b, 0, b.length);
        }
        else {
            return null;
        }
    }
    /**
     * Copies the image into a new ARGB_8888 bitmap of the same size (src and dst rectangles match,
     * so there is no scaling). It then writes a red bold text line near the bottom-left corner.
     */
    private Bitmap getBitmapWithMark(Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();
        Log.v("getBitmapWithMark ", "宽" + width + "高" + height);
        Bitmap newBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBitmap);
        Paint paint = new Paint();
        paint.setDither(true);// 获取跟清晰的图像采样
        paint.setFilterBitmap(true);// 过滤一些
        Rect src = new Rect(0, 0, source.getWidth(), source.getHeight());
        Rect dst = new Rect(0, 0, width, height);
        canvas.drawBitmap(source, src, dst, paint);
        TextPaint p = new TextPaint(Paint.ANTI_ALIAS_FLAG | Paint.DEV_KERN_TEXT_FLAG);
        p.setTypeface(Typeface.DEFAULT_BOLD);
        p.setColor(Color.RED); //水印的颜色
        // Text size follows the image width: 1280 or more gets 34, 631 to 1279 gets 20, and 630 or
        // less gets 10. The two larger cases draw one line with its baseline 20 px above the
        // bottom edge.
        if (source.getWidth() >= 1280) {
            p.setTextSize(34); //水印的字体大小
            canvas.drawText("示例通信公司 智能终端CRM客户端无纸化", 20, newBitmap.getHeight() - 20, p);
            Log.v("-----", "1");
        } else if (source.getWidth() > 630 && source.getWidth() < 1280) {
            Log.v("-----", "2");
            p.setTextSize(20); //水印的字体大小
            canvas.drawText("示例通信公司 智能终端CRM客户端无纸化", 20, newBitmap.getHeight() - 20, p);

        }else {
            Log.v("-----", "3");
            p.setTextSize(10); //水印的字体大小
            // For narrow images the text is wrapped at 200 px wide by StaticLayout. The canvas is
            // moved to 20 px in and 30 px above the bottom so the layout draws from there.
            StaticLayout layout = new StaticLayout("示例通信公司 智能终端CRM客户端无纸化", p, 200, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, true);
            canvas.translate(20, newBitmap.getHeight() - 30);// 从图片的左下角开始
            layout.draw(canvas);
        }
        canvas.save(Canvas.ALL_SAVE_FLAG);
        canvas.restore();
        return newBitmap;
    }
    /**
     * One listener class serves all four clickable views and dispatches by view id.
     */
    class NormalClickListener implements View.OnClickListener {


        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.bt_ocr_commit:
                    if (front_bytes!=null&&back_bytes!=null){
                        setTextViewFront();
                    }else {
                        Toast.makeText(IDOCRActivity.this,"请完成识别流程",Toast.LENGTH_SHORT).show();
                    }

                    break;
                case R.id.bt_ocr_front:
                    // faceType "one" and "two" tell CameraAty which side to capture; the matching
                    // images come back under "ONE_BYTES" and "TWO_BYTES".
                    Intent intent_front = new Intent(IDOCRActivity.this, CameraAty.class);
                    intent_front.putExtra("faceType","one");
                    startActivityForResult(intent_front,110);
                    break;
                case R.id.bt_ocr_back:
                    Intent intent_back = new Intent(IDOCRActivity.this, CameraAty.class);
                    intent_back.putExtra("faceType","two");
                    startActivityForResult(intent_back,111);
                    break;
                case R.id.compare:
                    String address = tv_id_address.getText().toString();
                    // The shown address must be longer than 8 characters, so an address of exactly
                    // 8 is also rejected.
                    if (TextUtils.isEmpty(address)||address.length()<=8){
                        Toast.makeText(IDOCRActivity.this,"住址少于8个字，请重新识别",Toast.LENGTH_SHORT).show();
                        break;
                    }
                    // date stays empty until a back result has been parsed, so comparing before
                    // that silently does nothing.
                    if (TextUtils.isEmpty(date)){
                        break;
                    }
                    if (!ComposeIdCardUtil.validateExp(date.replace(".", "")))
                    {
                        Toast.makeText(IDOCRActivity.this,"住址少于8个字，请重新识别",Toast.LENGTH_SHORT).show();
                        break;
                    }
                    // The XML is built on the UI thread from the merged idCardInfo plus the
                    // caller's phone and order id. Only the network post runs on the new thread,
                    // and its result returns through mHandler.
                    final String xml =  FormatUtils.createXML(idCardInfo,phone,orderId);
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            httpUtils.postLoadInfo(IDOCRActivity.this,URLAddress.compare,xml,mHandler);
                        }
                    }).start();
                    break;
            }


        }
    }

    private class HttpHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The compare post reports through message codes: 200 carries an XML body, and 404
            // carries the failure detail in msg.obj.
            switch (msg.what) {
                case 200:
                    String ret_code = null, ret_msg = null;
                    try {
                        // The XML reply is turned into JSON and read from its "resp" element; if
                        // parsing fails, ret_code stays null and the failure toast is shown.
                        JSONObject resp = XML.toJSONObject((String) msg.obj).optJSONObject("resp");
                        ret_code = resp.optString("ret_code");
                        ret_msg = resp.optString("ret_msg");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Only a ret_code of exactly "0" counts as a successful person-to-ID match.
                    Toast.makeText(IDOCRActivity.this, TextUtils.equals(ret_code, "0") ? "人证对比成功" : "人证对比失败 msg = " + ret_msg, Toast.LENGTH_SHORT).show();
                    break;
                case 404:
                    Toast.makeText(IDOCRActivity.this, "人证对比失败 = " + msg.obj, Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {

            // Exit needs two back presses within 2000 ms. exitTime starts at 0, so the first press
            // always shows the hint and records the time.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出程序",
                        Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                // In order mode the second press also finishes ResolvingActivity through its
                // static instance, so both screens close.
                if (data==null){
                    finish();
                }else {
                    finish();
                    ResolvingActivity.instance.finish();
                }

            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * Time of the last back press that showed the hint, in milliseconds from
     * System.currentTimeMillis.
     */
    private long exitTime = 0;
}
