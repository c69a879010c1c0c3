/*
 * Chooses supported sample rates and a test pattern by matching substrings of the upper-cased
 * device model, while the preferred rate of 10000 and the left-then-right channel order stay
 * fixed. Both lookups call DeviceUtils.getModel() afresh on each call and test branches in order,
 * so the first matching substring decides the result.
 */
package com.symevan;

import com.symevan.utils.AudioUtils;
import com.symevan.utils.DeviceUtils;

/**
 * Audio profile whose sample rates and test pattern depend on the device model.
 */
public final class MultiModelAudioProfile implements AudioProfile {
    
    @Override
    public int[] getPreferredSampleRates() {
        return new int[]{10000};
    }

    @Override
    public int[] getChannelConfigs() {
        // Standard stereo order (left first)
        return new int[]{AudioUtils.CHANNEL_LEFT, AudioUtils.CHANNEL_RIGHT};
    }

    @Override
    public int[] getSupportedSampleRates() {
        // Sample rate list depends on the model
        String model = DeviceUtils.getModel().toUpperCase();
        
        // Matching ignores case because the model is upper-cased first; for example "sm-n9005"
        // becomes "SM-N9005", hits this branch and gets four rates, while its test pattern falls
        // through to the six-row default.
        if (model.indexOf("N9005") >= 0) {
            return new int[]{8000, 22050, 16000, 11025};
        } else if (model.indexOf("GT-I9505") >= 0) {
            return new int[]{8000, 16000, 22050};
        } else if (model.indexOf("SM-G360H") >= 0) {
            return new int[]{8000, 22050, 16000};
        } else if (model.indexOf("SM-G530H") >= 0) {
            return new int[]{8000, 22050, 16000};
        }
        
        // Default for other models
        return new int[]{8000, 22050, 44100, 16000, 11025};
    }

    @Override
    public short[][] getTestPattern() {
        String model = DeviceUtils.getModel().toUpperCase();
        
        // Two of these checks use shorter substrings than the rate checks, so a "G360H" or "G530H"
        // model without the "SM-" prefix still gets the three-row pattern; a "G316HU" model gets
        // the short pattern but the five-rate default list.
        if (model.indexOf("GT-I9505") >= 0) {
            return new short[][]{
                {Short.MIN_VALUE, 0},
                {Short.MIN_VALUE, Short.MAX_VALUE},
                {0, Short.MAX_VALUE}
            };
        } else if (model.indexOf("G530H") >= 0 || model.indexOf("G360H") >= 0) {
            return new short[][]{
                {0, Short.MIN_VALUE},
                {Short.MAX_VALUE, Short.MIN_VALUE},
                {Short.MAX_VALUE, 0}
            };
        } else if (model.indexOf("G316HU") >= 0) {
            // Same pattern for G316HU variant
            return new short[][]{
                {0, Short.MIN_VALUE},
                {Short.MAX_VALUE, Short.MIN_VALUE},
                {Short.MAX_VALUE, 0}
            };
        }
        
        // Default test pattern for other models
        return new short[][]{
            {0, Short.MAX_VALUE},
            {0, Short.MIN_VALUE},
            {Short.MAX_VALUE, 0},
            {Short.MIN_VALUE, 0},
            {Short.MIN_VALUE, Short.MAX_VALUE},
            {Short.MAX_VALUE, Short.MIN_VALUE}
        };
    }
}
