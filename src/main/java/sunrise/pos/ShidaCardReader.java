/*
 * Implements the CardChannel used by SimCardHelper on top of a card provider obtained from a bound
 * AIDL service. connect or ensureConnected binds the service. ShidaServiceConnection then fills in
 * aidlService, shidaService and connected, and tells the listener when the provider is ready. Most
 * reads and writes wait in isShidaReady, build a SimCardHelper over this reader, run one helper
 * operation and then reset the card through cardPowerOff. Failures come back as codes rather than
 * exceptions: "-2" or -2 when no provider or card is present, and "-1", 0 or -1 when an operation
 * fails.
 */
package sunrise.pos;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.RemoteException;

import com.renletro.aidl.PosAidlService;
import com.renletro.cardreader.CpuCardProvider;
import com.renletro.idcard2.CardChannel;
import com.renletro.idcard2.SimCardHelper;
import com.renletro.icardreader.model.IDReadCardInfo;

import sunrise.wangpos.IRegisterICCardLister;

public class ShidaCardReader implements CardChannel {

	/**
	 * Package-visible so that ShidaServiceConnection logs under the same tag.
	 */
	static String TAG = "ShidaPosReader";

	IRegisterICCardLister listener;
	/**
	 * Set by ShidaServiceConnection once a non-null card provider is obtained and cleared on
	 * disconnect; ensureConnected uses it to skip binding again.
	 */
	boolean connected = false;
	/**
	 * Written only by ShidaServiceConnection and null until the service connects; card operations
	 * check it through isShidaReady before they use it.
	 */
	CpuCardProvider shidaService;
	PosAidlService aidlService = null;

	private Context context;

	public ShidaCardReader(Context context) {
		this.context = context;
	}
	
