package com.renletro.codec;

import com.renletro.reader.ConsoleLog;

import java.io.File;

/**
 * Where the SDK writes its log files: the reader's log folder on the SD card.
 */
public class StorageHelper {

	public static File getLogDir() {
		File dir = new File(ConsoleLog.getSdCardPath() + File.separator + "northwind"
				+ File.separator + "btreader" + File.separator + "logs");
		dir.mkdirs();
		return dir;
	}
}
