/*
 * Wraps a native ID-card recognition library loaded through JNI and copies its results into an
 * IDCardInfo. Each recognize method loads the library, initializes the engine from a config file,
 * and recognizes an image given by path or by bytes. It then reads each text field through the
 * getter natives and, last, frees the result and exits the engine, so every call starts the engine
 * afresh. The native side holds the recognition result between these calls. The save helpers write
 * the native images or raw bytes to the root of external storage.
 */
package com.gardanex.ocrcore;

import android.os.Environment;

import com.gardanex.ocrcore.utils.FormatUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class IDCardRecognize {

    /**
     * Callers treat a negative return as an initialization failure.
     */
    public static native int nativeIDCardRcgInitialize(String pCfgFilepath);

    /**
     * Callers treat a negative return as failure; on success the getters below read the fields of
     * this recognition.
     */
    public static native int nativeIDCardRecognize(String pImageFilepath);

    /**
     * Both recognize methods call this after nativeFreeResult.
     */
    public static native void nativeIDCardExit();

    public static native void nativeFreeResult();

    /**
     * Both recognize methods call these getters only after a successful recognize and before
     * nativeFreeResult.
     */
    public static native String nativeGetCardIDNumber();

    public static native String nativeGetCardName();

    public static native String nativeGetCardGender();

    public static native String nativeGetCardPeople();

    public static native String nativeGetCardBirthYear();

    public static native String nativeGetCardBirthMonth();

    public static native String nativeGetCardBirthDay();

    public static native String nativeGetCardAddress();

    public static native String nativeGetCardAuthority();

    public static native String nativeGetCardValidDate();

    public static native int nativeGetCardRGNPicWidth();

    public static native int nativeGetCardRGNPicHeight();

    public static native int nativeGetHeadPicWidth();

    public static native int nativeGetHeadPicHeight();


    /**
     * The array length is not used by the Java side; imageSize is passed to native code as given.
     */
    public static native int nativeIDCardRecognizeBytes(byte[] imageData, int imageSize);


    public static native int nativeSaveHeadPic(String outFilePath);

    public static native int nativeSaveCardRGNPic(String outFilePath);

    /**
     * Returns null when initialization or recognition returns a negative code; those early returns
     * skip the free and exit calls.
     */
    public static IDCardInfo RecognizeIDCard(String imagePath, String cfgPath) {
        // Loads the native library before the first native call below.
        checkLibrary();

        int nRet = nativeIDCardRcgInitialize(cfgPath);
        if (nRet < 0) {
            return null;
        }

        nRet = nativeIDCardRecognize(imagePath);
        if (nRet < 0) {
            return null;
        }

        IDCardInfo cardInfo = new IDCardInfo();
        cardInfo.setIdNumber(nativeGetCardIDNumber());

        cardInfo.setName(nativeGetCardName());

        cardInfo.setGender(nativeGetCardGender());

        cardInfo.setPeople(nativeGetCardPeople());

        cardInfo.setBirthYear(nativeGetCardBirthYear());

        cardInfo.setBirthMonth(nativeGetCardBirthMonth());

        cardInfo.setBirthDay(nativeGetCardBirthDay());

        cardInfo.setAddress(nativeGetCardAddress());

        cardInfo.setAuthority(nativeGetCardAuthority());

        cardInfo.setValidDate(nativeGetCardValidDate());

        // Runs only after every field has been copied into cardInfo.
        nativeFreeResult();
        nativeIDCardExit();

        return  cardInfo;
    }


    /**
     * Works like RecognizeIDCard but takes image bytes, and also stores the head-picture save
     * result in the returned info.
     */
    public static IDCardInfo RecognizeIDCardBytes(byte[] imageData, int imageSize, String cfgPath){
        checkLibrary();

        int nRet = nativeIDCardRcgInitialize(cfgPath);
        if (nRet < 0) {
            return null;
        }

        nRet = nativeIDCardRecognizeBytes(imageData, imageSize);
        if (nRet < 0) {
            return null;
        }

        IDCardInfo cardInfo = new IDCardInfo();
        cardInfo.setIdNumber(nativeGetCardIDNumber());

        cardInfo.setName(nativeGetCardName());

        cardInfo.setGender(nativeGetCardGender());

        cardInfo.setPeople(nativeGetCardPeople());

        cardInfo.setBirthYear(nativeGetCardBirthYear());

        cardInfo.setBirthMonth(nativeGetCardBirthMonth());

        cardInfo.setBirthDay(nativeGetCardBirthDay());

        cardInfo.setAddress(nativeGetCardAddress());

        cardInfo.setAuthority(nativeGetCardAuthority());

        cardInfo.setValidDate(nativeGetCardValidDate());

        // Placed before nativeFreeResult and nativeIDCardExit, which release the recognition
        // result this save reads from.
        cardInfo.setHeadPicSaveResult(nativeSaveHeadPic(FormatUtils.getSavePath("headpic.jpg")));

        nativeFreeResult();
        nativeIDCardExit();

        return  cardInfo;
    }


    /**
     * Writes data to he.jpg in the external storage root only when storage is mounted; otherwise
     * it does nothing. A FileNotFoundException is printed, and other IOExceptions are dropped
     * without output.
     */
    public static void saveImg(byte[] data) {
        String sdPath = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(sdPath)) {
            try {
                File imgFile = new File(Environment.getExternalStorageDirectory(), "he.jpg");
                FileOutputStream outStream = new FileOutputStream(imgFile);
                outStream.write(data);
                outStream.flush();
                outStream.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
            }
        }
    }



    /**
     * Returns -1 when external storage is not mounted, otherwise the native save code for
     * headpic.jpg.
     */
    public static int saveHeadPic(){
        String sdPath = Environment.getExternalStorageState();
        int nRet = -1;
        if (Environment.MEDIA_MOUNTED.equals(sdPath)) {
            String HeadpicPath=Environment.getExternalStorageDirectory().getAbsolutePath()+"/headpic.jpg";

            nRet = nativeSaveHeadPic(HeadpicPath);
        }
        return  nRet;
    }


    /**
     * Same pattern as saveHeadPic, writing cardrgnpic.jpg.
     */
    public static int saveCardRGNPic(){
        String sdPath = Environment.getExternalStorageState();
        int nRet = -1;
        if (Environment.MEDIA_MOUNTED.equals(sdPath)) {
            String cardRgnPicPath=Environment.getExternalStorageDirectory().getAbsolutePath()+"/cardrgnpic.jpg";
            nRet=nativeSaveCardRGNPic(cardRgnPicPath);
        }
        return nRet;
    }

    /**
     * Reads in 1024-byte chunks until end of stream, so 2500 bytes arrive as reads of 1024, 1024
     * and 452. It also closes the caller's stream.
     */
    public static byte[] readStream(InputStream stream) throws Exception {
        byte[] buffer = new byte[1024];
        int len = -1;
        ByteArrayOutputStream bout = new ByteArrayOutputStream();
        while ((len = stream.read(buffer)) != -1) {
            bout.write(buffer, 0, len);
        }
        byte[] data = bout.toByteArray();
        bout.close();
        stream.close();
        return data;
    }

    /**
     * Any Exception thrown by the load is printed and swallowed, so execution carries on to the
     * native calls.
     */
    public static void checkLibrary() {
        try {
            System.loadLibrary("hw_idcard");

        }catch (Exception error){
            error.printStackTrace();
        }
    }



}
