/*
 * Enumerates decode failure kinds, each carrying an integer code.
 */
package com.renletro.decoder;

public enum DecodeError
{
  DECODE_SWIPE_FAIL(1),  DECODE_CRC_ERROR(2),  DECODE_COMM_ERROR(
    3),  DECODE_UNKNOWN_ERROR(4);
  
  private int code;
  
  private DecodeError(int code)
  {
    this.code = code;
  }
}
