/*
 * Delivers queued core events to every registered listener on the looper this handler was built
 * with. Messages posted by the core listener carry a code in what (1 info, 2 error, 3 card
 * detected) and two integers. Each case copies the enclosing manager's mListeners while holding
 * its lock, then calls the matching listener method, passing the manager given at construction. A
 * listener that throws is logged and skipped, so later listeners still run.
 */
package com.pos.sdk.emvcore;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.pos.sdk.PosLog;

import java.util.ArrayList;
import java.util.Iterator;

class PosEmvCoreManager$EventHandler extends Handler {
    final /* synthetic */ PosEmvCoreManager this$0;
    /**
     * Manager handed to listener callbacks; it is stored apart from the enclosing instance, so the
     * two may differ if the constructor gets different arguments.
     */
    private PosEmvCoreManager mEmvCoreManager;

    public PosEmvCoreManager$EventHandler(PosEmvCoreManager posEmvCoreManager, PosEmvCoreManager emvCoreManager, Looper looper) {
        super(looper);
        this.this$0 = posEmvCoreManager;
        this.mEmvCoreManager = emvCoreManager;
    }

    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                synchronized (this.this$0.mListeners) {
                    // Iterating a copy keeps the loop valid even if a listener registers or
                    // unregisters during its callback; the lock stays held for the whole loop, so
                    // other code that synchronizes on mListeners waits until dispatch finishes.
                    Iterator iterator = new ArrayList(this.this$0.mListeners).iterator();
                    while (iterator.hasNext()) {
                        PosEmvCoreManager$EventListener listener = (PosEmvCoreManager$EventListener) iterator.next();
                        try {
                            if (PosEmvCoreManager.DEBUG) {
                                PosLog.d("PosEmvCoreManager", "onInfo listener= " + listener);
                            }
                            listener.onInfo(this.mEmvCoreManager, msg.arg1, msg.arg2);
                        } catch (Exception e) {
                            PosLog.e("PosEmvCoreManager", "Listener for onInfo failed", e);
                        }
                    }
                    break;
                }
            case 2:
                synchronized (this.this$0.mListeners) {
                    Iterator iterator = new ArrayList(this.this$0.mListeners).iterator();
                    while (iterator.hasNext()) {
                        PosEmvCoreManager$EventListener listener = (PosEmvCoreManager$EventListener) iterator.next();
                        try {
                            if (PosEmvCoreManager.DEBUG) {
                                PosLog.d("PosEmvCoreManager", "onError listener= " + listener);
                            }
                            listener.onError(this.mEmvCoreManager, msg.arg1, msg.arg2);
                        } catch (Exception e) {
                            PosLog.e("PosEmvCoreManager", "Listener for onError failed", e);
                        }
                    }
                    break;
                }
            case 3:
                synchronized (this.this$0.mListeners) {
                    Iterator iterator = new ArrayList(this.this$0.mListeners).iterator();
                    while (iterator.hasNext()) {
                        PosEmvCoreManager$EventListener listener = (PosEmvCoreManager$EventListener) iterator.next();
                        try {
                            if (PosEmvCoreManager.DEBUG) {
                                PosLog.d("PosEmvCoreManager", "onCardDetected listener= " + listener);
                            }
                            // Only arg1 is passed; the sender always sets arg2 to 0 for this code.
                            listener.onCardDetected(this.mEmvCoreManager, msg.arg1);
                        } catch (Exception e) {
                            PosLog.e("PosEmvCoreManager", "Listener for onCardDetected failed", e);
                        }
                    }
                    return;
                }
            // Unknown codes are ignored.
            default:
                return;
        }
    }
}
