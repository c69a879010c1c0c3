/*
 * Turns a JSON string into a flat DataBean: Gson first maps it to a SysDataBean, then each nested
 * section that is present is copied field by field. The key-value entries of extParamList are
 * looked up by name through findParamByKey. A separate helper extracts one segment from a ^- and
 * |-delimited string. Both public parsers catch every exception and fall back to null or an empty
 * string rather than throwing.
 */
package com.dalralin.jilin.electronsgin.utils;

import android.text.TextUtils;
import android.util.Log;

import com.dalralin.jilin.electronsgin.model.AgreementAreaFill;
import com.dalralin.jilin.electronsgin.model.ChannelInfo;
import com.dalralin.jilin.electronsgin.model.DataBean;
import com.dalralin.jilin.electronsgin.model.ExtParamList;
import com.dalralin.jilin.electronsgin.model.SysDataBean;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class XmlParseUtils {

    private XmlParseUtils() {

    }

    private String getXmlValue(XmlPullParser xmlPullParser) throws IOException, XmlPullParserException {
        return xmlPullParser.nextText();
    }

    /**
     * Gson returns null for a null or empty input, so the first field access throws, the exception
     * is swallowed and null is returned; a failure after the bean is created returns it partly
     * filled.
     */
    public static DataBean parseData(String str) {
        DataBean dataBean = null;
        try {

            SysDataBean sysDataBean = new Gson().fromJson(str, SysDataBean.class);
            AgreementAreaFill agreementArea = sysDataBean.agreementAreaFill;
            dataBean = new DataBean();

            // Absent sections are skipped, leaving those DataBean fields at whatever the bean
            // holds by default.
            if (agreementArea != null) {
                dataBean.setAccessmode(agreementArea.accessmode);
                dataBean.setBuyphonecode(agreementArea.buyphonecode);
                dataBean.setBuyphoneopcode(agreementArea.buyphoneopcode);
                dataBean.setPrestorage(agreementArea.prestorage);
                dataBean.setPrestorageno(agreementArea.prestorageno);
                dataBean.setConsumption(agreementArea.consumption);
                dataBean.setExpensesdescribe(agreementArea.expensesdescribe);
                dataBean.setExpensesmonth(agreementArea.expensesmonth);
                dataBean.setExpensestimeend(agreementArea.expensestimeend);
                dataBean.setExpensestime(agreementArea.expensestime);
                dataBean.setExpensestotal(agreementArea.expensestotal);
                dataBean.setExpensesreturn(agreementArea.expensesreturn);
                dataBean.setExpensesmon(agreementArea.expensesmon);
                dataBean.setExpenses(agreementArea.expenses);
                dataBean.setDownlinkrate(agreementArea.downlinkrate);
                dataBean.setUplinkrate(agreementArea.uplinkrate);

            }

            if (sysDataBean.auspiciousInfo != null) {
                dataBean.setAuspicious_number(sysDataBean.auspiciousInfo.auspiciousNumber);
            }

            // Only the first entry of bizList is used; later entries are ignored.
            if (sysDataBean.bizList != null && !sysDataBean.bizList.isEmpty()) {
                dataBean.setBusi_detail(sysDataBean.bizList.get(0).oprInfo);
                dataBean.setComments_content(sysDataBean.bizList.get(0).noteInfo);
                dataBean.setCrm_case_no(sysDataBean.bizList.get(0).sysAccept);
                dataBean.setBusi_code(sysDataBean.bizList.get(0).opCode);
                dataBean.setOpcodetype(sysDataBean.bizList.get(0).opCodeType);
            }

            if (sysDataBean.attnCustInfo != null) {
                dataBean.setCustDetailPromise10(sysDataBean.attnCustInfo.attnCertCode);
            }

            if (sysDataBean.custInfo != null) {
                dataBean.setCustaddress(sysDataBean.custInfo.custAddr);
                dataBean.setCustDetailPromise9(sysDataBean.custInfo.custName);
                dataBean.setContact_phone(sysDataBean.custInfo.phoneNo);
            }

            if (sysDataBean.baseInfo != null) {
                dataBean.setWork_name(sysDataBean.baseInfo.workName);
                dataBean.setWork_no(sysDataBean.baseInfo.workNo);
                dataBean.setPhonetype(sysDataBean.baseInfo.phonetype);
                dataBean.setPhone_no(sysDataBean.baseInfo.phoneNo);
            }


            ChannelInfo channelInfo = sysDataBean.channelInfo;
            if (channelInfo != null) {
                dataBean.setAreaCode(channelInfo.areaCode);
                dataBean.setAreadName(channelInfo.areadName);
                dataBean.setProvinceCode(channelInfo.provinceCode);
                dataBean.setProvinceName(channelInfo.provinceName);
                dataBean.setChannelCode(channelInfo.channelCode);
                dataBean.setChannelName(channelInfo.channelName);
                dataBean.setRegionCode(channelInfo.regionCode);
                dataBean.setRegionName(channelInfo.regionName);
            }

            // Keys missing from a non-empty list become empty strings, while an absent or empty
            // list leaves these fields unset.
            List<ExtParamList> extParamList = sysDataBean.extParamList;
            if (extParamList != null && !extParamList.isEmpty()) {
                dataBean.setAttn_cert_code(findParamByKey(extParamList, "attn_cert_code"));
                dataBean.setAttn_cert_type(findParamByKey(extParamList, "attn_cert_type"));
                dataBean.setAttn_name(findParamByKey(extParamList, "attn_name"));
                dataBean.setBrand(findParamByKey(extParamList, "brand"));
                dataBean.setSys_accept(findParamByKey(extParamList, "sys_accept"));
                dataBean.setHall_name(findParamByKey(extParamList, "hall_name"));
                dataBean.setGrarantor_etail(findParamByKey(extParamList, "grarantor_etail"));
                dataBean.setSim_card(findParamByKey(extParamList, "sim_card"));
                dataBean.setContact_add(findParamByKey(extParamList, "contact_add"));
                dataBean.setEmail(findParamByKey(extParamList, "email"));
                dataBean.setCust_name(findParamByKey(extParamList, "cust_name"));
                dataBean.setOp_time(findParamByKey(extParamList, "op_time"));
                dataBean.setOrg_info(findParamByKey(extParamList, "org_info"));
                // The lookup is case-sensitive, so this key must match the camel-case spelling
                // exactly.
                dataBean.setCash_seal(findParamByKey(extParamList, "cashSeal"));
            }
        } catch (Exception e) {
        }

        return dataBean;
    }

    /**
     * A linear scan returns the value of the first entry whose key equals opCode, so with
     * duplicate keys the earliest wins. TextUtils.equals treats two nulls as equal, and a matching
     * entry's value is returned as is, even when it is null.
     */
    public static String findParamByKey(List<ExtParamList> extParamList, String opCode) {
        if (extParamList == null) {
            return "";
        }
        for (ExtParamList extParam : extParamList) {
            if (TextUtils.equals(extParam.key, opCode)) {
                return extParam.value;
            }
        }
        return "";
    }


    /**
     * 从以^分隔的组织机构串中取第二段，再取其中|分隔的第二项
     */
    public static String getCityCode(String s) {
        // For example, "a^b|c|d" splits into "a" and "b|c|d", and the second |-item of the latter
        // is "c". With too few segments, as in "abc" or "a^b", the index error is caught and an
        // empty string is returned.
        try {
            if (TextUtils.isEmpty(s)) {
                return "";
            }
            String[] split = s.split("\\^");
            // Logs the last ^ segment, which is the one actually used only when there are exactly
            // two segments.
            Log.d("组织机构 去掉^ :", split[split.length - 1]);
            String bizList = split[1];
            String cityCode = bizList.split("\\|")[1];
            return cityCode;
        } catch (Exception e) {

        }
        return "";
    }


}
