/*
 * Exposes contactless card handling to JavaScript: detecting a card, exchanging APDUs with it, and
 * tuning two RF registers. Construction reads the reader's current register values as defaults.
 * openIdCardAndDetect zeroes both registers, opens the reader and starts detection. The shared
 * listener then restores the defaults and reports to the stored CardCallback when a card is found
 * or detection fails. transmitApdu, sidCardTransmit and emvGetData exchange commands with a
 * detected card.
 */
package com.renletro.device;

import android.content.Context;
import android.os.Bundle;
import android.webkit.JavascriptInterface;

import com.pos.sdk.accessory.PosAccessoryManager;
import com.pos.sdk.card.PosCardManager;
import com.pos.sdk.utils.PosByteArray;
import com.pos.sdk.utils.PosTlv;
import com.renletro.validation.DeviceBaseService;
import com.renletro.intent.ApduResult;
import com.renletro.callback.CardCallback;
import com.renletro.locale.LocaleText;
import com.renletro.logging.Logger;
import com.renletro.codec.HexUtil2;

import java.util.concurrent.CountDownLatch;

public class CardReaderService extends  DeviceBaseService {

	private String apduTag = "";
    PosCardManager cardManager = PosCardManager.getDefault();

	private boolean waiting = false;
	private CountDownLatch latch = null;

	/**
	 * Fallback register values, kept when the reader read fails or has no 0x27 entry; the listener
	 * writes them back after each detection.
	 */
	int defaultRfRegisterA = 248;  
	int defaultRfRegisterB = 248;
	
	/**
	 * All field initializers, including accessoryManager declared further down, run before this
	 * body, so accessoryManager is ready for getRFRegister here.
	 */
	public CardReaderService(Context ctx) {  
		
		PosByteArray outParam = new PosByteArray();
		
		int ret = -2;
		
		this.context = ctx;
		try{
			ret = accessoryManager.getRFRegister(null,outParam);
			Logger.debug(getClass(), "ret = "+ret);
			Logger.debug(getClass(), "genRsp = "+HexUtil2.bytesToSpacedHex(outParam.buffer,outParam.len));
			if(ret != 0 || outParam.buffer == null)
				return;
			// The reply is a TLV list whose entries each hold a nested TLV list; only nested tags
			// 61 and 62 are examined, for register A and B respectively.
			PosTlv tlvValue = new PosTlv(outParam.buffer);
			while(tlvValue.isValidObject()) {
				PosTlv tempTlv = new PosTlv(tlvValue.getData());
				while(tempTlv.isValidObject()){
					int tempTag = tempTlv.getTag();
					if(tempTag == 61 || tempTag == 62){
						byte[] tempValue = tempTlv.getData();
						switch(tempTag){    ////searching RF register A & B
							case 61:
								// The value is read as byte pairs of sub-register id and value,
								// and the pair with id 0x27 (39, the id setRfRegister writes) sets
								// the default; value bytes 27 F0 give defaultRfRegisterA = 240.
								for(int i=0;i<tempValue.length;i+=2){
									int tagValue = tempValue[i]&0xFF;   ////convert -128~127 to 0~255
									if(tagValue == 0x27 ){
										defaultRfRegisterA = tempValue[i+1]&0xFF;
										Logger.debug(getClass(), "DefaultRfRegisterA "+defaultRfRegisterA);
									}
								}
								break;
							case 62:
								for(int i=0;i<tempValue.length;i+=2){
									int tagValue = tempValue[i]&0xFF;   ////convert -128~127 to 0~255
									if(tagValue == 0x27 ){
										defaultRfRegisterB = tempValue[i+1]&0xFF;
										Logger.debug(getClass(), "DefaultRfRegisterB "+defaultRfRegisterB);
									}
								}
								break;
						}
					}
					tempTlv.nextObject();
				}
				tlvValue.nextObject();
			}
		}catch(Exception e){
			Logger.debug(getClass(), "RF寄存器获取异常，使用默认值");
		}
	}
	
    @JavascriptInterface
    public  int close(){

    	cardManager.unregisterListener(cardListener);

    	return cardManager.close();
    }
		
    @JavascriptInterface
    public  ApduResult transmitApdu(byte[] cmdbuf) {
        int ret = -1;
        PosByteArray apduRsp = new PosByteArray();
        PosByteArray sw = new PosByteArray();

	    Logger.info(getClass(), ">>>>  apdu with " + apduTag);
    	// An ApduResult with response data and status word is returned only for a 0 result; any
    	// other code yields null, which emvGetData checks for.
    	ret = cardManager.transmitApduToCard(cmdbuf,cmdbuf.length,apduRsp,sw);
		Logger.info(getClass(), "transmitApduToCard = "+ret);
		if(ret == 0)
		    return new ApduResult(apduRsp,sw);
	
		return null;
    }
    
    @JavascriptInterface
    public void setRfRegister(int registerA,int registerB){

		// Both writes target sub-register 39 in groups 61 and 62, the same ids the constructor
		// parses defaults from.
		accessoryManager.setRFRegister(61, 39, registerA);
		accessoryManager.setRFRegister(62,39,registerB);
    }

    private   PosAccessoryManager accessoryManager = PosAccessoryManager.getDefault();


