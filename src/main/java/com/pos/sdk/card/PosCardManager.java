/*
 * Client-side access to a card-reader service found by name in the Android ServiceManager,
 * covering contact (ICC), contactless (PICC), magnetic-stripe, memory and M1 cards. Each public
 * operation looks up the service binder, forwards its arguments over IPC and turns a
 * RemoteException into -1, or into null for getParameters. Events flow the other way: the service
 * calls the single CardListener stub, which posts Messages to EventHandler, which then calls every
 * registered EventListener on the handler's Looper thread. mListeners is shared between
 * registration calls and that dispatch, and both lock on it.
 */
package com.pos.sdk.card;

import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.os.ServiceManager;

import com.pos.sdk.PosConstants;
import com.pos.sdk.PosLog;
import com.pos.sdk.servicemanager.PosServiceManager;
import com.pos.sdk.utils.PosByteArray;
import com.pos.sdk.utils.PosParameters;
import com.pos.sdk.utils.PosUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * Used as a process-wide singleton through getDefault(); the private constructor means no other
 * instance can be created.
 */
public class PosCardManager {

    private static final String TAG = "PosCardManager";

    public static final int POSCARD_ERROR_DETECT_TIMEOUT = 0x0001;
    public static final int POSCARD_ERROR_DETECT_ERROR = 0x0002;

    /**
     * Type selectors numbered 0 to 5 in one contiguous run: the three ICC slots first, then PICC,
     * magnetic and memory.
     */
    public static final int SWITCH_CARD_TYPE_ICC_SLOT0 = 0;
    public static final int SWITCH_CARD_TYPE_ICC_SLOT1 = 1;
    public static final int SWITCH_CARD_TYPE_ICC_SLOT2 = 2;
    public static final int SWITCH_CARD_TYPE_PICC = 3;
    public static final int SWITCH_CARD_TYPE_MAG = 4;
    public static final int SWITCH_CARD_TYPE_MEMORY = 5;

    /**
     * Memory card type codes fall in two ranges: 0 to 7, with 0 meaning unknown, and 0x10 to 0x19
     * for the AT24C family, so values 8 to 0x0F have no name here.
     */
    public static final int MEMORYCARD_TYPE_UNKNOW = 0;
    public static final int MEMORYCARD_TYPE_AT88SC101 = 1;
    public static final int MEMORYCARD_TYPE_AT88SC102 = 2;
    public static final int MEMORYCARD_TYPE_AT88SC1604 = 3;
    public static final int MEMORYCARD_TYPE_AT88SC153 = 4;
    public static final int MEMORYCARD_TYPE_AT88SC1608 = 5;
    public static final int MEMORYCARD_TYPE_SLE4428 = 6;
    public static final int MEMORYCARD_TYPE_SLE4442 = 7;
    public static final int MEMORYCARD_TYPE_AT24C01 = 0x10;
    public static final int MEMORYCARD_TYPE_AT24C02 = 0x11;
    public static final int MEMORYCARD_TYPE_AT24C04 = 0x12;
    public static final int MEMORYCARD_TYPE_AT24C08 = 0x13;
    public static final int MEMORYCARD_TYPE_AT24C16 = 0x14;
    public static final int MEMORYCARD_TYPE_AT24C32 = 0x15;
    public static final int MEMORYCARD_TYPE_AT24C64 = 0x16;
    public static final int MEMORYCARD_TYPE_AT24C128 = 0x17;
    public static final int MEMORYCARD_TYPE_AT24C256 = 0x18;
    public static final int MEMORYCARD_TYPE_AT24C512 = 0x19;

    /**
     * These string keys, like the PICCCARD_, MAGCARD_ and MEMORYCARD_ keys further down, are not
     * used by any code in this class, which passes Bundles and strings through unchanged.
     */
    public static final String ICCCARD_READER_KEY_SLOT = "icccard-slot";
    public static final String ICCCARD_READER_KEY_BAUDRATE = "icccard-baudrate";

    public static final int ICCCARD_READER_BAUDRATE_9600 = 0x11;
    public static final int ICCCARD_READER_BAUDRATE_19200 = 0x12;
    public static final int ICCCARD_READER_BAUDRATE_38400 = 0x13;
    public static final int ICCCARD_READER_BAUDRATE_76800 = 0x14;

