/*
 * Owner certificate details, from name, type and code through nation, gender, issuer, birth,
 * address and start and end dates to a photo string, held as public strings with no logic.
 */
package com.dalralin.jilin.electronsgin.model;

public class OwnerInfo {
    public String ownerCertName;
    public String ownerCertType;
    public String ownerCertCode;
    public String ownerNation;
    public String ownerGender;
    public String ownerIssuing;
    public String ownerBirth;
    public String ownerCustaddress;
    public String ownerStartdate;
    public String ownerEnddate;
    public String ownerPhotobase64;
}
