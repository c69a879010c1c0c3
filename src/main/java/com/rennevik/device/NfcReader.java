/*
 * Reads an NFC-B card through Android reader mode and exposes it as a ReaderDevice. open checks
 * the adapter and registers a callback. Each discovered tag goes through connectNfcB, which
 * connects and sets the connected flag, then reports onDeviceConnected(0) or a DoneWithError code.
 * transceive then forwards command bytes to the card, except for one reserved four-byte pattern
 * that returns the phone's device id. Results come back as ImageData, with fileSize as the status.
 */
package com.rennevik.device;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.nfc.NfcManager;
import android.nfc.Tag;
import android.nfc.TagLostException;
import android.nfc.tech.NfcB;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.rennevik.message.ImageData;
import com.rennevik.util.Utils;

import java.io.IOException;

public class NfcReader implements ReaderDevice {

    private final static String TAG = "f";
    private Context mContext = null;
    private RennevikJniReader reader;
    private NfcB nfcB = null;
    private NfcAdapter nfcAdapter;

    private Boolean connected = false;

    /**
     * Only tags that list the NfcB technology are accepted. Any other tag is reported as error
     * 5002 and leaves the reader disconnected.
     */
    private void connectNfcB(Tag tag) {
        boolean isNfcb = false;
        String[] techList = tag.getTechList();
        for (String strTech : techList) {
            if (strTech.equalsIgnoreCase("android.nfc.tech.NfcB")) {
                isNfcb = true;
                break;
            }
        }
        if (isNfcb) {
            nfcB = NfcB.get(tag);
            try {
                nfcB.connect();
                connected = true;
                reader.onDeviceConnected(0);
            } catch (IOException e) {
                reader.DoneWithError(50003, "与身份证建立连接失败");
                connected = false;
            }
        } else {
            reader.DoneWithError(5002, "卡片非身份证类型");
            connected = false;
        }
    }

    /**
     * Copies bytes[offset..offset+len) and sends it to the card. fileSize is 1 with the reply on
     * success, -1 if the tag was lost, -2 on another I/O error, and 0 when not connected or after
     * a NullPointerException. Every failure returns empty data.
     */
    private ImageData transceiveNfc(byte[] bytes, int offset, int len) {
        ImageData data = new ImageData();
        boolean isSuccess = false;
        int error = 0;
        byte[] result = new byte[0];
        if (connected) {
            byte[] in = new byte[len];
            int index = 0;
            while (index < len) {
                in[index] = bytes[index + offset];
                index++;
            }

            try {
                result = nfcB.transceive(in);
                isSuccess = true;
            } catch (TagLostException e) {
                e.printStackTrace();
                error = -1;
            } catch (NullPointerException e){
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
                error = -2;
            }
        }

        if (isSuccess) {
            data.fileSize = 1;
            data.data = result;
        } else {
            data.data = new byte[0];
            data.fileSize = error;
        }
        return data;
    }

    private byte[] getPhoneId() {
        TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        // Without READ_PHONE_STATE this returns null, so the device-id request then yields
        // fileSize 1 with null data.
        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        return Utils.toBytes(tm.getDeviceId());
    }


    @Override
    public ImageData transceive(byte[] bytes, int offset, int len) {
        ImageData data = new ImageData();
        data.fileSize = 0;
        // 0x7e7e7e7e requests the phone's device id instead of an NFC exchange
        if (bytes != null && bytes.length == 4 && bytes[0] == 0x7e && bytes[1] == 0x7e && bytes[2] == 0x7e && bytes[3] == 0x7e) {
            data.data = getPhoneId();
            data.fileSize = 1;
        } else {
            data = transceiveNfc(bytes, offset, len);
        }
        return data;
    }

    @Override
    public void open(Context mContext, RennevikJniReader reader, BluetoothDevice device) {
        this.reader = reader;
        this.mContext = mContext;

        Log.e(TAG, "NFC Open Device");

        final NfcManager nfcManager = (NfcManager) mContext.getSystemService(Context.NFC_SERVICE);
        nfcAdapter = nfcManager.getDefaultAdapter();

        if (nfcAdapter == null) {
            reader.DoneWithError(50000, "获取NFC适配器失败");
            return;
        }
        if (!nfcAdapter.isEnabled()) {
            reader.DoneWithError(50001, "NFC功能尚未打开");
            return;
        }

        // The card's presence is checked every 1000 ms, and the flags poll only NFC-B and skip
        // NDEF reading. mContext must be an Activity, or the casts throw ClassCastException.
        Bundle options = new Bundle();
        options.putInt(NfcAdapter.EXTRA_READER_PRESENCE_CHECK_DELAY, 1000);
        // Reader mode is switched off first, so any earlier registration is dropped before the new
        // callback is set.
        nfcAdapter.disableReaderMode((Activity) mContext);
        nfcAdapter.enableReaderMode((Activity) mContext, new NfcAdapter.ReaderCallback() {
            @Override
            public void onTagDiscovered(Tag tag) {
                connectNfcB(tag);
            }
        }, NfcAdapter.FLAG_READER_SKIP_NDEF_CHECK |
                NfcAdapter.FLAG_READER_NFC_B, options);
    }

    @Override
    public void openWithIntent(Context mContext, RennevikJniReader reader, Intent intent) {

        this.mContext = mContext;
        this.reader = reader;

        // Takes the tag delivered in the intent's EXTRA_TAG instead of using reader mode, then
        // follows the same connectNfcB path.
        Tag myTag = (Tag) intent
                .getParcelableExtra(NfcAdapter.EXTRA_TAG);
        connectNfcB(myTag);
    }

    @Override
    public void disconnect() {
        if (nfcAdapter != null) {
            nfcAdapter.disableReaderMode((Activity) mContext);
        }
        connected = false;
        Log.d(TAG, "NFC DisconnectDevice...");
    }

    @Override
    public boolean isConnected() {
        return connected;
    }

    @Override
    public int getDeviceType() {
        // Matches type code 18, which DeviceFactory maps to NfcReader.
        return 18;
    }
}
