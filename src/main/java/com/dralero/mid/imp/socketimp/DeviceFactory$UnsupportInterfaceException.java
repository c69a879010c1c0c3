package com.dralero.mid.imp.socketimp;

/**
 * 不支持的接口
 */
class DeviceFactory$UnsupportInterfaceException extends Exception {

}
