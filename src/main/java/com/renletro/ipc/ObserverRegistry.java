/*
 * Process-wide table that hands out int keys for observers and looks them up by key; MasterClient
 * empties it whenever the session ends.
 */
package com.renletro.ipc;

import com.renletro.listener.ParcelObserver;

import java.util.HashMap;

/**
 * 观察者注册的密码本
 */
public class ObserverRegistry {
    
    private static HashMap observerMap = new HashMap();
    
    /**
     * Zero is never issued: after Integer.MAX_VALUE, keys go negative and count up to zero, which
     * is then replaced by 1.
     */
    private static int nextKey = 1;
    
    /**
     * register observer
     */
    public static int register( ParcelObserver observer ){
        synchronized (observerMap) {
            if (nextKey == 0) {nextKey = 1;}
            observerMap.put(nextKey, observer);
            return nextKey++;
        }
    }
    
    public static ParcelObserver unregister( int key ){
        synchronized (observerMap) {
            return (ParcelObserver) observerMap.remove(key);
        }
    }
    
    /**
     * 找到观察者根据设定的代码
     */
    public static ParcelObserver findObserver( int key ){
        synchronized (observerMap) {
            return (ParcelObserver) observerMap.get(key);
        }
    }
    
    /**
     * 清空所有的密码
     */
    public static void clearAll(){
        synchronized (observerMap ) {
            observerMap.clear();
        }
    }
}
