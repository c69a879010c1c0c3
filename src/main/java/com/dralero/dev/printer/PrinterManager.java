/*
 * Client-side printer control that sends raw bytes, bitmaps and builder-made jobs over Binder to
 * an IPrinter service, whose handle is set in onServiceStart. Asynchronous calls wrap the caller's
 * listener in a new PrinterStateProxy per job, and that proxy posts the service's finish or error
 * callback onto the main thread. Synchronous calls share one lock object and one StateListener.
 * Each such call resets errorId, starts the remote job and waits on the lock; the listener then
 * stores the result code and notifies, and a nonzero code is thrown as PrinterException. Builder
 * output is grouped along the builder's pack boundaries into chunks kept within MAX_PRINT_PACK
 * bytes, and the chunks are sent one synchronous job at a time.
 */
package com.dralero.dev.printer;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import com.dralero.dev.base.AbstractDeviceManager;
import com.dralero.dev.base.DeviceName;
import com.dralero.dev.error.DeviceBaseException;
import com.dralero.dev.error.DeviceUnkownException;
import com.dralero.dev.error.PrinterException;
import com.dralero.dev.util.ByteArrayUtil;

import java.util.List;

/**
 * 打印管理类
 */
@DeviceName(bName = "dralero_device_printer" ,sName = "DevicePrinterService")
public class PrinterManager extends AbstractDeviceManager{
	
	
	/**
	 * Byte limit for one chunk in printSync(PrinterDataBuilder): packs are added to a chunk until
	 * the next one would push it past this value.
	 */
	public static final int MAX_PRINT_PACK = 1800;
	
	public static final int PRINT_BMP_MODE_DEFAULT = 0; /*! BMP打印，顺序打印 */
	/**
	 * Mode 1, which printBMPFast and printBMPFastSync choose for Align.center.
	 */
	public static final int PRINT_BMP_MODE_AUTO = 1;
	public static final int PRINT_BMP_MODE_DEFAULT_CENTER = 2; /*! BMP打印，居中打印 */
	public static final int PRINT_BMP_MODE_AUTO_CENTER = 3; /*! BMP打印，居中打印 */
	
	/**
	 * Created on first use; it stays null while construction fails, so a later getManager call
	 * tries again.
	 */
	private static PrinterManager mInstance;
	
	/**
	 * Assigned only in onServiceStart; every printer call goes through it.
	 */
	private IPrinter mService;
	
	/**
	 * Bound to the main looper, so listener callbacks posted by PrinterStateProxy run on the UI
	 * thread.
	 */
	Handler mHandler = new Handler(Looper.getMainLooper());
	
	/**
	 * Runs on the main thread when called through PrinterStateProxy, on the worker thread of
	 * print(PrinterDataBuilder, ...), and on the caller's thread when the remote call itself
	 * throws.
	 */
	public interface OnPrinterStateChangedListener {
		public void onPrintFinished();
		public void onPrintFailed(int err,String reason);
	}
	
	/**
	 * 获取打印机管理对象
	 * @param context
	 * @return
	 */
	public static PrinterManager getManager(Context context){
		try {
			if(mInstance == null) {
				mInstance = new PrinterManager(context);
			}
		} catch (Exception e) {
			// A failing constructor is only logged, and the method then returns null.
			e.printStackTrace();
		}
		return mInstance;
	}
	
