/*
 * Builds the service agreement as one string: a header with the customer's name and number and the
 * provider branch built from area, then fixed numbered clauses separated by newlines.
 */
package com.dalralin.jilin.electronsgin.utils;

import com.dalralin.jilin.electronsgin.model.DataBean;

/**
 * 入网服务协议正文
 */
public class DealUtils {

    public static String getDeal(DataBean dataBean, String area) {
        // A null customer name, phone number or area becomes an empty string, so missing data
        // leaves a blank rather than the text "null".
        String custName = dataBean.getCust_name() == null ? "" : dataBean.getCust_name();
        String phoneNo = dataBean.getPhone_no() == null ? "" : dataBean.getPhone_no();
        String company = "中国移动通信集团吉林有限公司" + (area == null ? "" : area) + "分公司";
        return "甲方(客户)：" + custName + "    服务号码：" + phoneNo + "\n"
                + "乙方：" + company + "\n\n"
                + "根据《中华人民共和国合同法》、《中华人民共和国电信条例》及其他有关法律、法规的规定，"
                + "甲乙双方在平等、自愿、公平、诚实、信用的基础上，就移动通信服务的有关事宜，达成协议如下：\n"
                + "一、甲方办理入网手续时，应当向乙方出示有效证件，提供真实的身份信息；委托他人办理的，"
                + "应同时出示委托人与受托人的有效证件。\n"
                + "二、乙方在其通信网络覆盖范围内，为甲方提供移动通信服务；甲方可自主选择乙方提供的各项业务，"
                + "业务的资费标准、计费方式按照乙方公布的资费方案执行。\n"
                + "三、甲方应按时足额交纳通信费用；甲方账户余额不足时，乙方可按约定暂停提供服务，"
                + "甲方交清费用后乙方恢复服务。\n"
                + "四、乙方对甲方的客户资料和通信信息负有保密义务，法律法规另有规定的除外。\n"
                + "五、甲方不得利用乙方提供的服务从事违法活动，不得转售乙方的通信服务。\n"
                + "六、本协议自甲方签字、乙方盖章之日起生效；本协议未尽事宜，按照国家有关规定及乙方公布的业务规则执行。\n";
    }
}
