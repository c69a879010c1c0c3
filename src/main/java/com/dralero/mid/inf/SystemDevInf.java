package com.dralero.mid.inf;

/**
 * 系统设备接口, 提供蜂鸣器，灯，固件升级，中设专用通信接口，心跳包，以及终端系统相关信息的获取的接口
 */
public interface SystemDevInf {
    /**
     * 终端上电后, 必须先调用open(), 初始化设备
     * @throws Exception
     */
    public void openPolling() throws Exception;

    /**
     * 关闭设备, 释放资源
     * @throws Exception
     */
    public void closePolling() throws Exception;

    /**
     * 设置蜂鸣器，不支持蜂鸣器设备异常
     * @param t 鸣叫时间，单位 x10ms; [1,127]
     * @throws Exception
     */
    public void beeper(byte t) throws Exception;


    /**
     * 设置LED灯
     * @param color 指定LED颜色, 0x00 关闭所有灯; 0x01 打开红灯; 0x02 打开蓝灯; 红色和蓝色同时置位亮紫色)
     * @param status 下行用来表示快速闪烁, 慢速闪烁, 常亮, 常灭等闪烁方式的数据
     * @param timer  设置灯亮持续的时间，范围为 0～0xfffe; 2bytes
     * @throws Exception
     */
    public void setLed(byte color, short status, short timer) throws Exception;

    /**
     * 用于通过指定形参, 从指定设备中获取设备状态信
     * 支持黑屏状态检测(status = 0xF0: 0x08 检测中断状态; 0x04 扫描头状态，0x02 键盘投状态，红色和蓝色同时置位亮紫色)
     * @param status
     * @return
     * @throws Exception
     */
    public byte checkDevStatus(byte status) throws Exception;

    /**
     * 获取mw版本, 协议版本, 编译时间信息
     */
    public byte[] readVersion() throws Exception;

    /**
     * 读取psam 卡序列号
     */
    public byte[] getPsamNo() throws Exception;

    /**
     * 获取终端版本统信息
     */
    public byte[] getSystemVersion() throws Exception;

    /**
     * 校验客户身份, 若校验失败, 灭启蜂鸣器10s
     * 随机数固定16个字节, 成功返回0x72, 失败返回0x71
     * 输入数据为证书, 取决于终端使用的安全升级证书
     * status: @0x31 更新中断后进入, @0x32 普通客户进入, @0x33 中设进入
     * 支持黑屏状态根据特殊指令升级
     * @param source 输入数据: 证书 + 随机数 + status
     * @throws Exception
     */
    public void verifyID(byte[] source) throws Exception;

    /**
     * 根据指定状态情况, 清空M3固件镜像
     * @param forceData
     * 0x66 sys, 0x67 mw, 0x68 font, 0x69 audio, 0x6A busimage
     * 清空状态, 操作, 成功返回0x97, 失败返回0x98
     * @throws Exception
     */
    public void eraseImg(byte[] forceData) throws Exception;

    /**
     * 根据指定状态情况更新相应M3固件镜像
     * @param updateData
     * 0x72 sys, 0x73 mw, 0x74 font, 0x75 audio, 0x76 busimage
     * @throws Exception
     */
    public void writeImg(byte[] updateData) throws Exception;

    /**
     * 根据指定状态和升级地址读出相应M3固件镜像地址
     * 因为状态决定了分区.
     * 法一: inData = new byte[4], waned = the upgrade data size
     * 法二: inData = new byte[5], waned = the upgrade data size, little one byte = 0x06 used the txtBin of sdcard
     * @return 相应地址的数据
     *
     * 0x66 待读sys, 0x67 待读mw, 0x68 待读font, 0x69 待读audio, 0x6A 待读busimage
     * 升级地址ms      升级地址ls      待操作数据字节数ms      待操作数据字节数ls
     * 0xFF            0xFF            0xFF                   0xFF
     * 若读数据操作成功, 返回0x99,成功应用码, [地址数据], 地址数据为升级数据的起始地址, 后出的逻辑先判断数据的版本号, 再校验是否正确. 改动前其为0x00
     * 若读数据操作失败, 返回0x97, 失败应用码
     * @throws Exception
     */
    public void readImg(byte[] inData) throws Exception;

