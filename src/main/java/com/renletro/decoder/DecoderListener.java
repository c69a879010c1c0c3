/*
 * Declares callbacks for decoder progress (waiting for a device, recording, decoding, swipe
 * detection), decoded bytes with their length, failures as DecodeError values, completion and
 * cancellation.
 */
package com.renletro.decoder;

public abstract interface DecoderListener
{
  public abstract void onWaitingForDevice();
  
  public abstract void onStateChanged(int value);
  
  public abstract void onMessage(int msgType, String message);
  
  public abstract void onDecodeError(DecodeError decodeError);
  
  public abstract void onDataDecoded(byte[] decodedData, int length);
  
  public abstract void onRecordingStarted();
  
  public abstract void onDecodingStarted();
  
  public abstract void onSwipeDetected();
  
  public abstract void onDecodeComplete();
  
  public abstract void onCancelled();
}
