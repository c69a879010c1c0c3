/*
 * Receives identity-card callbacks and stores the results on the reader. idInfo replaces the
 * reader's current card object, copies its number and name onto the reader, and posts message 0
 * with the card. idImage and idInfoText add the photo and raw text to whichever card object is
 * current when they run. If they arrive before idInfo, that data lands on the previous object,
 * which idInfo then replaces.
 */
package sunrise.bluetooth;

import com.renletro.idcard2.ByteStringDecoder;
import com.renletro.icardreader.model.IdentityCardZ;
import com.renletro.reader.IdCardListener;

class SRBluetoothCardReader$2
  implements IdCardListener
{
  final SRBluetoothCardReader reader;

  SRBluetoothCardReader$2(SRBluetoothCardReader reader)
  {
    this.reader = reader;
  }

  @Override
  public void idImage(byte[] avatar)
  {
    this.reader.identityCard.avatar = avatar;
  }

  @Override
  public void idInfo(IdentityCardZ info)
  {
    try
    {
      this.reader.identityCard = info;
      this.reader.cardNo = this.reader.identityCard.cardNo;
      this.reader.cardName = this.reader.identityCard.name;
      this.reader.handlerMessage(0, this.reader.identityCard);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  @Override
  public void idInfoText(byte[] infoText)
  {
    // The raw bytes are kept as received, and a copy is decoded as UTF-16 text.
    this.reader.identityCard.originalBytes = infoText;
    this.reader.identityCard.originalString = ByteStringDecoder.decodeUtf16Text(infoText);
  }

  @Override
  public void onNetDelayChange(long delay)
  {
  }
}
