package com.dalralin.jilin.electronsgin.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.View;

import com.dalralin.jilin.electronsgin.R;
import com.dalralin.jilin.electronsgin.utils.ACache;
import com.dalralin.jilin.electronsgin.utils.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;

import java.io.ByteArrayOutputStream;
import java.util.Random;

/** CameraAty as PhotoView and IDOCRActivity start it: shutter, the camera's JPEG, confirm or retake. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = CameraAtyTest.JpegCamera.class)
public class CameraAtyTest {

    /** Robolectric's camera hands on an empty picture; this one hands on {@link #picture}. */
    @Implements(Camera.class)
    public static class JpegCamera extends ShadowCamera {
        /**
         * Static and shared by every test, so each test sets it before pressing the shutter.
         */
        static byte[] picture;

        @Implementation
        @Override
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            // Only the JPEG callback fires, with no camera passed. The shutter and raw callbacks
            // are never called.
            jpeg.onPictureTaken(picture, null);
        }
    }

    @Test
    public void confirmedShotIsCachedAsJpegOfAtMost300KbWithResult21() throws Exception {
        // A noisy 3000×2000 JPEG at quality 100 goes over 300 KB, so confirming must compress it.
        JpegCamera.picture = jpeg(3000, 2000, 100);
        assertTrue(JpegCamera.picture.length > 300 * 1024);

        CameraAty activity = start("one");
        click(activity, R.id.btn_shutter_camera);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_camera).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.container).getVisibility());

        confirm(activity);
        // 21 is the code for faceType "one". The table below lists the others.
        assertEquals(21, shadowOf(activity).getResultCode());
        byte[] cached = ACache.get(activity).getAsBinary(Constant.ONE_PHOTO_BYTES);
        assertNotNull(cached);
        assertTrue(cached.length + " bytes", cached.length <= 300 * 1024);
        Bitmap photo = BitmapFactory.decodeByteArray(cached, 0, cached.length);
        assertEquals(1500, photo.getWidth()); // 3000 wide: sampled down by 2
    }

    @Test
    public void retakenAndAbandonedShotLeavesNothingBehind() {
        JpegCamera.picture = jpeg(400, 300, 90);
        CameraAty activity = start("one");
        click(activity, R.id.btn_shutter_camera);
        click(activity, R.id.bt_camera_cancel);
        assertEquals(View.GONE, activity.findViewById(R.id.ll_camera).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.container).getVisibility());
        assertTrue(activity.findViewById(R.id.btn_shutter_camera).isClickable());

        click(activity, R.id.header_bar_back);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        // A retake followed by back must leave the slot empty.
        assertNull(ACache.get(activity).getAsBinary(Constant.ONE_PHOTO_BYTES));
    }

    /** Each faceType comes back with the result code under which PhotoView reads the key it was cached under. */
    @Test
    public void eachFaceTypeAnswersWithTheCodeAndKeyPhotoViewReads() throws Exception {
        // Each row holds a faceType, the result code expected for it, and the cache key it must
        // fill.
        Object[][] slots = {
                {"two", 22, Constant.TWO_PHOTO_BYTES}, {"three", 23, Constant.THREE_PHOTO_BYTES},
                {"four", 24, Constant.FOUR_PHOTO_BYTES}, {"five", 25, Constant.FIVE_PHOTO_BYTES},
                {"six", 26, Constant.SIX_PHOTO_BYTES}, {"seven", 27, Constant.SEVEN_PHOTO_BYTES},
                {"eight", 28, Constant.EIGHT_PHOTO_BYTES}, {"nine", 29, Constant.NINE_PHOTO_BYTES},
                {"ten", 30, Constant.TEN_PHOTO_BYTES}, {"eleven", 31, Constant.ELEVEN_PHOTO_BYTES},
                {"twice", 32, Constant.TWICE_PHOTO_BYTES}};
        JpegCamera.picture = jpeg(400, 300, 90);
        ACache cache = ACache.get(RuntimeEnvironment.getApplication());
        for (Object[] slot : slots) {
            // Each slot is checked empty before its own shot. A faceType writing a later row's key
            // then fails at that row.
            assertNull((String) slot[0], cache.getAsBinary((String) slot[2]));
            CameraAty activity = start((String) slot[0]);
            click(activity, R.id.btn_shutter_camera);
            confirm(activity);
            assertEquals((String) slot[0], slot[1], shadowOf(activity).getResultCode());
            assertNotNull((String) slot[0], cache.getAsBinary((String) slot[2]));
        }
    }

    private static CameraAty start(String faceType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CameraAty.class).putExtra("faceType", faceType);
        CameraAty activity = Robolectric.buildActivity(CameraAty.class, intent).setup().get();
        // the preview surface comes up: CameraView opens the camera
        CameraContainer container = (CameraContainer) activity.findViewById(R.id.container);
        // The container's first child is the CameraView. Robolectric never creates its surface, so
        // the callbacks are fired by hand.
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((CameraView) container.getChildAt(0)).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        return activity;
    }

    private static void click(Activity activity, int id) {
        // performClick returns true only when a click listener is set, so a view that would ignore
        // the click fails here.
        assertTrue(activity.findViewById(id).performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Confirm and wait for the compressing task to finish the screen. */
    private static void confirm(Activity activity) throws InterruptedException {
        click(activity, R.id.bt_camera_confirm);
        // Waits up to 200 × 50 ms = 10 s for the background compression to finish the screen.
        for (int i = 0; i < 200 && !activity.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(activity.isFinishing());
    }

    /** A noisy picture, as a camera JPEG. */
    private static byte[] jpeg(int width, int height, int quality) {
        // A fixed seed gives the same picture, and so the same JPEG size, on every run.
        Random random = new Random(6);
        int[] pixels = new int[width * height];
        for (int i = 0; i < pixels.length; i++) {
            int grey = 96 + random.nextInt(64);
            // The pixel is opaque, with red a grey of 96–159, green that grey XOR the column
            // masked to 8 bits, and blue random.
            pixels[i] = 0xFF000000 | grey << 16 | (grey ^ i % width) << 8 & 0xFF00 | random.nextInt(256);
        }
        Bitmap bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        return out.toByteArray();
    }
}
