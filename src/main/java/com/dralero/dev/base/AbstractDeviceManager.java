/*
 * Connects a client to a device service registered with ServiceManager, using names from the
 * subclass's DeviceName annotation. Construction reads those names and obtains a live binder,
 * starting the service through an Intent if needed. It then passes the binder to the subclass's
 * onServiceStart and links a DeviceDeathNote, so a dead binder triggers the same sequence again.
 * bName is the ServiceManager lookup key and sName is the Intent action that starts the service.
 */
package com.dralero.dev.base;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.text.TextUtils;

import java.lang.annotation.Annotation;
import java.util.List;

public abstract class AbstractDeviceManager {
	String bName;
	private String sName;
	private Context mContext;
	
	/**
	 * The bName argument is assigned after getDeviceName has read the annotation, so it replaces
	 * the annotation's value as the lookup key.
	 */
	public AbstractDeviceManager(Context context,String bName) throws Exception{
		mContext = context;
		getDeviceName();
		this.bName = bName;
		
		IBinder binder = makeSureServiceStarted();
		onServiceStart(binder);
		try {
			binder.linkToDeath(new DeviceDeathNote(this), 0);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}
	
	public AbstractDeviceManager(Context context) throws Exception{
		mContext = context;
		getDeviceName();
		
		IBinder binder = makeSureServiceStarted();
		onServiceStart(binder);
		try {
			binder.linkToDeath(new DeviceDeathNote(this), 0);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}
	public static Intent createExplicitFromImplicitIntent(Context context, Intent implicitIntent) {
		PackageManager pm = context.getPackageManager();
		List<ResolveInfo> resolveInfo = pm.queryIntentServices(implicitIntent, 0);
		// Zero matches or more than one match yield null, so only a single matching service is
		// made explicit.
		if (resolveInfo == null || resolveInfo.size() != 1) {
			return null;
		}
		ResolveInfo serviceInfo = resolveInfo.get(0);
		String packageName = serviceInfo.serviceInfo.packageName;
		String className = serviceInfo.serviceInfo.name;
		ComponentName component = new ComponentName(packageName, className);
		
		Intent explicitIntent = new Intent(implicitIntent);
		explicitIntent.setComponent(component);
		return explicitIntent;
	}
	private void getDeviceName(){
		if(null != bName && null != sName) return;
		Class<?> cls = getClass();
		Annotation an = cls.getAnnotation(DeviceName.class);
		String b = null,s = null;
		if(an instanceof DeviceName){
			DeviceName dName = (DeviceName)an;
			b = dName.bName();
			s = dName.sName();
		}
		
		// Both annotation values must be non-empty; a missing annotation or an empty value makes
		// construction fail with IllegalArgumentException.
		if(!TextUtils.isEmpty(b) && !TextUtils.isEmpty(s)){
			bName = b;
			sName = s;
		}else{
			throw new IllegalArgumentException("unknown DeviceName");
		}		
	}
	final IBinder makeSureServiceStarted() throws Exception{
		IBinder binder = ServiceManager.getService(bName);
		if(binder != null && binder.isBinderAlive())
			return binder;
		pullDeviceServiceUp();
		
		// Polls every 50 ms with no time limit until the service registers a live binder, so the
		// caller blocks for as long as startup takes.
		while(true) {
			binder = ServiceManager.getService(bName);
			Thread.sleep(50);
			if(null != binder && binder.isBinderAlive())
				return binder;
		}
	} 
	protected abstract void onServiceStart(IBinder binder);
	
	final void pullDeviceServiceUp() throws Exception{
		Intent intent = new Intent(sName);
		// From target SDK 21 on, the implicit service Intent is first resolved to an explicit one;
		// a missing or ambiguous match throws.
		if(mContext.getApplicationInfo().targetSdkVersion >= 21){
			intent = createExplicitFromImplicitIntent(mContext, intent);
			if(intent == null) throw new Exception("Device Service Doesn't exsist");
		}
		ComponentName name = mContext.startService(intent);
		if(name == null) throw new Exception("Device Service Doesn't exsist");
	}
	public void setDeviceName(String bName,String sName){
		this.bName = bName;
		this.sName = sName;
	}
}
