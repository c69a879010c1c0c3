/*
 * Asks the device for the record count of the named record store. The only field is the record
 * name, with a maximum length of 12. RecordCountResponse is the reply type.
 */
package com.newland.me.protocol.storage;

import com.newland.me.protocol.codec.StringCodec;
import com.newland.mtypex.message.Command;
import com.newland.mtypex.message.MessageField;
import com.newland.mtypex.request.AbstractRequest;

@Command(code = {(byte) -63, (byte) 2}, responseClass = RecordCountResponse.class)
public class RecordCountRequest extends AbstractRequest {
    // This has the same name field and limit as the other record requests, so one name addresses
    // one store across all of them.
    @MessageField(description = "记录名", index = 0, maxLength = 12, codec = StringCodec.class)
    private String recordName;

    public RecordCountRequest(String recordName) {
        this.recordName = recordName;
    }
}
