/*
 * Defines the binder contract for a magnetic card reader service, with hand-written marshalling
 * for both ends. A client gets an IMagCard from asInterface: the local object when the binder
 * lives in the same process, otherwise a Proxy that writes each call into a Parcel and transacts
 * it. On the service side, Stub.onTransact reads the same fields in the same order, calls the
 * implementing method and writes its result back. Each method has a fixed transaction code shared
 * by Proxy and onTransact. A change to a code or to argument order must be made on both sides
 * together.
 */
package com.dralero.dev.magcard;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.dralero.dev.base.BinderRet;

public interface IMagCard extends IInterface {
	boolean cancel() throws RemoteException;

	int getSwipeCardSpeed() throws RemoteException;

	boolean setPromptTone(boolean enabled) throws RemoteException;

	/**
	 * This swipe returns at once; the outcome arrives later through the listener binder, which the
	 * service side receives as an IOnSwipedListener.
	 */
	void swipe(MagCardCmd cmd,
			IOnSwipedListener listener) throws RemoteException;

	BinderRet swipeSync(MagCardCmd magCardCmd) throws RemoteException;

	public static abstract class Stub extends Binder implements IMagCard {
		private static final String DESCRIPTOR = "com.dralero.dev.magcard.IMagCard";
		/**
		 * These constants equal the literal codes written in onTransact and in the Proxy methods,
		 * so the constants and those literals must change together.
		 */
		static final int TRANSACTION_cancel = 3;
		static final int TRANSACTION_getSwipeCardSpeed = 5;
		static final int TRANSACTION_setPromptTone = 4;
		static final int TRANSACTION_swipe = 1;
		static final int TRANSACTION_swipeSync = 2;

		public Stub() {
			attachInterface(this, "com.dralero.dev.magcard.IMagCard");
		}

		/**
		 * Returns null for a null binder. queryLocalInterface yields the stub itself only inside
		 * the owning process, so callers in another process get a Proxy.
		 */
		public static IMagCard asInterface(IBinder binder) {
			if (binder == null) {
				return null;
			}

			IInterface iin = binder.queryLocalInterface(
					"com.dralero.dev.magcard.IMagCard");
			if ((iin != null) && ((iin instanceof IMagCard))) {
				return (IMagCard) iin;
			}
			return new Proxy(binder);
		}

		public IBinder asBinder() {
			return this;
		}

		public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
				throws RemoteException {
			switch (code) {
			default:
				return super.onTransact(code, data, reply, flags);
			// This is the descriptor query: it answers with the interface name without enforcing
			// the token or reading any arguments.
			case 1598968902:
				reply.writeString("com.dralero.dev.magcard.IMagCard");
				return true;
			case 1:
				// enforceInterface checks the token that the Proxy wrote first; a mismatch ends
				// the call before any argument is read.
				data.enforceInterface("com.dralero.dev.magcard.IMagCard");
				MagCardCmd swipeCmd;
				// An int flag comes before the optional command: 0 means null, and any other value
				// means the MagCardCmd fields follow.
				if (data.readInt() != 0) {
					swipeCmd = (MagCardCmd) MagCardCmd.CREATOR.createFromParcel(data);
				} else {
					swipeCmd = null;
				}

				swipe(swipeCmd,
						IOnSwipedListener.Stub.asInterface(data.readStrongBinder()));
				// writeNoException goes before any result, so the Proxy's readException finds a
				// clean header before it reads the value.
				reply.writeNoException();
				return true;
			case 2:
				data.enforceInterface("com.dralero.dev.magcard.IMagCard");
				MagCardCmd syncCmd = data.readInt() != 0 ? (MagCardCmd) MagCardCmd.CREATOR
						.createFromParcel(data) : null;
				BinderRet binderRet = swipeSync(syncCmd);
				reply.writeNoException();
				if (binderRet != null) {
					reply.writeInt(1);
					// Flag 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE, which marks the object
					// as a return value. It is preceded by 1 so the Proxy knows a BinderRet
					// follows.
					binderRet.writeToParcel(reply, 1);
					return true;
				}
				reply.writeInt(0);
				return true;
			case 3:
				data.enforceInterface("com.dralero.dev.magcard.IMagCard");
				boolean cancelled = cancel();
				reply.writeNoException();
				reply.writeInt(cancelled ? 1 : 0);
				return true;
			case 4:
				data.enforceInterface("com.dralero.dev.magcard.IMagCard");
				// A boolean travels as an int, and any non-zero value counts as true.
				boolean enabled = false;
				if (data.readInt() != 0) {
					enabled = true;
				}
				boolean toneSet = setPromptTone(enabled);
				reply.writeNoException();
				reply.writeInt(toneSet ? 1 : 0);
				return true;
			case 5:
				data.enforceInterface("com.dralero.dev.magcard.IMagCard");
				int result = getSwipeCardSpeed();
				reply.writeNoException();
				reply.writeInt(result);
				return true;
			}
		}

