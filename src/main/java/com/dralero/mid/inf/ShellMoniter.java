/*
 * Declares mount and unmount reporting success, running a command for an int result, a sync call,
 * and a timeout.
 */
package com.dralero.mid.inf;

public interface ShellMoniter {
    boolean umount() throws Exception;

    boolean mount() throws Exception;

    void setTimeout(int timeout) throws Exception;

    public int excuteCmd(String cmd) throws Exception;

    public void syncCmd() throws Exception;
}
