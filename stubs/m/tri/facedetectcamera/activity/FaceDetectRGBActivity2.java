/*
 * Stand-in for the face SDK's live-detection camera screen (m.tri.facedetectcamera, with libAgileFace), which can't
 * be had. It takes no picture: it answers at once with the live photo given to the run, the JPEG file that the
 * system property "facedetect.photo" names, in the result extra "face_path" that NfcOCRActivity reads
 * (RESULT_CANCELED when there is none). utils.LoadFaceDetectTask starts it for a result with extra "orientation".
 */
package m.tri.facedetectcamera.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.io.File;

public class FaceDetectRGBActivity2 extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String photo = System.getProperty("facedetect.photo");
        if (photo != null && new File(photo).isFile()) {
            setResult(RESULT_OK, new Intent().putExtra("face_path", photo));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
