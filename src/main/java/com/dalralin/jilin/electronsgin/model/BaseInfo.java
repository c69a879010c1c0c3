package com.dalralin.jilin.electronsgin.model;

//基本信息
public class BaseInfo {
    /**
     * All fields are Strings, so flags like numType, idtypetemp and saveid hold text such as "0"
     * or "1".
     */
    public String orgInfo;  //地区及受理网点
    public String opCodeSub;//业务小类
    public String checkflag;//省内集团判断
    public String machine;  //再实名制信息
    public String transfertype;//产品转换非合约IOT转产品
    public String idtypetemp;  //模板类型：证件类型（0个人，1集团）
    public String custid;      //客户标识 客户编号（账户）
    public String numType;    //号码类型:0新入网  1转 2搬机预约
    public String authenIdent;//客户鉴权：验证过程
    public String Authen_Flag;//客户鉴权：鉴权通道
    public String workNo;    //员工工号
    public String workName;   //员工姓名
    public String phoneNo;   //号码
    public String pdfname;//号卡订购业务pdf名称
    public String phonetype;//是否铁通号码
    public String channelType;//渠道归属
    public String repair;//补录标志
    /**
     * Has the same supplementary-entry comment as repair but is a separate field.
     */
    public String sysaccept_new;//补录标志
    public String opcode_type;  //添机优惠：OPCODE_TYPE=1 小类编码以MB开头，产品转换非合约IOT转产品
    public String optime_old;     // 号卡生效时间
    public String phoneno_new;   // 新号码
    public String phoneno_old;   // 旧号码
    public String saveid;// 是否领取宽带 0没领取，1领取
    public String account4a;
    public String whetherMinors;//是否未成年
    public String identityAuthentication;//身份认证标示
    public String workcrmname;
    public String businessno;//业务单编号
    public String opTime;
    public String printTime;

}
