/*
 * Daemon thread that drains FileLogger.pending oldest first, appending each entry to its daily
 * file in a logs directory under the SD card root, and polls every 200 ms while the queue is
 * empty.
 */
package com.renletro.logging;

import com.renletro.reader.ConsoleLog;
import com.renletro.reader.Logger;

import java.io.File;

/**
 * 日志文件记录线程，本线程已经设置为daemon线程
 */
class LogWriterThread extends Thread {

	LogWriterThread() {
		this.setDaemon(true);
		this.setName("FILE-LOGGER");
	}

	@Override
	public void run() {
		try {
			String sdPath = ConsoleLog.getSdCardPath();// 获取SD卡根路径
			// Without an SD card path the thread logs and ends, so queued entries are never
			// written.
			if (sdPath != null) {
				File logDir = new File(sdPath + File.separator + "northwind"
						+ File.separator + "btreader" + File.separator + "logs");
				if (!logDir.exists() || logDir.isFile())
					logDir.mkdirs();
				Logger.logInfo("日志文件记录线程已经启动");
				while (true) {
					try {
						if (FileLogger.pending.size() > 0) {
							LogEntry le = (LogEntry) FileLogger.pending
									.remove(0);
							FileLogger.appendLine(FileLogger.dailyLogFile(
									logDir, le.getName()), le.getContent());
						} else {
							// 时间间隔是200毫秒
							Thread.sleep(200);
						}
					} catch (Exception ex) {
						// A failure on one entry is printed and the loop goes on with the next.
						ex.printStackTrace();
					}
				}
			} else {
				Logger.logInfo("无法获取SDCard路径,日志记录失败");
			}
		} catch (Exception e) {
			Logger.logInfo("日志文件记录线程启动");
			e.printStackTrace();
		}
	}

}
