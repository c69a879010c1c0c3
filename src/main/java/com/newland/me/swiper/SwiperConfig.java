/*
 * Builds the 0xD1 0x01 command that opens the card reader; it replies with OpenCardReaderParams
 * and raises SwiperReadModeInfo events. The constructors turn the requested module types into a
 * mode mask, limit the timeout to one byte, encode the screen text and set the track check bits.
 * Fields are sent in index order, so timeout, at index 2, follows the mode byte even though it is
 * declared last. getDeviceService supplies the service that carries the command.
 */
package com.newland.me.swiper;

import com.newland.me.device.DefaultSwiperCommand;
import com.newland.me.device.codec.ByteArrayCodec;
import com.newland.me.device.codec.ByteCodec;
import com.newland.me.device.codec.IntCodec2;
import com.newland.mtype.ModuleType;
import com.newland.mtype.log.DeviceLogger;
import com.newland.mtype.log.DeviceLoggerFactory;
import com.newland.mtype.module.common.swiper.SwiperReadModel;
import com.newland.mtype.util.ISOUtils;
import com.newland.mtypex.command.AbstractServiceCommand;
import com.newland.mtypex.protocol.CommandEntity;
import com.newland.mtypex.protocol.DeviceService;
import com.newland.mtypex.protocol.PacketField;

/**
 * 读卡器配置命令，用于打开读卡器
 */
@CommandEntity(code = { (byte) 0xD1, 0x01 }, responseClass = OpenCardReaderParams.class, eventClass = SwiperReadModeInfo.class)
public class SwiperConfig extends AbstractServiceCommand {
	private static final int MASK_ICCARD = 0x02;
	private static final int MASK_RFCARD = 0x04;
	private static final int MASK_SWIPER = 0x01;
	// ORed in whole when feedback is requested, so it sets the 0x01 bit as well. For example, an
	// IC-reader-only request with feedback gives 0x02 | 0x81 = 0x83.
	private static final int MASK_SWIPER_IM81 = 0x81;
	private static final int CHECK_FIRST_TRACK = 0x10;
	private static final int CHECK_SECOND_TRACK = 0x20;
	private static final int CHECK_THIRD_TRACK = 0x40;
	private DeviceLogger logger = DeviceLoggerFactory.getLogger(SwiperConfig.class);
	@PacketField(name = "读卡模式", index = 0, maxLen = 1, fixedLen = 1, codec = ByteCodec.class)
	private byte modelMask = 0;

	@PacketField(name = "屏显信息", index = 3, maxLen = 44, codec = ByteArrayCodec.class)
	private byte[] screenShow = new byte[] {};

	/**
	 * 磁道校验标志位，默认校验第一、二、三磁道
	 */
	@PacketField(name = "是否判断二磁道有效性", index = 4, maxLen = 1, fixedLen = 1, codec = ByteCodec.class)
	private byte secondTrackEffective = 0x70;

	// The value 2 encoded into a single byte by ISOUtils.intToBytes.
	@PacketField(name = "非接寻卡有效次数", index = 5, maxLen = 1, fixedLen = 1, codec = ByteArrayCodec.class)
	private byte[] effectivetimes = ISOUtils.intToBytes(2, 1, true);

	// The value 300 encoded into two bytes; neither constructor changes this default or the one
	// above.
	@PacketField(name = "寻卡时间间隔", index = 6, maxLen = 2, fixedLen = 2, codec = ByteArrayCodec.class)
	private byte[] intervaltimes = ISOUtils.intToBytes(300, 2, true);

	@PacketField(name = "超时时间", index = 2, maxLen = 1, fixedLen = 1, codec = IntCodec2.class)
	private int timeout;

	/**
	 * @param screenShow 终端屏幕上显示的信息,最大不能超过44字节
	 */
	public SwiperConfig(String screenShow, ModuleType[] types, boolean readFeedBack, boolean readSeconTrack, int timeout) {
		// A null types array throws NullPointerException, and an empty one leaves the mask 0. Any
		// type other than the three reader modules throws IllegalArgumentException.
		for (ModuleType type : types) {
			if (type == ModuleType.COMMON_SWIPER) {
				this.modelMask |= MASK_SWIPER;
			} else if (type == ModuleType.COMMON_ICCARDREADER) {
				this.modelMask |= MASK_ICCARD;
			} else if (type == ModuleType.COMMON_RFCARDREADER) {
				this.modelMask |= MASK_RFCARD;
			} else {
				throw new IllegalArgumentException("not supported operation!");
			}
		}
		if (readFeedBack) {
			this.modelMask |= MASK_SWIPER_IM81;
		}
		// The timeout travels as one byte, so values above 255 are rejected; negative values are
		// not checked here.
		if (timeout > 0xff) {
			throw new IllegalArgumentException("not supported timeout!" + timeout);
		}
		this.timeout = timeout;
		if (null != screenShow) {
			try {
				// The text is encoded as GBK. If encoding fails, the error is logged and the empty
				// default is kept, so the command still builds.
				this.screenShow = screenShow.getBytes("GBK");
			} catch (Exception e) {
				logger.error("failed to getBytes!", e);
			}
		}
		// 不校验磁道有效性
		if (!readSeconTrack) {
			// The default 0x70 has all three check bits, 0x10, 0x20 and 0x40, set; clearing it to
			// 0x00 turns track checking off.
			this.secondTrackEffective = 0x00;
		}
	}

	/**
	 * @param screenShow 终端屏幕上显示的信息,最大不能超过44字节
	 */
	public SwiperConfig(String screenShow, ModuleType[] types, boolean readFeedBack, SwiperReadModel[] modes, int timeout) {
		// Delegating with readSeconTrack false first clears the check byte to 0x00, so only the
		// listed modes end up set. For example, {READ_SECOND_TRACK} gives 0x20, and all three
		// modes give 0x70.
		this(screenShow, types, readFeedBack, false, timeout);
		for (SwiperReadModel model : modes) {
			if (model == SwiperReadModel.READ_FIRST_TRACK) {
				this.secondTrackEffective |= CHECK_FIRST_TRACK;
			} else if (model == SwiperReadModel.READ_SECOND_TRACK) {
				this.secondTrackEffective |= CHECK_SECOND_TRACK;
			} else if (model == SwiperReadModel.READ_THIRD_TRACK) {
				this.secondTrackEffective |= CHECK_THIRD_TRACK;
			} else {
				throw new IllegalArgumentException("not supported operation!");
			}
		}
	}

	@Override
	public DeviceService getDeviceService() {
		// A new DefaultSwiperCommand is created on each call.
		return new DefaultSwiperCommand();
	}
}
