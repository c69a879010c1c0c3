/*
 * Callback contract receiving an IdentityCardZ, raw info text bytes, avatar image bytes and
 * network delay changes.
 */
package com.renletro.reader;

import com.renletro.icardreader.model.IdentityCardZ;

public abstract interface IdCardListener
{
  public abstract void idInfo(IdentityCardZ info);

  public abstract void idInfoText(byte[] infoText);

  public abstract void idImage(byte[] avatar);

  public abstract void onNetDelayChange(long delay);
}
