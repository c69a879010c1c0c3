package com.dralero.mid.inf;

import com.dralero.mid.util.XZF10GeneralKeyEventCallBack;
import com.dralero.mid.util.XZF10KeyEventCallBack;

/**
 *
 *.提供新增X10 外设的操作类.
 * <p>
 *     此类包括PINPad 键盘上的一些基本操作, 如初始化-打开/关闭/获取版本号,以及键盘的激活或者休眠等操作.同时此外也提供与Pinpad PIN计算相关的操作类接口,
 *     以及密钥部分的处理---分发主密钥或者工作密钥,密钥运算等
 * </p>
 */

public interface XZF10PINPadInf {

    /**注销按键监控*/
   public void unRegisterKeyMonitor()throws Exception ;

    /**
     *打开PIN设备 </p> 例：open（）</br>
     */
    void open() throws Exception;

    /**
     *关闭PIN设备</p> 例：close（）</br>
     */
    void close() throws Exception;

    /**
     * 获取软件版本号,默认返回""</p>
     * 0: success></p>
     * -14: 通信异常></p>
     * 例: getX10Version()</br>
     * @return :String 软件版本号
     */
    String getX10Version() throws Exception;

    /**
     *
     * 切换键盘状态</p> 例：setKeyBoardStatus(byte
     * status)</br>
     * @param status
     *            0x01激活键盘,0x02休眠键盘
     * @return : 无
     * @exception : 没有异常
     */
    void setKeyBoardStatus(byte status) throws Exception;
    /**
     * 获取随机数, 默认返回null
     * 400：操作超时</p>
     * 0：操作成功</p>
     * -14: 通信异常</p>
     * 例: getRandom()</br>
     * @return : 返回长度为8的随机数 没有异常
     */
    byte[] getRandom() throws Exception;

    /**
     * 切换辅键盘工作状态,键盘工作模式0：正常工作模式1：密码输入模式。0x00不支持密码输入的键盘0x01支持密码输入的键盘.</p>
     * -14: 通信异常</p>
     * 例：switchGeneralKey(byte status)</br>
     * @param status
     *            键盘切换模式
     * @return : 0:设置成功非0:其他失败返回码
     * @exception : 没有异常
     */
    int switchGeneralKey(byte status) throws Exception;

    /**
     * 获取监控的按键的键盘工作状态。
     *400：操作超时</p>
     * 0：操作成功</p>
     * -14: 通信异常</p>
     * 例 getGeneralKeyState()</br>
     * @return : 键盘状态
     * @exception : 没有异常
     */
    int getGeneralKeyState() throws Exception;

    /**
     * 注册监控按键属性，使能SDK监控菜单、取消键、清除键、确认键、上下左右键</p>
     * -14: 通信异常></p>
     *     例：registerKeyMonitor(callBack)</br>
     * @param callBack
     *            注册监控的辅键盘回调
     * @exception : 没有异常
     */
    void registerKeyMonitor(XZF10GeneralKeyEventCallBack callBack) throws Exception;
    /*
    设置灯亮时间，无键入超过该时间自动灭灯。
    范围15~3600（秒）
    例：setButtonLightTimeOut(60)</br>*/

    int setButtonLightTimeOut(int time)throws Exception ;

/**
     *
	 * 获取pin密文</p> 例：getPin(param1,param2,param3,param4,param5,param6,callBack)</br>
	 * @param retrytime
	 *            重试次数
	 * @param mainKeyIndex
	 *            主密钥索引 0：明文
	 * @param workKeyIndex
	 *            工作密钥索引 0：TPK
	 * @param arithmeticType
	 *            加密算法类型 参照ArithFlag常量
	 * @param pinLength
	 *            pin长度
	 * @param buffer
	 *            BCD码的卡号+密钥类型
	 * @param delayTime
	 *            超时
	 * @param callBack
	 *            监控按键的回调
	 * @return ：加密后数据
	 * @exception : 没有异常****************iRet：返回值
	 * 0：操作成功</p>
     400：操作超时</p>
     450：用户按键盘取消键</p>
     -2:分配空间错误</p>
     -3：参数错误</p>
     -4：等待pin backtrack错误</p>
     -5：此应用不允许计算pin</p>
     -6：缺数字小键盘</p>
     -7：数字小键盘状态错</p>
     -8：此应用需要密钥</p>
     -9：不正确的模式</p>
     -10：主密钥索引错</p>
     -11:工作密钥索引错</p>
     -12: 加密类型错</p>
     -13：	pin长度隔离</p>
     -14: 通信异常</p>
	 */
    byte[] getPinModeOne(byte retrytime, byte mainKeyIndex, int workKeyIndex, int arithmeticType, byte[] buffer, byte[] delayTime, int pinLength, XZF10KeyEventCallBack callBack) throws Exception;

