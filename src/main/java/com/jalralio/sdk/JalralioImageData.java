package com.jalralio.sdk;

/**
 * An image handed to the native detectors: pixel bytes (BGR, as {@link ImageDataFormatUtils#ARGBToBGR} gives them),
 * size and number of channels.
 */
public class JalralioImageData {
	public byte[] data;
	public int width;
	public int height;
	public int channels;

}
