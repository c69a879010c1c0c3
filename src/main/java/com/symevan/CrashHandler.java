/*
 * Handles an uncaught exception by calling AudioUtils.b and joining the stack traces of the
 * exception and each of its causes into one string. It hands that string to a CrashReportSender,
 * starts it, and then ends the process.
 */
package com.symevan;

import com.symevan.utils.AudioUtils;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {
	@Override
	public final void uncaughtException(Thread thread, Throwable ex) {
		AudioUtils.b(null);
		
		if (ex != null) {
			final Writer result = new StringWriter();
			final PrintWriter printWriter = new PrintWriter(result);
			Throwable cause = ex;
			while (cause != null) {
				cause.printStackTrace(printWriter);
				cause = cause.getCause();
			}
			String stacktrace = result.toString();
			printWriter.close();
			new CrashReportSender(this, stacktrace).start();
		}
		try {
			// Gives the report sender 25 seconds before the process is killed and exits with code
			// 10.
			Thread.sleep(25000);
		} catch (InterruptedException e1) {
		}
		android.os.Process.killProcess(android.os.Process.myPid());
		System.exit(10);
	}
}
