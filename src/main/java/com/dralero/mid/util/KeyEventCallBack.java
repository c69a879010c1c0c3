/*
 * Callback interface with one method that receives a key code byte and a message string.
 */
package com.dralero.mid.util;

public interface KeyEventCallBack {
	void excute(byte keyCode, String message);
}
