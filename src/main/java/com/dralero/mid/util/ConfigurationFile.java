/*
 * Returns the value of a key inside a named [section] of a line-based text file, or the given
 * default when the key is not found. The file is reopened and scanned on each call, and lines
 * before the matching header are ignored.
 */
package com.dralero.mid.util;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.regex.Pattern;

/**
 * 获取传入的文件中给定section中的某个key值的value
 * 
 */
public final class ConfigurationFile {
	public static String getProfileString(String profilePath, String section,
			String key, String defaultValue) throws IOException {
		String value = null;

		BufferedReader reader = new BufferedReader(new FileReader(profilePath));

		try {
			boolean inTargetSection = false;
			for (String line; (line = reader.readLine()) != null;) {
				line = line.trim();
				/*
				 * 可以处理.配置文件中[]中间的是section的内容.如:有一行文本数据为.
				 * [section] key1 = value1.
				 */
				if (Pattern.compile("\\[" + section + "\\]").matcher(line)
						.matches()) {
					inTargetSection = true;
				} else if (line.startsWith("[") && line.endsWith("]")) {
					// 进入其他section
					inTargetSection = false;
				}
				if (inTargetSection) {
					line = line.trim();
					// Key matching ignores case, and the first match wins. A line "key=" splits
					// into one element and yields an empty string; "url = a=b" yields "a=b".
					String[] valAry = line.split("=");
					if (valAry.length == 1) {
						if (valAry[0].trim().equalsIgnoreCase(key)) {
							value = "";
							break;
						}
					} else if (valAry.length == 2) {
						if (valAry[0].trim().equalsIgnoreCase(key)) {
							value = valAry[1].trim();
							break;
						}
					} else if (valAry.length > 2) {
						if (valAry[0].trim().equalsIgnoreCase(key)) {
							value = line.substring(line.indexOf("=") + 1).trim();
							break;
						}
					}
				}
			}
		} finally {
			reader.close();
		}
		return (null == value) ? defaultValue : value;
	}

}
