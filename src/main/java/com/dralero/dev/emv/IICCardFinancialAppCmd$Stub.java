/*
 * Receives calls for the card-application command interface through Android Binder and dispatches
 * them to abstract methods that a subclass implements. A caller gets an IICCardFinancialAppCmd
 * from asInterface: either this object directly when it lives in the same process, or a proxy
 * around a remote binder. Each remote call arrives in onTransact with a numeric code. The stub
 * checks the interface token, reads the arguments from the request Parcel in a fixed order, and
 * calls the matching method. It then writes a no-exception header and the result into the reply
 * Parcel. Callback listeners come in as strong binders and are wrapped so the implementation can
 * report back to the caller.
 */
package com.dralero.dev.emv;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.dralero.dev.base.BinderRet;

/**
 * Abstract server side of the interface: a subclass supplies the twenty-three command methods,
 * while this class handles only the marshalling between Parcels and those methods.
 */
public abstract class IICCardFinancialAppCmd$Stub extends Binder implements IICCardFinancialAppCmd
{
    /**
     * Transaction codes shared with the proxy. The switch in onTransact matches the same values as
     * literals, so changing a constant here does not change dispatch; a code must stay the same on
     * both the proxy and the stub side.
     */
    static final int TRANSACTION_abortKernel = 8;
    static final int TRANSACTION_aidParamRead = 22;
    static final int TRANSACTION_buildPrinterData = 16;
    static final int TRANSACTION_caPublicKeyParamRead = 23;
    static final int TRANSACTION_cancelCheck = 7;
    static final int TRANSACTION_cancelCheckCard = 9;
    static final int TRANSACTION_checkCard = 6;
    static final int TRANSACTION_clearBatchSent = 11;
    static final int TRANSACTION_clearTransData = 5;
    static final int TRANSACTION_collectBatchSent = 10;
    static final int TRANSACTION_comTest = 1;
    static final int TRANSACTION_formartCoreSystem = 19;
    static final int TRANSACTION_online = 13;
    static final int TRANSACTION_onlinePackage = 12;
    static final int TRANSACTION_paramsGetting = 3;
    static final int TRANSACTION_paramsSettings = 2;
    static final int TRANSACTION_print = 17;
    static final int TRANSACTION_readStorageInfo = 4;
    static final int TRANSACTION_saveTxnLog = 14;
    static final int TRANSACTION_updateAIDParams = 20;
    static final int TRANSACTION_updateCAPKParams = 21;
    static final int TRANSACTION_updatePublicKey = 15;
    static final int TRANSACTION_ymodemPramasDownload = 18;
    /**
     * Interface token. The same text is repeated literally in the constructor, asInterface and
     * onTransact, and must equal what the caller writes, or enforceInterface rejects the call.
     */
    private static final String DESCRIPTOR = "com.dralero.dev.emv.IICCardFinancialAppCmd";
    
    public IICCardFinancialAppCmd$Stub() {
        // Registers this object under the descriptor so that queryLocalInterface on this binder
        // returns it, which is what lets asInterface skip the proxy for same-process callers.
        this.attachInterface(this, "com.dralero.dev.emv.IICCardFinancialAppCmd");
    }
    
    /**
     * Returns null for a null binder. If the binder is a local object implementing the interface,
     * it is returned as is and calls go straight to the Java methods with no Parcel copying. Any
     * other binder, typically one from another process, is wrapped in
     * IICCardFinancialAppCmd$Stub$Proxy, which turns each call into a transaction.
     */
    public static IICCardFinancialAppCmd asInterface(final IBinder binder) {
        if (binder == null) {
            return null;
        }
        final IInterface queryLocalInterface = binder.queryLocalInterface("com.dralero.dev.emv.IICCardFinancialAppCmd");
        if (queryLocalInterface != null && queryLocalInterface instanceof IICCardFinancialAppCmd) {
            return (IICCardFinancialAppCmd)queryLocalInterface;
        }
        return new IICCardFinancialAppCmd$Stub$Proxy(binder);
    }
    
    public IBinder asBinder() {
        // The stub is itself the Binder, so it serves as its own transport object.
        return this;
    }
    
