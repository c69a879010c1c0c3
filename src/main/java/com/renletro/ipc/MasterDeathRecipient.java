/*
 * Handles death of the cached main binder: it marks the client unregistered, posts onQuit to every
 * observer and clears ObserverRegistry.
 */
package com.renletro.ipc;

import android.os.IBinder;

/**
 * 连接的地址的死亡指针
 */
class MasterDeathRecipient implements IBinder.DeathRecipient {

    final MasterClient client;
    
    /**
     * constructor
     */
    MasterDeathRecipient(MasterClient client){
        this.client=client;
    }
    
    @Override
    public void binderDied() {
        client.registered = false;
        client.observerBinder.notifyAllQuit();
        ObserverRegistry.clearAll();
    }

}
