/*
 * Shows a string as a short Android toast in the given context.
 */
package com.dralero.debug.util;

import android.content.Context;
import android.widget.Toast;

public class Utility {

	public static void showText(Context context, String str) {
		Toast.makeText(context, str, Toast.LENGTH_SHORT).show();
	}
	
}
