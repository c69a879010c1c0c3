/*
 * Implements the PIN-pad module as a thin client over the inherited execute calls. Each public
 * method builds a command request from its arguments, sends it to the device, then checks the
 * answer code and unwraps the response into a plain result type. The two PIN-entry methods record
 * the running request in activeInput so that cancelPinInput can stop it. The blocking variant
 * waits for one final response. The listener variant turns each device response, including
 * keypress notifications, into a PinInputEvent for the caller's listener.
 */
package com.newland.me.pininput;

import com.newland.me.command.pininput.CalcMacRequest;
import com.newland.me.command.pininput.CalcMacRequest.CalcMacResponse;
import com.newland.me.command.pininput.CryptRequest;
import com.newland.me.command.pininput.CryptRequest.CryptResponse;
import com.newland.me.command.pininput.EncryptPinRequest;
import com.newland.me.command.pininput.EncryptPinRequest.EncryptPinResponse;
import com.newland.me.command.pininput.LoadIpekRequest;
import com.newland.me.command.pininput.LoadIpekRequest.LoadIpekResponse;
import com.newland.me.command.pininput.LoadMainKeyRequest;
import com.newland.me.command.pininput.LoadMainKeyRequest.LoadMainKeyResponse;
import com.newland.me.command.pininput.LoadPublicKeyRequest;
import com.newland.me.command.pininput.LoadPublicKeyRequest.LoadPublicKeyResponse;
import com.newland.me.command.pininput.LoadWorkingKeyRequest;
import com.newland.me.command.pininput.LoadWorkingKeyRequest.LoadWorkingKeyResponse;
import com.newland.me.command.pininput.StandardPinInputRequest;
import com.newland.me.command.pininput.StandardPinInputRequest.PinInputResponse;
import com.newland.me.command.pininput.StandardPinInputRequest.PinNotification;
import com.newland.mtype.DeviceInvokeException;
import com.newland.mtype.DeviceRTException;
import com.newland.mtype.ModuleType;
import com.newland.mtype.event.DeviceEvent;
import com.newland.mtype.event.DeviceEventListener;
import com.newland.mtype.log.DeviceLogger;
import com.newland.mtype.log.DeviceLoggerFactory;
import com.newland.mtype.module.common.pin.AccountInputType;
import com.newland.mtype.module.common.pin.EncryptAlgorithm;
import com.newland.mtype.module.common.pin.EncryptType;
import com.newland.mtype.module.common.pin.KSNKeyType;
import com.newland.mtype.module.common.pin.KSNLoadResult;
import com.newland.mtype.module.common.pin.KekUsingType;
import com.newland.mtype.module.common.pin.KeyManageType;
import com.newland.mtype.module.common.pin.LoadPKResultCode;
import com.newland.mtype.module.common.pin.LoadPKType;
import com.newland.mtype.module.common.pin.MacAlgorithm;
import com.newland.mtype.module.common.pin.MacResult;
import com.newland.mtype.module.common.pin.PinInput;
import com.newland.mtype.module.common.pin.PinInputEvent;
import com.newland.mtype.module.common.pin.PinInputResult;
import com.newland.mtype.module.common.pin.WorkingKey;
import com.newland.mtype.module.common.pin.WorkingKeyType;
import com.newland.mtype.util.Dump;
import com.newland.mtypex.AbstractDeviceModule;
import com.newland.mtypex.DeviceConnection;
import com.newland.mtypex.DeviceInvoker;
import com.newland.mtypex.command.CancelableCommand;
import com.newland.mtypex.message.DeviceResponse;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

/**
 * 密码设备模块实现类内置密码键盘设备访问客户端实现。
 */
