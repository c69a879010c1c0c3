/*
 * Holds the custom fields shown on an electronic signature page as plain mutable properties, set
 * and read through getters and setters. Most string fields start as the empty string, so a getter
 * returns "" rather than null until a setter stores something else. The location and channel
 * codes, the two signature strings, the two seals and the two lists start as null. The only logic
 * is in the business and cash seal getters, which pass the stored text through replaceBlank, and
 * in toString, which prints a fixed subset of the fields.
 */
package com.dalralin.jilin.electronsgin.model;

import com.dalralin.jilin.electronsgin.signature.SignDataBean;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 电子签名页面自定义字段bean
 */
public class DataBean {
    /**
     * The area, channel, province and region fields below have no initializer, so their getters
     * return null until set, unlike the work-order fields that follow; none of them appears in
     * toString.
     */
    private String areaCode;
    private String areadName;
    private String channelCode;
    private String channelName;
    private String provinceCode;
    private String provinceName;
    private String regionCode;
    private String regionName;
    /**
     * From here on each field starts as "", which keeps toString and callers free of null text; a
     * setter still stores whatever it is given, so passing null replaces the default and the
     * getter then returns null.
     */
    private String work_no = "";//工单编号


    private String work_name = "";//工单名称:
    private String crm_case_no = "";//CRM工单号
    private String org_info = "";//营业厅名称
    private String op_time = "";//业务时间
    private String phone_no = "";//手机号码
    private String brand = "";//品牌
    private String cust_name = "";//用户姓名
    private String attn_name = "";//联系人姓名
    private String attn_cert_type = "";//联系人证件类型
    private String attn_cert_code = "";//联系人证件号码
    private String auspicious_number = "";//吉祥号码
    private String email = "";//电子邮箱
    private String contact_add = "";//联系地址
    private String sim_card = "";//SIM卡号
    private String grarantor_etail = "";//担保人详细信息
    private String contact_phone = "";//联系电话
    private String comments_content = "";//投诉意见内容
    private String hall_name = "";//辅助宣传营业厅名称
    /**
     * sys_accept through downlinkrate carry no comment of their own but follow the same rule:
     * plain strings that default to "" and are stored and returned unchanged.
     */
    private String sys_accept = "";
    private String busi_code = "";
    private String busi_detail = "";
    private String accessmode = "";
    private String uplinkrate = "";
    private String downlinkrate = "";


    /**
     * custDetailPromise9 is printed by toString, while custDetailPromise10 further down is not.
     */
    private String custDetailPromise9 = "";


    /**
     * The expense fields are kept as raw strings; nothing here parses, totals or checks them, so
     * expensestotal is not derived from expenses or expensesmon, and any number or date format is
     * up to the caller. All of them except expensesdescribe appear in toString.
     */
    private String expenses = "";
    private String expensesmon = "";
    private String expensesreturn = "";
    private String expensestotal = "";
    private String expensestime = "";
    private String expensestimeend = "";
    private String expensesmonth = "";
    private String custaddress = "";
    private String opcodetype = "";
    private String expensesdescribe = "";


    /**
     * These four fields default to "" but are left out of toString.
     */
    private String custDetailPromise10 = "";
    private String consumption = "";
    private String prestorageno = "";
    private String prestorage = "";


    /**
     * phonetype is the last field toString prints; inform_sign_data and the two buyphone fields
     * are not printed.
     */
    private String phonetype = "";
    private String inform_sign_data = "";
    private String buyphonecode = "";
    private String buyphoneopcode = "";

    public String getBuyphonecode() {
        return buyphonecode;
    }

    public void setBuyphonecode(String buyphonecode) {
        this.buyphonecode = buyphonecode;
    }

    public String getBuyphoneopcode() {
        return buyphoneopcode;
    }

    public void setBuyphoneopcode(String buyphoneopcode) {
        this.buyphoneopcode = buyphoneopcode;
    }

    public String getInform_sign_data() {
        return inform_sign_data;
    }

