/*
 * Provides a fixed configuration with right-then-left channel order, 8000 preferred and three
 * supported rates, plus a six-row test pattern of paired 16-bit levels.
 */
package com.symevan;

import com.symevan.utils.AudioUtils;

/**
 * Audio profile with the right channel listed before the left one.
 */
public final class ReversedChannelProfile implements AudioProfile {
    
    @Override
    public int[] getPreferredSampleRates() {
        return new int[]{8000};
    }

    @Override
    public int[] getChannelConfigs() {
        // Reversed channel order
        return new int[]{AudioUtils.CHANNEL_RIGHT, AudioUtils.CHANNEL_LEFT};
    }

    @Override
    public int[] getSupportedSampleRates() {
        return new int[]{8000, 22050, 16000};
    }

    @Override
    public short[][] getTestPattern() {
        // This pattern starts with the first entry at zero and the second at minimum then maximum,
        // before the swapped full-scale pairs and the rows with the second entry at zero.
        return new short[][]{
            {0, Short.MIN_VALUE},
            {0, Short.MAX_VALUE},
            {Short.MAX_VALUE, Short.MIN_VALUE},
            {Short.MIN_VALUE, Short.MAX_VALUE},
            {Short.MIN_VALUE, 0},
            {Short.MAX_VALUE, 0}
        };
    }
}