	private PrinterManager(Context context) throws Exception{
		super(context);
	}
	/**
	 * 获取打印机的当前状态  
	 * @return 打印机状态，远程调用失败时返回-1
	 */
	public int getState(){
		try {
			return mService.getPrintState();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		// Reached only when the remote call throws.
		return -1;
	}

	@Override
	protected void onServiceStart(IBinder binder) {
		mService = IPrinter.Stub.asInterface(binder);
	}

	/**
	 * 异步打印
	 * @param data 打印内容 byte[]的形式
	 * @param listener 异步打印的监听事件
	 */
	@Deprecated
	public void print(byte[] data ,OnPrinterStateChangedListener listener){
		try {
			// A fresh proxy per job ties the service's result callback to this listener alone.
			mService.print(data, new PrinterStateProxy(listener));
		} catch (RemoteException e) {
			e.printStackTrace();
			// A failed call is reported at once, on the calling thread, with code -1.
			listener.onPrintFailed(-1, e.getMessage());
		}
	}
	
	
	/**
	 * 异步打印图片
	 * @param bmp
	 * @param mode
	 * @param listener
	 */
	public void printBMP(Bitmap bmp,int mode, OnPrinterStateChangedListener listener) {
		try {
			mService.printBMP(bmp, mode, new PrinterStateProxy(listener));
		} catch (RemoteException e) {
			e.printStackTrace();
			listener.onPrintFailed(-1, e.getMessage());
		}
	}
	
	public void printBMP(Bitmap bmp,OnPrinterStateChangedListener listener) {
		printBMP(bmp, PRINT_BMP_MODE_DEFAULT, listener);
	}
	
	
	/**
	 * 异步快速打印图片
	 * @param bmp
	 * @param align
	 * @param listener
	 */
	public void printBMPFast(Bitmap bmp,PrinterDataParams.Align align,OnPrinterStateChangedListener listener){
		int mode = PRINT_BMP_MODE_DEFAULT;
		// Mapping: center gives PRINT_BMP_MODE_AUTO (1), right gives PRINT_BMP_MODE_DEFAULT_CENTER
		// (2), and left or any other value keeps PRINT_BMP_MODE_DEFAULT (0); a null align throws
		// at the switch.
		switch (align) {
	        case center:
	            mode = PRINT_BMP_MODE_AUTO;
	            break;

	        case right:
	            mode = PRINT_BMP_MODE_DEFAULT_CENTER;
	            break;
	        default:
	            break;
        }
		try {
			mService.printBMPFast(bmp, mode, new PrinterStateProxy(listener));
		} catch (RemoteException e) {
			e.printStackTrace();
			listener.onPrintFailed(-1, e.getMessage());
		}
		
	}
	
	public void printBMPFast(Bitmap bmp,OnPrinterStateChangedListener listener){
		printBMPFast(bmp, PrinterDataParams.Align.left, listener);
	}

	/**
	 * 用户自定义处理打印纸的内容的格式结构。在后台线程中调用{@link #printSync(PrinterDataBuilder)}
	 * @param builder 打印对象
	 * @param listener 打印机状态回调
	 */
	public void print(final PrinterDataBuilder builder,final OnPrinterStateChangedListener listener){
		// Runs the whole chunked job off the calling thread. The listener fires on this worker
		// thread rather than through mHandler, and only a DeviceBaseException is turned into
		// onPrintFailed.
		new Thread(){
			public void run() {
				
				try {
					printSync(builder);
					listener.onPrintFinished();
				} catch (DeviceBaseException e) {
					listener.onPrintFailed(e.getErrorId(),e.getErrorReason());
				}
			};
		}.start();
	}
	
	
	/**
	 * 同步快速打印图片
	 * @param bitmap
	 * @throws DeviceBaseException
	 */
	public void printBMPFastSync(Bitmap bitmap) throws DeviceBaseException{
		printBMPFastSync(bitmap, PrinterDataParams.Align.left);
	}
	
	/**
	 * 同步快速打印图片
	 * @param bitmap
	 * @param align
	 * @throws DeviceBaseException
	 */
	public void printBMPFastSync(Bitmap bitmap,PrinterDataParams.Align align) throws DeviceBaseException{
		int mode = PRINT_BMP_MODE_DEFAULT;
		// Same align-to-mode mapping as printBMPFast.
		switch (align) {
            case center:
                mode = PRINT_BMP_MODE_AUTO;
                break;

            case right:
                mode = PRINT_BMP_MODE_DEFAULT_CENTER;
                break;
            default:
                break;
        }
		
		try {
			// The lock is held from the remote call until wait releases it. A StateListener
			// callback arriving on another thread must also take this lock, so it can set errorId
			// and notify only after this thread is already waiting.
			synchronized (syncObject) {
				// Cleared before each job, so a code left by an earlier job cannot fail this one.
				errorId = 0;
				mService.printBMPFast(bitmap, mode, mListener);
				try {
					// Waits with no time limit until StateListener notifies.
					syncObject.wait();
				} catch (InterruptedException e) {
					e.printStackTrace();
					// An interrupt ends the wait and is reported as DeviceUnkownException.
					throw new DeviceUnkownException();
				}
				if(errorId != 0){
					throw new PrinterException(errorId);
				}
			}
		} catch (RemoteException e) {
			e.printStackTrace();
			// A failed remote call is reported the same way as an interrupt.
			throw new DeviceUnkownException();
		}
	}
	
	/**
	 * 同步打印图片 
	 * @param bitmap
	 * @throws DeviceBaseException
	 */
	public void printBMPSync(Bitmap bitmap) throws DeviceBaseException{
		printBMPSync(bitmap, PRINT_BMP_MODE_DEFAULT);
	}
	
	/**
	 * 同步打印图片 
	 * @param bitmap
	 * @param mode
	 * @throws DeviceBaseException
	 */
	public void printBMPSync(Bitmap bitmap,int mode) throws DeviceBaseException{
		try {
			synchronized (syncObject) {
				errorId = 0;
				// Same lock, reset, wait and check sequence as printBMPFastSync, but through
				// printBMP.
				mService.printBMP(bitmap, mode, mListener);
				try {
					syncObject.wait();
				} catch (InterruptedException e) {
					e.printStackTrace();
					throw new DeviceUnkownException();
				}
				if(errorId != 0){
					throw new PrinterException(errorId);
				}
			}
		} catch (RemoteException e) {
			e.printStackTrace();
			throw new DeviceUnkownException();
		}
	}
	
	/**
	 * Shared by the synchronous print methods and StateListener; it guards errorId and carries the
	 * wake-up.
	 */
	Object syncObject = new Object();

	/**
	 * Result of the latest synchronous job, with 0 meaning success; it is written only while
	 * holding syncObject.
	 */
	short errorId = 0;
	
	/**
	 * One instance is passed with every synchronous job, so all of their results land in the same
	 * errorId.
	 */
	private IPrinterStateChangedListener mListener = new StateListener();
	
	private class StateListener extends IPrinterStateChangedListener.Stub{
		@Override
		public void onPrintError(int err, String reason) throws RemoteException {
			synchronized (syncObject) {
				// The cast keeps only the low 16 bits of err, so 65537 becomes 1.
				errorId = (short) err;
				// Wakes one thread waiting on syncObject.
				syncObject.notify();
			}
		}
		@Override
		public void onPrintFinished() throws RemoteException {
			synchronized (syncObject) {
				errorId = 0;
				syncObject.notify();
			}
		}
	}
	
    /**
     * 同步打印。按{@link #MAX_PRINT_PACK}将内容分包后依次发送。
	 * @param dataBuilder 内容
	 * @throws DeviceBaseException
     */
	public void printSync(PrinterDataBuilder dataBuilder) throws DeviceBaseException{
		// Example with packLens [1000, 700, 300]: 1000 fits, and 1700 still fits; adding 300 would
		// give 2000, over 1800. So bytes 0 to 1699 are sent, offset becomes 1700 and packIndex
		// 300, and the final block sends the last 300 bytes. The lengths are expected to add up to
		// data.length; any bytes beyond that sum are not sent.
		List<Integer> packLens = dataBuilder.getPackLens();
		byte[] data = dataBuilder.build();
		
		int offset = 0;
		int packIndex = 0;
		for (int i = 0; i < packLens.size(); i++) {
			 // A single pack longer than MAX_PRINT_PACK is never split. If the first length
			 // already exceeds it, packIndex is 0 here and an empty slice is sent first.
			 if(packIndex + packLens.get(i) > MAX_PRINT_PACK){
				 // Slice of packIndex bytes starting at offset, holding the packs gathered so far.
				 byte[] packData = ByteArrayUtil.subArray(data, offset, packIndex);
				 printSync(packData);
				 offset += packIndex;
				 // The pack that did not fit starts the next chunk.
				 packIndex = packLens.get(i);
			 }else{
				 packIndex += packLens.get(i);
			 }
		}
		// Sends the remainder; an empty packLens sends nothing.
		if(packIndex > 0){
			 byte[] packData = ByteArrayUtil.subArray(data, offset, packIndex);
			 printSync(packData);
		}
	}
	
	/**
	 * 同步打印
	 * @param data
	 * @throws DeviceBaseException
	 */
	@Deprecated
	public void printSync(byte[] data) throws DeviceBaseException{
		try {
			synchronized (syncObject) {
				errorId = 0;
				// Same lock, reset, wait and check sequence as the bitmap methods, with raw bytes.
				mService.print(data, mListener);
				try {
					syncObject.wait();
				} catch (InterruptedException e) {
					e.printStackTrace();
					throw new DeviceUnkownException();
				}
				if(errorId != 0){
					throw new PrinterException(errorId);
				}
			}
		} catch (RemoteException e) {
			e.printStackTrace();
			throw new DeviceUnkownException();
		}
	}
	
	/**
	 * 设置打印等待的超时时间。
	 * @param timeout 超时时间
	 */
	public void setWaitingTimeout(int timeout){
		try {
			// Failures are only logged, and the caller gets no indication.
			mService.setWaitingTimeout(timeout);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Adapts the service callbacks to a user listener by reposting each one onto mHandler. err and
	 * reason are final so that the Runnables can capture them.
	 */
	class PrinterStateProxy extends IPrinterStateChangedListener.Stub {

		OnPrinterStateChangedListener mListener;
		public PrinterStateProxy(OnPrinterStateChangedListener listener){
			this.mListener = listener;
		}
		
		@Override
		public void onPrintError(final int err, final String reason)
				throws RemoteException {
			mHandler.post(new Runnable() {
				@Override
				public void run() {
					mListener.onPrintFailed(err, reason);
				}
			});
		}

		@Override
		public void onPrintFinished() throws RemoteException {
			mHandler.post(new Runnable() {
				@Override
				public void run() {
					mListener.onPrintFinished();
				}
			});
		}
		
	}
	
	
}