	/**
	 * 写入IMSI
	 * @param imsi
	 * @return 写入成功返回1
	 */
	private int writeImsi(String imsi) {
		// Returns -2 when the reader is not ready, 0 if the helper throws, and otherwise the
		// helper's result. Unlike writeSmsNumber it does not reset the card, so in writeImsiAndSms
		// the reset comes from the SMS write that follows.
		int result = 0;
		try {
			if (!isShidaReady()) {
				return Integer.parseInt("-2");
			}
			SimCardHelper helper = new SimCardHelper(this);
			result = helper.writeImsi(imsi);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return result;
	}

	private boolean bindShidaService() {
		Intent intent1 = new Intent();
		// Action and package together name one service. Binding is asynchronous, so the boolean
		// only says whether the bind was started.
		intent1.setAction("com.start.smartpos.AIDL_SERVICE").setPackage(
				"com.start.smartpos");
		boolean binded = context.bindService(intent1, connection,
				Context.BIND_AUTO_CREATE);
		return binded;
	}

	public int writeSmsNumber(String smsCenter, byte choice) {

		try {
			if (!isShidaReady()) {
				return Integer.parseInt("-2");
			}
			SimCardHelper helper = new SimCardHelper(this);
			int res = helper.writeSmsCenter(smsCenter, choice);
			return res;
		} catch (Exception ex) {
			ex.printStackTrace();
			return 0;
		} finally {
			// Runs on every exit, including the early -2 return, so the card is reset even when
			// nothing was written.
			cardPowerOff();
		}

	}
	
	public int readIccid(byte[] b){
		try {
			IDReadCardInfo cardInfo = this.readCardInfo();
			// Copies the ICCID bytes into the caller's buffer, which must be at least that long,
			// and returns 1 for card type "1" or 0 for type "0". Any other outcome, including an
			// exception, gives -1.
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
	
	public String queryCardField(String field) {
		if (!isShidaReady()) {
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

	/**
	 * 是否为Iteps设备
	 */
	public boolean isItepsDevice()
	{
		// Manufacturer and model are joined and then upper-cased; for example, manufacturer
		// "iteps" with model "1000" gives "ITEPS1000" and matches.
		return (Build.MANUFACTURER + Build.MODEL).toUpperCase().equals("ITEPS1000");
	}

	public boolean writeImsiAndSms(String imsi, String smsCenter) {
		System.out.println("写入IMSI:" + imsi + ",smsNo:" + smsCenter);
		// The SMS centre is written, with choice 0, only after the IMSI write returns 1, and true
		// needs both writes to return 1.
		if(writeImsi(imsi)!=1){
			return false;
		}
		return writeSmsNumber(smsCenter, (byte) 0)==1;
	}

	@Override
	public byte[] transmitCard(byte[] bytes) {
		byte[] res = null;
		try {
			// The APDU goes to the provider unchanged; a failure is logged and reported as null
			// instead of being thrown.
			res = shidaService.exchangeApdu(bytes);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return res;
	}

	public String queryCardData(String tag) {

		if (!isShidaReady()) {
			return "-2";
		}
		SimCardHelper helper = new SimCardHelper(this);
		String result = helper.queryField(tag);
		this.cardPowerOff();
		return result;

	}

	public boolean connect() {
		// The bind outcome is dropped and true is returned at once; readiness arrives later
		// through the listener.
		bindShidaService();
		return true;
	}

	public void notifyReady() {
		// The listener must be set; ShidaServiceConnection checks for null before calling this.
		listener.ready();

	}

	@Override
	public void cardPowerOff() {
		try {
			if (null != shidaService) {
				// Resets the card rather than cutting its power, and does nothing while no
				// provider is bound.
				shidaService.resetCard();
			}
		} catch (RemoteException ex) {
			ex.printStackTrace();
		}
	}

	public boolean isShidaReady() {
		try {
			// Waits one second on every check, so each operation takes at least that long, and the
			// retry path of readCardNumber takes two. Any failure, including interruption, counts
			// as not ready.
			Thread.sleep(1000L);
			return (shidaService != null) && shidaService.isPresent();
		} catch (Throwable ex) {
			ex.printStackTrace();
			return false;
		}
	}

	public IDReadCardInfo readCardInfo() {
		IDReadCardInfo result = new IDReadCardInfo();
		try {
			if (!isShidaReady()) {
				result.retCode = "-2";
			} else {
				SimCardHelper helper = new SimCardHelper(this);
				String cardtype = helper.readCardType();
				String iccid = helper.readIccid();
				// A card-type result of "-1" maps to CARDTYPE "1" and anything else maps to "0";
				// for example "-1" gives "1" and "00" gives "0".
				String cardType = "-1".equalsIgnoreCase(cardtype) ? "1" : "0";
				String retCode;
				// An ICCID of "-1" means the read failed: the ICCID is blanked and the failure
				// code is set, but the card type found above is still stored.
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
			// Resets the card on every path, even when isShidaReady failed.
			this.cardPowerOff();
		}
		return result;
	}

	public String readCardNumber() {
		
		if (!isShidaReady()) {
			return "-2";
		}
		SimCardHelper helper = new SimCardHelper(this);
		String res = helper.readCardNumber();
		// The card is reset between the first read and the alternative read, so the retry starts
		// with a fresh readiness check.
		cardPowerOff();
		if (res.equals("-1")) {
			if (!isShidaReady()) {
				return "-2";
			}
			res = helper.readCardNumberAlt();
			cardPowerOff();
		}

		return res;
	}
	
	public String readCardSerial() {
		if (!isShidaReady()) {
			return "-2";
		}
		SimCardHelper helper = new SimCardHelper(this);
		String res = helper.readCardSerial();
		cardPowerOff();
		return res;
	}
	
	public String readCardStatus(){
		
		if (!isShidaReady()) {
			// Unlike the other reads, a reader that is not ready reports the failure code here
			// rather than "-2".
			return IDReadCardInfo.RES_CARD_FAILED;
		}
		SimCardHelper helper = new SimCardHelper(this);
		String res = helper.readCardStatus();
		cardPowerOff();
		return res;
	}
	
	public String readCardId(){
		if (!isShidaReady()) {
			return "-2";
		}
		SimCardHelper helper = new SimCardHelper(this);
		String res = helper.readCardId();
		// Falls back to the alternative id read while the card is still active, and resets the
		// card once after either read.
		if (res.equals("-1")) {
			res = helper.readCardIdAlt();
		}
		cardPowerOff();
		return res;
	}
		
	
	public String readCardInfoText(){
		try {
			if (!isShidaReady()) {
				return "-2";
			}
			SimCardHelper helper = new SimCardHelper(this);
			String res = helper.readInfoText();
			return res;
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			// The reset runs on every exit, including the "-2" return; "-1" comes back only if the
			// helper throws.
			cardPowerOff();
		}
		return "-1";
	}
	
	public String readCardInfoAlt(){
		try {
			if (!isShidaReady()) {
				return "-2";
			}
			SimCardHelper helper = new SimCardHelper(this);
			String res = helper.readInfoAlt();
			return res;
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			cardPowerOff();
		}
		return "-1";
	}

	public boolean ensureConnected() {
		// When already connected the listener, which must be set, is told at once. Otherwise the
		// service is bound again and only the start of the bind is reported, with ready()
		// following from the connection callback.
		if(this.connected){
			listener.ready();
			return true;
		}
		
		return this.bindShidaService();
	}

	public void clearListener() {
		this.listener = null;		
	}

	/**
	 * Field initialisers run before the constructor body, so the connection exists before connect
	 * can be called. It writes back into this reader's package-private fields.
	 */
	private ServiceConnection connection = new ShidaServiceConnection(this);

}
