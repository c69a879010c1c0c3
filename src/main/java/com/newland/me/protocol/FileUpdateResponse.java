/*
 * Holds the device's reply to one file update step: a one-byte state, a two-character response
 * code and a 20-byte hash. Each is decoded by the codec in its annotation and exposed through a
 * getter.
 */
package com.newland.me.protocol;

import com.newland.me.driver.codec.ByteArrayCodec;
import com.newland.me.driver.codec.IntCodec2;
import com.newland.me.driver.codec.StringCodec;
import com.newland.mtypex.instruction.AbstractResponse;
import com.newland.mtypex.instruction.InstructionField;
import com.newland.mtypex.instruction.InstructionResponse;

@InstructionResponse
public class FileUpdateResponse extends AbstractResponse {

    @InstructionField(offset = 0, usernote = "响应状态", maxLength = 1, length = 1, codec = IntCodec2.class)
    private int state;


    /*响应码*/
    @InstructionField(offset = 1, maxLength = 2, length = 2, usernote = "响应码", codec = StringCodec.class)
    private String code ;
    /*哈希值*/
    @InstructionField(offset = 2, maxLength = 20, length = 20, usernote = "哈希值", codec = ByteArrayCodec.class)
    private byte[] hash ;

    /**
     * @return 响应状态
     */
    public int getState() {
        return state;
    }

    public String getCode() {
        return code;
    }

    public byte[] getHash() {
        // Returns the decoded array itself, so any change a caller makes to it shows in this
        // response.
        return hash;
    }
}
