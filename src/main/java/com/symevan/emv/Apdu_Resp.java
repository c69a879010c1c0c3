package com.symevan.emv;

/**
 * Apdu Response message. 
 * 
 */
public class Apdu_Resp {
	/**
	 * lenOut is stored separately from dataOut; nothing here keeps it equal to dataOut.length.
	 */
	private byte[] dataOut;		// the response data
	private short lenOut; 		// the length of the data.
	private byte swA;      		// PBOC SW1 and SW2
	private byte swB;			// PBOC SW1 and SW2
	
	/**
	 * Instantiates a new apdu recv.
	 */
	public Apdu_Resp(){		
	}
	
	/**
	 * Instantiates a new apdu recv.
	 *
	 * @param lenOut the len out
	 * @param dataOut the data out
	 * @param swA the sw1
	 * @param swB the sw2
	 */
	public Apdu_Resp(short lenOut, byte[] dataOut, byte swA, byte swB){
		// The array is kept as given, not copied, so later changes by the caller show through
		// getDataOut.
		this.lenOut = lenOut;
		this.dataOut = dataOut;
		this.swA = swA;
		this.swB = swB;		
	}	
	
	/**
	 * Gets the data out.
	 *
	 * @return the data out
	 */
	public byte[] getDataOut() {
		// Returns the stored array itself, which is null when no data was ever set.
		return dataOut;
	}
	
	/**
	 * Gets the len out.
	 *
	 * @return the len out
	 */
	public short getLenOut() {
		return lenOut;
	}
	
	/**
	 * Gets the SW1.
	 *
	 * @return the SW1
	 */
	public byte getSWA() {
		return swA;
	}
	
	/**
	 * Gets the SW2.
	 *
	 * @return the SW2
	 */
	public byte getSWB() {
		return swB;
	}

	/**
	 * Sets the data out.
	 *
	 * @param dataOut the new data out
	 */
	public void setDataOut(byte[] dataOut) {
		this.dataOut = dataOut;
	}

	/**
	 * Sets the len out.
	 *
	 * @param lenOut the new len out
	 */
	public void setLenOut(short lenOut) {
		this.lenOut = lenOut;
	}

	/**
	 * Sets the SW1.
	 *
	 * @param swA the new SW1
	 */
	public void setSWA(byte swA) {
		this.swA = swA;
	}

	/**
	 * Sets the SW2.
	 *
	 * @param swB the new SW2
	 */
	public void setSWB(byte swB) {
		this.swB = swB;
	}
}
