/*
 * Sends print jobs to a printer service through the connection kept by PrinterBase. It reconnects
 * before each call and reports failures through postResult with code 0.
 */
package com.renletro.device3;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.renletro.callback.FontFamily;
import com.renletro.callback.FontSize2;
import com.renletro.callback.FontStyle;
import com.renletro.callback.PrintService;

final class PrintManagerImpl extends PrinterBase implements PrintService {
	@Override
    public void start() {
        ensureConnected();
        if(this.printerService != null) {       
	        try {
	            // start() maps to the service's finishJob call.
	            this.printerService.finishJob();
	        } catch (DeadObjectException e) {
	            e.printStackTrace();
	            postResult(0, "服务异常，请稍后调用！ " + e.getMessage());
	        }
	        catch (RemoteException e) {
	            e.printStackTrace();
	            postResult(0, "调用函数submitPrint异常！ " + e.getMessage());
			}
		}
	}
	
	@Override
	public void printText(String contents, FontFamily family, FontSize2 size, FontStyle style) {
		if (contents == null) {
			// Null contents are reported without contacting the service.
			postResult(0, "打印内容为空！ ");
			return;
		}

        ensureConnected();
        if(this.printerService != null) {
            try {
                // Enums travel as ordinals, so reordering their constants changes what the service
                // receives. A null enum throws inside the try and is reported by the generic
                // catch.
                this.printerService.printText(contents, family.ordinal(), size.ordinal(), style.ordinal(), 0);
            } catch (DeadObjectException e) {
                e.printStackTrace();
                postResult(0, "服务异常，请稍后调用！ " + e.getMessage());
            }
            catch (Exception e) {
                e.printStackTrace();
                postResult(0, "调用函数printText异常！ " + e.getMessage());
            }
        }
	}

    @Override
    String getServiceName() {
        return "service_lattice_print";
    }
}
