/*
 * Singleton that opens and closes one card session for the name USERCARD. open binds a
 * SessionListener to this manager, registers it to get a handle, attaches it to MasterClient, and
 * sends command 769 with the encoded name. The listener closes the handle when the result parcel
 * arrives. close unregisters the handle and sends command 770 only if something was still
 * registered.
 */
package com.renletro.session;

import android.os.Parcel;

import com.renletro.card.Card;
import com.renletro.exception.RemoteServiceException;
import com.renletro.ipc.MasterClient;
import com.renletro.ipc.ObserverRegistry;
import com.renletro.listener.ParcelObserver;
import com.renletro.registry.CardRegistry;
import com.renletro.util.DataEncoder;

public class SessionManager {

	private int handle = 0;
	private String cardName;
	private static SessionManager instance = new SessionManager();
	private MasterClient bridge = MasterClient.getInstance();

	private SessionManager() {
		this("USERCARD");
	}

	private SessionManager(String name) {
		cardName = name;
	}

	public static SessionManager getInstance() {
		return instance;
	}

	/**
	 * Shared by close and the listener. It returns false when nothing is registered under the
	 * handle, so a second close, or a close after the listener has finished, sends nothing.
	 */
	final boolean closeHandle() {
		synchronized (this) {
			ParcelObserver observer = ObserverRegistry.unregister(handle);
			if (observer == null) {
				return false;
			}
			bridge.removeObserver(observer);
			return true;
		}
	}

	/**
	 * Always queries with this manager's name, USERCARD, so results come from the registry's
	 * shared entries.
	 */
	public Card getCard(String name) {
		return CardRegistry.getInstance().getCard(cardName, name);
	}

	public synchronized void open(SessionListener listener)
			throws RemoteServiceException {
		if (listener == null) {
			return;
		}
		// Returns silently while a session is still registered under the current handle, so an
		// open before completion is ignored.
		ParcelObserver avaliable = ObserverRegistry.findObserver(handle);
		if (avaliable != null) {
			return;
		}
		synchronized (listener) {
			// A listener still active for a different manager is refused; reusing it with this
			// same manager is allowed.
			if ((listener.isActive()) && (listener.getSession() != this)) {
				throw new IllegalArgumentException(
						"one listener cannot be used to listen two devices!");
			}
			listener.setSession(this);
			listener.setActive(true);
			listener.setFilter(cardName);
		}
		// The handle is saved so closeHandle can later find this listener, unregister it and
		// detach it from MasterClient.
		handle = ObserverRegistry.register(listener);
		Parcel inObj = Parcel.obtain();
		inObj.writeByteArray(DataEncoder.encode(cardName));
		try {
			bridge.addObserver(listener);
			bridge.reportCallingPid(-1);
			bridge.sendCommandWithCallback(769,
					inObj, null, listener);
		} finally {
			inObj.recycle();
		}
	}

	public synchronized void close() throws RemoteServiceException {
		boolean closeFlag = closeHandle();
		if (closeFlag) {
			Parcel inObj = Parcel.obtain();
			try {
				inObj.writeByteArray(DataEncoder.encode(cardName));
				bridge.sendCommand(770, inObj);
			} finally {
				inObj.recycle();
			}
		}
	}
}
