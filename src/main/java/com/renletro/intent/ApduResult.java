/*
 * Holds two PosByteArray values set together by the two-argument constructor. Only the first one
 * has a getter. The no-argument constructor leaves both null.
 */
package com.renletro.intent;

import com.pos.sdk.utils.PosByteArray;

public class ApduResult {
	private PosByteArray first = null;
	private PosByteArray second = null;

	public ApduResult() {

	}

	public ApduResult(PosByteArray first, PosByteArray second) {
		this.first = first;
		this.second = second;
	}

	public PosByteArray getFirst() {
		return first;
	}


}
