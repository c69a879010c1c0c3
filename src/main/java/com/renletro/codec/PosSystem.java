/*
 * Byte-order and TLV helpers for POS data, plus amount and padding clean-up and device transaction
 * state. writeLongBytes and readLongBytes do the multi-byte integer work that the short helpers
 * and the TLV tag and length code build on. beginTransaction and endTransaction share AppHolder's
 * workingCount. System properties are read and written through reflection, with failures
 * swallowed.
 */
package com.renletro.codec;

import java.lang.reflect.Method;

import com.pos.sdk.security.PosSecurityManager;
import com.renletro.logging.Logger;

/**
 * PosSystem 系统工具类<br>
 * 提供写整型数据到字节数组的功能 <br>
 * 提供字符串去后缀F的功能 <br>
 * 提供解析TLV数据类型头部信息的功能 <br>
 * 提供字符金额String转换 00.10->10 ； 000.1->1 的功能
 */
public class PosSystem {

    /**
     * 按给定的字节顺序，将一个长整型数写入字节数组指定的位置
     * @param value 输出的长整型数
     * @param buf 字节数组
     * @param offset 数组元素起始位置
     * @param len 待写入的数据长度(从1-8)
     * @param isBigEndian true:低位在前, false:高位在前
     * @return -1,数组指针为空或空间不足;否则就等于offset
     */
    public static int writeLongBytes(long value, byte[] buf, int offset, int len, boolean isBigEndian)
    {
    	if ((null == buf) || (offset < 0) || (len < 1) || ((buf.length) < (offset + len))) {
    		return (-1);
    	}
    	// true stores the lowest byte at offset: 0x1234 with len 2 gives {0x34,0x12}, false gives
    	// {0x12,0x34}; with len over 8 the extra bytes get 0x00, or 0xFF for negative values.
    	if (isBigEndian) {
    		for (int i = offset; i < (offset + len); i++) {
    			buf[i] = (byte) (value & (long)0xFF);
    			value >>= 8;
    		}
    		return offset;
    	}
    	for (int i = offset + len - 1; i >= offset; i--) {
    		buf[i] = (byte) (value & (long)0xFF);
    		value >>= 8;
    	}
    	return offset;
    }

    /*
     * 生成tlv格式的字节流，参数依次为tag标识， 数据源，数据源偏移量， 目标数组， 目标数组偏移量， 数据长度。
     */

    public static int writeTlv(short lTlvId, byte[] pbData, int off, final byte[] out, int b, int lData)
    {
    	/* 将short 类型的tag转换为byte 数组*/
    	byte[] bTagId = shortToBytes(lTlvId);
    	/* 判断tag头部是否为0xF */
    	if (((short)(bTagId[0] & 0x0F)) == 0x0F) {
    		/*如果为0xF则写入第1、2字节头部信息*/
    		/*tag标识*/
    		System.arraycopy(bTagId, 0, out, b, 2); 
    		// A tag whose high byte has low nibble 0xF, such as 0x9F26, takes two bytes; this step
    		// plus the shared one below advances past both.
    		b += 1;
    	} else {
    		/*否则写入第1字节头部信息*/
    		/*tag标识*/
    		out[b] = bTagId[1]; 
    	}
    	b += 1;
    	
    	/* 判断数据长度标识长度*/
    	if (lData <= 0x7F) {
    		/*标识长度为1*/
    		/*数据长度标识*/
    		out[b] = (byte)(lData & 0x000000FF); 
    	} else if (lData <= 2 * 0x7F + 1) {
    		/*标识长度为2*/
    		/*标识长度标识[1000 0001]*/
    		out[b] = (byte)0x81; 
    		b += 1;
    		/*数据长度标识*/
    		out[b] = (byte)(lData  & 0x000000FF); 
    		
    	} else {
    		/*标识长度为3*/
    		/*标识长度标识[1000 0010]*/
    		out[b] = (byte)0x82;
    		b += 1;
    		/*数据长度标识*/
    		out[b] = (byte)(lData / 256); 
    		b += 1;
    		/*数据长度标识*/
    		out[b] = (byte)(lData % 256 ); 
    	}
       	// out must hold the header plus lData bytes from b; e.g. tag 0x9F26 with 200 bytes writes
       	// 9F 26 81 C8 and the data, returning b+204.
       	b += 1;
    	/*复制数据长度的数据*/
    	System.arraycopy(pbData, off, out, b, lData);
    	b += lData;
    	
    	return b;
    }

