package com.dralero.dev.externalpinpad;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * The methods of this interface, in parameter order, define the parcel layout the stub reads.
 * Changing a signature means changing the stub's reads and the proxy's writes, and a new method
 * also needs a new transaction code. Through a proxy, each call blocks until the remote side
 * replies.
 */
public interface IExternalPinPad extends IInterface {
    /**
     * 打开PINPad模块操作
     * @throws RemoteException
     */
    void open() throws RemoteException;

    /**
     * 关闭PINPad模块操作
     * @throws RemoteException
     */
    void close() throws RemoteException;

    /**
     * 复位PINPad模块
     * @throws RemoteException
     */
    void reset() throws RemoteException;

    /**
     * 获取随机数
     *
     * @return
     * @throws RemoteException
     */
    byte[] getRandom() throws RemoteException;

    /**
     * 选择PINPAD当前目录操作(MF/DF)
     *
     * @param dir
     * @throws RemoteException
     */
    void selectDirectory(byte dir) throws RemoteException;

    /**
     * 设置产品唯一标识
     *
     * @param uid
     * @throws RemoteException
     */
    void setUID(byte[] uid) throws RemoteException;

    /**
     * 设置操作员密码
     *
     * @param userType
     * @param psd
     * @throws RemoteException
     */
    void setPSW(byte userType, byte[] psd) throws RemoteException;

    /**
     * 通用密钥下载操作
     *
     * @param isEncoded
     * @param isEnable1  是否使能Dec加密
     * @param isEnable2  是否使能Static Dec解密
     * @param data       密文或明文密钥数据
     * @param mac        校验码
     * @param symmetrics 对称密钥索引
     * @throws RemoteException
     */
    void downloadMkey1(byte isEncoded, byte isEnable1,
                              byte isEnable2, byte[] data, byte[] mac,
                              byte[] symmetrics) throws RemoteException;

    /**
     * 通用密钥下载操作
     * @param isEncoded
     * @param mode   cmac:00 mac:01 加解密密钥:02
     * @param data       密文或明文密钥数据
     * @throws RemoteException
     */
    void downloadMkey2(byte isEncoded,  byte mode, byte[] data) throws RemoteException;

    /**
     * 公钥分发操作
     *
     * @param privateData
     * @param publicData
     * @param flag
     * @param e
     * @param n
     * @return
     * @throws RemoteException
     */
    byte[] publishPINPad(byte[] privateData, byte[] publicData, byte flag, byte[] e, byte[] n) throws RemoteException;

    /**
     * 获取PINPAD固件版本
     *
     * @return
     * @throws RemoteException
     */
    byte[] getVersion() throws RemoteException;

    /**
     * 工作密钥分散
     *
     * @param isEncoded  密钥密文/明文
     * @param isEnable1  是否使能Dec加密
     * @param isEnable2  是否使能Dec解密
     * @param keyData    密钥值（ACK解密工作密钥）
     * @param key        校验值（密钥必须为对称密钥）
     * @param data       密钥索引
     * @throws RemoteException
     */
    void disperseWkey(byte isEncoded, byte isEnable1, byte isEnable2,
                             byte[] keyData, byte[] key, byte[] data) throws RemoteException;

    /**
     * 根据标识选择PIK
     *
     * @param passwdIndex
     * @param userType
     * @param result
     * @param dec
     * @return
     * @throws RemoteException
     */
    byte[] selectPIK(byte passwdIndex, byte userType, byte[] result, byte[] dec)
            throws RemoteException;

    /**
     * 获取PIN密码输入
     */
    void getPinWithMethodOne(PinInfo info, IPinPadInputPinCallback callback) throws RemoteException;

    /**
     * Same wire layout as getPinWithMethodOne. info can be null when the caller marks it absent,
     * and the call returns nothing, so any result comes back only through callback.
     */
    void getPinWithMethodTwo(PinInfo info, IPinPadInputPinCallback callback) throws RemoteException;

    /**
     * 取消PIN密码输入
     *
     * @throws RemoteException
     */
    void cancelGetPin() throws RemoteException;

