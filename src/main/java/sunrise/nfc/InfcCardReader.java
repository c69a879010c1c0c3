/*
 * Declares the operations for reading identity cards over NFC: switching the system reader
 * callback on and off, checking a tag, reading with or without decryption, and setting the server
 * parameters.
 */
package sunrise.nfc;

import android.nfc.NfcAdapter;
import android.nfc.Tag;

import com.renletro.icardreader.model.IdentityCardZ;

public interface InfcCardReader {
    //启用系统NFC读卡回调
    boolean EnableSystemNFCMessage(NfcAdapter.ReaderCallback callback);
    void DisableSystemNFCMessage();
    //检查是否nfc
    boolean isNFC(Tag tag);
    //后台读卡不需要Intent机制
    IdentityCardZ readCardSync();
    //not in main thread (new Thread or Handler)
    IdentityCardZ readCardSyncWithoutDecrypt() ;
    //设置服务器地址
    void setTheServer(String address,int port,String identity,int limitSecond);
    /**
     * Sets only the identity string, whereas setTheServer also takes the address, port and time
     * limit.
     */
    void setIdentity(String identity);
    void readIDCard();
    void readCardWithIntentWithoutDecrypt();
    int getServerPort();
    String getServerAddress();
}