	/**
	 * 刷卡获取密文</p> 例：getPin(param1,param2,param3,param4,param5,param6,param7,num,callBack)</br>
	 * @param retryTime
	 *            次数重试
	 * @param mainKeyIndex
	 *            主密钥索引 0：明文
	 * @param workKeyIndex
	 *            工作密钥索引 0：TPK
	 * @param arithmeticType
	 *            加密算法 参照ArithFlag常量
	 * @param pinLength
	 *            pin长度
	 * @param buffer
	 *            刷卡信息
	 * @param timeout
	 *            超时
	 * @param callBack
	 *            监控按键的回调
	 * @return ：加密后数据
	 * @exception : 没有异常**** iRet：返回值
	 * 0：操作成功</p>
	 * 400：操作超时</p>
	 * 450：用户按键盘取消键</p>
	 * -2:分配空间错误</p>
	 * -3：参数错误</p>
	 * -4：等待pin backtrack错误</p>
	 * -5：此应用不允许计算pin</p>
	 * -6：缺数字小键盘</p>
	 * -7：数字小键盘状态错</p>
	 * -8：此应用需要密钥</p>
	 * -9：不正确的模式</p>
	 * -10：主密钥索引错</p>
	 * -11:工作密钥索引错</p>
	 * -12: 加密类型错</p>
	 * -13：	pin长度隔离</p>
	 * -14: 通信异常</p>
	 */
    byte[] getPinModeTwo(byte retryTime, byte mainKeyIndex, int workKeyIndex, int arithmeticType, byte[] buffer, byte[] timeout, int pinLength, XZF10KeyEventCallBack callBack) throws Exception;


    /**
         	 * 在按键按下时获取pin明文</p>
     	 * 例：getPinBlockOne(param1,param2,param3,param4,param5,param6,param7,callBack)</br>
     	 * @param accNo
     	 *            卡号+类型
     	 * @param delayTime
     	 *            超时
     	 * @param showFlags
     	 *            是否显示
     	 * @param callBack
     	 *            监控按键的回调
     	 * @return ：加密后数据
     	 * @exception : 没有异常**** iRet：返回值
     	 *
     		 * 0：操作成功</p>
     		 * 400：操作超时</p>
     		 * 450：用户按键盘取消键</p>
     		 * -2:分配空间错误</p>
     		 * -3：参数错误</p>
     		 * -4：等待pin backtrack错误</p>
     		 * -5：此应用不允许计算pin</p>
     		 * -6：缺数字小键盘</p>
     		 * -7：数字小键盘状态错</p>
     		 * -8：此应用需要密钥</p>
     		 * -9：不正确的模式</p>
     		 * -10：主密钥索引错</p>
     		 * -11:工作密钥索引错</p>
     		 * -12: 加密类型错</p>
     		 * -13：	pin长度隔离</p>
     		 * -14: 通信异常</p>
     */
    byte[] getPinBlockOne(byte mainKeyIndex, byte workKeyIndex, byte pinMode, int num, int algorithem, byte[] accNo, byte[] delayTime, int showFlags, XZF10KeyEventCallBack callBack) throws Exception;

    /**
     	 * 在按键按下时获取pin密文</p>
     * 例：getPinBlockTwo(param1,param2,param3,param4,param5,param6,param7,param8,callBack)</br>
     * @param callBack
     *            监控按键的回调
     * @return ：加密后数据
     * @exception : 没有异常**** iRet：返回值
     *
     		 * 0：操作成功</p>
     		 * 400：操作超时</p>
     		 * 450：用户按键盘取消键</p>
     		 * -2:分配空间错误</p>
     		 * -3：参数错误</p>
     		 * -4：等待pin backtrack错误</p>
     		 * -5：此应用不允许计算pin</p>
     		 * -6：缺数字小键盘</p>
     		 * -7：数字小键盘状态错</p>
     		 * -8：此应用需要密钥</p>
     		 * -9：不正确的模式</p>
     		 * -10：主密钥索引错</p>
     		 * -11:工作密钥索引错</p>
     		 * -12: 加密类型错</p>
     		 * -13：	pin长度隔离</p>
     		 * -14: 通信异常</p>
     */
    byte[] getPinBlockTwo(byte mainKeyIndex, byte workKeyIndex, byte pinMode, int algorithm, int pinLen, byte[] encryptData,
                          byte[] algorithmFromGui, int arsFlag, XZF10KeyEventCallBack callBack) throws Exception;

