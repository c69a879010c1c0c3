package com.dalralin.jilin.electronsgin.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.widget.ImageView;

import com.dalralin.jilin.electronsgin.R;
import com.dalralin.jilin.electronsgin.activities.ResolvingActivity;
import com.dalralin.jilin.electronsgin.camera.CameraAty;
import com.dalralin.jilin.electronsgin.utils.ACache;
import com.dalralin.jilin.electronsgin.utils.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class PhotoViewTest {

    @Test
    public void theFrontSlotTakesItsPhotoFromTheCameraAndACancelledShotLeavesNothing() throws Exception {
        // Storage is reported as mounted before the activity is built, so anything checked during
        // setup already sees it.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The order JSON fixture travels in the sys_data extra of the launching intent.
        String order = new String(Files.readAllBytes(new File(getClass().getResource("/order.json").toURI()).toPath()), "UTF-8");
        ResolvingActivity activity = Robolectric.buildActivity(ResolvingActivity.class,
                new Intent().putExtra("sys_data", order)).setup().get();
        // Menu item 1 opens the photo fragment, found below by its tag "photo"; idling lets the
        // fragment transaction run first.
        shadowOf(activity).clickMenuItem(1);
        idle();
        PhotoView photos = (PhotoView) activity.getFragmentManager().findFragmentByTag("photo");
        Dialog dialog = photos.getDialog();

        // Tapping the front slot starts CameraAty for a result with faceType "one"; the back slot
        // below uses "two".
        dialog.findViewById(R.id.card_photo_front).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CameraAty.class.getName(), camera.intent.getComponent().getClassName());
        assertEquals("one", camera.intent.getStringExtra("faceType"));
        // The camera's output is put into ACache under ONE_PHOTO_BYTES as encoded JPEG bytes
        // before the result is delivered.
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        Bitmap.createBitmap(320, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        ACache.get(activity).put(Constant.ONE_PHOTO_BYTES, jpeg.toByteArray());
        ImageView front = (ImageView) dialog.findViewById(R.id.img_front);
        Object empty = front.getDrawable();
        // Request 101 with result 21 completes the front shot. The drawable changes some time
        // later, so the loop idles up to 100 times of 50 ms, about 5 s.
        photos.onActivityResult(101, 21, null);
        for (int i = 0; i < 100 && front.getDrawable() == empty; i++) {
            idle();
        }
        assertNotSame(empty, front.getDrawable());
        // A stored front photo adds slot 1 to mSet.
        assertEquals(Collections.singleton(1), activity.mSet);

        idle();
        ImageView back = (ImageView) dialog.findViewById(R.id.img_back);
        Object placeholder = back.getDrawable();
        dialog.findViewById(R.id.card_photo_back).performClick();
        camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("two", camera.intent.getStringExtra("faceType"));
        // A cancelled back shot, request 102, must leave both the placeholder drawable and mSet as
        // they were.
        photos.onActivityResult(102, Activity.RESULT_CANCELED, null);
        idle();
        assertSame(placeholder, back.getDrawable());
        assertEquals(Collections.singleton(1), activity.mSet);
    }

    /**
     * The sleep gives background work time to post to the main looper before idle runs what was
     * posted.
     */
    private static void idle() throws InterruptedException {
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
