/*
 * Base class for the Intent wrappers. A null Intent is replaced by a new empty one, so subclasses
 * can call putExtra and getStringExtra without null checks. getIntent returns that same object, so
 * values set through a wrapper are visible on the returned Intent.
 */
package com.renletro.intent;

import android.content.Intent;

public class BaseIntentWrapper {
	protected Intent intent = null;
	
	public BaseIntentWrapper(Intent intent) {
		this.intent = intent != null ? intent : new Intent();
	}
	
	public Intent getIntent() {
		return intent;
	}
}
