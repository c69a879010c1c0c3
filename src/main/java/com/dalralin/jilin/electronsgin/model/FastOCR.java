/*
 * Public string fields for login_no, prcnamer, phone_no, cust_name, the id fields, op_code and
 * login_accept, with no logic.
 */
package com.dalralin.jilin.electronsgin.model;

public class FastOCR {
    public String login_no;

    public String prcnamer;
    public String phone_no;
    public String cust_name;
    public String id_type;
    public String id_iccd;
    public String id_address;

    public String op_code;
    public String login_accept;
}
