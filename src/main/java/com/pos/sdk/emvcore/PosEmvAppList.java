/*
 * Carries a set of EMV application parameters as public fields and moves them across Binder as a
 * Parcelable. writeToParcel and readFromParcel walk the fields in one fixed order, and
 * PosEmvAppListCreator reads that same order to build new instances, so all three have to change
 * together. Byte arrays are written with their length, so an array of any size, or null,
 * round-trips as it is; the sizes in the field initializers only set the defaults for objects
 * built with the no-argument constructor.
 */
package com.pos.sdk.emvcore;

import android.os.Parcel;
import android.os.Parcelable;

import com.pos.sdk.utils.PosUtils;

/**
 * Fields are public and mutable. Across processes an instance is copied through its parcel form,
 * but within one process the Stub hands over the same object.
 */
public class PosEmvAppList implements Parcelable {

    /**
     * Each default buffer is sized by the expression shown; for example, 32 + 1 gives 33 bytes.
     * These sizes are not enforced, because unparceling replaces the arrays with whatever length
     * was sent.
     */
    public byte[] AppName = new byte[32 + 1];
    public byte[] AID = new byte[16 + 1];
    public byte AidLen = 0x00;/**<指定AID长度*/
    public byte SelFlag = 0x00;/**<应用选择指示符*/
    public byte Priority = 0x00;/**<应用优先级*/
    public byte TargetPer = 0x00;/**<目标随机选择百分数*/
    public byte MaxTargetPer = 0x00;/**<最大目标百分数*/
    public byte FloorLimitCheck = 0x00;/**<是否进行最低限额比较*/
    public byte RandTransSel = 0x00;/**<是否进行随机交易选择*/
    public byte VelocityCheck = 0x00;/**<是否进行频度检查*/
    /**
     * FloorLimit and Threshold have no initializer, so they start at 0 after the no-argument
     * constructor.
     */
    public int FloorLimit;/**<最低限额*/
    public int Threshold;/**<偏置随机选择阈值 */
    public byte[] TACDenial = new byte[5 + 1];/**<脱机拒绝行为代码 */
    public byte[] TACOnline = new byte[5 + 1];/**<联机行为代码 */
    public byte[] TACDefault = new byte[5 + 1];/**<缺省TAC*/
    public byte[] AcquierId = new byte[5 + 1];/**收单行标识 */
    /**
     * 256-byte default buffers; like the other arrays, they are replaced wholesale on unparceling.
     */
    public byte[] dDOL = new byte[256];/**<缺省的dDOL*/
    public byte[] tDOL = new byte[256];/**<缺省的tDOL*/
    public byte[] Version = new byte[2 + 1];/**<终端应用版本号*/
    public byte[] RiskManData = new byte[9 + 1];/**<风险管理数据*/
    public byte OnlinePinSpt = 0x00;/**<是否支持联机PIN*/
    public byte ucECTSIFlg = 0x00;//!<电子现金的TSI终端行为代码*/
    public byte ucECTSIVal = 0x00;//!<电子现金的TSI终端行为代码值*/
    public byte ucECTTLFlg = 0x00;//!<电子现金终端交易限额*/
    public int ulECTTLVal = 0x00;//!<电子现金终端交易限额值*/
    /**
     * Each If...Exist byte sits directly before the int it pairs with, in every parcel order
     * below.
     */
    public byte IfContactlessTransMoneyLimitExist = 0;
    public int ContactlessTransMoneyLimit;
    public byte IfTermDoCvmMoneyLimitExist = 0;
    public int TermDoCvmMoneyLimit;
    public byte IfContactlessOfflineTransMoneyLimitExist = 0;
    public int ContactlessOfflineTransMoneyLimit;
    public int TermLeastTransLimit;

    /**
     * Leaves every field at its initializer: arrays allocated at their default sizes and numbers
     * at zero.
     */
    public PosEmvAppList() {
    }

