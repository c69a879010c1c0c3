/*
 * Twelve string constants naming the ACache keys under which photos are written and read back; ONE
 * to ELEVEN plus TWICE each give a distinct key.
 */
package com.dalralin.jilin.electronsgin.utils;

/**
 * 拍照图片在 ACache 中的 key(与 CameraAty 保存时所用一致)
 */
public class Constant {
    /**
     * Keys only need to differ from one another, since ACache turns each key into a file name
     * through hashCode.
     */
    public static final String ONE_PHOTO_BYTES = "ONE_BYTES";
    public static final String TWO_PHOTO_BYTES = "TWO_BYTES";
    public static final String THREE_PHOTO_BYTES = "THREE_BYTES";
    public static final String FOUR_PHOTO_BYTES = "FOUR_BYTES";
    public static final String FIVE_PHOTO_BYTES = "FIVE_BYTES";
    public static final String SIX_PHOTO_BYTES = "SIX_BYTES";
    public static final String SEVEN_PHOTO_BYTES = "SEVEN_BYTES";
    public static final String EIGHT_PHOTO_BYTES = "EIGHT_BYTES";
    public static final String NINE_PHOTO_BYTES = "NINE_BYTES";
    public static final String TEN_PHOTO_BYTES = "TEN_BYTES";
    public static final String ELEVEN_PHOTO_BYTES = "ELEVEN_BYTES";
    public static final String TWICE_PHOTO_BYTES = "TWICE_BYTES";
}
