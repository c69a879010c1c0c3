/*
 * Public string fields for a broadband account's number, ID card, name and address.
 */
package com.dalralin.jilin.electronsgin.model;

public class BroadBand {
    public String broadbandNum;
    public String broadbandIdCard;
    public String broadbandName;
    public String broadbandAddr;
}
