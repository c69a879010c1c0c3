package com.dralero.mid.bean;

import android.util.Log;

/**
 * hsm属性设置类
 */

public class HSMObjectProperty {

	public static final int HSM_OBJECT_TYPE_private_key = 0;
	public static final int HSM_OBJECT_TYPE_public_key = 1;
	public static final int HSM_OBJECT_TYPE_cert = 2;

	//doc 密钥id或证书编号或密钥保护密钥的物理槽号ID
	private byte[] strID = new byte[2];
	//doc 密钥或证书的标志
	private byte[] strLabel = new byte[2];
	//doc 密码键密码
	private byte[] strPassword = new byte[2];
	// 密钥或证书类型 0 私钥 1 公钥 2 证书/公钥 默认为私钥 
	private int nObjectType = 0;

	public byte[] getStrID() {
		return strID;
	}

	/**
	 * 设置 密钥id或证书编号或密钥保护密钥的物理槽号ID
	 */
	public void setStrID(byte[] strID) {
		this.strID = strID;
		// Logs the ID bytes decoded with the default charset.
		Log.i("strID",new String(strID));
	}

	/**
	 * 设置 密钥或证书的标志，前面加上 "ulabel_"
	 */
	public void setStrLabel(byte[] strID) { 
		// Label becomes the prefix plus the given bytes, e.g. "01" gives "ulabel_01".
		byte[] prexer = "ulabel_".getBytes();
		strLabel = new byte[strID.length + prexer.length]; 
		System.arraycopy(prexer, 0, strLabel, 0, prexer.length);
		System.arraycopy(strID, 0, strLabel, prexer.length, strID.length);
		Log.i("strLabel",new String(strLabel));
	}
 
 	/**
 	 * 设置 密码键密码
 	 */
	public void setStrPassword(byte[] strPassword) {
		this.strPassword = strPassword;
	}
	
	/** 
 * @param nObjectType 密钥或证书类型 0 私钥 1 公钥 2 证书/公钥 默认为私钥  
 */
	public void setnObjectType(int nObjectType) {
		this.nObjectType = nObjectType;
	}
}
