/*
 * Manages the app's local storage and the upload of generated files. CreateFile makes a private
 * files directory, a private pdf directory and a "dalralin" folder on external storage, and stores
 * that folder's path in agFilesDir, so it must run before any code that reads agFilesDir. The
 * static helpers read assets and files into byte arrays, write bytes to a path, copy and
 * recursively delete files, and compute a file's MD5 hex digest. httpSend posts a file through
 * SyncUtils, and its response handler parses the XML reply with saveJiexi. The outcome is reported
 * through the shared static fields flag, msg and HTTP_RESULT.
 */
package com.dalralin.jilin.electronsgin.utils;

import android.content.Context;
import android.os.Environment;
import android.util.Xml;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.http.Header;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class FileUtil {

    /**
     * Private app directory that CreateFile creates and deleteFiles empties.
     */
    public static String mFilesDir = "/data/data/com.dalralin.gxwrite.control/files";
    /**
     * Empty until CreateFile sets it to the external storage root plus "/dalralin".
     */
    public static String agFilesDir = "";
    private static String mTmpFielsDir = "/data/data/com.dalralin.gxwrite.control/pdf";
    /**
     * Last upload error text, which httpSend returns. httpSend does not reset it, so an earlier
     * error stays until it is overwritten.
     */
    private static String flag = "";
    /**
     * saveJiexi fills this from ret_msg, or with the parse-error text. The success handler copies
     * it into flag when ret_code is not "0".
     */
    private static String msg = "";
    /**
     * httpSend sets this to false at its start, and the handler sets it to true only when the
     * reply carries ret_code "0".
     */
    public static boolean HTTP_RESULT;
    private Context context;

    public FileUtil(Context context) {
        this.context = context;
    }

    /**
     * mkdirs also creates missing parent directories and leaves existing ones alone. The external
     * folder depends on getSDPath, so external storage is expected to be mounted.
     */
    public void CreateFile() {
        File pathFile = new File(mFilesDir);
        File pdfFile = new File(mTmpFielsDir);
        if (!pathFile.exists()) {
            pathFile.mkdirs();
        }
        if (!pdfFile.exists()) {
            pdfFile.mkdirs();
        }
        agFilesDir = getSDPath() + "/" + "dalralin";
        pathFile = new File(agFilesDir);
        if (!pathFile.exists()) {
            pathFile.mkdirs();
        }
    }

    /**
     * SD卡目录
     */
    public static String getSDPath() {
        // sdDir stays null unless external storage reports MEDIA_MOUNTED, so callers need mounted
        // storage.
        File sdDir = null;
        boolean sdCardExist = Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
        if (sdCardExist)
            sdDir = Environment.getExternalStorageDirectory();
        String dir = sdDir.toString();
        return dir;
    }

    public static String dateName() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        return sdf.format(new Date());
    }

    /**
     * Sizes the buffer with available() and fills it with a single read. An IOException makes the
     * result null.
     */
    public byte[] getAssetsPDF(String fileName) {
        int length = 0;
        byte[] data = null;
        try {
            InputStream is = context.getAssets().open(fileName);
            length = is.available();
            data = new byte[length];
            is.read(data);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * Streams the contents of dst into src in 1 KB chunks, creating src or truncating it if it
     * exists.
     */
    public static void copyFile(File dst, File src) throws IOException {
        InputStream in = new FileInputStream(dst);
        OutputStream out = new FileOutputStream(src);

        byte[] buf = new byte[1024];
        int len;
        while ((len = in.read(buf)) != -1) {
            out.write(buf, 0, len);// 将数据写到创建的文件中
        }
        in.close();
        out.close();
    }

    /**
     * Deletes a file, or deletes a directory after deleting its contents depth first. A directory
     * that is empty or cannot be listed returns early and is not itself deleted.
     */
    private static void delete(File file) {
        if (file.isFile()) {
            file.delete();
            return;
        }

        if (file.isDirectory()) {
            File[] childFiles = file.listFiles();
            if (childFiles == null || childFiles.length == 0) {
                return;
            }

            for (int i = 0; i < childFiles.length; i++) {
                delete(childFiles[i]);
            }
            file.delete();
        }

    }

    /**
     * Clears the entries of the pdf directory and then those of mFilesDir, but keeps both
     * directories. mFilesDir is cleared only when the pdf directory had at least one entry.
     */
    public static void deleteFiles() {
        File pathFile = new File(mTmpFielsDir);
        File[] mBagFile = pathFile.listFiles();
        if (mBagFile != null
                && mBagFile.length != 0) {

            for (int i = 0; i < mBagFile.length; i++) {
                delete(mBagFile[i]);
            }

            pathFile = new File(mFilesDir);
            mBagFile = pathFile.listFiles();
            if (mBagFile != null
                    && mBagFile.length != 0) {
                for (int i = 0; i < mBagFile.length; i++) {
                    delete(mBagFile[i]);
                }
            }
        }

    }

    /**
     * Builds a request with the file, its MD5 and its byte count, and hands it to SyncUtils.post
     * with a text handler. The returned string is whatever flag holds when post returns, and the
     * callbacks update flag and HTTP_RESULT whenever they run. If the file cannot be attached,
     * flag gets the file error text and the request is still posted.
     */
    public static String httpSend(final File file) {
        HTTP_RESULT = false;
        RequestParams params = new RequestParams();
        try {
            params.put("file", file);
            LogUtils.v("file  - " + file.length());
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            flag = "003：文件生成错误";
        }

        String fileSize = String.valueOf(file.length());

        // getFileMD5 hashes the whole file and returns null when the path is not a regular file.
        params.put("MD5", getFileMD5(file));
        params.put("fileSize", fileSize);

        LogUtils.v("MD5  - " + getFileMD5(file));
        LogUtils.v("fileSize  - " + fileSize);

        SyncUtils.post(URLAddress.UP_LOAD, params, new TextHttpResponseHandler() {

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

                throwable.printStackTrace();
                // Stores the full stack trace text from exception(), so the message shows the
                // cause.
                flag = "工单文件上传失败：\n" + exception(throwable);
                Tool.appendLog("onFailure flag:" + flag);

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                LogUtils.v(responseString);
                Tool.appendLog("onSuccess :" + responseString);
                // Only a ret_code of exactly "0" counts as success. A missing code gives null and
                // goes to the else branch, which copies msg into flag. The uploaded file is
                // deleted only on success.
                String retCode = saveJiexi(responseString);
                if (("0").equals(retCode)) {
                    HTTP_RESULT = true;
                    FileUtil.delete(file);
                } else {
                    flag = msg;
                }

            }
        });

        return flag;
    }

    /**
     * @param xmlStr
     * @return ret_code 的值，未找到时为 null
     */
    private static String saveJiexi(String xmlStr) {

        String codeTmp = null;
        try {

            ByteArrayInputStream in = new ByteArrayInputStream(xmlStr.getBytes());
            XmlPullParser pullParser = Xml.newPullParser();
            pullParser.setInput(in, "UTF-8");

            StringBuilder finalXML = new StringBuilder("");
            StringBuilder whiteXML = new StringBuilder("");

            // Walks every event and acts only on start tags. ret_msg sets msg to the code read so
            // far, a full-width colon and the message text, so ret_code must come first for msg to
            // carry it. For example, <ret_code>1</ret_code><ret_msg>bad</ret_msg> returns "1" and
            // sets msg to "1：bad". A parse error sets msg to the 004 text and returns any code
            // already read.
            int eventType = pullParser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_TAG: {
                        String tag = pullParser.getName();
                        if (tag.equals("ret_code")) {
                            // nextText moves the parser to the matching end tag, so the loop's
                            // next() resumes after the element.
                            finalXML.append(pullParser.nextText());
                            codeTmp = finalXML.toString().trim();

                        }
                        if (tag.equals("ret_msg")) {
                            msg = codeTmp + "：" + pullParser.nextText();
                        }
                        // A newline is added after every start tag, which is why codeTmp is
                        // trimmed. A second ret_code would be appended after the first one's text.
                        finalXML.append("\n");
                        break;
                    }
                    default:
                        break;
                }
                eventType = pullParser.next();
            }

        } catch (XmlPullParserException xe) {
            xe.printStackTrace();
            msg = "004：返回数据解析异常";
        } catch (IOException ie) {
            ie.printStackTrace();
            msg = "004：返回数据解析异常";
        }
        return codeTmp;
    }

    /**
     * Writes src to path, creating or overwriting the file, and returns true when the write
     * completes. Any exception while opening or writing gives false. A failing close in finally
     * also gives false, because its return replaces the pending one.
     */
    public static boolean byteToFile(byte[] src, String path) {

        BufferedOutputStream bfo = null;
        FileOutputStream fos = null;
        try {

            File f = new File(path);
            if (!f.exists() && f.isDirectory()) {
                f.mkdirs();
            }
            File file = new File(path);
            fos = new FileOutputStream(file);
            bfo = new BufferedOutputStream(fos);
            bfo.write(src);
            return true;

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (bfo != null) {
                    bfo.close();
                }
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }

    /**
     * 生成文件MD5
     *
     * @param file
     */
    public static String getFileMD5(File file) {
        // Directories and missing paths give null.
        if (!file.isFile()) {
            return null;
        }

        MessageDigest digest = null;
        FileInputStream in;
        byte buffer[] = new byte[1024];
        int len;

        try {
            digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            // The file is hashed in 1 KB chunks, so memory use stays fixed whatever the file size.
            while ((len = in.read(buffer, 0, 1024)) != -1) {
                digest.update(buffer, 0, len);
            }
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        // Signum 1 reads the 16 digest bytes as an unsigned number, and %032x pads with zeros. A
        // digest starting with byte 0x0a therefore still gives "0a…", always 32 hex digits.
        BigInteger bigInt = new BigInteger(1, digest.digest());
        String result = String.format("%032x", bigInt);

        return result;
    }

    /**
     * 输入文件的完整路径
     *
     * @param strPath
     */
    public static byte[] getPngInSDcard(String strPath) {
        // Reads the whole file into memory. Returns null when external storage is not mounted,
        // when the file does not exist, or when reading fails.
        boolean SDCardExist = Environment.getExternalStorageState().equals(
                android.os.Environment.MEDIA_MOUNTED); // 判断是否存在SD卡
        if (!SDCardExist)
            return null;
        File file = new File(strPath);
        if (!file.exists()) {
            return null;
        }
        FileInputStream is;
        try {
            is = new FileInputStream(file);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] bfile = new byte[1024];
            int length;

            while ((length = is.read(bfile)) != -1) {
                bos.write(bfile, 0, length);
            }
            is.close();
            bos.close();

            return bos.toByteArray();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 异常日志 转String
     *
     * @param e
     */
    public static String exception(final Throwable e) {
        // A null throwable gives null. Otherwise the result is the text printStackTrace would
        // print, decoded with the default charset.
        if (e == null)
            return null;
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        final PrintStream ps = new PrintStream(baos);
        try {
            e.printStackTrace(ps);
        } finally {
            try {
                baos.close();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
        return baos.toString();
    }
}
