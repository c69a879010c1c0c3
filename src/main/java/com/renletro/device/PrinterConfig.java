package com.renletro.device;

import com.renletro.base.DeviceBaseService;
import com.renletro.common.StoragePaths;

public class PrinterConfig extends  DeviceBaseService{

	 private static String printerServiceName= "AIDLPrinterService";
     private static int paperWidth = 384;
     private static String signBmpPath =  StoragePaths.basePath+"sign/sign"+"/bmp.bmp" ;
     private static String signJpgPath =  StoragePaths.basePath+"sign/sign"+"/jpg.bmp" ;
}