    public void setInform_sign_data(String inform_sign_data) {
        this.inform_sign_data = inform_sign_data;
    }

    public String getPhonetype() {
        return phonetype;
    }

    public void setPhonetype(String phonetype) {
        this.phonetype = phonetype;
    }

    public String getConsumption() {
        return consumption;
    }

    public void setConsumption(String consumption) {
        this.consumption = consumption;
    }

    public String getPrestorageno() {
        return prestorageno;
    }

    public void setPrestorageno(String prestorageno) {
        this.prestorageno = prestorageno;
    }

    public String getPrestorage() {
        return prestorage;
    }

    public void setPrestorage(String prestorage) {
        this.prestorage = prestorage;
    }

    public String getCustDetailPromise10() {
        return custDetailPromise10;
    }

    public void setCustDetailPromise10(String custDetailPromise10) {
        this.custDetailPromise10 = custDetailPromise10;
    }

    public String getCustDetailPromise9() {
        return custDetailPromise9;
    }

    public void setCustDetailPromise9(String custDetailPromise9) {
        this.custDetailPromise9 = custDetailPromise9;
    }

    public String getExpenses() {
        return expenses;
    }

    public void setExpenses(String expenses) {
        this.expenses = expenses;
    }

    public String getExpensesmon() {
        return expensesmon;
    }

    public void setExpensesmon(String expensesmon) {
        this.expensesmon = expensesmon;
    }

    public String getExpensesreturn() {
        return expensesreturn;
    }

    public void setExpensesreturn(String expensesreturn) {
        this.expensesreturn = expensesreturn;
    }

    public String getExpensestotal() {
        return expensestotal;
    }

    public void setExpensestotal(String expensestotal) {
        this.expensestotal = expensestotal;
    }

    public String getExpensestime() {
        return expensestime;
    }

    public void setExpensestime(String expensestime) {
        this.expensestime = expensestime;
    }

    public String getExpensestimeend() {
        return expensestimeend;
    }

    public void setExpensestimeend(String expensestimeend) {
        this.expensestimeend = expensestimeend;
    }

    public String getExpensesmonth() {
        return expensesmonth;
    }

    public void setExpensesmonth(String expensesmonth) {
        this.expensesmonth = expensesmonth;
    }

    public String getCustaddress() {
        return custaddress;
    }

    public void setCustaddress(String custaddress) {
        this.custaddress = custaddress;
    }

    public String getAccessmode() {
        return accessmode;
    }

    public void setAccessmode(String accessmode) {
        this.accessmode = accessmode;
    }

    public String getUplinkrate() {
        return uplinkrate;
    }

    public void setUplinkrate(String uplinkrate) {
        this.uplinkrate = uplinkrate;
    }

    public String getDownlinkrate() {
        return downlinkrate;
    }

    public void setDownlinkrate(String downlinkrate) {
        this.downlinkrate = downlinkrate;
    }

    public String getWork_no() {
        return work_no;
    }

    public void setWork_no(String work_no) {
        this.work_no = work_no;
    }

    public String getWork_name() {
        return work_name;
    }

    public void setWork_name(String work_name) {
        this.work_name = work_name;
    }

    public String getCrm_case_no() {
        return crm_case_no;
    }

    public void setCrm_case_no(String crm_case_no) {
        this.crm_case_no = crm_case_no;
    }

    public String getOrg_info() {
        return org_info;
    }

    public void setOrg_info(String org_info) {
        this.org_info = org_info;
    }

    public String getOp_time() {
        return op_time;
    }

    public void setOp_time(String op_time) {
        this.op_time = op_time;
    }

    public String getPhone_no() {
        return phone_no;
    }