    /**
     * 运行升级
     * 执行完成数据检测, 修改逻辑标志, 复位终端, 成功返回0x96, 失败返回0x97
     * @throws Exception
     */
    public void updateDev() throws Exception;

    /**
     * 运行升级
     * 执行完成后, 清楚数据中断标志, 成功返回0x96, 失败返回0x97
     * @throws Exception
     */
    public void updateComplete() throws Exception;

    /**
     * 蜂鸣器测试, LED灯测试
     * @throws Exception
     */
    public void m3ProduceTest() throws Exception;

    /**
     * 主板测试及软件版本检测, 若因建立线程发过快, 建抄送两次命令
     * 成功返回0x98, 错误返回0x97
     * @throws Exception
     */
    public void m3BoardTest() throws Exception;

    /**
     * 底3 串口 工作状态检测
     * 成功返回0x98, 错误返回0x97
     * @throws Exception
     */
    public void comTest() throws Exception;

    /**
     *  openHid / closeHid:
     *  Desc: HID线程处理可能会影响处理, 必要时, 可以临时控制其生命周期
     *        另: 特殊指令由于需要全双工特性, 因此直接使用原生接口
     */
    public void openHID() throws Exception;
    /**
     * 关闭HID
     * @throws Exception
     */
    public void closeHID() throws Exception;

    /**
     * openMultiTouch: M3内部有硬件多点触摸设备
     * 打开多点触摸功能
     * @throws Exception
     */
    public void openMultiTouch() throws Exception;

    /**
     * closeMultiTouch: M3内部有硬件多点触摸设备
     * 关闭多点触摸功能
     * @throws Exception
     */
    public void closeMultiTouch() throws Exception;

    /**
     * open ADB / close ADB
     * 客户程序开发调试完成后才开启ADB服务, 关闭开关等操作可以安全的关闭ADB 服务
     *
     * 打开ADB开关
     * @throws Exception
     */
    public void openADB() throws Exception;
    /**
     * 关闭ADB开关
     * @throws Exception
     */
    public void closeADB() throws Exception;

    /**
     * 签到指令状态转移的接口, M3 固件要求中设指令要先 verify , 后修改状态
     * @throws Exception
     */
    public void sleep() throws Exception;

    /**
     * 释放设备对象的一些资源
     * @throws Exception
     */
    public void release() throws Exception;


    /**
     * 读取内部存储的日志
     * @param partitionNo : ASCII编码 分区号, 范围[0-9]
     * @return
     * @throws Exception
     */
    byte[] readStorageLog(byte[] partitionNo) throws Exception;

    /**
     * 写入内部存储的日志
     * @param partitionNo : 分区号
     * @param trailLog    : ASCII码日志字符串
     * @throws Exception
     */
    void writeStorageLog(Short partitionNo, byte[] trailLog) throws Exception;

    /**
     * 清除内部存储的日志
     * @param partitionNo : ASCII编码 分区号, 范围[0-3]
     * @throws Exception
     */
    void writeStorageLog(byte[] partitionNo) throws Exception;

    /**
     * 读取内部存储的日志
     * @param partitionNo : hex编码, 01-04,0F, 0x0F表示全部分区
     * @param offset      : 偏移地址
     * @return
     * @throws Exception
     */
    byte[] readStorageLog(short partitionNo, short offset) throws Exception;
    /**
     * The byte offset selects where to read; the no-argument forms below read a fixed default
     * location instead.
     */
    String readManuSerialNum(byte offset) throws Exception;//读uuid, offset = p1
    String readSerialNum(byte offset) throws Exception;//读serilNum 参考readVersion
    String readManuSerialNum() throws Exception;//默认读取d0
    String readSerialNum() throws Exception;//默认读取d8

    //M3内部存储接口
    byte[] readSpecialSn(byte[] offset) throws Exception;//readSpecialSn(new byte[] { 0x05, 0x00, 0x01 }),secret code
    /**
     * Offset and length are separate shorts here, whereas readSpecialSn packs its location into
     * one byte array.
     */
    byte[] resdSpecialSn(short offset, short length) throws Exception;//资产码

    /**
     * These accessors return String and declare no checked exception, unlike the byte[] device
     * reads above.
     */
    String getmwprotocal();
    String getmwversion();
    String getmwcompile();
}
