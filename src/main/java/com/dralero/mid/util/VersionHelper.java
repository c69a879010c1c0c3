/*
 * Lazily created singleton whose getVersion maps VersionControl.isOldClient to 1 when true and 2
 * otherwise.
 */
package com.dralero.mid.util;

import com.dralero.VersionControl;

/**
 * 中间件版本：1 旧版(socketimp)，2 新版(socketimp.v8)
 */
public class VersionHelper {

	private static VersionHelper instance;

	/**
	 * synchronized so that two threads calling at once cannot each create an instance.
	 */
	public static synchronized VersionHelper getInstance() {
		if (instance == null) {
			instance = new VersionHelper();
		}
		return instance;
	}

	public int getVersion() {
		return VersionControl.isOldClient ? 1 : 2;
	}
}