    public static final String ICCCARD_READER_RESET_AFTER_DETECT =
            "icccard-reset-after-detect";

    public static final String PICCCARD_READER_KEY_MODE = "picccard-mode";
    public static final String PICCCARD_READER_KEY_LOGICAL_CHANNEL =
            "picccard-logic-channel";

    public static final int PICCCARD_READER_DETECT_CARD_MODE_A = 0x41;
    public static final int PICCCARD_READER_DETECT_CARD_MODE_B = 0x42;
    public static final int PICCCARD_READER_DETECT_CARD_MODE_M1 = 0x4d;
    public static final int PICCCARD_READER_DETECT_CARD_MODE_EMV = 0x01;
    public static final int PICCCARD_READER_DETECT_CARD_MODE_ISO14443 = 0x00;
    public static final int PICCCARD_READER_REMOVE_CARD_MODE_HALT = 0x48;
    public static final int PICCCARD_READER_REMOVE_CARD_MODE_REMOVE = 0x52;
    public static final int PICCCARD_READER_REMOVE_CARD_MODE_EMV = 0x45;

    public static final String MAGCARD_READER_KEY_ENCRYPT_DATA_MODE =
            "magcard-encrypt-data-mode";
    public static final String MAGCARD_READER_KEY_ENCRYPT_DATA_TTKIDX =
            "magcard-encrypt-data-ttkidx";
    public static final String MAGCARD_READER_KEY_FETCH_DATA_TYPE =
            "magcard-fetch-data-type";

    public static final int MAGCARD_TRACK_TLV_TAG_1 = 0x01;
    public static final int MAGCARD_TRACK_TLV_TAG_2 = 0x02;
    public static final int MAGCARD_TRACK_TLV_TAG_3 = 0x03;

    public static final int MAGCARD_DATA_TYPE_PLAIN = 0x01;
    public static final int MAGCARD_DATA_TYPE_ENCRYPT = 0x02;

    public static final String MEMORYCARD_READER_KEY_CARD_TYPE =
            "memorycard-type";

    /**
     * Reader categories are single bits so they can be OR-ed: POSCARD_READER_ALL is 0x0007 = ICC
     * 0x1 | PICC 0x2 | MAG 0x4, which leaves out MEMORY 0x8.
     */
    public static final int POSCARD_READER_CATEGORY_ICC = 0x0001;
    public static final int POSCARD_READER_CATEGORY_PICC = 0x0002;
    public static final int POSCARD_READER_CATEGORY_MAG = 0x0004;
    public static final int POSCARD_READER_CATEGORY_MEMORY = 0x0008;
    public static final int POSCARD_READER_ALL = 0x0007;

    public static final int PICCCARD_INFO_OTHER_CARD_DETECTED = 0x0001;

    /**
     * Raw list of EventListener objects; all reads and writes lock on the list itself, and
     * dispatch iterates a copy so listeners added or removed during a callback don't disturb the
     * loop in progress.
     */
    ArrayList mListeners = new ArrayList();


    /**
     * One Binder object created per manager and passed unchanged to open, openEx, close and
     * closeEx, so every open and close call from this manager carries the same token object.
     */
    private IBinder mICallBack;

    /**
     * Gates the debug log lines in listener registration and dispatch.
     */
    static final boolean DEBUG = PosConstants.DEBUG;

    /**
     * Created eagerly during class initialisation, so the constructor, and its Looper choice, run
     * on whichever thread first touches this class.
     */
    private static PosCardManager mInstance = new PosCardManager();
    /**
     * Null only when neither the current nor the main Looper exists; CardListener then drops every
     * event.
     */
    EventHandler mEventHandler;
    /**
     * The single service-side callback object; it is handed to the service both in the constructor
     * and again in registerListener.
     */
    private CardListener mCardListener;

    public static PosCardManager getDefault() {
        return mInstance;
    }

    /**
     * Looks the binder up by name on every call instead of caching it; asInterface returns null
     * when no binder is registered under that name.
     */
    private IPosCardService getService() {
        return IPosCardService.Stub.asInterface(ServiceManager.getService(
                "com.pos.service.card"));
    }

