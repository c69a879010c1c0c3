/*
 * Callbacks that listeners receive, each given the manager plus integers forwarded unchanged from
 * the event message.
 */
package com.pos.sdk.emvcore;

public interface PosEmvCoreManager$EventListener {
    void onCardDetected(PosEmvCoreManager posEmvCoreManager, int i);

    void onError(PosEmvCoreManager posEmvCoreManager, int i, int i2);

    void onInfo(PosEmvCoreManager posEmvCoreManager, int i, int i2);
}
