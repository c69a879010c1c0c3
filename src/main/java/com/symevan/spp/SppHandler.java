package com.symevan.spp;

/**
 * Receives each packet that {@link SerialReader} takes from the SPP stream.
 */
public interface SppHandler {

    /**
     * Called once for every packet, with the packet as text.
     */
    void onParseData(String data);
}
