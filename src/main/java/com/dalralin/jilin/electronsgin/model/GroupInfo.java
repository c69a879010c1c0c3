/*
 * A group code and name with the handler's certificate type and code, as public strings.
 */
package com.dalralin.jilin.electronsgin.model;

public class GroupInfo {
    public String groupCode;
    public String groupName;
    public String handlerCertType;
    public String handleCertCode;
}
