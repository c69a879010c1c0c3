package com.renletro.result;

/**
 * The code (0 for success) and message of a {@link Result}.
 */
public class ResultStatus {
	public final int code;
	public final String message;

	public ResultStatus(int code, String message) {
		this.code = code;
		this.message = message;
	}
}
