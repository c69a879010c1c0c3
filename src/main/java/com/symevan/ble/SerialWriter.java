/*
 * Converts a hex string to bytes and writes it to one BLE characteristic, in 20-byte chunks when
 * it is longer, pausing 15 ms before sending and after each full chunk. The running flag is set
 * only by start and stop.
 */
package com.symevan.ble;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothGattCharacteristic;

import com.symevan.utils.StringUtils;

public class SerialWriter {
	private BluetoothLeClass ble;  
	private BluetoothGattCharacteristic writeCharacteristic;
	private int buffer = 20;
	private int timer = 15;
	private boolean running = false;

	public SerialWriter(BluetoothLeClass mBluetoothLeService, BluetoothGattCharacteristic characteristic){
		ble = mBluetoothLeService;
		writeCharacteristic = characteristic;
	}
	public boolean isRunning(){
		return running;
	}
	
	@SuppressLint("NewApi")
	public void send(String data){
		if(data!=null){
			try {
				Thread.sleep(timer);
				byte[] S = StringUtils.convertHexToBytes(data);
		    	int dataLength = S.length;
		    	
		    	if(dataLength<=buffer){
		    		writeCharacteristic.setValue(S);
		    		ble.writeCharacteristic(writeCharacteristic);
		    	}else{
			    	// split data longer than the buffer into chunks
			    	byte[] tmp = new byte[buffer];
			    	// For 45 bytes, count is 2: two 20-byte writes at offsets 0 and 20, then a
			    	// 5-byte tail from offset 40.
			    	int count = dataLength / buffer;
			    	for (int i = 0; i < count; ++i) {
			    		System.arraycopy(S, (buffer * i), tmp, 0, buffer); 
			    		writeCharacteristic.setValue(tmp);
			        	ble.writeCharacteristic(writeCharacteristic);
			    		Thread.sleep(timer);
			    	}
			        
			    	if(dataLength % buffer != 0){
			    		// Sized to the remainder so the tail write carries no leftover bytes from
			    		// earlier chunks.
			    		tmp = new byte[(dataLength % buffer)];
			    		System.arraycopy(S, (buffer * count), tmp, 0, (dataLength % buffer));
				    	writeCharacteristic.setValue(tmp);
				    	ble.writeCharacteristic(writeCharacteristic);
			    	}
		    	}  
			} catch (Exception e) {
				// Any failure, including an interrupted sleep, is only logged, and the remaining
				// chunks are not sent.
				System.out.println("Write data fail! " + e.getMessage());
			}
		}
    }
	
	public void start(){
		running = true;
	}
	public void stop(){
		running = false;
	}
}
