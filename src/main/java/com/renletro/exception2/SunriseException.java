/*
 * An unchecked exception that carries a message, so methods may throw it without declaring it.
 */
package com.renletro.exception2;

public class SunriseException extends RuntimeException {

  public SunriseException(String message) {
    super(message);
  }
}
