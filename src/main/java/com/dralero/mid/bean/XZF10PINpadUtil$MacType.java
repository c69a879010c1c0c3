package com.dralero.mid.bean;

/**
 * MAC运算模式
 */

public class XZF10PINpadUtil$MacType {
	/**
	 * The codes start at 0x02, and no 0x01 mode is defined here. The fields are not final, so they
	 * cannot be switch case labels.
	 */
	public static byte TYPE_X919 = 0x02; // x9.19
	public static byte TYPE_CUP_ECB = 0x03; // CUP-ECB
	public static byte TYPE_X919_MP = 0x04; // X9.19-MP
	public static byte TYPE_BOC_EXTENED = 0x05; // boc extened
	public static byte TYPE_X919_00 = 0x06;// x9.19算法第三方填充00
	public static byte TYPE_XOR_3DES = 0x07;// 异或运算3des算法
}