    /**
     * n is the transaction code, parcel holds the request arguments, parcel2 receives the reply
     * and n2 carries the Binder call flags. Every handled case returns true; the default branch
     * passes unknown codes to Binder's own handling.
     */
    public boolean onTransact(final int n, final Parcel parcel, final Parcel parcel2, final int n2) throws RemoteException {
        switch (n) {
            default: {
                // Codes outside the handled set, including system ones such as dump requests, fall
                // through to the base Binder implementation.
                return super.onTransact(n, parcel, parcel2, n2);
            }
            // INTERFACE_TRANSACTION: reply with the interface descriptor
            case 1598968902: {
                parcel2.writeString("com.dralero.dev.emv.IICCardFinancialAppCmd");
                return true;
            }
            case 1: {
                // Checks that the request starts with this interface's token. This must run before
                // any argument is read, because the token precedes the arguments in the Parcel; a
                // mismatch throws instead of dispatching.
                parcel.enforceInterface("com.dralero.dev.emv.IICCardFinancialAppCmd");
                final int comTest = this.comTest();
                // The no-exception header goes first, because the proxy reads the exception status
                // before the return value; swapping these two writes would make it misread the
                // result.
                parcel2.writeNoException();
                parcel2.writeInt(comTest);
                return true;
            }
            case 2: {
                parcel.enforceInterface("com.dralero.dev.emv.IICCardFinancialAppCmd");
                // Arguments are read in the order the proxy wrote them, so the first byte is the
                // first parameter. Reading them in a different order would silently swap the
                // values.
                final BinderRet paramsSettings = this.paramsSettings(parcel.readByte(), parcel.readByte());
                parcel2.writeNoException();
                // Nullable results use a presence flag: 1 followed by the flattened object, or 0
                // alone. For a null result, the reply holds the no-exception header and then just
                // the int 0, and the proxy reads the flag to decide whether to unflatten.
                if (paramsSettings != null) {
                    parcel2.writeInt(1);
                    // Flag 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE, marking the object as a
                    // return value rather than an argument.
                    paramsSettings.writeToParcel(parcel2, 1);
                }
                else {
                    parcel2.writeInt(0);
                }
                return true;
            }
            case 3: {
                parcel.enforceInterface("com.dralero.dev.emv.IICCardFinancialAppCmd");
                final int paramsGetting = this.paramsGetting(parcel.readByte());
                parcel2.writeNoException();
                parcel2.writeInt(paramsGetting);
                return true;
            }
            case 4: {
                parcel.enforceInterface("com.dralero.dev.emv.IICCardFinancialAppCmd");
                final BinderRet readStorageInfo = this.readStorageInfo();
                parcel2.writeNoException();
                if (readStorageInfo != null) {
                    parcel2.writeInt(1);
                    readStorageInfo.writeToParcel(parcel2, 1);
                }
                else {
                    parcel2.writeInt(0);
                }
                return true;
            }
            case 5: {
                parcel.enforceInterface("com.dralero.dev.emv.IICCardFinancialAppCmd");
                final int clearTransData = this.clearTransData();
                parcel2.writeNoException();
                parcel2.writeInt(clearTransData);
                return true;
            }
            case 6: {
                parcel.enforceInterface("com.dralero.dev.emv.IICCardFinancialAppCmd");
                // The listener arrives as a raw binder and is wrapped through
                // IICCardAppMsgReport$Stub.asInterface, so the implementation can call back into
                // the caller's process while the card check runs.
                final int checkCard = this.checkCard(parcel.readByte(), parcel.readByte(), IICCardAppMsgReport$Stub.asInterface(parcel.readStrongBinder()));
                parcel2.writeNoException();
                parcel2.writeInt(checkCard);
                return true;
            }
            case 7: {
                parcel.enforceInterface("com.dralero.dev.emv.IICCardFinancialAppCmd");
                // The same byte-then-listener layout is used here and in abortKernel; the listener
                // must be the last thing read, to match the proxy's write order.
                final int cancelCheck = this.cancelCheck(parcel.readByte(), IICCardAppMsgReport$Stub.asInterface(parcel.readStrongBinder()));
                parcel2.writeNoException();
                parcel2.writeInt(cancelCheck);
                return true;
            }
            case 8: {
                parcel.enforceInterface("com.dralero.dev.emv.IICCardFinancialAppCmd");
                final int abortKernel = this.abortKernel(parcel.readByte(), IICCardAppMsgReport$Stub.asInterface(parcel.readStrongBinder()));
                parcel2.writeNoException();
                parcel2.writeInt(abortKernel);
                return true;
            }
            case 9: {
                parcel.enforceInterface("com.dralero.dev.emv.IICCardFinancialAppCmd");
                final int cancelCheckCard = this.cancelCheckCard();
                parcel2.writeNoException();
                parcel2.writeInt(cancelCheckCard);
                return true;
            }
            case 10: {
                parcel.enforceInterface("com.dralero.dev.emv.IICCardFinancialAppCmd");
                final BinderRet collectBatchSent = this.collectBatchSent();
                parcel2.writeNoException();
                if (collectBatchSent != null) {
                    parcel2.writeInt(1);
                    collectBatchSent.writeToParcel(parcel2, 1);
                }
                else {
                    parcel2.writeInt(0);
                }
                return true;
            }
            case 11: {
                parcel.enforceInterface("com.dralero.dev.emv.IICCardFinancialAppCmd");
                final int clearBatchSent = this.clearBatchSent();
                parcel2.writeNoException();
                parcel2.writeInt(clearBatchSent);
                return true;
            }
            case 12: {
                parcel.enforceInterface("com.dralero.dev.emv.IICCardFinancialAppCmd");
                // createByteArray reads a length-prefixed array, and a written length of -1 gives
                // null, so implementations of byte-array methods may receive null.
                final BinderRet onlinePackage = this.onlinePackage(parcel.createByteArray());
                parcel2.writeNoException();
                if (onlinePackage != null) {
                    parcel2.writeInt(1);
                    onlinePackage.writeToParcel(parcel2, 1);
                }
                else {
                    parcel2.writeInt(0);
                }
                return true;
            }
            case 13: {
                parcel.enforceInterface("com.dralero.dev.emv.IICCardFinancialAppCmd");
                // The widest argument list in the interface: two bytes, then a byte array, then a
                // listener, all read in exactly that sequence.
                final int online = this.online(parcel.readByte(), parcel.readByte(), parcel.createByteArray(), IICCardAppMsgReport$Stub.asInterface(parcel.readStrongBinder()));
                parcel2.writeNoException();
                parcel2.writeInt(online);
                return true;
            }
            case 14: {
                parcel.enforceInterface("com.dralero.dev.emv.IICCardFinancialAppCmd");
                final int saveTxnLog = this.saveTxnLog(parcel.createByteArray());
                parcel2.writeNoException();
                parcel2.writeInt(saveTxnLog);
                return true;
            }
            case 15: {
                parcel.enforceInterface("com.dralero.dev.emv.IICCardFinancialAppCmd");
                final int updatePublicKey = this.updatePublicKey(parcel.createByteArray());
                parcel2.writeNoException();
                parcel2.writeInt(updatePublicKey);
                return true;
            }
            case 16: {
                parcel.enforceInterface("com.dralero.dev.emv.IICCardFinancialAppCmd");
                final BinderRet buildPrinterData = this.buildPrinterData(parcel.createByteArray());
                parcel2.writeNoException();
                if (buildPrinterData != null) {
                    parcel2.writeInt(1);
                    buildPrinterData.writeToParcel(parcel2, 1);
                }
                else {
                    parcel2.writeInt(0);
                }
                return true;
            }
            case 17: {
                parcel.enforceInterface("com.dralero.dev.emv.IICCardFinancialAppCmd");
                // The data array comes before the listener binder, so the implementation gets the
                // payload together with a channel for reporting progress or completion.
                final int print = this.print(parcel.createByteArray(), IICCardAppMsgReport$Stub.asInterface(parcel.readStrongBinder()));
                parcel2.writeNoException();
                parcel2.writeInt(print);
                return true;
            }
            case 18: {
                parcel.enforceInterface("com.dralero.dev.emv.IICCardFinancialAppCmd");
                // The only argument is the listener, so the request body after the token holds
                // just one binder reference.
                final int ymodemPramasDownload = this.ymodemPramasDownload(IICCardAppMsgReport$Stub.asInterface(parcel.readStrongBinder()));
                parcel2.writeNoException();
                parcel2.writeInt(ymodemPramasDownload);
                return true;
            }
            case 19: {
                parcel.enforceInterface("com.dralero.dev.emv.IICCardFinancialAppCmd");
                final int formartCoreSystem = this.formartCoreSystem();
                parcel2.writeNoException();
                parcel2.writeInt(formartCoreSystem);
                return true;
            }
            case 20: {
                parcel.enforceInterface("com.dralero.dev.emv.IICCardFinancialAppCmd");
                // A leading byte followed by the data array; updateCAPKParams below uses the
                // identical layout, so both proxy methods must write the byte before the array.
                final int updateAIDParams = this.updateAIDParams(parcel.readByte(), parcel.createByteArray());
                parcel2.writeNoException();
                parcel2.writeInt(updateAIDParams);
                return true;
            }
            case 21: {
                parcel.enforceInterface("com.dralero.dev.emv.IICCardFinancialAppCmd");
                final int updateCAPKParams = this.updateCAPKParams(parcel.readByte(), parcel.createByteArray());
                parcel2.writeNoException();
                parcel2.writeInt(updateCAPKParams);
                return true;
            }
            case 22: {
                parcel.enforceInterface("com.dralero.dev.emv.IICCardFinancialAppCmd");
                // Read commands take a byte-array query and return a nullable BinderRet, using the
                // same 1/0 presence flag as the other BinderRet results.
                final BinderRet aidParamRead = this.aidParamRead(parcel.createByteArray());
                parcel2.writeNoException();
                if (aidParamRead != null) {
                    parcel2.writeInt(1);
                    aidParamRead.writeToParcel(parcel2, 1);
                }
                else {
                    parcel2.writeInt(0);
                }
                return true;
            }
            case 23: {
                parcel.enforceInterface("com.dralero.dev.emv.IICCardFinancialAppCmd");
                // This is the last case; a new command needs a new code here, a matching constant
                // above, and the same argument order in the proxy.
                final BinderRet caPublicKeyParamRead = this.caPublicKeyParamRead(parcel.createByteArray());
                parcel2.writeNoException();
                if (caPublicKeyParamRead != null) {
                    parcel2.writeInt(1);
                    caPublicKeyParamRead.writeToParcel(parcel2, 1);
                }
                else {
                    parcel2.writeInt(0);
                }
                return true;
            }
        }
    }
}