	/**
	 * 获取MAC算法</p>
	 * 0：MAC算法说明：
	 * 1：MAC_3DES_ANSIX99和MAC_3DES_RACALDP采用双倍长密钥
	 * 2：MAC_X919算法不需要密钥数据，请保证密钥数据为空 </p>
	 * @param macindex  main key index
	 * @param workKeyIndex  work key index
	 * @param arithmeticType 加密类型
	 * @param datalen Mac Data len
	 * @param data Data need to generate Mac
	 * @param delayTime Time delay
	 * @return
	 * @exception : 没有异常
	 */
    byte[] getMac(byte macindex, byte workKeyIndex, int arithmeticType, byte[] datalen, byte[] data, byte delayTime)throws Exception;

    /**
     * @param maindIndex 主密钥索引
     * @param workIndex 工作密钥索引
     * @param type 加密类型 0：DES,1：3DES
     * @param encryptData 加密数据 填充长度固定为20，原数据+”@”+填充数据
     * @return 0：操作成功
     -2:分配空间错误
     -3：参数错误
     -4：模式错误
     -5：密钥索引错误
     -6：密钥生成错误
     -7：密钥存储错误
     -8：PIN错误
     -9：MAC错误
     -10：加解密错误
     -11：通信异常
     -14: 通信异常
     */
    void updateWKey(int maindIndex, int workIndex, byte type, byte[] encryptData) throws Exception;

    /**
     * 下发主密钥</p>
     * @param key 保护密钥
     * @param writeModel 写入密钥模式
     * 0x01：终端主密钥明文导入
     0x02：原终端主密钥密文更新
     0x03：外部终端主密钥密文输入更新
     0x04：制造商明文导入
     0x05：制造商密文同步
     0x06：说明书中规定的最大密钥索引明文导入
     0x07：说明书中规定的最小密钥索引密文更新
     * @param keyIndex 密钥索引
     * @param mkData  密钥数据
     * @throws Exception
     * @exception : 没有异常
     */
    void downloadMkey(int key, byte writeModel, byte keyIndex, byte[] mkData) throws Exception;
    /**
     * 探测密钥</p>
     * @param keyIndex
     * @return
     * 0：操作成功
     -2:分配空间错误
     -3：参数错误
     -4：模式错误
     -5：密钥索引错误
     -6：密钥生成错误
     -7：密钥存储错误
     -8：PIN错误
     -9：MAC错误
     -10：加解密错误
     -11：通信异常
     * @exception : 没有异常
     */
    byte detectKey(int keyIndex)throws Exception;

    /**
     * 功能键按键　设置　或者取消　</p>
     *
     * @param flag   功能键 　 1000 --->确认键，  100 --->删除键（退格键），  10 --->清除键，  1--->取消键
     * KEY_ACTION_ANNIEHXE             0X10-点按此键周期内则设此键， 0X11--->长按此键，0X12--->松开此键
     *                                  KEY_DOWN       == 0X01  按键按下
     *                                  KEY_CONTINUE   == 0X02  按键连续
     *                                  KEY_UP         == 0X03  按键弹起
     * @return 返回　0操作成功
     * @exception :  -1:通信异常
     */
    int setFunKey(byte flag)throws Exception;
    
    /**
     * 确认pin键盘输入</p>
     * @exception :-1:通信异常
     */
    void confirmGetPin()throws Exception;
    
    /**
     * 取消pin键盘输入</p>
     * @exception : -1:通信异常
     */
    void cancelGetPin()throws Exception;
    
    /**
     * 用主密钥加密数据
     * @param keyIndex 主密钥索引
     * @param encryType 主密钥索引
     * 参照ArithFlag 常量    参照ArithFlag 常量
     *  ArithFlag.SDK_ALG_DES_MAC_X919    DES算法
     *  ArithFlag.SDK_ALG_DES_MAC_X919_SEND 　512
     *  ArithFlag.SDK_ALG_3DES_DOUBLE     3DES算法
     *  ArithFlag.SDK_ALG_3DES_NACCS     3DES算法
     *  ArithFlag.SDK_ALG_3DES_TRIPLE     3DES算法
     * @param operMode 操作模式
     * 0  DES加密
     * 1  DES解密
     * 2  3DES加密
     * 3  3DES解密
     * 0x80	用CBC模式（以0为初始矩阵）
     * @param dataLen  数据长度
     * @param inData   数据
     * @param encryData   加密后的数据
     * @return 加密后数据
     * @exception : -1:通信异常
     */
    byte[] encryptData(byte keyIndex,byte encryType,byte operMode,int dataLen,byte[] inData,byte[] encryData)throws Exception;



}
