/*
 * Turns the reader's rising state numbers into progress percentages and posts them as message
 * 20000002. A state is only reported if it is higher than the last one, so progress never goes
 * backwards. For example, state 13 posts 50, and a later 12 is ignored.
 */
package sunrise.bluetooth;

import com.renletro.reader.ReaderStateListener;

class SRBluetoothCardReader$3
  implements ReaderStateListener
{
  final SRBluetoothCardReader reader;

  SRBluetoothCardReader$3(SRBluetoothCardReader reader)
  {
    this.reader = reader;
  }

  @Override
  public void stateChanged(int state)
  {
    if (state <= this.reader.lastState)
    {
      // A repeated or lower state is dropped before lastState is touched.
      return;
    }
    this.reader.lastState = state;
    int p = 0;
    // Only exactly 16 maps to 95. Any other state from 15 up, such as 17, falls into the 80
    // branch.
    if (state == 16)
    {
      p = 95;
      this.reader.handlerMessage(20000002, p);
    }
    else
    {
      if (state >= 15)
      {
        p = 80;
      }
      else
      {
        if (state >= 14)
        {
          p = 60;
        }
        else
        {
          if (state >= 13)
          {
            p = 50;
          }
          else
          {
            if (state >= 12)
             {
              p = 40;
            }
            else
            {
              if (state >= 11)
              {
                p = 30;
              }
              else
              {
                if (state < 10)
                  return;
                p = 10;
              }
            }
          }
        }
      }
            this.reader.handlerMessage(20000002, p);
    }
  }
}
