/*
 * Adapts a POS terminal's card services to the IPOSCardReader interface. Contactless search goes
 * through the ServiceManager2 card object, and a found card is reported to the stored NFC reader
 * callback with a null tag. Contact IC card reset, APDU exchange and removal go through a
 * PosCardManager obtained when the instance is built. The stored callback is shared by findIDCard
 * and findICCard and is cleared after a successful search.
 */
package com.renletro.reader.pos;

import android.nfc.NfcAdapter;
import android.os.Bundle;

import com.pos.sdk.card.PosCardManager;
import com.pos.sdk.utils.PosByteArray;
import com.renletro.callback.CardCallback;
import com.renletro.codec2.HexCodec;
import com.renletro.device.ServiceManager2;
import com.renletro.reader.ConsoleLog;
import com.renletro.reader.Logger;

public class JBPosNFC implements IPOSCardReader {

    String TAG = this.getClass().getName();

    /**
     * Holds the callback from the latest findIDCard call. It is set to null after one successful
     * search, so a later onSuccess notifies nobody.
     */
    NfcAdapter.ReaderCallback nfcCallBack = null;

    @Override
    public void init() {

    }

    @Override
    public boolean isConnected() {
        return true;
    }

    @Override
    public boolean findIDCard(NfcAdapter.ReaderCallback nfcCallBack) {
        this.nfcCallBack = nfcCallBack;
        boolean uer = true;
        try {
            try {
                // Returns true once searchCard returns without throwing. Whether a card was found
                // is reported only through the CardCallback.
                ServiceManager2.getInstance().getCard().searchCard(60000, new CardCallback() {
                    @Override
                    public void onSuccess(int cardType) {
                        Logger.logDebugWithTag(TAG,"身份证寻卡成功");
                        if (JBPosNFC.this.nfcCallBack != null)
                            JBPosNFC.this.nfcCallBack.onTagDiscovered(null);
                        JBPosNFC.this.nfcCallBack = null;
                    }

                    @Override
                    public void onError(int errorCode, String msg) {
                        Logger.logDebugWithTag(TAG,"身份证寻卡失败");
                        try {
                            ServiceManager2.getInstance().getCard().cancelSearch();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        } catch (Throwable e) {
        }
        return uer;
    }

    @Override
    public void stopFindIDCard() {
    }

    @Override
    public boolean findICCard() {
        // Reuses the stored callback. After a successful search it is null, and then a found card
        // notifies no one.
        return findIDCard(nfcCallBack);
    }

    @Override
    public void stopFindICCard() {
        stopFindIDCard();
    }

    @Override
    public byte[] transceive(byte[] cmd) {
        PosByteArray outData;
        try {
            outData = new PosByteArray();
            outData = ServiceManager2.getInstance().getCard().transceive(cmd);
            // The copy is one byte longer than the response, and the trailing byte stays 0. For
            // example, a 3-byte response gives 4 bytes ending in 0x00.
            byte[] data = new byte[outData.buffer.length+1];
            System.arraycopy(outData.buffer,0,data,0,data.length-1);
            return data;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public boolean icCardPowerOn() {
        // Power-on counts as success only when resetCard returns 0.
        return mPosCardManager.resetCard() == 0;
    }

    @Override
    public byte[] icCardTransmitApdu(byte[] command) {
        byte[] data = null;
        try {
            if (mPosCardManager!=null) {
                PosByteArray sw = new PosByteArray();
                PosByteArray recvData = new PosByteArray();
                mPosCardManager.transmitApduToCard(command, command.length, sw, recvData);
                if (sw.buffer != null) {
                    // Status bytes come before the response data. For example, status 90 00 plus 4
                    // data bytes gives 6 bytes starting with 90 00.
                    data = new byte[sw.buffer.length + recvData.buffer.length];
                    System.arraycopy(sw.buffer, 0, data, 0, sw.buffer.length);
                    System.arraycopy(recvData.buffer, 0, data, sw.buffer.length, recvData.buffer.length);
                } else data = recvData.buffer;
                ConsoleLog.println(HexCodec.bytesToHex(data,0,0,data.length));
            }
        } catch (Exception e) {
            ConsoleLog.println(e.getMessage());
            ConsoleLog.println(HexCodec.bytesToHex(data,0,0,data.length));
            e.printStackTrace();
        }
        return data;
    }

    @Override
    public void icCardPowerOff() {
        Bundle bundle = new Bundle();
        bundle.putString("picccard-mode", "h");
        mPosCardManager.removeCard(bundle);
    }

    /**
     * icCardPowerOn and icCardPowerOff use this manager without the null check that
     * icCardTransmitApdu performs.
     */
    private PosCardManager mPosCardManager = PosCardManager.getDefault();
}
