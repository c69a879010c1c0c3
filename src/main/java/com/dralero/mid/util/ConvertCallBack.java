/*
 * Runs on the converter thread for each slice: thresholds it, packs it with the packer chosen by
 * isUpsetdown, queues the bytes and wakes a waiting next().
 */
package com.dralero.mid.util;

import android.graphics.Bitmap;

class ConvertCallBack implements CallBack {
	private final ConvertProcess process;

	ConvertCallBack(ConvertProcess process) {
		this.process = process;
	}

	@Override
	public void onNewImageCutted(Bitmap image) {
		int[][] grayC = process.owner.convertImageToGray(image);
		byte[] data;
		if (process.owner.isUpsetdown) {
			data = process.owner.convertToPrinterDataUpsetdown(grayC,
					process.owner.printMode);
		} else {
			data = process.owner.convertToPrinterData(grayC);
		}
		process.owner.sCaches.add(data);
		process.owner.releaseLocker();
	}

}
