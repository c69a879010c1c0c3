/*
 * Hands out barcode scanners by name under the standard barcode scanner module type, and
 * DEFAULT_SCANNER is the only name it recognizes.
 */
package com.newland.me.scanner;

import com.newland.mtype.ModuleType;
import com.newland.mtype.module.common.scanner.BarcodeScanner;
import com.newland.mtype.module.common.scanner.BarcodeScannerManager;
import com.newland.mtypex.AbstractDeviceModule;
import com.newland.mtypex.DeviceConnector;

/**
 * 设备条码扫描管理实现类
 */

public class BarcodeScannerManagerImpl extends AbstractDeviceModule implements BarcodeScannerManager {

	public BarcodeScannerManagerImpl(DeviceConnector deviceConnector) {
		super(deviceConnector);
	}

	@Override
	public boolean isStandardModule() {
		return true;
	}

	@Override
	public ModuleType getStandardModuleType() {
		return ModuleType.COMMON_BARCODESCANNER;
	}

	@Override
	public String getExModuleType() {
		return null;
	}

	@Override
	public BarcodeScanner getBarcodeScanner(String arg0) {
		// Each call builds a new ScanUtilBarcodeScanner, so two calls give scanners with separate
		// scan state, each needing its own initScanner; any other name, or null, returns null.
		if ("DEFAULT_SCANNER".equals(arg0)) {
			return new ScanUtilBarcodeScanner();
		}
		return null;
	}

	@Override
	public BarcodeScanner getDefault() {
		return getBarcodeScanner("DEFAULT_SCANNER");
	}

}
