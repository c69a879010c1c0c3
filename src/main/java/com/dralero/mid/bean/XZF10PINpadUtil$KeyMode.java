/*
 * Holds four one-byte codes, 0x01 to 0x04, that pick normal or check mode for work and production
 * key writing.
 */
package com.dralero.mid.bean;

/**
 * 写密钥模式、检查密钥模式
 */
public class XZF10PINpadUtil$KeyMode {
    public static byte TYPE_NORMAL_WORK = 0x01;	// 普通工作模式
    public static byte TYPE_CHECK_WORK = 0x02;	// 检查工作模式
    public static byte TYPE_NORMAL_PROSESS = 0x03;	// 普通生产模式
    public static byte TYPE_CHECK_PROSESS = 0x04;	// 检查生产模式
}
