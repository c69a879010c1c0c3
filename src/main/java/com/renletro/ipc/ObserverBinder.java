/*
 * Binder handed to the master service at registration, through which the service pushes parcels
 * back into this process. Observers are kept in lists grouped by getKey value. The first int of an
 * incoming transaction selects a list, and each observer in it receives its own copy of the
 * remaining bytes. The forced-quit code and per-callback calling pids go to the ConnectionListener
 * that MasterClient sets. Every list access is synchronized on the observer map.
 */
package com.renletro.ipc;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.util.SparseArray;

import com.renletro.listener.ParcelObserver;

import java.util.Iterator;
import java.util.LinkedList;

/**
 * 观察者远程本地对象
 */
class ObserverBinder extends Binder {

    /**
     * Each value is a LinkedList of distinct observers; removeObserver drops a key once its list
     * is empty.
     */
    private SparseArray observers = new SparseArray(); // code -> list
    
    private ConnectionListener client=null;
    
    /**
     * 处理观察者监听的对象
     */
    public ObserverBinder(){
    }
    
    /**
     * 通知所有的观察者对象我们所进入了退出的状态
     */
    public void notifyAllQuit(){
        // onQuit goes through each observer's post2, so it may run after this returns, when the
        // map is already empty.
        synchronized (observers) {
            int len = observers.size();
            for( int i=0;i<len;i++){
                LinkedList list = (LinkedList) observers.valueAt(i);
                Iterator it = list.iterator();
                while(it.hasNext()){
                    ParcelObserver b = (ParcelObserver) it.next();
                    if ( b != null ){
                        b.notifyQuit();
                    }
                }
            }
            observers.clear();
        }
    }
    
    /**
     * 添加一个观察者到队列中
     * @param observer
     */
    public void addObserver(ParcelObserver observer) {
        synchronized (observers) {
            LinkedList list = (LinkedList) observers.get(observer.getKey());
            if ( list == null ){
                list = new LinkedList();
                observers.put(observer.getKey(), list);
            } else {
                if ( list.contains(observer) ){
                    // 可经对象已经在了我可就不重复添加了
                    return;
                }
            }
            list.add(observer);
        }
    }
    
    /**
     * 设置客户端
     * @param client
     */
    public void setClient( ConnectionListener client ){
        this.client=client;
    }
    
    /**
     * 通知所有的观察者分离
     */
    public void notifyAllDetach(){
        // Unlike notifyAllQuit, onDetach runs synchronously here while the lock is held.
        synchronized (observers) {
            int len = observers.size();
            for( int i=0;i<len;i++){
                LinkedList list = (LinkedList) observers.valueAt(i);
                Iterator it = list.iterator();
                while(it.hasNext()){
                    ParcelObserver b = (ParcelObserver) it.next();
                    if ( b != null ){
                        b.onDetach();
                    }
                }
            }
            observers.clear();
        }
    }
    
    /**
     * 从对列去除一个监听的对象
     * @param observer
     */
    public void removeObserver( ParcelObserver observer ){
        synchronized (observers) {
            LinkedList list = (LinkedList) observers.get(observer.getKey());
            // onDetach is called whenever the key has a list, even if this observer was not in it;
            // an emptied list is removed so no stale key remains.
            if (list != null ){
                list.remove(observer);
                observer.onDetach();
                if ( list.isEmpty() ){
                    observers.remove(observer.getKey());
                }
            }
        }
    }
    
    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        // 256：服务端要求客户端强制退出
        if (code == 256 && client != null ){
            client.forceQuit();
        } else {
            final int curCallingPid = Binder.getCallingPid();
            Log.i("ObsserverBinder", "------------------RECEIVED----------- ["+code+"] callingPid="+curCallingPid);
            try {
                // The pid is set for this binder thread during dispatch and cleared in finally, so
                // observers that run directly can see it and an exception cannot leave it set.
                client.setCallingPid(curCallingPid);
                synchronized (observers) {
                    // Payload layout is [key][body]; for example, a leading 7 selects the list for
                    // key 7.
                    int tid = data.readInt();
                    Log.i("ObserverCode", "code["+tid+"]");
                    LinkedList list = (LinkedList) observers.get(tid);
                    if ( list != null && ! list.isEmpty() ){
                        Log.i("ObsserverBinder", "------------------LISTENER IS OK--------------");
                        Iterator it = list.iterator();
                        while(it.hasNext()){
                            ParcelObserver b = (ParcelObserver) it.next();
                            if ( b != null ){
                                Parcel tmp = Parcel.obtain();
                                // Each observer gets a fresh parcel holding the bytes after the
                                // key, rewound to zero, because receive recycles it; for example,
                                // with 20 bytes and the key read, 16 bytes are copied from
                                // position 4.
                                tmp.appendFrom(data, data.dataPosition() , data.dataSize()-data.dataPosition());
                                tmp.setDataPosition(0);
                                b.receive(tmp);
                            }
                        }
                        Log.i("ObsserverBinder", "------------------LISTENER done--------------");
                    } else {
                        Log.i("ObsserverBinder", "------------------LISTENER IS null--------------");
                    }
                    // Default Binder handling still runs and its result is returned from inside
                    // the lock, after which finally clears the pid.
                    return super.onTransact(code, data, reply, flags);
                }
            } finally {
                client.clearCallingPid();
            }
        }
        // Reached only for the forced-quit code when a client is set.
        return super.onTransact(code, data, reply, flags); 
    }
}