    private PosCardManager() {
        Looper looper;
        // Prefers the Looper of the thread running the constructor so callbacks come back on that
        // thread; falls back to the main Looper otherwise.
        if ((looper = Looper.myLooper())!= null) {
            mEventHandler = new EventHandler(this, looper);
        } else if ((looper = Looper.getMainLooper()) != null) {
            mEventHandler = new EventHandler(this, looper);
        } else {
            mEventHandler = null;
        }
        mICallBack = new Binder();
        mCardListener = new CardListener();
        try {
            // Registers the callback immediately, even before any EventListener exists, and skips
            // this when the service is not found; a RemoteException here is printed and
            // construction continues.
            IPosCardService service = this.getService();
            if (service != null) {
                service.registerListener(this.mCardListener);
            }
        } catch(RemoteException ex) {
            ex.printStackTrace();
        }
        PosUtils.checkVersion(TAG);
    }

    /**
     * This and the other int-returning service methods below forward their arguments and return
     * the service's result, or -1 when the binder call throws RemoteException, which is only
     * printed; transmitApduToCard alone reshapes its input first.
     */
    public int M1CardKeyAuth(int blockNum, int keyFalg, byte[] key, byte[]
            snr) {
        try {
            return getService().M1CardKeyAuth(blockNum, keyFalg, key, snr);
        } catch(RemoteException ex) {
            ex.printStackTrace();
            return -1;
        }
    }

    public int M1CardOperateBlock(int blockNum, int operation, int data, int
            sector) {
        try {
            return getService().M1CardOperateBlock(blockNum, operation, data,
                    sector);
        } catch(RemoteException ex) {
            ex.printStackTrace();
            return -1;
        }
    }

    /**
     * The PosByteArray is handed to the service as a parameter; this class neither allocates nor
     * reads it.
     */
    public int M1CardReadBlock(int blockNum, PosByteArray rspadpu) {
        try {
            return getService().M1CardReadBlock(blockNum, rspadpu);
        } catch(RemoteException ex) {
            ex.printStackTrace();
            return -1;
        }
    }

    public int M1CardWriteBlock(int blockNum, byte[] data) {
        try {
            return getService().M1CardWriteBlock(blockNum, data);
        } catch(RemoteException ex) {
            ex.printStackTrace();
            return -1;
        }
    }

    public int MemoryCardTransmitCmd(byte[] cmdapdu, PosByteArray rspapdu) {
        try {
            return getService().MemoryCardTransmitCmd(cmdapdu, rspapdu);
        } catch(RemoteException ex) {
            ex.printStackTrace();
            return -1;
        }
    }

    public int MifareCardTransmitCmd(byte[] cmdapdu, PosByteArray rspapdu) {
        try {
            return getService().MifareCardTransmitCmd(cmdapdu, rspapdu);
        } catch(RemoteException ex) {
            ex.printStackTrace();
            return -1;
        }
    }

    /**
     * PICC, SID and VICC commands go to separate service methods; the manager adds no framing, and
     * only VICC carries an extra type argument.
     */
    public int PiccCardTransmitCmd(byte[] adpu, PosByteArray rspapdu) {
        try {
            return getService().PiccCardTransmitCmd(adpu, rspapdu);
        } catch(RemoteException ex) {
            ex.printStackTrace();
            return -1;
        }
    }

    public int SidCardGetSidInfo(PosByteArray rspapdu) {
        try {
            return getService().SidCardGetSidInfo(rspapdu);
        } catch(RemoteException ex) {
            ex.printStackTrace();
            return -1;
        }
    }

    public int SidCardTransmitCmd(byte[] adpu, PosByteArray rspapdu) {
        try {
            return getService().SidCardTransmitCmd(adpu, rspapdu);
        } catch(RemoteException ex) {
            ex.printStackTrace();
            return -1;
        }
    }

    public int ViccCardTransmitCmd(int type, byte[] adpu, PosByteArray
            rspapdu) {
        try {
            return getService().ViccCardTransmitCmd(type, adpu, rspapdu);
        } catch(RemoteException ex) {
            ex.printStackTrace();
            return -1;
        }
    }

