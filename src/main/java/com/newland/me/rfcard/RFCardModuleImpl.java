/*
 * Adapts the base reader for K21 devices by adding card activation and replacing single-type
 * power-on with K21PowerOnCommand. All other operations, including the array-of-types powerOn,
 * come unchanged from BaseRFCardModule.
 */
package com.newland.me.rfcard;

import com.newland.me.command.rfcard.ActivateRFCardCommand;
import com.newland.me.command.rfcard.K21PowerOnCommand;
import com.newland.mtype.module.common.rfcard.K21RFCardModule;
import com.newland.mtype.module.common.rfcard.RFCardType;
import com.newland.mtype.module.common.rfcard.RFResult;
import com.newland.mtypex.DeviceConnector;

import java.util.concurrent.TimeUnit;

/**
 * 设备无线刷卡模块实现类
 */

public class RFCardModuleImpl extends BaseRFCardModule implements K21RFCardModule {

	public RFCardModuleImpl(DeviceConnector deviceConnector) {
		super(deviceConnector);
	}

	@Override
	public RFResult activateRFCard() {
		// Activation yields only card type and serial number, so the returned RFResult carries
		// null response data.
		ActivateRFCardCommand.Response response = (ActivateRFCardCommand.Response) super
				.execute(new ActivateRFCardCommand());
		if (response == null)
			throw new NullPointerException("response is null!");
		return new RFResult(response.getCardType(), response.getCardSerialNo(), null);
	}

	@Override
	public RFResult powerOn(RFCardType arg0, int arg1) {
		return powerOn(arg0,arg1,null);
	}

	@Override
	public RFResult powerOn(RFCardType arg0, int arg1, String arg2) {
		// The command is built from the card type and timeout alone; arg2 is not passed on. The
		// host wait is arg1 + 3 seconds, as in the base class.
		K21PowerOnCommand.Response response = (K21PowerOnCommand.Response) super.execute(
				new K21PowerOnCommand(arg0, arg1), arg1 + 3,
				TimeUnit.SECONDS);
		if (response == null)
			throw new NullPointerException("response is null!");
		return new RFResult(response.getCardType(), response.getCardSerialNo(), response.getResponseData());
	}
}
