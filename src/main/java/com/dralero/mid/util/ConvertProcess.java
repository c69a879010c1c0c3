/*
 * Background task that aligns and pads a mutable RGB_565 copy of the image and slices it through
 * ConvertCallBack, then clears processing and notifies so that a blocked next() can finish.
 */
package com.dralero.mid.util;

import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.os.AsyncTask;

class ConvertProcess extends AsyncTask<Void, Void, Void> {
	final BitMapHandler owner;
	private Bitmap bmp;

	public ConvertProcess(BitMapHandler handler, Bitmap bmp) {
		this.owner = handler;
		this.bmp = bmp.copy(Config.RGB_565, true);
	}

	@Override
	protected Void doInBackground(Void... arg0) {
		bmp = owner.align(bmp);
		bmp = owner.imAdd(bmp);
		owner.cutImage(bmp, owner.printMode, new ConvertCallBack(this));
		owner.processing = false;
		owner.releaseLocker();
		return null;
	}
}
