/*
 * Builds the 0x1C 0x01 command that maintains CA public keys on the terminal, chosen by a one-byte
 * operation code from 1 to 5. The static factories fill a fresh or caller-supplied CAPublicKey
 * with the RID and, where needed, the key index. They pack it with the shared packager and hand
 * the code and payload to the constructor; addCapkRaw skips the packing step. The fields go out in
 * index order: operation code, payload of up to 1024 bytes, then working-mode flag.
 * EmvCapkResponse decodes the reply with the same packager.
 */
package com.newland.me.emv;

import com.newland.me.device.codec.ByteArrayCodec;
import com.newland.me.device.codec.IntCodec2;
import com.newland.mtype.DeviceInvokeException;
import com.newland.mtype.module.common.emv.CAPublicKey;
import com.newland.mtype.module.common.emv.EmvWorkingMode;
import com.newland.mtype.util.ISOUtils;
import com.newland.mtypex.command.AbstractCommand;
import com.newland.mtypex.module.common.emv.EmvPackager;
import com.newland.mtypex.protocol.CommandEntity;
import com.newland.mtypex.protocol.PacketField;

import java.lang.reflect.Constructor;

/**
 * 客户端维护EMV CAPK的操作
 * 
 */
@CommandEntity(code = { 0x1C, 0x01 }, responseClass = EmvCapkResponse.class)
public class EmvCapkOperation extends AbstractCommand {
    /**
     * 清空所有CAPK
     */
    private static final int OPERATECODE_CLEARALL = 1;

    /**
     * 添加CAPK
     */
    private static final int OPERATECODE_ADDCAPK = 2;

    /**
     * 删除CAPK
     */
    private static final int OPERATECODE_DELCAPK = 3;

    /**
     * 获取所有CAPK
     */
    private static final int OPERATECODE_FETCH_ALL_CAPK = 4;

    //获取一个CAPK
    private static final int OPERATECODE_FETCH_ONE_CAPK=5;

    @PacketField(name = "操作码", index = 0, maxLen = 1, fixedLen = 1, codec = IntCodec2.class)
    private int operateCode;

    @PacketField(name = "参数", index = 1, maxLen = 1024, codec = ByteArrayCodec.class)
    private byte[] pkPayload;

    //标识
    @PacketField(name = "标识", index = 2, maxLen = 1, fixedLen = 1, codec = EmvWorkingModeCodec.class)
    private EmvWorkingMode emvAlgorithmType;

    // EmvCapkResponse also uses this instance to unpack keys, so both directions share one
    // packager.
    final static EmvPackager packager = ISOUtils.newEmvPackager();

    protected EmvCapkOperation(EmvWorkingMode mode, int operateCode, byte[] capk) {
        this.operateCode = operateCode;
        this.pkPayload = capk;
        this.emvAlgorithmType = mode;
    }

    /**
     * 获取终端全部的CAPK
     * 
     * @param mode 终端交易标识
     * @return EmvCapkOperation
     */
    public static EmvCapkOperation fetchAllCapk(EmvWorkingMode mode) {
        // Fetching every key needs no RID or index, so the payload is null.
        return new EmvCapkOperation(mode, OPERATECODE_FETCH_ALL_CAPK, null);
    }


    // RID plus index select one key. delCapk packs the same pair and differs only in sending
    // operation code 3 instead of 5.
    public static EmvCapkOperation fetchOneCapk(EmvWorkingMode mode,byte[] rid,int index) {
        CAPublicKey capk = newCapkConfig();
        capk.setRid(rid);
        capk.setIndex(index);
        byte[] payload = packager.pack(capk);
        return new EmvCapkOperation(mode, OPERATECODE_FETCH_ONE_CAPK, payload);
    }

    /**
     * 清除全部的CAPK
     * 
     * @param mode 终端交易标识
     * @param rid Rid
     * @return EmvCapkOperation
     */
    public static EmvCapkOperation clearCapkByRid(EmvWorkingMode mode, byte[] rid) {
        CAPublicKey capk = newCapkConfig();
        capk.setRid(rid);
        // The clear code 1 goes out with a payload that carries only the RID; the index is left as
        // the no-argument constructor sets it.
        return new EmvCapkOperation(mode, OPERATECODE_CLEARALL, packager.pack(capk));
    }

    /**
     * 添加CAPK
     * 
     * @param mode 终端交易标识
     * @param rid Rid
     * @param capk CapkConfig
     * @return EmvCapkOperation
     */
    public static EmvCapkOperation addCapk(EmvWorkingMode mode, byte[] rid, CAPublicKey capk) {
        // The rid is written into the caller's own CAPublicKey before packing, so the object
        // passed in is changed as a side effect.
        capk.setRid(rid);
        return new EmvCapkOperation(mode, OPERATECODE_ADDCAPK, packager.pack(capk));
    }

    /**
     * 直接推送capk数据
     *
     * @param mode 终端交易标识
     * @param payload capk数据
     * @return EmvCapkOperation
     */
    public static EmvCapkOperation addCapkRaw(EmvWorkingMode mode, byte[] payload) {
        // The bytes are sent unchanged, so they must already be a packed CAPublicKey.
        return new EmvCapkOperation(mode, OPERATECODE_ADDCAPK, payload);
    }

    /**
     * 删除CAPK
     * 
     * @param mode 终端交易标识
     * @param rid Rid
     * @param index key的索引
     * @return EmvCapkOperation
     */
    public static EmvCapkOperation delCapk(EmvWorkingMode mode, byte[] rid, int index) {
        CAPublicKey capk = newCapkConfig();
        capk.setRid(rid);
        capk.setIndex(index);
        byte[] byteArray = packager.pack(capk);
        return new EmvCapkOperation(mode, OPERATECODE_DELCAPK, byteArray);
    }

    // 构建CAPublicKey实例;
    private static CAPublicKey newCapkConfig() {
        try {
            // Reflection reaches the no-argument constructor even when it is not public. Any
            // failure is rethrown as DeviceInvokeException carrying only the class name.
            Constructor<CAPublicKey> construtor = CAPublicKey.class.getDeclaredConstructor();
            construtor.setAccessible(true);
            return construtor.newInstance();
        } catch (Exception e) {
            throw new DeviceInvokeException("failed to create new instance of : " + CAPublicKey.class.getSimpleName()
                    + "!");
        }
    }
}
