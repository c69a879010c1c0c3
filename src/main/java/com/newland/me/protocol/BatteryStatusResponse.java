/*
 * Holds the device's reply to the battery status request: the battery level as raw bytes, the
 * charge state and the USB insertion state. Each field is filled from the reply by the codec named
 * in its annotation and is read through a getter.
 */
package com.newland.me.protocol;

import com.newland.me.driver.codec.ByteArrayCodec;
import com.newland.me.driver.codec.ChargeStatusCodec;
import com.newland.me.driver.codec.UsbStatusCodec;
import com.newland.mtype.BatteryChargeStatus;
import com.newland.mtype.DeviceUsbStatus;
import com.newland.mtypex.instruction.AbstractResponse;
import com.newland.mtypex.instruction.InstructionField;
import com.newland.mtypex.instruction.InstructionResponse;

/**
 * 获取电池状态响应
 */
@InstructionResponse
public class BatteryStatusResponse extends AbstractResponse {

    /**
     * ByteArrayCodec keeps the two level bytes undecoded, so the caller has to interpret them.
     */
    @InstructionField(offset = 0, maxLength = 2, length = 2, usernote = "电池电量", codec = ByteArrayCodec.class)
    private byte[] electricBattery;

    @InstructionField(offset = 1, maxLength = 1, length = 1, usernote = "充电状态", codec = ChargeStatusCodec.class)
    private BatteryChargeStatus chargeStatus;

    @InstructionField(offset = 2, maxLength = 1, length = 1, usernote = "USB插入状态", codec = UsbStatusCodec.class)
    private DeviceUsbStatus usbStatus;

    public byte[] getElectricBattery() {
        // Returns the field's own array rather than a copy.
        return electricBattery;
    }

    public BatteryChargeStatus getChargeStatus() {
        return chargeStatus;
    }

    public DeviceUsbStatus getUsbStatus() {
        return usbStatus;
    }

}
