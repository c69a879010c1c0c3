/*
 * Carries a single public string field holding the number.
 */
package com.dalralin.jilin.electronsgin.model;

//吉祥号码信息
public class AuspiciousInfo {
    public String auspiciousNumber;//吉祥号码
}
