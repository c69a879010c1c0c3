/*
 * Singleton that loads native libraries from the directory named by the system property
 * "idcard.sdk.current.fullpath". Each library's path is built from that directory, a package
 * folder and the library name. Loaded names are recorded in a separate set for each package, so
 * asking again for a loaded library returns true without calling System.load.
 */
package com.renletro.loader;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SoLoader {

	private static SoLoader INSTANCE = new SoLoader();
	// 根目录
	private static File rootDir = null;
	// 缓存文件目录
	private static File cacheDir = null;
	// lib目录
	private static File libDir = null;
	// 是否已经初始化
	private static final AtomicBoolean initialized = new AtomicBoolean(false);
	//加载库
	private HashMap libMap = new HashMap();

	private final HashMap loadedLibs = new HashMap();

	private SoLoader() {
	}

	/**
	 * Returns the one instance created when the class loads.
	 */
	public static final synchronized SoLoader getInstance() {
		return INSTANCE;
	}
	
	public final boolean loadLibrary(String packagename, String libName) {
		boolean msg = false;
		
		// Creates the package's set the first time that package is seen.
		if (this.loadedLibs.get(packagename) == null) {
			this.loadedLibs.put(packagename, new HashSet());
		}
		if (((HashSet) this.loadedLibs.get(packagename)).contains(libName)) {
			return true;
		}
		
		try {	
			String currentsoDir = System.getProperty("idcard.sdk.current.fullpath");
			// An empty property value counts as unset.
			if ((currentsoDir != null) && (currentsoDir.length() == 0)) {
				currentsoDir = null;
			}
			if (currentsoDir != null) {
				// For example, the directory /opt/x, package p and library foo give the path
				// /opt/x/p/libfoo.so.
				currentsoDir = String.valueOf(currentsoDir) + "/" + packagename + "/lib" + libName + ".so";
			}
			
			// When the property is unset or the file is missing, the path is cleared and the
			// method returns false.
			if ((currentsoDir == null)
					|| (!new File(currentsoDir).exists())) {
				currentsoDir = null;
			}
			
			if (currentsoDir != null) {
				((HashSet) this.loadedLibs.get(packagename)).add(libName);
				// The name is recorded before System.load runs.
				System.load(currentsoDir);
				msg = true;			
			} 	
		} catch (Exception e) {
		}
		// Returns true only when this call reached System.load, and false otherwise, including
		// when an Exception was caught.
		return msg;
	}
}
