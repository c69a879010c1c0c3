/*
 * Bounds one scan session in time. It starts a ScanLoopThread and waits for it up to the timeout,
 * then stops the loop, releases the scanner, notifies the listener and clears the owner's
 * scanThread so a new scan may start. cancel reaches the same cleanup early by interrupting the
 * wait.
 */
package com.newland.me.scanner;

import android.newland.scan.ScanUtil;

import com.newland.mtype.module.common.scanner.ScannerListener;

import java.util.concurrent.TimeUnit;

class ScanControlThread extends Thread {
    private ScanUtil scanUtil;
    private long timeout;
    private TimeUnit unit;
    ScannerListener listener;
    final ScanUtilBarcodeScanner scanner;
    private ScanLoopThread scanLoop;
    public ScanControlThread(ScanUtilBarcodeScanner scanner, ScanUtil scanUtil, ScannerListener listener, long timeout, TimeUnit unit) {
        this.scanner = scanner;
        this.scanUtil = scanUtil;
        this.timeout = timeout;
        this.unit = unit;
        this.listener = listener;
        this.scanLoop = new ScanLoopThread(scanner, scanUtil, listener);
    }
    
    public void cancel() {
        this.interrupt();
    }
    
    @Override
    public void run() {
        try {
            this.scanLoop.start();
            // join(0) waits with no limit, so a zero timeout lasts until the loop ends or cancel
            // is called. An interrupt from cancel lands in the empty catch and goes straight to
            // cleanup.
            this.scanLoop.join(this.unit.toMillis(this.timeout));
        } catch (InterruptedException e) {
        } catch (Exception e) {
            scanner.logger.warn("scanThread meet error!", e);
        } finally {
            // Setting the flag does not interrupt doScan; the loop sees it once its current call
            // returns.
            this.scanLoop.stopped = true;
            try {
                scanUtil.relese();
            } catch (Exception e) {
                scanner.logger.error("failed to release scanner!", e);
            }finally{
            	// onFinish runs on its own thread, so a slow or failing listener does not hold up
            	// clearing scanThread.
            	new Thread(new Runnable() {
    				@Override
    				public void run() {
    					try {
    						listener.onFinish();
    					} catch (Exception e) {
    						scanner.logger.error("failed to do scanner finished!", e);
    					}
    				}
    			}).start();
            	synchronized (this) {
        			// Until this runs, startScan on the same scanner throws.
        			scanner.scanThread = null;
        		}
            }
        }
    }
}
