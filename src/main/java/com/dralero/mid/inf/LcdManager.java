/*
 * Declares two no-argument display commands, light and dark, each of which may throw.
 */
package com.dralero.mid.inf;

public interface LcdManager {
    public void light() throws Exception;

    public void dark() throws Exception;
}