    /*
     * 将字节数组buf转换为long型。 参数依次为字节数组，偏移量， 转换长度，是否低位在前。
     */

    public static long readLongBytes(byte[] buf, int offset, int len, boolean isBigEndian)
    {
    	int i;
    	long lValue;
    	if ((null == buf) || (offset < 0) || (len < 1)) {
    		throw new NullPointerException("invalid byte array ");
    	}
    	if ((buf.length) < (offset + len)) {
    		throw new IndexOutOfBoundsException("invalid len: " + buf.length);
    	}
    	// true treats the byte at offset as least significant, mirroring writeLongBytes; with len
    	// over 8 the earliest-read bytes are shifted out.
    	if (isBigEndian) {
    		i = offset + len - 1;
    		lValue = (long)(buf[i] & 0xFF);
    		i--;
    		for (; i >= offset; i--) {
    			lValue = (long)((lValue << 8) | (long)(buf[i] & 0xFF));
    		}
    	} else {
    		i = offset + 0;
    		lValue = (long)(buf[i] & 0xFF);
       		i++;
    		for (; i < (offset + len); i++) {
    			lValue = (long)((lValue << 8) | (long)(buf[i] & 0xFF));
    		}
    	}
    	return lValue;
    }

    /*
     * 去除字符串结尾的"F"字符。
     */

    public static String stripTrailingF(String s) {
        if (null == s || s.length() < 0) {
            return "";
        }
        int length = s.length();
        // Only uppercase 'F' is removed, so "1234FFF" gives "1234" and "FFF" gives an empty
        // string.
        while (length > 0 && 'F' == s.charAt(length - 1)) {
            length--;
        }
        return length == s.length() ? s : s.substring(0, length);
    }
    
    public static void beginTransaction(){
    	Logger.log(PosSystem.class,"TransStart");
    	// Only the first call while the count is 0 sets the working flag and raises the count to
    	// 1; further calls just log, so begins do not nest.
    	if(AppHolder.getInstance().workingCount == 0){
	    	setSystemProp("cuppos.isworking", "true");
	    	PosSecurityManager.getDefault().SysSetAppServiceState(true);
    	 	AppHolder.getInstance().workingCount++;
	    	String state = getSystemProp("persist.sys.pos_service_state",null);
	    	Logger.log(PosSystem.class,"power键标志:"+state);
    	}
    }
    
    public static void endTransaction(){
    	Logger.log(PosSystem.class,"TransEnd");
    	// Acts only when the count is 1, so an end without a prior begin only logs.
    	if(AppHolder.getInstance().workingCount == 1){
	    	setSystemProp("cuppos.isworking", "false");
	    	PosSecurityManager.getDefault().SysSetAppServiceState(false);
    	 	AppHolder.getInstance().workingCount--;
	    	String state = getSystemProp("persist.sys.pos_service_state",null);
	    	Logger.log(PosSystem.class,"power键标志:"+state);
    	} 	
    }
    
	/**
	 * 字节转短整形
	 * @param b 字节数组
	 * @param offset 起始位置
	 * @return 高位在前读取的2字节短整形
	 */
	public static short readShortBytes(byte[] b, int offset)
	{
		return (short) (0xFFFF & readLongBytes(b, offset, 2, false));
	}

	/**
	 * 短整形转字节
	 * @param value 短整形数
	 * @return 高位在前的2字节数组
	 */
	public static byte[] shortToBytes(short value) {
		byte[] b = new byte[2];
		PosSystem.writeLongBytes(value, b, 0, b.length, false);
		return b;
	}
	