    /**
     * Pairs with open and openEx through the shared mICallBack token; closeEx adds a type
     * argument.
     */
    public int close() {
        try {
            return this.getService().close(this.mICallBack);
        } catch(RemoteException ex) {
            ex.printStackTrace();
            return -1;
        }
    }

    public int closeEx(int type) {
        try {
            return this.getService().closeEx(type, this.mICallBack);
        } catch(RemoteException ex) {
            ex.printStackTrace();
            return -1;
        }
    }

    /**
     * Bundle and String forms of detect, remove, reset, switch and open go to separate service
     * methods; no conversion between the two forms happens here.
     */
    public int detectCard(Bundle bundle, int timeout) {
        try {
            return this.getService().detectCard(bundle, timeout);
        } catch(RemoteException ex) {
            ex.printStackTrace();
            return -1;
        }
    }

    public int detectCardEx(String param, int timeout) {
        try {
            return getService().detectCardEx(param, timeout);
        } catch(RemoteException ex) {
            ex.printStackTrace();
            return -1;
        }
    }

    public int getCardInfo(int type, PosCardInfo cardInfo) {
        try {
            return this.getService().getCardInfo(type, cardInfo);
        } catch(RemoteException ex) {
            ex.printStackTrace();
            return -1;
        }
    }

    /**
     * The list is passed to the service as is; this class does not clear or inspect it.
     */
    public int getCardInfoList(List cardInfos) {
        try {
            return this.getService().getCardInfoList(cardInfos);
        } catch(RemoteException ex) {
            ex.printStackTrace();
            return -1;
        }
    }

    public int getCurrentOperation() {
        try {
            return this.getService().getCurrentOperation();
        } catch(RemoteException ex) {
            ex.printStackTrace();
            return -1;
        }
    }

    /**
     * Builds a fresh Parameters object from the service's flattened string on each call; on
     * RemoteException it returns null rather than an empty Parameters, so callers must check for
     * null.
     */
    public Parameters getParameters() {
        try {
            Parameters params = new Parameters();
            params.unflatten(this.getService().getParameters());
            return params;
        } catch(RemoteException ex) {
            ex.printStackTrace();
        }
        return null;
    }

    public int open(int type, Bundle param) {
        try {
            return this.getService().open(type, param, this.mICallBack);
        } catch(RemoteException ex) {
            ex.printStackTrace();
            return -1;
        }
    }

    public int openEx(int slot, String param) {
        try {
            return this.getService().openEx(slot, param, this.mICallBack);
        } catch(RemoteException ex) {
            ex.printStackTrace();
            return -1;
        }
    }

    /**
     * Adds a listener at most once and ignores null. When the service manager reports no
     * multi-user callback support the list is cleared first, so only the newest listener is kept;
     * the service callback is re-registered whenever the list grows to exactly one entry.
     */
    public void registerListener(EventListener listener) {
        if (PosCardManager.DEBUG) {
            PosLog.d(TAG, "registerListener listener= " + listener);
        }
        synchronized (this.mListeners) {
            if (listener != null && !this.mListeners.contains(listener)) {
                // Example: without multi-user support, registering A then B leaves [B]; since the
                // size is 1 again, the service registration call is repeated.
                if(!PosServiceManager.getDefault().isSupportMultiUsersCallback()) {
                    this.mListeners.clear();
                }
                this.mListeners.add(listener);
                // With multi-user support, adding a second listener makes the size 2, so no extra
                // service call is made.
                if (this.mListeners.size() == 1) {
                   try {
                       this.getService().registerListener(this
                             .mCardListener);
                    } catch (RemoteException ex) {
                       ex.printStackTrace();
                    }
                }
            }
        }
    }

    public int removeCard(Bundle param) {
        try {
            return getService().removeCard(param);
        } catch(RemoteException ex) {
            ex.printStackTrace();
            return -1;
        }
    }

    public int removeCardEx(String param) {
        try {
            return getService().removeCardEx(param);
        } catch(RemoteException ex) {
            ex.printStackTrace();
            return -1;
        }
    }

    public int resetCard() {
        try {
            return getService().resetCard();
        } catch(RemoteException ex) {
            ex.printStackTrace();
            return -1;
        }
    }

