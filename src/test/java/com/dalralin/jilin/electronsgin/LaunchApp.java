package com.dalralin.jilin.electronsgin;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.agile.view.PDFView;
import com.dalralin.jilin.electronsgin.activities.ResolvingActivity;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.net.URI;
import java.nio.file.Files;

import server.StandInServer;

/**
 * Starts the app as its user does, under Robolectric: the launcher (ResolvingActivity) with the order JSON file that the
 * system property "order" names, against the stand-in server on the port of "electronsgin.server", which serves the
 * folder "standin.folder". Prints what the screen shows and writes the agreement PDF to target/agreement.pdf.
 * Run with: mvn -q test-compile exec:exec@launch [-Dorder=file.json] [-Dstandin.folder=folder]
 */
public class LaunchApp {

    /**
     * Runs the test through JUnit so that Robolectric's runner provides the Android environment.
     * Failure traces are printed, and the exit code is 0 only on success.
     */
    public static void main(String[] args) {
        Result result = new JUnitCore().run(Launch.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Launch {
        @Test
        public void launch() throws Exception {
            // The port comes from the URL in "electronsgin.server". The server must be up before
            // the activity starts.
            StandInServer server = new StandInServer(URI.create(System.getProperty("electronsgin.server")).getPort(),
                    new File(System.getProperty("standin.folder")));
            // External storage must read as mounted for the app to write its files there.
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
            String order = new String(Files.readAllBytes(new File(System.getProperty("order")).toPath()), "UTF-8");
            ResolvingActivity activity = Robolectric.buildActivity(ResolvingActivity.class,
                    new Intent().putExtra("sys_data", order)).setup().get();
            PDFView pdf = (PDFView) activity.findViewById(R.id.pdfView);
            // Waits up to 400 × 50 ms = 20 s. The main looper is idled each time so the results
            // posted from the worker thread get run.
            for (int i = 0; i < 400 && pdf.getDocument() == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            System.out.println("[" + ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle() + "] "
                    + ((TextView) activity.findViewById(R.id.tv_title_message)).getText());
            // Without a document, only the title line is printed.
            if (pdf.getDocument() != null) {
                Files.write(new File("target/agreement.pdf").toPath(), pdf.getDocument());
                PdfReader reader = new PdfReader(pdf.getDocument());
                System.out.println("agreement PDF: target/agreement.pdf, " + reader.getNumberOfPages() + " pages");
                // iText numbers pages from 1.
                for (int page = 1; page <= reader.getNumberOfPages(); page++) {
                    System.out.println("--- page " + page + "\n" + PdfTextExtractor.getTextFromPage(reader, page));
                }
            }
            server.stop();
        }
    }
}
