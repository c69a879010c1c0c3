package com.dalralin.jilin.electronsgin.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dalralin.jilin.electronsgin.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URI;
import java.nio.file.Files;

import server.StandInServer;

/**
 * Drives the upload list against a server folder that is fresh for each test.
 */
@RunWith(RobolectricTestRunner.class)
public class AGUpLoadActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private StandInServer server;
    private File saved;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer(URI.create(System.getProperty("electronsgin.server")).getPort(), tmp.newFolder("server"));
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The folder ResolvingActivity saves orders into, and which the upload list shows.
        saved = new File(Environment.getExternalStorageDirectory(), "AgileFilesJL");
        saved.mkdirs();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void sendsASavedOrderAndKeepsTheOneThatFails() throws Exception {
        byte[] first = "%PDF-1.4 first order".getBytes("UTF-8");
        write("20261210_first.pdf", first);
        write("20261210_second.pdf", "%PDF-1.4 second order".getBytes("UTF-8"));

        AGUpLoadActivity activity = Robolectric.setupActivity(AGUpLoadActivity.class);
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recycler_view);
        // Both saved files must be listed before anything is sent.
        assertEquals(2, list.getAdapter().getItemCount());

        send(list, "20261210_first.pdf");
        waitFor(list, 1);
        // A successful send copies the bytes unchanged and removes the local file, leaving one
        // row.
        assertArrayEquals(first, Files.readAllBytes(new File(server.getFolder(), "20261210_first.pdf").toPath()));
        assertFalse(new File(saved, "20261210_first.pdf").exists());

        // With the server stopped, the second send must fail.
        server.stop();
        send(list, "20261210_second.pdf");
        // The failed order keeps its row.
        waitFor(list, 1);
        TextView message = (TextView) list.getChildAt(0).findViewById(R.id.tv_upload_message);
        // The message is set asynchronously, so this waits up to 100 × 50 ms = 5 s.
        for (int i = 0; i < 100 && message.getText().length() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(message.getText().toString(), message.getText().toString().startsWith("工单文件上传失败"));
        // The local file is kept after a failure.
        assertTrue(new File(saved, "20261210_second.pdf").exists());
    }

    private void write(String name, byte[] data) throws Exception {
        FileOutputStream out = new FileOutputStream(new File(saved, name));
        out.write(data);
        out.close();
    }

    /**
     * Finds the row by its shown name among the laid-out rows only, and fails the test if there is
     * none.
     */
    private void send(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = (TextView) list.getChildAt(i).findViewById(R.id.tv_upload_name);
            if (name.equals(title.getText().toString())) {
                list.getChildAt(i).findViewById(R.id.tv_upload_send).performClick();
                return;
            }
        }
        throw new AssertionError("no row for " + name);
    }

    /**
     * Waits up to 200 × 50 ms = 10 s until both the adapter and the laid-out rows show the given
     * count. On timeout it returns quietly and leaves the failure to the asserts that follow.
     */
    private void waitFor(RecyclerView list, int rows) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (list.getAdapter().getItemCount() == rows && list.getChildCount() == rows) {
                return;
            }
            Thread.sleep(50);
        }
    }
}
