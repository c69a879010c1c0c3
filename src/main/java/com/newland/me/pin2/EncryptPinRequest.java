/*
 * Builds the command that asks the device to encrypt PIN data under a working key. It is sent with
 * code 1A 19 and answered by EncryptPinResponse. The constructor turns a WorkingKey, the
 * key-management type and the account input type plus its text into six annotated fields, which
 * PacketField codecs serialize. By index those fields run keyIndex, pinManageType, acctInputType,
 * acctSymbol, wkBody, pin, which differs from their declaration order. getHandler gives a new
 * DefaultSwiperCommand on every call.
 */
package com.newland.me.pin2;

import com.newland.me.cmd.DefaultSwiperCommand;
import com.newland.me.cmd.codec.AccountInputTypeCodec;
import com.newland.me.cmd.codec.ByteArrayCodec;
import com.newland.me.cmd.codec.IntCodec2;
import com.newland.me.cmd.codec.KeyManageTypeConverter;
import com.newland.mtype.DeviceRTException;
import com.newland.mtype.module.common.pin.AccountInputType;
import com.newland.mtype.module.common.pin.KeyManageType;
import com.newland.mtype.module.common.pin.WorkingKey;
import com.newland.mtype.util.ISOUtils;
import com.newland.mtypex.command.AbstractHandledCommand;
import com.newland.mtypex.protocol.CommandEntity;
import com.newland.mtypex.protocol.CommandHandler;
import com.newland.mtypex.protocol.PacketField;

@CommandEntity(code = { 0x1A, 0x19 }, response = EncryptPinResponse.class)
public class EncryptPinRequest extends AbstractHandledCommand {
	// 工作密钥索引号
	@PacketField(codec = IntCodec2.class, name = "", index = 0, maxLen = 1, minLen = 1)
	private int keyIndex;
	// 加密的工作密钥包
	@PacketField(codec = ByteArrayCodec.class, name = "", index = 4, maxLen = 24)
	private byte[] wkBody;
	// 密钥管理类型
	@PacketField(codec = KeyManageTypeConverter.class, name = "", index = 1, maxLen = 1, minLen = 1)
	private KeyManageType pinManageType;
	// 主账号指示位
	@PacketField(codec = AccountInputTypeCodec.class, name = "主账号指示位", index = 2, maxLen = 1, minLen = 1)
	private AccountInputType acctInputType;
	// 主账号/主账号哈希值
	@PacketField(codec = ByteArrayCodec.class, name = "主账号/主账号哈希值", index = 3, maxLen = 20)
	private byte[] acctSymbol;
	// pin数据
	@PacketField(codec = ByteArrayCodec.class, name = "", index = 5, maxLen = 14)
	private byte[] pin;

	// The key's index is always sent, but its bytes go in only when isUsingOutWK is true;
	// otherwise wkBody is empty. A null key throws NullPointerException, and so does a null
	// acctValue in any supported branch.
	public EncryptPinRequest(WorkingKey key, KeyManageType pinManageType, AccountInputType acctInputType,
			String acctValue, byte[] pin) {
		if (key.isUsingOutWK()) {
			this.keyIndex = key.getIndex();
			this.wkBody = key.getWk();
		} else {
			this.keyIndex = key.getIndex();
			this.wkBody = new byte[] {};
		}

		this.pinManageType = pinManageType;
		this.acctInputType = acctInputType;
		// Most account types send acctValue's bytes in the platform default charset, while
		// USE_ACCT_HASH passes it through ISOUtils.hex2byte. Any other type ends in
		// DeviceRTException -100, and so does null, since the checks use ==.
		if (acctInputType == AccountInputType.USE_ACCOUNT) {
			this.acctSymbol = acctValue.getBytes();
		} else if (acctInputType == AccountInputType.USE_ACCT_HASH) {
			this.acctSymbol = ISOUtils.hex2byte(acctValue);
		} else if (acctInputType == AccountInputType.UNUSE_ACCOUNT
				|| acctInputType == AccountInputType.THREE_DIMENSIONS || acctInputType == AccountInputType.PINBLOCK) {
			this.acctSymbol = acctValue.getBytes();
		} else {
			throw new DeviceRTException(-100, "not support account input type!");
		}
		this.pin = pin;
	}

	@Override
	public CommandHandler getHandler() {

		return new DefaultSwiperCommand();
	}

}
