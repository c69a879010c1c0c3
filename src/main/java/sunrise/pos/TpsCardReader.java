/*
 * Implements CardChannel over a native SmartCardReader, so that SimCardHelper instances built over
 * it can run card operations. openReaderAsync opens the reader off the main thread through
 * TpsOpenTask, which notifies the listener when the reader is ready. A typical card operation
 * calls powerOn, which first sets the ICCard mode to (0, 0) through IcCardReflector and then
 * powers the card. It then runs one helper operation and powers the card off again. Failed
 * power-on shows up as "-2" or -2, and failed operations as "-1", 0 or -1.
 */
package sunrise.pos;

import android.content.Context;
import android.os.Build;

import com.renletro.idcard2.CardChannel;
import com.renletro.idcard2.SimCardHelper;
import com.renletro.icardreader.model.IDReadCardInfo;
import com.renletro.reader.Logger;
import com.telpo.tps550.api.TelpoException;
import com.telpo.tps550.api.reader.SmartCardReader;

import sunrise.wangpos.IRegisterICCardLister;

public class TpsCardReader implements CardChannel {

	SmartCardReader reader;
	IRegisterICCardLister listener;
	IcCardReflector iccReflector;

	private Context context;

	public TpsCardReader(Context context) {
		this.context = context;
		// If the native library cannot be loaded, the error is only logged and both reader and
		// iccReflector stay null.
		try {
			reader = new SmartCardReader(context);
			iccReflector= new IcCardReflector(context);
		} catch (java.lang.UnsatisfiedLinkError ex) {
			Logger.logDebugWithTag("TPSPOSReader", ex.getMessage());
		}
	}
	
