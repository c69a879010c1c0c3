/*
 * Wraps one NfcResultBean under the field name cust_info, which stays null until set.
 */
package com.gardanex.ocrcore.bean;

public class OCRResultBean {
    private NfcResultBean cust_info;

    public NfcResultBean getCust_info() {
        return cust_info;
    }

    public void setCust_info(NfcResultBean cust_info) {
        this.cust_info = cust_info;
    }
}