public class PinInputDevice extends AbstractDeviceModule implements
		PinInput {
	/**
	 * 用户取消输入pin的返回码
	 */
	private static final int USER_CANCEL_CODE = 6;

	private static final int DEFAULT_BUFFER_SIZE = 1024;

	/**
	 * 当前进行中的pin输入
	 */
	protected CancelableCommand activeInput;

	/**
	 * 日志记录类
	 */
	DeviceLogger logger = DeviceLoggerFactory.getLogger(PinInputDevice.class);

	/**
	 * 初始化一个密码设备实例。
	 */
	public PinInputDevice(DeviceConnection devnetwork) {
		// The connection goes to the base class, and the inherited execute overloads used below
		// send every request through it.
		super(devnetwork);

	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.newland.mtype.module.common.pin.PinInput#calcMac(com.newland.mtype
	 * .module.common.pin.MacAlgorithm,
	 * com.newland.mtype.module.common.pin.KeyManageType,
	 * com.newland.mtype.module.common.pin.WorkingKey, byte[])
	 */
	@Override
	public MacResult calcMac(MacAlgorithm newlandMacAlgorithm,
			KeyManageType keyManageType, WorkingKey key, byte[] msg) {
		// Only answer code "00" counts as success. Any other code, including a null one, raises
		// DeviceRTException with code -103 instead of returning a partial MacResult.
		CalcMacRequest req = new CalcMacRequest(newlandMacAlgorithm,
				keyManageType, key, msg);
		CalcMacResponse resp = (CalcMacResponse) execute(req);
		String answerCode = resp.getAnswerCode();
		if (!("00".equals(answerCode))) {
			throw new DeviceRTException(-103, "calcMac failed: AnswerCode = "
					+ answerCode);
		}
		return resp.getMacResult();
	}

	/**
	 * The field is copied and cleared before cancel is called, so a second call finds null and
	 * does nothing. With no active input the method is a no-op.
	 */
	@Override
	public void cancelPinInput() {
		if (activeInput != null) {
			CancelableCommand _in = activeInput;
			this.activeInput = null;
			_in.cancel();
		}
	}

	@Override
	public byte[] decrypt(EncryptAlgorithm encryptAlgorithm,
			WorkingKey workingKey, byte[] src, byte[] out) {
		if (encryptAlgorithm == null) {
			throw new IllegalArgumentException(
					"Encryption algorithm cannot be empty!");
		}
		// The type byte is built from two parts. The low nibble holds the mode: 0x04 for ECB and
		// 0x03 for any other key mode. The high nibble holds the vendor flag. For example, HANYIN
		// with ECB gives 0x04 | (0x01 << 4) = 0x14, and UMS with another mode gives 0x03 | 0x30 =
		// 0x33.
		int encryptType;
		if (encryptAlgorithm.getKeyMode() == EncryptAlgorithm.KeyMode.ECB) {
			encryptType = 0x04;
		} else {
			encryptType = 0x03;
		}
		switch (encryptAlgorithm.getAlgorithm()) {
		case STANDARD: {
			// 标准算法不带厂商标志位
			break;
		}
		case HANYIN: {
			encryptType |= 0x01 << 4;
			break;
		}
		case DOUBLE_DISPERSE: {
			encryptType |= 0x02 << 4;
			break;
		}
		case UMS:
			encryptType = encryptType | (0x03 << 4);
			break;
		// Any algorithm value not listed is rejected here, before a request reaches the device.
		default:
			throw new IllegalArgumentException(
					"not support this encryption algorithm!");
		}

		// The largest value built above is 0x34, so the narrowing cast to byte keeps every
		// combination intact.
		CryptRequest req = new CryptRequest(workingKey, (byte) encryptType,
				src, out);
		CryptResponse resp = (CryptResponse) execute(req);
		String answerCode = resp.getAnswerCode();
		if (!("00".equals(answerCode))) {
			throw new DeviceRTException(-103,
					"decrypt failed: AnswerCode = " + answerCode);
		}
		byte[] respData = resp.getData();
		return respData;
	}

	/**
	 * This overload takes the EncryptType as given and does no mode or vendor-flag assembly. The
	 * answer-code check is the same as in the overload above.
	 */
	@Override
	public byte[] decrypt(WorkingKey workingKey, EncryptType encryptType,
			byte[] src, byte[] out) {
		CryptRequest req = new CryptRequest(workingKey, encryptType, src, out);
		CryptResponse resp = (CryptResponse) execute(req);
		String answerCode = resp.getAnswerCode();
		if (!("00".equals(answerCode))) {
			throw new DeviceRTException(-103,
					"decrypt failed: AnswerCode = " + answerCode);
		}
		byte[] respData = resp.getData();
		return respData;
	}

	@Override
	public byte[] encrypt(EncryptAlgorithm encryptAlgorithm,
			WorkingKey workingKey, byte[] src, byte[] out) {
		if (encryptAlgorithm == null) {
			throw new IllegalArgumentException(
					"Encryption algorithm cannot be empty!");
		}
		// Encryption uses 0x02 for ECB and 0x01 otherwise, so each encrypt code is one less than
		// the matching decrypt code. For example, DOUBLE_DISPERSE with ECB gives 0x02 | 0x20 =
		// 0x22, while decrypt gives 0x24.
		int encryptType;
		if (encryptAlgorithm.getKeyMode() == EncryptAlgorithm.KeyMode.ECB) {
			encryptType = 0x02;
		} else {
			encryptType = 0x01;
		}
		switch (encryptAlgorithm.getAlgorithm()) {
		case STANDARD: {
			// 标准算法不带厂商标志位
			break;
		}
		case HANYIN: {
			encryptType |= 0x01 << 4;
			break;
		}
		case DOUBLE_DISPERSE: {
			encryptType |= 0x02 << 4;
			break;
		}
		case UMS:
			encryptType = encryptType | (0x03 << 4);
			break;
		// As with decrypt, an unlisted algorithm fails with IllegalArgumentException and nothing
		// is sent.
		default:
			throw new IllegalArgumentException(
					"not support this encryption algorithm!");
		}

		CryptRequest req = new CryptRequest(workingKey, (byte) encryptType,
				src, out);
		CryptResponse resp = (CryptResponse) execute(req);
		String answerCode = resp.getAnswerCode();
		if (!("00".equals(answerCode))) {
			throw new DeviceRTException(-103,
					"encrypt failed: AnswerCode = " + answerCode);
		}
		byte[] respData = resp.getData();

		return respData;
	}

	/**
	 * This overload passes the caller's EncryptType straight into the request, with the same "00"
	 * success rule.
	 */
	@Override
	public byte[] encrypt(WorkingKey workingKey, EncryptType encryptType,
			byte[] src, byte[] out) {
		CryptRequest req = new CryptRequest(workingKey, encryptType, src, out);
		CryptResponse resp = (CryptResponse) execute(req);
		String answerCode = resp.getAnswerCode();
		if (!("00".equals(answerCode))) {
			throw new DeviceRTException(-103,
					"encrypt failed: AnswerCode = " + answerCode);
		}
		byte[] respData = resp.getData();
		return respData;
	}

	@Override
	public PinInputResult encryptPIN(WorkingKey pdKey, KeyManageType pdKeyType,
			AccountInputType actInputType, String accountNO, byte[] pinKey) {
		EncryptPinRequest encryptPINReq = new EncryptPinRequest(pdKey,
				pdKeyType, actInputType, accountNO, pinKey);
		EncryptPinResponse resp = (EncryptPinResponse) execute(encryptPINReq);
		PinInputResult pir = null;
		// Success means the result code is exactly the one-byte array {0x00}. Any other result
		// code, including a longer array, makes the method return null rather than throw, which
		// differs from calcMac and the crypt methods.
		if (Arrays.equals(resp.getResultCode(), new byte[] { 0x00 })) {
			byte[] pin = resp.getPinBlock();
			byte[] ksn = resp.getKsn();
			pir = new PinInputResult(pin, ksn);
			return pir;
		}
		return null;
	}

	/**
	 * 获取改类型标识模块扩展类型，没有扩展类型此处<strong>必须</strong>返回null
	 */
	@Override
	public String getExModuleType() {
		return null;
	}

	/**
	 * 获取模块类型
	 */
	@Override
	public ModuleType getStandardModuleType() {
		return ModuleType.COMMON_PININPUT;
	}

	/**
	 * 是否为标准设备类型
	 */
	@Override
	public boolean isStandardModule() {
		return false;
	}

	/**
	 * No answer code is checked here. The device's KSNLoadResult is returned as-is, and a null
	 * response becomes a null result.
	 */
	@Override
	public KSNLoadResult loadIPEK(KSNKeyType ksnKeyType, int groupIndex,
			byte[] cipherTextData, byte[] mac, int ksnLength, byte[] orDeviceId) {
		LoadIpekRequest loadKsnKeyRequest = new LoadIpekRequest(ksnKeyType,
				groupIndex, cipherTextData, mac, ksnLength, orDeviceId);
		LoadIpekResponse loadKsndKeyResponse = (LoadIpekResponse) execute(loadKsnKeyRequest);
		if (loadKsndKeyResponse != null) {
			return loadKsndKeyResponse.getLoadResult();
		} else {
			return null;
		}
	}

	@Override
	public byte[] loadMainKey(KekUsingType kekUsingType, int index,
			byte[] cipherText, byte[] mac, int keyLength) {

		LoadMainKeyRequest req = new LoadMainKeyRequest(kekUsingType, index,
				cipherText, mac, keyLength);
		// This call uses its own 5-second timeout instead of the default used by the other execute
		// calls. A non-"00" answer throws -103. Otherwise the check value is logged in hex and
		// returned for the caller to verify.
		LoadMainKeyResponse resp = (LoadMainKeyResponse) execute(req, 5, TimeUnit.SECONDS);
		String answerCode = resp.getAnswerCode();

		if (!("00".equals(answerCode))) {
			throw new DeviceRTException(-103,
					"load main key failed: AnswerCode = " + answerCode);
		}

		byte[] cv = resp.getCheckValue();
		logger.debug("load mk check:" + Dump.getHexDump(cv));
		return cv;
	}

	@Override
	public LoadPKResultCode loadPublicKey(LoadPKType loadPKType, int keyId,
			String ver, byte[] mod, byte[] exp, byte[] crt, byte[] mac) {
		LoadPublicKeyRequest loadPublicKeyRequest = new LoadPublicKeyRequest(
				loadPKType, keyId, ver, mod, exp, crt, mac);
		// Like loadIPEK, this method passes the device's result code through unchanged and returns
		// null when there is no response.
		LoadPublicKeyResponse response = (LoadPublicKeyResponse) execute(loadPublicKeyRequest);
		if (response != null) {
			return response.getResultCode();
		} else {
			return null;
		}
	}

	@Override
	public byte[] loadWorkingKey(WorkingKeyType workingKeyType, int index,
			int len, byte[] cipherText, byte[] mac) {
		LoadWorkingKeyRequest req = new LoadWorkingKeyRequest(workingKeyType,
				index, len, cipherText, mac);
		// On success the key check value is logged and returned. Any answer other than "00" throws
		// -103.
		LoadWorkingKeyResponse resp = (LoadWorkingKeyResponse) execute(req);
		String answerCode = resp.getAnswerCode();
		if (!(answerCode.equals("00"))) {
			throw new DeviceRTException(-103,
					"load working key failed: AnswerCode = " + answerCode);
		}

		byte[] cv = resp.getCheckValue();
		logger.debug("load wk check:" + Dump.getHexDump(cv));
		return cv;
	}

	@Override
	public PinInputEvent startStandardPinInput(WorkingKey workingKey,
			KeyManageType keyManageType, AccountInputType accountInputType,
			String accountNO, int timeout, byte[] pinKey, boolean isOnlinePin,
			String second12Track, long inputWaitTime, TimeUnit timeUnit) {
		// toSeconds truncates, so 1500 ms becomes 1 second, and the result is cast to int. The
		// same value goes to the device as its wait time. The call timeout is ctt + 3 seconds, for
		// example 30 s to 33 s, so the device can finish its own wait before execute gives up.
		int ctt = (int) timeUnit.toSeconds(inputWaitTime);
		StandardPinInputRequest standardPinInputRequest = new StandardPinInputRequest(
				workingKey, keyManageType, accountInputType, accountNO,
				timeout, pinKey, isOnlinePin, second12Track, ctt);
		// activeInput is set before the blocking execute, so cancelPinInput can reach this request
		// while the call is waiting.
		this.activeInput = standardPinInputRequest;
		DeviceResponse resp = execute(
				standardPinInputRequest, ctt + 3, TimeUnit.SECONDS);
		// Three different outcomes return null: no response, a keypress notification arriving on
		// this blocking path, and return code 6 for user cancel. The caller cannot tell them
		// apart.
		if (resp == null) {
			return null;
		}
		if (resp instanceof PinNotification) {
			logger.debug("not support notification using blocking method!");
			return null;
		}
		PinInputResponse pinInputResponse = (PinInputResponse) resp;
		if (USER_CANCEL_CODE == pinInputResponse.getReturnCode()) {
			logger.debug("user cancel input:return code:"
					+ pinInputResponse.getReturnCode());
			return null;
		}
		// Only a full PinInputResponse with a return code other than 6 reaches this point. Its PIN
		// block, input length and KSN are copied into the event.
		PinInputEvent pie = new PinInputEvent(pinInputResponse.getPinBlock(),
				pinInputResponse.getInputLength(), pinInputResponse.getKsn());
		return pie;
	}

	@Override
	public void startStandardPinInput(WorkingKey workingKey,
			KeyManageType keyManageType, AccountInputType accountInputType,
			String accountNO, int timeout, byte[] pinKey, boolean isOnlinePin,
			String second12Track, long inputWaitTime, TimeUnit timeUnit,
			DeviceEventListener pinInputEventListener) {
		// The wait time is truncated to whole seconds exactly as in the blocking variant. The
		// execute timeout again adds 3 seconds.
		int ctt = (int) timeUnit.toSeconds(inputWaitTime);
		StandardPinInputRequest standardPinInputRequest = new StandardPinInputRequest(
				workingKey, keyManageType, accountInputType, accountNO,
				timeout, pinKey, isOnlinePin, second12Track, ctt);
		// Each device response goes through the converter below, and the resulting event is
		// delivered to pinInputEventListener.
		execute(standardPinInputRequest, ctt + 3,
				TimeUnit.SECONDS, pinInputEventListener,
				new DeviceInvoker.EventConverter() {

					// handleResponse runs first, and its result decides the event type. Any
					// exception thrown inside, whether from handleResponse or from a cast, is
					// wrapped in a PinInputEvent instead of reaching the listener as an exception.
					public PinInputEvent toEvent(DeviceResponse resp) {
						DeviceResponse fromApp;
						try {
							fromApp = handleResponse(resp);

							// A null result yields an empty PinInputEvent, the same event produced
							// for user cancel below.
							if (fromApp == null) {
								return new PinInputEvent();
							}
							if (fromApp instanceof PinNotification) {
								PinNotification notification = (PinNotification) fromApp;

								// Notification type 13 maps to ENTER and 10 to BACKSPACE. Any
								// other type becomes an error event, with the type's low byte in
								// hex in the message.
								if (notification.getNotifyType() == 13) {
									return new PinInputEvent(
											PinInputEvent.NotifyStep.ENTER);
								}

								if (notification.getNotifyType() == 10) {
									return new PinInputEvent(
											PinInputEvent.NotifyStep.BACKSPACE);
								}

								DeviceInvokeException deviceInvokeException = new DeviceInvokeException(
										"unknown notification type!"
												+ Dump.getHexDump(new byte[] { (byte) notification
														.getNotifyType() }));
								return new PinInputEvent(deviceInvokeException);
							}
							PinInputResponse pinInputResponse = (PinInputResponse) fromApp;
							// Return code 6 produces an empty event rather than an error, so the
							// listener sees cancellation the same way as a null response.
							if (USER_CANCEL_CODE == pinInputResponse.getReturnCode()) {
								logger.debug("user cancel input:return code:"
										+ pinInputResponse.getReturnCode());
								return new PinInputEvent();
							}

							// Only a completed, non-cancelled entry reaches here. The event
							// carries the PIN block, input length and KSN.
							return new PinInputEvent(
									pinInputResponse.getPinBlock(),
									pinInputResponse.getInputLength(),
									pinInputResponse.getKsn());
						} catch (Exception e) {
							return new PinInputEvent(e);
						}
					}

					@Override
					public DeviceEvent convert(DeviceResponse resp) {
						return toEvent(resp);
					}
				});
		// activeInput is assigned only after the execute call returns. cancelPinInput can find
		// this request from that point on.
		activeInput = standardPinInputRequest;
	}
}
