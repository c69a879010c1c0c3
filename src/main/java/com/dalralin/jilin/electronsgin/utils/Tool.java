/*
 * Manages files in a fixed external-storage folder that each new instance empties, or creates if
 * it is missing. The same folder holds the log that the static appendLog writes to, so
 * constructing an instance deletes an existing log. The instance methods list directory names into
 * a list kept on the instance and write decoded Base64 data to a file.
 */
package com.dalralin.jilin.electronsgin.utils;

import android.util.Base64;

import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;

public class Tool {
    /**
     * Names accumulate across getFileName calls on the same instance; nothing clears this list.
     */
    List fileNames = new ArrayList();
    private static final String FILEPATH = "/sdcard/jilin_sign_old/";
    private static final String LogFile = "/sdcard/jilin_sign_old/Log.txt";

    /**
     * mkdir creates only the last directory level, and delete silently fails on a subdirectory
     * that still has contents; neither result is checked.
     */
    public Tool() {
        File file = new File(FILEPATH);
        if (!file.exists()) {
            file.mkdir();
        } else {
            File[] files = file.listFiles();
            if (files != null) {
                for (File file1 : files) {
                    file1.delete();
                }
            }
        }
    }

    /**
     * Lists only direct children, not recursively. Returns null if the path does not exist, and
     * the list unchanged if the path is not a directory or cannot be read.
     */
    public List getFileName(String path) {
        File file = new File(path);
        if (!file.exists()) {
            System.out.println(path + " not exists");
            return null;
        }
        File[] files = file.listFiles();
        if (files == null) {
            return fileNames;
        }
        for (int i = 0; i < files.length; i++) {
            File f = files[i];
            fileNames.add(f.getName());
            if (f.isDirectory()) {
                System.out.println(f.getName() + " [目录]");
            } else {
                System.out.println(f.getName());
            }
        }
        return fileNames;
    }

    /**
     * Decodes the whole payload into memory and writes it in 1024-byte chunks over any existing
     * content. An IOException is only printed and the file is still returned, but malformed Base64
     * makes decode throw IllegalArgumentException out of the method.
     */
    public File encodeBase64ToFile(String path, String base64Code) throws Exception {

        File file = null;
        FileOutputStream out = null;
        try {
            file = new File(path);
            if (!file.exists())
                file.createNewFile();
            byte[] buffer = Base64.decode(base64Code, Base64.DEFAULT);
            ByteArrayInputStream in = new ByteArrayInputStream(buffer);
            byte[] bytes = new byte[1024];
            int len = 0;
            out = new FileOutputStream(file);
            while ((len = in.read(bytes)) != -1) {
                out.write(bytes, 0, len);

            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return file;
    }

    /**
     * Returns "0" after appending the text and a newline, or "1" after any exception, such as when
     * the folder is missing, since only the file itself is created here.
     */
    public static String appendLog(String text) {
        File file = new File(LogFile);
        try {
            if (!file.exists()) {
                file.createNewFile();
            }
            // true: append to the file
            BufferedWriter buf = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file, true)));
            buf.write(text);
            buf.write("\n");
            buf.close();
            return "0";
        } catch (Exception e) {
            e.printStackTrace();
            return "1";
        }
    }
}
