/*
 * Holds static printer settings: a service name, a paper width of 384, and two signature image
 * paths under StoragePaths.SIGN_PATH.
 */
package com.renletro.device;

import com.renletro.validation.DeviceBaseService;
import com.renletro.intent.StoragePaths;

public class PrinterConfig extends  DeviceBaseService{

	 private static String printerServiceName= "AIDLPrinterService";
     private static int paperWidth = 384;
     private static String signBmpPath =  StoragePaths.SIGN_PATH+"bmp.bmp" ;
     private static String signJpgPath =  StoragePaths.SIGN_PATH+"jpg.bmp" ;
}
