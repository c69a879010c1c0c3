package com.dralero.mid.inf;

/**
 * DESFIRE 接口规范
 * 
 * 
 */
public interface DesfireDevInf extends RFIDDevInf{
	/**
	 * 认证
	 * 
	 * @param keyno
	 *            key num
	 * @param key
	 *            auth key
	 * @throws Exception
	 */
	byte[] auth(byte keyno,byte[] key)throws Exception;

	/**
	 * 选择应用目录
	 * 
	 * @param aid
	 *            AID
	 * @throws Exception
	 */
	byte[] selcetApp(byte[] aid)throws  Exception;

	/**
	 * 向标准文件写
	 * 
	 * @param fno
	 *            file no
	 * @param offset
	 *            file offset
	 * @param data
	 *            data
	 * @throws Exception
	 */
	byte[] writeStandardFile(byte fno,int offset,byte[] data)throws Exception;

	/**
	 * 向标准文件读
	 * 
	 * @param fno
	 *            file no
	 * @param offset
	 *            file offset
	 * @param length
	 *            file length
	 * @return   data
	 * @throws Exception
	 */
	byte[] readStandardFile(byte fno,int offset,int length)throws Exception;



	/**
	 * 向日志文件写数据
	 * 
	 * @param fno
	 *            file no
	 * @param offset
	 *            file offset
	 * @param data
	 *            data
	 * @throws Exception
	 */
	byte[] writeLogFile(byte fno,int offset,byte[] data)throws Exception;

	/**
	 * 向日志文件读取数据
	 * 
	 * @param fno
	 *	        file no
     * @param offset
	 *            file offset
	 * @param length
	 *            file length
	 * @return   data
	 * @throws Exception
	 */
	byte[] readLogFile(byte fno,int offset,int length)throws Exception;

	/**
	 * 清空日志文件
	 * 
	 * @param fno
	 *            file no
	 * @throws Exception
	 */
	byte[] clearLogFile(byte fno) throws Exception;

	/**
     * 添加 值文件
	 * 
	 * @param fno
	 *            file No
	 * @param minValue
	 *            min
	 * @param maxValue
	 *            max
	 * @throws Exception
	 */
	byte[] addNumericFile(byte fno,byte[] minValue,byte[] maxValue)throws Exception ;

	/**
	 * 读取值文件
	 * 
	 * @param fno
	 *            file no
	 * @throws Exception
	 */
	byte[] readNumericFile(byte fno,byte[] value)throws Exception ;

	/**
	 * 值文件减钱
	 * 
	 * @param fno
	 *            file no
	 * @throws Exception
	 */
	byte[] reduceNumericFile(byte fno,byte[] before,byte[] after)throws Exception ;

	
}
