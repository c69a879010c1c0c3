/*
 * Declares the card-reader contract: opening and closing, exchanging Frame requests and responses,
 * powering the card, identity-data operations, and registering a ReaderStateListener for state
 * changes.
 */
package com.renletro.reader;

import com.renletro.apdu.Frame;

public abstract interface CardReader
{
  public abstract int open();

  public abstract int open(String paramString);

  public abstract int close();

  public abstract int state();

  public abstract Frame transmitAPDU(Frame request);

  public abstract Frame transCmd(Frame request);

  public abstract Frame cardPowerOn();

  public abstract Frame openId();

  public abstract int closeId();

  public abstract Frame authId(Frame request);

  public abstract Frame readInfo(Frame request);

  public abstract void setStateAdapter(ReaderStateListener listener);
}
