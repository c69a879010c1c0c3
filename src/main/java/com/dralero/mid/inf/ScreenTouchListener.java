/*
 * Declares registering a touch listener and closing the touch source.
 */
package com.dralero.mid.inf;

import com.dralero.mid.util.ScreenOnTouchListsner;

public interface ScreenTouchListener {
     void setOnTouchListsner(ScreenOnTouchListsner onTouchListsner) throws Exception;
     void close() throws Exception;
}
