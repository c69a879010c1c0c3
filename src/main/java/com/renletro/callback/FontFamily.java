package com.renletro.callback;

// 字体家族
public enum FontFamily {
    /**
     * SONG is the only value, so printText callers cannot choose another family.
     */
    SONG // 宋体
}
