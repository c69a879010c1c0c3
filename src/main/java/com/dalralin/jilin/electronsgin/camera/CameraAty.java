/*
 * Full-screen capture screen: the shutter takes a picture through CameraContainer, and the
 * returned JPEG bytes replace the live view with a preview that has confirm and cancel buttons.
 * Cancel goes back to the live camera. Confirm runs OperateTask, which downsizes and recompresses
 * the bytes and stores them in ACache under a key chosen by the "faceType" extra. It then finishes
 * with a result code from 21 to 32 matching that slot, so the caller must fetch the image from the
 * cache, not from the intent. imgBytes and dialog are the state shared between the capture
 * callback, the task and onDestroy.
 */
package com.dalralin.jilin.electronsgin.camera;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalralin.jilin.electronsgin.R;
import com.dalralin.jilin.electronsgin.utils.ACache;
import com.bumptech.glide.Glide;

import java.io.ByteArrayOutputStream;

public class CameraAty extends Activity  implements View.OnClickListener, CameraContainer.TakePictureListener {
    public static final String TAG = "CameraAty";
    private CameraContainer mContainer;
    private ImageButton mCameraShutterButton;// 拍照 录制
    private ImageButton mRecordShutterButton;// 拍照 录制
    private ImageView mFlashView;// 闪光灯模式
    private ImageView mSwitchCameraView;

    private LinearLayout ll_camera;
    private ImageView iv_camera_preview;
    private ImageView header_bar_back;
    private Button bt_camera_confirm;
    private Button bt_camera_cancel;

    private LinearLayout camera_bottom_bar;
    private LinearLayout camera_header_bar;




