package com.renletro.util;

import java.util.UUID;

/**
 * Ids of connections, and the small string helpers that go with them.
 */
public class IdGenerator {

	public static String newId() {
		return UUID.randomUUID().toString().replace("-", "");
	}

	public static String join(String[] parts, String separator) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; parts != null && i < parts.length; i++) {
			if (i > 0) {
				sb.append(separator);
			}
			sb.append(parts[i]);
		}
		return sb.toString();
	}

	public static boolean isEmpty(String s) {
		return s == null || s.trim().length() == 0;
	}
}