    public int resetCardEx(String param) {
        try {
            return getService().resetCardEx(param);
        } catch(RemoteException ex) {
            ex.printStackTrace();
            return -1;
        }
    }

    /**
     * params is flattened before the binder call, so a null argument throws NullPointerException,
     * which is not caught; a RemoteException is printed and the void return gives the caller no
     * sign of it.
     */
    public void setParameters(Parameters params) {
        try {
            this.getService().setParameters(params.flatten());
        } catch(RemoteException ex) {
            ex.printStackTrace();
        }
    }

    public int switchCard(int type, Bundle param) {
        try {
            return getService().switchCard(type, param);
        } catch(RemoteException ex) {
            ex.printStackTrace();
            return -1;
        }
    }

    public int switchCardEx(int slot, String param) {
        try {
            return getService().switchCardEx(slot, param);
        } catch(RemoteException ex) {
            ex.printStackTrace();
            return -1;
        }
    }

    /**
     * Sends only the first cmdLen bytes of cmd: Arrays.copyOf truncates when cmdLen is shorter and
     * pads with zero bytes when it is longer, e.g. a 5-byte cmd with cmdLen 7 sends those 5 bytes
     * plus two 0x00; a negative cmdLen throws NegativeArraySizeException before any IPC.
     */
    public int transmitApduToCard(byte[] cmd, int cmdLen, PosByteArray rsp,
            PosByteArray sw) {
        // Starts at -1 so a RemoteException leaves that value to be returned.
        int ret = -1;
        try {
            ret = getService().transmitApduToCard(Arrays.copyOf(cmd, cmdLen),
                    rsp, sw);
        } catch(RemoteException ex) {
            ex.printStackTrace();
        }
        return ret;
    }

    /**
     * Removes the listener under the same lock as dispatch; the service-side CardListener stays
     * registered even when the list becomes empty, so later events reach no listener.
     */
    public void unregisterListener(EventListener listener) {
        if (PosCardManager.DEBUG) {
            PosLog.d(TAG, "unregisterListener listener= " + listener);
        }
        synchronized (this.mListeners) {
            this.mListeners.remove(listener);
        }
    }

    /**
     * Inner, non-static class, so code outside this class needs an enclosing manager, e.g.
     * manager.new Parameters(); getParameters() creates one with this manager as the outer
     * instance. Values travel to and from the service only through flatten and unflatten in
     * setParameters and getParameters.
     */
    public class Parameters extends PosParameters {
        public static final String KEY_ICCCARD_APDU_TIMEOUT = "icccard-apdu-timeout";
        public static final String KEY_ICCCARD_GET_RESPONSE = "icccard-get-response";
        public static final String KEY_PICCCARD_DETECT_OPTIMIZATION = "picccard-detect-optimization";

        public Parameters() {
        }

        /**
         * Typed accessors over PosParameters storage; a value changed here reaches the service
         * only after the object is passed to setParameters.
         */
        public int IccCardGetApduTimeout() {
            return getInt(KEY_ICCCARD_APDU_TIMEOUT);
        }

        public int IccCardGetGetResponse() {
            return getInt(KEY_ICCCARD_GET_RESPONSE);
        }

        public void IccCardSetApduTimeout(int timeout) {
            set(KEY_ICCCARD_APDU_TIMEOUT, timeout);
        }

        public void IccCardSetGetResponse(int value) {
            set(KEY_ICCCARD_GET_RESPONSE, value);
        }

        public boolean PiccCardGetDetectOptimization() {
            return getBoolean(KEY_PICCCARD_DETECT_OPTIMIZATION);
        }

        public void PiccCardSetDetectOptimization(boolean enabled) {
            set(KEY_PICCCARD_DETECT_OPTIMIZATION, enabled);
        }
    }

    /**
     * Callback interface called on the EventHandler's Looper thread; each method receives the
     * manager as its first argument, and the integers are those the service sent.
     */
    public interface EventListener {
        void onCardDetected(PosCardManager manager, int type);
        void onError(PosCardManager manager, int code, int data);
        void onInfo(PosCardManager manager, int code, int data);
    }

