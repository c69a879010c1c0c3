/*
 * Maps SDK interface classes to implementation classes and hands out one lazily created instance
 * per interface, built through its no-argument constructor by reflection. WeiposSdk.getService
 * delegates here, so getPrinter and getTextProvider return the cached instance for their
 * interface.
 */
package com.renletro.device3;

import com.renletro.callback.AuditListener;
import com.renletro.callback.CallbackQueue;
import com.renletro.callback.ConfigListener;
import com.renletro.callback.ConnectionListener;
import com.renletro.callback.ErrorListener;
import com.renletro.callback.EventListener;
import com.renletro.callback.ExtendedPrintListener;
import com.renletro.callback.FlagListener;
import com.renletro.callback.HandlerListener;
import com.renletro.callback.PrintService;
import com.renletro.callback.ReaderListener;
import com.renletro.callback.SignalListener;
import com.renletro.callback.TextProvider;
import com.renletro.callback.WakeListener;

import java.util.HashMap;

/*package*/final class ServiceFactory {
	private static ServiceFactory instance;
	/**
	 * Keyed by the requested interface class; only successfully created instances are stored, so a
	 * failed creation is tried again on the next call.
	 */
	private final HashMap cache = new HashMap();
	private final HashMap implMap = new HashMap();

	private ServiceFactory() {
		implMap.put(FlagListener.class, BizServiceProviderImpl.class);
		implMap.put(ReaderListener.class, BeepManagerImpl.class);
		implMap.put(CallbackQueue.class, LedLightManagerImpl.class);
		implMap.put(ConnectionListener.class, AuthorizationManagerImpl.class);
		implMap.put(ConfigListener.class, SonarClient.class);
		implMap.put(ErrorListener.class, BizServiceInvokerImpl.class);
		implMap.put(AuditListener.class, BizProviderClient.class);
		implMap.put(HandlerListener.class, PsamClient.class);
		implMap.put(TextProvider.class, MagneticReaderImpl.class);
		implMap.put(PrintService.class, PrintManagerImpl.class);
		implMap.put(ExtendedPrintListener.class, Printer.class);
		implMap.put(SignalListener.class, PhotographManagerImpl.class);
		implMap.put(WakeListener.class, ScannerClient.class);
		implMap.put(EventListener.class, DataChannelImpl.class);
	}

	/*package*/final static ServiceFactory getInstance() {
		if (instance == null)
			instance = new ServiceFactory();
		return instance;
	}

	/*package*/final Object create(Class classType) {
		Object ret = cache.get(classType);
		if (ret == null) {
			// An interface with no entry yields null here; calling newInstance on it throws, the
			// catch prints the exception, and create returns null.
			Class class1 = (Class) this.implMap.get(classType);
			try {
				// A constructor that throws is caught as well, leaving the interface uncached and
				// returning null.
				ret = class1.newInstance();
				cache.put(classType, ret);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return ret;
	}
}
