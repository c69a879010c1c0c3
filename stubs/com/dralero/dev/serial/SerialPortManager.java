// Stand-in for the serial-port manager of the Dralero POS terminal's device services. Only the receiver type
// that mid's UsbSerialPortInf names; nothing calls its members.
package com.dralero.dev.serial;

public class SerialPortManager {

	public interface SerialReceiver {
	}
}
