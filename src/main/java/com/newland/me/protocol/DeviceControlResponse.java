/*
 * Empty reply type for the device control instruction; it carries no fields.
 */
package com.newland.me.protocol;

import com.newland.mtypex.instruction.AbstractResponse;

/**
 * 设备控制指令响应
 */
public class DeviceControlResponse extends AbstractResponse {

    public DeviceControlResponse() {
    }

}
