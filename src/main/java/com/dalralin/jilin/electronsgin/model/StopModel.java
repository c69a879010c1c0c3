/*
 * A work_no string plus an int auth_type, which is 0 when unset.
 */
package com.dalralin.jilin.electronsgin.model;

public class StopModel {
    public String work_no;
    public int auth_type;
}
