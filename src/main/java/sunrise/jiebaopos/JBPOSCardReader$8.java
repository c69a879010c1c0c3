package sunrise.jiebaopos;

import android.util.Log;

import com.pos.sdk.printer.PosPrinter;

class JBPOSCardReader$8 implements PosPrinter.EventListener {
  final JBPOSCardReader reader;

  JBPOSCardReader$8(final JBPOSCardReader reader) {
    this.reader = reader;
  }
  
  public void onCursorChanged(PosPrinter printer, int x, int y, int lastX, int lastY) {
    Log.d(this.reader.TAG, "onCursorChanged: x= " + x + ", y= , lastX= , lastY=" + lastY);
  }

  @Override
  public void onError(PosPrinter printer, int error, int extra) {
    // Codes 1 and 2 are both logged as out of paper. Any other code is logged by its number.
    // Nothing is passed back to the caller.
    switch (error) {
      default:
        String str = this.reader.TAG;
        Log.e(str, "PRINTER_ERROR: " + error);
        return;
      case 1:  case 2:
        Log.e(this.reader.TAG, "PRINTER_ERROR: PRINTER_ERROR_NO_PAPER");
    }
  }
  
  public void onInfo(PosPrinter printer, int what, int extra) {
    Log.i(this.reader.TAG, "onInfo: what= " + what + ", extra= " + extra);
  }
}