    public void setPhone_no(String phone_no) {
        this.phone_no = phone_no;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getCust_name() {
        return cust_name;
    }

    public void setCust_name(String cust_name) {
        this.cust_name = cust_name;
    }

    public String getAttn_name() {
        return attn_name;
    }

    public void setAttn_name(String attn_name) {
        this.attn_name = attn_name;
    }

    public String getAttn_cert_type() {
        return attn_cert_type;
    }

    public void setAttn_cert_type(String attn_cert_type) {
        this.attn_cert_type = attn_cert_type;
    }

    public String getAttn_cert_code() {
        return attn_cert_code;
    }

    public void setAttn_cert_code(String attn_cert_code) {
        this.attn_cert_code = attn_cert_code;
    }

    public String getAuspicious_number() {
        return auspicious_number;
    }

    public void setAuspicious_number(String auspicious_number) {
        this.auspicious_number = auspicious_number;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getContact_add() {
        return contact_add;
    }

    public void setContact_add(String contact_add) {
        this.contact_add = contact_add;
    }

    public String getSim_card() {
        return sim_card;
    }

    public void setSim_card(String sim_card) {
        this.sim_card = sim_card;
    }

    public String getGrarantor_etail() {
        return grarantor_etail;
    }

    public void setGrarantor_etail(String grarantor_etail) {
        this.grarantor_etail = grarantor_etail;
    }

    public String getContact_phone() {
        return contact_phone;
    }

    public void setContact_phone(String contact_phone) {
        this.contact_phone = contact_phone;
    }

    public String getComments_content() {
        return comments_content;
    }

    public void setComments_content(String comments_content) {
        this.comments_content = comments_content;
    }

    public String getHall_name() {
        return hall_name;
    }

    public void setHall_name(String hall_name) {
        this.hall_name = hall_name;
    }


    public String getSys_accept() {
        return sys_accept;
    }

    public void setSys_accept(String sys_accept) {
        this.sys_accept = sys_accept;
    }

    public String getBusi_code() {
        return busi_code;
    }

    public void setBusi_code(String busi_code) {
        this.busi_code = busi_code;
    }

    public String getBusi_detail() {
        return busi_detail;
    }

    public void setBusi_detail(String busi_detail) {
        this.busi_detail = busi_detail;
    }


    public String getOpcodetype() {
        return opcodetype;
    }

    public void setOpcodetype(String opcodetype) {
        this.opcodetype = opcodetype;
    }

    public String getExpensesdescribe() {
        return expensesdescribe;
    }

    public void setExpensesdescribe(String expensesdescribe) {
        this.expensesdescribe = expensesdescribe;
    }

    /**
     * sign_data has no initializer, so getSign_data returns null until it is set.
     */
    private String sign_data;

    public String getSign_data() {
        return sign_data;
    }

    public void setSign_data(String sign_data) {
        this.sign_data = sign_data;
    }

    /**
     * The image string is held exactly as given; this class neither encodes nor decodes it, and
     * like sign_data it starts as null.
     */
    private String sign_img_base64;

    public String getSign_img_base64() {
        return sign_img_base64;
    }

    public void setSign_img_base64(String sign_img_base64) {
        this.sign_img_base64 = sign_img_base64;
    }

    /**
     * The raw seal text is stored untouched; the whitespace cleanup happens only when it is read.
     */
    private String business_seal;

    /**
     * Returns a cleaned copy on every call without changing the field: a stored " AB\tC\nD " comes
     * back as "ABCD", and an unset or null seal comes back as "" rather than null.
     */
    public String getBusiness_seal() {
        return replaceBlank(business_seal);
    }

    public void setBusiness_seal(String business_seal) {
        this.business_seal = business_seal;
    }

    /**
     * Applies the same cleanup as getBusiness_seal to cash_seal, which is declared further down; a
     * method may use a field declared later in the class.
     */
    public String getCash_seal() {
        return replaceBlank(cash_seal);
    }

    /**
     * The list reference itself is stored and returned, so changes a caller makes to that list are
     * seen through this bean; it is null until set.
     */
    private List<SignDataBean> signDatas;

    public List<SignDataBean> getSignDatas() {
        return signDatas;
    }

    public void setSignDatas(List<SignDataBean> signDatas) {
        this.signDatas = signDatas;
    }

    /**
     * Removes whitespace by matching a tab, a carriage return, a newline or any run of \s
     * characters and replacing each match with nothing; \s* also matches at zero-length spots, and
     * replacing those with "" leaves the text unchanged. By default \s covers only ASCII
     * whitespace (space, tab, newline, vertical tab, form feed, carriage return), so a
     * non-breaking or full-width space stays in the result. A null input yields "" because dest
     * starts empty.
     */
    private String replaceBlank(String str) {
        String dest = "";
        if (str != null) {
            Pattern p = Pattern.compile("\t|\r|\n|\\s*");
            Matcher m = p.matcher(str);
            dest = m.replaceAll("");
        }
        return dest;
    }

    public void setCash_seal(String cash_seal) {
        this.cash_seal = cash_seal;
    }

    /**
     * Stored raw and null by default; read it through getCash_seal to get the whitespace-free
     * form.
     */
    private String cash_seal;

    /**
     * Follows the same sharing rule as signDatas: the list passed in is the very list returned.
     */
    private List<String> pictureList;

    public List<String> getPictureList() {
        return pictureList;
    }

    public void setPictureList(List<String> pictureList) {
        this.pictureList = pictureList;
    }


    /**
     * Returns null until setAreaCode is called, as do the other location and channel getters
     * below.
     */
    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getAreadName() {
        return areadName;
    }

    public void setAreadName(String areadName) {
        this.areadName = areadName;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    @Override
    public String toString() {
        // Prints work_no through phonetype in a fixed order, each value in single quotes, and a
        // null value shows as null. Left out are expensesdescribe, the location and channel
        // fields, custDetailPromise10, consumption, the prestorage and buyphone fields,
        // inform_sign_data, the signature strings, the seals and the lists, so the seal cleanup
        // never runs here.
        return "DataBean{" +
                "work_no='" + work_no + '\'' +
                ", work_name='" + work_name + '\'' +
                ", crm_case_no='" + crm_case_no + '\'' +
                ", org_info='" + org_info + '\'' +
                ", op_time='" + op_time + '\'' +
                ", phone_no='" + phone_no + '\'' +
                ", brand='" + brand + '\'' +
                ", cust_name='" + cust_name + '\'' +
                ", attn_name='" + attn_name + '\'' +
                ", attn_cert_type='" + attn_cert_type + '\'' +
                ", attn_cert_code='" + attn_cert_code + '\'' +
                ", auspicious_number='" + auspicious_number + '\'' +
                ", email='" + email + '\'' +
                ", contact_add='" + contact_add + '\'' +
                ", sim_card='" + sim_card + '\'' +
                ", grarantor_etail='" + grarantor_etail + '\'' +
                ", contact_phone='" + contact_phone + '\'' +
                ", comments_content='" + comments_content + '\'' +
                ", hall_name='" + hall_name + '\'' +
                ", sys_accept='" + sys_accept + '\'' +
                ", busi_code='" + busi_code + '\'' +
                ", busi_detail='" + busi_detail + '\'' +
                ", accessmode='" + accessmode + '\'' +
                ", uplinkrate='" + uplinkrate + '\'' +
                ", downlinkrate='" + downlinkrate + '\'' +
                ", custDetailPromise9='" + custDetailPromise9 + '\'' +
                ", expenses='" + expenses + '\'' +
                ", expensesmon='" + expensesmon + '\'' +
                ", expensesreturn='" + expensesreturn + '\'' +
                ", expensestotal='" + expensestotal + '\'' +
                ", expensestime='" + expensestime + '\'' +
                ", expensestimeend='" + expensestimeend + '\'' +
                ", expensesmonth='" + expensesmonth + '\'' +
                ", custaddress='" + custaddress + '\'' +
                ", opcodetype='" + opcodetype + '\'' +
                ", phonetype='" + phonetype + '\'' +
                '}';
    }
}
