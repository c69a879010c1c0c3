/*
 * Base class for device services. It provides argument checks that throw a plain Exception, with a
 * Chinese and an English message passed to LocaleText.select.
 */
package com.renletro.validation;

import android.content.Context;

import com.renletro.locale.LocaleText;

public abstract class DeviceBaseService {
	protected Context context;
	
	/**
	 * Throws when obj is null, putting the parameter name into the message. Any non-null value
	 * passes.
	 */
	public void checkNotNull(Object obj, String name) throws Exception{
		if(obj == null){
			throw new Exception(LocaleText.getInstance().select("参数" + name + "不可为null", "parameter " + name + " not null"));
		}
	}
	
	/**
	 * The check is strictly less than: value 0 with minValue 1 throws, while a value equal to
	 * minValue passes.
	 */
	public void checkMinValue(int value, String name, int minValue) throws Exception{
		if(value < minValue){
			throw new Exception(LocaleText.getInstance().select("参数" + name + "[int]" + "不可小于" + minValue, 
					"parameter" + name + "[int]" + "greater than or equal to " + minValue));
		}
	}
}
