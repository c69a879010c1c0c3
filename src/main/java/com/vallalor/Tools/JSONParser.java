/*
 * Copies chosen top-level keys from a JSON object string into a string map, and keeps only the
 * keys that are present.
 */
package com.vallalor.Tools;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON解析
 */
public class JSONParser {
	public static Map<String, String> jsonPaeser(String[] params,
			String json_string) {
		Map<String, String> data = new HashMap<String, String>();
		try {
			JSONObject object = new JSONObject(json_string);
			for (int i = 0; i < params.length; i++) {
				// If parsing or a lookup throws JSONException, the trace is printed and the
				// entries collected so far are returned, which may be none.
				if (object.has(params[i]))
					data.put(params[i], object.getString(params[i]));
			}
			return data;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return data;
	}
}
