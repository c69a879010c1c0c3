package com.dalralin.jilin.electronsgin.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.dalralin.jilin.electronsgin.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.URI;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;

import javax.imageio.ImageIO;

import m.tri.facedetectcamera.activity.FaceDetectRGBActivity2;
import server.CardDecodeServer;
import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class StopActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private StandInServer server;
    private CardDecodeServer decoder;
    private StopActivity activity;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer(URI.create(System.getProperty("electronsgin.server")).getPort(), tmp.newFolder("server"));
        decoder = new CardDecodeServer(8090);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The read button needs the Bluetooth adapter to be on and to list this device as bonded.
        BluetoothDevice reader = ShadowBluetoothDevice.newInstance("00:15:83:0C:BF:EB");
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(Collections.singleton(reader));
        File face = tmp.newFile("face.jpg");
        // A blank 64×64 JPEG. The face screen picks it up through facedetect.photo in place of a
        // camera frame.
        ImageIO.write(new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB), "jpg", face);
        System.setProperty("facedetect.photo", face.getPath());

        // work_no travels through to the request: the first test expects it back as login_no.
        Intent start = new Intent().putExtra("sys_data", "{\"work_no\":\"JL0421\",\"auth_type\":1}");
        activity = Robolectric.buildActivity(StopActivity.class, start).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
        decoder.stop();
        // System properties are JVM-wide. Left set, they would point the next test at this test's
        // card and photo.
        System.clearProperty("rennevik.card");
        System.clearProperty("facedetect.photo");
    }

    @Test
    public void readsTheCardChecksTheFaceAndReturnsWhatTheServerConfirmed() throws Exception {
        readCard("王晓明", "220102198805061234", "20160301", "20360301");
        faceCheck();
        activity.findViewById(R.id.bt_ocr_commit).performClick();
        // Waits up to 200 × 50 ms = 10 s for the commit to finish the screen. Idling the main
        // looper runs whatever the background work posted to it.
        for (int i = 0; i < 200 && !activity.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        String sent = new String(Files.readAllBytes(new File(server.getFolder(), "faceRegister.xml").toPath()), StandardCharsets.UTF_8);
        assertEquals("220102198805061234", StandInServer.element(sent, "id_iccid"));
        assertEquals("王晓明", StandInServer.element(sent, "cust_name"));
        assertEquals("男", StandInServer.element(sent, "sex"));
        assertEquals("吉林省长春市南关区人民大街1234号", StandInServer.element(sent, "id_address"));
        // The term is the card's start and end dates joined by a hyphen.
        assertEquals("20160301-20360301", StandInServer.element(sent, "valid_term"));
        assertEquals("JL0421", StandInServer.element(sent, "login_no"));
        assertFalse(StandInServer.element(sent, "prcnamet").isEmpty());
        assertFalse(StandInServer.element(sent, "prcnamer").isEmpty());

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        JSONObject result = new JSONObject(shadowOf(activity).getResultIntent().getStringExtra("result_data"));
        assertEquals("0", result.getString("auth_code"));
        assertEquals("王晓明", result.getString("card_name"));
        assertEquals("220102198805061234", result.getString("card_num"));
    }

    @Test
    public void refusesToCommitWithoutTheFaceCheckOrWithAnExpiredCard() throws Exception {
        // Nothing has been read or checked yet, so the face check is the first thing refused.
        activity.findViewById(R.id.bt_ocr_commit).performClick();
        assertEquals("请先进行活体检测", ShadowToast.getTextOfLatestToast());

        // The card ran out on 20160101, so commit must stop before anything reaches the server.
        readCard("李静", "220102199001011248", "20060101", "20160101");
        faceCheck();
        activity.findViewById(R.id.bt_ocr_commit).performClick();
        assertEquals("身份证件已失效", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertFalse(new File(server.getFolder(), "faceRegister.xml").exists());
    }

    /** Gives the reader a card (its 256 bytes of UTF-16LE text and 1024-byte photo) and reads it. */
    private void readCard(String name, String number, String from, String to) throws Exception {
        ByteArrayOutputStream text = new ByteArrayOutputStream();
        // Fields go in card order, each a fixed number of characters wide.
        field(text, name, 15);
        // The sex code. The first test expects "1" to come out as 男.
        field(text, "1", 1);
        field(text, "01", 2);
        field(text, "19880506", 8);
        field(text, "吉林省长春市南关区人民大街1234号", 35);
        field(text, number, 18);
        field(text, "长春市公安局南关分局", 15);
        field(text, from, 8);
        field(text, to, 8);
        // An empty field of 7 characters. Bytes after the text stay zero up to the photo at offset
        // 256.
        field(text, "", 7);
        byte[] card = new byte[256 + 1024];
        System.arraycopy(text.toByteArray(), 0, card, 0, text.size());
        for (int i = 0; i < 1024; i++) {
            // The photo bytes depend on the card number, so two cards never share a photo. The
            // value is hashCode × (i + 1) >> 8, kept to its low 8 bits. Multiplication binds
            // before the shift, and overflow wraps.
            card[256 + i] = (byte) (number.hashCode() * (i + 1) >> 8);
        }
        // TemporaryFolder refuses to create a name twice, so each number can be read only once per
        // test.
        File file = tmp.newFile(number + ".card");
        FileOutputStream out = new FileOutputStream(file);
        out.write(card);
        out.close();
        // The reader takes its card from the file named in rennevik.card.
        System.setProperty("rennevik.card", file.getPath());

        activity.findViewById(R.id.bt_ocr_read).performClick();
        // Waits up to 400 × 50 ms = 20 s. It checks for this number, not just any card, so a card
        // read earlier cannot end the wait.
        for (int i = 0; i < 400 && (activity.idcard == null || !number.equals(activity.idcard.getCertNumber())); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("card not read", activity.idcard);
        assertEquals(number, activity.idcard.getCertNumber());
    }

    /**
     * Pads with spaces to chars characters. UTF-16LE writes each one as 2 bytes. A longer value is
     * written whole and shifts every later field.
     */
    private static void field(ByteArrayOutputStream out, String value, int chars) throws Exception {
        StringBuilder padded = new StringBuilder(value);
        while (padded.length() < chars) {
            padded.append(' ');
        }
        out.write(padded.toString().getBytes("UTF-16LE"));
    }

    /** Runs the live face check: the face screen's answer goes back to the activity. */
    private void faceCheck() throws Exception {
        activity.findViewById(R.id.bt_ocr_face).performClick();
        Intent started = null;
        for (int i = 0; i < 100 && started == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            // getNextStartedActivity removes the intent it returns, so this finds each start only
            // once.
            started = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull("face check not started", started);
        assertEquals(FaceDetectRGBActivity2.class.getName(), started.getComponent().getClassName());
        // Only create() runs. The result the face screen has set by then is handed back as the
        // activity's onActivityResult.
        FaceDetectRGBActivity2 face = Robolectric.buildActivity(FaceDetectRGBActivity2.class, started).create().get();
        shadowOf(activity).receiveResult(started, shadowOf(face).getResultCode(), shadowOf(face).getResultIntent());
        assertTrue(activity.hadFaceDetect());
    }
}
