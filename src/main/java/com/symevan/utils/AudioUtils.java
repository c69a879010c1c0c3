package com.symevan.utils;

/**
 * Audio channel indexes of a stereo frame.
 */
public class AudioUtils {
    public static final int CHANNEL_LEFT = 0;
    public static final int CHANNEL_RIGHT = 1;
}
