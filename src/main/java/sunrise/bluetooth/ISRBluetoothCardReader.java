/*
 * Declares the operations of a Bluetooth card reader: powering the card on and off, setting one or
 * two server addresses and ports, reading an identity card either by callback or synchronously
 * (each with or without decryption), exchanging raw card commands, registering a reader by
 * address, and reading or writing SIM data.
 */
package sunrise.bluetooth;

import com.renletro.icardreader.model.IdentityCardZ;

public abstract interface ISRBluetoothCardReader
{
  public abstract void cardPowerOff();

  public abstract boolean cardPowerOn();

  public abstract String getServerAddress();

  public abstract int getServerPort();

  public abstract void readCard();

  public abstract IdentityCardZ readCardSync();

  public abstract IdentityCardZ readCardSyncWithoutDecrypt();

  public abstract void readCardWithoutDecrypt();

  public abstract int readSimICCID(byte[] iccid);

  public abstract boolean registerBlueCard(String address);

  public abstract void setTheServer(String address, int port, String secondAddress, int secondPort);

  public abstract byte[] transmitCard(byte[] command);

  public abstract boolean writeSimCard(String imsi, String smsCenterNo);
}
