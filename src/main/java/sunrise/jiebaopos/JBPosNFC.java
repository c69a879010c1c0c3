package sunrise.jiebaopos;

import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.util.Log;

import com.pos.sdk.accessory.PosAccessoryManager;
import com.pos.sdk.card.PosCardManager;
import com.pos.sdk.printer.PosPrinter;
import com.pos.sdk.utils.PosByteArray;
import com.pos.sdk.utils.PosTlv;
import com.renletro.codec2.HexCodec;
import com.renletro.reader.ConsoleLog;
import com.renletro.reader.pos.IPOSCardReader;

/**
 * This IPOSCardReader is backed by PosCardManager. Detection events go to JBPosNFC$1, which calls
 * nfcCallBack once. Printing requires init to have opened a printer.
 */
public class JBPosNFC
        implements IPOSCardReader {
    String TAG = getClass().getName();
    private IJBPOSBankCardCallback ijbposBankCardCallback;
    private PosCardManager mPosCardManager;
    private PosPrinter mPrinter;
    private PosPrinter.EventListener mPrintListener = new JBPosNFC$2(this);
    NfcAdapter.ReaderCallback nfcCallBack = null;
    private PosPrinter.Parameters param = null;
    private com.pos.sdk.card.PosCardManager.EventListener mListener = new JBPosNFC$1(this);
    private int timeoutMs = 0;

    public JBPosNFC() {
    }

    public JBPosNFC(PosCardManager posCardManager) {
        this.mPosCardManager = posCardManager;
    }

    private void deviceTurnOff() {
        if (this.mPrinter != null) {
            this.mPrinter.setOnEventListener(null);
            this.mPrinter.release();
            this.mPrinter = null;
        }
    }

    /**
     * Despite its name, this prints. It applies the saved parameters, clears the cache, adds
     * non-empty text and bitmap, then prints. If init opened no printer, this throws and the
     * exception is only printed.
     */
    private void deviceTurnOn(String text, String bmpPath) {
        try {
            this.mPrinter.setParameters(this.param);
            this.mPrinter.cleanCache();
            if ((text != null) && (!text.equals("")))
                this.mPrinter.addTextToCurCache(text);
            if ((bmpPath != null) && (!bmpPath.equals(""))) {
                this.mPrinter.addBmpToCurCache(bmpPath);
            }
            this.mPrinter.print();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean findICCard() {
        // This reuses the already stored callback. If none is stored, detection still runs but
        // nothing is reported.
        return findIDCard(this.nfcCallBack);
    }

    public boolean findIDCard(NfcAdapter.ReaderCallback readerCallback) {
        try {
            // Any manager passed to the constructor is always replaced by the default one.
            this.mPosCardManager = PosCardManager.getDefault();
            if (this.mPosCardManager == null) return false;
            // Any previous session is unregistered and closed before the new one is opened.
            stopFindIDCard();
            if (this.mPosCardManager.open(7, null) != 0) return false;
            // A null argument keeps the previously stored callback.
            if (readerCallback != null) this.nfcCallBack = readerCallback;
            this.mPosCardManager.registerListener(this.mListener);
            // default detection timeout of 60 s when none was set
            int timeout = this.timeoutMs != 0 ? this.timeoutMs : 60000;
            Bundle bundle = new Bundle();
            bundle.putInt("picccard-mode", 1);
            this.mPosCardManager.detectCard(bundle, timeout);
            // The reset means a custom timeout applies to one detection only. Later calls fall
            // back to 60 s.
            this.timeoutMs = 0;
            return true;
        } catch (ExceptionInInitializerError e) {
            e.printStackTrace();
            Log.d(this.TAG, "not shengben_pos");
            return false;
        } catch (NoClassDefFoundError e) {
            Log.d(this.TAG, "no shengben_pos");
            return false;
        } catch (Exception e) {
            e.printStackTrace();
        } return false;
    }

    public void icCardPowerOff() {
        Bundle bundle = new Bundle();
        bundle.putString("picccard-mode", "h");
        // This requires mPosCardManager, set by findIDCard or the constructor. Otherwise it
        // throws.
        this.mPosCardManager.removeCard(bundle);
    }

    public boolean icCardPowerOn() {
        return this.mPosCardManager.resetCard() == 0;
    }

    public byte[] icCardTransmitApdu(byte[] apdu) {
        byte buf[] = null;
        try {
            if (mPosCardManager != null) {
                PosByteArray response = new PosByteArray();
                PosByteArray status = new PosByteArray();
                this.mPosCardManager.transmitApduToCard(apdu, apdu.length, response, status);
                // The response data is followed by the status bytes. For example, 4 data bytes
                // plus 2 status bytes give a 6-byte result. Without response data, only the status
                // is returned.
                if (response.buffer != null) {
                    buf = new byte[response.buffer.length + status.buffer.length];
                    System.arraycopy(response.buffer, 0, buf, 0, response.buffer.length);
                    System.arraycopy(status.buffer, 0, buf, response.buffer.length, status.buffer.length);
                } else {
                    buf = status.buffer;
                }
                ConsoleLog.print(HexCodec.bytesToHex(buf, 0, 0, buf.length));
            }
            return buf;
        } catch (Exception e) {
            ConsoleLog.print(e.getMessage());
            if (buf != null) {
                ConsoleLog.print(HexCodec.bytesToHex(buf, 0, 0, buf.length));
            }
            e.printStackTrace();
        }
        return buf;
    }

    public void init() {
        try {
            PosAccessoryManager.getDefault().setRFRegister(62, 39, 0);
            // The printer is opened only if one exists. Otherwise mPrinter and param stay null.
            if (PosPrinter.getNumberOfPrinters() > 0) {
                this.mPrinter = PosPrinter.open();
                this.mPrinter.setOnEventListener(this.mPrintListener);
                this.param = this.mPrinter.getParameters();
            }

        } catch (Exception e) {
            Log.d(this.TAG, "no shengben_pos" + e.toString());
        } catch (NoClassDefFoundError e) {
            Log.d(this.TAG, "no shengben_pos" + e.getMessage());
        }
    }

    public boolean isConnected() {
        // This always reports connected, regardless of the device state.
        return true;
    }

    public void setBankCardCallback(IJBPOSBankCardCallback callback) {
        this.ijbposBankCardCallback = callback;
    }

    public void stopFindICCard() {
        stopFindIDCard();
    }

    /**
     * This does nothing when no manager exists yet. findIDCard also calls it before each new
     * detection.
     */
    public void stopFindIDCard() {
        if (this.mPosCardManager != null) {
            this.mPosCardManager.unregisterListener(this.mListener);
            this.mPosCardManager.close();
        }
    }

    /**
     * Concatenates the data of every TLV object in the response. Returns null on any failure or
     * when there is no manager.
     */
    public byte[] transceive(byte[] command) {
        try {
            if (this.mPosCardManager != null) {
                PosByteArray response = new PosByteArray();
                this.mPosCardManager.SidCardTransmitCmd(command, response);
                PosTlv tlv = new PosTlv(response.buffer, 0, response.buffer.length - 0);
                // The fixed 3096-byte buffer caps the combined data. Longer data makes arraycopy
                // throw, and null is returned.
                byte[] collected = new byte[3096];
                int i = 0;
                while (tlv.isValidObject()) {
                    byte[] data = tlv.getData();
                    System.arraycopy(data, 0, collected, i, data.length);
                    i += tlv.getData().length;
                    tlv.nextObject();
                }
                byte[] payload = new byte[i];
                System.arraycopy(collected, 0, payload, 0, payload.length);
                // the result carries one extra trailing zero byte
                byte[] result = new byte[payload.length + 1];
                // For example, TLV data of 5 and 3 bytes gives 8 bytes, and the result is 9 bytes
                // ending in zero.
                System.arraycopy(payload, 0, result, 0, result.length - 1);
                return result;
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
