package com.dralero.mid.inf;

/**
 *  此接口定义管理设备的操作规范
 * 
 */
public interface CashierSysInf {

	/**
	 * 弹出钱箱
	 */
	void popCashBox() throws Exception;

	/**
	 * 打开后台管理
	 */
	void openHID() throws Exception;

	/**
	 * 关闭后台管理
	 */
	void closeHID() throws Exception;
	/**
	 * 释放资源，退出程序
	 */
	void release() throws Exception;
	
}
