package com.renletro.result;

/**
 * What an SDK call hands back: its status and, on success, its data.
 */
public class Result {
	public final ResultStatus status;
	public final Object data;

	public Result(ResultStatus status, Object data) {
		this.status = status;
		this.data = data;
	}
}
