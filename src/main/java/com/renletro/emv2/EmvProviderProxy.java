/*
 * Client-side Binder proxy that turns each EmvProvider call into one blocking transaction on the
 * wrapped IBinder. Every method obtains a request and a reply Parcel and writes the interface
 * token. It then writes the arguments in a fixed order, sends them with its own transaction code
 * (codes 1 through 19, one per method), rethrows any remote exception through readException, reads
 * the result, and recycles both parcels in finally. Each Parcelable argument or result is preceded
 * by an int presence flag, 1 for an object and 0 for null. The only state is the IBinder given to
 * the constructor, which asBinder returns unchanged.
 */
package com.renletro.emv2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

class EmvProviderProxy implements EmvProvider
{

    /**
     * Sends the int and then the byte array as transaction 4 and returns the int the remote side
     * writes back. writeByteArray stores the length first, so a null array travels as a null
     * marker rather than failing here.
     */
    @Override
    public int sendCommand(int i, byte abyte0[])
        throws RemoteException
    {
        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        int j;
        try
        {
            parcel.writeInterfaceToken("com.start.smartpos.aidl.device.emv.EmvProvider");
            parcel.writeInt(i);
            parcel.writeByteArray(abyte0);
            // Flags 0 make this a two-way call, so transact blocks until the remote side has
            // filled parcel1; the receiver dispatches on the code number, so it has to stay in
            // step with the receiving side.
            mRemote.transact(4, parcel, parcel1, 0);
            // The reply begins with an exception header, so it must be consumed before readInt;
            // reading the int first would return the header instead of the result.
            parcel1.readException();
            j = parcel1.readInt();
        }
        finally
        {
            // Running in finally returns both parcels to the pool even when transact or
            // readException throws; j has already been copied out, so recycling cannot affect the
            // returned value.
            parcel1.recycle();
            parcel.recycle();
        }
        return j;
    }

    /**
     * Same pattern as setTransData but with transaction 8, carrying a TransactionRecord.
     */
    @Override
    public int setAidConfig(TransactionRecord transactionrecord)
        throws RemoteException
    {
        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        int j;
        try
        {
            parcel.writeInterfaceToken("com.start.smartpos.aidl.device.emv.EmvProvider");
            // The receiver reads this flag first and only unparcels a record when it is 1, so a
            // null argument costs one int and no object data.
            if (transactionrecord != null)
            {
                parcel.writeInt(1);
                transactionrecord.writeToParcel(parcel, 0);
            } else
            {
                parcel.writeInt(0);
            }
            mRemote.transact(8, parcel, parcel1, 0);
            parcel1.readException();
            j = parcel1.readInt();
        }
        finally
        {
            parcel1.recycle();
            parcel.recycle();
        }
        return j;
    }

    /**
     * Transaction 1; a null EmvCardInfo2 is sent as flag 0 and the int result is returned as the
     * remote side wrote it.
     */
    @Override
    public int setTransData(EmvCardInfo2 emvcardinfo2)
        throws RemoteException
    {
        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        int i;
        try
        {
            parcel.writeInterfaceToken("com.start.smartpos.aidl.device.emv.EmvProvider");
            if (emvcardinfo2 != null)
            {
                parcel.writeInt(1);
                emvcardinfo2.writeToParcel(parcel, 0);
            } else
            {
                parcel.writeInt(0);
            }
            mRemote.transact(1, parcel, parcel1, 0);
            parcel1.readException();
            i = parcel1.readInt();
        }
        finally
        {
            parcel1.recycle();
            parcel.recycle();
        }
        return i;
    }

    /**
     * Transaction 11; the same presence-flag layout as the other Parcelable setters.
     */
    @Override
    public int setKernelConfig(EmvTransInfo2 emvtransinfo2)
        throws RemoteException
    {
        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        int i;
        try
        {
            parcel.writeInterfaceToken("com.start.smartpos.aidl.device.emv.EmvProvider");
            if (emvtransinfo2 != null)
            {
                parcel.writeInt(1);
                emvtransinfo2.writeToParcel(parcel, 0);
            } else
            {
                parcel.writeInt(0);
            }
            mRemote.transact(11, parcel, parcel1, 0);
            parcel1.readException();
            i = parcel1.readInt();
        }
        finally
        {
            parcel1.recycle();
            parcel.recycle();
        }
        return i;
    }

    /**
     * Transaction 16; the string goes before the int, and the reader must take them in that same
     * order.
     */
    @Override
    public int setTag(String s, int i)
        throws RemoteException
    {
        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        int j;
        try
        {
            parcel.writeInterfaceToken("com.start.smartpos.aidl.device.emv.EmvProvider");
            parcel.writeString(s);
            parcel.writeInt(i);
            mRemote.transact(16, parcel, parcel1, 0);
            parcel1.readException();
            j = parcel1.readInt();
        }
        finally
        {
            parcel1.recycle();
            parcel.recycle();
        }
        return j;
    }

