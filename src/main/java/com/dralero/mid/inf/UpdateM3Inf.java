/*
 * Declares an update routine with open, start and close calls that reports start, integer
 * progress, errors and completion through a listener.
 */
package com.dralero.mid.inf;

public interface UpdateM3Inf {

           void start(OnUpdateM3Listener updateUtil);

           void open() throws Exception;

           void close();

    public interface OnUpdateM3Listener{
             void onStart();
             void onUpdate(int progress);
             void onError(Throwable e);
             void onFinished();
         }

}
