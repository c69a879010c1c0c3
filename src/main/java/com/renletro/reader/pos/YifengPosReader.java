/*
 * Talks to a card service in another app over a bound AIDL IService for IPOSCardReader. init binds
 * to the service, and iService is set only once onServiceConnected runs, so calls made before then
 * find it null. findIDCard starts a background task that opens the RF reader and calls the
 * callback on the UI thread only when the reply shows a card. transceive sends commands through
 * the same service and strips a two-byte length prefix from the reply. stopFindIDCard closes the
 * reader, and unBind releases the binding.
 */
package com.renletro.reader.pos;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.nfc.NfcAdapter;
import android.os.AsyncTask;
import android.os.IBinder;
import android.os.RemoteException;

import com.yifengcom.yfpos.service.IService;

public class YifengPosReader implements IPOSCardReader {

    private String TAG = getClass().getName().toString();
    private Context context;
    public YifengPosReader(Context context) {
        this.context = context;
    }
    public IService iService;
    public boolean isBind = false;
    public Myconn myconn;

    /**
     * Keeps iService in step with the binding: set from the binder on connect, cleared on
     * disconnect.
     */
    class Myconn implements ServiceConnection {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            iService = IService.Stub.asInterface(service);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            iService = null;
        }

    }

    public void bind() {

        Intent intent = new Intent();
        intent.setAction("com.yifeng.aidl");
        intent.setPackage("com.yifengcom.yfpos");
        myconn = new Myconn();
        // true means the bind request was accepted; the connection itself comes later through
        // Myconn.
        isBind = context.bindService(intent, myconn,Context.BIND_AUTO_CREATE);
        if (isBind) {
            System.out.println("绑定成功");
        } else {
            System.out.println("绑定失败");

        }

    }

    @Override
    public void init() {
        bind();
    }

    @Override
    public boolean isConnected() {
        return true;
    }

    public void findCardInAsyncTask(final NfcAdapter.ReaderCallback callback) {
        AsyncTask<Object, Void, Boolean> task = new AsyncTask<Object, Void, Boolean>() {

            @Override
            protected Boolean doInBackground(Object[] params) {

                try {
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                try {
                    // If iService is still null here, the resulting exception is caught below and
                    // the task returns false.
                    byte[] bytes = iService.rfidOpenEx(60);
                    byte[] bytes1 = {0x1D, 0x00, 0x00, 0x00, 0x00, 0x00, 0x08, 0x01, 0x08};
                    // Sends a fixed nine-byte command right after opening, with the same second
                    // argument 2 that transceive uses; its reply is not read.
                    iService.rfidApduEx(bytes1, 2);
                    // The second reply byte decides success. Java bytes are signed, so only values
                    // 1 to 127 count as a card, while 0 and 0x80 to 0xFF count as none.
                    return bytes[1] > 0;
                } catch (RemoteException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                } catch (Throwable e) {
                    return false;
                }
                return false;
            }

            @Override
            protected void onPostExecute(Boolean aBoolean) {
                // The callback fires only when a card was reported; a timeout or error ends
                // silently.
                if (aBoolean && callback != null)
                    callback.onTagDiscovered(null);
                super.onPostExecute(aBoolean);
            }
        };
        task.execute();
    }

    @Override
    public boolean findIDCard(NfcAdapter.ReaderCallback readerCallback) {
        findCardInAsyncTask(readerCallback);
        // Always true, because the search result is known only later, in the task.
        return true;
    }

    @Override
    public void stopFindIDCard() {
        // There is nothing to close while the service is unbound or disconnected.
        if (iService == null) return;
        try {
            iService.rfidCloseEx();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public byte[] transceive(byte[] cmd) {
        byte[] data = null;
        try {
            byte[] temp = iService.rfidApduEx(cmd, 2);
            // The first two bytes hold the response length, low byte first
            int len = (temp[0] & 0xff) + (temp[1] & 0xff) * 256;
            // Example: a prefix {0x05, 0x01} gives len 5 + 1*256 = 261, so 261 bytes are copied
            // from offset 2 into a 262-byte array whose last byte is the appended 0.
            data = new byte[len + 1];
            System.arraycopy(temp, 2, data, 0, len);
            data[len] = 0;
        } catch (RemoteException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable e) {
        }
        // null when the service call or the copy throws, including when iService is null.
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

    public void unBind() {
        // myconn is nulled after unbinding, so a second unBind does nothing.
        if (myconn != null) {
            try {
                context.unbindService(myconn);
                System.out.println("解除绑定");
                isBind = false;
                myconn = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
