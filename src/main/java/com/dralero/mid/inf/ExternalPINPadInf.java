package com.dralero.mid.inf;

import com.dralero.mid.bean.ExternalPINpadUtil$ExternalPINPadVersion;

/**
 * 外接密码键盘所支持的功能列表
 */
public interface ExternalPINPadInf {

	/**
	 *	开启8583串口上的handler，使其可以接收8583串口数据
	 * @throws Exception
	 */
	void open() throws Exception;
	/**
	 * 通过密码键盘的串口通道，对密码键盘进行初始化操作
	 * @param timeout 超时时间
	 * @throws Exception
	 */
	void open(int timeout) throws Exception;
	/**
	 * 关闭密码键盘
	 * @throws Exception
	 */
	void close() throws Exception;

	/**
	 * 初始化密码键盘
	 * 
	 * @throws Exception
	 */
	void reset() throws Exception;

	/**
	 * 下载主密钥
	 * 到位状态中有效
	 * @param keyType 明文密钥类型
	 * @throws Exception
	 */
	void downTMK(byte[] keyValue, byte[] keyCheck, byte keyType)
			throws Exception;

	/**
	 *	用户键盘输入密码输入，密码键盘只返回密码密文
	 * 
	 * @param keyIndex:用户密钥索引号
	 * @param pinLength:最大长度
	 * @param timeOut:超时时间
	 * @param pan:银行卡账号或印刷卡号(小于等于19位)
	 * @param cardId：0-验证卡 1-金融卡
	 * @param dispInfo:非空的密码键盘上显示文本信息 如密码输入提示信息
	 * @return 密码密文数据
	 */
	byte[] getPinModeOne(byte keyIndex, int pinLength, int timeOut, byte[] pan,byte[] dispInfo,int cardId) throws Exception;
	/**
	 * 用户键盘输入密码输入，密码键盘返回掩码字符串，串口返回密码密文
	 * 
	 * @param keyIndex:用户密钥索引号
	 * @param pinLength:最大长度
	 * @param timeOut:超时时间
	 * @param pan:银行卡账号或印刷卡号(小于等于19位)
	 * @param dispInfo：密码键盘上显示文本信息 如密码输入提示信息
	 * @return 密码密文数据
	 */
	byte[] getPinModeTwo(byte keyIndex, int pinLength, int timeOut,byte[] pan, byte[] dispInfo,int pinKeyType) throws Exception;
	/**
	 * 用户键盘输入密码输入，密码键盘只返回密码密文
	 * 
	 * @param wKeyIndex:用户密钥索引号
	 * @param pinLength:最大长度
	 * @param timeOut:超时时间
	 * @param pan:银行卡账号
	 * @param cardId：0-验证卡 1-金融卡
	 * @param dispInfo:非空的密码键盘上显示文本信息 如密码输入提示信息
	 * @param tmkIndex:TMK密钥索引号
     * @param diverifyData:分散因子
	 * @return 密码密文数据
	 */
	byte[] getPinModeOneWithDisperse(byte tmkIndex,byte wKeyIndex, int pinLength, int timeOut, byte[] pan,byte[] diverifyData,byte[] dispInfo,int cardId) throws Exception;
	/**
	 * 用户键盘输入密码输入，密码键盘返回掩码字符串，串口返回密码密文
	 * 
	 * @param wKeyIndex:用户密钥索引号
	 * @param pinLength:最大长度
	 * @param timeOut:超时时间
	 * @param pan:银行卡账号
	 * @param cardId：0-验证卡 1-金融卡
	 * @param dispInfo：密码键盘上显示文本信息 如密码输入提示信息
	 * @param tmkIndex:TMK密钥索引号
     * @param diverifyData:分散因子
     * @return 密码密文数据
	 */
	byte[] getPinModeTwoWithDisperse(byte tmkIndex, byte wKeyIndex, int pinLength, int timeOut,byte[] pan,byte[] diverifyData,byte[] dispInfo,int cardId) throws Exception;
	/**
	 * 用户键盘输入密码输入，密码键盘只返回密码密文
	 * 
	 * @param wKeyIndex:用户密钥索引号
	 * @param pinLength:最大长度
	 * @param timeOut:超时时间
	 * @param pan：银行卡账号
	 * @param dispInfo:非空的密码键盘上显示文本信息 如密码输入提示信息
	 * @param tmkIndex:TMK密钥索引号
	 * @param method:PIN加密方式（0：CUPS；1：PBOC；2：PIN加密优先）
	 * @return 密码密文数据
	 */
	byte[] getPinWithMethodOne(byte tmkIndex,byte wKeyIndex, int pinLength, int timeOut, byte[] pan,byte[] dispInfo,byte[] method) throws Exception;
	/**
	 * 用户键盘输入密码输入，密码键盘返回掩码字符串，串口返回密码密文
	 * 
	 * @param wKeyIndex:用户密钥索引号
	 * @param pinLength:最大长度
	 * @param timeOut:超时时间
	 * @param pan：银行卡账号
	 * @param dispInfo：密码键盘上显示文本信息 如密码输入提示信息
	 * @param tmkIndex:TMK密钥索引号
	 * @param method:PIN加密方式（0：CUPS；1：PBOC；2：PIN加密优先）
	 * @return 密码密文数据
	 */
	byte[] getPinWithMethodTwo(byte tmkIndex,byte wKeyIndex, int pinLength, int timeOut, byte[] pan,byte[] dispInfo,byte[] method) throws Exception;