	/**
	 * 解tlv格式的数据：<br>
	 * 此方法仅支持data的 长度占用1、2个字节 <br>
	 * tag占用1、2个字节
	 * @param matrix tlv数据
	 * @param offset 起始位置
	 * @return 解析的tag、len、value偏移的数据
	 */
	public static short[] parseTlvHeader(byte[] matrix,int offset) {
		if (matrix == null || offset < 0 || matrix.length <= (offset+2)) {
			return null;
		}
		int len = 0;
		// 获取tag和val长度（tag可能为1、2个字节）
		short tag;
		if (((matrix[offset] & 0x0F) == 0x0F)) {
			/* ------ tag占用2个字节 ------ */
			tag = readShortBytes(matrix, offset);
			offset += 1;
		} else {
			/* ------ 只占用1个字节 ------ */
			tag =(short)(0xFF & matrix[offset]) ;
		}
		offset += 1;
		/* ------ 长度标识，可能是0X81、0X82 ------ */
		if ((matrix[offset] & (byte)0x80)==(byte)0x80) {
			len = matrix[offset] & 0x7f;
			offset += 1;
		} else {
			len = 1;
		}
		
		short val = 0;
		if (len == 2) {
			/* ------ len占用2个字节 ------ */
			val = readShortBytes(matrix, offset);
			offset += 1;
		} else {
			/* ------ 只占用1个字节 ------ */
			val =(short)(0xFF & matrix[offset]) ;
		}
		offset += 1;
		// Returns {tag, value offset, value length}: 9F 26 08 at offset 0 gives {0x9F26, 3, 8}; as
		// shorts, two-byte tags like 0x9F26 come back negative.
		return new short[]{tag,(short)offset,val} ;
	}
	/**
	 * 将元单位变成分单位
	 * 00.10->10
	 * 000.1->1
	 * 去掉小数点后长度不足4位时原样返回
	 * @param metaUnit 金额单位元
	 * @return 金额单位分
	 */
	public static String normalizeAmount(String metaUnit) {
		if (null == metaUnit || metaUnit.length() == 0) return "0";
		int idx = metaUnit.indexOf(".");
		if (idx > 0) {
			metaUnit = metaUnit.substring(0, idx) + metaUnit.substring(idx+1);
		}
		// Short results keep their zeros: "0.1" becomes "01", while "00.10" becomes "0010" and
		// then "10"; an all-zero input like "00.00" ends up empty.
		if (metaUnit.length() < 4) return metaUnit;
		int i = 0;
		while(i < metaUnit.length() && metaUnit.charAt(i) == '0')i++;
		return metaUnit.substring(i);
	}
	
    /** 
     * get system properties
     * @param key 属性名
     * @param defaultVal 读取失败时的返回值
     * @return 属性值
     */
    public static String getSystemProp(String key,String defaultVal){
    	
		try {
			//-----------------------------------------
			//获取系统属性的类SystemProperties
			Class<?> cls = Class.forName("android.os.SystemProperties");

			//-----------------------------------------
			//获取SystemProperties的方法get   获取方法的参数其实就是String.class
			Method mtd = cls.getMethod("get", String.class,String.class);

			//-----------------------------------------
			//通过反射调用get方法获取系统属性key的值
			return (String) mtd.invoke(cls, key,"unknown");
		} catch (Exception e) {}
		return defaultVal;
    }
    
    public static String defaultText = "";
    
    /** 
     * set system properties
     * @param key 属性名
     * @param val 属性值
     */
    public static void setSystemProp(String key,String val){
    	String cmd = "setprop " + key + " " + val;
    	try {
    		Class<?> cls = Class.forName("android.os.Tools");
    		Method mtd = cls.getMethod("system", String.class);
    		// Runs the shell command "setprop key val" through a platform tools class; any
    		// exception is ignored, so failure is silent.
    		mtd.invoke(cls, cmd);
    	}catch (Exception e) {}
    }
}
