/*
 * Builds the interactive PIN entry command, code 0x1a/17, from a working key, a key type, an
 * account indicator, the account as text or as a hex hash, a maximum input length, padding, an
 * Enter key switch, a key timeout and a main key index. A normal reply is decoded as
 * PinEntryResponse, and the alternate reply as PinEntryFunctionKeyResponse. createCommand gives
 * InteractiveCommand a DefaultSwiperCommand as the command object it works with.
 */
package com.newland.me.pin;

import com.newland.me.cmd.DefaultSwiperCommand;
import com.newland.me.cmd.codec.AccountInputTypeCodec;
import com.newland.me.cmd.codec.ByteArrayCodec;
import com.newland.me.cmd.codec.IntCodec2;
import com.newland.mtype.DeviceRTException;
import com.newland.mtype.module.common.pin.AccountInputType;
import com.newland.mtype.module.common.pin.KeyManageType;
import com.newland.mtype.module.common.pin.WorkingKey;
import com.newland.mtype.util.ISOUtils;
import com.newland.mtypex.command.InteractiveCommand;
import com.newland.mtypex.protocol.Alignment;
import com.newland.mtypex.protocol.Command;
import com.newland.mtypex.protocol.CommandEntity;
import com.newland.mtypex.protocol.CommandField;

@CommandEntity(code = {0x1a, 17}, responseClass = PinEntryResponse.class, alternateResponseClass = PinEntryFunctionKeyResponse.class)
public class PinEntryRequest extends InteractiveCommand {

    /**
     * 密钥索引
     */
    @CommandField(name = "工作密钥索引", index = 0, maxLength = 1, minLength = 1, codec = IntCodec2.class)
    private int keyIndex;

    /**
     * 密钥类型
     */
    @CommandField(name = "密钥类型", index = 1, maxLength = 1, minLength = 1, codec = PinEntryKeyManageTypeCodec.class)
    private KeyManageType keyManageType;

    /**
     * 主账号指示位
     */
    @CommandField(name = "主账号指示位", index = 2, maxLength = 1, minLength = 1, codec = AccountInputTypeCodec.class)
    private AccountInputType acctInputType;

    /**
     * 主账号/主账号hash，最大20字节
     */
    @CommandField(name = "主账号/主账号哈希值", index = 3, maxLength = 20, minLength = 20, fillByte = 70, align = Alignment.RIGHT, codec = ByteArrayCodec.class)
    private byte[] acctSymbol;


    /**
     * 输入的最大长度
     */
    @CommandField(name = "输入密码的最大长度", index = 5, maxLength = 1, minLength = 1, codec = IntCodec2.class)
    private int inputMaxLen;


    /**
     * 密钥密文
     */
    @CommandField(name = "密钥", index = 4, maxLength = 24, codec = ByteArrayCodec.class)
    private byte[] wkBody;

    /**
     * 加密附加输入
     */
    @CommandField(name = "加密附加输入", index = 6, maxLength = 10, minLength = 10, align = Alignment.RIGHT, codec = ByteArrayCodec.class)
    private byte[] pinPadding;

    /**
     * 是否启用回车
     */
    @CommandField(name = "是否启用回车键", index = 7, maxLength = 1, minLength = 1, codec = com.newland.me.cmd.codec.BooleanCodec.class)
    private boolean isEnterEnabled;

    /**
     * 按键超时
     */
    @CommandField(name = "按键超时", index = 8, maxLength = 1, minLength = 1, codec = IntCodec2.class)
    private int timeout;

    /**
     * 主密钥索引
     */
    @CommandField(name = "主密钥索引", index = 9, maxLength = 1, minLength = 1, codec = IntCodec2.class)
    private int mainKeyIndex;

    // The working key's index is always sent, but its ciphertext is sent only when isUsingOutWK is
    // true; otherwise an empty array fills the key field of up to 24 bytes. That field is declared
    // after inputMaxLen but carries index 4, between the account field (3) and inputMaxLen (5).
    public PinEntryRequest(WorkingKey workingKey, KeyManageType keyManageType, AccountInputType acctInputType,
                           String acctSymbol, int inputMaxLen, byte[] padding,
                           boolean isEnterEnabled, int timeout, int mainKeyIndex) {
        if (workingKey.isUsingOutWK()) {
            this.keyIndex = workingKey.getIndex();
            this.wkBody = workingKey.getWk();
        } else {
            this.keyIndex = workingKey.getIndex();
            this.wkBody = new byte[0];
        }
        this.keyManageType = keyManageType;
        this.acctInputType = acctInputType;
        // USE_ACCOUNT sends the account string's bytes in the platform default charset, and
        // USE_ACCT_HASH decodes the string from hex, so a 40-character hash becomes 20 bytes. Both
        // fill a fixed 20-byte field, and a shorter value, such as a 16-digit account, is made up
        // with fill byte 70 under RIGHT alignment.
        if (acctInputType == AccountInputType.USE_ACCOUNT) {
            this.acctSymbol = acctSymbol.getBytes();
        } else if (acctInputType == AccountInputType.USE_ACCT_HASH) {
            this.acctSymbol = ISOUtils.hex2byte(acctSymbol);
        } else {
            // Any other account type, including null, ends construction here with code -100, so no
            // request is built without an account field.
            throw new DeviceRTException(-100, "not support account input type!");
        }
        this.inputMaxLen = inputMaxLen;
        // The padding array is stored as given, and its annotation fixes the field at 10 bytes
        // with right alignment.
        this.pinPadding = padding;
        this.isEnterEnabled = isEnterEnabled;
        this.timeout = timeout;
        this.mainKeyIndex = mainKeyIndex;
    }

    @Override
    public Command createCommand() {
        return new DefaultSwiperCommand();
    }


}
