/*
 * Sends command APDUs to a card, returns response bytes, and powers it off.
 */
package com.renletro.idcard2;

public interface CardChannel {
    byte[] transmitCard(byte[] sendAPDU) ;
    void cardPowerOff();
}
