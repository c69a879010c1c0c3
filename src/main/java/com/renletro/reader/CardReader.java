package com.renletro.reader;

import com.renletro.apdu.Frame;

public abstract interface CardReader
{
  public abstract int open();

  public abstract int open(String paramString);

  public abstract int close();

  public abstract int state();

  public abstract Frame transmitAPDU(Frame paramFrame);

  public abstract Frame transCmd(Frame paramFrame);

  public abstract Frame cardPowerOn();

  public abstract Frame openId();

  public abstract int closeId();

  public abstract Frame authId(Frame paramFrame);

  public abstract Frame readInfo(Frame paramFrame);

  public abstract void setStateAdapter(ReaderStateListener paramReaderStateListener);
}
