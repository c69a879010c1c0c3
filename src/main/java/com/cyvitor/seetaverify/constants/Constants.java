/*
 * Holds the model file names as shared string constants, so any code that copies or opens these
 * model files uses one fixed spelling of each name.
 */
package com.cyvitor.seetaverify.constants;

public class Constants {
    public static final String MODEL_DETECTOR_FILE_NAME = "VIPLFaceDetector5.1.2.m9d6.640x480.ats";
    public static final String MODEL_POINTER_FILE_NAME = "VIPLPointDetector5.0.pts5.ats";
    public static final String MODEL_FAS_FILE_NAME1 = "JalralioAntiSpoofing1.0.4.97.ats";
    public static final String MODEL_FAS_FILE_NAME2 = "JalralioAntiSpoofing.plg.1.0.raw.ats";
}