    /**
     * The four flags travel as ints, and any nonzero value arrives as true. data1 and data2 follow
     * them in that order and may be null.
     */
    void display(boolean option1, boolean option2,
                        boolean option3, boolean option4, byte[] data1, byte[] data2)
            throws RemoteException;

    /**
     * 获取报文鉴别码(MAC)
     *
     * @param isEnable1    是否使能Dec加密
     * @param isEnable2    是否使能Dec解密
     * @param dir         MAC计算方向(01：生成，00：校验)
     * @param inputAppData 传入数据
     * @param result       校验值
     */
    byte[] getMac(byte isEnable1, byte isEnable2, byte dir,
                  byte[] inputAppData, byte[] result) throws RemoteException;

    /**
     * 交易加密数据
     *
     * @param numName  密钥名称
     * @param numIndex 密钥索引
     * @param data     明文数据
     * @throws RemoteException
     */
    void tranEncryptData(byte numName, byte numIndex, byte[] data)
            throws RemoteException;

    /**
     * 根据密钥名称和属性，使用密钥类型加解密数据
     *
     * @param isDec       是否Dec加解密模式
     * @param keyType     密钥类型
     * @param isEncrypted 是否密文
     * @param data        数据
     * @return
     * @throws RemoteException
     */
    byte[] encryptData(byte isDec, byte keyType, byte[] isEncrypted,
                              byte[] data) throws RemoteException;

    /**
     * 根据密钥名称和属性，使用密钥分散加解密数据
     *
     * @param isDec       是否Dec加解密模式
     * @param dir         加密/脱机PIN模式（01：加密，00：脱机PIN）
     * @param deskeyFlag  密钥标识
     * @param sourcedData 待加密数据
     * @return
     * @throws RemoteException
     */
    byte[] encryptDataWithDisperse(byte isDec, byte dir, byte[] deskeyFlag,
                                          byte[] sourcedData) throws RemoteException;

    /**
     * 清除工作密钥
     *
     * @param isDec
     * @param val     1--4字节为密钥类型，5--8为支付应用下密钥类型，9--12为支付渠道下密钥类型
     * @param appName 密钥名称
     * @throws RemoteException
     */
    void clearWKey(byte isDec, byte val, byte[] appName)
            throws RemoteException;

    /**
     * 读取PINPAD日志
     * @param type         00：按递增顺序    01：按递减顺序
     * @param num          日志总条数
     * @param requiredNum  要读取条数
     * @param index        要读取日志的索引
     * @param log          日志信息
     * @throws RemoteException
     */
    byte[] readLog(byte type, byte num, byte requiredNum,
                          byte index, byte[] log) throws RemoteException;


    /**
     * 校验更新主密钥操作
     *
     * @param tmkName   主密钥名称
     * @param tmkIndex  主密钥密钥索引
     * @param checkData 新密钥校验值
     * @param mac       补充MAC
     * @param result    校验MAC
     * @throws RemoteException
     */
    byte[] updateMKey1(byte tmkName, byte tmkIndex, byte[] checkData, byte[] mac, byte[] result)
            throws RemoteException;


    /**
     * 更新主密钥操作
     *
     * @param newKeyIndex  新主密钥索引
     * @param newTmkName   新密钥名称
     * @param newTimkIndex 新密钥索引
     * @param newKeyData   新密钥（密文）
     * @param oldTmkName   旧主密钥名称
     * @param oldTmkIndex  旧主密钥索引
     * @param oldKeyData   旧密钥（密文）
     * @param oldKeyIndex  旧密钥索引
     * @param newMac       密文MAC
     * @param oldMac       密文MAC
     * @param remac        更新新密钥
     * @throws RemoteException
     */
    byte[] updateMKey2(byte newKeyIndex, byte newTmkName, byte[] newTimkIndex, byte[] newKeyData, byte oldTmkName,
                              byte[] oldTmkIndex, byte[] oldKeyData, byte oldKeyIndex, byte[] newMac, byte[] oldMac,
                              byte[] remac)
            throws RemoteException;
    /**
     * 设备出厂界面
     *
     * @throws RemoteException
     */
    byte[] factoryLogo() throws RemoteException;


