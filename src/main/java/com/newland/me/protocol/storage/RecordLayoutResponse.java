/*
 * Reply to RecordLayoutRequest that declares no MessageField, so it adds nothing to
 * AbstractResponse.
 */
package com.newland.me.protocol.storage;

import com.newland.mtypex.message.AbstractResponse;
import com.newland.mtypex.message.ResponseMessage;

@ResponseMessage
public class RecordLayoutResponse extends AbstractResponse {
}
