/*
 * A mutable point with double coordinates, passed in arrays to PointDetector.Detect.
 */
package com.jalralio.sdk;

public class JalralioPointF {
	public double x;
	public double y;
}
