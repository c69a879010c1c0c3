package com.newland.me.pin2;

import com.newland.mtype.module.common.pin.LoadPKType;
import com.newland.mtypex.mapper.AbstractEnumMapper;

/**
 * Maps {@link LoadPKType} constants to their single-byte wire values.
 */
public class LoadPKTypeMapper extends AbstractEnumMapper {

    public LoadPKTypeMapper() {
        // Each row is one byte, matching the one-byte key mode field.
        super(LoadPKType.class, new byte[][]{{2},{4},{-1}});
    }

}
