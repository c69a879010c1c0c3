/*
 * Queues log entries in a shared synchronized list that a background LogWriterThread drains,
 * appending each entry's content as one line to a per-day file named after the entry. Callers
 * enqueue entries and call startWriter; the writer thread uses dailyLogFile and appendLine.
 */
package com.renletro.logging;

import android.annotation.SuppressLint;

import com.renletro.reader.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * 基于文件的日志记录类
 */
public class FileLogger {

	static List pending = Collections.synchronizedList(new ArrayList(200));

	@SuppressLint("SimpleDateFormat")
	private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
	private static LogWriterThread writerThread = null;

	/**
	 * 启动写日志文件的线程
	 */
	public static void startWriter() {
		// A later call while the thread exists does nothing.
		if (writerThread == null) {
			writerThread = new LogWriterThread();
			writerThread.start();
		}
	}
	
	/**
	 * 将日志记录放入队列,准备写入
	 */
	public static void enqueue(LogEntry entry) {
		pending.add(entry);
	}
	
	static File dailyLogFile(File parent, String prefix) {
		// Example: prefix "net" gives "net-" plus the current yyyyMMdd date and ".txt", so each
		// day starts a new file.
		File f = new File(parent, prefix+"-" + dateFormat.format(new Date(System.currentTimeMillis()))+".txt");
		return f;
	}

	static void appendLine(File f, String line) throws IOException {
		if (!f.exists()) {
			Logger.logInfo("日志文件:文件不存在，创建文件及目录," + f.getAbsolutePath());
			Logger.logInfo("日志文件:" + f.getParentFile().mkdirs());
			Logger.logInfo("日志文件:" + f.createNewFile());
		}

		PrintWriter writer = new PrintWriter (new FileOutputStream(f, true));
		writer.println(line);
		writer.flush();
		writer.close();
	}

}
