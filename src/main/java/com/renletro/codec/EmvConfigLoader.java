/*
 * Turns hex-string EMV parameter tables into terminal configuration. writeAllAids and
 * writeAllCapks decode each string from EmvConfigData into bytes. loadAids or loadCapks then walk
 * those bytes as TLV records, fill one PosEmvAppList or PosEmvCapk, and register it with the
 * shared PosEmvCoreManager. getInstance must run first, since it creates that manager and calls
 * EmvEnvInit, and both load methods use the static manager it sets. Each full parse also sets a
 * loaded flag on AppHolder before the add call.
 */
package com.renletro.codec;

import com.pos.sdk.emvcore.PosEmvAppList;
import com.pos.sdk.emvcore.PosEmvCapk;
import com.pos.sdk.emvcore.PosEmvCoreManager;
import com.renletro.log.Logger;

import java.math.BigInteger;

public class EmvConfigLoader {

	/**
	 * Lazily created single instance; the manager below is static too, so every instance shares
	 * one EMV core.
	 */
	private static EmvConfigLoader pcl = null;
	private static PosEmvCoreManager mPosEmvMgr;
	public static EmvConfigLoader getInstance()
	{
		// Instance and manager are checked separately, so the environment init runs only on the
		// call that first obtains the manager.
		if( pcl == null )
			pcl = new EmvConfigLoader();
		if( mPosEmvMgr == null )
		{
			mPosEmvMgr = PosEmvCoreManager.getDefault();
			mPosEmvMgr.EmvEnvInit();
		}
		return pcl;
	}