    private boolean mIsRecordMode = false;
    private boolean isRecording = false;
    /**
     * Passed to the container as its root path.
     */
    private String mSaveRoot;
    private Bitmap cameraBitmap = null;
    private ACache mCache;
    /**
     * Slot name from the "faceType" extra; it picks both the cache key and the result code. If the
     * extra is missing, the equals calls throw inside doInBackground, the catch swallows it, and
     * nothing is stored.
     */
    private String data_face;
    private ProgressDialog dialog;// 对话框
    /**
     * Holds the latest capture; each new picture overwrites it, so cancelling and retaking simply
     * replaces it.
     */
    private byte[] imgBytes;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.camera);

        data_face = getIntent().getStringExtra("faceType");


        mCache = ACache.get(this);
        mContainer = (CameraContainer) findViewById(R.id.container);
        mCameraShutterButton = (ImageButton) findViewById(R.id.btn_shutter_camera);
        mRecordShutterButton = (ImageButton) findViewById(R.id.btn_shutter_record);
        mSwitchCameraView = (ImageView) findViewById(R.id.btn_switch_camera);
        mFlashView = (ImageView) findViewById(R.id.btn_flash_mode);

        mCameraShutterButton.setOnClickListener(this);
        mRecordShutterButton.setOnClickListener(this);
        mFlashView.setOnClickListener(this);
        mSwitchCameraView.setOnClickListener(this);

        mSaveRoot = "test";
        mContainer.setRootPath(mSaveRoot);
        ll_camera = (LinearLayout)findViewById(R.id.ll_camera);
        iv_camera_preview = (ImageView)findViewById(R.id.iv_camera_preview);
        header_bar_back = (ImageView)findViewById(R.id.header_bar_back);
        camera_bottom_bar = (LinearLayout)findViewById(R.id.camera_bottom_bar);
        camera_header_bar = (LinearLayout)findViewById(R.id.camera_header_bar);
        bt_camera_confirm = (Button)findViewById(R.id.bt_camera_confirm);
        bt_camera_cancel = (Button)findViewById(R.id.bt_camera_cancel);
        header_bar_back.setOnClickListener(this);
        bt_camera_confirm.setOnClickListener(this);
        bt_camera_cancel.setOnClickListener(this);


        // Without a flash, both the flash toggle and the camera-switch button are hidden.
        if (!getPackageManager().hasSystemFeature(
                PackageManager.FEATURE_CAMERA_FLASH)) {
            mSwitchCameraView.setVisibility(View.GONE);
            mFlashView.setVisibility(View.GONE);
            Log.i("-------", "不支持闪光灯");
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_shutter_camera:

                // The shutter stays disabled until onTakePictureBytes re-enables it, which keeps a
                // second takePicture from starting while one is in progress.
                mCameraShutterButton.setClickable(false);
                mContainer.takePicture(this);
                break;
            case R.id.btn_flash_mode:

                // Each tap moves the flash mode one step around ON → OFF → AUTO → TORCH → ON and
                // swaps the icon to match.
                if (mContainer.getFlashMode() == CameraView.FlashMode.ON) {
                    mContainer.setFlashMode(CameraView.FlashMode.OFF);
                    mFlashView.setImageResource(R.drawable.btn_flash_off);
                } else if (mContainer.getFlashMode() == CameraView.FlashMode.OFF) {
                    mContainer.setFlashMode(CameraView.FlashMode.AUTO);
                    mFlashView.setImageResource(R.drawable.btn_flash_auto);
                } else if (mContainer.getFlashMode() == CameraView.FlashMode.AUTO) {
                    mContainer.setFlashMode(CameraView.FlashMode.TORCH);
                    mFlashView.setImageResource(R.drawable.btn_flash_torch);
                } else if (mContainer.getFlashMode() == CameraView.FlashMode.TORCH) {
                    mContainer.setFlashMode(CameraView.FlashMode.ON);
                    mFlashView.setImageResource(R.drawable.btn_flash_on);
                }
                break;
            case R.id.btn_shutter_record:
                if (isRecording) {
                    stopRecord();
                }
                break;
            case R.id.btn_switch_camera:
                mContainer.switchCamera();
                break;
            case R.id.header_bar_back:
                finish();
                break;
            case R.id.bt_camera_confirm:

                // Each tap makes a new task, and its constructor shows the progress dialog on the
                // UI thread before the background work starts.
                new OperateTask().execute();//异步处理图片


                break;
            case R.id.bt_camera_cancel:

                setCameraVisible();
                break;
        }
    }

    private void setCameraGone() {
        mContainer.setVisibility(View.GONE);
        camera_bottom_bar.setVisibility(View.GONE);
        camera_header_bar.setVisibility(View.GONE);
        ll_camera.setVisibility(View.VISIBLE);
    }

    private void setCameraVisible() {
        mContainer.setVisibility(View.VISIBLE);
        camera_bottom_bar.setVisibility(View.VISIBLE);
        camera_header_bar.setVisibility(View.VISIBLE);
        ll_camera.setVisibility(View.GONE);

    }

    private void stopRecord() {
        mContainer.stopRecord(this);
        isRecording = false;
        mRecordShutterButton.setBackgroundResource(R.drawable.btn_shutter_record);
    }


    @Override
    public void onTakePictureEnd(Bitmap bm) {

    }

    @Override
    public void onTakePictureBytes(byte[] bm) {

        Log.v("onTakePictureBytes : " , "-" + bm.length);

        if (bm != null) {
            setCameraGone();
            mCameraShutterButton.setClickable(true);
            // Glide decodes the bytes only for display; the raw bytes kept in imgBytes are what
            // get compressed on confirm.
            Glide.with(this).load(bm).into(iv_camera_preview);
            imgBytes = bm;
        }
    }

    @Override
    public void onAnimtionEnd(Bitmap bm, boolean shutter) {
    }


    /**
     * Downsizes a JPEG to about 1080×1920 and re-encodes it to roughly 300 KB or less, returning
     * null if the bytes cannot be decoded. Landscape is limited by width and portrait by height; a
     * square image is never subsampled.
     */
    private byte[] compressBytes(byte[] imgbyte) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, this decode returns no bitmap and only fills outWidth and
        // outHeight. For bytes that cannot be read, the sizes are invalid, size falls back to 1,
        // and the second decode returns null.
        Bitmap bitmap = BitmapFactory.decodeByteArray(imgbyte, 0, imgbyte.length, options);
        int w = options.outWidth;
        int h = options.outHeight;

        int size = 0;
        if (w > h && w > 1080) {//如果宽度大的话根据宽度固定大小缩放
            // The factor is truncated and the decoder rounds inSampleSize down to a power of two.
            // For example, 4000×3000 gives 4000/1080 = 3.7, so 3, decoded with 2 as 2000×1500;
            // portrait 3000×4000 gives 4000/1920 = 2.08, so 2.
            size = (int) (w / 1080f);
        } else if (w < h && h > 1920) {//如果高度高的话根据高度固定大小缩放
            size = (int) (h / 1920f);
        }

        if (size <= 0)
            size = 1;
        options.inSampleSize = size;
        options.inJustDecodeBounds = false;
        bitmap = BitmapFactory.decodeByteArray(imgbyte, 0, imgbyte.length, options);
        if (bitmap == null) {
            return null;
        }

        Log.v(TAG , "-w " + bitmap.getWidth() + "--h " + bitmap.getHeight());

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 80;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        // KB is counted by integer division, so 307199 bytes counts as 299 and stops the loop.
        // Quality steps 80, 70, … 10 and the loop breaks after the pass at 10, which makes at most
        // eight encodings even if the output is still larger.
        while (baos.toByteArray().length / 1024 > 300) {
            baos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality -= 10, baos);
            if (quality <= 10) {
                break;
            }
        }
        // The bitmap is no longer needed once encoded, so it is recycled before the stream's bytes
        // are returned.
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }

        return baos.toByteArray();
    }



    /**
     * 异步Task, 后台处理操作
     */
    class OperateTask extends AsyncTask<String, Void , String> {

        /**
         * Runs on the thread calling new, here the UI thread, so the dialog is on screen before
         * doInBackground begins.
         */
        public OperateTask() {
            dialog = ProgressDialog.show(CameraAty.this, null, "照片处理中...");
            dialog.setCanceledOnTouchOutside(false);

        }

        @Override
        protected String doInBackground(String... params) {

            String flagTwo = null;
            try {

                // Only the branch whose slot name matches data_face runs, and "twice" maps to flag
                // "12". If imgBytes is null or the name matches no slot, flagTwo stays null; if
                // compressBytes returns null, null is stored under the key.
                if( imgBytes != null && data_face.equals("one")){
                    mCache.put("ONE_BYTES",compressBytes(imgBytes));
                    flagTwo = "1";
                }
                if( imgBytes != null && data_face.equals("two")){
                    mCache.put("TWO_BYTES",compressBytes(imgBytes));
                    flagTwo = "2";
                }
                if( imgBytes != null && data_face.equals("three")){
                    mCache.put("THREE_BYTES",compressBytes(imgBytes));
                    flagTwo = "3";
                }
                if( imgBytes != null && data_face.equals("four")){
                    mCache.put("FOUR_BYTES",compressBytes(imgBytes));
                    flagTwo = "4";
                }
                if( imgBytes != null && data_face.equals("five")){
                    mCache.put("FIVE_BYTES",compressBytes(imgBytes));
                    flagTwo = "5";
                }
                if( imgBytes != null && data_face.equals("six")){
                    mCache.put("SIX_BYTES",compressBytes(imgBytes));
                    flagTwo = "6";
                }
                if( imgBytes != null && data_face.equals("seven")){
                    mCache.put("SEVEN_BYTES",compressBytes(imgBytes));
                    flagTwo = "7";
                }
                if( imgBytes != null && data_face.equals("eight")){
                    mCache.put("EIGHT_BYTES",compressBytes(imgBytes));
                    flagTwo = "8";
                }
                if( imgBytes != null && data_face.equals("nine")){
                    mCache.put("NINE_BYTES",compressBytes(imgBytes));
                    flagTwo = "9";
                }
                if( imgBytes != null && data_face.equals("ten")){
                    mCache.put("TEN_BYTES",compressBytes(imgBytes));
                    flagTwo = "10";
                }
                if( imgBytes != null && data_face.equals("eleven")){
                    mCache.put("ELEVEN_BYTES",compressBytes(imgBytes));
                    flagTwo = "11";
                }
                if( imgBytes != null && data_face.equals("twice")){
                    mCache.put("TWICE_BYTES",compressBytes(imgBytes));
                    flagTwo = "12";
                }

            } catch ( Exception e) {
                e.printStackTrace();
            }
            return flagTwo;
        }

        @Override
        protected void onPostExecute(String task) {

            if (dialog != null && dialog.isShowing())
                dialog.dismiss();


            // The result code is 20 plus the flag: "five" gives "5", which gives 25. For a null
            // flag no branch matches, so the dialog closes and the preview stays on screen.
            if ("1".equals(task)) {
                Intent intent = new Intent();
                setResult(21, intent);
                finish();
            }

            if ("2".equals(task)) {
                Intent intent = new Intent();
                setResult(22, intent);
                finish();
            }

            if ("3".equals(task)) {
                Intent intent = new Intent();
                setResult(23, intent);
                finish();
            }

            if ("4".equals(task)) {
                Intent intent = new Intent();
                setResult(24, intent);
                finish();
            }

            if ("5".equals(task)) {
                Intent intent = new Intent();
                setResult(25, intent);
                finish();
            }

            if ("6".equals(task)) {
                Intent intent = new Intent();
                setResult(26, intent);
                finish();
            }

            if ("7".equals(task)) {
                Intent intent = new Intent();
                setResult(27, intent);
                finish();
            }

            if ("8".equals(task)) {
                Intent intent = new Intent();
                setResult(28, intent);
                finish();
            }

            if ("9".equals(task)) {
                Intent intent = new Intent();
                setResult(29, intent);
                finish();
            }

            if ("10".equals(task)) {
                Intent intent = new Intent();
                setResult(30, intent);
                finish();
            }

            if ("11".equals(task)) {
                Intent intent = new Intent();
                setResult(31, intent);
                finish();
            }

            if ("12".equals(task)) {
                Intent intent = new Intent();
                setResult(32, intent);
                finish();
            }

        }

    }

    /**
     * 释放内存
     */
    @Override
    protected void onDestroy() {
        // Closing a dialog still showing while the task runs keeps its window from outliving the
        // destroyed activity.
        super.onDestroy();

        if (cameraBitmap != null && !cameraBitmap.isRecycled()) {
            cameraBitmap.recycle();
        }

        if (dialog != null && dialog.isShowing())
            dialog.dismiss();

    }
}
