/*
 * Exposes a contactless card reader through the RFCardModule interface by turning each call into a
 * command object and running it through the inherited execute method of AbstractDeviceModule. Void
 * operations such as key loading, authentication, block writes and value changes send their
 * command and discard any response. Data-returning operations cast the response to that command's
 * own Response type and throw NullPointerException when execute yields null. APDU exchange in call
 * adds one automatic GET RESPONSE round when the card answers with a bare 61xx status. Card search
 * and power-on pass the caller's timeout to the device and wait three seconds longer on the host
 * side.
 */
package com.newland.me.rfcard;

import com.newland.me.command.rfcard.ApduCommand;
import com.newland.me.command.rfcard.AuthenticateByExtendKeyCommand;
import com.newland.me.command.rfcard.AuthenticateByLoadedKeyCommand;
import com.newland.me.command.rfcard.ChooseCardCommand;
import com.newland.me.command.rfcard.DecrementCommand;
import com.newland.me.command.rfcard.IncrementCommand;
import com.newland.me.command.rfcard.LoadKeyCommand;
import com.newland.me.command.rfcard.PowerOffCommand;
import com.newland.me.command.rfcard.PowerOnCommand;
import com.newland.me.command.rfcard.PreventConflictCommand;
import com.newland.me.command.rfcard.ReadDataBlockCommand;
import com.newland.me.command.rfcard.SearchCardCommand;
import com.newland.me.command.rfcard.StoreKeyCommand;
import com.newland.me.command.rfcard.WriteDataBlockCommand;
import com.newland.mtype.ModuleType;
import com.newland.mtype.module.common.rfcard.RFCardModule;
import com.newland.mtype.module.common.rfcard.RFCardType;
import com.newland.mtype.module.common.rfcard.RFKeyMode;
import com.newland.mtype.module.common.rfcard.RFResult;
import com.newland.mtype.util.ISOUtils;
import com.newland.mtypex.AbstractDeviceModule;
import com.newland.mtypex.DeviceConnector;

import java.util.concurrent.TimeUnit;

/**
 * 设备无线刷卡模块基类
 */

public class BaseRFCardModule extends AbstractDeviceModule implements RFCardModule {


	public BaseRFCardModule(DeviceConnector deviceConnector) {
		super(deviceConnector);
	}
	
	/**
	 * Builds a GET RESPONSE APDU by appending the given bytes to the header 00 C0 00 00, then
	 * sends it with the default execute wait; with sw = {0x1C} the sent command is 00 C0 00 00 1C.
	 * The caller passes the second byte of a 61xx status, which under ISO 7816 gives the count of
	 * bytes waiting.
	 */
	public byte[] sendGetResponse(byte[] sw){
		byte [] mGetResponseInst = ISOUtils.hex2byte("00C00000");
		byte [] getResponseInst = new byte[mGetResponseInst.length + sw.length];
		System.arraycopy(mGetResponseInst, 0, getResponseInst, 0, mGetResponseInst.length);
		System.arraycopy(sw, 0, getResponseInst, mGetResponseInst.length, sw.length);
		ApduCommand.Response response = (ApduCommand.Response) super.execute(new ApduCommand(getResponseInst));
		if (response == null)
			throw new NullPointerException("response is null!");
		return response.getData();
	}

	@Override
	public boolean isStandardModule() {
		return true;
	}

	@Override
	public ModuleType getStandardModuleType() {
		return ModuleType.COMMON_RFCARDREADER;
	}

	@Override
	public String getExModuleType() {
		return null;
	}

	@Override
	public void authenticateByExtendKey(RFKeyMode arg0, byte[] arg1, int arg2,
			byte[] arg3) {
		super.execute(new AuthenticateByExtendKeyCommand(arg0, arg1, arg2, arg3));
	}

	@Override
	public void authenticateByLoadedKey(RFKeyMode arg0, byte[] arg1, int arg2) {
		super.execute(new AuthenticateByLoadedKeyCommand(arg0, arg1, arg2));
	}

