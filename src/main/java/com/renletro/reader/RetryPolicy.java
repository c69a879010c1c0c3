/*
 * Decides from an integer argument whether another attempt should be made.
 */
package com.renletro.reader;

public abstract interface RetryPolicy
{
  public abstract boolean tryAgain(int paramInt);
}
