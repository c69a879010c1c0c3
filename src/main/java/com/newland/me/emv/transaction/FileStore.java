/*
 * Declares record-addressed read and write operations, plus name, path, size and closed-state
 * queries, for a stored file.
 */
package com.newland.me.emv.transaction;

public interface FileStore {

	String getName();
	
	int readRecord(int addr);
	
	int readRecordAt(int addr,int offset);
	
	int readBytes(byte[] buffer,int length);

	int writeRecord(int addr);
	
	int writeBytes(byte[] buffer, int length);
	
	String getPath();

	int size();
	
	boolean isClosed(); 

}
