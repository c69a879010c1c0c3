/*
 * Builds the request sent as instruction code 0x1a 0x18, whose reply is decoded as
 * LoadPublicKeyResponse. Its seven annotated fields, indexed 0 through 6, carry the key type, key
 * index, length text, modulus bytes, exponent bytes, index bytes and mac bytes. The constructor is
 * the only place these fields are set.
 */
package com.newland.me.pin2;

import com.newland.me.instruction.codec.ByteArrayCodec;
import com.newland.me.instruction.codec.IntCodec2;
import com.newland.me.instruction.codec.StringLengthCodec;
import com.newland.mtype.module.common.pin.LoadPKType;
import com.newland.mtypex.command.InstructionCommand;
import com.newland.mtypex.command.InstructionField;
import com.newland.mtypex.request.AbstractInstructionRequest;

@InstructionCommand(code = { 0x1a, 0x18 }, response = LoadPublicKeyResponse.class)
public class LoadPublicKeyRequest extends AbstractInstructionRequest {

    // Encoded through LoadPKTypeMapper, whose table holds three one-byte entries, so this field is
    // exactly one byte, as the equal minLen and maxLen require.
    @InstructionField(name = "Key模式", index = 0, maxLen = 1, minLen = 1, codec = LoadPKTypeMapper.class)
    private LoadPKType keytype;

    @InstructionField(name = "公钥索引", index = 1, maxLen = 1, minLen = 1, codec = IntCodec2.class)
    private int pkIndex;

    // Declared as text but fixed at two bytes by minLen and maxLen; the caller supplies it, and
    // nothing here derives it from pkModule.
    @InstructionField(name = "公钥长度", index = 2, maxLen = 2, minLen = 2, codec = StringLengthCodec.class)
    private String pkLength;

    // Modulus and exponent have no minLen and a maxLen of 1024 each, unlike the fixed-width fields
    // before them.
    @InstructionField(name = "公钥的Module", index = 3, maxLen = 1024, codec = ByteArrayCodec.class)
    private byte[] pkModule;

    @InstructionField(name = "公钥的Exponent", index = 4, maxLen = 1024, codec = ByteArrayCodec.class)
    private byte[] pkExponent;

    @InstructionField(name = "主密钥索引", index = 5, maxLen = 1, codec = ByteArrayCodec.class)
    private byte[] index;

    @InstructionField(name = "MAC(预留)", index = 6, maxLen = 8, codec = ByteArrayCodec.class)
    private byte[] mac;

    /**
     * @param pkIndex
     *        传入的Key索引值
     */
    public LoadPublicKeyRequest(LoadPKType keytype, int pkIndex, String pkLength, byte[] pkModule, byte[] pkExponent,
                                byte[] index, byte[] mac) {
        // The arrays are stored by reference, so changing them after construction changes what
        // this request holds.
        super();
        this.keytype = keytype;
        this.pkIndex = pkIndex;
        this.pkLength = pkLength;
        this.pkModule = pkModule;
        this.pkExponent = pkExponent;
        this.index = index;
        this.mac = mac;
    }

}
