package com.dalralin.jilin.electronsgin.core;

/**
 * 用来记录核心管理的状态信息
 */
public class CoreStatus {
    /**
     * 操作结果
     */
    public int status;

    /**
     * 操作结果提示语(成功/失败的信息，可能为空)
     */
    public Object data;
    /**
     * 备用提示语(可能为空)
     */
    public Object data1;
}
