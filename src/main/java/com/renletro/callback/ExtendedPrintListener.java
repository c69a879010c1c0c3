/*
 * Subinterface that inherits PrintListener's methods without adding any of its own.
 */
package com.renletro.callback;

public interface ExtendedPrintListener extends PrintListener {
}
