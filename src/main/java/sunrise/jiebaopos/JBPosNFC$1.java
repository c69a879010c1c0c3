package sunrise.jiebaopos;

import android.util.Log;

import com.pos.sdk.card.PosCardManager;

class JBPosNFC$1 implements PosCardManager.EventListener {
  final JBPosNFC nfc;

  JBPosNFC$1(final JBPosNFC nfc) {
    this.nfc = nfc;
  }
  
  @Override
  public void onCardDetected(PosCardManager posCardManager, int category) {
    Log.d(this.nfc.TAG, "onCardDetected category=" + category);
    // The stored callback fires at most once, with a null tag. Both callbacks are then cleared, so
    // a later detection does nothing until findIDCard stores a new one.
    if (this.nfc.nfcCallBack != null) {
      this.nfc.nfcCallBack.onTagDiscovered(null);
    }
    this.nfc.nfcCallBack = null;
    this.nfc.setBankCardCallback(null);
  }

  @Override
  public void onError(PosCardManager posCardManager, int what, int extra) {
    Log.d(this.nfc.TAG, "onError what= " + what + ", extra= " + extra);
  }
  
  @Override
  public void onInfo(PosCardManager posCardManager, int what, int extra) {
    Log.d(this.nfc.TAG, "onInfo what=" + what + ", extra= " + extra);
  }
}
