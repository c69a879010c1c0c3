/*
 * Holds a constant flag marking the middleware as an old client, and a helper that always throws
 * UnSupportInterfaceException.
 */
package com.dralero;

import com.dralero.mid.exception.UnSupportInterfaceException;

/**
 * MID 接口版本控制
 */
public class VersionControl {

    /**
     * 是否是旧版中间件
     */
    public static final boolean isOldClient = true;

    public static void throwInterfaceException() throws Exception{
        throw new UnSupportInterfaceException();
    }
}
