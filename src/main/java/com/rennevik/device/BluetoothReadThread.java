/*
 * Reads from a connected Bluetooth socket on its own thread into a 1024-byte circular buffer and
 * hands complete frames to a caller waiting for a reply. run opens the socket streams, then loops,
 * copying each read into the buffer under the shared lock. It signals the condition when the
 * subclass's hasCompleteFrame reports a full frame. waitForResponse, called on another thread
 * after write, waits up to 2 seconds on that condition and then lets the subclass's readPacket
 * parse the buffer under the same lock. write depends on run having opened the output stream
 * first.
 */
package com.rennevik.device;

import android.bluetooth.BluetoothSocket;
import android.util.Log;

import com.rennevik.message.ImageData;
import com.rennevik.util.HexUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public abstract class BluetoothReadThread extends Thread{
	private static final String TAG = "BlueToothThread";
	protected static final  int BUFFER_SIZE = 1024;
	private final BluetoothSocket socket;
	private InputStream inputStream = null;
	private OutputStream outputStream = null;
	protected final Lock lock = new ReentrantLock();
	private final Condition condition = lock.newCondition();
	/**
	 * The buffer is circular. writeIndex is where the next received byte goes and readIndex is
	 * where unread data starts. Both wrap modulo BUFFER_SIZE, and equal indexes mean nothing is
	 * unread.
	 */
	protected byte[] buffer = new byte[BUFFER_SIZE];
	protected int readIndex = 0;
	protected int writeIndex = 0;	
	private Boolean running;
	public BluetoothReadThread(BluetoothSocket socket) {
		this.socket = socket;
	}

	abstract public boolean hasCompleteFrame();
	abstract public ImageData readPacket();
	abstract public void onReadError();
	
    /**
     * Returns false only when the stream write throws IOException.
     */
    public Boolean write(byte[] packet) {
        try {
            outputStream.write(packet);
        } catch (IOException e) {
            return false;
        }
        return true;
    }
        
    /**
     * Only clears the loop flag; run notices it once its current blocking read returns.
     */
    public void cancel() {
    	this.running = false;
    }
    
    public void clearBuffer() {
    	lock.lock();
    	writeIndex = 0;
    	readIndex = 0;
    	lock.unlock();
    }
    
    /**
     * Logs the unread bytes from readIndex up to writeIndex as two-digit hex, wrapping past the
     * buffer end. For example, byte 0x0A is logged as "0a ".
     */
    public void logBuffer() {
    	String log = "";
    	lock.lock();
    	int index = readIndex;
    	
    	while(index != writeIndex) {
    		String tmp = Integer.toHexString((int)(this.buffer[index] & 0xff));
    		if(tmp.length() == 1) {
    			log += "0";
    		}
    		log += tmp + " ";
    		index++;
    		index %= BUFFER_SIZE;
    	}
  	    HexUtils.logInfo(TAG,"Data:" + log);
    	lock.unlock();
    }
    
    public ImageData waitForResponse() {
    	boolean timeout = false;
    	ImageData image = new ImageData();
    	try {
    		lock.lock();
    		// The frame check runs under the lock, so a frame that arrived before this call is
    		// found without waiting. Otherwise await releases the lock until run signals or 2000
    		// ms pass.
    		if(!hasCompleteFrame()) {
    			timeout = !condition.await(2000, TimeUnit.MILLISECONDS);
    		}
    		lock.unlock();
    		if(timeout) {
    			Log.e(TAG, "BLE RECV TIME OUT");
    			image.fileSize = -3;
    			image.data	= null;
    			lock.lock();
    			image = readPacket();
    			lock.unlock();
    		}
    		else {
    			lock.lock();
    			image = readPacket();
    			lock.unlock();
    		}
    	} 
    	catch (InterruptedException e) {
    		lock.unlock();
    		e.printStackTrace();
    		image.fileSize = -4;
    		image.data	= null;
    	}
    	return image;
    }
    
	@Override
	public void run() {
		int num = 0;
		int idx = 0;
		byte[] recvBytes = new byte[BUFFER_SIZE];
		writeIndex = 0;
		readIndex = 0;
        try {
            inputStream = socket.getInputStream();
            outputStream = socket.getOutputStream();
        } catch (IOException e) {
            return;
        }
        running = true;
        while(running) {
        	try {
        		// read blocks until bytes arrive. An IOException ends the loop after onReadError.
        		num = inputStream.read(recvBytes);
        		if(num == 0)
        			continue;
        		lock.lock();
    			// Each byte advances writeIndex modulo 1024, so after index 1023 the next byte is
    			// stored at 0.
    			for(idx = 0;idx < num;++idx) {
    				this.buffer[this.writeIndex] = recvBytes[idx];
    				this.writeIndex++;
    				this.writeIndex %= BUFFER_SIZE;
    			}
    			if(hasCompleteFrame()) {
    				condition.signal();
    			}
    			lock.unlock();
        	}
        	catch (IOException e) {
        		onReadError();
        		running = false;
        	}
        }
	}
}
