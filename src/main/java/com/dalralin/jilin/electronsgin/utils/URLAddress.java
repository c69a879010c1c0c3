/*
 * Holds server endpoint URLs built by appending paths to a base address read from the system
 * property electronsgin.server, with a fallback; a separate property supplies webUrl.
 */
package com.dalralin.jilin.electronsgin.utils;

public class URLAddress {
    private URLAddress() {

    }
    /**
     * Read once at class initialization, so the property must be set before this class is first
     * used; the base ends in a slash, so each path is appended directly.
     */
    private static String host = System.getProperty("electronsgin.server", "http://203.0.113.10:9000/");
    public static String UP_LOAD = host + "billForward.go?method=init_wan";
    public static String apkUpdate = host + "APKINFO/apkversion.txt";
    public static String webUrl = System.getProperty("electronsgin.time", "http://www.ntsc.ac.cn");
    public static String compare = host + "checkAuthenticationInter.go?method=faceCompare";
    public static String compare_workno = host + "workNoAuthenticationInter.go?method=faceRegister";
    public static String FAST_URL = host + "fusionCheckAuthenticationInter.go?method=faceCompare";

    public static String NO_SEARCH_URL = host + "workNoAuthenticationInter.go?method=faceCheck";
    public static String NO_CHECK_URL = host + "workNoAuthenticationInter.go?method=faceCompare";
    public static String NO_SIGNIN_URL = host + "workNoAuthenticationInter.go?method=faceRegister";

}
