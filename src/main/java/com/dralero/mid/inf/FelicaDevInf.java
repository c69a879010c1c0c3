package com.dralero.mid.inf;

/**
 * Most methods take one opaque extra array laid out as the device expects, and the v2 methods are
 * the encrypted forms of the plain ones. authentication1 must come before authentication2, and
 * authentication1v2 before authentication2v2. Length arguments such as nodeCodeListLength and
 * blockListLength are single bytes, so counts above 127 must be passed cast. Returned arrays
 * follow the field layouts in each method's doc.
 */
public interface FelicaDevInf {
	/**
	 *  将 NFC 设备置为RF 待机状态，终端设备可以多次调用本命令实现批量下发，当设备检测到多张卡时返回错误。
	 * @param idm
	 * @param nodeCodeListLength
	 * @param nodeCodeList
	 * @return 错误返回	ERR-NF1/ERR-NF0/ERR-NF2
	 * @throws Exception
	 */
	byte[] requestService(byte[] idm, byte nodeCodeListLength, byte[] nodeCodeList) throws Exception;

	/**
	 *进行两次外部认证。
	 * @return 成功返回：	EXTB	0	BYTE(4)
						KB	1~16	BYTES(16)
	 * 错误返回：	ERR-NF1/ERR-NF2
	 * @throws Exception
	 */
	byte[] authentication1(byte[] extra) throws Exception;

	/**
	 * 外部认证第二步
	 * @param extra
	 * @return 成功返回：	KB	0~15	BYTES(16)
	 * 错误返回：	ERR-NF2
	 * @throws Exception
	 */
	byte[] authentication2(byte[] extra) throws Exception;

	/**
	 * 读区块
	 * @param extra
	 * @return
	 * @throws Exception
	 */
	byte[] read(byte[] extra) throws Exception;

	/**
	 * 写区块
	 * @param extra
	 * @return
	 * @throws Exception
	 */
	byte[] write(byte[] extra) throws Exception;

	/**
	 * 将NFC 设备随机化ID和PMm保持在RW 节点请求，可以避免因冲突引起的问题和其它终端在一个卡工作区域安全操作。
	 * @param extra
	 * @return
	 * @throws Exception
	 */
	byte[] requestRespond(byte[] extra) throws Exception;

	/**
	 * 获得FeliCa 卡的系统配置信息(System Status)
	 * @param extra
	 * @return        CF	CFLength	BYTES(7)
						NOMP	NOMPLength	BYTES(1)
						NOU	UNDLength	BYTES(1)
	 * 错误返回：	ERR-NF1
	 * @throws Exception
	 */
	byte[] getSystemStatus(byte[] extra) throws Exception;

	/**
	 * 重置模式
	 * 进行另一种模式下设备中执行的重置，在随机ID模式中需要重置请求发送卡必须处于待机状态
	 * @param idm
	 * @param TIME
	 * @return       NowState	NowState	BYTES(1)
					TIME	        TIME	    BYTES(1)
	 * 错误返回：	ERR-NF1/ERR-NF⁄
	 * @throws Exception
	 */
	byte[] resetMode(byte[] idm, byte[] TIME) throws Exception;
	
	/**
	 * 获取规范版本(Request Specification Version)
	 * @param idm
	 * @param roundInfo
	 * @return          SystemName	Name	BYTES(2)
					RoundInfo	RoundInfo	BYTES(1)
	 * @throws Exception
	 */
	byte[] requestSpecificationVersion(byte[] idm, byte[] roundInfo) throws Exception;

	/**
	 * 带加密外部认证第一步
	 * @param extra
	 * @return       EXTB	0	BYTE(16)
	 * @throws Exception
	 */
	byte[] authentication1v2(byte[] extra) throws Exception;

	/**
	 * 带加密外部认证第二步
	 * @param extra
	 * @return      KB	0~15	BYTES(16)
	 * @throws Exception
	 */
	byte[] authentication2v2(byte[] extra) throws Exception;

	/**
	 * 带加密读区块
	 * @param extra
	 * @return
	 * @throws Exception
	 */
	byte[] readv2(byte[] extra) throws Exception;

	/**
	 * 带加密写区块
	 * @param extra
	 * @return
	 * @throws Exception
	 */
	byte[] writev2(byte[] extra) throws Exception;

	/**
	 * 更新随机ID
	 * @param idm
	 * @return 成功返回：	NewIDm	0	BYTES(16)
	 * 错误返回：	ERR-NF1/ERR-NF2
	 * @throws Exception
	 */
	byte[] updateRandomID(byte[] idm) throws Exception;

	/**
	 * search service code
	 * @param serviceIndex
	 * @return 成功返回：	size	1	BYTES(1)
	 * @throws Exception
	 */
	byte[] searchServiceCode(byte[] serviceIndex) throws Exception;

	/**
	 * request service获取系统代码列表
	 * @param idm
	 * @return 成功返回：	NoofSystemCode	1	BYTES(1)
					SystemCode	1~n	        BYTES(2)
	 * @throws Exception
	 */
	byte[] requestSystemCode(byte[] idm) throws Exception;

	/**
	 * 带加密request service
	 * @param nodeCode
	 * @param nodeCodeListLength
	 * @param nodeCodeList
	 * @return
	 * @throws Exception
	 */
	byte[] requestServicev2(byte[] nodeCode, byte nodeCodeListLength, byte[] nodeCodeList) throws Exception;

	/**
	 * 无加密读区块
	 * @param idm
	 * @param nodeCodeListLength
	 * @param bslistHigh
	 * @param blockListLength
	 * @param blockList
	 * @return
	 * @throws Exception
	 */
	byte[] readWithoutEncryption(byte[] idm, byte nodeCodeListLength, byte[] bslistHigh, byte blockListLength, byte[] blockList) throws Exception;

	/**
	 * 无加密写区块
	 * @param idm
	 * @param nodeCodeListLength
	 * @param bslistHigh
	 * @param blockListLength
	 * @param blockList
	 * @param blockData
	 * @return
	 * @throws Exception
	 */
	byte[] writeWithoutEncryption(byte[] idm, byte nodeCodeListLength, byte[] bslistHigh, byte blockListLength, byte[] blockList, byte[] blockData) throws Exception;
}