	/**
	 * 终止密码输入(密码键盘上键盘的使用)
	 * @throws Exception
	 */
	void cancelGetPin() throws Exception;

	/**
	 * 导入主密钥
	 * @param ParentMKeyType
	 * @param ParentMKeyindex
	 * @param SubMKeyIndex
	 * @param EncMPK 主密钥密文
	 * @param keyCheckValue
	 * @throws Exception
	 */
	void downTMK(byte ParentMKeyType, byte ParentMKeyindex,
				 byte SubMKeyIndex, byte[] EncMPK, byte[] keyCheckValue)
			throws Exception;

	/**
	 * 设置密码键盘上的密钥
	 * @param mkeyIndex
	 * @param wkeyIndex
	 * @param keySrc
	 * @param wkeyValue
	 * @param kcvValue
	 * @throws Exception
	 */
	void updateWKey(byte mkeyIndex, byte wkeyIndex, byte keySrc,
					byte[] wkeyValue, byte[] kcvValue) throws Exception;

	/**
	 * 计算MAC校验码
	 * @param mkeyIndex
     * @param wkeyIndex
     * @param method
     * @param inputdata
     * @param dispInfo
     * @return
     */
	byte[] getMac(byte mkeyIndex, byte wkeyIndex, byte method,
				  byte[] inputdata, byte[] dispInfo) throws Exception;

	/**
	 * 直接传工作密钥作为参数
	 * @param mkeyIndex
	 * @param wkeyValue
	 * @param method
	 * @param wkeyType
	 * @param inputdata
     * @param paddingFlag true表示需要填充，false表示不需要填充。
	 * @return
     */
	byte[] getMac(byte mkeyIndex, byte[] wkeyValue, byte method,
				  byte wkeyType, byte[] inputdata, boolean paddingFlag) throws Exception;

	/**
	 * 用指定密钥对数据进行DES加密
	 * @param wkeyType DES加密密钥类型
	 * @param wkeyIdx DES加密密钥索引
	 * @param EncData 数据密文
	 * @throws Exception
	 */
	void tranEncryptData(byte wkeyType, byte wkeyIdx,
						 byte[] EncData) throws Exception;

	/**
	 * 用指定密钥对数据进行DES加密
	 * @param wkeyType
	 * @param wkeyIndex
	 * @param cryptInfo
	 * @return
     * @throws Exception
     */
	byte[] encryptData(byte wkeyType, byte wkeyIndex,
					   byte[] cryptInfo) throws Exception;

