/*
 * Singleton that connects the app to a remote device service and hands out device clients through
 * ServiceFactory. initialize first looks the service up by name; if it is found, the SDK connects
 * at once. Otherwise it binds by intent, and BindThread polls the bound binder until its business
 * sub-service answers, then onConnected runs. state moves from 0 to 1 while binding and to 2 when
 * connected; disconnect and ensureBound reset it to 0. Errors and success go through a main-looper
 * Handler to the PrintCallback as onError and onSuccess.
 */
package com.renletro.device3;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.util.Log;

import com.renletro.callback.PrintCallback;
import com.renletro.callback.PrintService;
import com.renletro.callback.PrinterDevice;
import com.renletro.callback.TextProvider;
import com.renletro.exception2.SunriseException;
import com.renletro.ipc2.WeiposService;
import com.renletro.ipc2.WeiposServiceStub;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class WeiposSdk implements Handler.Callback, PrinterDevice {
	private static WeiposSdk instance;
	private static String version = "WPOS-3";
	private static String productNameKey = "ro.product.name";
	private static Method serviceManagerMethod;
	private String packageName;
	/**
	 * 上下文
	 */
	Context context;

	WeiposService connection;

	private Handler handler = null;

	/*package*/PrintCallback listener;

	/**
	 * sdk当前状态，0：未连接，1：连接中，2：已连接
	 */
	volatile int state = 0;

	/**
	 * Set by initialize: true when the name lookup failed, which is the only case in which
	 * bindRemoteService binds.
	 */
	private boolean useBindService = false;

	private int retryCount = 0;

	private Runnable retryTask = new RetryTask(this);

	private ServiceConnection serviceConnection = new ServiceConnectionImpl(this);

	private IBinder.DeathRecipient deathRecipient = new DeathRecipientImpl(this);

	/**
	 * 私有构造函数，防止外部直接实例化这个类
	 */
	private WeiposSdk() {
		// The handler runs on the main looper, so listener callbacks from handleMessage arrive on
		// the UI thread whichever thread called showError.
		handler = new Handler(Looper.getMainLooper(), this);
	}

	/**
	 * <p>
	 * 与服务的连接
	 * 
	 * @param binder
	 *            服务的结果
	 */
	/*package*/void onConnected(IBinder binder) {
		synchronized (this) {
			Log.d("Weipos_SDK", "connectedWeiposService:" + this.state);
			// When already connected, a repeated call returns before linking the death recipient
			// again or sending a second success message.
			if (this.state == 2)
				return;
			try {
				binder.linkToDeath(this.deathRecipient, 0);
			} catch (Exception e1) {
				e1.printStackTrace();
			}
			this.connection = WeiposServiceStub.asInterface(binder);
			synchronized (this) {
				// state is 2 only when asInterface returned a connection, and 0 otherwise.
				this.state = this.connection == null ? 0 : 2;
			}
			this.handler.sendEmptyMessage(1);
		}
	}

	/*
	 * 在后台线程中等待业务服务可用
	 */
	/*package*/void waitForBiz(IBinder binder) {
		(new BindThread(this, binder)).start();
		return;
	}

	private IBinder findService(String name) {
		try {
			// ServiceManager is reached by reflection; any reflection failure is printed and
			// yields null, which initialize treats as not found.
			Class serviceManager = Class.forName("android.os.ServiceManager");
			Method getService = serviceManager.getMethod("getService", new Class[]{String.class});
			IBinder service = (IBinder) getService.invoke((Object) null, new Object[]{name});
			return service;
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}

		return null;
	}

	/**
	 * 获取WeiposSdk实例
	 * 
	 * @return PrinterDevice实例
	 */
	public final static PrinterDevice getInstance() {
		if (instance == null)
			instance = new WeiposSdk();
		return instance;
	}

	/**
	 * <p>
	 * 从wui应用中获取服务
	 */
	private void bindRemoteService() {
		if (this.useBindService) {
			try {
				if (this.state == 0) {
					Intent intent2 = new Intent("cn.weipass.action.bizservice");
					intent2.setPackage("cn.weipass.service");
					boolean willBind = context.bindService(intent2, serviceConnection,
							Context.BIND_AUTO_CREATE);
					Log.d("Weipos_SDK", "willBind:" + willBind);
					if (willBind) {
						synchronized (this) {
							// State 1 makes initialize and ensureBound return early until
							// ServiceConnectionImpl reports the binder.
							state = 1;
						}
					} else {
						retryBind();
					}
				}
			} catch (Throwable e1) {
				e1.printStackTrace();
				showError(e1.getMessage());
			}
		}
	}

	private void retryBind() {
		if (this.retryCount < 5) {
			++this.retryCount;
			// Delays grow linearly: 30 s, 60 s, 90 s, 120 s and 150 s for attempts 1 to 5; the
			// next failure shows the error instead.
			this.handler.postDelayed(this.retryTask, (long) (this.retryCount * 30000));
		} else {
			this.showError("连接旺UI服务失败，请重启设备后重试，如果还不行则请联系技术支持！");
		}
		return;
	}

	/*
	 * 断开与服务的连接
	 */
	/*package*/final void disconnect() {
		// Clears the connection, notifies the old listener with onCancel before dropping it, then
		// marks the SDK unconnected so the next initialize starts over.
		this.connection = null;
		if (listener != null)
			listener.onCancel();
		listener = null;
		synchronized (this) {
			this.state = 0;
		}
		return;
	}

	@Override
	public PrintService getPrinter() throws SunriseException {
		return (PrintService) getService(PrintService.class);
	}

	public Object getService(Class theClass) {
		return ServiceFactory.getInstance().create(theClass);
	}

	/**
	 * 初始化Sdk
	 * 
	 * @param context
	 *            上下文
	 * */
	@Override
	public void initialize(Context context, PrintCallback listener) {
		Log.d("Weipos_SDK", "init:" + context);
		// The listener is stored before the context check, so the null-context error still reaches
		// it through showError.
		this.listener = listener;
		if (context == null) {
			showError("Context 不能为空，请传入正确的参数！");
			return;
		}
		this.context = context.getApplicationContext();
		Log.d("Weipos_SDK", "current state:" + state);
		if (state == 2) {
			Log.w("Weipos_SDK", "旺UI服务已经启动！");
			return;
		}
		if (state == 1) {
			Log.w("Weipos_SDK", "正在连接旺UI服务，请等待！");
			return;
		}
		packageName = this.context.getPackageName();
		IBinder findService = findService("WeiposService");
		Log.d("Weipos_SDK", "find WUI service:" + findService);
		// A found service is used directly and synchronously; only a failed lookup enables the
		// bind path.
		this.useBindService = (findService == null);
		if (findService != null)
			onConnected(findService);
		else
			bindRemoteService();
	}

	/*package*/void showError(String error) {
		handler.sendMessage(handler.obtainMessage(0, error));
	}

	@Override
	public TextProvider getTextProvider() throws SunriseException {
		return (TextProvider) this.getService(TextProvider.class);
	}

	/*package*/void logServiceNotFound(String serviceName) {
		Log.e("Weipos_SDK", String.format("can not found %s Service!", serviceName));
	}

	@Override
	public String getDeviceName() throws SunriseException {
		if (connection != null) {
			try {
				return connection.getVersion();
			} catch (RemoteException e1) {
				e1.printStackTrace();
				throw new SunriseException(e1.getMessage());
			}
		}
		return null;
	}

	/**
	 * <p>
	 * 获取与服务的连接
	 */
	public WeiposService getConnection() {
		return this.connection;
	}

	/**
	 * <p>
	 * 服务是否已经绑定
	 * 
	 * @return 是否绑定
	 */
	public boolean isConnected() {
		// A connection counts only if its binder is alive and answers a ping, so a stub left over
		// after the service died reports false.
		return connection != null && connection.asBinder() != null
				&& connection.asBinder().isBinderAlive() && connection.asBinder().pingBinder();
	}

	public boolean ensureBound() {
		// 如果已经绑定服务则直接返回true
		if (isConnected()) {
			return true;
		}
		// 处于连接中
		if (state == 1) {
			Log.d("Weipos_SDK", "SDK CONNECTTING");
			return false;
		}
		// Resetting to 0 lets initialize proceed even when state still says 2 for a dead binder.
		synchronized (this) {
			state = 0;
		}
		initialize(context, listener);
		// Only the direct-lookup path connects within initialize; on the bind path state is now 1,
		// so this returns false and shows the error while the binding completes later.
		boolean isConnected = isConnected();
		if (!isConnected) {
			Log.e("Weipos_SDK", "can not found wui service!");
			showError("旺UI服务未完成初始化，请稍后重试！");
		}
		return isConnected;
	}

	/**
	 * 返回app包名
	 * 
	 * @return
	 */
	public String getPackageName() {
		return this.packageName;
	}

	// 是在ui线程中执行的
	@Override
	public boolean handleMessage(Message msg) {
		if (listener != null)
			switch (msg.what) {
			case 0:
				listener.onError((String) msg.obj);
				break;
			case 1:
				listener.onSuccess();
				break;
			default:
				break;
			}
		return false;
	}
}
