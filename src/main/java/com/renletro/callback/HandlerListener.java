/*
 * Empty interface with no methods, so implementers take on no obligations.
 */
package com.renletro.callback;

public interface HandlerListener {
}