    /**
     * Transaction 2 carries no arguments beyond the token; the reply holds a presence flag and
     * then, if set, the card data.
     */
    @Override
    public EmvCardInfo2 getTransData()
        throws RemoteException
    {
        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        EmvCardInfo2 emvcardinfo2;
        try
        {
            parcel.writeInterfaceToken("com.start.smartpos.aidl.device.emv.EmvProvider");
            mRemote.transact(2, parcel, parcel1, 0);
            parcel1.readException();
            // A flag of 0 yields null; otherwise CREATOR reads the object's fields from the same
            // reply right after the flag.
            if (parcel1.readInt() != 0)
                emvcardinfo2 = (EmvCardInfo2)EmvCardInfo2.CREATOR.createFromParcel(parcel1);
            else
                emvcardinfo2 = null;
        }
        finally
        {
            parcel1.recycle();
            parcel.recycle();
        }
        return emvcardinfo2;
    }

    /**
     * Transaction 3, with both a data argument and a callback; the reply is a flagged
     * EmvTransResponse or null.
     */
    @Override
    public EmvTransResponse startTransaction(CardTransactionParams cardtransactionparams, TransactionProvider transactionprovider)
        throws RemoteException
    {
        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        EmvTransResponse emvtransresponse;
        try
        {
            parcel.writeInterfaceToken("com.start.smartpos.aidl.device.emv.EmvProvider");
            if (cardtransactionparams != null)
            {
                parcel.writeInt(1);
                cardtransactionparams.writeToParcel(parcel, 0);
            } else
            {
                parcel.writeInt(0);
            }
            // The provider is written as a binder reference, not as data, so the remote side
            // receives a handle it can call back through; a null provider is sent as a null
            // binder.
            IBinder ibinder;
            if (transactionprovider != null)
                ibinder = transactionprovider.asBinder();
            else
                ibinder = null;
            parcel.writeStrongBinder(ibinder);
            mRemote.transact(3, parcel, parcel1, 0);
            parcel1.readException();
            if (parcel1.readInt() != 0)
                emvtransresponse = (EmvTransResponse)EmvTransResponse.CREATOR.createFromParcel(parcel1);
            else
                emvtransresponse = null;
        }
        finally
        {
            parcel1.recycle();
            parcel.recycle();
        }
        return emvtransresponse;
    }

    /**
     * Transaction 7; createStringArrayList gives null when the remote side wrote a null list, and
     * an empty list when it wrote zero entries.
     */
    @Override
    public List queryList(CardMedium cardmedium)
        throws RemoteException
    {
        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        List list;
        try
        {
            parcel.writeInterfaceToken("com.start.smartpos.aidl.device.emv.EmvProvider");
            if (cardmedium != null)
            {
                parcel.writeInt(1);
                cardmedium.writeToParcel(parcel, 0);
            } else
            {
                parcel.writeInt(0);
            }
            mRemote.transact(7, parcel, parcel1, 0);
            parcel1.readException();
            list = parcel1.createStringArrayList();
        }
        finally
        {
            parcel1.recycle();
            parcel.recycle();
        }
        return list;
    }

    /**
     * Transaction 19 returns nothing, so the reply is read only to surface a remote exception.
     */
    @Override
    public void setDebugMode(boolean flag)
        throws RemoteException
    {
        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        try
        {
            parcel.writeInterfaceToken("com.start.smartpos.aidl.device.emv.EmvProvider");
            // The boolean travels as an int, 1 for true and 0 for false.
            int i;
            if (flag)
                i = 1;
            else
                i = 0;
            parcel.writeInt(i);
            mRemote.transact(19, parcel, parcel1, 0);
            parcel1.readException();
        }
        finally
        {
            parcel1.recycle();
            parcel.recycle();
        }
    }

    /**
     * Transaction 5; the reply is a length-prefixed byte array, and createByteArray gives null for
     * a null marker.
     */
    @Override
    public byte[] readTag(int i)
        throws RemoteException
    {
        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        byte abyte0[];
        try
        {
            parcel.writeInterfaceToken("com.start.smartpos.aidl.device.emv.EmvProvider");
            parcel.writeInt(i);
            mRemote.transact(5, parcel, parcel1, 0);
            parcel1.readException();
            abyte0 = parcel1.createByteArray();
        }
        finally
        {
            parcel1.recycle();
            parcel.recycle();
        }
        return abyte0;
    }

    /**
     * Transaction 6, the by-name variant of readTag with the same byte-array reply.
     */
    @Override
    public byte[] readTagByName(String s)
        throws RemoteException
    {
        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        byte abyte0[];
        try
        {
            parcel.writeInterfaceToken("com.start.smartpos.aidl.device.emv.EmvProvider");
            parcel.writeString(s);
            mRemote.transact(6, parcel, parcel1, 0);
            parcel1.readException();
            abyte0 = parcel1.createByteArray();
        }
        finally
        {
            parcel1.recycle();
            parcel.recycle();
        }
        return abyte0;
    }

    /**
     * Handing back the wrapped binder lets this proxy be written into other parcels as the same
     * remote object.
     */
    @Override
    public IBinder asBinder()
    {
        return mRemote;
    }

