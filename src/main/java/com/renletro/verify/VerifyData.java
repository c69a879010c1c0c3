/*
 * Plain holder of version, app and transaction fields. toDelimitedString joins nine of them in
 * declaration order and leaves out type and printStr; a null field appears as the text null.
 * clearPrintFields nulls the transaction fields and keeps the version, app and type fields.
 */
package com.renletro.verify;

public class VerifyData {
	public int type;
	public String apVersion;
	public String sdkVersion;

	public String appVersion;
	public String appPackageName;
	public String appName;
	public String amt;
	public String time;
	public String cardType;
	public String cardNo;
	public String printStr;

	// Joins the fields from apVersion to cardNo with "##"
	public String toDelimitedString() {
		// Example: apVersion A, sdkVersion B and the rest null give
		// A##B##null##null##null##null##null##null##null.
		return new StringBuilder(String.valueOf(apVersion))
		.append("##").append(sdkVersion)
		.append("##").append(appVersion)
		.append("##").append(appPackageName)
		.append("##").append(appName)
		.append("##").append(amt).append("##").append(time)
		.append("##").append(cardType).append("##").append(cardNo)
		.toString();
		
	}
	
	/**
	 * Clears amt, time, cardType, cardNo and printStr so the object can be reused for another
	 * transaction.
	 */
	public void clearPrintFields() {
		amt = null;
		time = null;
		cardType = null;
		cardNo = null;
		printStr = null;
	}

	@Override
	public String toString() {
		return "verifyData [type=" + type + ", apVersion" + apVersion
				+ ", sdkVersion=" + sdkVersion + ", appVersion=" + appVersion
				+ ", appPackageName=" + appPackageName + ", appName=" + appName
				+ ", amt=" + amt + ", time=" + time + ", cardType=" + cardType
				+ ", cardNo=" + cardNo + ", printStr=" + printStr + "]";
	}
}
