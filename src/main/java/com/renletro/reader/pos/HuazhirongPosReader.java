/*
 * Wraps a card SDK's CardManager search and NFcB connection behind IPOSCardReader, gated by a
 * one-time network time check. init starts a thread that fetches a server date and sets isAuthOK,
 * and until that check finishes and passes, findIDCard returns false. A successful search stores
 * the connected NFcB, which transceive then uses, and stopFindIDCard releases the CardManager.
 */
package com.renletro.reader.pos;

import android.content.Context;
import android.nfc.NfcAdapter;

import com.newpostech.sdk.nfc.CardManager;
import com.newpostech.sdk.nfc.ICallbackOnCard;
import com.newpostech.sdk.nfc.NFcB;
import com.renletro.reader.Logger;

import java.net.URL;
import java.net.URLConnection;

public class HuazhirongPosReader implements IPOSCardReader {
    static final String TAG = "HuazhirongPosReader";
    /**
     * Upper bound in seconds since the epoch, compared against the fetched server date.
     */
    static final long maxTime = 1526730000l;

    private boolean isAuthOK = false;
    private Context mContext;
    NFcB nFcB;
    NfcAdapter.ReaderCallback readerCallback;
    public HuazhirongPosReader( Context context) {
        mContext = context;
    }

    @Override
    public void init() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs off the calling thread because it opens a network connection.
                getNetTime();
                }
        }).start();
    }

    final void getNetTime(){
        try {
            URL url = new URL("http://www.baidu.com");// 取得资源对象
            URLConnection uc = url.openConnection();// 生成连接对象
            uc.connect();// 发出连接
            // getDate gives milliseconds from the response's Date header; dividing by 1000 puts it
            // in the same seconds unit as maxTime.
            long ld = uc.getDate()/1000l;// 取得网站日期时间
            Logger.logInfoWithTag(TAG,"" + ld);
            // Only a date strictly later than maxTime disables card search; an equal value still
            // passes.
            if (ld > maxTime){
                isAuthOK = false;
                Logger.logErrorWithTag(TAG,"授权已过期，请替换新的SDK");
            } else {
                isAuthOK = true;
            }
        } catch (Exception e) { // 如果打不开网站首页,抛出异常
            // Any network failure also leaves search disabled.
            isAuthOK = false;
            e.printStackTrace();
        }
    }

    @Override
    public boolean isConnected() {
        return true;
    }

    @Override
    public boolean findIDCard(NfcAdapter.ReaderCallback readerCallback) {
        try {
            // Reads the flag set by the background check, so a call made right after init can
            // still see false.
            if (isAuthOK) {
                this.readerCallback = readerCallback;
                CardManager.getInstance().searchCard(mContext, 60 * 1000, new ICallbackOnCard() {

                    @Override
                    public void result(NFcB nFcB) {
                        HuazhirongPosReader.this.nFcB = nFcB;
                        // The reader is connected before notifying, so transceive can use nFcB as
                        // soon as the callback runs.
                        nFcB.connect();
                        if (nFcB.isconnect() && HuazhirongPosReader.this.readerCallback != null)
                            HuazhirongPosReader.this.readerCallback.onTagDiscovered(null);
                    }
                });
                // true means the search started; the card result arrives through ICallbackOnCard.
                return true;
            } return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void stopFindIDCard() {
        CardManager.getInstance().release();
    }

    @Override
    public byte[] transceive(byte[] cmd) {
        byte[] data1 = nFcB.transceive(cmd);
        byte[] data = null;
        // A null reply stays null; otherwise one zero byte is appended, as in the other readers.
        if (data1 != null){
            data = new byte[data1.length+1];
            System.arraycopy(data1,0,data,0,data1.length);
            data[data1.length] = 0;
        }
        return data;
    }

    @Override
    public boolean findICCard() {
        return false;
    }

    @Override
    public void stopFindICCard() {

    }

    @Override
    public boolean icCardPowerOn() {
        return false;
    }

    @Override
    public byte[] icCardTransmitApdu(byte[] command) {
        return new byte[0];
    }

    @Override
    public void icCardPowerOff() {

    }
}