    // Forwards service callbacks to the event handler's thread
    class CardListener extends IPosCardListener.Stub {

        CardListener() {
        }

        /**
         * Posts arg1=data with arg2 set to 0; the handler passes only arg1 to onCardDetected.
         */
        @Override
        public void onCardDetected(int data) {
            if(mEventHandler != null) {
                mEventHandler.sendMessage(mEventHandler.obtainMessage
                        (CARD_MSG_DETECTED,data,0));
            }
        }

        /**
         * Error code and its data travel as arg1 and arg2 and reach EventListener.onError in that
         * order.
         */
        @Override
        public void onError(int errorCode, int data) {
            if(mEventHandler != null) {
                mEventHandler.sendMessage(mEventHandler.obtainMessage
                    (CARD_MSG_ONERROR,errorCode,data));
            }
        }

        /**
         * Same layout as onError: info type in arg1, data in arg2; with no handler the event is
         * discarded.
         */
        @Override
        public void onInfo(int infoType, int data) {
            if(mEventHandler != null) {
                mEventHandler.sendMessage(mEventHandler.obtainMessage
                        (CARD_MSG_ONINFO, infoType, data));
            }
        }
    }

    /**
     * Message.what codes shared by CardListener and EventHandler; they only need to be distinct
     * within this class.
     */
    private static final int CARD_MSG_ONINFO = 1;
    private static final int CARD_MSG_ONERROR = 2;
    private static final int CARD_MSG_DETECTED = 3;

    /**
     * Runs on the Looper chosen in the constructor and fans each message out to every listener
     * registered at that moment.
     */
    class EventHandler extends Handler {
        private PosCardManager mCardManager;
        public EventHandler(PosCardManager cardManager, Looper looper) {
            super(looper);
            mCardManager = cardManager;
        }

        @Override
        public void handleMessage(Message message) {
            // The lock is held for the whole dispatch, so a listener that blocks also blocks
            // registerListener and unregisterListener on other threads; calls from inside a
            // callback on this thread re-enter the lock and work because the loop runs over a
            // copy.
            synchronized (mListeners) {
                switch (message.what) {
                    case CARD_MSG_ONINFO: {
                        // Copying first means a listener that unregisters itself, or registers
                        // another, during the callback changes only mListeners, not this
                        // iteration.
                        Iterator iterator = new ArrayList(mListeners).iterator();
                        while (iterator.hasNext()) {
                            EventListener listener = (PosCardManager
                                    .EventListener) iterator.next();
                            try {
                                if (PosCardManager.DEBUG) {
                                    PosLog.d(TAG, "onInfolistener= " +
                                            listener);
                                }
                                listener.onInfo(mCardManager,
                                        message.arg1, message.arg2);
                            } catch (Exception e) {
                                PosLog.e(TAG, "Listener for onInfo failed",
                                        e);
                            }
                        }
                        break;
                    }

                    case CARD_MSG_ONERROR: {
                        Iterator iterator = new ArrayList(mListeners).iterator();
                        while (iterator.hasNext()) {
                            EventListener listener = (PosCardManager
                                    .EventListener) iterator.next();
                            try {
                                if (PosCardManager.DEBUG) {
                                    PosLog.d(TAG, "onError listener= " +
                                            listener);
                                }
                                listener.onError(mCardManager,
                                        message.arg1, message.arg2);
                            } catch (Exception e) {
                                PosLog.e(TAG, "Listener for onError failed",
                                        e);
                            }
                        }
                        break;
                    }
                    case CARD_MSG_DETECTED: {
                        Iterator iterator = new ArrayList(mListeners).iterator();
                        while (iterator.hasNext()) {
                            EventListener listener = (PosCardManager
                                    .EventListener) iterator.next();
                            try {
                                if (PosCardManager.DEBUG) {
                                    PosLog.d(TAG, "onCardDetected listener= " +
                                            listener);
                                }
                                listener.onCardDetected(mCardManager,
                                        message.arg1);
                            } catch (Exception e) {
                                PosLog.e(TAG, "Listener for onCardDetected " +
                                        "failed", e);
                            }
                        }
                        break;
                    }
                    // Unknown what codes are dropped silently.
                    default:
                        break;
                }
            }
        }
    }
}
