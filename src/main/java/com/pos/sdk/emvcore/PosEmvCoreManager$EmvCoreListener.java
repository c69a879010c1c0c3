/*
 * Relays the three core callbacks to the enclosing manager's event handler as messages: info as
 * code 1, error as code 2 and card detected as code 3, with the callback integers in arg1 and
 * arg2, so EventHandler can dispatch them on its looper.
 */
package com.pos.sdk.emvcore;

class PosEmvCoreManager$EmvCoreListener extends IPosEmvCoreListener$Stub {
    final /* synthetic */ PosEmvCoreManager this$0;

    PosEmvCoreManager$EmvCoreListener(PosEmvCoreManager posEmvCoreManager) {
        this.this$0 = posEmvCoreManager;
    }

    public void onCardDetected(int cardtype) {
        // Events that arrive while the handler is null are dropped, not queued.
        if (this.this$0.mEventHandler != null) {
            this.this$0.mEventHandler.sendMessage(this.this$0.mEventHandler.obtainMessage(3, cardtype, 0));
        }
    }

    public void onError(int errcode, int misc) {
        if (this.this$0.mEventHandler != null) {
            this.this$0.mEventHandler.sendMessage(this.this$0.mEventHandler.obtainMessage(2, errcode, misc));
        }
    }

    public void onInfo(int what, int misc) {
        if (this.this$0.mEventHandler != null) {
            this.this$0.mEventHandler.sendMessage(this.this$0.mEventHandler.obtainMessage(1, what, misc));
        }
    }
}
