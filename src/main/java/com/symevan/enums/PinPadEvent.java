/*
 * Pin pad events: a key press, enter, cancel, exit, and MAX.
 */
package com.symevan.enums;

public enum PinPadEvent {
  KEY,
  ENTER,
  CANCEL,
  EXIT,
  MAX;
}
