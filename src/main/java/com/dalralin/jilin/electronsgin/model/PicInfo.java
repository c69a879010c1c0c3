/*
 * Seven image strings named with a Base64 suffix, as public fields without logic.
 */
package com.dalralin.jilin.electronsgin.model;

public class PicInfo {
    public String signBase64;
    public String cardBase64;
    public String certBase64;
    public String humanBase64;
    public String letterBase64;
    public String handCertOneBase64;
    public String handCertTwoBase64;
}
