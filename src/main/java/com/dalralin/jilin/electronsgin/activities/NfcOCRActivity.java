/*
 * Collects an ID card read and a live face photo for a subclass to submit. onCreate takes the
 * orientation, title bar and intent data from the subclass, then routes three buttons to onClick.
 * Read starts a Bluetooth read that ZYTXToolUtil reports to readHandler. Face starts
 * LoadFaceDetectTask, whose photo comes back through onActivityResult. Card and face may arrive in
 * either order, and whichever comes second copies facePic into idcard. onClick here has no case
 * for the commit button, so a subclass overrides it to submit.
 */
package com.dalralin.jilin.electronsgin.activities;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dalralin.jilin.electronsgin.R;
import com.dalralin.jilin.electronsgin.read.IDCard;
import com.dalralin.jilin.electronsgin.read.ZYTXToolUtil;
import com.dalralin.jilin.electronsgin.utils.LoadFaceDetectTask;
import com.dalralin.jilin.electronsgin.views.LoadingDialog;
import com.gardanex.ocrcore.utils.FormatUtils;
import com.gardanex.ocrcore.utils.HttpUtils;

import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 读身份证（已配对的忠友蓝牙读卡器）并做活体检测，子类负责提交
 */
public abstract class NfcOCRActivity extends AppCompatActivity implements View.OnClickListener {

    /** 活体检测页面 (FaceDetectRGBActivity2) 以 RESULT_OK 返回，此项为活体照片 (JPEG) 的文件路径 */
    public static final String FACE_PATH = "face_path";
    /** LoadFaceDetectTask 默认的 requestCode */
    private static final int FACE_DETECT = 999;

    protected Toolbar toolbar_ocr;
    /**
     * Null until readHandler receives a card; onActivityResult checks it before attaching the
     * face.
     */
    protected IDCard idcard;
    protected LoadingDialog dialog;
    protected ExecutorService pool = Executors.newSingleThreadExecutor();
    protected HttpUtils httpUtils = new HttpUtils();

    /**
     * Base64 of the face photo; hadFaceDetect treats null and empty alike as no photo yet.
     */
    private String facePic;
    private TextView tv_ocr_card;
    private ImageView img_ocr_card;
    private ImageView img_ocr_face;

    // handler : 读卡结果 (what = 10, obj = IDCard)
    private Handler readHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what != 10) return;
            idcard = (IDCard) msg.obj;
            // The card's identity picture goes to prcnamet. prcnamer is filled here only if the
            // face is already known; otherwise onActivityResult fills it later.
            idcard.setPrcnamet(idcard.getIdentityPic());
            if (hadFaceDetect()) {
                idcard.setPrcnamer(facePic);
            }
            tv_ocr_card.setText(idcard.toString());
            // An empty pem decodes to no bytes, so decodeByteArray returns null and the card image
            // view is cleared.
            byte[] pem = Base64.decode(idcard.getPem(), Base64.DEFAULT);
            img_ocr_card.setImageBitmap(BitmapFactory.decodeByteArray(pem, 0, pem.length));
        }
    };

    public abstract int getOrientation();

    protected abstract void getIntentData();

    protected abstract void initTitleBar();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(getOrientation());
        setContentView(R.layout.activity_nfc_ocr);
        initTitleBar();
        getIntentData();
        tv_ocr_card = (TextView) findViewById(R.id.tv_ocr_card);
        img_ocr_card = (ImageView) findViewById(R.id.img_ocr_card);
        img_ocr_face = (ImageView) findViewById(R.id.img_ocr_face);
        findViewById(R.id.bt_ocr_read).setOnClickListener(this);
        findViewById(R.id.bt_ocr_face).setOnClickListener(this);
        findViewById(R.id.bt_ocr_commit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_ocr_read:
                BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                // A device without Bluetooth (null adapter) and a device with no bonded devices
                // get the same prompt.
                Set<BluetoothDevice> paired = adapter == null ? null : adapter.getBondedDevices();
                if (paired == null || paired.isEmpty()) {
                    showToast("请先配对身份证阅读器");
                    return;
                }
                // Uses whichever bonded device the set's iterator yields first, so with several
                // paired devices the choice is not made by name.
                new ZYTXToolUtil(this).firstRead(readHandler, paired.iterator().next().getAddress());
                break;
            case R.id.bt_ocr_face:
                // The request code passed here must equal the one onActivityResult checks, or the
                // face result is ignored.
                new LoadFaceDetectTask(this, getOrientation(), FACE_DETECT).execute();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != FACE_DETECT || resultCode != RESULT_OK || data == null) return;
        // A missing path or an unreadable file makes decodeFile return null, which the check below
        // handles.
        Bitmap face = BitmapFactory.decodeFile(data.getStringExtra(FACE_PATH));
        if (face == null) {
            showToast("活体检测失败，请重新检测");
            return;
        }
        facePic = FormatUtils.bitmap2Base64(face);
        img_ocr_face.setImageBitmap(face);
        if (idcard != null) {
            idcard.setPrcnamer(facePic);
        }
    }

    protected boolean hadFaceDetect() {
        return !TextUtils.isEmpty(facePic);
    }

    protected void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        pool.shutdown();
    }
}
