/*
 * Repeatedly calls ScanUtil.doScan and queues each successful code for a ResultHandlerThread,
 * which the constructor creates and starts before this thread itself is started. The loop stops
 * when ScanControlThread sets stopped or when any exception occurs. It then interrupts the handler
 * and releases the scanner.
 */
package com.newland.me.scanner;

import android.newland.scan.ScanUtil;

import com.newland.mtype.module.common.scanner.ScannerListener;

import java.util.concurrent.LinkedBlockingQueue;

class ScanLoopThread extends Thread {
    private ScanUtil scanUtil;
    private LinkedBlockingQueue queue = new LinkedBlockingQueue();
    final ScanUtilBarcodeScanner scanner;
    private ResultHandlerThread resultThread;
    volatile boolean stopped= false;
    public ScanLoopThread(ScanUtilBarcodeScanner scanner, ScanUtil scanUtil, ScannerListener listener) {
        this.scanner = scanner;
        this.scanUtil = scanUtil;
        this.resultThread = new ResultHandlerThread(scanner, listener, this.queue);
        this.resultThread.start();
    }

    @Override
    public void run() {

        String result;
        try {
            while (true) {
                result = (String)scanUtil.doScan();
                // Checked after doScan returns, so a code read after stop is dropped.
                if (stopped) {
                    break;
                }
                // Only results beginning with S are queued, with that first character removed, so
                // S12345 becomes 12345; null and other results are skipped.
                if (result==null || !result.startsWith("S")) {

                } else {
                    String bar = result.substring(1);
                    queue.put(bar);
                }
                Thread.sleep(10);
            }
        } catch (Exception e) {
            scanner.logger.warn("failed to do scan!", e);
        } finally {
            try {
                this.resultThread.interrupt();
                scanUtil.relese();
            } catch (Exception e) {
                scanner.logger.error("stop ScanThread failed!", e);
            }
        }
    }
}
