/*
 * Builds the get-parameter request by packing each requested tag id into three bytes. The packed
 * ids are sent back to back as a single field.
 */
package com.newland.me.protocol;

import com.newland.me.driver.codec.ByteArrayCodec;
import com.newland.mtype.util.ISOUtils;
import com.newland.mtypex.instruction.InstructionCommand;
import com.newland.mtypex.instruction.InstructionField;
import com.newland.mtypex.request.AbstractRequest;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * 获取参数
 */
@InstructionCommand(sendCmd = {0x1D, 0x07}, responseClass = ParamsResponse.class)
public class ParamsRequest extends AbstractRequest {
    @InstructionField(offset = 0, maxLength = 1024, usernote = "参数类型", codec = ByteArrayCodec.class)
    private byte[] params;

    /**
     * @param idlist 需要返回的TAG list
     */
    public ParamsRequest(int[] idlist) {
        ByteArrayOutputStream bs = new ByteArrayOutputStream();
        for (int id : idlist) {
            // Each id takes exactly three bytes, so two ids make a 6-byte field. An empty idlist
            // gives an empty field, and a null idlist throws NullPointerException.
            byte[] tag = ISOUtils.packIntToBytes(id, 3, true);
            try {
                bs.write(tag);
            } catch (IOException e) {
            }
        }
        this.params = bs.toByteArray();
    }

}
