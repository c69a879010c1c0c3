/*
 * Provides a left-then-right configuration with fixed rates and a test pattern that shrinks to two
 * rows when the upper-cased device model, read afresh on each call, contains "Y221".
 */
package com.symevan;

import com.symevan.utils.AudioUtils;
import com.symevan.utils.DeviceUtils;

/**
 * Audio profile whose test pattern depends on whether the device model contains "Y221".
 */
public final class Y221AudioProfile implements AudioProfile {
    
    /**
     * Used only as the single preferred rate; the supported list repeats 8000 as a literal, so
     * changing this constant alone leaves that list as it is.
     */
    private static final int Y221_RATE = 8000;
    
    @Override
    public int[] getPreferredSampleRates() {
        return new int[]{Y221_RATE};
    }

    @Override
    public int[] getChannelConfigs() {
        return new int[]{AudioUtils.CHANNEL_LEFT, AudioUtils.CHANNEL_RIGHT};
    }

    @Override
    public int[] getSupportedSampleRates() {
        return new int[]{8000, 22050, 16000};
    }

    @Override
    public short[][] getTestPattern() {
        // Reduced pattern for Y221 devices
        if (DeviceUtils.getModel().toUpperCase().indexOf("Y221") >= 0) {
            // Both rows keep the second entry at maximum and vary only the first, from zero to
            // minimum.
            return new short[][]{
                {0, Short.MAX_VALUE},
                {Short.MIN_VALUE, Short.MAX_VALUE}
            };
        }
        // Default pattern for other devices
        return new short[][]{
            {Short.MIN_VALUE, Short.MAX_VALUE},
            {Short.MAX_VALUE, Short.MIN_VALUE},
            {0, Short.MIN_VALUE},
            {0, Short.MAX_VALUE},
            {Short.MIN_VALUE, 0},
            {Short.MAX_VALUE, 0}
        };
    }
}
