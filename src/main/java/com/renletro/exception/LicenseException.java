package com.renletro.exception;

/**
 * 非法授权返回的异常
 */
public class LicenseException extends SunriseException{
}
