/*
 * Checked exception for service failures, with an optional message; RemoteServiceException extends
 * it.
 */
package com.renletro.exception;

public class ServiceException extends SunriseException{
    
    public ServiceException(){
        super();
    }
    
    public ServiceException(String what){
        super(what);
    }
}
