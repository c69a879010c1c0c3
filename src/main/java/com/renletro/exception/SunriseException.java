/*
 * Root checked exception of this package, which every exception here extends.
 */
package com.renletro.exception;

public class SunriseException extends Exception{
    
    public SunriseException(){
        super();
    }
    
    public SunriseException(String what){
        super(what);
    }
}