	/**
	 * Returns -2 if power-on fails, 0 if the helper throws, and otherwise the helper's result. The
	 * card is not powered off here; writeSmsNumber powers it on again and then off.
	 */
	private int writeImsi(String imsi) {
		int result = 0;
		try {
			if (!powerOn()) {
				return Integer.parseInt("-2");
			}
			SimCardHelper helper = new SimCardHelper(this);
			result = helper.writeImsi(imsi);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return result;
	}
	
	public int writeSmsNumber(String smsCenter, byte choice) {

		try {
			if (!powerOn()) {
				return Integer.parseInt("-2");
			}
			SimCardHelper helper = new SimCardHelper(this);
			int res = helper.writeSmsCenter(smsCenter, choice);
			return res;
		} catch (Exception ex) {
			ex.printStackTrace();
			return 0;
		} finally {
			// Powers the card off on every exit, including the early -2 return.
			cardPowerOff();
		}

	}
	
	public String queryCardField(String field) {
		if (!powerOn()) {
			return "-2";
		}
		SimCardHelper helper = new SimCardHelper(this);
		String result = helper.queryField(field);
		cardPowerOff();
		return result;
	}
	
	public void setListener(IRegisterICCardLister listener) {
		this.listener = listener;
	}

	public boolean openReaderAsync(){
		// Returns true at once; the open result reaches the caller only through the listener,
		// which must be set before the task finishes.
		TpsOpenTask task = new TpsOpenTask(this);
		task.execute();
		return true;		
	}

	public boolean writeImsiAndSms(String imsi, String smsCenter) {
		System.out.println("写入IMSI:" + imsi + ",smsNo:" + smsCenter);
		// The SMS centre is written, with choice 0, only after the IMSI write returns 1.
		if(writeImsi(imsi)!=1){
			return false;
		}
		return writeSmsNumber(smsCenter, (byte) 0)==1;
	}

	public byte[] transmitApdu(byte[] apdu) {
		Logger.logInfoWithTag("TPSPOSReader", "sendAPDU2IC");
		// Forwards the APDU to the native reader unchanged; transmitCard delegates here.
		return reader.transmit(apdu);
	}
	
	public int readIccid(byte[] b){
		try {
			IDReadCardInfo cardInfo = this.readCardInfo();
			// Copies the ICCID bytes into the caller's buffer, which must be large enough, and
			// returns 1 or 0 by card type, or -1 otherwise or on an exception.
			if(cardInfo.retCode.equals("0")){
				if(cardInfo.CARDTYPE.equals("1")){
					byte[] bytes=cardInfo.ICCID.getBytes();
					System.arraycopy(bytes, 0, b, 0, bytes.length);
					return 1;
				}
				if(cardInfo.CARDTYPE.equals("0")){
					byte[] bytes=cardInfo.ICCID.getBytes();
					System.arraycopy(bytes, 0, b, 0, bytes.length);
					return 0;
				}
			}				
		} catch (Exception e) {
			e.printStackTrace();
		}
		return -1;
	}
	
	public String queryCardData(String tag) {

		if (!powerOn()) {
			return "-2";
		}
		SimCardHelper helper = new SimCardHelper(this);
		String result = helper.queryField(tag);
		this.cardPowerOff();
		return result;

	}

	public void release() {
		this.listener = null;
		// Clears the listener and closes the native reader, which therefore must have been
		// constructed.
		reader.close();
	}

	/**
	 * 是否为Tps
	 */
	public boolean isTpsDevice()
	{
		// Only the model is compared, and it is upper-cased first, so for example "tps900"
		// matches.
		return Build.MODEL.toUpperCase().equals("TPS900");
	}
	
	@Override
	public void cardPowerOff() {
		reader.iccPowerOff();		
	}

	public boolean powerOn(){
		try {
			// The mode is set before every power-on, and a TelpoException from it returns false
			// without touching card power.
			iccReflector.setMode(0, 0);
		} catch (TelpoException ex) {
			ex.printStackTrace();
			return false;
		}
		return reader.iccPowerOn();		
	}

	@Override
	public byte[] transmitCard(byte[] bytes) {
		return transmitApdu(bytes);
	}

	public IDReadCardInfo readCardInfo() {
		IDReadCardInfo result = new IDReadCardInfo();
		try {
			if (!powerOn()) {
				result.retCode = "-2";
			} else {
				SimCardHelper helper = new SimCardHelper(this);
				String cardtype = helper.readCardType();
				String iccid = helper.readIccid();
				// Card type "-1" gives CARDTYPE "1" and other values give "0"; an ICCID of "-1" is
				// blanked below and marked as failed.
				String cardType = "-1".equalsIgnoreCase(cardtype) ? "1" : "0";
				String retCode;
				if ("-1".equalsIgnoreCase(iccid)) {
					iccid = "";
					retCode = IDReadCardInfo.RES_CARD_FAILED;

				} else {
					retCode = IDReadCardInfo.RES_CARD_SUCCESS;
				}
				result.ICCID = iccid;
				result.retCode = retCode;
				result.CARDTYPE = cardType;
			}

		} catch (Exception ex) {
			ex.printStackTrace();
			result.retCode = IDReadCardInfo.RES_CARD_FAILED;
		} finally {
			// Powers the card off on every path, even when powerOn failed.
			this.cardPowerOff();
		}
		return result;
	}

	public String readCardNumber() {
		if (!powerOn()) {
			return "-2";
		}
		SimCardHelper helper = new SimCardHelper(this);
		String res = helper.readCardNumber();
		// The card is powered off and then on again between the first number read and the
		// alternative one.
		cardPowerOff();
		if (res.equals("-1")) {
			if (!powerOn()) {
				return "-2";
			}
			res = helper.readCardNumberAlt();
			cardPowerOff();
		}

		return res;
	}

	public String readCardSerial() {
		if (!powerOn()) {
			return "-2";
		}
		SimCardHelper helper = new SimCardHelper(this);
		String res = helper.readCardSerial();
		cardPowerOff();
		return res;
	}

	public String readCardStatus() {
		if (!powerOn()) {
			return "-2";
		}
		SimCardHelper helper = new SimCardHelper(this);
		String res = helper.readCardId();
		if (res.equals("-1")) {
			res = helper.readCardIdAlt();
		}
		cardPowerOff();
		return res;
	}

}
