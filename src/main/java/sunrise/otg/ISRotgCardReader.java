package sunrise.otg;

import com.renletro.icardreader.model.IdentityCardZ;

/**
 * OTG card reader; raw card access runs as cardPowerOn, then any number of transmitCard calls,
 * then cardPowerOff.
 */
public interface ISRotgCardReader {
    //管卡功能
    boolean registerOTGCard();
    //设置服务器参数  address = "192.168.1.254 or host"  port 6666  identity 识别码  limitSecond 时间限制
    void setTheServer(String address,int port,String identity,int limitSecond);
    //cardPower Reset Power on
    boolean cardPowerOn();
    //transmit bytes and return the response bytes
    byte[] transmitCard(byte[] data);
    /**
     * Ends the session opened by cardPowerOn, so transmitCard needs another power-on afterwards.
     */
    void cardPowerOff();
    //自动后台模式，callback
    void readCard();
    //not in main thread (new Thread or Handler)
    IdentityCardZ readCardSync() ;
    //not invoke authentication 特殊用户
    void readCardWithoutDecrypt();
    //not in main thread (new Thread or Handler)
    IdentityCardZ readCardSyncWithoutDecrypt() ;

    //Sunrise SIM card get ICCID function. If card exists, return the iccid_length, if card isn't inserted return 0;
    int readSimICCID(byte[] ICCID);
    //in thread! Sunrise SIM card write content.
    boolean writeSimCard(String phone,String content);
    //get setting
    int getServerPort();
    String getServerAddress();
}
