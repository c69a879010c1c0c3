/*
 * Process-wide client that registers the app with a system binder service, sends it commands, and
 * receives callbacks from it through an ObserverBinder. Registration hands over the observer
 * binder and records the package name that later command packets carry. unregister, forceQuit and
 * binder death each detach observers and clear ObserverRegistry. sendCommandWithCallback chooses
 * the main or extended service from flag bits in the command code. It also picks the packet header
 * by whether the current thread is handling an observer callback.
 */
package com.renletro.ipc;

import android.content.Context;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.util.Log;

import com.renletro.exception.ExpiredException;
import com.renletro.exception.LicenseException;
import com.renletro.exception.PermissionException;
import com.renletro.exception.RemoteServiceException;
import com.renletro.listener.ParcelObserver;

/**
 * master client通用对象
 */
public class MasterClient implements ConnectionListener {
	
	/**
	 * Main-service binder filled lazily by getService and dropped by resetService, so the next
	 * call looks it up again.
	 */
	private IBinder service=null;
	
	private String packageName	=null;
    
	/**
	 * Per-thread pid of the process whose callback ObserverBinder is dispatching; it is set only
	 * while that dispatch runs on the thread.
	 */
	private ThreadLocal callingPid=new ThreadLocal();
	
	/**
	 * True when the last successful registration reply had 1 as its second int; together with a
	 * calling pid it selects the short command header.
	 */
	private boolean connected	=false;
	
	private IBinder.DeathRecipient deathRecipient = null;
	
	private static MasterClient INSTANCE = new MasterClient();
	
	/**
	 * 已经注册
	 */
	boolean registered			=false;
	
	/**
	 * observer binder
	 */
	ObserverBinder observerBinder	=null;

    /**
     * The observer binder gets this client so it can report forced quits and calling pids, and the
     * death recipient gets it so it can reset registration.
     */
    private MasterClient(){
        observerBinder = new ObserverBinder();
        observerBinder.setClient(this);
        deathRecipient=new MasterDeathRecipient(this);
    }
    
    /**
     * @return the instance
     */
    public static MasterClient getInstance() {
        return INSTANCE;
    }
    
	/**
	 * 获取master service，命令处理
	 * @return
	 * @throws RemoteServiceException
	 */
	private IBinder getMasterService() throws RemoteServiceException{
	    try {
	        IBinder iBinder = ServiceManager.getService("masterCtlService");
	        if ( iBinder == null ){
	            throw new RemoteServiceException();
	        }
	        return iBinder;
	    } catch ( Exception ex ){
	        throw new RemoteServiceException();
	    }
	}
	
	/**
     * 获取master service，扩展命令处理
     * @return
     * @throws RemoteServiceException
     */
    
    private IBinder getExtendService() throws RemoteServiceException{
        try {
            IBinder iBinder = ServiceManager.getService("masterCtlService_extend");
            if ( iBinder == null ){
                throw new RemoteServiceException();
            }
            return iBinder;
        } catch ( Exception ex ){
            throw new RemoteServiceException();
        }
    }
    
	
	@Override
	public void forceQuit() {
        // Runs when the service sends the forced-quit code: observers are detached and keys
        // cleared, but connected and the cached binder are left as they are.
        observerBinder.notifyAllDetach();
        ObserverRegistry.clearAll();
        registered=false;
        Log.d("","=============CLIENT FORCE QUIT============");
	}
	
	@Override
	public void setCallingPid(int callingPid) {
	    this.callingPid.set(callingPid);
	}
	
	@Override
	public void clearCallingPid() {
	    this.callingPid.remove();
	}
	
	/**
	 * 发送命令
	 * @param cmd 命令
	 * @param data 请求参数
	 * @throws RemoteServiceException 远程服务异常
	 */
	public void sendCommand( int cmd, Parcel data) throws RemoteServiceException{
		sendCommandWithCallback(cmd, data, null, null);
	}
	
	/**
     * 带结果返回的命令
     * @param cmd 命令
     * @param data 请求参数
     * @param reply 响应的参数
     * @throws RemoteServiceException 远程服务异常
     */
	public void sendCommandForResult(int cmd, Parcel data, Parcel reply) throws RemoteServiceException {
		sendCommandWithCallback(cmd, data, reply, null);
	}
	
