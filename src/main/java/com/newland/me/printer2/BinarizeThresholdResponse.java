/*
 * Empty reply to BinarizeThresholdCommand; only the CommandResponse base applies.
 */
package com.newland.me.printer2;

import com.newland.mtypex.protocol.CommandResponse;
import com.newland.mtypex.protocol.ResponseEntity;

@ResponseEntity
public class BinarizeThresholdResponse extends CommandResponse {

}
