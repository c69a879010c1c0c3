/*
 * Checked exception raised when the remote master service cannot be reached or used.
 */
package com.renletro.exception;

public class RemoteServiceException  extends ServiceException{
    
    public RemoteServiceException(){
        super();
    }
    
    public RemoteServiceException(String what){
        super(what);
    }
}
