/*
 * Bundles terminal-side EMV settings into one Parcelable so they can cross Android process
 * boundaries: capability flags, amount buffers, batch and sequence counters, and authorisation
 * codes. writeToParcel writes four bytes, three byte arrays, two ints, two more arrays and then
 * twenty-one single bytes. createFromParcel and readFromParcel read that same sequence, and all
 * three must stay in lockstep or every later field shifts. createFromParcel hands its values to
 * the 32-argument constructor by position, and that constructor's parameter names differ from the
 * fields they fill. toString renders the arrays as hex through PosUtils.
 */
package com.pos.sdk.emvcore;

import android.os.Parcel;
import android.os.Parcelable;

import com.pos.sdk.utils.PosUtils;

public class PosTermInfo implements Parcelable {
	public byte bLanguage; //语言属性
	public byte bBatchCapture; //是否需要批上送，0x00不需要。0x01需要
	public byte bShowRandNum; //是否显示脱机PIN验证次数，0x00不显示；0x01显示
	public byte POSEntryMode; //输入模式
	/**
	 * Six bytes by default (see the no-argument constructor), but the parcel stores whatever
	 * length the array has, so an array of a different size round-trips unchanged.
	 */
	public byte[] AmtNet; //脱机卡流水累加金额，压缩BCD码
	public byte[] AmtAuthBin; //授权码金额下限
	public byte[] AmtTrans; //当前交易金额，压缩格式
	public int BatchTransNum; //批次号
	public int TransSeqCount; //交易流水计数器
	public byte[] AuthorCode; //授权码
	public byte[] AuthRespCode; //授权响应码
	public byte bAppSelFlag; //0x00 按照AID列表顺序自动选择，0x01操作员手动选择应用，0x02手动选择+自动选择
	public byte bCardRefer;
	public byte bForcedOnline; //强制联机：0x01需要强制联机，0x00无需强制联机
	public byte bBypassPIN; //是否支持旁路PIN输入，0x00不支持，0x01支持
	public byte bEquippedPINPAD; //是否配备PINPAD，0x01配备，0x00未配备
	public byte bEnterAmtSamePAD; //金额输入与密码输入是否共用PINPAD，0x01共用，0x00不共用
	public byte bHolderConfirm; //持卡人认证是否需要操作员确认：0x01需要操作员确认，0x00无需操作员确认
	public byte bIssuerRefer; //是否支持发卡行参考，0x01支持,0x00不支持
	public byte bSurportAdvices; //是否支持通知(Advices)，0x01支持,0x00不支持
	public byte bSurportTAC; //是否支持TAC
	public byte bExceptionFile; //是否支持黑名单功能，0x00不支持，0x01支持
	public byte bDefaultTDOL; //是否使用缺省的TDOL
	public byte bDefaultDDOL; //是否使用缺省的DDOL
	public byte MagFailtoIC;
	public byte bActionRequired; //终端行为要求
	public byte bTransType;
	public byte bGetDataPIN; //是否能用GET DATA获取PIN验证次数，0x00不支持，0x01支持
	public byte bSurportPSESel; //是否支持PSE应用选择，0x00不支持，0x01支持
	public byte bLimitCheckAmtAll; //限制检查时，是否将金额带入TVR
	public byte bTermEcSpt; //是否使用电子现金余额接口，0x01使用，0x00不使用
	/**
	 * Last byte of the parcel layout; this class only copies, parcels and prints it.
	 */
	public byte RFU;

