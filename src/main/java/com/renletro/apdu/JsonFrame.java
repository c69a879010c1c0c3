/*
 * Frame whose body is a JSON document: root holds a HEAD map and a BODY node. getBody serializes
 * the whole root in the chosen charset so the inherited encode sends it, and setBody replaces root
 * by parsing received bytes. put and get2 work on the BODY map, with put creating it on first use
 * and both throwing if BODY is not a map.
 */
package com.renletro.apdu;

import com.renletro.json.JsonMap;
import com.renletro.json.JsonNode;
import com.renletro.reader.Logger;

import java.io.UnsupportedEncodingException;

public class JsonFrame extends Frame {
	protected String charset = "UTF-8";
	protected JsonMap root = new JsonMap();
	
	public JsonFrame() {
		this("UTF-8");
	}
	
	public JsonFrame(String charset) {
		this.charset = charset;
	}
	
	/**
	 * Creates and stores an empty HEAD map on first use, so getCode always looks up CODE on a map.
	 */
	private JsonMap head() {
		JsonMap head = root.getMap("HEAD");
		if (head == null) {
			head = new JsonMap();
			root.set("HEAD", head);
		}
		return head;
	}
	
	public Integer getCode() {
		return head().getInt("CODE");
	}
	
	public JsonNode getBodyJson() {
		return (JsonNode)root.get("BODY");
	}
	
	public JsonFrame setBodyJson(JsonMap body) {
		root.set("BODY", body);
		return this;
	}
	
	public JsonFrame put(String key, Object val) {
		JsonNode body = getBodyJson();
		if (body == null) {
			body = new JsonMap();
			setBodyJson((JsonMap)body);
		}
		if (body instanceof JsonMap) {
			((JsonMap)body).set(key, val);
		} else {
			throw new RuntimeException("不能将值设置到 JSONArray 对象");
		}
		return this;
	}
	
	public Object get2(String key) {
		JsonNode body = getBodyJson();
		if (body == null) {
			return null;
		}
		if (body instanceof JsonMap) {
			return ((JsonMap)body).get(key);
		} else {
			throw new RuntimeException("不能从 JSONArray 对象获取值");
		}
	}
	
	@Override
	public byte[] getBody() {
		String data;
		try {
			data = root.toJsonString();
			return data.getBytes(charset);
		} catch (UnsupportedEncodingException e) {
			Logger.logErrorWithTag("", e.getMessage());
			return new byte[0];
		}
	}
	
	@Override
	public Frame setBody(byte... header) {
		// If the charset is unsupported the error is logged and root keeps its previous content.
		try {
			root = JsonNode.parse(new String(header, charset));
		} catch (UnsupportedEncodingException e) {
			Logger.logErrorWithTag("", e.getMessage());
		}
		return this;
	}
	
}
