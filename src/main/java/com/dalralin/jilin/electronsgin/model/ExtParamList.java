/*
 * A key, name, value and type, all strings, in public fields.
 */
package com.dalralin.jilin.electronsgin.model;

public class ExtParamList {
    public String key;
    public String name;
    public String value;
    public String type;
}
