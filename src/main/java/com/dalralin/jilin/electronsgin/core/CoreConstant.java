/*
 * Holds the template service URLs, built from a base address read from the electronsgin.templates
 * system property with a built-in default, plus integer status codes and a key name shared by the
 * core classes.
 */
package com.dalralin.jilin.electronsgin.core;

public class CoreConstant {
    public static String base_ip = System.getProperty("electronsgin.templates", "http://192.168.2.55:7001");

    /**
     * Computed once when the class loads, so reassigning base_ip later leaves this URL and
     * ip_downLoad unchanged.
     */
    public static String ip_search = base_ip + "/webservice/queryPhoneMode";

    public static String ip_downLoad = base_ip + "/webservice/queryphoneModebase64";

    public static final int LOAD_PROTOCO_CONFIG_OK = 0X00C9;

    public static final int LOAD_PROTOCO_CONFIG_FAILED = 0X01F5;

    public static final int SELECT_PROTOCO = 0X00CA;

    public static final int MERGED_PDF_OK = 0X00CB;

    public static final int MERGED_PDF_ERROR = 0X01F6;

    public static final String SIGN_BASE64="sign_base64";
}
