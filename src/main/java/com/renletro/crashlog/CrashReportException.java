/*
 * Writes a crash log file each time one of these exceptions is constructed. The log holds the
 * exception's stack trace followed by each cause's trace, and it is saved in
 * StorageHelper.getLogDir(). The file name combines a date-time and a millisecond timestamp, so
 * each new log gets its own file and does not overwrite an earlier one. Field initializers run
 * right after super(), so dateFormat and logDir are already set when the constructor calls
 * writeLog.
 */
package com.renletro.crashlog;

import com.renletro.codec.StorageHelper;
import com.renletro.logging.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 异常捕捉和日志报错机制<br/>
 */
public class CrashReportException extends RuntimeException {

	private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
	private File logDir = StorageHelper.getLogDir();

	public CrashReportException() {
		super();
		// The log is written when the object is created, whether or not it is ever thrown.
		writeLog(this);
	}

	public CrashReportException(String string) {
		super(string);
		writeLog(this);
	}

	private String writeLog(RuntimeException e) {
		StringBuffer exceptionInfo2 = new StringBuffer();
		StringWriter stringWriter = new StringWriter();
		PrintWriter printWriter = new PrintWriter(stringWriter);
		e.printStackTrace(printWriter);
		Throwable throwable = e.getCause();
		// Walks the cause chain one link at a time, printing each cause into the same buffer until
		// getCause returns null.
		while (throwable != null) {
			throwable.printStackTrace(printWriter);
			throwable = throwable.getCause();
		}
		printWriter.close();
		String exceptionInfo = stringWriter.toString();
		exceptionInfo2.append(exceptionInfo);
		try {
			/** 避免当异常出现是，先记录下日志，当下一个异常出现时，日志抹掉前一个异常的问题 **/
			long timestamp = System.currentTimeMillis();
			String time = dateFormat.format(new Date());
			// The name has the form bw-exception-<yyyy-MM-dd-HH-mm-ss>-<millis>.log. The
			// millisecond part separates two exceptions raised within the same second.
			String fileName = "bw-exception-" + time + "-" + timestamp + ".log";
			File file = new File(logDir.getAbsoluteFile() + File.separator + fileName);
			if (!file.exists()) {
				file.createNewFile();
			}
			if (logDir != null) {
				FileOutputStream fos = new FileOutputStream(file);
				fos.write(exceptionInfo2.toString().getBytes());
				fos.close();
			}
			// Returns the file name on success, or null when any step fails. Both constructors
			// ignore this value.
			return fileName;
		} catch (Exception e_) {
			// Failures are only logged, so constructing the exception never throws because of file
			// errors.
			Logger.error(getClass(), e_);
		}
		return null;
	}

}