    //获取交易参数配置单元信息
    public int loadAids(byte[] info,int len) {
        // Parses len bytes of TLV data into one application entry and registers it. Returns -1 on
        // a malformed header or a value running past the array, otherwise the core manager's
        // result; unknown tags are skipped.
        Logger.debug(getClass(), "AID["+len+"]"+HexUtil2.bytesToSpacedHex(info,len));
        int nPos = 0;
        short[] dataInfo;
        PosEmvAppList mPosEmvAppList = new PosEmvAppList();

        while(nPos < len) {
            Logger.debug(getClass(), "TLVParse start i=" + nPos);
            // parseTlvHeader yields the tag, the value offset and the value length, and the loop
            // then jumps to offset plus length, so each pass consumes one whole TLV.
            dataInfo = PosSystem.parseTlvHeader(info,nPos);
            Logger.debug(getClass(), "tagInfo.length="+(dataInfo == null ? -1 : dataInfo.length));

            // A value must end inside the array. Returning here drops the partly filled entry, so
            // nothing is registered and the loaded flag stays unset.
            if (dataInfo == null || dataInfo.length != 3 || info.length < dataInfo[1]+dataInfo[2]) {
                return -1;
            }
            short tag = dataInfo[0];
            short offset = dataInfo[1];
            short taglen = dataInfo[2];
            Logger.debug(getClass(), "TLVParse tagInfo[0]=" + HexUtil3.toHexSpaced(PosSystem.shortToBytes(dataInfo[0]),false) + " tagInfo[1]=" + dataInfo[1] + " tagInfo[2]=" + dataInfo[2]);
            byte[] buffer = new byte[taglen];
            System.arraycopy(info, offset, buffer, 0, taglen);
            Logger.debug(getClass(), "TLVParse buffer[" + HexUtil3.toHex(buffer) + "]");

            // The tag is a short, so a two-byte tag with its top bit set is sign-extended when
            // compared with the int cases: 0x9F06 as a short is -24826, which equals 0xFFFF9F06.
            // That is why every case carries the FFFF prefix.
            switch(tag) {
                case 0xFFFF9F06://AID
                    // arraycopy throws if the value is longer than the entry's AID array; the
                    // stored length is the actual value length.
                    System.arraycopy(buffer,0,mPosEmvAppList.AID, 0,buffer.length);
                    mPosEmvAppList.AidLen = (byte)buffer.length;
                    break;
                case 0xFFFF9F08://version
                case 0xFFFF9F09:
                    System.arraycopy(buffer,0,mPosEmvAppList.Version,0,buffer.length);
                    break;
                case 0xFFFF9F1B://Floor limit
                    // Floor limit and threshold read the raw bytes as a signed big-endian binary
                    // number, so 00 00 27 10 gives 10000, and a set top bit in the first byte
                    // makes the result negative.
                    mPosEmvAppList.FloorLimit = new BigInteger(buffer).intValue();
                    break;
                case 0xFFFFDF15://Threshold
                    mPosEmvAppList.Threshold = new BigInteger(buffer).intValue();
                    break;
                case 0xFFFFDF16://MaxTargetPer
                    // The percentage is the bytes' digit string read in base 10, so it must fit a
                    // byte (0 to 127), or parseByte throws NumberFormatException.
                    mPosEmvAppList.MaxTargetPer = Byte.parseByte(HexUtil2.bytesToHexDigits(buffer,0,buffer.length),10);
                    break;
                case 0xFFFFDF17://TargetPer
                    mPosEmvAppList.TargetPer = Byte.parseByte(HexUtil2.bytesToHexDigits(buffer,0,buffer.length),10);
                    break;
                case 0xFFFFDF19://contactless offline limit, long to int
                    mPosEmvAppList.IfContactlessOfflineTransMoneyLimitExist = 1;
                    // Amount limits are read as decimal from the digit string built from the
                    // bytes, so a string 000000010000 gives 10000. Anything above
                    // Integer.MAX_VALUE is clamped to it, and the Exist flag marks the limit as
                    // present.
                    long EcLimit = Long.parseLong(HexUtil2.bytesToHexDigits(buffer, 0, buffer.length), 10);
                    if (EcLimit > Integer.MAX_VALUE) {
                        mPosEmvAppList.ContactlessOfflineTransMoneyLimit = Integer.MAX_VALUE;
                    } else {
                        mPosEmvAppList.ContactlessOfflineTransMoneyLimit = (int) EcLimit;
                    }
                    Logger.debug(getClass(), "[0xDF19]" + mPosEmvAppList.ContactlessOfflineTransMoneyLimit);
                    break;
                case 0xFFFFDF20://contactless transaction limit
                    mPosEmvAppList.IfContactlessTransMoneyLimitExist = 1;
                    long ContactlessLimit = Long.parseLong(HexUtil2.bytesToHexDigits(buffer,0,buffer.length),10);
                    if(ContactlessLimit > Integer.MAX_VALUE) {
                        mPosEmvAppList.ContactlessTransMoneyLimit = Integer.MAX_VALUE;
                    } else {
                        mPosEmvAppList.ContactlessTransMoneyLimit = (int) ContactlessLimit;
                    }
                    Logger.debug(getClass(), "[0xDF20]" + mPosEmvAppList.ContactlessTransMoneyLimit);
                    break;
                case 0xFFFFDF21://CVM limit
                    mPosEmvAppList.IfTermDoCvmMoneyLimitExist = 1;
                    long DoCvmLimit = Long.parseLong(HexUtil2.bytesToHexDigits(buffer,0,buffer.length),10);
                    if(DoCvmLimit > Integer.MAX_VALUE) {
                        mPosEmvAppList.TermDoCvmMoneyLimit = Integer.MAX_VALUE;
                    } else {
                        mPosEmvAppList.TermDoCvmMoneyLimit = (int) DoCvmLimit;
                    }
                    Logger.debug(getClass(), "[0xDF21]"+mPosEmvAppList.TermDoCvmMoneyLimit);
                    break;
                case 0xFFFFDF13://TAC denial
                    System.arraycopy(buffer,0,mPosEmvAppList.TACDenial, 0,buffer.length);
                    break;
                case 0xFFFFDF12://TAC online
                    System.arraycopy(buffer,0,mPosEmvAppList.TACOnline, 0,buffer.length);
                    break;
                case 0xFFFFDF11://TAC default
                    System.arraycopy(buffer,0,mPosEmvAppList.TACDefault, 0,buffer.length);
                    break;
                case 0xFFFFDF14://dDOL
                    System.arraycopy(buffer, 0, mPosEmvAppList.dDOL, 0, buffer.length);
                    break;
                case 0xFFFFDF18://PIN enable flag to byte
                    // Only the first byte of these one-byte flags is kept; an empty value throws
                    // ArrayIndexOutOfBoundsException.
                    mPosEmvAppList.OnlinePinSpt = buffer[0];
                    break;
                case 0xFFFFDF01://application selection flag
                    mPosEmvAppList.SelFlag = buffer[0];
                    break;
                case 0xFFFF9F7B:// support Enhanced contact-less Reader Terminal Transaction Limit(ECTTL)
                    // Any 9F7B value turns on the ECTSI and ECTTL flags together; the limit itself
                    // is parsed and clamped like the other amount limits.
                    long ulECTTL = Long.parseLong(HexUtil2.bytesToHexDigits(buffer, 0, buffer.length), 10);
                    mPosEmvAppList.ucECTSIFlg = 1;
                    mPosEmvAppList.ucECTSIVal = 1;
                    mPosEmvAppList.ucECTTLFlg = 1;
                    if (ulECTTL > Integer.MAX_VALUE) {
                        mPosEmvAppList.ulECTTLVal = Integer.MAX_VALUE;
                    } else {
                        mPosEmvAppList.ulECTTLVal = (int) ulECTTL;
                    }
                    Logger.debug(getClass(), "[0x9F7B]" + mPosEmvAppList.ulECTTLVal);
                    break;
                default:
                    break;
            }
            // The next position comes from the header's own offset and length rather than from
            // nPos, so the walk stays aligned whatever the header size.
            nPos = dataInfo[1] + dataInfo[2];
            Logger.debug(getClass(), "TLVParse end i="+nPos);
        }
        Logger.info(getClass(), "save aidParam");
        // These fixed terminal settings apply to every entry; no parsed tag sets any of them, so
        // they overwrite nothing read above.
        mPosEmvAppList.RandTransSel = 1;
        mPosEmvAppList.VelocityCheck = 1;
        mPosEmvAppList.FloorLimitCheck = 1;
        mPosEmvAppList.TermLeastTransLimit = 10000;
        AppHolder.getInstance().setAidLoaded(true);
        return mPosEmvMgr.EmvAddTermSptApp(mPosEmvAppList);
    }
    
