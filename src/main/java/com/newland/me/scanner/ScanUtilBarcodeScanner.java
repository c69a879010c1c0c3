/*
 * Runs timed barcode scans on the platform ScanUtil. initScanner creates the ScanUtil, startScan
 * initializes it and hands the session to a ScanControlThread, and stopScan cancels that thread.
 * The scanThread field marks a running session: it is set here and cleared by the control thread,
 * and startScan refuses to begin while it is set. Results and the finish call reach the listener
 * from background threads.
 */
package com.newland.me.scanner;

import android.content.Context;
import android.newland.scan.ScanUtil;

import com.newland.mtype.DeviceRTException;
import com.newland.mtype.log.DeviceLogger;
import com.newland.mtype.log.DeviceLoggerFactory;
import com.newland.mtype.module.common.scanner.BarcodeScanner;
import com.newland.mtype.module.common.scanner.ScannerListener;

import java.util.concurrent.TimeUnit;

/**
 * 设备条码扫描实现类
 */

public class ScanUtilBarcodeScanner implements BarcodeScanner {
    
    public final static int SCAN_MODE_SINGLE = 1;
    public final static int SCAN_MODE_MULTI = 2;
    public final static int SCAN_MODE_CONTINUOUS = 2;
    
    public final static int SCAN_RESULT_NONE = 0;
    
    private ScanUtil scanUtil;
    
    public final static int INIT_MODE_NONE = 0;
    public final static int INIT_MODE_SINGLE = 1;
    

    public final static int SCAN_FLAG_NONE = 0;
    public final static int SCAN_FLAG_ONE = 1;
    public final static int SCAN_FLAG_ENABLED = 1;
    
    
    /**
     * Package-private so the scan thread classes log through it.
     */
    DeviceLogger logger = DeviceLoggerFactory.getLogger(ScanUtilBarcodeScanner.class);
    
    /**
     * Non-null while a session is in progress; read by startScan and stopScan, and cleared by
     * ScanControlThread when the session ends.
     */
    volatile ScanControlThread scanThread = null;
    
    /**
     * 初始化扫描头
     * @param context
     */
    @Override
    public void initScanner(Context context) {
        // Must be called before startScan, which uses scanUtil without checking it.
        scanUtil = new ScanUtil(context);
    }
    
    @Override
    public void startScan(long timeout, TimeUnit timeunit,
            ScannerListener listener) {
        if (scanThread != null) {
            throw new DeviceRTException(-111, "scanner has been opened!");
        }
        // The timeout goes to the hardware in milliseconds as an int, so 5 SECONDS becomes 5000; a
        // return of 0 is treated as init failure.
        int result = scanUtil.init(SCAN_MODE_SINGLE, (int)timeunit.toMillis(timeout), SCAN_FLAG_ONE, false);
        if (result == 0) {
            throw new DeviceRTException(-111, "return 0!scanner init failed");
        }
        
        ScanControlThread thread = new ScanControlThread(this, scanUtil, listener, timeout, timeunit);
        thread.start();
        synchronized (this) {
            this.scanThread = thread;
        }
    }

    @Override
    public void stopScan() {
        synchronized (this) {
            if (this.scanThread != null) {
                // cancel only interrupts the control thread. Cleanup, release and onFinish happen
                // on that thread afterwards, so scanThread can still be set briefly after this
                // returns. With no session this does nothing.
                this.scanThread.cancel();
            }
        }
    }
}
