package com.jalralio.sdk;

public class ImageDataFormatUtils {
	static {
		// The library is loaded once, when the class initializes, and the native methods below
		// need it.
		System.loadLibrary("ImageDataFormatUtils");
	}
	
	/**
	 * 将ARGB格式转换为BGR格式
	 * @param srcData  ARGB格式的数据
	 * @param srcWidth 源数据的宽度
	 * @param srcHeight 源数据的高度
	 * @return BGR格式的数据
	 */
	static public native byte[] ARGBToBGR(byte[] srcData, int srcWidth, int srcHeight);
	
	/**
	 * 将Nv21格式数据转换为ARGB格式
	 * @param Nv21Data Nv21格式数据
	 * @param srcWidth 源数据的宽度 
	 * @param srcHeight 源数据的高度
	 * @return ARGB格式数据
	 */
	static public native byte[] Nv21ToARGB(byte[] Nv21Data, int srcWidth, int srcHeight);
}
