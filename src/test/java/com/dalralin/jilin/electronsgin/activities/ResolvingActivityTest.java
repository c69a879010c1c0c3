/*
 * Robolectric tests of ResolvingActivity against a local server that serves templates and version
 * info from a temporary folder and receives uploads into it. The main test writes a one-page
 * template, starts the activity with order.json and goes through the steps in order: agreement,
 * signature, seal, photo, ID recognition, save. After each step it takes the newly shown PDF from
 * the PDF view and checks it by page text or by counting content-stream operators. Each step's
 * output is the next one's input, so the order of calls matters. Other tests cover a failed
 * upload, a missing or bad order or template, and the update offer.
 */
package com.dalralin.jilin.electronsgin.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dalralin.jilin.electronsgin.R;
import com.dalralin.jilin.electronsgin.core.ProtocolOpera;
import com.dalralin.jilin.electronsgin.signature.SignaturePad;
import com.dalralin.jilin.electronsgin.utils.ACache;
import com.dalralin.jilin.electronsgin.utils.Constant;
import com.dalralin.jilin.electronsgin.views.PhotoView;
import com.itextpdf.text.Document;
import com.liulishuo.okdownload.OkDownloadProvider;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.PdfWriter;
import com.itextpdf.text.pdf.TextField;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.URI;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ResolvingActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private StandInServer server;
    private String order;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer(URI.create(System.getProperty("electronsgin.server")).getPort(), tmp.newFolder("server"));
        // Mounted external storage lets save write under AgileFilesJL.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The order used by most tests, read as UTF-8 from the test resources.
        order = new String(Files.readAllBytes(new File(getClass().getResource("/order.json").toURI()).toPath()), "UTF-8");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void anOrderBecomesItsAgreementWhichIsSignedSealedAndUploaded() throws Exception {
        // Written where the server hands out templates, so the agreement gets it as its last page.
        template("1060/入网协议.pdf");
        ResolvingActivity activity = start(order);
        byte[] agreement = shown(activity, null);
        PdfReader reader = new PdfReader(agreement);
        // The data pages fill pages 1 to 3, with the form on page 1 and the service agreement on
        // page 3; the filled template is page 4.
        assertEquals(4, reader.getNumberOfPages());
        String form = PdfTextExtractor.getTextFromPage(reader, 1);
        assertTrue(form, form.contains("张三") && form.contains("个人客户入网") && form.contains("船营营业厅"));
        assertTrue(form, form.contains("联系电话: 13912345678") && form.contains("业务流水号：100200300"));
        String deal = PdfTextExtractor.getTextFromPage(reader, 3);
        assertTrue(deal, deal.contains("入网服务协议") && deal.contains("张三") && deal.contains("吉林分公司"));
        String template = PdfTextExtractor.getTextFromPage(reader, 4);
        assertTrue(template, template.contains("Agreement") && template.contains("张三"));

        activity.findViewById(R.id.ll_bottom_write).performClick();
        Intent sign = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(DrawSignActivity.class.getName(), sign.getComponent().getClassName());
        // Pad size and strokes are set in static fields as if drawn: one stroke through three
        // points.
        DrawSignActivity.padWidth = 800;
        DrawSignActivity.padHeight = 400;
        SignaturePad.mListAllX = new ArrayList<>(Arrays.asList(new ArrayList<>(Arrays.asList(10f, 200f, 400f))));
        SignaturePad.mListAllY = new ArrayList<>(Arrays.asList(new ArrayList<>(Arrays.asList(50f, 300f, 100f))));
        shadowOf(activity).receiveResult(sign, Activity.RESULT_OK, null);
        byte[] signed = shown(activity, agreement);
        assertTrue(new File(ProtocolOpera.getSignPdfPath()).exists());
        // Signing adds path operators (c, v, l) somewhere in the document.
        assertTrue(operators(signed, 0, "c", "v", "l") > operators(agreement, 0, "c", "v", "l"));

        activity.findViewById(R.id.ll_bottom_seal).performClick();
        byte[] sealed = shown(activity, signed);
        // Sealing adds exactly one image draw on page 1.
        assertEquals(operators(signed, 1, "Do") + 1, operators(sealed, 1, "Do"));

        ByteArrayOutputStream photo = new ByteArrayOutputStream();
        // A 320×200 JPEG under slot 1's cache key serves as the photo.
        Bitmap.createBitmap(320, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, photo);
        ACache.get(activity).put(Constant.ONE_PHOTO_BYTES, photo.toByteArray());
        // Item 1 is the photo item; one settle round lets the dialog fragment attach before it is
        // looked up by tag.
        shadowOf(activity).clickMenuItem(1);
        settle(1);
        PhotoView photos = (PhotoView) activity.getFragmentManager().findFragmentByTag("photo");
        // Feeds the dialog its own camera result, which puts slot 1 into mSet.
        photos.onActivityResult(101, 21, null);
        assertTrue(activity.mSet.contains(1));
        photos.getDialog().findViewById(R.id.bt_photo_add).performClick();
        byte[] withPhotos = shown(activity, sealed);
        // One photo adds one image draw on page 2.
        assertEquals(operators(sealed, 2, "Do") + 1, operators(withPhotos, 2, "Do"));

        ACache.get(activity).put("frontBytes", photo.toByteArray()); // the card's sides, as IDOCRActivity keeps them
        ACache.get(activity).put("backBytes", photo.toByteArray());
        shadowOf(activity).clickMenuItem(2);
        Intent ocr = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(IDOCRActivity.class.getName(), ocr.getComponent().getClassName());
        assertEquals("13912345678", ocr.getStringExtra("phone_no")); // the order's own, for the compare
        assertEquals("100200300", ocr.getStringExtra("sys_accept"));
        // Result code 103 puts the cached card sides into slots 1 and 2 and runs the photo step
        // again.
        shadowOf(activity).receiveResult(ocr, 103, new Intent());
        byte[] withCard = shown(activity, withPhotos);
        assertEquals(operators(withPhotos, 2, "Do") + 2, operators(withCard, 2, "Do"));

        activity.findViewById(R.id.ll_bottom_save).performClick();
        TextView message = (TextView) activity.findViewById(R.id.tv_title_message);
        // Matches on the start of the message, since the failure text carries extra detail after
        // it.
        waitFor(message, "工单上传成功");
        File[] uploaded = server.getFolder().listFiles((dir, name) -> name.endsWith(".pdf"));
        assertEquals(1, uploaded.length);
        // The server got exactly the last PDF shown, and the local copy is gone after the upload
        // succeeds.
        assertTrue(Arrays.equals(withCard, Files.readAllBytes(uploaded[0].toPath())));
        assertEquals(0, new File(Environment.getExternalStorageDirectory(), "AgileFilesJL").list().length);
    }

    @Test
    public void anUploadThatFailsStaysForTheUploadList() throws Exception {
        ResolvingActivity activity = start(order);
        shown(activity, null);
        // With the server stopped, the upload fails.
        server.stop();
        activity.findViewById(R.id.ll_bottom_save).performClick();
        TextView message = (TextView) activity.findViewById(R.id.tv_title_message);
        waitFor(message, "工单已留存");
        // The failed file stays in AgileFilesJL for the retained-orders list, which menu item 3
        // opens.
        assertEquals(1, new File(Environment.getExternalStorageDirectory(), "AgileFilesJL").list().length);
        shadowOf(activity).clickMenuItem(3);
        assertEquals(AGUpLoadActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aMissingOrBadOrderOrTemplateShowsWhyAndOffersNoSigning() throws Exception {
        // No extra and a cut-off JSON each show their own message and hide the bottom bar.
        ResolvingActivity none = start(null);
        assertEquals("没有工单数据", ((TextView) none.findViewById(R.id.tv_title_message)).getText().toString());
        assertEquals(View.GONE, none.findViewById(R.id.ll_resolving_bottom).getVisibility());
        ResolvingActivity bad = start("{\"baseInfo\": [");
        assertEquals("工单数据解析失败", ((TextView) bad.findViewById(R.id.tv_title_message)).getText().toString());
        assertEquals(View.GONE, bad.findViewById(R.id.ll_resolving_bottom).getVisibility());
        // A truncated template makes the agreement step throw, which shows the failure toast and
        // leaves no document in the view.
        File broken = new File(server.getFolder(), "templates/1060/入网协议.pdf");
        broken.getParentFile().mkdirs();
        Files.write(broken.toPath(), "%PDF-1.4 cut off".getBytes("UTF-8"));
        ResolvingActivity badTemplate = start(order);
        for (int i = 0; i < 400 && !"PDF 生成失败".equals(ShadowToast.getTextOfLatestToast()); i++) {
            settle(1);
        }
        assertEquals("PDF 生成失败", ShadowToast.getTextOfLatestToast());
        assertNull(badTemplate.mPdfView.getDocument());
    }

    @Test
    public void onlyANewerVersionOnTheServerOffersTheUpdateAndItsApkMustBeSignedAsThisApp() throws Exception {
        // An HTML reply and then version 1 must not open a dialog; version 2 must open the update
        // dialog.
        new File(server.getFolder(), "APKINFO").mkdirs();
        Files.write(new File(server.getFolder(), "APKINFO/apkversion.txt").toPath(), "<html>502</html>".getBytes("UTF-8"));
        start(null);
        settle(20);
        version(1);
        start(null);
        settle(20);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog == null || !dialog.isShowing());

        version(2);
        ResolvingActivity updating = start(null);
        for (int i = 0; i < 100 && ShadowDialog.getLatestDialog() == null; i++) {
            settle(1);
        }
        dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        TextView title = (TextView) dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle);
        assertEquals("检测到新版本", title.getText().toString());

        // After the download, a file that is no APK of this app fails the signature check with a
        // toast, and no install activity starts.
        Files.write(new File(server.getFolder(), "APKINFO/app.apk").toPath(), new byte[256 * 1024]); // no APK of this app
        Robolectric.setupContentProvider(OkDownloadProvider.class); // as Android creates the manifest's providers
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 1000, 1000);
        ((android.support.v7.app.AlertDialog) dialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        for (int i = 0; i < 200 && !"安装包校验失败".equals(ShadowToast.getTextOfLatestToast()); i++) {
            settle(1);
        }
        assertEquals("安装包校验失败", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(updating).getNextStartedActivity());
    }

    private void version(int code) throws Exception {
        // apkurl points at app.apk in the server's own folder.
        String json = "{\"versioncode\":" + code + ",\"description\":\"修复签名问题\",\"apkurl\":\"" + server.url()
                + "APKINFO/app.apk\",\"apkfilesize\":4,\"geos\":[],\"cityList\":[{\"cityName\":\"吉林\",\"cityId\":4}]}";
        Files.write(new File(server.getFolder(), "APKINFO/apkversion.txt").toPath(), json.getBytes("UTF-8"));
    }

    private ResolvingActivity start(String sysData) {
        Intent intent = new Intent();
        if (sysData != null) {
            intent.putExtra("sys_data", sysData);
        }
        // setup runs the activity through create, start and resume, so the first PDF step is
        // already queued when this returns.
        ActivityController<ResolvingActivity> controller = Robolectric.buildActivity(ResolvingActivity.class, intent);
        return controller.setup().get();
    }

    /** Waits for the PDF shown to change from the one before, and gives it. */
    private byte[] shown(ResolvingActivity activity, byte[] before) throws InterruptedException {
        // Compares by reference, so any newly set array counts. It tries up to 400 rounds of 50 ms
        // before failing.
        for (int i = 0; i < 400; i++) {
            settle(1);
            byte[] now = activity.mPdfView.getDocument();
            if (now != null && now != before) {
                return now;
            }
        }
        throw new AssertionError("no PDF shown");
    }

    private void waitFor(TextView view, String prefix) throws InterruptedException {
        for (int i = 0; i < 400 && !view.getText().toString().startsWith(prefix); i++) {
            settle(1);
        }
        assertTrue(view.getText().toString(), view.getText().toString().startsWith(prefix));
    }

    private static void settle(int times) throws InterruptedException {
        // Each round sleeps 50 ms for background threads, then runs what they posted to the main
        // looper.
        for (int i = 0; i < times; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** A one-page agreement template with the form fields the fill step writes and the hidden signature key word. */
    private void template(String path) throws Exception {
        File file = new File(server.getFolder(), "templates/" + path);
        file.getParentFile().mkdirs();
        Document document = new Document();
        PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(file));
        document.open();
        document.add(new com.itextpdf.text.Paragraph("Agreement"));
        String[] names = {"custName", "phone", "sign_yyy"};
        for (int i = 0; i < names.length; i++) {
            // Fields 300 points wide and 20 high, stacked 40 points apart: custName at y 600–620,
            // phone at 560–580, sign_yyy at 520–540.
            TextField field = new TextField(writer, new Rectangle(100, 600 - i * 40, 400, 620 - i * 40), names[i]);
            writer.addAnnotation(field.getTextField());
        }
        document.close();
    }

    /** How many of these operators a page's content holds, or all pages' for page 0 (paths: c, v, l; images: Do). */
    private static int operators(byte[] pdf, int page, String... names) throws Exception {
        PdfReader reader = new PdfReader(pdf);
        int count = 0;
        // Page 0 walks every page, any other number only that page; for example, page 2 counts
        // only page 2's tokens.
        for (int p = page == 0 ? 1 : page; p <= (page == 0 ? reader.getNumberOfPages() : page); p++) {
            // ISO-8859-1 maps each byte to one char, so no byte is lost. Content is split on
            // whitespace, and each token equal to a name counts once.
            for (String token : new String(reader.getPageContent(p), "ISO-8859-1").split("\\s+")) {
                count += Arrays.asList(names).contains(token) ? 1 : 0;
            }
        }
        return count;
    }
}
