/*
 * Builds the byte command for a magnetic stripe card read. getCmd writes the mode, the key id and
 * the optional random bytes in that order, so the setters must run before getCmd.
 */
package com.dralero.mid.bean;

import com.dralero.mid.exception.DraleroApiException$MagCardCMDException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * 磁条卡读卡命令
 */

public class MagCardCmd  {

	public static byte MODE_NONE_ENCRYPT = 1;
	
	public static byte MODE_ENCRYPT_SECOND_AND_THIRD = 2;
	
	public static byte MODE_SENCOND_AND_ENCRYPT_ALL = 3;
	
	public static int MODE_ALL = 4;
	
	private int wKeyId = 0;
	
	/**
	 * The mode defaults to MODE_ALL, which is 4.
	 */
	private int mode = MODE_ALL;
	private byte[] random = null;
 
	public byte[] getCmd() throws IOException, DraleroApiException$MagCardCMDException{ 
		ByteArrayOutputStream aos =new ByteArrayOutputStream();
		
		aos.write(mode);
		// Only the low 8 bits of each int are written, so a key id of 256 becomes 0x00. Mode 2,
		// key 1 and no random bytes give 02 01.
		aos.write(wKeyId);
		if(random!=null){
			aos.write(random);
		}
		 
		return aos.toByteArray();
	}
 
 
	public int getMode() {
		return mode;
	}


	public void setMode(int mode) {
		this.mode = mode;
	}


	public void setRandom(byte[] random) {
		this.random = random;
	}


	public void setwKeyId(int wKeyId) {
		this.wKeyId = wKeyId;
	}
	
	

}
