/*
 * Runs a logcat command and appends each nonblank output line containing the filter text, prefixed
 * with the owner's timestamp, to the owner's logOutput. stopReading clears running, which is
 * checked around each readLine; the process and reader are released when the loop ends.
 */
package com.renletro.logging;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

class LogcatReaderThread extends Thread {

	private BufferedReader reader = null;
	private Process process = null;
	private boolean running = true;
	private String filter = "";
	String command = null;

	final LogcatHelper owner;
	
	public LogcatReaderThread(final LogcatHelper owner, String filter,String logDir) {
	    super();
		this.owner = owner;
		this.filter = filter;
		this.owner.logOutput = "";
		command = "logcat  | grep " + "\"" + "(" + filter + ")" + "\"";
	}

	public void stopReading() {
		running = false;

	}

	@Override
	public void run() {
		try {
			process = Runtime.getRuntime().exec(command);
			reader = new BufferedReader(new InputStreamReader(
					process.getInputStream()), 1024);
			String line = null;
			// readLine blocks, so a stop request takes effect only when the next line arrives or
			// the stream ends.
			while (running && (line = reader.readLine()) != null) {
				if (!running) {
					break;
				}
				if (line.length() == 0) {
					continue;
				}
				if (this.owner.logOutput == null) {
					continue;
				}

				if (line.contains(filter)) {

					this.owner.logOutput +=this.owner.formatTimestamp() + "  " + line + "\n";
				}

			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// Runs however the loop exits, destroying the child process and closing its reader.
			if (process != null) {
				process.destroy();
				process = null;
			}
			if (reader != null) {
				try {
					reader.close();
					reader = null;
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
