/*
 * Checked exception type declaring no fields or constructors of its own.
 */
package com.renletro.socket;

public class PacketException extends Exception {
}
