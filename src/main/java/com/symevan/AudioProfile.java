package com.symevan;

/**
 * How the audio-jack reader is driven on a phone model: sample rates, channel order and test tone patterns.
 */
public interface AudioProfile {

    /**
     * Sample rates to try first, before the supported ones.
     */
    int[] getPreferredSampleRates();

    /** The channels in the order the reader's signal is taken from ({@link com.symevan.utils.AudioUtils}). */
    int[] getChannelConfigs();

    int[] getSupportedSampleRates();

    /**
     * Test tone samples, one short array per pattern.
     */
    short[][] getTestPattern();
}
