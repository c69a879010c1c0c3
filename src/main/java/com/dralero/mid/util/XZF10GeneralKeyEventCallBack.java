/*
 * Declares an empty interface with no methods to implement.
 */
package com.dralero.mid.util;

public interface XZF10GeneralKeyEventCallBack {
}
