/*
 * Retry policy that allows another attempt while the retry count is at most 15. For example, 15
 * gives true and 16 gives false.
 */
package sunrise.bluetooth;

import com.renletro.reader.RetryPolicy;

class SRBluetoothCardReader$4
  implements RetryPolicy
{
  final SRBluetoothCardReader reader;

  SRBluetoothCardReader$4(SRBluetoothCardReader reader)
  {
    this.reader = reader;
  }

  @Override
  public boolean tryAgain(int retryTimes)
  {
    return retryTimes <= 15;
  }
}
