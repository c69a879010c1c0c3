/*
 * Declares the printer service calls, from callback registration through text, image, bitmap,
 * barcode and raw byte output to paper cutting and job finishing, plus font and text measurement
 * queries. PrintServiceStub receives each call under its own transaction code.
 */
package com.renletro.print;

import android.os.IInterface;
import android.os.RemoteException;

public interface PrintService extends IInterface {

	// 注册回调接口
	public void setCallback(PrintEventCallback callback) throws RemoteException;

	// 打印文本
	public void printText(String jobId, int lineHeight, int horizontalOffset, int textSize, int textStyle) throws RemoteException;

	// 重置设置
	public void initPrinter() throws RemoteException;

	// 打印图片
	public void printImage(String jobId, int lineHeight, int horizontalOffset) throws RemoteException;

	// 切纸
	public void cutPaper() throws RemoteException;

	// 设置对齐方式
	public void setAlignment(int alignment) throws RemoteException;

	// 打印二进制数组
	public void printRaw(byte[] data, int length) throws RemoteException;

	// 设置字体
	public void setFontName(String fontName) throws RemoteException;

	public void printBarcode(String content) throws RemoteException;

	public void flushBuffer() throws RemoteException;

	// 写入二进制数组
	public void writeRaw(byte[] data, int length) throws RemoteException;

	// 发送二进制数组
	public int sendRaw(byte[] data, int length) throws RemoteException;

	// 重置打印机状态
	public void reset() throws RemoteException;

	// 设置打印机浓度
	public void setDensity(double density) throws RemoteException;

	/**
	 * The int array result goes back to the caller through writeIntArray in PrintServiceStub.
	 */
	public int[] measureText(String text, int textSize, int textStyle, int width) throws RemoteException;

	// 结束打印流程
	public void finishJob() throws RemoteException;

	/**
	 * In PrintServiceStub this result crosses the binder as an int, 1 for true and 0 for false.
	 */
	public boolean isFontSupported(String font) throws RemoteException;

	public int queryFontWidth(String font) throws RemoteException;

	// 打印位图数据到打印机
	public void printBitmap(String imgPath, int lineHeigtotal, int offset, int height) throws RemoteException;

	/**
	 * Sent as two floats, left before right.
	 */
	public void setMargin(float left, float right) throws RemoteException;

}
