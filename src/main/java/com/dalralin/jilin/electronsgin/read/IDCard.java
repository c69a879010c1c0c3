/*
 * Extends the NfcResultBean card result with one field, pem, which starts as an empty string
 * rather than null.
 */
package com.dalralin.jilin.electronsgin.read;

import com.gardanex.ocrcore.bean.NfcResultBean;

/**
 * 读卡器读出的身份证，pem 为合成的身份证正反面图片 (base64)
 */
public class IDCard extends NfcResultBean {

    private String pem = "";

    public String getPem() {
        return pem;
    }

    public void setPem(String pem) {
        this.pem = pem;
    }
}