	/**
	 * Declared with the raw Creator type, so generic callers see Object, although the overriding
	 * methods still return PosTermInfo and a PosTermInfo array.
	 */
	public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
		@Override
		//实现Creator接口的createFromParcel()，按写入顺序读取各字段并构造对象
		public PosTermInfo createFromParcel(Parcel in) {
			byte Language = in.readByte();
			byte BatchCapture = in.readByte();
			byte ShowRandNum = in.readByte();
			byte EntryMode = in.readByte();
			// createByteArray reads a length prefix and then that many bytes, and it yields null
			// when writeByteArray was given null, so array fields may come back null.
			byte[] NetTotal = in.createByteArray();
			byte[] Amtaufin = in.createByteArray();
			byte[] Amttrans = in.createByteArray();
			int BatchTransNum = in.readInt();
			int TransSeqCount = in.readInt();
			byte[] AuthorCode = in.createByteArray();
			byte[] AuthRespCode = in.createByteArray();
			// Local names here do not match field names: this byte lands in bAppSelFlag, because
			// the constructor assigns purely by argument position.
			byte cardReader = in.readByte();
			byte CardHolder = in.readByte();
			byte ForceOnline = in.readByte();
			byte BypassPin = in.readByte();
			byte EnterPin = in.readByte();
			byte EnterAmtPin = in.readByte();
			byte EmvConfirm = in.readByte();
			byte HanderEmvHand = in.readByte();
			byte ReferSpt = in.readByte();
			byte ReferSptTac = in.readByte();
			byte NegListMachine = in.readByte();
			byte TdolFlag = in.readByte();
			byte DdolFlag = in.readByte();
			byte MagToICLimit = in.readByte();
			byte HonorsAction = in.readByte();
			byte CashBackFlag = in.readByte();
			byte PinReTimes = in.readByte();
			byte PseSelectSpt = in.readByte();
			byte AmtAllToTVRSpt = in.readByte();
			byte ECTransSpt = in.readByte();
			byte FourRfu = in.readByte();
			// Argument order mirrors the read order above, and the arrays are stored by reference,
			// so the new object owns the freshly created arrays.
			PosTermInfo info = new PosTermInfo(Language, BatchCapture, ShowRandNum, EntryMode, NetTotal, 
					Amtaufin, Amttrans, BatchTransNum, TransSeqCount, AuthorCode, 
					AuthRespCode, cardReader, CardHolder, ForceOnline, BypassPin, 
					EnterPin, EnterAmtPin, EmvConfirm, HanderEmvHand, ReferSpt, 
					ReferSptTac,NegListMachine, TdolFlag, DdolFlag, MagToICLimit, 
					HonorsAction, CashBackFlag, PinReTimes, PseSelectSpt, AmtAllToTVRSpt, 
					ECTransSpt, FourRfu);
			return info;
		}

