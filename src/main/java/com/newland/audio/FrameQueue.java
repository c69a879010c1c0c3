/*
 * First-in first-out list of sample chunks shared between a producer that pushes and a consumer
 * that polls; poll returns null when the list is empty. Every method is synchronized on the queue,
 * and all but size() also lock an inner object.
 */
package com.newland.audio;

import java.util.ArrayList;
import java.util.List;

final class FrameQueue {
    private List items = new ArrayList();
    private Object lock = new Object();

    synchronized public void push(short[] frame) {
        synchronized (this.lock) {
            this.items.add(frame);
        }
    }

    synchronized public short[] poll() {
        short[] buffer = (short[]) null;
        synchronized (this.lock) {
            if (!this.items.isEmpty()) {
                buffer = (short[]) this.items.remove(0);
            }
        }
        return buffer;
    }

    synchronized public void clear() {
        synchronized (this.lock) {
            this.items.clear();
        }
    }

    synchronized public int size() {
        if (this.items != null) {
            return this.items.size();
        }
        return 0;
    }
}
