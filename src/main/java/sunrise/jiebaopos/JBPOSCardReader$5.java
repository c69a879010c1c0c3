package sunrise.jiebaopos;

import android.nfc.NfcAdapter;
import android.nfc.Tag;

class JBPOSCardReader$5 implements NfcAdapter.ReaderCallback {
  final JBPOSCardReader reader;
  final String message;

  JBPOSCardReader$5(final JBPOSCardReader reader, final String message) {
    this.reader = reader;
    this.message = message;
  }
  
  /**
   * Any discovered tag triggers writing the stored message. The tag argument is ignored, and
   * writeMSG's result goes straight to the callback.
   */
  public void onTagDiscovered(Tag tag) {
    String result = this.reader.writeMSG(this.message);
    this.reader.ijbposCallback.callback(result);
  }
}