		static class Proxy implements IMagCard {
			private IBinder mRemote;

			Proxy(IBinder binder) {
				this.mRemote = binder;
			}

			public IBinder asBinder() {
				return this.mRemote;
			}

			public boolean cancel() throws RemoteException {
				boolean bool = false;
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();

				// Both parcels come from the pool and are recycled in finally, so they are
				// returned even when transact or readException throws.
				try {
					data.writeInterfaceToken("com.dralero.dev.magcard.IMagCard");
					// Flags 0 make the call synchronous, so transact blocks until the service has
					// written its reply.
					this.mRemote.transact(3, data, reply, 0);
					reply.readException();
					int tmp = reply.readInt();
					if (tmp != 0) {
						bool = true;
					}
					return bool;
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			public String getInterfaceDescriptor() {
				return "com.dralero.dev.magcard.IMagCard";
			}

			public int getSwipeCardSpeed() throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();

				try {
					data.writeInterfaceToken("com.dralero.dev.magcard.IMagCard");
					this.mRemote.transact(5, data, reply, 0);
					reply.readException();
					return reply.readInt();
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			public boolean setPromptTone(boolean enabled) throws RemoteException {
				boolean bool = false;
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken("com.dralero.dev.magcard.IMagCard");
					int i;
					if (enabled) {
						i = 1;
					} else {
						i = 0;
					}
					data.writeInt(i);

					this.mRemote.transact(4, data, reply, 0);
					reply.readException();
					int j = reply.readInt();
					if (j != 0) {
						bool = true;
					}
					return bool;
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			public void swipe(MagCardCmd cmd,
					IOnSwipedListener listener) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken("com.dralero.dev.magcard.IMagCard");
					if (cmd != null) {
						data.writeInt(1);
						cmd.writeToParcel(data, 0);
					} else {
						data.writeInt(0);
					}
					// The listener is sent as a binder so the service can call back into this
					// process; a null listener goes as a null binder.
					data.writeStrongBinder(listener != null ? listener
							.asBinder() : null);
					this.mRemote.transact(1, data, reply, 0);
					reply.readException();
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			public BinderRet swipeSync(MagCardCmd magCardCmd) throws RemoteException {
				BinderRet result = null;
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken("com.dralero.dev.magcard.IMagCard");
					if (magCardCmd != null) {
						data.writeInt(1);
						magCardCmd.writeToParcel(data, 0);
					} else {
						data.writeInt(0);
					}
					this.mRemote.transact(2, data, reply, 0);
					reply.readException();
					// This mirrors the flag written in onTransact case 2: 0 yields null, and
					// otherwise a BinderRet is built from the rest of the reply.
					if (reply.readInt() != 0) {
						return (BinderRet) BinderRet.CREATOR
								.createFromParcel(reply);
					}
					return result;
				} finally {
					reply.recycle();
					data.recycle();
				}
			}
		}
	}
}