	@Override
	public byte[] call(byte[] arg0, long arg1, TimeUnit arg2) {
		// Uses the caller's timeout instead of the default wait, and both a null response and a
		// null payload end in NullPointerException.
		ApduCommand.Response response = (ApduCommand.Response) super.execute(new ApduCommand(arg0),
				arg1, arg2);
		if (response == null)
			throw new NullPointerException("response is null!");
		byte[] resp = response.getData();
		if (resp == null)
			throw new NullPointerException("response is null!");
		//判断数刷卡结果，有些数据有返回值，并有“61”开头的，如果存在则主动发送一条getResponse
		String ff = ISOUtils.hexString(resp);
		// Only a bare two-byte answer whose first byte is 0x61 triggers the follow-up. For
		// example, {0x61, 0x1C} gives hex 611C and sends GET RESPONSE with 0x1C. A longer answer,
		// or 9000, is returned unchanged, and the follow-up's data is returned as is with no
		// further round.
		if (resp.length==2&&ff.startsWith("61")) {
			//发送
			return sendGetResponse(new byte[]{resp[1]});
		}else{
			return resp;
		}
	}

	@Override
	public void chooseCard(byte[] arg0) {
		super.execute(new ChooseCardCommand(arg0));
	}

	@Override
	public void decrementOperation(int arg0, byte[] arg1) {
		super.execute(new DecrementCommand(arg0, arg1));
	}

	@Override
	public void incrementOperation(int arg0, byte[] arg1) {
		super.execute(new IncrementCommand(arg0, arg1));
	}

	@Override
	public void loadKey(RFKeyMode arg0, int arg1) {
		super.execute(new LoadKeyCommand(arg0, arg1));
	}

	@Override
	public void powerOff(int arg0) {
		super.execute(new PowerOffCommand(arg0));
	}

	@Override
	public RFResult powerOn(RFCardType arg0, int arg1) {
		// Delegates with a null third argument, so a subclass that overrides the three-argument
		// form changes this path too.
		return powerOn(arg0,arg1,null);
	}

	@Override
	public RFResult powerOn(RFCardType arg0, int arg1, String arg2) {
		// The host waits arg1 + 3 seconds, so arg1 is read as seconds; a 10 second card wait
		// allows 13 seconds before execute gives up.
		PowerOnCommand.Response response = (PowerOnCommand.Response) super.execute(
				new PowerOnCommand(arg0, arg1, arg2), arg1 + 3,
				TimeUnit.SECONDS);
		if (response == null)
			throw new NullPointerException("response is null!");
		return new RFResult(response.getCardType(), response.getCardSerialNo(), response.getResponseData());
	}

	@Override
	public RFResult powerOn(RFCardType[] arg0, int arg1, TimeUnit arg2) {
		// toSeconds truncates, so 1500 ms becomes 1 second sent to the device and a 4 second host
		// wait; anything under one second becomes 0.
		int timeout = (int) arg2.toSeconds(arg1);
		PowerOnCommand.Response response = (PowerOnCommand.Response) super.execute(
				new PowerOnCommand(arg0, timeout),timeout + 3,
				TimeUnit.SECONDS);
		if (response == null)
			throw new NullPointerException("response is null!");
		return new RFResult(response.getCardType(), response.getCardSerialNo(), response.getResponseData());
	}

	@Override
	public byte[] preventConflict() {
		PreventConflictCommand.Response response = (PreventConflictCommand.Response) super
				.execute(new PreventConflictCommand());
		if (response == null)
			throw new NullPointerException("response is null!");
		return response.getData();
	}

	@Override
	public byte[] readDataBlock(int arg0) {
		ReadDataBlockCommand.Response response = (ReadDataBlockCommand.Response) super
				.execute(new ReadDataBlockCommand(arg0));
		if (response == null)
			throw new NullPointerException("response is null!");
		return response.getData();
	}

	@Override
	public RFResult searchCard(RFCardType arg0, int arg1) {
		// Same three second margin as powerOn: the device searches for arg1 seconds and the host
		// waits arg1 + 3.
		SearchCardCommand.Response response = (SearchCardCommand.Response) super
				.execute(new SearchCardCommand(arg0, arg1), arg1 + 3, TimeUnit.SECONDS);
		if (response == null)
			throw new NullPointerException("response is null!");
		return new RFResult(response.getCardType(), response.getCardSerialNo(), response.getResponseData());
	}

	@Override
	public void storeKey(RFKeyMode arg0, int arg1, byte[] arg2) {
		super.execute(new StoreKeyCommand(arg0, arg1, arg2));
	}

	@Override
	public void writeDataBlock(int arg0, byte[] arg1) {
		super.execute(new WriteDataBlockCommand(arg0, arg1));
	}
}
