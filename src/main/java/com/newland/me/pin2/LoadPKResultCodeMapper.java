package com.newland.me.pin2;

import com.newland.mtype.module.common.pin.LoadPKResultCode;
import com.newland.mtypex.mapper.AbstractEnumMapper;

/**
 * Maps the two-character ASCII answer codes to {@link LoadPKResultCode} constants.
 */
public class LoadPKResultCodeMapper extends AbstractEnumMapper {

    public LoadPKResultCodeMapper() {
        // Each row stays two bytes to match the response's fixed two-byte answer code field.
        super(
                LoadPKResultCode.class,
                new byte[][]{{48, 48}, {48, 50}, {52, 49}, {52, 50}, {52, 51}, {52, 52}, {52, 53}});
    }

}
