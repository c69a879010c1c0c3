/*
 * Drives a contactless card reader through PiccManager and IdCardReader for the IPOSCardReader
 * contract. init must run first to obtain piccManager. findIDCard then opens the reader, fetches
 * idCardReader once, and starts a background poll that calls the callback's onTagDiscovered with
 * null on the UI thread when polling ends. transceive relays commands through idCardReader, so it
 * works only after findIDCard has set that field, and stopFindIDCard closes the reader.
 */
package com.renletro.reader.pos;

import android.nfc.NfcAdapter;
import android.os.AsyncTask;
import android.os.SystemClock;

import com.pax.api.PiccException;
import com.pax.api.PiccManager;
import com.pax.idcard.IdCardReader;
import com.renletro.reader.Logger;

public class BaifuPosReader implements IPOSCardReader {
    String TAG = this.getClass().getName();
    private boolean foundCard = false;

    PiccManager piccManager;

    IdCardReader idCardReader;

    @Override
    public void init() {
        try {
            // piccManager stays null if this throws; the error code is only logged.
            piccManager = PiccManager.getInstance();
        } catch (PiccException e) {
            Logger.logErrorWithTag(TAG, "Picc errCode=" + e.exceptionCode);
            e.printStackTrace();
        }
    }

    @Override
    public boolean isConnected() {
        // Always reports true; no connection state is tracked.
        return true;
    }

    public void findCardInAsyncTask(final NfcAdapter.ReaderCallback callback) {
        // Polls for a card for up to 60 seconds, then notifies the callback either way
        AsyncTask<Object, Void, Boolean> task = new AsyncTask<Object, Void, Boolean>() {

            @Override
            protected Boolean doInBackground(Object[] params) {
                try {
                    long tmst = System.currentTimeMillis();
                    // Elapsed time is measured on the wall clock. With a 30 ms sleep per attempt
                    // this allows at most about 2000 detection attempts in 60 s, and fewer in
                    // practice because each piccDetect call also takes time.
                    while (System.currentTimeMillis() - tmst < 60000) {
                        Logger.logDebugWithTag(TAG, "searching card...");
                        // A non-null cardInfo means a card answered in the detect mode that
                        // idCardReader reports; null means try again.
                        PiccManager.PiccCardInfo cardInfo = piccManager.piccDetect(idCardReader.getDetectMode());
                        if (cardInfo != null) {
                            Logger.logDebugWithTag(TAG,"CardType=" + cardInfo.CardType);
                            return true;
                        }
                        SystemClock.sleep(30);
                    }
                } catch (PiccException piccException) {
                    Logger.logDebugWithTag(TAG,"Picc errCode=" + piccException.exceptionCode);
                    piccException.printStackTrace();
                } catch (Throwable e) {
                    return false;
                }
                return false;
            }

            @Override
            protected void onPostExecute(Boolean aBoolean) {
                    if (callback != null)
                        callback.onTagDiscovered(null);
                super.onPostExecute(aBoolean);
            }
        };
        task.execute();
    }

    @Override
    public boolean findIDCard(NfcAdapter.ReaderCallback callback) {
        try {
            piccManager.piccOpen();
            // Fetched lazily and kept across calls, since both the polling task and transceive use
            // it.
            if (idCardReader==null)
                idCardReader = IdCardReader.getInstance();
            findCardInAsyncTask(callback);
            // true only means the reader opened and polling started; the card result arrives later
            // through the callback.
            return true;
        } catch (PiccException e) {
            Logger.logErrorWithTag(TAG,"Picc errCode=" + e.exceptionCode);
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void stopFindIDCard() {
        // Guards against stop being called when init failed or never ran.
        if (piccManager == null) return;
        try {
            piccManager.piccClose();
        } catch (PiccException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean findICCard() {
        return false;
    }

    @Override
    public void stopFindICCard() {

    }

    @Override
    public byte[] transceive(byte[] cmd) {
        byte[] idData = idCardReader.exePiccCommand(cmd);
        // The response is copied into an array one byte longer that ends with a zero byte, so a
        // 2-byte reply {0x90, 0x00} becomes {0x90, 0x00, 0x00}.
        byte[] data = new byte[idData.length + 1];
        System.arraycopy(idData, 0, data, 0, idData.length);
        data[idData.length] = 0;
        return data;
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

    public static boolean isBaifuPos() {
        // Static check that needs no init; it returns the IdCardReader singleton's device check
        // directly.
        return IdCardReader.getInstance().isPaxDevice();
    }
}