	/**
	 * 用指定密钥对数据进行加密
	 * @param wkeyType
     * @param wkeyIndex
     * @param cryptInfo
     * @param KEi
     * @return
     * @throws Exception
     */
	byte[] encryptData(byte wkeyType, byte wkeyIndex,
					   byte[] cryptInfo, byte[] KEi) throws Exception;
	/**
	 * 终端工作密钥并行下载
	 * @param MKeyIndex
	 * @param KeyCheckValue
	 * @param MKeyEncKeys
	 * @return 一条或多条主密钥，一条为：主密钥+主密钥校验值（即密钥类型）+校验方式
	 */
	byte[] termMkeyParallelDownload(byte MKeyIndex, byte[] KeyCheckValue,byte[] MKeyEncKeys) throws Exception;

	/**
	 * 多组主工作密钥下载
	 * @param EncWKeyNo
     * @param EncWKeys
     * @param EncMPK 主密钥密文+校验值
     * @return
     * @throws Exception
     */
	byte[] publishPINPad(byte[] EncWKeyNo, byte[] EncWKeys, byte KeyCheckValue,
						 byte[] ErrorCount, byte[] EncMPK) throws Exception;

	/**
	 * SAM卡命令集
	 * @param format
	 * @param indata
	 * @param extend
     * @return
     * @throws Exception
     */
	byte[] dirSecurityAuthenticate(byte format, byte[] indata, byte[] extend) throws Exception;

	/**
	 * Mifare卡复位
     * @return
     * @throws Exception
     */
	byte[] mifareReset() throws Exception;

	/**
	 * selectDirectory(byte fileLength)
	 * @param fileLength 01表示长度为2个字节  02表示长度为4个字节
	 * @throws Exception
     */
	void selectDirectory(byte fileLength) throws Exception;


	/**
	 * ConKey, WKey and DispersedData are raw byte arrays, and this interface fixes none of their
	 * lengths.
	 */
	void disperseWkey(byte keyType, byte keyIndex, byte keyFlag, byte[] ConKey, byte[] WKey, byte[] DispersedData) throws Exception;

	/**
	 * The two overloads differ only by the extend array that the second one adds.
	 */
	void clearWKey(byte keytype, byte keyIndex) throws Exception;

	void clearWKey(byte keytype, byte keyIndex, byte[] extend) throws Exception;

	/**
	 * This is the dispersed form of encryptData. diverifyData is the 分散因子 that the WithDisperse
	 * PIN methods also take.
	 */
	byte[] encryptDataWithDisperse(byte wKeyType, byte wDispersedKeyIndex, byte[] cryptInfo, byte[] diverifyData) throws Exception;

	void downKEY(byte[] KEK) throws Exception;

	/**
	 * pinMinLen is a minimum length, whereas the getPinMode methods take a maximum pinLength.
	 */
	byte[] getPinBlockOne(byte tmkIndex, byte wkeyIndex, int tmkalg, int wkeyalg, byte[] diverData, int pinMinLen, byte[] pan, byte[] dispInfo,int cardId) throws Exception;

	byte[] getPinBlockTwo(byte tmkIndex, byte wkeyIndex, int tmkalg, int wkeyalg, byte[] diverData, int pinMinLen, byte[] pan, byte[] dispInfo,int cardId) throws Exception;

	/**
	 * 密码键盘显示Logo图片，注意-------执行此方法后请调用open()方法。
     * @throws Exception
     */
	void display(byte id, byte[] logo, byte[] reserve) throws Exception;

	void setPSW(byte flag, byte num) throws Exception;
	/**
	 * 根据参数型号，显示用户要显示的相关信息
	 * @param cardId PIN参数
	 * @param dispInfo 要显示的信息
     * @throws Exception
     */
	void display(int cardId, byte[] dispInfo, byte flag) throws Exception;

