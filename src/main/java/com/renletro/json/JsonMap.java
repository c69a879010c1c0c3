/*
 * Wraps a fastjson JSONObject. get turns nested objects into new JsonMap views over the same
 * object, so writes through those views change the parent, and set unwraps JsonMap values before
 * storing them.
 */
package com.renletro.json;

import com.alibaba.fastjson.JSONObject;

/**
 * A JSON object; nested objects come back as JsonMap views of the same object.
 */
public class JsonMap extends JsonNode {
	private final JSONObject object;

	public JsonMap() {
		this(new JSONObject());
	}

	JsonMap(JSONObject object) {
		this.object = object;
	}

	public Object get(String key) {
		Object value = object.get(key);
		return value instanceof JSONObject ? new JsonMap((JSONObject) value) : value;
	}

	public JsonMap getMap(String key) {
		Object value = get(key);
		// Returns null when the key is missing or holds no object.
		return value instanceof JsonMap ? (JsonMap) value : null;
	}

	public Integer getInt(String key) {
		return object.getInteger(key);
	}

	public JsonMap set(String key, Object value) {
		object.put(key, value instanceof JsonMap ? ((JsonMap) value).object : value);
		return this;
	}

	@Override
	public String toJsonString() {
		return object.toJSONString();
	}
}
