/*
 * Declares a magnetic stripe reader: open it, wait for a swipe, fetch the track data, then close
 * it. cancel, swipe speed, prompt tone and timeout settings sit alongside these calls.
 */
package com.dralero.mid.inf;

import com.dralero.mid.bean.MagCardCmd;
import com.dralero.mid.bean.TrackData;

public interface MagCardDevInf {
    public void open() throws Exception;

    public int swipeCard() throws Exception;

    public int swipeCard2() throws Exception;

    public int swipeCard3() throws Exception;

    /**
     * Only this read takes a MagCardCmd; getData2 and getData3 take no argument.
     */
    public TrackData getData(MagCardCmd cmd) throws Exception;

    public TrackData getData2() throws Exception;

    public TrackData getData3() throws Exception;

    public void close() throws Exception;

    public void cancel() throws Exception;

    public int getSwipeCardSpeed() throws Exception;

    /**
     * Returns an int status and declares no exception, unlike the device calls.
     */
    public int setPromptTone(int mode);

    public void setTimeout(int time);
}
