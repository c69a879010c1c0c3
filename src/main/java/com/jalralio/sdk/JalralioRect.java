/*
 * A mutable integer position and size, passed to PointDetector.Detect.
 */
package com.jalralio.sdk;

public class JalralioRect {
	public int x;
	public int y;
	public int width;
	public int height;

}