	/**
	 * 修改密码键盘的波特率
	 * @param port 端口 0-COM 1-PRIN
	 * @param bps 波特率标识
	 * @param panid pan标识
	 * @return byte[0]	密码键盘流水号	1字节
 			   byte[1]	错误码			1字节	
     * @throws Exception
     */
	byte[] setBps(byte port, byte bps, byte[] panid) throws Exception;

	/**
	 * 获取随机数
	 * @return
	 * @throws Exception
     */
	byte[] getRandom() throws Exception;

	/**
	 * This is the long overload. The five-argument form further down takes only rootKeyType,
	 * rootKeyIndex, keyData, kcv and destTerInfo.
	 */
	byte[] updateMKey(byte rootKeyType, byte rootKeyIndex, byte[] keyData, byte[] kcv, byte distriMode, byte[] distriInfo,byte[] autoCheckIndex,byte keyType,byte[] sourceTerInfo,byte[] destTerInfo,byte[] destTerSign) throws Exception;

	/**
	 *
	 * @param length 读数据允许等待的**最大时间** 0x00~0xff
     * @return
     * @throws Exception
     */
	byte[] readLog(byte logType,byte start,byte count,byte length,byte[] logs) throws Exception;
	/**
	 * 验证字符串
	 * @param str
	 * @return
	 * @exception XQL-6 格式错误
	 * @exception XQL-7 不存在的标识
	 */
	byte[] restorePINPad(byte[] str,byte[] key) throws Exception;

	/**
	 * Each field is one signed byte, so values above 0x7F must be cast and a four-digit year does
	 * not fit.
	 */
	byte[] setTime(byte year, byte month, byte date, byte hour, byte minute, byte seconds, byte weekday, byte format, byte[] reserve) throws Exception;

	byte[] getTime() throws Exception;

	void endWriting() throws Exception;

	byte[] selectPIK(byte type_pik,byte pikIndex,byte[] pikCheckValue,byte[] extend) throws Exception;

	byte[] handWriting(byte[] fileType) throws Exception;

	byte[] factoryLogo() throws Exception;
	/**
	 * 获取密码键盘版本信息
	 */
	ExternalPINpadUtil$ExternalPINPadVersion getVersion() throws Exception;


	/**
	 * The RF card calls cover status, reset, APDU exchange and halt, and halt reports its result
	 * as a boolean.
	 */
	byte rfCardStatus() throws Exception;
	byte[] rfCardReset() throws Exception;
	byte[] rfCardApdu(byte[] cmd) throws Exception;
	boolean rfCardHalt() throws Exception;

	/**
	 * Block numbers are single bytes, so blocks above 127 must be passed cast, e.g. (byte)0x80.
	 */
	boolean mifareAuth(byte block, byte type, byte[] bsKey) throws Exception;
	byte[] mifareReadBlock(byte block) throws Exception;
	boolean mifareWriteBlock(byte block, byte[] data) throws Exception;

	/**
	 * Under Mifare Classic a block has to be in value-block format before add or reduce; these
	 * methods take value as raw bytes.
	 */
	boolean mifareMakeValueBlock(byte block, byte[] value) throws Exception;
	boolean mifareAddValue(byte block, byte[] value) throws Exception;
	boolean mifareReduceValue(byte block, byte[] value) throws Exception;

	/**
	 * This short overload of updateMKey omits the distribution, check-index, key type and terminal
	 * info and sign fields.
	 */
	byte[] updateMKey(byte rootKeyType, byte rootKeyIndex, byte[] keyData, byte[] kcv, byte[] destTerInfo) throws Exception;

	/**
	 * The two overloads differ in that the shorter one omits keyType, kcv and source.
	 */
	void downloadMkey(byte paRootKeyType, byte rootKeyIndex, byte keyType, byte[] keyData, byte[] kcv,byte[] source) throws Exception;
	void downloadMkey(byte paRootKeyType, byte rootKeyIndex, byte[] keyData) throws Exception;

	void setUID(byte[] UID) throws Exception;

}
