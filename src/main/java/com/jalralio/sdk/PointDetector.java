/*
 * Wraps the native PointDetectorJni library, which the static block loads before any native method
 * can run. The constructor hands the model string to native construct, and finalize calls dispose
 * when the object is collected.
 */
package com.jalralio.sdk;

public class PointDetector {

	static {
		System.loadLibrary("PointDetectorJni");
	}

	/**
	 * Starts at 0. It is a public long field that the native side can read and set.
	 */
	public long impl = 0;
	
	public PointDetector(String model) {
		construct(model);
	}
	
	public static native int SetLogLevel(int level);

	public native boolean Detect(JalralioImageData image, JalralioRect rect, JalralioPointF[] pts);
	
	public native boolean Detect(JalralioImageData image, JalralioRect rect, JalralioPointF[] pts, int[] status);
	
	public native int GetLandmarkNumber();

	@Override
	protected void finalize() throws Throwable {
		super.finalize();
		// dispose runs after super.finalize, as the last step of collection.
		dispose();
	}
	private native void construct(String model);

	public native void dispose();
}
