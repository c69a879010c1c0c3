/*
 * Robolectric tests of IDOCRActivity. Each test describes a card in a file named by the
 * hw_idcard.card system property, which the OCR engine reads. It then imitates the camera by
 * putting a JPEG in ACache and delivering CameraAty's result code, and polls the main looper until
 * the recognised fields reach the views. A local server answers the compare calls. The tests cover
 * the full two-sided flow and its returned JSON, pictures too small to hold a card, an address too
 * short to compare, and a long-term card.
 */
package com.dalralin.jilin.electronsgin.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalralin.jilin.electronsgin.R;
import com.dalralin.jilin.electronsgin.camera.CameraAty;
import com.dalralin.jilin.electronsgin.model.OCR_DBHelper;
import com.dalralin.jilin.electronsgin.utils.ACache;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.URI;
import java.nio.file.Files;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class IDOCRActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private StandInServer server;
    private IDOCRActivity activity;

    @Before
    public void setUp() throws Exception {
        // The server listens on the port of the URL in the electronsgin.server property and serves
        // from a fresh temporary folder.
        server = new StandInServer(URI.create(System.getProperty("electronsgin.server")).getPort(), tmp.newFolder("server"));
        // Set before setupActivity so the activity creates its database in the temporary folder,
        // where the first test expects mp40.db.
        OCR_DBHelper.DB_PATH = tmp.newFolder("databases").getPath() + "/";
        activity = Robolectric.setupActivity(IDOCRActivity.class);
    }

    @After
    public void tearDown() {
        server.stop();
        // Cleared so one test's card description does not carry over into the next.
        System.clearProperty("hw_idcard.card");
    }

    @Test
    public void bothSidesAreRecognisedShownAndReturned() throws Exception {
        card("吉林省吉林市船营区解放中路1号", "2016.05.01-2036.05.01");
        assertTrue(new File(OCR_DBHelper.DB_PATH, "mp40.db").exists());
        // Front side: request code 110, result code 21, bytes under ONE_BYTES, and a picture 640
        // pixels wide.
        photograph(R.id.bt_ocr_front, "one", 110, "ONE_BYTES", 21, 640);
        waitFor(R.id.tv_id_number, "220202199001011234");
        assertEquals("张三", text(R.id.tv_id_name));
        assertEquals("1990-01-01", text(R.id.tv_id_birthday));

        // Committing with only the front recognised is refused with a toast.
        activity.findViewById(R.id.bt_ocr_commit).performClick();
        assertEquals("请完成识别流程", ShadowToast.getTextOfLatestToast());

        photograph(R.id.bt_ocr_back, "two", 111, "TWO_BYTES", 22, 640);
        waitFor(R.id.tv_id_organ, "吉林市公安局船营分局");
        compareAndWaitForSuccess();
        assertEquals("人证对比成功", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.bt_ocr_commit).performClick();
        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        // A finished flow ends the activity with result code 20 and puts the fields as JSON in the
        // ocr extra.
        assertEquals(20, shadow.getResultCode());
        JSONObject ocr = new JSONObject(shadow.getResultIntent().getStringExtra("ocr"));
        assertEquals("张三", ocr.getString("name"));
        assertEquals("220202199001011234", ocr.getString("id_number"));
        assertEquals("2016.05.01-2036.05.01", ocr.getString("date"));
        assertEquals("吉林市公安局船营分局", ocr.getString("organ"));
    }

    @Test
    public void aPictureWithNoCardGivesNoFieldsAndAShortAddressNoCompare() throws Exception {
        card("吉林市", "2016.05.01-2036.05.01");
        // A 40-pixel-wide picture gives no fields. Since no change is expected, the loop just
        // waits 20 rounds of 50 ms.
        photograph(R.id.bt_ocr_front, "one", 110, "ONE_BYTES", 21, 40);
        for (int i = 0; i < 20; i++) {
            settle();
        }
        assertEquals("", text(R.id.tv_id_name));

        photograph(R.id.bt_ocr_front, "one", 110, "ONE_BYTES", 21, 640);
        waitFor(R.id.tv_id_address, "吉林市");
        activity.findViewById(R.id.compare).performClick();
        // The three-character address fails the eight-character minimum, so the compare is refused
        // with a toast.
        assertEquals("住址少于8个字，请重新识别", ShadowToast.getTextOfLatestToast());

        photograph(R.id.bt_ocr_back, "two", 111, "TWO_BYTES", 22, 40);
        ImageView back = (ImageView) activity.findViewById(R.id.img_ocr_back);
        // A back picture without a card is still displayed, and the address from the front stays.
        for (int i = 0; i < 200 && back.getDrawable() == null; i++) {
            settle();
        }
        assertNotNull(back.getDrawable());
        assertEquals("吉林市", text(R.id.tv_id_address));
    }

    @Test
    public void aLongTermCardIsCompared() throws Exception {
        // A validity period ending in a word instead of a date must still pass the compare. Here
        // the back is taken before the front.
        card("吉林省吉林市船营区解放中路1号", "2010.01.01-长期");
        photograph(R.id.bt_ocr_back, "two", 111, "TWO_BYTES", 22, 640);
        waitFor(R.id.tv_id_date, "2010.01.01-长期");
        photograph(R.id.bt_ocr_front, "one", 110, "ONE_BYTES", 21, 640);
        waitFor(R.id.tv_id_number, "220202199001011234");
        compareAndWaitForSuccess();
        assertEquals("人证对比成功", ShadowToast.getTextOfLatestToast());
    }

    /** Taps the compare and waits for the server's answer that it succeeded. */
    private void compareAndWaitForSuccess() throws InterruptedException {
        activity.findViewById(R.id.compare).performClick();
        // Stops after 100 rounds without asserting; the callers check the toast themselves.
        for (int i = 0; i < 100 && !"人证对比成功".equals(ShadowToast.getTextOfLatestToast()); i++) {
            settle();
        }
    }

    /** The card that the stand-in OCR engine reads from a card-sized picture. */
    private void card(String address, String validDate) throws Exception {
        File file = tmp.newFile();
        // One key=value line per field, written in UTF-8; only the address and validity change
        // between tests.
        String fields = "name=张三\ngender=男\npeople=汉\nbirth_year=1990\nbirth_month=01\nbirth_day=01\naddress=" + address
                + "\nid_number=220202199001011234\nauthority=吉林市公安局船营分局\nvalid_date=" + validDate + "\n";
        Files.write(file.toPath(), fields.getBytes("UTF-8"));
        System.setProperty("hw_idcard.card", file.getPath());
    }

    /** Takes a side's photo as CameraAty does: its bytes in ACache, then its result code. */
    private void photograph(int button, String faceType, int request, String key, int result, int width) throws Exception {
        activity.findViewById(button).performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CameraAty.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(faceType, started.intent.getStringExtra("faceType"));
        assertEquals(request, started.requestCode);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // The height is 5/8 of the width: 640 gives 640×400, and 40 gives 40×25.
        Bitmap.createBitmap(width, width * 5 / 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        ACache.get(activity).put(key, jpeg.toByteArray());
        // The intent is empty because the bytes travel through ACache.
        shadowOf(activity).receiveResult(started.intent, result, new Intent());
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void waitFor(int id, String value) throws InterruptedException {
        // Polls up to 200 rounds of 50 ms, about 10 s, before asserting.
        for (int i = 0; i < 200 && !value.equals(text(id)); i++) {
            settle();
        }
        assertEquals(value, text(id));
    }

    private static void settle() throws InterruptedException {
        // The sleep lets background threads progress, then idle runs what they posted to the main
        // looper.
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