    /**
     * Transaction 15 with a single string argument and an int reply.
     */
    @Override
    public int checkAid(String s)
        throws RemoteException
    {
        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        int i;
        try
        {
            parcel.writeInterfaceToken("com.start.smartpos.aidl.device.emv.EmvProvider");
            parcel.writeString(s);
            mRemote.transact(15, parcel, parcel1, 0);
            parcel1.readException();
            i = parcel1.readInt();
        }
        finally
        {
            parcel1.recycle();
            parcel.recycle();
        }
        return i;
    }

    /**
     * Transaction 14; the result is read as an 8-byte long, so the remote side must write a long,
     * not an int.
     */
    @Override
    public long getAmount(CardMedium cardmedium)
        throws RemoteException
    {
        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        long l;
        try
        {
            parcel.writeInterfaceToken("com.start.smartpos.aidl.device.emv.EmvProvider");
            if (cardmedium != null)
            {
                parcel.writeInt(1);
                cardmedium.writeToParcel(parcel, 0);
            } else
            {
                parcel.writeInt(0);
            }
            mRemote.transact(14, parcel, parcel1, 0);
            parcel1.readException();
            l = parcel1.readLong();
        }
        finally
        {
            parcel1.recycle();
            parcel.recycle();
        }
        return l;
    }

    /**
     * Transaction 18 maps an int to a string; readString can yield null if the remote side wrote
     * one.
     */
    @Override
    public String getErrorMessage(int i)
        throws RemoteException
    {
        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        String s;
        try
        {
            parcel.writeInterfaceToken("com.start.smartpos.aidl.device.emv.EmvProvider");
            parcel.writeInt(i);
            mRemote.transact(18, parcel, parcel1, 0);
            parcel1.readException();
            s = parcel1.readString();
        }
        finally
        {
            parcel1.recycle();
            parcel.recycle();
        }
        return s;
    }

    /**
     * Transaction 9; each list element is rebuilt through TransactionRecord.CREATOR, the type
     * setAidConfig sends.
     */
    @Override
    public List listTransactions()
        throws RemoteException
    {
        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        List list;
        try
        {
            parcel.writeInterfaceToken("com.start.smartpos.aidl.device.emv.EmvProvider");
            mRemote.transact(9, parcel, parcel1, 0);
            parcel1.readException();
            list = parcel1.createTypedArrayList(TransactionRecord.CREATOR);
        }
        finally
        {
            parcel1.recycle();
            parcel.recycle();
        }
        return list;
    }

    /**
     * Transaction 10, no arguments, int reply.
     */
    @Override
    public int getState()
        throws RemoteException
    {
        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        int i;
        try
        {
            parcel.writeInterfaceToken("com.start.smartpos.aidl.device.emv.EmvProvider");
            mRemote.transact(10, parcel, parcel1, 0);
            parcel1.readException();
            i = parcel1.readInt();
        }
        finally
        {
            parcel1.recycle();
            parcel.recycle();
        }
        return i;
    }

    /**
     * Transaction 17 with the same flagged-object reply layout as getTransData.
     */
    @Override
    public EmvAppInfo queryAidInfo(String s)
        throws RemoteException
    {
        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        EmvAppInfo emvappinfo;
        try
        {
            parcel.writeInterfaceToken("com.start.smartpos.aidl.device.emv.EmvProvider");
            parcel.writeString(s);
            mRemote.transact(17, parcel, parcel1, 0);
            parcel1.readException();
            if (parcel1.readInt() != 0)
                emvappinfo = (EmvAppInfo)EmvAppInfo.CREATOR.createFromParcel(parcel1);
            else
                emvappinfo = null;
        }
        finally
        {
            parcel1.recycle();
            parcel.recycle();
        }
        return emvappinfo;
    }

    /**
     * Transaction 12; elements are rebuilt as EmvTransInfo2, the same type setKernelConfig sends.
     */
    @Override
    public List listKeys()
        throws RemoteException
    {
        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        List list;
        try
        {
            parcel.writeInterfaceToken("com.start.smartpos.aidl.device.emv.EmvProvider");
            mRemote.transact(12, parcel, parcel1, 0);
            parcel1.readException();
            list = parcel1.createTypedArrayList(EmvTransInfo2.CREATOR);
        }
        finally
        {
            parcel1.recycle();
            parcel.recycle();
        }
        return list;
    }

    /**
     * Transaction 13, no arguments, int reply.
     */
    @Override
    public int getReaderStatus()
        throws RemoteException
    {
        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        int i;
        try
        {
            parcel.writeInterfaceToken("com.start.smartpos.aidl.device.emv.EmvProvider");
            mRemote.transact(13, parcel, parcel1, 0);
            parcel1.readException();
            i = parcel1.readInt();
        }
        finally
        {
            parcel1.recycle();
            parcel.recycle();
        }
        return i;
    }

    /**
     * Set once in the constructor; every call goes through this binder.
     */
    private IBinder mRemote;

    EmvProviderProxy(IBinder ibinder)
    {
        mRemote = ibinder;
    }
}
