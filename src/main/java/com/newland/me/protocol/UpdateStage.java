package com.newland.me.protocol;

/**
 * The update requests map START, UPDATING and END to state bytes 1, 2 and 3.
 */
public enum UpdateStage {
    START,//开始
    UPDATING,//更新中
    END,//结束
}
