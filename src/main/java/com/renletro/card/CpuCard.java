/*
 * Combines transmit, inherited from TransmitCommand with codes 775 and 777, with a CardChannel
 * that handles reset and read using codes 773, 776 and 774, all keyed by the card name. Mode, flag
 * and read calls simply forward to that channel.
 */
package com.renletro.card;

import com.renletro.exception.RemoteServiceException;
import com.renletro.util.ResponseCallback;
import com.renletro.util.ValueCallback;

public class CpuCard extends TransmitCommand implements Card {
	private String cardName = null;
	private CardChannel channel = null;

	public CpuCard() {
		// The no-argument form uses USERCARD, the default name the registry keys its shared
		// entries on.
		this("USERCARD");
	}

	public CpuCard(String cardName) {
		super(775, 777, cardName);
		this.cardName = cardName;
		this.channel = new CardChannel(cardName, 773, 776, 774);
	}

	public int readData(ResponseCallback callback, ValueCallback valueCallback)
			throws RemoteServiceException {
		return channel.readData(callback, valueCallback);
	}

	public void setMode(int mode) {
		channel.setMode(mode);
	}

	public boolean isReset() throws RemoteServiceException {
		// True only when the channel's reset returns status 0.
		return channel.reset() == 0;
	}

	public void setFlag(int flag) {
		this.channel.setFlag(flag);
	}
}
