/*
 * A mutable integer width and height pair with public fields.
 */
package com.jalralio.sdk;

public class JalralioSize {
	public int width;
	public int height;

}
