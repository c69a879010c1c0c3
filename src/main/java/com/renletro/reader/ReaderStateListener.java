/*
 * Callback that SamClient.setState calls with each new integer state.
 */
package com.renletro.reader;

public abstract interface ReaderStateListener
{
  public abstract void stateChanged(int paramInt);
}
