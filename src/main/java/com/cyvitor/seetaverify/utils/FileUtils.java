/*
 * Copies an app asset into a file on disk by streaming it through a 1024-byte buffer.
 * copyFromAsset decides whether a copy is needed and cleans up on failure. copyInStreamToFile
 * opens the destination and closes both streams, and copyFile moves the bytes.
 */
package com.cyvitor.seetaverify.utils;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {

    public static void copyFromAsset(Context context, String srcName, File dstFile, boolean updateAnyway) {

        // The copy is skipped when the file already exists, unless updateAnyway forces the
        // existing file to be overwritten.
        if (!dstFile.exists() || updateAnyway) {
            try {
                dstFile.createNewFile();
                copyInStreamToFile(context.getAssets().open(srcName), dstFile);
            } catch (IOException e) {
                // Deleting the partial or empty file makes exists() false again, so the next call
                // retries the copy.
                dstFile.delete();
                e.printStackTrace();
            }
        }

    }


    public static void copyInStreamToFile(InputStream is, File dstFile) throws IOException {
        FileOutputStream fos = new FileOutputStream(dstFile);
        copyFile(is, fos);
        is.close();
        fos.flush();
        fos.close();
    }

    private static void copyFile(InputStream is, OutputStream os) throws IOException {
        byte buffer[] = new byte[1024];
        int n = 0;
        // Only the n bytes actually read are written, so a final short chunk (for example 300 of
        // 1024) adds no stale buffer bytes.
        while ((n = is.read(buffer)) != -1) {
            os.write(buffer, 0, n);
        }
    }
}
