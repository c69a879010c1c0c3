/*
 * Prepares and opens face detection. It shows a loading dialog, then on a background thread loads
 * the AgileFace native library and copies the "model" assets into a model folder on external
 * storage. Afterwards it dismisses the dialog and starts FaceDetectRGBActivity2 for a result. The
 * calling activity gets that result under respCode, which is 999 unless the three-argument
 * constructor sets it, and orientation is passed on as an Intent extra.
 */
package com.dalralin.jilin.electronsgin.utils;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;

import com.dalralin.jilin.electronsgin.views.LoadingDialog;

import dev.FaceDetectHelper;

import m.tri.facedetectcamera.activity.FaceDetectRGBActivity2;

public class LoadFaceDetectTask extends AsyncTask<Void, Void, Void> {
    private AppCompatActivity context;
    private LoadingDialog loadingDialog;
    private int respCode = 999;
    private int orientation = 0;

    public LoadFaceDetectTask(AppCompatActivity context, int orientation) {
        this.context = context;
        this.orientation = orientation;
        loadingDialog = new LoadingDialog(context, "");
    }

    public LoadFaceDetectTask(AppCompatActivity context, int orientation, int respCode) {
        this.context = context;
        this.orientation = orientation;
        loadingDialog = new LoadingDialog(context, "");
        this.respCode = respCode;
    }

    @Override
    protected void onPreExecute() {
        loadingDialog.show();
    }

    @Override
    protected Void doInBackground(Void... params) {
        System.loadLibrary("AgileFace");
        // The library load and the copy run off the UI thread. When storage is not mounted the
        // copy is skipped, but the activity is still started.
        if (android.os.Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            String srcDir = "model";
            String dstDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + "model";
            FaceDetectHelper.CopyAssets(context, srcDir, dstDir);
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        // Runs on the UI thread after doInBackground has finished, so the copy is done before the
        // activity opens.
        loadingDialog.dismiss();
        Intent intent = new Intent(context, FaceDetectRGBActivity2.class);
        intent.putExtra("orientation", orientation);
        context.startActivityForResult(intent, respCode);
    }
}
