/*
 * Three public strings, auth_code, card_name and card_num, with no logic.
 */
package com.dalralin.jilin.electronsgin.model;

public class StopResultModel {
    public String auth_code;
    public String card_name;
    public String card_num;
}
