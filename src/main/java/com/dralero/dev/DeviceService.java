/*
 * Collects the string names under which device services are identified, one constant for each
 * peripheral, among them the barcode scanner, IC, ID, magnetic, memory, PSAM and RF card readers,
 * PIN pads, printer, serial ports, OLED display, system and EMV. Managers refer to them through
 * their DeviceName annotation, as BarCodeManager does with the barcode entry in bName, next to a
 * separate sName class label. The values are matched as exact strings, so each must stay exactly
 * as written.
 */
package com.dralero.dev;

/**
 * Suppresses unused warnings, since most of these constants are not referenced inside this class.
 */
@SuppressWarnings("unused")
public class DeviceService {
	/**
	 * Used as bName in BarCodeManager's DeviceName annotation; the exact spelling is part of the
	 * lookup key.
	 */
	public static final String DEVICE_BARCODE_SERVICE_NAME = "dralero_device_bardcode";
	/**
	 * The local and the non-local base service have separate names and are separate entries.
	 */
	public static final String DEVICE_BASE_LOCAL_SERVICE_NAME = "dralero_local_device_base_service";
	public static final String DEVICE_BASE_SERVICE_NAME = "dralero_device_base_service";
	public static final String DEVICE_ICCARD_SERVICE_NAME = "dralero_device_iccard";
	public static final String DEVICE_IDCARD_SERVICE_NAME = "dralero_device_idcard_service";
	public static final String DEVICE_MAGCARD_SERVICE_NAME = "dralero_device_magcard";
	public static final String DEVICE_MEMORYCARD_102_SERVICE_NAME = "dralero_device_memorycard_102_service";
	public static final String DEVICE_MEMORYCARD_4442_SERVICE_NAME = "dralero_device_memorycard_4442_service";
	public static final String DEVICE_PINPAD_SERVICE_NAME = "dralero_device_pinpad";
	public static final String DEVICE_EXTERNALPINPAD_SERVICE_NAME = "dralero_device_externalpinpad_service";
	public static final String DEVICE_PRINTER_SERVICE_NAME = "dralero_device_printer";
	/**
	 * Each PSAM slot has its own name, so slot 1 and slot 2 are reached as separate services.
	 */
	public static final String DEVICE_PSAMCARD1_SERVICE_NAME = "dralero_device_psamcard1";
	public static final String DEVICE_PSAMCARD2_SERVICE_NAME = "dralero_device_psamcard2";
	public static final String DEVICE_RFCARD_SERVICE_NAME = "dralero_device_rfcard";
	/**
	 * Each serial port likewise has its own name.
	 */
	public static final String DEVICE_SERIAL1_SERVICE_NAME = "dralero_device_serial1";
	public static final String DEVICE_SERIAL2_SERVICE_NAME = "dralero_device_serial2";
	public static final String DEVICE_SYSTEM_SERVICE_NAME = "dralero_device_system";
	public static final String DEVICE_OLED_SERVICE_NAME = "dralero_device_oled_service";
	public static final String DEVICE_EMV_SERVICE_NAME = "dralero_device_emv";

	//身份证读取Service
	public static final String IDCARD_BASE_SERVICE_NAME = "dralero_idcard_base_service";
	//OLED显示屏Service
	public static final String OLED_BASE_SERVICE_NAME = "dralero_oled_base_service";
}
