/*
 * Declares a magnetic card reader contract: open and close, setTimeout, swipeCard returning an
 * int, cancel, and getData returning TrackData for a MagCardCmd.
 */
package com.dralero.mid.inf;

import com.dralero.mid.bean.MagCardCmd;
import com.dralero.mid.bean.TrackData;

public interface EnMagCardDevInf {

    void open() throws Exception;

    void close() throws Exception;
    
    void setTimeout(int time);

    int swipeCard();

    void cancel() throws Exception;

    TrackData getData(MagCardCmd cmd) throws Exception;
}
