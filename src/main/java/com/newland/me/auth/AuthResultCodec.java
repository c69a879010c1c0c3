/*
 * Decodes AuthResponse result codes by handing EnumCodec the ResultCode enum type and a table of
 * six two-byte codes.
 */
package com.newland.me.auth;

import com.newland.mtype.module.common.security.AuthenticationResult;
import com.newland.mtypex.codec.EnumCodec;

public class AuthResultCodec extends EnumCodec {

	public AuthResultCodec() {
		super(AuthenticationResult.ResultCode.class,
				new byte[][] { { 0x30, 0x30 },
						{ 0x30, 0x32 },
						{ 0x34, 0x31 },
						{ 0x34, 0x33 },
						{ 0x34, 0x35 },
						{ 0x34, 0x37 }
				});
	}

}
