/*
 * Holds a response's code, charset, headers, raw bytes and name, though only the code and the
 * decoded text can be read back.
 */
package com.renletro.reader;

import java.util.Map;

public class ResponseBuffer {

	private Integer code = -1;

	private String charset = "UTF-8";

	private Map headers;

	private byte[] data;
	private String name;

	/**
	 * Returns null when no data is set or when decoding fails, for example because the charset
	 * name is unsupported.
	 */
	public String getText() {
		try {
			if (this.data == null)
				return null;
			return new String(this.data, this.charset);
		} catch (Exception e) {
		}
		return null;
	}

	public void setCode(Integer code) {
		this.code = code;
	}

	public void setCharset(String charset) {
		this.charset = charset;
	}

	public void setHeaders(Map headers) {
		this.headers = headers;
	}

	public void setData(byte[] data) {
		this.data = data;
	}

	public Integer getCode() {
		return this.code;
	}

	public void setName(String name) {
		this.name = name;
	}
}
