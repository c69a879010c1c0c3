package com.dralero.mid.inf;

import com.dralero.mid.exception.DraleroApiException$DevOperateException;
import com.dralero.mid.exception.DraleroApiException$SocketReadTimeoutException;

/**
 * NB250A M1卡操作接口，
 */
public interface HsM1CardInf {
	/**
	 * 卡槽内
	 */
	int SEARCH_CARD_TYPE_IN_CARBIN = 1;
	/**
	 * 卡槽外
	 */
	int SEARCH_CARD_TYPE_OUT_CARBIN = 2;

	/**
	 * 从卡槽读卡
	 */
	int READ_CARD_TYPE_SLOT = 1;
	/**
	 * 从仓中读卡
	 */
	int READ_CARD_TYPE_CABIN = 2;

	/**
	 * 卡容器状态:正常模式
	 */
	int CONTAINER_STATE_NOMAL = 1;
	/**
	 * 卡容器状态:卡仓已满
	 */
	int CONTAINER_STATE_FULL = 2;
	/**
	 * 卡容器状态 :卡仓已空
	 */
	int CONTAINER_STATE_EMPTY = 3;

	/**
	 * No unit is stated for these timeouts, whereas listernCardInsert names its own parameter in
	 * seconds.
	 */
	int DEFAULT_RECV_TIMEOUT = 10000;

	/**
	 * searchCard and getCardContainerState return codes from 0x00 to 0xff, so values other than
	 * the CONTAINER_STATE codes 1..3 can appear.
	 */
	int LISTREN_CARD_TIMEOUT = 30000;

	/**
	 * readData and writeData also declare Exception, while readUsb, writeUsb, listernCardInsert
	 * and cancelListern declare none. So readUsb reports through null, writeUsb through its int,
	 * and listening through the listener.
	 */
	void open() throws DraleroApiException$DevOperateException;

	void close() throws DraleroApiException$DevOperateException;

	/**
	 * 移动卡到卡槽
	 * 
	 * @return true:success 返回true表示成功，false表示失败
	 */
	boolean pushCard() throws DraleroApiException$DevOperateException;

	/**
	 * 移动卡到回收仓
	 * 
	 * @return true:success
	 */
	boolean popCard() throws DraleroApiException$DevOperateException;

    /**
	 * 搜卡,如卡在感应区,则移动该卡到卡槽
	 * 
	 * @param type
	 *            搜索类型，取值：
	 * 
	 *            {@link HsM1CardInf#SEARCH_CARD_TYPE_IN_CARBIN}
	 *            {@link HsM1CardInf#SEARCH_CARD_TYPE_OUT_CARBIN}
	 * @return 请求状态码，值为 0x00~0xff
	 */
	int searchCard(int type) throws DraleroApiException$DevOperateException;

    /**
	 * 回收卡到回收仓
	 * 
	 * @return true:success 返回true表示成功，false表示失败
	 */
	boolean popCardToCabin() throws DraleroApiException$DevOperateException;

	/**
	 * 读取指定块数据 从卡槽读取数据
	 * 
	 * @param sector
	 *            扇区
	 * @param oldkey
	 *            传入的密钥，必须是是6字节
	 * @param type
	 *            密钥类型 0x00=A密钥; 0x01=B密钥
	 * @return 错误： 返回null。 正确：
	 */
	byte[] readData(int sector, byte[] oldkey, byte type)
			throws DraleroApiException$SocketReadTimeoutException,
			DraleroApiException$DevOperateException, Exception;

	/**
	 * 读取指定块数据 从卡仓读取数据
	 * 
	 * @param sector
	 *            扇区
	 * @return 错误： 返回null。 正确：
	 */
	byte[] readUsb(int sector);

	/**
	 * 写块数据
	 * 
	 * @param allData
	 *            数据
	 * @param oldkey
	 *            传入的密钥，必须是是6字节
	 * @param type
	 *            密钥类型 0x00=A密钥; 0x01=B密钥
	 * @return 错误： 返回null。 正确：
	 */
	byte[] writeData(byte[] allData, byte[] oldkey, byte type)
			throws DraleroApiException$DevOperateException, Exception;

	/**
	 * 写块数据
	 * 
	 * @param data
	 *            数据块
	 */
	int writeUsb(byte[] data);

	/**
	 * 蜂鸣
	 */
	void beep() throws DraleroApiException$DevOperateException;

	/**
	 * 监听卡插入
	 * <p>
	 * 前置条件： 卡不在卡槽内 监听成功后， 请立即执行pushCard方法，把卡移动到卡槽
	 * 
	 * @param timeOutInSeconds
	 * @param listener
	 */
	void listernCardInsert(int timeOutInSeconds,HsM1CardInf$CardInsertListener listener);

	/**
	 * 停止监听卡插入
	 */
	void cancelListern();

	/**
	 * 获得卡容器当前状态
	 * 
	 * @return 请求状态码，值为 0x00~0xff
	 */
	int getCardContainerState() throws DraleroApiException$DevOperateException;

	/**
	 * 强制从回收仓中弹出卡到槽内
	 * 
	 * @return true:success 返回true表示成功，false表示失败
	 */
	boolean forcePopCard() throws DraleroApiException$DevOperateException;
}
