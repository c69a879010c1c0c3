package com.renletro.reader;

import java.util.Map;

public class ResponseBuffer {

	private Integer code = -1;

	private String charset = "UTF-8";

	private Map headers;

	private byte[] data;
	private String name;

	public String getText() {
		try {
			if (this.data == null)
				return null;
			return new String(this.data, this.charset);
		} catch (Exception e) {
		}
		return null;
	}

	public void setCode(Integer paramInteger) {
		this.code = paramInteger;
	}

	public void setCharset(String paramString) {
		this.charset = paramString;
	}

	public void setHeaders(Map paramMap) {
		this.headers = paramMap;
	}

	public void setData(byte[] paramArrayOfByte) {
		this.data = paramArrayOfByte;
	}

	public Integer getCode() {
		return this.code;
	}

	public void setName(String paramString) {
		this.name = paramString;
	}
}
