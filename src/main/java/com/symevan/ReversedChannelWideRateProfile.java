/*
 * Provides a fixed right-then-left configuration with 8000 preferred; its supported list is
 * ordered 8000, 16000, 22050 rather than placing 22050 second.
 */
package com.symevan;

import com.symevan.utils.AudioUtils;

/**
 * Audio profile with reversed channel order that tries 16000 Hz before 22050 Hz.
 */
public final class ReversedChannelWideRateProfile implements AudioProfile {
    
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
        return new int[]{8000, 16000, 22050};
    }

    @Override
    public short[][] getTestPattern() {
        // Rows with the first entry at zero come first, then the swapped full-scale pairs, then
        // rows with the second entry at zero, maximum before minimum.
        return new short[][]{
            {0, Short.MAX_VALUE},
            {0, Short.MIN_VALUE},
            {Short.MIN_VALUE, Short.MAX_VALUE},
            {Short.MAX_VALUE, Short.MIN_VALUE},
            {Short.MAX_VALUE, 0},
            {Short.MIN_VALUE, 0}
        };
    }
}
