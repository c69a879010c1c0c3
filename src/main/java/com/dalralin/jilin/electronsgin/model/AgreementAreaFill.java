package com.dalralin.jilin.electronsgin.model;

//号卡订购协议省内填单子项
public class AgreementAreaFill {
    /**
     * Fees, rates, dates and terms are all plain Strings; nothing here validates or parses them.
     */
    public String ACTID;  // 活动编码
    public String ACTNAME;  //活动名称
    public String MEANSID;  //营销方式
    public String MEANSNAME;  // 营销名称
    public String expensesmon;// 合约期
    public String downlinkrate;   // 下行速率
    public String buyphoneopcode;  //购机渠道
    public String buyphoneid;//购机方式
    public String buyphoneid1;//购机设备
    public String buyphonecode;//购机串码
    public String buyphonetime;//购机串码号
    public String buyphonetimeend;//购机串码号
    public String expenses;// 合约团购费用
    public String expensesmonth;//每月使用费
    public String expensesreturn;//有条件返还
    public String expensesdescribe;//费用说明
    public String busl_type;//"业务类型 1 拆机  0新办
    public String prestorageno;//储值号码信息
    public String prestorage;//储值金额
    public String breakacontract;  // 号卡措施号码类型 拆机-提前解除合约
    /**
     * The 1- and 2-suffixed fee, term and monthly fields repeat the unsuffixed set.
     */
    public String expenses1;
    public String expensesmon1;// 合约期
    public String expensesmonth1;//每月使用费
    public String expenses2;
    public String expensesmon2;// 合约期
    public String expensesmonth2;//每月使用费
    /**
     * Ten fixed number slots, newphone1 to newphone10; there is no list, so an eleventh number has
     * no field.
     */
    public String newphone1;//新号码1
    public String newphone2;
    public String newphone3;
    public String newphone4;
    public String newphone5;
    public String newphone6;
    public String newphone7;//新号码7
    public String newphone8;//新号码8
    public String newphone9;//新号码9
    public String newphone10;//新号码10
    public String accessmode;//申请方式
    public String consumption;//自主消费
    public String uplinkrate;//上行速率
    public String expensestime;//开始时间
    public String expensestimeend;//结束时间
    public String expensestotal;//总费用
}
