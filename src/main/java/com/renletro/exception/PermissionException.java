package com.renletro.exception;

/**
 * 访问权限返回的异常
 */
public class PermissionException extends SunriseException{
}
