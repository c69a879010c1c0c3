package com.renletro.reader;

import com.renletro.icardreader.model.IdentityCardZ;

public abstract interface IdCardListener
{
  public abstract void idInfo(IdentityCardZ paramIdentityCardZ);

  public abstract void idInfoText(byte[] paramArrayOfByte);

  public abstract void idImage(byte[] paramArrayOfByte);

  public abstract void onNetDelayChange(long paramLong);
}
