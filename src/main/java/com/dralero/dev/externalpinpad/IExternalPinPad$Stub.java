/*
 * Implements the receiving end of the binder contract for an external PIN pad: an incoming
 * transaction code picks one abstract IExternalPinPad method. Each case checks the interface
 * token, reads that method's arguments from the request parcel and calls the method on the
 * subclass instance. It then writes a no-exception status and, for methods that return a value,
 * that value into the reply parcel. asInterface goes the other way and turns an IBinder into an
 * IExternalPinPad, either this local object or a new IExternalPinPad$Stub$Proxy wrapper. The codes
 * and the order of reads in each case are the wire format, so both ends must agree on them
 * exactly.
 */
package com.dralero.dev.externalpinpad;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class IExternalPinPad$Stub extends Binder implements IExternalPinPad
{
    /**
     * Interface token for this contract. The constructor, asInterface, every enforceInterface
     * check and the descriptor reply all use this same literal text, so changing one of them
     * without the others would break the match.
     */
    private static final String DESCRIPTOR = "com.dralero.dev.externalpinpad.IExternalPinPad";
    /**
     * Transaction codes: the 41 constants cover each value from 1 to 41 exactly once, and each
     * value selects one method. Renumbering any of them changes the protocol, and a client built
     * with the old numbers would then reach a different method.
     */
    static final int TRANSACTION_cancelGetPin = 16;
    static final int TRANSACTION_clearWKey = 22;
    static final int TRANSACTION_close = 2;
    static final int TRANSACTION_dirSecurityAuthenticate = 29;
    static final int TRANSACTION_disperseWkey = 12;
    static final int TRANSACTION_display = 17;
    static final int TRANSACTION_downKEY = 40;
    static final int TRANSACTION_downTMK = 41;
    static final int TRANSACTION_downloadMkey1 = 8;
    static final int TRANSACTION_downloadMkey2 = 9;
    static final int TRANSACTION_encryptData = 20;
    static final int TRANSACTION_encryptDataWithDisperse = 21;
    static final int TRANSACTION_factoryLogo = 32;
    static final int TRANSACTION_getMac = 18;
    static final int TRANSACTION_getPinBlockOne = 38;
    static final int TRANSACTION_getPinBlockTwo = 39;
    static final int TRANSACTION_getPinModeOne = 34;
    static final int TRANSACTION_getPinModeOneWithDisperse = 36;
    static final int TRANSACTION_getPinModeTwo = 35;
    static final int TRANSACTION_getPinModeTwoWithDisperse = 37;
    static final int TRANSACTION_getPinWithMethodOne = 14;
    static final int TRANSACTION_getPinWithMethodTwo = 15;
    static final int TRANSACTION_getRandom = 4;
    static final int TRANSACTION_getTime = 25;
    static final int TRANSACTION_getVersion = 11;
    static final int TRANSACTION_open = 1;
    static final int TRANSACTION_publishPINPad = 10;
    static final int TRANSACTION_readLog = 23;
    static final int TRANSACTION_reset = 3;
    static final int TRANSACTION_restorePINPad = 27;
    static final int TRANSACTION_selectDirectory = 5;
    static final int TRANSACTION_selectPIK = 13;
    static final int TRANSACTION_setBps = 28;
    static final int TRANSACTION_setPSW = 7;
    static final int TRANSACTION_setTime = 24;
    static final int TRANSACTION_setUID = 6;
    static final int TRANSACTION_termMkeyParallelDownload = 26;
    static final int TRANSACTION_tranEncryptData = 19;
    static final int TRANSACTION_updateMKey1 = 30;
    static final int TRANSACTION_updateMKey2 = 31;
    static final int TRANSACTION_updateWKey = 33;

    /**
     * attachInterface stores this object under the descriptor, so queryLocalInterface on this
     * binder returns the object itself, which is what lets asInterface skip the proxy in the same
     * process.
     */
    public IExternalPinPad$Stub()
    {
        this.attachInterface(this, "com.dralero.dev.externalpinpad.IExternalPinPad");
    }

    /**
     * Returns null for a null binder. Returns the object itself when the binder is a local stub
     * for this descriptor, otherwise a new IExternalPinPad$Stub$Proxy built around the binder.
     */
    public static IExternalPinPad asInterface(IBinder iBinder)
    {
        IExternalPinPad externalPinPad;
        if (iBinder == null)
        {
            externalPinPad = null;
        }
        else
        {
            IInterface localinterface = iBinder.queryLocalInterface("com.dralero.dev.externalpinpad.IExternalPinPad");
            // The instanceof test stops a local object that was registered under the same
            // descriptor string but doesn't implement IExternalPinPad from being cast and failing
            // with ClassCastException.
            if ((localinterface != null) && ((localinterface instanceof IExternalPinPad)))
            {
                externalPinPad = (IExternalPinPad)localinterface;
            }
            else
            {
                externalPinPad = new IExternalPinPad$Stub$Proxy(iBinder);
            }
        }
        return externalPinPad;
    }

    /**
     * The stub is itself the Binder, so it hands back itself.
     */
    public IBinder asBinder()
    {
        return this;
    }

    /**
     * Returns true when the code was handled here. Unknown codes are passed to Binder, and the
     * flags argument is used only in that forwarding.
     */
    public boolean onTransact(int code, Parcel parcel, Parcel reply, int flags)
            throws RemoteException
    {
        boolean handled;
        // 1598968902 is the interface transaction ('_NTF')
        if (code != 1598968902)
        {
            // Shared by the two PIN-input cases; it stays null when the caller marked the PinInfo
            // as absent.
            Object pinInfo = null;
            switch (code)
            {
                case TRANSACTION_open:
                    // enforceInterface reads the interface token at the head of the request and
                    // throws SecurityException if it differs from the descriptor. It must come
                    // before any argument read, because the token sits ahead of the arguments in
                    // the parcel.
                    parcel.enforceInterface("com.dralero.dev.externalpinpad.IExternalPinPad");
                    this.open();
                    // The reply layout is a status header first and then any return value, so
                    // writeNoException has to precede writeByteArray in the cases that return
                    // data.
                    reply.writeNoException();
                    handled = true;
                    break;
                case TRANSACTION_close:
                    parcel.enforceInterface("com.dralero.dev.externalpinpad.IExternalPinPad");
                    this.close();
                    reply.writeNoException();
                    handled = true;
                    break;
                case TRANSACTION_reset:
                    parcel.enforceInterface("com.dralero.dev.externalpinpad.IExternalPinPad");
                    this.reset();
                    reply.writeNoException();
                    handled = true;
                    break;
                case TRANSACTION_getRandom:
                    parcel.enforceInterface("com.dralero.dev.externalpinpad.IExternalPinPad");
                    // Parcel writes a null array as length -1, and createByteArray on the other
                    // side turns that back into null, so a null result survives the round trip.
                    byte[] random = this.getRandom();
                    reply.writeNoException();
                    reply.writeByteArray(random);
                    handled = true;
                    break;
                case TRANSACTION_selectDirectory:
                    parcel.enforceInterface("com.dralero.dev.externalpinpad.IExternalPinPad");
                    // Parcel stores a byte in a 32-bit slot, and readByte narrows the int it reads
                    // back to a byte.
                    this.selectDirectory(parcel.readByte());
                    reply.writeNoException();
                    handled = true;
                    break;
                case TRANSACTION_setUID:
                    parcel.enforceInterface("com.dralero.dev.externalpinpad.IExternalPinPad");
                    this.setUID(parcel.createByteArray());
                    reply.writeNoException();
                    handled = true;
                    break;
                case TRANSACTION_setPSW:
                    parcel.enforceInterface("com.dralero.dev.externalpinpad.IExternalPinPad");
                    // Reads the user type byte first and then the password array, matching the
                    // parameter order of setPSW.
                    this.setPSW(parcel.readByte(), parcel.createByteArray());
                    reply.writeNoException();
                    handled = true;
                    break;
                case TRANSACTION_downloadMkey1:
                    parcel.enforceInterface("com.dralero.dev.externalpinpad.IExternalPinPad");
                    // Java evaluates arguments left to right, so the order of the read calls here
                    // is the order on the wire: three bytes, then the data, mac and symmetrics
                    // arrays.
                    this.downloadMkey1(parcel.readByte(), parcel.readByte(), parcel.readByte(), parcel.createByteArray(), parcel.createByteArray(), parcel.createByteArray());
                    reply.writeNoException();
                    handled = true;
                    break;
                case TRANSACTION_downloadMkey2:
                    parcel.enforceInterface("com.dralero.dev.externalpinpad.IExternalPinPad");
                    this.downloadMkey2(parcel.readByte(), parcel.readByte(), parcel.createByteArray());
                    reply.writeNoException();
                    handled = true;
                    break;
                case TRANSACTION_publishPINPad:
                    parcel.enforceInterface("com.dralero.dev.externalpinpad.IExternalPinPad");
                    // A byte sits between the arrays here: two arrays, the flag byte, then the e
                    // and n arrays. Swapping any read would misalign every value after it.
                    byte[] publishResult = this.publishPINPad(parcel.createByteArray(), parcel.createByteArray(), parcel.readByte(), parcel.createByteArray(), parcel.createByteArray());
                    reply.writeNoException();
                    reply.writeByteArray(publishResult);
                    handled = true;
                    break;
                case TRANSACTION_getVersion:
                    parcel.enforceInterface("com.dralero.dev.externalpinpad.IExternalPinPad");
                    byte[] version = this.getVersion();
                    reply.writeNoException();
                    reply.writeByteArray(version);
                    handled = true;
                    break;
                case TRANSACTION_disperseWkey:
                    parcel.enforceInterface("com.dralero.dev.externalpinpad.IExternalPinPad");
                    this.disperseWkey(parcel.readByte(), parcel.readByte(), parcel.readByte(), parcel.createByteArray(), parcel.createByteArray(), parcel.createByteArray());
                    reply.writeNoException();
                    handled = true;
                    break;
                case TRANSACTION_selectPIK:
                    parcel.enforceInterface("com.dralero.dev.externalpinpad.IExternalPinPad");
                    // selectPIK takes two bytes and two arrays and returns an array that is copied
                    // into the reply after the status.
                    byte[] pikResult = this.selectPIK(parcel.readByte(), parcel.readByte(), parcel.createByteArray(), parcel.createByteArray());
                    reply.writeNoException();
                    reply.writeByteArray(pikResult);
                    handled = true;
                    break;
                case TRANSACTION_getPinWithMethodOne:
                    parcel.enforceInterface("com.dralero.dev.externalpinpad.IExternalPinPad");
                    // A nonzero int marks that a PinInfo follows and zero means the caller passed
                    // null. The object is then rebuilt through PinInfo.CREATOR, which reads its
                    // fields from the same parcel.
                    if (parcel.readInt() != 0)
                    {
                        pinInfo = PinInfo.CREATOR.createFromParcel(parcel);
                    }
                    // The callback binder is read only after the marker and the PinInfo fields, so
                    // the sender must write them in that order. This call returns void, so the
                    // reply carries only the status.
                    this.getPinWithMethodOne((PinInfo)pinInfo, IPinPadInputPinCallback$Stub.asInterface(parcel.readStrongBinder()));
                    reply.writeNoException();
                    handled = true;
                    break;
                case TRANSACTION_getPinWithMethodTwo:
                    parcel.enforceInterface("com.dralero.dev.externalpinpad.IExternalPinPad");
                    // Same layout as method one: marker, optional PinInfo, then the callback
                    // binder.
                    if (parcel.readInt() != 0)
                    {
                        pinInfo = PinInfo.CREATOR.createFromParcel(parcel);
                    }
                    this.getPinWithMethodTwo((PinInfo)pinInfo, IPinPadInputPinCallback$Stub.asInterface(parcel.readStrongBinder()));
                    reply.writeNoException();
                    handled = true;
                    break;
                case TRANSACTION_cancelGetPin:
                    parcel.enforceInterface("com.dralero.dev.externalpinpad.IExternalPinPad");
                    this.cancelGetPin();
                    reply.writeNoException();
                    handled = true;
                    break;
                case TRANSACTION_display:
                    parcel.enforceInterface("com.dralero.dev.externalpinpad.IExternalPinPad");
                    // Booleans arrive as ints, and any nonzero value is true; for example 2 gives
                    // true and 0 gives false. All four flag ints come before the two arrays.
                    boolean option1;
                    if (parcel.readInt() != 0)
                    {
                        option1 = true;
                    }
                    else
                    {
                        option1 = false;
                    }
                    boolean option2;
                    if (parcel.readInt() != 0)
                    {
                        option2 = true;
                    }
                    else
                    {
                        option2 = false;
                    }
                    boolean option3;
                    if (parcel.readInt() != 0)
                    {
                        option3 = true;
                    }
                    else
                    {
                        option3 = false;
                    }
                    boolean option4;
                    if (parcel.readInt() != 0)
                    {
                        option4 = true;
                    }
                    else
                    {
                        option4 = false;
                    }
                    this.display(option1, option2, option3, option4, parcel.createByteArray(), parcel.createByteArray());
                    reply.writeNoException();
                    handled = true;
                    break;
                case TRANSACTION_getMac:
                    parcel.enforceInterface("com.dralero.dev.externalpinpad.IExternalPinPad");
                    // The reads are the two enable flags, the direction byte, then the input data
                    // and check arrays; the computed array is returned to the caller.
                    byte[] mac = this.getMac(parcel.readByte(), parcel.readByte(), parcel.readByte(), parcel.createByteArray(), parcel.createByteArray());
                    reply.writeNoException();
                    reply.writeByteArray(mac);
                    handled = true;
                    break;
                case TRANSACTION_tranEncryptData:
                    parcel.enforceInterface("com.dralero.dev.externalpinpad.IExternalPinPad");
                    // Two bytes and the data array; this method returns void, so the reply carries
                    // only the status.
                    this.tranEncryptData(parcel.readByte(), parcel.readByte(), parcel.createByteArray());
                    reply.writeNoException();
                    handled = true;
                    break;
                case TRANSACTION_encryptData:
                    parcel.enforceInterface("com.dralero.dev.externalpinpad.IExternalPinPad");
                    // encryptData and encryptDataWithDisperse share the same layout of two bytes
                    // then two arrays and differ only in the method called.
                    byte[] encrypted = this.encryptData(parcel.readByte(), parcel.readByte(), parcel.createByteArray(), parcel.createByteArray());
                    reply.writeNoException();
                    reply.writeByteArray(encrypted);
                    handled = true;
                    break;
                case TRANSACTION_encryptDataWithDisperse:
                    parcel.enforceInterface("com.dralero.dev.externalpinpad.IExternalPinPad");
                    byte[] disperseEncrypted = this.encryptDataWithDisperse(parcel.readByte(), parcel.readByte(), parcel.createByteArray(), parcel.createByteArray());
                    reply.writeNoException();
                    reply.writeByteArray(disperseEncrypted);
                    handled = true;
                    break;
                case TRANSACTION_clearWKey:
                    parcel.enforceInterface("com.dralero.dev.externalpinpad.IExternalPinPad");
                    // clearWKey reads two bytes then one array and writes only the status.
                    this.clearWKey(parcel.readByte(), parcel.readByte(), parcel.createByteArray());
                    reply.writeNoException();
                    handled = true;
                    break;
                case TRANSACTION_readLog:
                    parcel.enforceInterface("com.dralero.dev.externalpinpad.IExternalPinPad");
                    // Four bytes are read before the trailing array, in the order type, num,
                    // requiredNum, index.
                    byte[] log = this.readLog(parcel.readByte(), parcel.readByte(), parcel.readByte(), parcel.readByte(), parcel.createByteArray());
                    reply.writeNoException();
                    reply.writeByteArray(log);
                    handled = true;
                    break;
                case TRANSACTION_setTime:
                    parcel.enforceInterface("com.dralero.dev.externalpinpad.IExternalPinPad");
                    // Eight single bytes are read in order and then one array, which gives the
                    // nine arguments setTime expects.
                    byte[] setTimeResult = this.setTime(parcel.readByte(), parcel.readByte(), parcel.readByte(), parcel.readByte(), parcel.readByte(), parcel.readByte(), parcel.readByte(), parcel.readByte(), parcel.createByteArray());
                    reply.writeNoException();
                    reply.writeByteArray(setTimeResult);
                    handled = true;
                    break;
                case TRANSACTION_getTime:
                    parcel.enforceInterface("com.dralero.dev.externalpinpad.IExternalPinPad");
                    // getTime takes no arguments, so after the token check nothing more is read
                    // from the request.
                    byte[] time = this.getTime();
                    reply.writeNoException();
                    reply.writeByteArray(time);
                    handled = true;
                    break;
                case TRANSACTION_termMkeyParallelDownload:
                    parcel.enforceInterface("com.dralero.dev.externalpinpad.IExternalPinPad");
                    // One byte followed by two arrays; the resulting array goes back in the reply.
                    byte[] parallelDownloadResult = this.termMkeyParallelDownload(parcel.readByte(), parcel.createByteArray(), parcel.createByteArray());
                    reply.writeNoException();
                    reply.writeByteArray(parallelDownloadResult);
                    handled = true;
                    break;
                case TRANSACTION_restorePINPad:
                    parcel.enforceInterface("com.dralero.dev.externalpinpad.IExternalPinPad");
                    // Two arrays in and one array out; no scalar argument is read.
                    byte[] restoreResult = this.restorePINPad(parcel.createByteArray(), parcel.createByteArray());
                    reply.writeNoException();
                    reply.writeByteArray(restoreResult);
                    handled = true;
                    break;
                case TRANSACTION_setBps:
                    parcel.enforceInterface("com.dralero.dev.externalpinpad.IExternalPinPad");
                    // Two bytes then one array; unlike tranEncryptData, which has the same input
                    // shape, this returns an array.
                    byte[] bpsResult = this.setBps(parcel.readByte(), parcel.readByte(), parcel.createByteArray());
                    reply.writeNoException();
                    reply.writeByteArray(bpsResult);
                    handled = true;
                    break;
                case TRANSACTION_dirSecurityAuthenticate:
                    parcel.enforceInterface("com.dralero.dev.externalpinpad.IExternalPinPad");
                    // This is the one case with a single-byte result, written with writeByte
                    // instead of writeByteArray.
                    byte authResult = this.dirSecurityAuthenticate(parcel.readByte(), parcel.createByteArray(), parcel.createByteArray());
                    reply.writeNoException();
                    reply.writeByte(authResult);
                    handled = true;
                    break;
                case TRANSACTION_updateMKey1:
                    parcel.enforceInterface("com.dralero.dev.externalpinpad.IExternalPinPad");
                    // Two bytes followed by three arrays, in the order of the updateMKey1
                    // parameters.
                    byte[] updateMKey1Result = this.updateMKey1(parcel.readByte(), parcel.readByte(), parcel.createByteArray(), parcel.createByteArray(), parcel.createByteArray());
                    reply.writeNoException();
                    reply.writeByteArray(updateMKey1Result);
                    handled = true;
                    break;
                case TRANSACTION_updateMKey2:
                    parcel.enforceInterface("com.dralero.dev.externalpinpad.IExternalPinPad");
                    // Eleven reads in a mixed pattern: bytes at positions 1, 2, 5 and 8, with
                    // arrays at all other positions. One read too few or too many shifts every
                    // later argument.
                    byte[] updateMKey2Result = this.updateMKey2(parcel.readByte(), parcel.readByte(), parcel.createByteArray(), parcel.createByteArray(), parcel.readByte(), parcel.createByteArray(), parcel.createByteArray(), parcel.readByte(), parcel.createByteArray(), parcel.createByteArray(), parcel.createByteArray());
                    reply.writeNoException();
                    reply.writeByteArray(updateMKey2Result);
                    handled = true;
                    break;
                case TRANSACTION_factoryLogo:
                    parcel.enforceInterface("com.dralero.dev.externalpinpad.IExternalPinPad");
                    // factoryLogo takes no arguments and returns an array.
                    byte[] logo = this.factoryLogo();
                    reply.writeNoException();
                    reply.writeByteArray(logo);
                    handled = true;
                    break;
                case TRANSACTION_updateWKey:
                    parcel.enforceInterface("com.dralero.dev.externalpinpad.IExternalPinPad");
                    // Three bytes then three arrays, the same shape as downloadMkey1 and
                    // disperseWkey, but this case calls updateWKey.
                    this.updateWKey(parcel.readByte(), parcel.readByte(), parcel.readByte(), parcel.createByteArray(), parcel.createByteArray(), parcel.createByteArray());
                    reply.writeNoException();
                    handled = true;
                    break;
                case TRANSACTION_getPinModeOne:
                    parcel.enforceInterface("com.dralero.dev.externalpinpad.IExternalPinPad");
                    // Bytes and ints both take one 32-bit slot, but readByte narrows the value.
                    // For example, an int 200 written where a byte is expected is read back as
                    // -56, so the sender must use writeByte and writeInt at exactly these
                    // positions.
                    byte[] pinModeOne = this.getPinModeOne(parcel.readByte(), parcel.readInt(), parcel.readInt(), parcel.createByteArray(), parcel.createByteArray(), parcel.readInt());
                    reply.writeNoException();
                    reply.writeByteArray(pinModeOne);
                    handled = true;
                    break;
                case TRANSACTION_getPinModeTwo:
                    parcel.enforceInterface("com.dralero.dev.externalpinpad.IExternalPinPad");
                    // Same argument layout as getPinModeOne; only the method called differs.
                    byte[] pinModeTwo = this.getPinModeTwo(parcel.readByte(), parcel.readInt(), parcel.readInt(), parcel.createByteArray(), parcel.createByteArray(), parcel.readInt());
                    reply.writeNoException();
                    reply.writeByteArray(pinModeTwo);
                    handled = true;
                    break;
                case TRANSACTION_getPinModeOneWithDisperse:
                    parcel.enforceInterface("com.dralero.dev.externalpinpad.IExternalPinPad");
                    // The disperse variants read two bytes, two ints, three arrays and then a
                    // final int.
                    byte[] pinModeOneWithDisperse = this.getPinModeOneWithDisperse(parcel.readByte(), parcel.readByte(), parcel.readInt(), parcel.readInt(), parcel.createByteArray(), parcel.createByteArray(), parcel.createByteArray(), parcel.readInt());
                    reply.writeNoException();
                    reply.writeByteArray(pinModeOneWithDisperse);
                    handled = true;
                    break;
                case TRANSACTION_getPinModeTwoWithDisperse:
                    parcel.enforceInterface("com.dralero.dev.externalpinpad.IExternalPinPad");
                    byte[] pinModeTwoWithDisperse = this.getPinModeTwoWithDisperse(parcel.readByte(), parcel.readByte(), parcel.readInt(), parcel.readInt(), parcel.createByteArray(), parcel.createByteArray(), parcel.createByteArray(), parcel.readInt());
                    reply.writeNoException();
                    reply.writeByteArray(pinModeTwoWithDisperse);
                    handled = true;
                    break;
                case TRANSACTION_getPinBlockOne:
                    parcel.enforceInterface("com.dralero.dev.externalpinpad.IExternalPinPad");
                    // The timeout int sits between the panBlock and subIndex arrays, and a
                    // trailing int follows the label array, so the ints aren't grouped together as
                    // they are in the mode calls.
                    byte[] pinBlockOne = this.getPinBlockOne(parcel.readByte(), parcel.readByte(), parcel.readInt(), parcel.readInt(), parcel.createByteArray(), parcel.readInt(), parcel.createByteArray(), parcel.createByteArray(), parcel.readInt());
                    reply.writeNoException();
                    reply.writeByteArray(pinBlockOne);
                    handled = true;
                    break;
                case TRANSACTION_getPinBlockTwo:
                    parcel.enforceInterface("com.dralero.dev.externalpinpad.IExternalPinPad");
                    // Identical layout to getPinBlockOne.
                    byte[] pinBlockTwo = this.getPinBlockTwo(parcel.readByte(), parcel.readByte(), parcel.readInt(), parcel.readInt(), parcel.createByteArray(), parcel.readInt(), parcel.createByteArray(), parcel.createByteArray(), parcel.readInt());
                    reply.writeNoException();
                    reply.writeByteArray(pinBlockTwo);
                    handled = true;
                    break;
                case TRANSACTION_downKEY:
                    parcel.enforceInterface("com.dralero.dev.externalpinpad.IExternalPinPad");
                    // A single array argument with no return value.
                    this.downKEY(parcel.createByteArray());
                    reply.writeNoException();
                    handled = true;
                    break;
                case TRANSACTION_downTMK:
                    parcel.enforceInterface("com.dralero.dev.externalpinpad.IExternalPinPad");
                    // The byte comes last here, after both arrays, so its slot follows the second
                    // array.
                    this.downTMK(parcel.createByteArray(), parcel.createByteArray(), parcel.readByte());
                    reply.writeNoException();
                    handled = true;
                    break;
                default:
                    // Codes outside the switch go to Binder.onTransact, which handles a few system
                    // codes and returns false for the rest; that result is passed straight back.
                    handled = super.onTransact(code, parcel, reply, flags);
                    break;
            }
        }
        else
        {
            // For the interface query the reply holds only the descriptor string, with no status
            // header before it, and no interface token is checked on the request.
            reply.writeString("com.dralero.dev.externalpinpad.IExternalPinPad");
            handled = true;
        }
        return handled;
    }
}
