/*
 * Delivers scanned barcodes to a ScannerListener in batches: every 300 ms it drains whatever
 * ScanLoopThread has queued and passes it as one array to onResponse. It runs until interrupted,
 * which ScanLoopThread does when its own loop ends.
 */
package com.newland.me.scanner;

import com.newland.mtype.module.common.scanner.ScannerListener;

import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingQueue;

class ResultHandlerThread extends Thread {
    private LinkedBlockingQueue queue;
    private ScannerListener listener;
    final ScanUtilBarcodeScanner scanner;
    private volatile boolean stopped = false;
    public ResultHandlerThread(ScanUtilBarcodeScanner scanner, ScannerListener listener, LinkedBlockingQueue queque) {
        this.scanner = scanner;
        this.queue = queque;
        this.listener = listener;
    }

    @Override
    public void interrupt() {
        super.interrupt();
        // The flag also ends the loop at the next check if the interrupt status has been cleared
        // before the loop tests it.
        stopped = true;
    }
    
    @Override
    public void run() {
        ArrayList<String> result;
        try {
            while (!Thread.currentThread().isInterrupted() && !stopped) {
                result = new ArrayList<String>();
                int count = queue.drainTo(result);
                if (count > 0) {
                    try {
                        // A listener failure is logged and polling continues, so one bad batch
                        // does not end delivery.
                        this.listener.onResponse(result.toArray(new String[count]));
                    } catch (Exception e) {
                        scanner.logger.error("process scannerlistener failed!", e);
                    }
                }
                // An interrupt during this sleep exits through the empty catch; codes still in the
                // queue at that point are not delivered.
                Thread.sleep(300);
            }
        } catch (InterruptedException e1) {
        } catch (Exception e2) {
            scanner.logger.error("HandleResultThread meeting failed!", e2);
        }
    }
}
