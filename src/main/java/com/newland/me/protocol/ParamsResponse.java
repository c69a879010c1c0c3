/*
 * Holds the raw parameter bytes the device returns and turns them into a TLV package when asked.
 */
package com.newland.me.protocol;

import com.newland.me.driver.codec.ByteArrayCodec;
import com.newland.mtype.tlv.TLVPackage;
import com.newland.mtype.util.ISOUtils;
import com.newland.mtypex.instruction.AbstractResponse;
import com.newland.mtypex.instruction.InstructionField;
import com.newland.mtypex.instruction.InstructionResponse;

/**
 * 获取参数响应
 */
@InstructionResponse
public class ParamsResponse extends AbstractResponse {
    @InstructionField(offset = 0, maxLength = 1024, usernote = "参数数据内容", codec = ByteArrayCodec.class)
    private byte[] paramsContent;

    /**
     * Returns an empty package when no content was decoded. Otherwise it unpacks the raw bytes
     * into the package, so a null array never reaches unpack.
     */
    public TLVPackage toTlvPackage() {
        TLVPackage tlvPackage = ISOUtils.newTlvPackage();
        if (this.paramsContent == null) {
            return tlvPackage;
        }

        tlvPackage.unpack(this.paramsContent);
        return tlvPackage;
    }
}
