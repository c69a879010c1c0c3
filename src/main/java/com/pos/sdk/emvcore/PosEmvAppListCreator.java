/*
 * Rebuilds PosEmvAppList objects from a Parcel for the Binder layer. createFromParcel reads every
 * field into locals in the order PosEmvAppList.writeToParcel wrote them and passes them to the
 * all-fields constructor, and newArray supplies typed arrays for createTypedArray. The class is
 * package-private, so other code reaches it only through PosEmvAppList.CREATOR.
 */
package com.pos.sdk.emvcore;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The class implements the raw Parcelable.Creator, so the covariant return types of its overrides
 * are what give direct callers PosEmvAppList rather than Object.
 */
final class PosEmvAppListCreator implements Parcelable.Creator {
        @Override
        public PosEmvAppList createFromParcel(Parcel source) {
            // The reads have to follow writeToParcel's order one for one; a missed or extra read
            // shifts every later field and leaves them with wrong values.
            byte[] AppName = source.createByteArray();
            byte[] AID = source.createByteArray();
            byte AidLen = source.readByte();
            byte SelFlag = source.readByte();
            byte Priority = source.readByte();
            byte TargetPer = source.readByte();
            byte MaxTargetPer = source.readByte();
            byte FloorLimitCheck = source.readByte();
            byte RandTransSel = source.readByte();
            byte VelocityCheck = source.readByte();
            int FloorLimit = source.readInt();
            int Threshold = source.readInt();
            byte[] TACDenial = source.createByteArray();
            byte[] TACOnline = source.createByteArray();
            byte[] TACDefault = source.createByteArray();
            byte[] AcquierId = source.createByteArray();
            byte[] dDOL = source.createByteArray();
            byte[] tDOL = source.createByteArray();
            byte[] Version = source.createByteArray();
            byte[] RiskManData = source.createByteArray();
            byte OnlinePinSpt = source.readByte();
            byte ucECTSIFlg = source.readByte();
            byte ucECTSIVal = source.readByte();
            byte ucECTTLFlg = source.readByte();
            int ulECTTLVal = source.readInt();
            byte IfContactlessTransMoneyLimitExist = source.readByte();
            int ContactlessTransMoneyLimit = source.readInt();
            byte IfTermDoCvmMoneyLimitExist  = source.readByte();
            int TermDoCvmMoneyLimit = source.readInt();
            byte IfContactlessOfflineTransMoneyLimitExist  = source.readByte();
            int ContactlessOfflineTransMoneyLimit = source.readInt();
            int TermLeastTransLimit = source.readInt();

            // The arrays just read go straight to the constructor, which keeps them by reference;
            // since they are new from createByteArray, nothing else shares them.
            return new PosEmvAppList( AppName,  AID,  AidLen,  SelFlag,  Priority,  TargetPer,
                    MaxTargetPer,  FloorLimitCheck,  RandTransSel,  VelocityCheck,
                    FloorLimit,  Threshold,  TACDenial,  TACOnline, TACDefault,
                     AcquierId,  dDOL,  tDOL,  Version,
                    RiskManData, OnlinePinSpt, ucECTSIFlg,
                    ucECTSIVal, ucECTTLFlg, ulECTTLVal,
                    IfContactlessTransMoneyLimitExist, ContactlessTransMoneyLimit,
                    IfTermDoCvmMoneyLimitExist, TermDoCvmMoneyLimit,
                    IfContactlessOfflineTransMoneyLimitExist, ContactlessOfflineTransMoneyLimit,
                    TermLeastTransLimit);
        }

        /**
         * Returns a PosEmvAppList[] of the requested size with null slots, which createTypedArray
         * then fills; its runtime type is what lets the proxy cast the result to PosEmvAppList[].
         */
        @Override
        public PosEmvAppList[] newArray(int size) {
            return new PosEmvAppList[size];
        }
    }
