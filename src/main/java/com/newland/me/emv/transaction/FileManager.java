/*
 * Keeps an in-memory table that maps names to file entries. Every operation locks that table, so
 * concurrent calls never interleave. openFile creates and registers an entry on first use.
 * truncate, rename and delete act only on entries that exist and are not closed, returning -1
 * otherwise; rename and delete return 0 on success.
 */
package com.newland.me.emv.transaction;

import java.util.HashMap;
import java.util.Map;

public class FileManager {
	private Map<String, FileEntry> files = new HashMap<String, FileEntry>();

	private FileManager() {
	}

	public static final FileManager create() {
		return new FileManager();
	}

	public int truncate(String manage, int length) {
		synchronized (files) {
			System.out.println(">>>>>>>>truncate......." + manage);
			FileEntry file = files.get(manage);
			if (file != null && !file.isClosed()) {
				return file.writeRecord(length);
			} else {
				return -1;
			}
		}
	}

	public int rename(String sourceFileId, String destFileId) {
		synchronized (files) {
			System.out.println(">>>>>>>>rename......." + sourceFileId + ","
					+ destFileId);
			FileEntry sourceFile = files.get(sourceFileId);
			if (sourceFile != null && !sourceFile.isClosed()) {
				// The entry moves to the new name, and HashMap.put silently replaces any entry
				// already stored under the destination name.
				FileEntry destFile = files.remove(sourceFileId);
				if (destFile != null) {
					files.put(destFileId, destFile);
				}
				return 0;
			} else {
				return -1;
			}
		}
	}

	public FileEntry openFile(String manage) {
		synchronized (files) {
			FileEntry file = files.get(manage);
			if (file == null) {
				file = FileEntry.create(manage);
				files.put(manage, file);
			}
			return file;
		}
	}

	public int delete(String manage) {
		synchronized (files) {
			System.out.println(">>>>>>>>delete......." + manage);
			FileEntry file = files.get(manage);
			if (file != null && !file.isClosed()) {
				files.remove(manage);
				return 0;
			} else {
				return -1;
			}
		}
	}
}
