/*
 * Observer for session result parcels. handleParcel reads a status and drops parcels tagged with
 * another card name. It then marks itself inactive, closes its session's handle, and calls
 * onSuccess or onError. SessionManager.open sets the session, filter and active flag.
 */
package com.renletro.session;

import android.os.Parcel;

import com.renletro.listener.ParcelObserver;

public abstract class SessionListener extends ParcelObserver {

	private SessionManager session;
	private boolean active;
	private String filter;

	public SessionManager getSession() {
		return session;
	}
	public abstract void onSuccess();
	public abstract void onError(int errorCode);

	@Override
	protected final void handleParcel(Parcel inObj) {
		int errorCode = inObj.readInt();
		// A parcel with nothing after the status is accepted for any session; one carrying a name
		// is ignored unless that name equals the filter.
		if (inObj.dataAvail() > 0) {
			String cardName = inObj.readString();
			if (!cardName.equals(filter)) {
				return;
			}
		}
		// The session must already be set by SessionManager.open. The handle is closed before the
		// callback runs, so callbacks see the session already closed.
		SessionManager manager = session;
		synchronized (this) {
			setActive(false);
		}
		manager.closeHandle();
		if (errorCode == 0) {
			onSuccess();
		} else {
			onError(errorCode);
		}
	}

	void setSession(SessionManager manager) {
		this.session = manager;
	}

	public void setFilter(String filter) {
		this.filter = filter;
	}

	void setActive(boolean state) {
		this.active = state;
	}

	boolean isActive() {
		return this.active;
	}

	@Override
	public int getKey() {
		return 1025;
	}

	@Override
	public void onDetach() {
		synchronized (this) {
			setActive(false);
		}
	}

}
