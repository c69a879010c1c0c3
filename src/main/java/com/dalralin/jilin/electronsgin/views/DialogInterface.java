/*
 * Callback contract that hands a single string value back to whoever implements it.
 */
package com.dalralin.jilin.electronsgin.views;

public interface DialogInterface {
    /** 回调参数值 */
    public void writeData(String value);
}