    /**
     * 更新密钥
     *
     * @param isEncoded 是否密文
     * @param numName   主密钥名称
     * @param numIndex  主密钥索引
     * @param data      新密钥数据
     * @throws RemoteException
     */
    void updateWKey(byte isEncoded, byte numName, byte numIndex,
                           byte[] data, byte[] result1, byte[] result2) throws RemoteException;


    /**
     * 获取PIN密码输入
     *
     * @param is_newui       是否启用新界面
     * @param min_len        输入密码的最小长度
     * @param max_len        输入密码的最大长度
     * @param panblock       卡号
     * @param entryString
     * @param timeout        超时时间,单位s
     * @throws RemoteException
     */
    byte[] getPinModeOne(byte is_newui, int min_len, int max_len,
                          byte[] panblock, byte[] entryString,int timeout)
            throws RemoteException;

    /**
     * Layout: two bytes, two ints, three arrays, then the timeout int. Byte parameters cover
     * -128..127; ints cover the full range.
     */
    byte[] getPinModeOneWithDisperse(byte is_newui,byte isEncoded,
                                     int min_len, int max_len,byte[] keyFlag,byte[] protocol,byte[] customerData,int timeOut)
            throws RemoteException;

    /**
     * Same layout and order as getPinModeOne: one byte, two ints, two arrays, timeout last.
     */
    byte[] getPinModeTwo(byte is_newui, int min_len, int max_len,byte[] panBlock,
                           byte[] entryString,int timeout)
            throws RemoteException;

    /**
     * Same layout as getPinModeOneWithDisperse; on the wire the two calls differ only in
     * transaction code.
     */
    byte[] getPinModeTwoWithDisperse(byte is_newui,byte isEncoded,
                                     int min_len, int max_len,byte[] keyFlag,byte[] protocol,byte[] customerData,int timeOut)
            throws RemoteException;

     /**
      * timeout is placed between panBlock and subIndex, not at the end, and autoExit is the last
      * value. The stub reads them in exactly this order.
      */
     byte[] getPinBlockOne(byte encryptFlag,byte appMode, int min_len, int max_len,
                          byte[] panBlock,int timeout,byte[] subIndex,byte[] label,int autoExit)
            throws RemoteException;

     /**
      * Same layout as getPinBlockOne, sent under its own transaction code.
      */
     byte[] getPinBlockTwo(byte encryptFlag,byte appMode, int min_len, int max_len,
                            byte[] panBlock,int timeout,byte[] subIndex,byte[] label,int autoExit)
            throws RemoteException;

    /**
     * 下载主密钥
     *
     * @param keyData   密钥数据
     * @throws RemoteException
     */
    void downKEY(byte[] keyData)
            throws RemoteException;


    /**
     * The single byte comes after both arrays here, the reverse of most other calls. Reordering
     * the parameters without changing the stub makes it read the wrong values.
     */
    void downTMK(byte[] keyData, byte[] checkData, byte data)
            throws RemoteException;


    /**
     * 设置串口波特率
     *
     * @param isEncoded
     * @param index
     * @param val2
     * @throws RemoteException
     */
    byte[] setBps(byte isEncoded, byte index, byte[] val2)
            throws RemoteException;

    /**
     * 专用目录安全认证
     *
     * @param data
     * @param result1
     * @param result2
     * @throws RemoteException
     */
    byte dirSecurityAuthenticate(byte data, byte[] result1, byte[] result2)
            throws RemoteException;


    /**
     * 恢复出厂设置操作
     *
     * @param key
     * @param key1
     * @throws RemoteException
     */
    byte[] restorePINPad(byte[] key, byte[] key1)
            throws RemoteException;

    /**
     * 终端主密钥并行分散下载操作
     *
     * @param isEncoded
     * @param val
     * @param val2
     * @throws RemoteException
     */
    byte[] termMkeyParallelDownload(byte isEncoded, byte[] val, byte[] val2)
            throws RemoteException;

    /**
     * 设置当前时间
     *
     */
    byte[] setTime(byte year, byte year1, byte mon, byte day,
                          byte hour, byte sen, byte six, byte seven, byte[] result)
            throws RemoteException;

    /**
     * 获取当前时间
     */
    byte[] getTime() throws RemoteException;

}