    //包含全部字段的构造函数
    public PosEmvAppList(byte[] AppName, byte[] AID, byte AidLen, byte SelFlag, byte Priority,
                         byte TargetPer, byte MaxTargetPer, byte FloorLimitCheck, byte RandTransSel,
                         byte VelocityCheck, int FloorLimit, int Threshold, byte[] TACDenial, byte[] TACOnline,
                         byte[] TACDefault, byte[] AcquierId, byte[] dDOL, byte[] tDOL, byte[] Version,
                         byte[] RiskManData, byte OnlinePinSpt, byte ucECTSIFlg,
                         byte ucECTSIVal, byte ucECTTLFlg, int ulECTTLVal,
                         byte IfContactlessTransMoneyLimitExist, int ContactlessTransMoneyLimit,
                         byte IfTermDoCvmMoneyLimitExist, int TermDoCvmMoneyLimit,
                         byte IfContactlessOfflineTransMoneyLimitExist, int ContactlessOfflineTransMoneyLimit,
                         int TermLeastTransLimit
    ) {

        // The arrays are stored by reference, not copied, so a caller that keeps an array passed
        // here and later changes it also changes this object.
        this.AppName = AppName;
        this.AID = AID;
        this.AidLen = AidLen;
        this.SelFlag = SelFlag;
        this.Priority = Priority;
        this.TargetPer = TargetPer;
        this.MaxTargetPer = MaxTargetPer;
        this.FloorLimitCheck = FloorLimitCheck;
        this.RandTransSel = RandTransSel;
        this.VelocityCheck = VelocityCheck;
        this.FloorLimit = FloorLimit;
        this.Threshold = Threshold;
        this.TACDenial = TACDenial;
        this.TACOnline = TACOnline;
        this.TACDefault = TACDefault;
        this.AcquierId = AcquierId;
        this.dDOL = dDOL;
        this.tDOL = tDOL;
        this.Version = Version;
        this.RiskManData = RiskManData;
        this.OnlinePinSpt = OnlinePinSpt;
        this.ucECTSIFlg = ucECTSIFlg;
        this.ucECTSIVal = ucECTSIVal;
        this.ucECTTLFlg = ucECTTLFlg;
        this.ulECTTLVal = ulECTTLVal;
        this.IfContactlessTransMoneyLimitExist = IfContactlessTransMoneyLimitExist;
        this.ContactlessTransMoneyLimit = ContactlessTransMoneyLimit;
        this.IfTermDoCvmMoneyLimitExist = IfTermDoCvmMoneyLimitExist;
        this.TermDoCvmMoneyLimit = TermDoCvmMoneyLimit;
        this.IfContactlessOfflineTransMoneyLimitExist = IfContactlessOfflineTransMoneyLimitExist;
        this.ContactlessOfflineTransMoneyLimit = ContactlessOfflineTransMoneyLimit;
        this.TermLeastTransLimit = TermLeastTransLimit;
    }

    @Override
    public int describeContents() {
        // No field holds a file descriptor, so the content flags are 0.
        return 0;
    }

    /**
     * Overwrites every field in place from a Parcel, in the order writeToParcel writes them. The
     * Creator does not call it and builds a new object instead, so this method is for refilling an
     * existing instance.
     */
    public void readFromParcel(Parcel in) {
        // createByteArray yields a new array or null, so after this call the default buffers are
        // gone.
        this.AppName = in.createByteArray();
        this.AID = in.createByteArray();
        this.AidLen = in.readByte();
        this.SelFlag = in.readByte();
        this.Priority = in.readByte();
        this.TargetPer = in.readByte();
        this.MaxTargetPer = in.readByte();
        this.FloorLimitCheck = in.readByte();
        this.RandTransSel = in.readByte();
        this.VelocityCheck = in.readByte();
        this.FloorLimit = in.readInt();
        this.Threshold = in.readInt();
        this.TACDenial = in.createByteArray();
        this.TACOnline = in.createByteArray();
        this.TACDefault = in.createByteArray();
        this.AcquierId = in.createByteArray();
        this.dDOL = in.createByteArray();
        this.tDOL = in.createByteArray();
        this.Version = in.createByteArray();
        this.RiskManData = in.createByteArray();
        this.OnlinePinSpt = in.readByte();
        this.ucECTSIFlg = in.readByte();
        this.ucECTSIVal = in.readByte();
        this.ucECTTLFlg = in.readByte();
        this.ulECTTLVal = in.readInt();
        this.IfContactlessTransMoneyLimitExist = in.readByte();
        this.ContactlessTransMoneyLimit = in.readInt();
        this.IfTermDoCvmMoneyLimitExist = in.readByte();
        this.TermDoCvmMoneyLimit = in.readInt();
        this.IfContactlessOfflineTransMoneyLimitExist = in.readByte();
        this.ContactlessOfflineTransMoneyLimit = in.readInt();
        this.TermLeastTransLimit = in.readInt();

    }

