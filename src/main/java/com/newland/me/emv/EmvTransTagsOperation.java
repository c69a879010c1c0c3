/*
 * Builds the 0x1C 0x04 command that asks the device for transaction data by a list of tags. The
 * tags are sent as already-encoded bytes, followed by the one-byte working mode. The reply is
 * EmvTransDataResponse.
 */
package com.newland.me.emv;

import com.newland.me.device.codec.ByteArrayCodec;
import com.newland.mtype.module.common.emv.EmvWorkingMode;
import com.newland.mtype.util.ISOUtils;
import com.newland.mtypex.command.AbstractCommand;
import com.newland.mtypex.module.common.emv.EmvPackager;
import com.newland.mtypex.protocol.CommandEntity;
import com.newland.mtypex.protocol.PacketField;

/**
 * EMV交易数据申请，根据交易相关标签列表获取数据
 */
@CommandEntity(code = { 0x1C, 0x04 }, responseClass = EmvTransDataResponse.class)
public class EmvTransTagsOperation extends AbstractCommand {
    /**
     * 交易相关标签列表对象
     */
    @PacketField(name = "交易相关标签列表对象", index = 0, maxLen = 1024, codec = ByteArrayCodec.class)
    private byte[] transTags;
    
    //标识
    @PacketField(name = "标识", index = 1, maxLen = 1, fixedLen = 1, codec = EmvWorkingModeCodec.class)
    private EmvWorkingMode emvAlgorithmType;

    // EmvTransDataResponse reads this packager to decode card and transaction info from the reply;
    // the request itself is not packed with it.
    static EmvPackager emvpackager = ISOUtils.newEmvPackager();

    public EmvTransTagsOperation(EmvWorkingMode emvAlgorithmType ,byte[] getParams) {
        // The tag bytes are stored as passed, without packing, unlike EmvTagDataOperation, which
        // packs an EmvTagList.
        this.transTags = getParams;
        this.emvAlgorithmType = emvAlgorithmType;
    }

}
