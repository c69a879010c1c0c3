/*
 * Decodes the reply to the open-card-reader command: a mode mask byte, an optional card result
 * byte and the SNR bytes. getModuleTypes and buildOpenCardReaderResult both read one channel from
 * the mask. buildOpenCardReaderResult also derives a fallback flag and a contactless card type
 * from the two bytes, and bundles everything with snr into an OpenCardReaderResult.
 */
package com.newland.me.swiper;

import com.newland.me.device.codec.ByteArrayCodec;
import com.newland.me.device.codec.ByteCodec;
import com.newland.mtype.ModuleType;
import com.newland.mtype.module.common.cardreader.CommonCardType;
import com.newland.mtype.module.common.cardreader.OpenCardReaderResult;
import com.newland.mtype.module.common.rfcard.RFCardType;
import com.newland.mtypex.protocol.CommandResponse;
import com.newland.mtypex.protocol.PacketField;
import com.newland.mtypex.protocol.ResponseEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 打开读卡器的响应参数
 * 
 */
@ResponseEntity
public final class OpenCardReaderParams extends CommandResponse {
	private static final long serialVersionUID = 7980345612313197152L;
	@PacketField(name = "开启的读卡模式", index = 0, maxLen = 1, fixedLen = 1, codec = ByteCodec.class)
	private byte modelMask;
	@PacketField(name = "刷卡结果", index = 1, maxLen = 1, codec = ByteCodec.class)
	private Byte cardResultType;
	@PacketField(name = "SNR", index = 2, maxLen = 256, codec = ByteArrayCodec.class)
	private byte[] snr;

	public ModuleType[] getModuleTypes() {
		List<ModuleType> types = new ArrayList<ModuleType>();
		// Only the first matching bit in the order 0x01, 0x02, 0x04 is used, so the array holds at
		// most one type. For example, a mask of 0x06 yields only COMMON_ICCARDREADER.
		if ((modelMask & 0x01) != 0) {
			types.add(ModuleType.COMMON_SWIPER);
		} else if ((modelMask & 0x02) != 0) {
			types.add(ModuleType.COMMON_ICCARDREADER);
		} else if ((modelMask & 0x04) != 0) {
			types.add(ModuleType.COMMON_RFCARDREADER);
		}
		return types.toArray(new ModuleType[types.size()]);
	}

	public OpenCardReaderResult buildOpenCardReaderResult() {
		// 构建类型通道;
		try {
			List<CommonCardType> types = new ArrayList<CommonCardType>();
			if ((modelMask & 0x01) != 0) {
				types.add(CommonCardType.MSCARD);
			} else if ((modelMask & 0x02) != 0) {
				types.add(CommonCardType.ICCARD);
			} else if ((modelMask & 0x04) != 0) {
				types.add(CommonCardType.RFCARD);
			}
			// fallback is true unless the mask byte or the result byte equals 0x11 (17); masking
			// with 0xff compares the unsigned value. A null result byte counts as not 0x11.
			// Example: mask 0x02 with a null result gives true.
			boolean fallback = !(17 == (modelMask & 0xff))
					&& !(cardResultType != null && 17 == (cardResultType & 0xff));
			RFCardType rfCardType = null;
			// 构建非接类型通道;
			if (cardResultType != null && 0x01 != cardResultType) {
				if (0x14 == cardResultType) {
					rfCardType = RFCardType.ACARD;
				} else if (0x24 == cardResultType) {
					rfCardType = RFCardType.BCARD;
				} else if (0x44 == cardResultType) {
					rfCardType = RFCardType.M1CARD;
				} else {
					// 其它类型,默认为空;
				}
			}
			return new OpenCardReaderResult(types.toArray(new CommonCardType[types.size()]), rfCardType, fallback, snr);
		} catch (Exception e) {
			// Any exception while building is swallowed and reported as a null result, so callers
			// must check for null.
			return null;
		}
	}
}
