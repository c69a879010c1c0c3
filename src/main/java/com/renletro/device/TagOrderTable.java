/*
 * Holds a private static order table of eight tag values; no methods.
 */
package com.renletro.device;

import com.renletro.validation.DeviceBaseService;

public class TagOrderTable extends  DeviceBaseService{

    private static final int[] orderTable = new int[] {0x01, 0x04, 0x05, 0x06, 0x02, 0x03, 0x09, 0x00 };

}