    @JavascriptInterface
    public void openIdCardAndDetect(int timeout, CardCallback iCardCallback) {
    	Logger.info(getClass(), "openIDCardAndDetect");
		
		// Closing first detaches the listener and ends any reader session left from an earlier
		// call before a new detection starts.
		this.close();
		// Both registers stay zeroed during detection; onCardDetected and onError restore the
		// constructor's defaults.
		setRfRegister(0,0);
		
		cardManager.registerListener(cardListener); 
		callback = iCardCallback;
		Bundle param = new Bundle( );
		int ret = cardManager.open(openRetryCount,param);
		Logger.info(getClass(), "open卡片监听 "+ret);
		Bundle detectParam = new Bundle();
		detectParam.putInt("picccard-mode",1);
		ret = cardManager.detectCard(detectParam,timeout);
		Logger.info(getClass(), "detectCard卡片监听 "+ret);

		this.apduTag = "cpu";
		
		// A nonzero detectCard result detaches the listener at once; otherwise it stays registered
		// until onCardDetected or onError removes it.
		if(ret != 0)
    		cardManager.unregisterListener(cardListener);
    }

    CardCallback callback = null;          ////为了处理FindCard结果的卡类型
	PosCardManager.EventListener cardListener = new PosCardManager.EventListener() {
        @Override
		public void onCardDetected(PosCardManager manager, int cardMode) {
            
			setRfRegister(defaultRfRegisterA,defaultRfRegisterB);                 ////RF寄存器复位操作
			
            Logger.info(getClass(), "onCardDetected =  " + cardMode);

			// Detaching here ends listening after the first result, so detecting again needs
			// another openIdCardAndDetect call.
			cardManager.unregisterListener(cardListener);

			Logger.info(getClass(), "返回寻卡结果");
			callback.onSuccess(cardMode);
        }

        @Override
        public void onError(PosCardManager manager, int errCode, int detail) {
            
			setRfRegister(defaultRfRegisterA,defaultRfRegisterB);
			
            Logger.info(getClass(), "onError =  " + errCode + " " + detail);
            cardManager.unregisterListener(cardListener);
            // Error code 1 is reported with a timeout message and any other code with a generic
            // find-card message; the raw errCode is passed on either way.
            callback.onError(errCode,errCode == 1 ? LocaleText.getInstance().select("寻卡超时","Find card timeout") : LocaleText.getInstance().select("寻卡出错","Find card error"));
        }

        @Override
        public void onInfo(PosCardManager manager, int info, int detail) {
            
            Logger.info(getClass(), "onInfo =  "+info +" "+detail);
        }            
    };
    
    /**
     * Sends the four bytes 80 CA P1 P2, with P1 and P2 the high and low bytes of cmd, and returns
     * the reply's value bytes. For cmd 0x9F36 the command is 80 CA 9F 36, and a reply 9F 36 02 00
     * 15 has length 02 at offset 2, giving 00 15.
     */
    public byte[] emvGetData (int cmd) {  
        byte[] cmdbuf = {(byte)0x80, (byte)0xCA, (byte)(cmd >> 8), (byte)(cmd)};
        Logger.debug(getClass(), "[EmvGetData]:cmdbuf "+ HexUtil2.bytesToSpacedHex(cmdbuf,cmdbuf.length));
        
        ApduResult apduResult = transmitApdu(cmdbuf);
        if(apduResult != null) {
            Logger.debug(getClass(), "[EmvGetData]:apduResult "+ HexUtil2.bytesToSpacedHex(apduResult.getFirst().buffer,apduResult.getFirst().len));
            
            PosByteArray rsp = apduResult.getFirst();
            if (rsp == null || rsp.buffer == null)
                return null;
            // Only the smaller of the reported length and the real buffer size is used. Null comes
            // back when fewer than three bytes exist or the length byte claims more than remains.
            int available = Math.min(rsp.len, rsp.buffer.length);
            if (available < 3)
                return null;
            int dataLen = rsp.buffer[2] & 0xFF;
            if (dataLen > available - 3)
                return null;
            
            byte[] value = new byte[dataLen];
            System.arraycopy(rsp.buffer, 3, value, 0, dataLen);
            
            return value;
        }
        else
            return null;
    }
    
    private final int tagFirst = 0x10;
    private final int tagSecond = 0x11;
    private final int tagThird = 0x12;
    private final int tagFourth = 0x15;
    private final int tagFifth = 0x16;
    private final int tagSixth = 0x17;
    private final int tagSeventh = 0x06;
	private final int tagEighth = 0x07;
	private final int tagNinth = 0x00;
	private final int tagTenth = 0x01;
	private final int tagEleventh = 0x02;
	private final int tagTwelfth = 0x03;
	private final int tagThirteenth = 0x04;
	private final int tagFourteenth = 0x05;
	private final int tagFifteenth = 0x06;
	private final int tagSixteenth = 0x07;
	private final int tagSeventeenth = 0x08;
	private final int tagEighteenth = 0x09;
    
    @JavascriptInterface
    public PosByteArray sidCardTransmit(byte[] apduBytes) {
        PosByteArray apduRsp = new PosByteArray();
		Logger.info(getClass(), ">>>>  apdu with " + apduTag);
	    int ret = cardManager.SidCardTransmitCmd(apduBytes, apduRsp);
		Logger.info(getClass(), "transmitApduToCard = "+ret);
		if(ret == 0)
		    return apduRsp;
	
		return null;
   
    }
    
    private int openRetryCount = 3;
}
