/*
 * Receives print events from the remote print service on a binder thread and passes the event code
 * and message to PrinterBase.postResult, which moves them onto the main thread.
 */
package com.renletro.device3;

import android.os.RemoteException;

import com.renletro.print.PrintEventCallbackStub;

class PrinterCallback extends PrintEventCallbackStub {
	final PrinterBase printer;

	/*package*/ PrinterCallback(PrinterBase printer) {
		this.printer = printer;
	}

	@Override
	public void onPrintEvent(int event, String message) throws RemoteException {
		printer.postResult(event, message);
	}
}