	/**
	 * 带回复的命令
	 * @param cmd
	 * @param data
	 * @param reply
	 * @param callback
	 * @throws RemoteServiceException
	 */
	public void sendCommandWithCallback(int cmd, Parcel data, Parcel reply, ParcelObserver callback) throws RemoteServiceException {
	    // 最高位：走扩展服务；次高位：附带观察者binder
	    boolean supportsPid = (cmd & 0x80000000) != 0;
	    boolean sendsBinder = false;
	    
	    // Example: 0xC0000005 goes to the extended service with the observer binder and is sent as
	    // 5; 0x80000005 goes there as 5 without the binder; 0x40000005 lacks the high bit, so it
	    // is sent unchanged to the main service with no binder.
	    if (supportsPid){
            if ( (cmd & 0x40000000) != 0){
                cmd &= ~0x40000000;
                sendsBinder = true;
            }
            cmd &= ~0x80000000;
        } 
	    
	    // 已连接且当前线程带有调用方pid时只写命令码
	    boolean pidMode = connected && hasCallingPid();
		Parcel parcel=Parcel.obtain();
		try {
		    IBinder service;
		    if ( supportsPid ){
		        service = getExtendService();
		    } else {
		        service = getService();
		    }
		    // Normal header is package name, command and, if flagged, the observer binder; in pid
		    // mode only the command code precedes the caller's payload.
		    if ( !pidMode ){
		        parcel.writeString(packageName);
		        parcel.writeInt(cmd);
		        if ( sendsBinder ){
		            parcel.writeStrongBinder(observerBinder);
		        }
            } else {
                parcel.writeInt(cmd);
            }
            if (data != null) {
                parcel.appendFrom(data, 0, data.dataSize());
            }
            // Every command uses transaction code 4 with the real command in the body; flags 0
            // make the call wait for reply.
            service.transact(4,parcel,reply, 0);
            // The callback gets its own copy rewound to zero because receive recycles what it is
            // handed; the caller keeps reply, and no callback runs without one.
            if (callback!=null&&reply!=null){
                Parcel res = Parcel.obtain();
                res.appendFrom(reply,0,reply.dataSize());
                res.setDataPosition(0);
                callback.receive(res);
            }
		} catch ( SecurityException ex){
		    throw new RemoteServiceException("no permission!");
		} catch (RemoteException ex) {
			Log.e("ERROR", "master controller service down !");
			// A RemoteException can also come from linkToDeath in getService; dropping the cached
			// main binder makes the next call fetch and link it again.
			if ( !supportsPid ){
			    // 扩展服务不缓存，无需重置
			    resetService();
			}
			throw new RemoteServiceException();
		} finally{
			if (parcel != null)
			parcel.recycle();
		}
	}
	
	/**
	 * 添加监听器，对回传值进行监听
	 * @param observer 对回传值进行监听的接收器
	 */
	public void addObserver(ParcelObserver observer) {
		observerBinder.addObserver(observer);
	}
	
	/**
	 * 注册该用户
	 * @return 是否注册成功
	 */
	public synchronized boolean register(Context context) throws ExpiredException,
			LicenseException, PermissionException, RemoteServiceException {
		// Returns false without contacting the service when already registered or given no
		// context; registering again needs unregister, forceQuit or binder death first.
		if (registered) {
			return false;
		}
		if (context == null) {
			return false;
		}
		context = context.getApplicationContext();
		if (this.packageName == null) {
			this.packageName = context.getPackageName();
		}
		Parcel packet = Parcel.obtain();
		packet.writeStrongBinder(observerBinder);
		packet.writeString(packageName);
		Parcel reply = Parcel.obtain();
		try {
			getMasterService().transact(2, packet,
					reply, 0);
			// Status 1, 2 and 3 map to the license, permission and expiry exceptions, and any
			// other status is followed by the connected flag. A thrown exception leaves registered
			// false, so registration can be retried.
			switch (reply.readInt()) {
			case 1:
				throw new LicenseException();
			case 2:
				throw new PermissionException();
			case 3:
				throw new ExpiredException();
			default:
				connected = reply.readInt() == 1;
				break;
			}
		} catch (RemoteException e) {
			throw new RemoteServiceException();
		} finally {
			packet.recycle();
			reply.recycle();
		}
		registered = true;
		return true;
	}
	
