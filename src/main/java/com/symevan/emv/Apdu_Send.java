package com.symevan.emv;

/**
 * Apdu command message. 
 * 
 */
public class Apdu_Send {
	private byte[] command; 	// the command
	/**
	 * lc and le are stored as given; nothing derives lc from dataIn.length or checks that they
	 * agree.
	 */
	private short lc;       	// the length of the data.
	private byte[] dataIn;		// the request data
	private short le;         	// the length of the requested response data 
	
	/**
	 * Instantiates a new apdu send.
	 */
	public Apdu_Send(){		
	}
	
	/**
	 * Instantiates a new apdu send.
	 *
	 * @param command the command
	 * @param lc the LC
	 * @param dataIn the request data
	 * @param le the LE
	 */
	public Apdu_Send(byte[] command, short lc, byte[] dataIn, short le){
		// command and dataIn are kept by reference, so later changes to these arrays by the caller
		// show through the getters.
		this.command = command;
		this.lc = lc;
		this.dataIn = dataIn;
		this.le = le;
	}
	
	/**
	 * Gets the command.
	 *
	 * @return the command
	 */
	public byte[] getCommand() {
		return command;
	}

	/**
	 * Gets the request data.
	 *
	 * @return the data in
	 */
	public byte[] getDataIn() {
		return dataIn;
	}

	/**
	 * Gets the LC.
	 *
	 * @return the LC
	 */
	public short getLC() {
		return lc;
	}

	/**
	 * Gets the LE.
	 *
	 * @return the LE
	 */
	public short getLE() {
		return le;
	}

	/**
	 * Sets the command.
	 *
	 * @param command the new command
	 */
	public void setCommand(byte[] command) {
		this.command = command;
	}

	/**
	 * Sets the request data.
	 *
	 * @param dataIn the new data in
	 */
	public void setDataIn(byte[] dataIn) {
		this.dataIn = dataIn;
	}

	/**
	 * Sets the LC.
	 *
	 * @param lc the new LC
	 */
	public void setLC(short lc) {
		this.lc = lc;
	}

	/**
	 * Sets the LE.
	 *
	 * @param le the new LE
	 */
	public void setLE(short le) {
		this.le = le;
	}
}
