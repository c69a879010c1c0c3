/*
 * Reply to the end-of-EMV command; it declares no packet fields, so only the inherited response
 * state is available.
 */
package com.newland.me.emv;

import com.newland.mtypex.protocol.CommandResponse;
import com.newland.mtypex.protocol.ResponseEntity;

@ResponseEntity
public final class EmvEndStateResponse extends CommandResponse {

}
