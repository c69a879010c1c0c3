/*
 * Builds the 0x1C 0x02 command that maintains EMV application (AID) entries on the terminal: clear
 * all, add, delete, fetch all or fetch one. A one-byte operation code tells these apart. Each
 * static factory picks the code, prepares the payload and calls the private constructor. The
 * payload is either packed from an AIDConfig by the shared packager or passed through unchanged.
 * The fields go out in index order: operation code, AID payload, then working-mode flag.
 * EmvAidResponse decodes the reply with this class's packager.
 */
package com.newland.me.emv;

import com.newland.me.device.codec.ByteArrayCodec;
import com.newland.me.device.codec.IntCodec2;
import com.newland.mtype.DeviceInvokeException;
import com.newland.mtype.module.common.emv.AIDConfig;
import com.newland.mtype.module.common.emv.EmvWorkingMode;
import com.newland.mtype.util.ISOUtils;
import com.newland.mtypex.command.AbstractCommand;
import com.newland.mtypex.module.common.emv.EmvPackager;
import com.newland.mtypex.protocol.CommandEntity;
import com.newland.mtypex.protocol.PacketField;

import java.lang.reflect.Constructor;

/**
 * 客户端维护EMV应用的操作
 * 
 */
@CommandEntity(code = { 0x1C, 0x02 }, responseClass = EmvAidResponse.class)
public class EmvAidOperation extends AbstractCommand {
	/**
	 * 清空所有AID
	 */
	private static final int OPERATECODE_CLEARALL = 1;

	/**
	 * 添加AID
	 */
	private static final int OPERATECODE_ADDAID = 2;

	/**
	 * 删除AID
	 */
	private static final int OPERATECODE_DELAID = 3;

	/**
	 * 获取所有AID
	 */
	private static final int OPERATECODE_FETCH_ALL_AID = 4;

	/**
	 * 获取一个AID
	 */
	private static final int OPERATECODE_FETCH_ONE_AID = 5;

	@PacketField(name = "操作码", index = 0, maxLen = 1, fixedLen = 1, codec = IntCodec2.class)
	private int operateCode;

	@PacketField(name = "AID数据", index = 1, maxLen = 1024, codec = ByteArrayCodec.class)
	private byte[] pkAID;

	@PacketField(name = "标识", index = 2, maxLen = 1, fixedLen = 1, codec = EmvWorkingModeCodec.class)
	private EmvWorkingMode emvAlgorithmType;

	// Shared with EmvAidResponse, so requests and replies are packed and unpacked by the same
	// EmvPackager instance.
	final static EmvPackager packager = ISOUtils.newEmvPackager();

	private EmvAidOperation(EmvWorkingMode type, int operateCode, byte[] payload) {
		this.operateCode = operateCode;
		this.pkAID = payload;
		this.emvAlgorithmType = type;
	}

	/**
	 * 清除终端全部的AID
	 * 
	 * @param emvAlgorithmType 标识
	 * @return EmvAidOperation
	 */
	public static EmvAidOperation clearAllAid(EmvWorkingMode emvAlgorithmType) {
		// Clearing needs no AID, so the payload is an empty array, whereas fetchAllAid passes
		// null.
		return new EmvAidOperation(emvAlgorithmType, OPERATECODE_CLEARALL, new byte[] {});
	}

	/**
	 * 添加AID
	 * 
	 * @param config AIDConfig
	 * @param emvAlgorithmType 标识
	 * @return EmvAidOperation
	 */
	public static EmvAidOperation addAid(EmvWorkingMode emvAlgorithmType, AIDConfig config) {
		// The caller's config is packed in full; delAid and fetchOneAid instead pack a fresh
		// config that carries only the AID.
		return new EmvAidOperation(emvAlgorithmType, OPERATECODE_ADDAID, packager.pack(config));
	}

	/**
	 * 删除AID
	 * 
	 * @param aid AID数据
	 * @param emvAlgorithmType 标识
	 * @return EmvAidOperation
	 */
	public static EmvAidOperation delAid(EmvWorkingMode emvAlgorithmType, byte[] aid) {
		// The AID alone identifies the entry to delete; the config's other fields keep whatever
		// the no-argument constructor gives them.
		AIDConfig config = newAidConfig();
		config.setAid(aid);
		return new EmvAidOperation(emvAlgorithmType, OPERATECODE_DELAID, packager.pack(config));
	}

	/**
	 * 获取终端全部的AID
	 * 
	 * @param emvAlgorithmType 标识
	 * @return EmvAidOperation
	 */
	public static EmvAidOperation fetchAllAid(EmvWorkingMode emvAlgorithmType) {
		// Fetching everything needs no selection, so null is passed as the payload.
		return new EmvAidOperation(emvAlgorithmType, OPERATECODE_FETCH_ALL_AID, null);
	}
	
	/**
	 * 添加原始数据 AID
	 * 
	 * @param emvAlgorithmType 标识
	 * @param payload AIDConfig原始数据
	 * @return EmvAidOperation
	 */
	public static EmvAidOperation addAidRaw(EmvWorkingMode emvAlgorithmType, byte[] payload) {
		// Sends the bytes as given, skipping the packager, so they must already be in the packed
		// AIDConfig layout the device reads.
		return new EmvAidOperation(emvAlgorithmType, OPERATECODE_ADDAID, payload);
	}

	// 构建AIDConfig实例;
	private static AIDConfig newAidConfig() {
		try {
			// getDeclaredConstructor plus setAccessible reaches the no-argument constructor even
			// if it is not public. Any reflection failure is rethrown as DeviceInvokeException,
			// whose message gives only the class name.
			Constructor<AIDConfig> construtor = AIDConfig.class.getDeclaredConstructor();
			construtor.setAccessible(true);
			return construtor.newInstance();
		} catch (Exception e) {
			throw new DeviceInvokeException("failed to create new instance of : " + AIDConfig.class.getSimpleName()
					+ "!");
		}
	}

	/**
	 * 获取终端对应的AID
	 * 
	 * @param emvAlgorithmType 标识
	 * @param aid AID数据
	 * @return EmvAidOperation
	 */
	public static EmvAidOperation fetchOneAid(EmvWorkingMode emvAlgorithmType,byte[] aid) {
		AIDConfig config = newAidConfig();
		config.setAid(aid);
		byte[] array = packager.pack(config);
		return new EmvAidOperation(emvAlgorithmType,OPERATECODE_FETCH_ONE_AID, array);
	}

}
