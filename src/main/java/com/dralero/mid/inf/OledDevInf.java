/*
 * Declares a two-line text display with show and clear, each returning an int result.
 */
package com.dralero.mid.inf;

public interface OledDevInf {
    public int show(String t1, String t2) throws Exception;

    public int clear() throws Exception;
}
