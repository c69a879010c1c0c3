/*
 * Holds a customer's name, address and phone number as public string fields.
 */
package com.dalralin.jilin.electronsgin.model;

public class CustInfo {
    public String custName;
    public String custAddr;
    public String phoneNo;
}
