package com.renletro.locale;

import java.util.Locale;

/**
 * Picks the Chinese or the English text of a message, after the default locale.
 */
public class LocaleText {
	private static final LocaleText INSTANCE = new LocaleText();

	public static LocaleText getInstance() {
		return INSTANCE;
	}

	public String select(String zh, String en) {
		return Locale.CHINESE.getLanguage().equals(Locale.getDefault().getLanguage()) ? zh : en;
	}
}
