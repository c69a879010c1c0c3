package com.symevan;

import com.symevan.utils.AudioUtils;

/**
 * Audio profile with standard channel order whose test pattern tries the left channel
 * alone before the right channel alone.
 */
public final class LeftPolarityProfile implements AudioProfile {
    
    @Override
    public int[] getPreferredSampleRates() {
        return new int[]{8000};
    }

    @Override
    public int[] getChannelConfigs() {
        // Standard channel order
        return new int[]{AudioUtils.CHANNEL_LEFT, AudioUtils.CHANNEL_RIGHT};
    }

    @Override
    public int[] getSupportedSampleRates() {
        return new int[]{8000, 22050, 16000};
    }

    @Override
    public short[][] getTestPattern() {
        // Both full-scale opposite pairs come first, then the first value alone (negative, then
        // positive), then the second value alone (negative, then positive).
        return new short[][]{
            {Short.MIN_VALUE, Short.MAX_VALUE},
            {Short.MAX_VALUE, Short.MIN_VALUE},
            {Short.MIN_VALUE, 0},
            {Short.MAX_VALUE, 0},
            {0, Short.MIN_VALUE},
            {0, Short.MAX_VALUE}
        };
    }
}
