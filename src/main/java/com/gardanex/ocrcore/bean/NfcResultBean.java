/*
 * Holds one identity card record as plain strings and turns it into display text, a combined
 * validity term and a pass/fail check. Every field starts as an empty string, so getters return ""
 * rather than null unless a setter stores null. isEmpty checks the fields in a fixed order, shows
 * a Toast for the first that fails, and compares the expiry with FormatUtils.getCurrentYMD.
 * FormatUtils reads these getters to build its request XML and JSON.
 */
package com.gardanex.ocrcore.bean;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.gardanex.ocrcore.utils.FormatUtils;

import java.io.Serializable;

public class NfcResultBean implements Serializable {

    private String partyName = "";
    private String gender = "";
    private String nation = "";
    private String bornDay = "";
    private String certAddress = "";
    private String certNumber = "";
    private String certOrg = "";
    private String effDate = "";
    private String expDate = "";
    private String identityPic = "";
    private String cardFrontPic = "";
    private String cardBackPic = "";

    private String prcnamet = "";
    private String prcnamer = "";
    private String prcnamem = "";

    public String getPrcnamer() {
        return prcnamer;
    }

    public void setPrcnamer(String prcnamer) {
        this.prcnamer = prcnamer;
    }

    public String getPrcnamem() {
        return prcnamem;
    }

    public void setPrcnamem(String prcnamem) {
        this.prcnamem = prcnamem;
    }

    public String getPartyName() {
        return partyName;
    }

    public void setPartyName(String partyName) {
        this.partyName = partyName;
    }

    public String getGender() {
        return gender;
    }

    /**
     * Only "1" or "男" give "男"; any other value, including the default "", gives "女", so the
     * result is never empty. A String switch throws NullPointerException if gender was set to
     * null.
     */
    public String getGenderText() {
        switch (gender) {
            case "1":
            case "男":
                return "男";
            default:
                return "女";
        }
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getBornDay() {
        return bornDay;
    }

    public void setBornDay(String bornDay) {
        this.bornDay = bornDay;
    }

    public String getCertAddress() {
        return certAddress;
    }

    public void setCertAddress(String certAddress) {
        this.certAddress = certAddress;
    }

    public String getCertNumber() {
        return certNumber;
    }

    public void setCertNumber(String certNumber) {
        this.certNumber = certNumber;
    }

    public String getCertOrg() {
        return certOrg;
    }

    public void setCertOrg(String certOrg) {
        this.certOrg = certOrg;
    }

    public String getEffDate() {
        return effDate;
    }

    public void setEffDate(String effDate) {
        this.effDate = effDate;
    }

    public String getExpDate() {
        return expDate;
    }

    public void setExpDate(String expDate) {
        this.expDate = expDate;
    }

    public String getIdentityPic() {
        return identityPic;
    }

    public void setIdentityPic(String identityPic) {
        this.identityPic = identityPic;
    }

    public String getCardFrontPic() {
        return cardFrontPic;
    }

    public void setCardFrontPic(String cardFrontPic) {
        this.cardFrontPic = cardFrontPic;
    }

    public String getCardBackPic() {
        return cardBackPic;
    }

    public void setCardBackPic(String cardBackPic) {
        this.cardBackPic = cardBackPic;
    }

    /**
     * Joins the two dates with a bare "-" and no spaces, so two empty fields give just "-".
     * FormatUtils sends this value as valid_term.
     */
    public String getValid_term() {
        return effDate + "-" + expDate;
    }

    public String getPrcnamet() {
        return prcnamet;
    }

    public void setPrcnamet(String prcnamet) {
        this.prcnamet = prcnamet;
    }

    /**
     * 判断返回的身份证是否有效
     */
    public boolean isEmpty(Context context) {
        // Returns true when the record cannot be used. The checks stop at the first failure, so
        // each call shows at most one Toast and the order decides which message appears. Toast
        // needs a thread with a Looper, normally the main thread.
        if (TextUtils.isEmpty(partyName)) {
            Toast.makeText(context, "身份证姓名不完整", Toast.LENGTH_SHORT).show();
            return true;
        }
        if (TextUtils.isEmpty(getGenderText())) {
            Toast.makeText(context, "性别不完整", Toast.LENGTH_SHORT).show();
            return true;
        }
        if (TextUtils.isEmpty(nation)) {
            Toast.makeText(context, "民族不完整", Toast.LENGTH_SHORT).show();
            return true;
        }
        if (TextUtils.isEmpty(bornDay)) {
            Toast.makeText(context, "出生日期不完整", Toast.LENGTH_SHORT).show();
            return true;
        }
        if (TextUtils.isEmpty(certAddress)) {
            Toast.makeText(context, "身份证地址不完整", Toast.LENGTH_SHORT).show();
            return true;
        }
        if (TextUtils.isEmpty(certNumber)) {
            Toast.makeText(context, "身份证号码不完整", Toast.LENGTH_SHORT).show();
            return true;
        }
        if (TextUtils.isEmpty(certOrg)) {
            Toast.makeText(context, "签发机关不完整", Toast.LENGTH_SHORT).show();
            return true;
        }
        if (TextUtils.isEmpty(prcnamet)) {
            Toast.makeText(context, "身份证头像照片不存在", Toast.LENGTH_SHORT).show();
            return true;
        }
        // Runs only after the empty check above, so a present but short address reaches this
        // branch. Eight characters is rejected; nine passes.
        if (certAddress.length() <= 8) {
            Toast.makeText(context, "身份证地址长度少于8位", Toast.LENGTH_SHORT).show();
            return true;
        }
        // 有效期为长期或未过期时视为有效，缺失有效期按失效处理
        if (!TextUtils.isEmpty(expDate)
                && (expDate.contains("长期") || Long.parseLong(expDate) >= FormatUtils.getCurrentYMD())) {
            // A value containing "长期" passes without parsing. Any other value must be digits in
            // yyyyMMdd form: Long.parseLong throws NumberFormatException on separators or letters,
            // and nothing here catches it. Because the test is >=, an expiry equal to today's
            // number still counts as valid.
            return false;
        }
        Toast.makeText(context, "身份证件已失效", Toast.LENGTH_SHORT).show();
        return true;
    }

    @Override
    public String toString() {
        // Uses getGenderText, so a stored "1" prints as "男". The validity line joins the dates
        // with " - " (spaces included), unlike the bare "-" from getValid_term.
        String name = getPartyName();
        String sex = getGenderText();
        String nation = getNation();
        String birth = getBornDay();
        String address = getCertAddress();
        String number = getCertNumber();
        String org = getCertOrg();
        String valid = getEffDate() + " - " + getExpDate();
        StringBuilder builder = new StringBuilder();
        builder.append("姓名:").append(name)
                .append("\n性别:").append(sex)
                .append("\n民族:").append(nation)
                .append("\n出生日期:").append(birth)
                .append("\n住址:").append(address)
                .append("\n证件号码:").append(number)
                .append("\n签发机关:").append(org)
                .append("\n有效期限:").append(valid);
        return builder.toString();
    }
}
