/*
 * Holds printer control sequences as public static byte arrays, each starting with 0x1B except the
 * single 0x0D line break, plus int codes for bitmap print mode and alignment, where
 * PRINT_BMP_MODE_AUTO_CENTER (0x03) equals AUTO (0x01) OR DEFAULT_CENTER (0x02).
 */
package com.dralero.mid.bean;

public class PrintCmd {

	public static byte[] PRINT_INIT = { 0x1B, 0x40 };// 初始化设置
	public static byte[] PRINT_UNDERLINE = { 0x1B, 0x2D, 0x01, };// 下划线模式
	public static byte[] PRINT_CANCEL_UNDERLINE = { 0x1B, 0x2D, 0x00 };// 取消下划线
	public static byte[] PRINT_LITLE_SIZE = { 0x1B, 0x4D, 0x01 };// 小号字体
	public static byte[] PRINT_CANCLE_LITLE_SIZE = { 0x1B, 0x4D, 0x00 };// 取消小字号
	public static byte[] PRINT_BOLD = { 0x1B, 0x45, 0x01 };// 加粗体模式
	public static byte[] PRINT_CANCEL_BOLD = { 0x1B, 0x45, 0x00 };// 取消加粗
	/**
	 * The third byte, 100, is the parameter of the feed command.
	 */
	public static byte[] PRINT_AND_PAPER_FEED = { 0x1B, 0x4A, 100 };// 走纸指令
	public static byte[] PRINT_ALIGN_LEFT = { 0x1B, 0x61, 0x00 };// 对齐方式-左对齐
	public static byte[] PRINT_ALIGN_CENTER = { 0x1B, 0x61, 0x01 };// 对齐方式-居中
	public static byte[] PRINT_ALIGN_RIGHT = { 0x1B, 0x61, 0x02 };// 对齐方式-右对齐
	/**
	 * 0x1B 0x21 takes one mode byte: 16 (0x10) and 32 (0x20) each set one bit, 48 = 16 | 32 sets
	 * both, and 0x00 clears them.
	 */
	public static byte[] PRINT_DOUBLE_SIZE = { 0x1B, 0x21, 16 };// 设置字体为两倍大小
	public static byte[] PRINT_CANCEL_DOUBLE_SIZE = { 0x1B, 0x21, 0x00 };// 取消两倍字体
	public static byte[] PRINT_DOUBLE_WIDTH_SIZE = { 0x1B, 0x21, 32 };// 设置字体为两倍宽
	public static byte[] PRINT_DOUBLE_WIDTH_HEIGHT_SIZE = { 0x1B, 0x21, 48 }; // 设置字体为两倍宽两倍高
	public static byte[] PRINT_AND_NEWLINE = { (byte) 0x0D };// 换行
	
	/**
	 * 打印位图 模式：默认
	 */
	public static int PRINT_BMP_MODE_DEFAULT = 0x00;
	
	/**
	 * 打印位图 模式：大小自适应
	 */
	public static int PRINT_BMP_MODE_AUTO = 0x01;
	
	/**
	 * 打印位图 模式：默认，居中
	 */
	public static int PRINT_BMP_MODE_DEFAULT_CENTER = 0x02;
	
	/**
	 * 打印位图 模式：大小自适应，居中
	 */
	public static int PRINT_BMP_MODE_AUTO_CENTER = 0x03;
	
	/**
	 * 位图对齐方式 左
	 */
	public static int PRINT_BMP_ALIGN_LEFT = 0x00;
	
	/**
	 * 位图对齐方式 中
	 */
	public static int PRINT_BMP_ALIGN_CENTER = 0x01;
	
	/**
	 * 位图对齐方式 右
	 */
	public static int PRINT_BMP_ALIGN_RIGNT = 0x02;
}
