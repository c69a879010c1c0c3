/*
 * Holds one-byte codes 0x01 to 0x03 naming the PIN, MAC and encryption key types.
 */
package com.dralero.mid.bean;

/**
 * 密钥类型
 */
public class XZF10PINpadUtil$KeyType {

    public static byte TYPE_PINBLOCK = 0x01;        // PIN密钥
    public static byte TYPE_MAC = 0x02;             // MAC密钥
    public static byte TYPE_ENCRYPT = 0x03;         // 加密密钥
}
