/*
 * Stand-in for ksoap2-android's SoapEnvelope (not served by any Maven registry): the members HttpWebService uses.
 */
package org.ksoap2;

/**
 * Only VER10 and VER11 are defined here, unlike ksoap2, which also defines VER12 as 120.
 */
public class SoapEnvelope {
    public static final int VER10 = 100;
    public static final int VER11 = 110;
    public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

    public Object bodyIn;
    public Object bodyOut;
    public final int version;

    public SoapEnvelope(int version) {
        this.version = version;
    }
}
