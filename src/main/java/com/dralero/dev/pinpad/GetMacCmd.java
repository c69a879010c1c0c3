/*
 * Builds a MAC request and carries it across processes as a Parcelable. getCmd emits a mode byte
 * with the SM4 flag folded into bit 7, then the key id and type, a random value only for computing
 * modes, and finally the data. The two-argument setData can pad data to a multiple of 8 bytes
 * before it is stored. writeToParcel and the Parcel constructor share one field order, ending with
 * useSm4.
 */
package com.dralero.dev.pinpad;

import android.os.Parcel;
import android.os.Parcelable;

import com.dralero.dev.util.ParcelableUtil;

import java.io.ByteArrayOutputStream;

public class GetMacCmd implements Parcelable {
    
    /** MODE：获取的mac(1|获取返回，0|校验返回)*/
    public static byte MODE_DEFINE_SR = 0x41;//软件获取； 
    
    /**
     * Bit 0 of mode decides whether getCmd includes the random value.
     */
    public static byte MODE_DEFINE = 0x01;          // 0000 0001  安全模块计算 
    
    public static byte MODE_DEFAULT = 0x00;        // 0000 0000 校验      
    
    public static byte TYPE_X919 = 0x02; 
    
    public static byte TYPE_CUP_ECB = 0x03; 
    
    public static byte TYPE_X919_MP = 0x04;
    
    public static byte TYPE_BOC_EXTENED = 0x05;
    
    public static byte TYPE_X919_00 = 0x06;
    
    public static byte TYPE_XOR_3DES = 0x07;
    
    /** setData的数据填充方式*/
    public static byte DATA_FORMAT_80 = 0x01;
    public static byte DATA_FORMAT_00 = 0x00;
    public static byte DATA_FORMAT_NOTENOUGH_00 = 0x02;
    
    private byte mode = 0;
    
    private byte wKeyID = 0x00;
    
    /** 获取mac的模式*/
    private byte type;
    
    /** 随机数*/
    private byte[] random;
    
    /** 存放最终数据*/
    private byte[] data;
    
    /** 写入mode最高位；setUseSm4(true)时为0，setUseSm4(false)时为1*/
    private byte useSm4 = 1;
    
    public GetMacCmd() {
        super();
    }

    /**
     * Reads in writeToParcel's order. useSm4 is last, after the two arrays.
     */
    private GetMacCmd(Parcel p) {
        mode = p.readByte();
        wKeyID = p.readByte();
        type = p.readByte();
        random = ParcelableUtil.readByteArray(p);
        data = ParcelableUtil.readByteArray(p);
        useSm4 = p.readByte();
    }
   
    
    public int describeContents() {
        return 0;
    }

    public byte[] getCmd() {
        ByteArrayOutputStream bao = new ByteArrayOutputStream();
        // The OR is stored back into mode, so the flagged value also reaches writeToParcel and any
        // later getCmd. With the default useSm4 of 1, mode 0x01 becomes 0x81.
        mode |= useSm4<<7;
        
        bao.write(mode);
        bao.write(wKeyID);
        bao.write(type);
        // Random is written only when bit 0 of mode is set. MODE_DEFINE gives 0x81 after the flag,
        // so it is included. MODE_DEFAULT gives 0x80, so it is left out. MODE_DEFINE_SR also has
        // bit 0 set.
        if(((mode&0x1)==MODE_DEFINE) || mode==MODE_DEFINE_SR) { //如果获取mac指令是安全模块计算，或者需要一个随机数
            if(random != null) {
                bao.write(random, 0, random.length);
            } 
        }
        // Without data, the command is the three header bytes plus any random value.
        if(data != null) {
            bao.write(data, 0, data.length);
        }
        return bao.toByteArray();
    }
    
    public void setData(byte[] data) {
        this.data = data;
    }
    
    /**
     * Declared with throws Exception because ByteArrayOutputStream.write(byte[]) declares
     * IOException. A null data fails on its first write.
     */
    public void setData(byte[] data, byte mode) throws Exception {
        ByteArrayOutputStream bao = new ByteArrayOutputStream();
        if(mode == DATA_FORMAT_00) {
            bao.write(data);
            // DATA_FORMAT_00 appends one 0x00 and then zero-pads to a multiple of 8. Five bytes
            // grow to 6 and then 8, while eight bytes grow to 9 and then 16.
            bao.write(0x00);
            byte[] tData = bao.toByteArray();
            if(tData.length%8 != 0)
                for(int i =0;i< ((8-tData.length%8)) ;i++)
                    bao.write(0x00);
        } else if(mode == DATA_FORMAT_80) {
            bao.write(data);
            // Same as DATA_FORMAT_00 but with a 0x80 marker. Three bytes become 3 + 0x80 + four
            // zeros = 8.
            bao.write(0x80);
            byte[] tData = bao.toByteArray();
            if(tData.length%8 != 0)
                for(int i =0;i< ((8-tData.length%8)) ;i++)
                    bao.write(0x00);
        } else if(mode == DATA_FORMAT_NOTENOUGH_00) {
            bao.write(data);
            // Pads only when needed, so 8 or 0 bytes stay as they are and 10 bytes become 16.
            byte[] tData = bao.toByteArray();
            if(tData.length%8 != 0)
                for(int i =0;i< ((8-tData.length%8)) ;i++)
                    bao.write(0x00);
        } else {
            // Any other format value stores the data unpadded.
            bao.write(data);
        }
        this.data = bao.toByteArray();
    }

    public void setMode(byte mode) {
        this.mode = mode;
    }

    public void setRandom(byte[] random) {
        this.random = random;
    }
    
    public void setType(byte type) {
        this.type = type;
    }

    public void setUseSm4(boolean useSm4) {
        // true stores 0 and false stores 1, matching the field's bit-7 rule.
        this.useSm4 = (byte)(useSm4?0:1);
    }

    public void setwKeyID(byte wKeyID) {
        this.wKeyID = wKeyID;
    }

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeByte(mode);
		dest.writeByte(wKeyID);
		dest.writeByte(type);
		ParcelableUtil.writeByteArray(dest, random);
		ParcelableUtil.writeByteArray(dest, data);
		// Written after both arrays, so the Parcel constructor must read it last.
		dest.writeByte(useSm4);
	}
	
	public static final Parcelable.Creator<GetMacCmd> CREATOR = new Parcelable.Creator<GetMacCmd>() {
        
        public GetMacCmd createFromParcel(Parcel in) {
            return new GetMacCmd(in);
        }
        
        public GetMacCmd[] newArray(int size) {
            return new GetMacCmd[size];
        }
    };

}
