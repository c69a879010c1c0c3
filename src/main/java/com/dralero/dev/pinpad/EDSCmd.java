/*
 * Describes a symmetric encrypt or decrypt request: which key kind, which direction, optional 3DES
 * and MAC flags, the packed data and a MAC. It travels as a Parcelable. getCmd packs the four
 * flags into one mode byte, then appends packData and mac, leaving out either one when it is null.
 * The Parcel constructor reads fields in the order writeToParcel writes them.
 */
package com.dralero.dev.pinpad;

import android.os.Parcel;
import android.os.Parcelable;

import com.dralero.dev.util.ParcelableUtil;

import java.io.ByteArrayOutputStream;

public class EDSCmd implements Parcelable {
    
    /**
     * These direction values go to setEnryptOrDecrypt and end up in bit 6.
     */
    public static byte MODE_ENCRYPT = 0;
    public static byte MODE_DECRYPT = 1;
    
    /** 通讯密钥用于加密安全数据 */
    public static byte MODE_ENCRYPT_COMMUNICATION = 0; 
    
    /** 存储密钥用于加密安全数据 */
    public static byte MODE_ENCRYPT_STORAGE = 1;
    
    /** 是否开启3DES加密 */
    public static byte MODE_3DES = 1;
    
    /** Enable Mac if 1 MODE_MAC: 1 is to enable ;0 is to disable*/
    public static byte MODE_MAC = 1;
    
    /** 加密模式：通讯密钥或者存储密钥*/
    private byte enryptMode;
    
    /** 0：加密；1：解密*/
    private byte enryptOrDecrypt;
    
    /** 是否开启3DES加密*/
    private byte enrypt3DES = 0x00;
    
    /** 是否开启MAC加密*/
    private byte enryptMAC = 0x00;
    
    /** 打包的加解密数据*/
    private byte[] packData;
    
    /** mac校验码*/
    private byte[] mac;
    
    public EDSCmd() {
        super();
    }

    /**
     * The Parcel layout is four flag bytes, then packData, then mac.
     */
    private EDSCmd(Parcel p) {
        enryptMode = p.readByte();
        enryptOrDecrypt = p.readByte();
        enrypt3DES = p.readByte();
        enryptMAC = p.readByte();
        packData = ParcelableUtil.readByteArray(p);
        mac = ParcelableUtil.readByteArray(p);
    }

    public int describeContents() {
        return 0;
    }

    private byte getMode() {
        // The bits are laid out as key kind in bit 7, direction in bit 6, 3DES in bit 1 and MAC in
        // bit 0. Storage key, decrypt, 3DES and MAC all set gives 0x80|0x40|0x02|0x01 = 0xC3.
        // Communication key, encrypt and 3DES only gives 0x02. Each flag must be 0 or 1 or its
        // bits overlap its neighbours.
        return (byte) (enryptMode << 7 | enryptOrDecrypt << 6 | enrypt3DES << 1 | enryptMAC);
    }
    
    /**
     * 获取执行指令
     */
    public byte[] getCmd() {
        //拼凑命令：模式 + 数据 + mac
        ByteArrayOutputStream bao = new ByteArrayOutputStream();
        bao.write(getMode());
        // With neither array set, the command is the single mode byte.
        if(packData != null) {
            bao.write(packData, 0, packData.length);
        }
        if(mac != null) {
            bao.write(mac, 0, mac.length);
        }
        return bao.toByteArray();
    }
    
    public void setEnrypt3DES(byte enrypt3DES) {
        this.enrypt3DES = enrypt3DES;
    }

    public void setEnryptMAC(byte enryptMAC) {
        this.enryptMAC = enryptMAC;
    }

    public void setEnryptMode(byte enryptMode) {
        this.enryptMode = enryptMode;
    }

    public void setEnryptOrDecrypt(byte enryptOrDecrypt) {
        this.enryptOrDecrypt = enryptOrDecrypt;
    }

    /**
     * 设置Mac校验内容
     */
    public void setMac(byte[] mac) {
        this.mac = mac;
    }
    
    /**
     * 设置批量加解密数据
     */
    public void setPackData(byte[] packData) {
        this.packData = packData;
    }

    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(enryptMode);
        dest.writeByte(enryptOrDecrypt);
        dest.writeByte(enrypt3DES);
        dest.writeByte(enryptMAC);
        ParcelableUtil.writeByteArray(dest, packData);
        ParcelableUtil.writeByteArray(dest, mac);
        
    }

    public static final Parcelable.Creator<EDSCmd> CREATOR = new Parcelable.Creator<EDSCmd>() {
        
        public EDSCmd createFromParcel(Parcel in) {
            return new EDSCmd(in);
        }
        
        public EDSCmd[] newArray(int size) {
            return new EDSCmd[size];
        }
    };
    
}
