package sunrise.jiebaopos;

import android.util.Log;

import com.pos.sdk.printer.PosPrinter;

class JBPosNFC$2
  implements PosPrinter.EventListener
{
  final JBPosNFC nfc;

  JBPosNFC$2(final JBPosNFC nfc) {
    this.nfc = nfc;
  }
  
  public void onCursorChanged(PosPrinter printer, int x, int y, int lastX, int lastY)
  {
    Log.d(this.nfc.TAG, "onCursorChanged: x= " + x + ", y= , lastX= , lastY=" + lastY);
  }
  
  public void onError(PosPrinter printer, int error, int extra) {
    // Codes 1 and 2 are both logged as out of paper. Any other code is logged by its number.
    // Nothing is passed back to the caller.
    switch (error) {
      default: 
        String str = this.nfc.TAG;
        Log.e(str, "PRINTER_ERROR: " + error);
        return;
      case 1: case 2: 
        Log.e(this.nfc.TAG, "PRINTER_ERROR: PRINTER_ERROR_NO_PAPER");
    }
  }
  
  public void onInfo(PosPrinter printer, int what, int extra) {
    Log.i(this.nfc.TAG, "onInfo: what= " + what + ", extra= " + extra);
  }
}
