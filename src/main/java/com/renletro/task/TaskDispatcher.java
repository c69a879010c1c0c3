package com.renletro.task;

/**
 * Runs observer work on a thread of its own choosing, in place of the observer's Handler.
 */
public interface TaskDispatcher {

	void dispatch(Runnable task);
}
