/*
 * Receives each slice that cutImage produces, in top-to-bottom order.
 */
package com.dralero.mid.util;

import android.graphics.Bitmap;

interface CallBack {
	void onNewImageCutted(Bitmap image);
}
