/*
 * Declares reading one key event as an int code and closing the key event source.
 */
package com.dralero.mid.inf;

public interface KeyEventInf {
    public int readKeyEvent() throws Exception;

    public void closeKeyEvent() throws Exception;
}
