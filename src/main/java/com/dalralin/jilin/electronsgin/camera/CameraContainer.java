/*
 * Puts a CameraView over the whole container and passes flash and camera-switch calls straight
 * through to it. takePicture hands the camera's raw JPEG bytes to the listener's
 * onTakePictureBytes. This class never calls onTakePictureEnd or onAnimtionEnd, so a listener gets
 * only the byte callback from it.
 */
package com.dalralin.jilin.electronsgin.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 拍照界面的相机容器(布局 camera 中的 container):内含 CameraView 预览,拍照结果交给 TakePictureListener
 */
public class CameraContainer extends FrameLayout {
    private final CameraView mCameraView;
    private String mRootPath;

    public interface TakePictureListener {
        /** 拍照完成,图片 */
        void onTakePictureEnd(Bitmap bm);

        /** 拍照完成,JPEG 数据 */
        void onTakePictureBytes(byte[] bm);

        /** 拍照/录像动画结束 */
        void onAnimtionEnd(Bitmap bm, boolean isVideo);
    }

    public CameraContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCameraView = new CameraView(context);
        // MATCH_PARENT in both directions makes the preview fill the container.
        addView(mCameraView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** 照片保存目录(CameraAty 自己把 JPEG 数据存进 ACache,这里只记下) */
    public void setRootPath(String rootPath) {
        mRootPath = rootPath;
    }

    /** 拍照:JPEG 数据交给 listener.onTakePictureBytes */
    public void takePicture(final TakePictureListener listener) {
        mCameraView.takePicture(new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera camera) {
                // The listener runs after CameraView has restarted the preview and receives the
                // byte array the camera delivered, unchanged.
                listener.onTakePictureBytes(data);
            }
        });
    }

    public CameraView.FlashMode getFlashMode() {
        return mCameraView.getFlashMode();
    }

    public void setFlashMode(CameraView.FlashMode flashMode) {
        mCameraView.setFlashMode(flashMode);
    }

    public void switchCamera() {
        mCameraView.switchCamera();
    }

    /** 结束录像:本容器只拍照,没有录像可停(CameraAty 的 isRecording 从不为 true) */
    public void stopRecord(TakePictureListener listener) {
    }
}
