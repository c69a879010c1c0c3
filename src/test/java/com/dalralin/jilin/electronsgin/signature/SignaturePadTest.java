package com.dalralin.jilin.electronsgin.signature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.dalralin.jilin.electronsgin.R;
import com.dalralin.jilin.electronsgin.activities.DrawSignActivity;
import com.dalralin.jilin.electronsgin.utils.PDFOperateUtil;
import com.itextpdf.text.Document;
import com.itextpdf.text.Element;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.io.RandomAccessSourceFactory;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PRTokeniser;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfContentParser;
import com.itextpdf.text.pdf.PdfLiteral;
import com.itextpdf.text.pdf.PdfNumber;
import com.itextpdf.text.pdf.PdfObject;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.PdfWriter;
import com.itextpdf.text.pdf.RandomAccessFileOrArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SignaturePadTest {

    @Test
    public void strokesDrawnOnThePadAreDrawnAtTheKeyWordOfThePdf() throws Exception {
        DrawSignActivity activity = Robolectric.setupActivity(DrawSignActivity.class);
        // Idling lets layout give the pad a size. Without it the strokes would land outside a 0×0
        // view.
        shadowOf(Looper.getMainLooper()).idle();
        View pad = activity.findViewById(R.id.signature_pad);
        assertTrue(pad.getWidth() > 0 && pad.getHeight() > 0);

        stroke(pad, 10, 20, 60, 80, 110, 140);
        stroke(pad, 150, 30, 200, 30);
        // One list of x's and one of y's per stroke. The lists are static, so they outlive the
        // activity and the test.
        assertEquals(Arrays.asList(Arrays.asList(10f, 60f, 110f), Arrays.asList(150f, 200f)), SignaturePad.mListAllX);
        assertEquals(Arrays.asList(Arrays.asList(20f, 80f, 140f), Arrays.asList(30f, 30f)), SignaturePad.mListAllY);

        activity.findViewById(R.id.bt_sign_confirm).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
        // Confirm stores the pad size. addSignMark reads it, as the last test shows by setting it
        // directly.
        assertEquals(pad.getWidth(), DrawSignActivity.padWidth, 0f);
        assertEquals(pad.getHeight(), DrawSignActivity.padHeight, 0f);

        byte[] unsigned = pdfWithKeyWord(new float[]{100, 300});
        byte[] signed = new PDFOperateUtil(activity).addSignMark(unsigned);

        // The unsigned page has no path operators, so every one found after signing comes from the
        // signature.
        assertEquals(0, pathOperators(unsigned, 1).size());
        List<float[]> ops = pathOperators(signed, 1);
        // one moveTo per stroke, one curve per recorded point
        assertEquals(2, count(ops, "m"));
        assertEquals(5, count(ops, "v"));
        // the first stroke goes down the pad, so down the page (PDF y grows upwards), right of the key word
        float[] start = ops.get(0);
        // Index 3 is the first stroke's last curve: m, then one v for each of its three points.
        float[] end = ops.get(3);
        assertTrue(start[0] > 100 && end[0] > start[0]);
        assertTrue(end[1] < start[1]);
    }

    @Test
    public void anEmptyPadReturnsNothingAndSignsNothing() throws Exception {
        DrawSignActivity activity = Robolectric.setupActivity(DrawSignActivity.class);
        View pad = activity.findViewById(R.id.signature_pad);
        stroke(pad, 10, 20, 60, 80);
        activity.findViewById(R.id.bt_sign_clear).performClick();
        // Clear empties the static lists, and with no strokes confirm refuses.
        assertTrue(SignaturePad.mListAllX.isEmpty() && SignaturePad.mListAllY.isEmpty());

        activity.findViewById(R.id.bt_sign_confirm).performClick();
        assertEquals("请先签名", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        byte[] signed = new PDFOperateUtil(activity).addSignMark(pdfWithKeyWord(new float[]{100, 300}));
        assertEquals(0, pathOperators(signed, 1).size());
    }

    @Test
    public void eachPageWithTheKeyWordIsSignedBesideIt() throws Exception {
        // The static lists keep strokes from earlier tests, so they are replaced outright.
        SignaturePad.mListAllX.clear();
        SignaturePad.mListAllY.clear();
        // One stroke, from (0, 0) to (50, 50).
        SignaturePad.mListAllX.add(new ArrayList<Float>(Arrays.asList(0f, 50f)));
        SignaturePad.mListAllY.add(new ArrayList<Float>(Arrays.asList(0f, 50f)));
        // No pad was confirmed in this test, so the size addSignMark scales from is set here.
        DrawSignActivity.padWidth = 800;
        DrawSignActivity.padHeight = 400;

        // Page 1 has the key word at (60, 600), page 2 at (300, 150), in PDF points with y
        // measured from the bottom.
        byte[] signed = new PDFOperateUtil(RuntimeEnvironment.getApplication()).addSignMark(pdfWithKeyWord(new float[]{60, 600}, new float[]{300, 150}));

        float[] first = pathOperators(signed, 1).get(0);
        float[] second = pathOperators(signed, 2).get(0);
        // The mark starts right of the key word and within 200 points of its height.
        assertTrue(first[0] > 60 && first[0] < 300 && Math.abs(first[1] - 600) < 200);
        assertTrue(second[0] > 300 && Math.abs(second[1] - 150) < 200);
    }

    private static void stroke(View pad, float... xy) {
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i < xy.length; i += 2) {
            // The first pair is DOWN and the last is UP. A single pair gets DOWN only, since i ==
            // 0 is tested first.
            int action = i == 0 ? MotionEvent.ACTION_DOWN
                    : i == xy.length - 2 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent event = MotionEvent.obtain(down, down + i, action, xy[i], xy[i + 1], 0);
            pad.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    /** An A4 PDF with the key word "客户签字" at the given spot, one page per spot */
    private static byte[] pdfWithKeyWord(float[]... spots) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Document document = new Document(PageSize.A4);
        PdfWriter writer = PdfWriter.getInstance(document, out);
        document.open();
        // The Chinese key word needs a font that has it. Identity-H is the encoding that lets a
        // TrueType font write those characters.
        BaseFont bf = BaseFont.createFont("assets/fonts/DroidSansFallback.ttf", BaseFont.IDENTITY_H, false);
        for (int i = 0; i < spots.length; i++) {
            if (i > 0) {
                // A new page only between spots, so each spot gets exactly one page.
                document.newPage();
            }
            PdfContentByte cb = writer.getDirectContent();
            cb.beginText();
            cb.setFontAndSize(bf, 12);
            cb.showTextAligned(Element.ALIGN_LEFT, "客户签字：", spots[i][0], spots[i][1], 0);
            cb.endText();
        }
        document.close();
        return out.toByteArray();
    }

    /** The page's path operators m, l, c, v, y with their operands, in order */
    private static List<float[]> pathOperators(byte[] pdf, int page) throws Exception {
        PdfReader reader = new PdfReader(pdf);
        byte[] content = reader.getPageContent(page);
        PdfContentParser parser = new PdfContentParser(new PRTokeniser(
                new RandomAccessFileOrArray(new RandomAccessSourceFactory().createSource(content))));
        List<float[]> ops = new ArrayList<float[]>();
        ArrayList<PdfObject> operands = new ArrayList<PdfObject>();
        // parse returns the operands with the operator last, and an empty list at the end of the
        // content.
        while (parser.parse(operands).size() > 0) {
            String op = operands.get(operands.size() - 1).toString();
            // The length check keeps operators like "cv" from matching as substrings.
            if ("mlcvy".contains(op) && op.length() == 1) {
                float[] values = new float[operands.size()];
                for (int i = 0; i < operands.size() - 1; i++) {
                    values[i] = ((PdfNumber) operands.get(i)).floatValue();
                }
                // The operator's char is kept as the last value: "10 20 m" becomes {10, 20, 109}.
                values[operands.size() - 1] = op.charAt(0);
                ops.add(values);
            }
        }
        return ops;
    }

    private static int count(List<float[]> ops, String op) {
        int n = 0;
        for (float[] values : ops) {
            if (values[values.length - 1] == op.charAt(0)) {
                n++;
            }
        }
        return n;
    }
}
