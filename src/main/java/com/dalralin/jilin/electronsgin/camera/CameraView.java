/*
 * Ties one android.hardware.Camera to the preview surface's lifetime: surfaceCreated opens camera
 * mCameraId and starts preview, and surfaceDestroyed stops and releases it. mFlashMode and
 * mCameraId outlive the Camera object, so a choice made while the camera is closed applies at the
 * next open. Methods that touch mCamera return early while it is null.
 */
package com.dalralin.jilin.electronsgin.camera;

import android.content.Context;
import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;
import java.util.List;

/**
 * 相机预览:SurfaceView 上的 android.hardware.Camera,Surface 建立时打开相机并开始预览,销毁时释放
 */
public class CameraView extends SurfaceView implements SurfaceHolder.Callback {
    public static final String TAG = "CameraView";

    /** 闪光灯模式 */
    public enum FlashMode {
        ON, OFF, AUTO, TORCH
    }

    private Camera mCamera;
    private int mCameraId = 0;
    private FlashMode mFlashMode = FlashMode.OFF;

    public CameraView(Context context) {
        super(context);
        getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        openCamera(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
    }

    private void openCamera(SurfaceHolder holder) {
        try {
            mCamera = Camera.open(mCameraId);
            mCamera.setPreviewDisplay(holder);
            // Reapplies the remembered flash mode to the new Camera object, because the choice is
            // kept only in this view.
            setFlashMode(mFlashMode);
            mCamera.startPreview();
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "打开相机失败", e);
            // Releases a half-opened camera so a failed open leaves mCamera null and later calls
            // return early.
            releaseCamera();
        }
    }

    private void releaseCamera() {
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    public FlashMode getFlashMode() {
        return mFlashMode;
    }

    /** 记下模式,相机支持时即设置 */
    public void setFlashMode(FlashMode flashMode) {
        mFlashMode = flashMode;
        if (mCamera == null) {
            return;
        }
        Camera.Parameters parameters = mCamera.getParameters();
        String mode = flashMode.name().toLowerCase(); // Camera.Parameters.FLASH_MODE_ON/OFF/AUTO/TORCH
        List<String> supported = parameters.getSupportedFlashModes();
        // A mode the camera does not list, or a null list from a camera without flash, leaves the
        // parameters unchanged while the choice stays remembered.
        if (supported != null && supported.contains(mode)) {
            parameters.setFlashMode(mode);
            mCamera.setParameters(parameters);
        }
    }

    /** 前后摄像头切换(只有一个摄像头时不变) */
    public void switchCamera() {
        int count = Camera.getNumberOfCameras();
        if (count < 2) {
            return;
        }
        // Cycles through every camera: with 3 cameras the index goes 0, 1, 2, 0.
        mCameraId = (mCameraId + 1) % count;
        // While the camera is closed only the index changes, and the next surfaceCreated opens the
        // new camera.
        if (mCamera != null) {
            releaseCamera();
            openCamera(getHolder());
        }
    }

    /** 拍照,JPEG 数据交给 callback,之后预览继续(相机未打开时不拍) */
    public void takePicture(final Camera.PictureCallback callback) {
        if (mCamera == null) {
            return;
        }
        mCamera.takePicture(null, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera camera) {
                // Preview stops after a capture, so it is restarted before the caller gets the
                // data. The null check covers a release that happened while the capture was in
                // progress.
                if (mCamera != null) {
                    mCamera.startPreview();
                }
                callback.onPictureTaken(data, camera);
            }
        });
    }
}
