/*
 * Public string fields holding one person's certificate details: name, gender, nation, birth,
 * validity dates, issuer, type, code and base64 photo.
 */
package com.dalralin.jilin.electronsgin.model;

public class AttnCustInfo {
    public String attnName;
    public String attnGender;
    public String attnNation;
    public String attnBirth;
    public String attnEnddate;
    public String attnStartdate;
    public String attnIssuing;
    public String attnCertType;
    public String attnCertCode;
    public String attnPhotobase64;
}
