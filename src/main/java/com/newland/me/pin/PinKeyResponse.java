/*
 * Serves as the reply to PinKeyRequest and declares no fields of its own.
 */
package com.newland.me.pin;

import com.newland.mtypex.protocol.CommandResponse;
import com.newland.mtypex.protocol.ResponseEntity;

@ResponseEntity
public class PinKeyResponse extends CommandResponse {
}
