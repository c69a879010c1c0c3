/*
 * Sends each printer call to the remote print service. Every method starts a parcel with request,
 * writes its arguments and hands the parcel to transact, which recycles the request and returns
 * the reply. call discards the replies of void methods, callForInt reads one int, and measureText
 * reads an int array. Once transact has a parcel, the caller must not touch that parcel again.
 */
package com.renletro.print;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client side of {@link PrintServiceStub}: each call writes what the Stub's onTransact reads for its code,
 * and reads back what it replies.
 */
class PrintServiceProxy implements PrintService
{
    private IBinder binder;

    PrintServiceProxy(IBinder binder)
    {
        this.binder = binder;
    }

    /**
     * Every request opens with the interface token, ahead of the arguments.
     */
    private Parcel request()
    {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("cn.weipass.service.print.IPrintService");
        return data;
    }

    /** Sends the call; the caller reads the result from the reply and recycles it. */
    private Parcel transact(int code, Parcel data) throws RemoteException
    {
        // The reply goes to the caller only on success; on any exception it is recycled here, and
        // the request parcel is recycled in every case.
        Parcel reply = Parcel.obtain();
        try
        {
            binder.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        }
        catch (RemoteException | RuntimeException e)
        {
            reply.recycle();
            throw e;
        }
        finally
        {
            data.recycle();
        }
    }

    private void call(int code, Parcel data) throws RemoteException
    {
        // Void methods still wait for the reply, so a failure in the service surfaces here as an
        // exception.
        transact(code, data).recycle();
    }

    private int callForInt(int code, Parcel data) throws RemoteException
    {
        Parcel reply = transact(code, data);
        try
        {
            // The reply holds one int; isFontSupported turns it into a boolean, with nonzero
            // meaning true.
            return reply.readInt();
        }
        finally
        {
            reply.recycle();
        }
    }

    @Override
    public void setCallback(PrintEventCallback callback) throws RemoteException
    {
        Parcel data = request();
        // Sends the callback as its binder so the service can call it; a null callback is sent as
        // a null binder.
        data.writeStrongBinder((callback != null) ? (callback.asBinder()) : (null));
        call(PrintServiceStub.TRANSACTION_setCallback, data);
    }

    @Override
    public void printText(String jobId, int lineHeight, int horizontalOffset, int textSize, int textStyle) throws RemoteException
    {
        // Arguments are written in this order: job id, line height, horizontal offset, text size,
        // text style. Reordering them changes what the service receives.
        Parcel data = request();
        data.writeString(jobId);
        data.writeInt(lineHeight);
        data.writeInt(horizontalOffset);
        data.writeInt(textSize);
        data.writeInt(textStyle);
        call(PrintServiceStub.TRANSACTION_printText, data);
    }

    @Override
    public void initPrinter() throws RemoteException
    {
        // Calls without arguments send only the interface token.
        call(PrintServiceStub.TRANSACTION_initPrinter, request());
    }

    @Override
    public void printImage(String jobId, int lineHeight, int horizontalOffset) throws RemoteException
    {
        Parcel data = request();
        data.writeString(jobId);
        data.writeInt(lineHeight);
        data.writeInt(horizontalOffset);
        call(PrintServiceStub.TRANSACTION_printImage, data);
    }

    @Override
    public void cutPaper() throws RemoteException
    {
        call(PrintServiceStub.TRANSACTION_cutPaper, request());
    }

    @Override
    public void setAlignment(int alignment) throws RemoteException
    {
        Parcel data = request();
        data.writeInt(alignment);
        call(PrintServiceStub.TRANSACTION_setAlignment, data);
    }

    @Override
    public void printRaw(byte[] bytes, int length) throws RemoteException
    {
        Parcel data = request();
        // The array and its length travel separately, so length may differ from bytes.length, and
        // both are sent as given.
        data.writeByteArray(bytes);
        data.writeInt(length);
        call(PrintServiceStub.TRANSACTION_printRaw, data);
    }

    @Override
    public void setFontName(String fontName) throws RemoteException
    {
        Parcel data = request();
        data.writeString(fontName);
        call(PrintServiceStub.TRANSACTION_setFontName, data);
    }

    @Override
    public void printBarcode(String content) throws RemoteException
    {
        Parcel data = request();
        data.writeString(content);
        call(PrintServiceStub.TRANSACTION_printBarcode, data);
    }

    @Override
    public void flushBuffer() throws RemoteException
    {
        call(PrintServiceStub.TRANSACTION_flushBuffer, request());
    }

    @Override
    public void writeRaw(byte[] bytes, int length) throws RemoteException
    {
        Parcel data = request();
        data.writeByteArray(bytes);
        data.writeInt(length);
        call(PrintServiceStub.TRANSACTION_writeRaw, data);
    }

    @Override
    public int sendRaw(byte[] bytes, int length) throws RemoteException
    {
        Parcel data = request();
        data.writeByteArray(bytes);
        data.writeInt(length);
        return callForInt(PrintServiceStub.TRANSACTION_sendRaw, data);
    }

    @Override
    public void reset() throws RemoteException
    {
        call(PrintServiceStub.TRANSACTION_reset, request());
    }

    @Override
    public void setDensity(double density) throws RemoteException
    {
        Parcel data = request();
        // Density travels as a double and the margins below as floats; each write type must match
        // the read on the other side.
        data.writeDouble(density);
        call(PrintServiceStub.TRANSACTION_setDensity, data);
    }

    @Override
    public int[] measureText(String text, int textSize, int textStyle, int width) throws RemoteException
    {
        Parcel data = request();
        data.writeString(text);
        data.writeInt(textSize);
        data.writeInt(textStyle);
        data.writeInt(width);
        // Works like callForInt, but the reply is read as an int array and recycled in finally.
        Parcel reply = transact(PrintServiceStub.TRANSACTION_measureText, data);
        try
        {
            // createIntArray gives null when the service wrote a null array.
            return reply.createIntArray();
        }
        finally
        {
            reply.recycle();
        }
    }

    @Override
    public void finishJob() throws RemoteException
    {
        call(PrintServiceStub.TRANSACTION_finishJob, request());
    }

    @Override
    public boolean isFontSupported(String font) throws RemoteException
    {
        Parcel data = request();
        data.writeString(font);
        // The service answers with an int, and any nonzero value means supported.
        return callForInt(PrintServiceStub.TRANSACTION_isFontSupported, data) != 0;
    }

    @Override
    public int queryFontWidth(String font) throws RemoteException
    {
        Parcel data = request();
        data.writeString(font);
        return callForInt(PrintServiceStub.TRANSACTION_queryFontWidth, data);
    }

    @Override
    public void printBitmap(String imgPath, int lineHeigtotal, int offset, int height) throws RemoteException
    {
        Parcel data = request();
        data.writeString(imgPath);
        data.writeInt(lineHeigtotal);
        data.writeInt(offset);
        data.writeInt(height);
        call(PrintServiceStub.TRANSACTION_printBitmap, data);
    }

    @Override
    public void setMargin(float left, float right) throws RemoteException
    {
        Parcel data = request();
        data.writeFloat(left);
        data.writeFloat(right);
        call(PrintServiceStub.TRANSACTION_setMargin, data);
    }

    @Override
    public IBinder asBinder()
    {
        // Returns the remote binder, not this proxy.
        return binder;
    }
}
