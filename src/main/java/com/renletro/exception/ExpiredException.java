package com.renletro.exception;

/**
 * 过期返回的异常
 */
public class ExpiredException extends SunriseException{
}
