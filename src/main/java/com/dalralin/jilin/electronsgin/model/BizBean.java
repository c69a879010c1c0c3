/*
 * Carries one business item's code, parameters, note, name, type flag and accept number as public
 * strings.
 */
package com.dalralin.jilin.electronsgin.model;

public class BizBean {
    public String opCode;//小类编码
    public String oprInfo;//小类参数
    public String noteInfo;
    public String opName;
    public String opCodeType;//opcode_type 0新办业务,1铁通转公网,2公网转铁通,3同网转换，预存标示（1预存，0非预存）
    public String sysAccept;//业务需要打印的flow
}
