/*
 * Lists reader states, each tagged with an integer code from 1 to 4.
 */
package com.renletro.decoder;

// 已知状态信息
public enum ReaderState
{
  IDLE(1),
  
  WAITING_FOR_DEVICE(2),
  
  RECORDING(3),
  
  DECODING(4);
  
  private int code;
  
  ReaderState(int code)
  {
    this.code = code;
  }
}
