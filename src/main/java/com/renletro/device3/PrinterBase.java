/*
 * Base for printer clients. It looks up the sub-service named by getServiceName through the shared
 * WeiposSdk connection, turns image bytes into a grayscale PNG no wider than 384 pixels, and sends
 * it with printRaw. Remote events from PrinterCallback and local errors both go through postResult
 * to a main-looper Handler, whose handleMessage reports them to the StatusListener. Calls that use
 * the service first run ensureConnected, which looks the service up again when it is missing or
 * its binder is dead.
 */
package com.renletro.device3;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.DeadObjectException;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;

import com.renletro.callback.Alignment;
import com.renletro.callback.PrintListener;
import com.renletro.callback.StatusListener;
import com.renletro.exception2.SunriseException;
import com.renletro.ipc2.WeiposService;
import com.renletro.print.PrintService;
import com.renletro.print.PrintServiceStub;

import java.io.ByteArrayOutputStream;

/*package*/ abstract class PrinterBase implements Handler.Callback, PrintListener {
		private Handler handler = null;// 处理界面动作
		private StatusListener listener;
		private PrinterCallback callback = new PrinterCallback(this);
		/*package*/ PrintService printerService;
		/*package*/ WeiposSdk sdk = (WeiposSdk) WeiposSdk.getInstance();

		/**
		 * getServiceName runs here through start, before subclass field initializers have run, so
		 * implementations must return a constant.
		 */
		protected PrinterBase() throws SunriseException {
			if (sdk.ensureBound()) {
				start();
			}
		}

		/**
		 * 将彩色图片转为黑白图片
		 * 
		 * @param bmpOriginal
		 *            需要转化的bitmap
		 * @return 转化后的bitmap
		 */
		private static Bitmap toGrayscale(Bitmap bmpOriginal) {
			int height = bmpOriginal.getHeight();
			int width = bmpOriginal.getWidth();

			Bitmap bmpGrayscale = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
			Canvas c = new Canvas(bmpGrayscale);
			Paint paint = new Paint();
			ColorMatrix cm = new ColorMatrix();
			cm.setSaturation(0);
			ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
			paint.setColorFilter(f);
			// RGB_565 has no alpha channel, so the canvas is filled white first; transparent
			// source pixels then come out white rather than black.
			c.drawColor(Color.WHITE);
			c.drawBitmap(bmpOriginal, 0, 0, paint);
			return bmpGrayscale;
		}

		private static Bitmap scaleBitmap(Bitmap source, int w, int h) {
			// 获得图片的宽，高
			int width = source.getWidth();
			int height = source.getHeight();
			// 设置想要的大小
			int newWidth = w;
			int newHeight = h;
			// 计算缩放比例
			float scaleWidth = ((float) newWidth) / width;
			float scaleHeight = ((float) newHeight) / height;
			// 取得想要缩放的matrix参数
			Matrix matrix = new Matrix();
			matrix.postScale(scaleWidth, scaleHeight);
			// 得到新的图片
			Bitmap newbm = Bitmap.createBitmap(source, 0, 0, width, height, matrix, true);
			return newbm;
		}

		private void start() throws SunriseException {
			WeiposService connection = sdk.getConnection();
			try {
				IBinder service = connection.getService(this.getServiceName());
				if (service != null) {
					printerService = PrintServiceStub.asInterface(service);
					if (printerService != null) {
						printerService.setFontName(sdk.getPackageName());
					}
					// The handler is created only when the service was found, so postResult does
					// nothing until a start succeeds.
					handler = null;
					handler = new Handler(Looper.getMainLooper(), this);
				} else {
					sdk.showError(String.format("不支持 %s能力！", "Printer"));
				}
			} catch (RemoteException e) {
				e.printStackTrace();
				sdk.showError(e.getMessage());
			}
		}

		/*package*/ void postResult(int errCode, String msg) {
			if (handler != null) {
				Message obtainMessage = handler.obtainMessage();
				obtainMessage.arg1 = errCode;
				obtainMessage.obj = msg;
				handler.sendMessage(obtainMessage);
			}
		}

		@Override
		public void setListener(StatusListener listener) {
			this.listener = listener;
			ensureConnected();
			if (printerService != null) {
				try {
					printerService.setCallback(callback);
				} catch (RemoteException e) {
					e.printStackTrace();
				}
			}
		}

		@Override
		public void printBytes(byte[] bytes, Alignment alignment) {
			// A null array reports status 0 with an error text and never reaches the service.
			if (bytes == null) {
				postResult(0, "打印内容为空！ ");
				return;
			}
			ensureConnected();
			if (printerService != null) {
				try {
					BitmapFactory.Options options = new BitmapFactory.Options();
					options.inPreferredConfig = Bitmap.Config.RGB_565;
					options.inPurgeable = true;
					options.inInputShareable = true;
					// Bytes that cannot be decoded make decodeByteArray return null; the following
					// getWidth then throws, and the generic catch reports it through postResult.
					Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
					// Example: a 768x500 image is scaled to 384x250, since 500*384/768 is 250;
					// integer division drops any fraction.
					if (bitmap.getWidth() > 384) {
						Bitmap bitmap2 = scaleBitmap(bitmap, 384, bitmap.getHeight() * 384
								/ bitmap.getWidth());
						bitmap.recycle();
						bitmap = bitmap2;
					}
					Bitmap bitmap2 = toGrayscale(bitmap);
					bitmap.recycle();
					ByteArrayOutputStream bo = new ByteArrayOutputStream();
					bitmap2.compress(Bitmap.CompressFormat.PNG, 100, bo);
					byte[] byteArray = bo.toByteArray();
					bo.close();
					// The alignment is sent as its enum ordinal, so reordering the Alignment
					// constants changes what the service receives.
					printerService.printRaw(byteArray, alignment.ordinal());
				} catch (DeadObjectException e) {
					e.printStackTrace();
					postResult(0, "服务异常，请稍后调用！ " + e.getMessage());
				} catch (Exception e) {
					e.printStackTrace();
					postResult(0, "调用函数printImage异常！ " + e.getMessage());
				}
			}
		}

		abstract String getServiceName();

		/*package*/ void ensureConnected() {
			if (!sdk.ensureBound()) {
				return;
			}
			else if (printerService != null) {
				IBinder binder = printerService.asBinder();
				// A cached service whose binder no longer answers is dropped and looked up again;
				// if that lookup fails, the miss is logged.
				if (!binder.isBinderAlive() || !binder.pingBinder()) {
					printerService = null;
					start();
					if (printerService == null) {
						sdk.logServiceNotFound(this.getClass().getName());
					}
				}
			}
			else {
				start();
				if (printerService == null) {
					sdk.logServiceNotFound(this.getClass().getName());
				}
			}
		}

		@Override
		public boolean handleMessage(Message msg) {
			if (listener != null) {
				listener.onStatus(msg.arg1, (String) msg.obj);
			}
			return false;
		}
	}
