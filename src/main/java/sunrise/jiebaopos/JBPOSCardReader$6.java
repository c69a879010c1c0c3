package sunrise.jiebaopos;

import android.nfc.NfcAdapter;
import android.nfc.Tag;

import com.renletro.icardreader.model.IDReadCardInfo;

class JBPOSCardReader$6 implements NfcAdapter.ReaderCallback {
  final JBPOSCardReader reader;

  JBPOSCardReader$6(final JBPOSCardReader reader) {
    this.reader = reader;
  }
  
  /**
   * The card is powered on before reading. Only the ICCID is reported, and the tag argument is
   * unused.
   */
  public void onTagDiscovered(Tag tag) {
    this.reader.cardPowerOn();
    IDReadCardInfo info = this.reader.readCardInfoTem();
    this.reader.ijbposCallback.callback(info.ICCID);
  }
}