    //获取公钥配置单元信息
    public int loadCapks(byte[] info,int len) {
        // Runs the same TLV walk as loadAids, filling one public-key record. Returns -1 on a bad
        // header, an out-of-range value or a modulus over 248 bytes, otherwise the result of
        // EmvAddCapk.
        Logger.debug(getClass(), "CAPK["+len+"]"+HexUtil2.bytesToSpacedHex(info,len));
        PosEmvCapk mPosEmvCapk = new PosEmvCapk();
        PosEmvCapk mPosEmvCapkNew = new PosEmvCapk();
        int nPos = 0;
        short[] dataInfo;

        while(nPos < len) {
            dataInfo = PosSystem.parseTlvHeader(info,nPos);
            Logger.debug(getClass(), "tagInfo.length="+(dataInfo == null ? -1 : dataInfo.length));

            if (dataInfo == null || dataInfo.length != 3 || info.length < dataInfo[1]+dataInfo[2]) {
                return -1;
            }
            short tag = dataInfo[0];
            short offset = dataInfo[1];
            short taglen = dataInfo[2];
            Logger.debug(getClass(), "TLVParse tagInfo[0]=" + HexUtil3.toHexSpaced(PosSystem.shortToBytes(dataInfo[0]),false) + " tagInfo[1]=" + dataInfo[1] + " tagInfo[2]=" + dataInfo[2]);
            byte[] buffer = new byte[taglen];
            System.arraycopy(info, offset, buffer, 0, taglen);
            Logger.debug(getClass(), "TLVParse buffer["+HexUtil3.toHex(buffer)+"]");

            switch(tag) {	
                case 0xFFFF9F06:
                    System.arraycopy(buffer,0,mPosEmvCapk.RID,0,buffer.length);
                    break;
                case 0xFFFFDF05:
                    // Expiry handling depends on the value length. Eight bytes pass their last six
                    // through HexCodec.hexToBytes, four bytes keep their last three as they are,
                    // and any other length leaves ExpDate unset.
                    if (dataInfo[2] == 8) {
                        byte[] tmp = new byte[6];
                        System.arraycopy(buffer,2,tmp,0,6);
                        byte[] tmp2 = HexCodec.hexToBytes(tmp, 0, 6, false);
                        System.arraycopy(tmp2,0,mPosEmvCapk.ExpDate,0,tmp2.length);
                    } else if(dataInfo[2]==4){
                        byte[] tmp = new byte[3];//2-4
                        System.arraycopy(buffer,1,tmp,0,3);
                        System.arraycopy(tmp,0,mPosEmvCapk.ExpDate,0,tmp.length);
                    }
                    break;
                case 0xFFFF9F22:
                    mPosEmvCapk.KeyID = buffer[0];
                    break;
                case 0xFFFFDF06:
                    mPosEmvCapk.HashInd = buffer[0];
                    break;
                case 0xFFFFDF07:
                    mPosEmvCapk.ArithInd = buffer[0];
                    break;
                case 0xFFFFDF02:
                    // A modulus longer than 248 bytes rejects the whole key, and nothing is
                    // registered.
                    if(buffer.length > 248){
                        return -1;
                    }
                    mPosEmvCapk.ModulLen = buffer.length;
                    System.arraycopy(buffer,0,mPosEmvCapk.Modul,0,buffer.length);
                    break;
                case 0xFFFFDF04:
                    mPosEmvCapk.ExponentLen = buffer.length;
                    System.arraycopy(buffer,0,mPosEmvCapk.Exponent,0,buffer.length);
                    break;
                case 0xFFFFDF03:
                    System.arraycopy(buffer,0,mPosEmvCapk.CheckSum,0,buffer.length);
                    break;
                default:
                    break;
            }
            nPos = dataInfo[1] + dataInfo[2];
            Logger.debug(getClass(), "TLVParse end i="+nPos);
        }
        // The flag is set after a full parse, before EmvAddCapk reports success or failure.
        AppHolder.getInstance().setCapkLoaded(true);
        return mPosEmvMgr.EmvAddCapk(mPosEmvCapk);
    }

