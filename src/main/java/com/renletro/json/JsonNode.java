package com.renletro.json;

import com.alibaba.fastjson.JSON;

/**
 * A JSON value carried in the body of a {@link com.renletro.apdu.JsonFrame}.
 */
public abstract class JsonNode {

	public static JsonMap parse(String text) {
		return new JsonMap(JSON.parseObject(text));
	}

	public abstract String toJsonString();
}
