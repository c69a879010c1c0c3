package com.renletro.ipc;

/**
 * bridge object connection listener
 */
interface ConnectionListener
{
    /**
     * ObserverBinder calls forceQuit on code 256 and sets and clears the pid around other calls.
     */
    void forceQuit();
    
    void setCallingPid(int callingPid);
    
    void clearCallingPid();
}