    /**
     * Loads every entry of EmvConfigData.aidParams in order, each as its own application. loadAids
     * results are ignored, so a failing entry does not stop later ones.
     */
    public void writeAllAids(){
        Logger.debug(getClass(), "writeAid() >> ");

        EmvConfigLoader emv = EmvConfigLoader.getInstance();
        for(int x=0;x<EmvConfigData.aidParams.length;x++) {
            // The byte count rounds up for odd-length strings: 9 hex characters give 4 + 1 = 5
            // bytes.
            int len = Integer.valueOf(EmvConfigData.aidParams[x].length()/2 + EmvConfigData.aidParams[x].length()%2);
            String strAid = EmvConfigData.aidParams[x];
            byte[] temp =  new byte[len];
            HexCodec.hexToBytes(strAid.getBytes(), 0, strAid.length(), temp, 0, false);
            Logger.debug(getClass(), "AID["+x+"]"+HexCodec.toHexString(temp,temp.length));

            emv.loadAids(temp, temp.length);
        }
        Logger.debug(getClass(), " END writeAid() %%%%%");
    }

    /*
        function：写入所有 CAPK 参数表
    */
    public void writeAllCapks(){
        // Mirrors writeAllAids for EmvConfigData.capkParams, registering each key on its own and
        // ignoring individual failures.
        Logger.debug(getClass(), "writeCapk() >> ");

        EmvConfigLoader emv = EmvConfigLoader.getInstance();
        for(int i=0;i< EmvConfigData.capkParams.length;i++) {
            String strCapk = EmvConfigData.capkParams[i];
            int len = Integer.valueOf(EmvConfigData.capkParams[i].length()/2 + EmvConfigData.capkParams[i].length()%2);
            byte[] temp =  new byte[len];
            HexCodec.hexToBytes(strCapk.getBytes(), 0, strCapk.length(), temp, 0, false);
            Logger.debug(getClass(), "CAPK["+i+"]"+HexCodec.toHexString(temp, temp.length));
            emv.loadCapks(temp,temp.length);
        }
        Logger.debug(getClass(), " END writeCapk() %%%%%");
    }
}