		@Override
		public PosTermInfo[] newArray(int size) {
			return new PosTermInfo[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	//第一个参数是包装数据的容器，第二个是写入标志
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeByte(bLanguage);
		dest.writeByte(bBatchCapture);
		dest.writeByte(bShowRandNum);
		dest.writeByte(POSEntryMode);
		// Each array is length-prefixed, so amounts and codes of any length, empty included,
		// survive the round trip; nothing checks them against the default sizes.
		dest.writeByteArray(AmtNet);
		dest.writeByteArray(AmtAuthBin);
		dest.writeByteArray(AmtTrans);
		dest.writeInt(BatchTransNum);
		dest.writeInt(TransSeqCount);
		dest.writeByteArray(AuthorCode);
		dest.writeByteArray(AuthRespCode);
		// From here on the twenty-one single-byte flags follow in field-declaration order.
		dest.writeByte(bAppSelFlag);
		dest.writeByte(bCardRefer);
		dest.writeByte(bForcedOnline);
		dest.writeByte(bBypassPIN);
		dest.writeByte(bEquippedPINPAD);
		dest.writeByte(bEnterAmtSamePAD);
		dest.writeByte(bHolderConfirm);
		dest.writeByte(bIssuerRefer);
		dest.writeByte(bSurportAdvices);
		dest.writeByte(bSurportTAC);
		dest.writeByte(bExceptionFile);
		dest.writeByte(bDefaultTDOL);
		dest.writeByte(bDefaultDDOL);
		dest.writeByte(MagFailtoIC);
		dest.writeByte(bActionRequired);
		dest.writeByte(bTransType);
		dest.writeByte(bGetDataPIN);
		dest.writeByte(bSurportPSESel);
		dest.writeByte(bLimitCheckAmtAll);
		dest.writeByte(bTermEcSpt);
		dest.writeByte(RFU);
	}

	//自定义读取Parcel数据的方法
	public void readFromParcel(Parcel source) {
		// Must follow exactly the sequence of writeToParcel; a parcel laid out differently is
		// misread from the first mismatch onward.
		bLanguage = source.readByte();
		bBatchCapture = source.readByte();
		bShowRandNum = source.readByte();
		POSEntryMode = source.readByte();
		// Replaces the array references, so arrays obtained from this object earlier keep their
		// old contents.
		AmtNet = source.createByteArray();
		AmtAuthBin = source.createByteArray();
		AmtTrans = source.createByteArray();
		BatchTransNum = source.readInt();
		TransSeqCount = source.readInt();
		AuthorCode = source.createByteArray();
		AuthRespCode = source.createByteArray();
		bAppSelFlag = source.readByte();
		bCardRefer = source.readByte();
		bForcedOnline = source.readByte();
		bBypassPIN = source.readByte();
		bEquippedPINPAD = source.readByte();
		bEnterAmtSamePAD = source.readByte();
		bHolderConfirm = source.readByte();
		bIssuerRefer = source.readByte();
		bSurportAdvices = source.readByte();
		bSurportTAC = source.readByte();
		bExceptionFile = source.readByte();
		bDefaultTDOL = source.readByte();
		bDefaultDDOL = source.readByte();
		MagFailtoIC = source.readByte();
		bActionRequired = source.readByte();
		bTransType = source.readByte();
		bGetDataPIN = source.readByte();
		bSurportPSESel = source.readByte();
		bLimitCheckAmtAll = source.readByte();
		bTermEcSpt = source.readByte();
		RFU = source.readByte();
	}

	public PosTermInfo() {
		bLanguage = 0;
		bBatchCapture = 0;
		bShowRandNum = 0;
		POSEntryMode = 0;
		// Amount buffers start as six zero bytes, which is twelve packed BCD digits, all zero.
		AmtNet = new byte[6];
		AmtAuthBin = new byte[6];
		AmtTrans = new byte[6];
		BatchTransNum = 0;
		TransSeqCount = 0;
		AuthorCode = new byte[6];
		// Two bytes here, against six for AuthorCode.
		AuthRespCode = new byte[2];
		bAppSelFlag = 0;
		bCardRefer = 0;
		bForcedOnline = 0;
		bBypassPIN = 0;
		bEquippedPINPAD = 0;
		bEnterAmtSamePAD = 0;
		bHolderConfirm = 0;
		bIssuerRefer = 0;
		bSurportAdvices = 0;
		bSurportTAC = 0;
		bExceptionFile = 0;
		bDefaultTDOL = 0;
		bDefaultDDOL = 0;
		MagFailtoIC = 0;
		bActionRequired = 0;
		bTransType = 0;
		bGetDataPIN = 0;
		bSurportPSESel = 0;
		bLimitCheckAmtAll = 0;
		bTermEcSpt = 0;
		RFU = 0;
	}

	/**
	 * Parameters are matched to fields by position, not by name: for example EnterPin fills
	 * bEquippedPINPAD, CashBackFlag fills bTransType and PinReTimes fills bGetDataPIN.
	 */
	public PosTermInfo(byte ucLanguage, byte ucBatchCapture, byte ucRandNum, byte ucPOSEntryMode,
	                   byte[] NetTotal, byte[] Amtaufin, byte[] Amttrans, int BatchTransNum, 
	                   int TransSeqCount, byte[] AuthorCode, byte[] AuthRespCode, byte cardReader, byte	CardHolder, 
	                   byte ForceOnline, byte BypassPin, byte EnterPin, byte EnterAmtPin, byte EmvConfirm, byte HanderEmvHand, 
	                   byte ReferSpt, byte ReferSptTac, byte NegListMachine, byte TdolFlag, byte DdolFlag, 
	                   byte MagToICLimit, byte HonorsAction, byte CashBackFlag, byte PinReTimes, byte PseSelectSpt, 
	                   byte AmtAllToTVRSpt, byte ECTransSpt, byte FourRfu) {
		bLanguage = ucLanguage;
		bBatchCapture = ucBatchCapture;
		bShowRandNum = ucRandNum;
		POSEntryMode = ucPOSEntryMode;
		// Arrays are kept by reference and not copied, so later changes the caller makes to these
		// arrays show through this object.
		this.AmtNet = NetTotal;
		this.AmtAuthBin = Amtaufin;
		this.AmtTrans = Amttrans;
		this.BatchTransNum = BatchTransNum;
		this.TransSeqCount = TransSeqCount;
		this.AuthorCode = AuthorCode;
		this.AuthRespCode = AuthRespCode;
		bAppSelFlag = cardReader;
		bCardRefer = CardHolder;
		bForcedOnline = ForceOnline;
		bBypassPIN = BypassPin;
		bEquippedPINPAD = EnterPin;
		bEnterAmtSamePAD = EnterAmtPin;
		bHolderConfirm = EmvConfirm;
		bIssuerRefer = HanderEmvHand;
		bSurportAdvices = ReferSpt;
		bSurportTAC = ReferSptTac;
		bExceptionFile = NegListMachine;
		bDefaultTDOL = TdolFlag;
		bDefaultDDOL = DdolFlag;
		MagFailtoIC = MagToICLimit;
		bActionRequired = HonorsAction;
		bTransType = CashBackFlag;
		bGetDataPIN = PinReTimes;		
		bSurportPSESel = PseSelectSpt;
		bLimitCheckAmtAll = AmtAllToTVRSpt;
		bTermEcSpt = ECTransSpt;
		RFU = FourRfu;
	}

	@Override
	public String toString() {
		// Builds one line of comma-separated name=value pairs for logging.
		StringBuffer sb = new StringBuffer();
		sb.append("PosTermInfo:");
		sb.append("bLanguage= " + bLanguage + ", ");
		sb.append("bBatchCapture= " + bBatchCapture + ", ");
		sb.append("bShowRandNum= " + bShowRandNum + ", ");
		sb.append("POSEntryMode= " + POSEntryMode + ", ");
		// Arrays go through PosUtils.bytesToHexString, while byte flags print as signed decimal,
		// so a flag holding 0x80 reads as -128.
		sb.append("AmtNet= " + PosUtils.bytesToHexString(AmtNet) + ", ");
		sb.append("AmtAuthBin= " + PosUtils.bytesToHexString(AmtAuthBin) + ", ");
		sb.append("AmtTrans= " + PosUtils.bytesToHexString(AmtTrans) + ", ");
		sb.append("BatchTransNum= " + BatchTransNum + ", ");
		sb.append("TransSeqCount= " + TransSeqCount + ", ");
		sb.append("AuthorCode= " + PosUtils.bytesToHexString(AuthorCode) + ", ");
		sb.append("AuthRespCode= " + PosUtils.bytesToHexString(AuthRespCode) + ", ");
		sb.append("bAppSelFlag= " + bAppSelFlag + ", ");
		sb.append("bCardRefer= " + bCardRefer + ", ");
		sb.append("bForcedOnline= " + bForcedOnline + ", ");
		sb.append("bBypassPIN= " + bBypassPIN + ", ");
		sb.append("bEquippedPINPAD= " + bEquippedPINPAD + ", ");
		sb.append("bEnterAmtSamePAD= " + bEnterAmtSamePAD + ", ");
		sb.append("bHolderConfirm= " + bHolderConfirm + ", ");
		sb.append("bIssuerRefer= " + bIssuerRefer + ", ");
		sb.append("bSurportAdvices= " + bSurportAdvices + ", ");
		sb.append("bSurportTAC= " + bSurportTAC + ", ");
		sb.append("bExceptionFile= " + bExceptionFile + ", ");
		sb.append("bDefaultTDOL= " + bDefaultTDOL + ", ");
		sb.append("bDefaultDDOL= " + bDefaultDDOL + ", ");
		sb.append("MagFailtoIC= " + MagFailtoIC + ", ");
		sb.append("bActionRequired= " + bActionRequired + ", ");
		sb.append("bTransType= " + bTransType + ", ");
		sb.append("bGetDataPIN= " + bGetDataPIN + ", ");
		sb.append("bSurportPSESel= " + bSurportPSESel + ", ");
		sb.append("bLimitCheckAmtAll= " + bLimitCheckAmtAll + ", ");
		sb.append("bTermEcSpt= " + bTermEcSpt + ", ");
		sb.append("RFU= " + RFU);
		return sb.toString();
	}
}
