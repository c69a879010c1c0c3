/*
 * Declares self-test checks for 3G, WiFi, security chip, SD, camera, touch and printer, each
 * returning an int result.
 */
package com.dralero.mid.inf;

/**
 * 
 * 此接口定义自动检测项操作规范
 * 
 */
public interface AutoCheckInf {

	int check3G() throws Exception;

	int checkWIFI() throws Exception;

	int checkSecurityChip() throws Exception;

	int checkSD() throws Exception;

	int checkCamera() throws Exception;

	int checkTouch() throws Exception;
	int checkPrinter() throws Exception;

}
