/*
 * Holds an RSA request (key id, encrypt-or-decrypt flag, public-or-private key flag and data) and
 * carries it across processes as a Parcelable. getCmd packs these into a byte command: keyID, then
 * one mode byte, then the data. writeToParcel and the private Parcel constructor must keep the
 * same field order for the object to survive transfer.
 */
package com.dralero.dev.pinpad;

import android.os.Parcel;
import android.os.Parcelable;

import com.dralero.dev.util.ParcelableUtil;

import java.io.ByteArrayOutputStream;

public class EDRSACmd implements Parcelable {
    
    /** 密钥的使用方式，这里指加密 */
    public static byte MODE_ENCRYPT = 0x00;
    
    /** 密钥的使用方式，这里指解密 */
    public static byte MODE_DECRYPT = 0x01;
    
    /** 密钥的模式，这里指公钥 */
    public static byte KEYMODE_PUBLIC = 0x00;
    
    /** 密钥的模式，这里指私钥 */
    public static byte KEYMODE_PRIVATE = 0x01;
    
    /** 密钥标识keyID */
    private byte keyID;
    
    /** 加密或解密： 0:encrypt ; 1:decrypt; */
    private byte mode_EncryptOrDecrypt;
    
    /** 密钥类型:  0:public   1:private ; */
    private byte mode_key;
    
    public EDRSACmd() {
        super();
    }

    /** 加解密内容数据 */
    private byte[] data;

    /**
     * Reads the fields in exactly the order writeToParcel writes them.
     */
    private EDRSACmd(Parcel p) {
        keyID = p.readByte();
        mode_EncryptOrDecrypt = p.readByte();
        mode_key = p.readByte();
        data = ParcelableUtil.readByteArray(p);
    }
    
    public int describeContents() {
        return 0;
    }

    private byte getMode() {
        // The encrypt/decrypt flag goes in bit 7 and the key type in the low bits. Decrypt (1)
        // with private key (1) gives 0x80 | 0x01 = 0x81, and encrypt with public key gives 0x00.
        // Each flag is expected to be 0 or 1, since a larger mode_key would spill into the upper
        // bits.
        return (byte) (mode_EncryptOrDecrypt << 7 | mode_key);
    }
    
    /**
     * 获取RSA执行指令
     */
    public byte[] getCmd() {
        //拼凑命令：keyID + 模式 + 数据
        ByteArrayOutputStream bao = new ByteArrayOutputStream();
        bao.write(keyID);
        bao.write(getMode());
        // data must be set before getCmd, because data.length is read without a null check.
        bao.write(data, 0, data.length);
        // The command is always 2 bytes longer than data.
        return bao.toByteArray();
    }
    
    public void setData(byte[] data) {
        this.data = data;
    }

    public void setKeyID(byte keyID) {
        this.keyID = keyID;
    }

    public void setMode_EncryptOrDecrypt(byte mode_EncryptOrDecrypt) {
        this.mode_EncryptOrDecrypt = mode_EncryptOrDecrypt;
    }

    public void setMode_key(byte mode_key) {
        this.mode_key = mode_key;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(keyID);
        dest.writeByte(mode_EncryptOrDecrypt);
        dest.writeByte(mode_key);
        ParcelableUtil.writeByteArray(dest, data);
    }

    public static final Parcelable.Creator<EDRSACmd> CREATOR = new Parcelable.Creator<EDRSACmd>() {
        
        public EDRSACmd createFromParcel(Parcel in) {
            return new EDRSACmd(in);
        }
        
        public EDRSACmd[] newArray(int size) {
            return new EDRSACmd[size];
        }
    };

}
