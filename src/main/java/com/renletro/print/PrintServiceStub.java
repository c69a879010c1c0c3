/*
 * Service side of the printer service: onTransact checks the caller's interface token and reads
 * each call's arguments in the order they were written. It then calls the matching abstract
 * PrintService method a subclass supplies and writes the no-exception header followed by any
 * result. The twenty codes are fixed numbers a caller must use exactly, and asInterface gives a
 * PrintService view of any binder.
 */
package com.renletro.print;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class PrintServiceStub extends Binder implements PrintService
{
    private static final String DESCRIPTOR = "cn.weipass.service.print.IPrintService";

    /**
     * Each value is the wire code for one call; changing or reusing a number breaks callers that
     * send the old one, for example code 5 would no longer reach cutPaper.
     */
    static final int TRANSACTION_setCallback = 1;
    static final int TRANSACTION_printText = 2;
    static final int TRANSACTION_initPrinter = 3;
    static final int TRANSACTION_printImage = 4;
    static final int TRANSACTION_cutPaper = 5;
    static final int TRANSACTION_setAlignment = 6;
    static final int TRANSACTION_printRaw = 7;
    static final int TRANSACTION_setFontName = 8;
    static final int TRANSACTION_printBarcode = 9;
    static final int TRANSACTION_flushBuffer = 10;
    static final int TRANSACTION_writeRaw = 11;
    static final int TRANSACTION_sendRaw = 12;
    static final int TRANSACTION_reset = 13;
    static final int TRANSACTION_setDensity = 14;
    static final int TRANSACTION_measureText = 15;
    static final int TRANSACTION_finishJob = 16;
    static final int TRANSACTION_isFontSupported = 17;
    static final int TRANSACTION_queryFontWidth = 18;
    static final int TRANSACTION_printBitmap = 19;
    static final int TRANSACTION_setMargin = 20;

    /**
     * A null binder yields null; a PrintService that queryLocalInterface returns for this
     * descriptor is used directly; any other binder is wrapped in a PrintServiceProxy.
     */
    public static PrintService asInterface(IBinder obj)
    {
        if (obj == null)
        {
            return null;
        }
        IInterface iin = (IInterface) obj.queryLocalInterface(DESCRIPTOR);
        if (iin != null && iin instanceof PrintService)
        {
            return (PrintService) iin;
        }
        return new PrintServiceProxy(obj);
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
    {
        switch (code)
        {
            // Answers the descriptor query, letting a caller check which interface this binder
            // serves.
            case INTERFACE_TRANSACTION:
                reply.writeString(DESCRIPTOR);
                return true;
            case TRANSACTION_setCallback:
                data.enforceInterface(DESCRIPTOR);
                // The callback arrives as a binder and is turned into a PrintEventCallback by
                // PrintEventCallbackStub.asInterface; a null binder becomes null.
                PrintEventCallback _arg0 = PrintEventCallbackStub.asInterface(data.readStrongBinder());
                setCallback(_arg0);
                reply.writeNoException();
                return true;
            // Cases are matched by code value, so their order in the switch does not matter;
            // printBitmap, code 19, sits here before printText, code 2.
            case TRANSACTION_printBitmap:
                data.enforceInterface(DESCRIPTOR);
                // Four fields in sequence: the image path string, then three ints passed on as
                // lineHeigtotal, offset and height.
                String _arg0Bitmap = data.readString();
                int _arg1Bitmap = data.readInt();
                int _arg2Bitmap = data.readInt();
                int _arg3Bitmap = data.readInt();
                printBitmap(_arg0Bitmap, _arg1Bitmap, _arg2Bitmap, _arg3Bitmap);
                reply.writeNoException();
                return true;
            case TRANSACTION_printText:
                data.enforceInterface(DESCRIPTOR);
                // Reads the job id string and then four ints, handed on as line height, horizontal
                // offset, text size and text style.
                String _arg0Text = data.readString();
                int _arg1Text = data.readInt();
                int _arg2Text = data.readInt();
                int _arg3Text = data.readInt();
                int _arg4Text = data.readInt();
                printText(_arg0Text, _arg1Text, _arg2Text, _arg3Text, _arg4Text);
                reply.writeNoException();
                return true;
            case TRANSACTION_initPrinter:
                data.enforceInterface(DESCRIPTOR);
                // Calls without arguments, like initPrinter, must still carry the interface token,
                // because enforceInterface runs before the call.
                initPrinter();
                reply.writeNoException();
                return true;
            case TRANSACTION_printImage:
                data.enforceInterface(DESCRIPTOR);
                // Same shape as printText without size and style: a string and two ints.
                String _arg0Image = data.readString();
                int _arg1Image = data.readInt();
                int _arg2Image = data.readInt();
                printImage(_arg0Image, _arg1Image, _arg2Image);
                reply.writeNoException();
                return true;
            case TRANSACTION_cutPaper:
                data.enforceInterface(DESCRIPTOR);
                cutPaper();
                reply.writeNoException();
                return true;
            case TRANSACTION_setAlignment:
                data.enforceInterface(DESCRIPTOR);
                int _arg0Alignment = data.readInt();
                setAlignment(_arg0Alignment);
                reply.writeNoException();
                return true;
            case TRANSACTION_printRaw:
                data.enforceInterface(DESCRIPTOR);
                // createByteArray reads a length-prefixed array, null if the caller sent none; the
                // separate int that follows is passed on as the length argument.
                byte[] _arg0Raw = data.createByteArray();
                int _arg1Raw = data.readInt();
                printRaw(_arg0Raw, _arg1Raw);
                reply.writeNoException();
                return true;
            case TRANSACTION_setFontName:
                data.enforceInterface(DESCRIPTOR);
                String _arg0FontName = data.readString();
                setFontName(_arg0FontName);
                reply.writeNoException();
                return true;
            case TRANSACTION_printBarcode:
                data.enforceInterface(DESCRIPTOR);
                String _arg0Barcode = data.readString();
                printBarcode(_arg0Barcode);
                reply.writeNoException();
                return true;
            case TRANSACTION_flushBuffer:
                data.enforceInterface(DESCRIPTOR);
                flushBuffer();
                reply.writeNoException();
                return true;
            case TRANSACTION_writeRaw:
                data.enforceInterface(DESCRIPTOR);
                // Same wire layout as printRaw: the byte array, then the length.
                byte[] _arg0WriteRaw = data.createByteArray();
                int _arg1WriteRaw = data.readInt();
                writeRaw(_arg0WriteRaw, _arg1WriteRaw);
                reply.writeNoException();
                return true;
            case TRANSACTION_sendRaw:
                data.enforceInterface(DESCRIPTOR);
                byte[] _arg0SendRaw = data.createByteArray();
                int _arg1SendRaw = data.readInt();
                // The int result is written after the no-exception header, the order a reader must
                // follow: readException first, then readInt.
                int _result = sendRaw(_arg0SendRaw, _arg1SendRaw);
                reply.writeNoException();
                reply.writeInt(_result);
                return true;
            case TRANSACTION_reset:
                data.enforceInterface(DESCRIPTOR);
                reset();
                reply.writeNoException();
                return true;
            case TRANSACTION_measureText:
                data.enforceInterface(DESCRIPTOR);
                String _arg0Text2 = data.readString();
                int _arg1Text2 = data.readInt();
                int _arg2Text2 = data.readInt();
                int _arg3Text2 = data.readInt();
                // measureText takes text, size, style and width; its int array is written with
                // writeIntArray, so a null result is sent as null.
                int[] _result2 = measureText(_arg0Text2, _arg1Text2, _arg2Text2, _arg3Text2);
                reply.writeNoException();
                reply.writeIntArray(_result2);
                return true;
            case TRANSACTION_setDensity:
                data.enforceInterface(DESCRIPTOR);
                // Density crosses as a 64-bit double, so the caller must write it with
                // writeDouble.
                double _arg0Density = data.readDouble();
                setDensity(_arg0Density);
                reply.writeNoException();
                return true;
            case TRANSACTION_finishJob:
                data.enforceInterface(DESCRIPTOR);
                finishJob();
                reply.writeNoException();
                return true;
            case TRANSACTION_isFontSupported:
                data.enforceInterface(DESCRIPTOR);
                String _arg0Font = data.readString();
                boolean _result3 = isFontSupported(_arg0Font);
                reply.writeNoException();
                // The boolean goes back as an int, 1 for true and 0 for false, after the
                // no-exception header.
                reply.writeInt(((_result3) ? (1) : (0)));
                return true;
            case TRANSACTION_queryFontWidth:
                data.enforceInterface(DESCRIPTOR);
                String _arg0Font2 = data.readString();
                // queryFontWidth returns one int for the named font, sent back in the same way as
                // the sendRaw result.
                int _result4 = queryFontWidth(_arg0Font2);
                reply.writeNoException();
                reply.writeInt(_result4);
                return true;
           case TRANSACTION_setMargin:
                data.enforceInterface(DESCRIPTOR);
                // The left margin is read before the right, so a caller that swaps them swaps the
                // margins.
                float _arg0Left = data.readFloat();
                float _arg1Right = data.readFloat();
                setMargin(_arg0Left, _arg1Right);
                reply.writeNoException();
                return true;
        }
        // Any other code goes to Binder.onTransact, which reports unknown codes by returning
        // false.
        return super.onTransact(code, data, reply, flags);
    }

}
