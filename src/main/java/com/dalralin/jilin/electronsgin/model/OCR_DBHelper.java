/*
 * Copies the packaged asset mp40.db into the app's fixed databases directory. The constructor
 * creates that directory when it does not exist yet, and copyDataBase performs the byte copy on
 * request.
 */
package com.dalralin.jilin.electronsgin.model;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class OCR_DBHelper {
    private Context context;
    private static String ASSETS_NAME = "mp40.db";
    private static String DB_NAME = "mp40.db";
    public static String DB_PATH = "/data/data/" + "com.dalralin.jilin.electronsgin" + "/databases/";

    public OCR_DBHelper(Context context) {
        this.context = context;
        File file = new File(OCR_DBHelper.DB_PATH);
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    /**
     * Streams the asset in 1024-byte chunks until read reports no more data. Opening the
     * FileOutputStream truncates any existing mp40.db, so each call replaces the database file
     * with a fresh copy of the asset.
     */
    public void copyDataBase() throws IOException {
        InputStream myInput = context.getAssets().open(ASSETS_NAME);
        String outFileName = OCR_DBHelper.DB_PATH + OCR_DBHelper.DB_NAME;

        OutputStream myOutput = new FileOutputStream(outFileName);
        byte[] buffer = new byte[1024];

        int length;
        while ((length = myInput.read(buffer)) > 0) {
            myOutput.write(buffer, 0, length);
        }
        myOutput.flush();
        myOutput.close();
        myInput.close();
    }
}
