package com.dralero.mid.bean;

/**
 * XZF10密码键盘
 *
 */

public class XZF10PINpadUtil {

}
