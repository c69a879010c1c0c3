/*
 * Concrete printer bound to the "service_print" sub-service; ServiceFactory returns it for
 * ExtendedPrintListener.
 */
package com.renletro.device3;

import com.renletro.callback.ExtendedPrintListener;

final class Printer extends PrinterBase implements ExtendedPrintListener {
	
	@Override
	String getServiceName() {
		return "service_print";
	}

}