    @Override
    public String toString() {
        // Byte arrays are rendered through PosUtils.bytesToHexString, and scalar fields by string
        // concatenation, so bytes print signed: a byte holding 0x80 prints as -128.
        String data = "PosEmvAppList:";
        data += "AppName= " + PosUtils.bytesToHexString(this.AppName)+", ";
        data += "AID= " + PosUtils.bytesToHexString(this.AID)  + ", ";
        data += "AidLen= " + this.AidLen  + ", ";
        data += "SelFlag= " + this.SelFlag  + ", ";
        data += "Priority= " + this.Priority  + ", ";
        data += "TargetPer= " + this.TargetPer  + ", ";
        data += "MaxTargetPer= " + this.MaxTargetPer  + ", ";
        data += "FloorLimitCheck= " + this.FloorLimitCheck  + ", ";
        data += "RandTransSel= " + this.RandTransSel  + ", ";
        data += "VelocityCheck= " + this.VelocityCheck  + ", ";
        data += "FloorLimit= " + this.FloorLimit  + ", ";
        data += "Threshold= " + this.Threshold  + ", ";
        data += "TACDenial= " + PosUtils.bytesToHexString( this.TACDenial)+ ", ";
        data += "TACOnline= " + PosUtils.bytesToHexString( this.TACOnline)   + ", ";
        data += "TACDefault= " + PosUtils.bytesToHexString( this.TACDefault)  + ", ";
        data += "AcquierId= " + PosUtils.bytesToHexString( this.AcquierId)  + ", ";
        data += "dDOL= " + PosUtils.bytesToHexString( this.dDOL) + ", ";
        data += "tDOL= " + PosUtils.bytesToHexString( this.tDOL) + ", ";
        data += "Version= " + PosUtils.bytesToHexString( this.Version) + ", ";
        data += "RiskManData= " + PosUtils.bytesToHexString( this.RiskManData) + ", ";
        data += "OnlinePinSpt= " + this.OnlinePinSpt  + ", ";
        data += "ucECTSIFlg= " + this.ucECTSIFlg  + ", ";
        data += "ucECTSIVal= " + this.ucECTSIVal  + ", ";
        data += "ucECTTLFlg= " + this.ucECTTLFlg  + ", ";
        data += "ulECTTLVal= " + this.ulECTTLVal  + ", ";
        data += "IfContactlessTransMoneyLimitExist= " + this.IfContactlessTransMoneyLimitExist  + ", ";
        data += "ContactlessTransMoneyLimit= " + this.ContactlessTransMoneyLimit  + ", ";
        data += "IfTermDoCvmMoneyLimitExist= " + this.IfTermDoCvmMoneyLimitExist  + ", ";
        data += "TermDoCvmMoneyLimit= " + this.TermDoCvmMoneyLimit  + ", ";
        data += "IfContactlessOfflineTransMoneyLimitExist= " + this.IfContactlessOfflineTransMoneyLimitExist  + ", ";
        data += "ContactlessOfflineTransMoneyLimit= " + this.ContactlessOfflineTransMoneyLimit  + ", ";
        data += "TermLeastTransLimit= " + this.TermLeastTransLimit;
        return data;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order and types have to match readFromParcel and
        // PosEmvAppListCreator.createFromParcel exactly: two arrays, eight bytes, two ints, eight
        // arrays, four bytes and one int, then three byte-int pairs and a final int. The flags
        // argument is unused, so argument writes and return-value writes are identical.
        dest.writeByteArray(this.AppName);
        dest.writeByteArray(this.AID);
        dest.writeByte(this.AidLen);
        dest.writeByte(this.SelFlag);
        dest.writeByte(this.Priority);
        dest.writeByte(this.TargetPer);
        dest.writeByte(this.MaxTargetPer);
        dest.writeByte(this.FloorLimitCheck);
        dest.writeByte(this.RandTransSel);
        dest.writeByte(this.VelocityCheck);
        dest.writeInt(this.FloorLimit);
        dest.writeInt(this.Threshold);
        dest.writeByteArray(this.TACDenial);
        dest.writeByteArray(this.TACOnline);
        dest.writeByteArray(this.TACDefault);
        dest.writeByteArray(this.AcquierId);
        dest.writeByteArray(this.dDOL);
        dest.writeByteArray(this.tDOL);
        dest.writeByteArray(this.Version);
        dest.writeByteArray(this.RiskManData);
        dest.writeByte(this.OnlinePinSpt);
        dest.writeByte(this.ucECTSIFlg);
        dest.writeByte(this.ucECTSIVal);
        dest.writeByte(this.ucECTTLFlg);
        dest.writeInt(this.ulECTTLVal);
        dest.writeByte(this.IfContactlessTransMoneyLimitExist);
        dest.writeInt(this.ContactlessTransMoneyLimit);
        dest.writeByte(this.IfTermDoCvmMoneyLimitExist);
        dest.writeInt(this.TermDoCvmMoneyLimit);
        dest.writeByte(this.IfContactlessOfflineTransMoneyLimitExist);
        dest.writeInt(this.ContactlessOfflineTransMoneyLimit);
        dest.writeInt(this.TermLeastTransLimit);

    }

    /**
     * The Creator is declared with the raw type, so callers such as the Stub cast
     * createFromParcel's result to PosEmvAppList; the instance is a PosEmvAppListCreator.
     */
    public static final Parcelable.Creator CREATOR = new PosEmvAppListCreator();

}
