/*
 * A thread that posts message code 20 (with both arguments 20) to the reader's handler while
 * holding the reader's lock, and prints any throwable.
 */
package sunrise.bluetooth;

class SRBluetoothCardReader$1 extends Thread
{
  final SRBluetoothCardReader reader;

  SRBluetoothCardReader$1(SRBluetoothCardReader reader)
  {
    this.reader = reader;
  }

  @Override
  public void run()
  {
    try
    {
      synchronized (this.reader.lock)
      {
        this.reader.handler.obtainMessage(20, 20, 20, null).sendToTarget();
      }
    }
    catch (Throwable e)
    {
      e.printStackTrace();
    }
  }
}