	/**
	 * Sends code 5 with the package name and pid over the cached main binder; the reply is never
	 * read.
	 */
	public void reportCallingPid(int callingPid) throws RemoteServiceException {
	    Parcel p = Parcel.obtain();
	    Parcel r = Parcel.obtain();
	    try {
	        IBinder service = getService();
	        p.writeString(packageName);
	        p.writeInt(callingPid);
	        service.transact(5, p, r, 0);
	    } catch ( SecurityException e ){
	        throw new RemoteServiceException("no permission !");
	    } catch ( RemoteException e ){
	        Log.e("ERROR", "master controller service down !");
            resetService();
	        throw new RemoteServiceException();
	    } finally {
	        p.recycle();
	        r.recycle();
	    }
	}
	
	/**
	 * 注册该用户，带权限集合
	 * @param permissions 请求权限
	 * @return 是否注册成功
	 */
	public synchronized boolean registerWithPermissions(Context context, String[] permissions) throws ExpiredException,
			LicenseException, PermissionException, RemoteServiceException {
		if (registered) {
			return false;
		}
		if (context == null) {
			return false;
		}
		context = context.getApplicationContext();
		if (this.packageName == null) {
			this.packageName = context.getPackageName();
		}
		Parcel packet = Parcel.obtain();
		packet.writeStrongBinder(observerBinder);
		packet.writeString(packageName);
		// The count goes before the strings so the service knows how many follow; permissions must
		// be non-null.
		packet.writeInt(permissions.length);
		for (int i=0; i<permissions.length;i++) {
			packet.writeString(permissions[i]);
		}
		Parcel reply = Parcel.obtain();
		try {
			getMasterService().transact(7, packet,
					reply, 0);
			switch (reply.readInt()) {
			case 1:
				throw new LicenseException();
			case 2:
				throw new PermissionException();
			case 3:
				throw new ExpiredException();
			default:
				connected = reply.readInt() == 1;
				break;
			}
		} catch (RemoteException e) {
			throw new RemoteServiceException();
		} finally {
			packet.recycle();
			reply.recycle();
		}
		registered = true;
		return true;
	}
	
	/**
	 * 移除监听器
	 * @param observer
	 */
	public void removeObserver(ParcelObserver observer){
	    observerBinder.removeObserver(observer);
	}
	
	/**
	 * 解除注册
	 * @return
	 */
	public boolean unregister() {
		// Local state is cleared before the remote call, so even when false comes back because the
		// service is unreachable, observers are already detached and the client counts as
		// unregistered.
		synchronized (this) {
			if (!registered)
				return false;
			observerBinder.notifyAllDetach();
			ObserverRegistry.clearAll();
			registered=false;
			Parcel packet = Parcel.obtain();
			packet.writeString(packageName);
			
			Parcel reply = Parcel.obtain();
			try {
				getMasterService().transact(3,
						packet, reply, 0);
			} catch (RemoteException ex) {
				return false;
			} catch (RemoteServiceException ex) {
				return false;
			} finally {
				packet.recycle();
				reply.recycle();
			}
			return true;
		}
	}

	/**
	 * service is died , must rebind service.
	 */
	synchronized void resetService() {
		this.service = null;
	}
	
	/**
	 * 获取主服务，首次获取时注册死亡监听
	 */
	synchronized IBinder getService() throws RemoteServiceException, RemoteException{
		if(service==null){
		    service = getMasterService();
		    service.linkToDeath(deathRecipient, 0);
		}
		return service;
	}
	
	public boolean hasCallingPid(){
	    // Checks only the current thread's value, so it is true just while ObserverBinder
	    // dispatches a callback on this thread.
	    return callingPid.get() != null;
	}
}
