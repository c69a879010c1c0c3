/*
 * Drives a USB card reader through the Android USB host API, exchanging fixed 64-byte packets with
 * it. connect() finds the reader by vendor and product id, requests permission if needed, and then
 * calls setupDevice(), which claims interface 0 and stores the connection and its two interrupt
 * endpoints. transceive(), readCardId() and send_cmd_to_reader() send data through writeData() and
 * read the reply with one of two readers that differ only in how they decode the length field.
 * connect() must succeed before any exchange, or the transfer methods return -1 or null; release()
 * clears the shared connection and endpoint fields.
 */
package com.renletro.reader;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;

import com.renletro.apdu.Frame;
import com.renletro.codec2.HexCodec;

import java.io.IOException;

/**
 * OTG读卡器，直接操作USB口获取卡信息
 * */
public class OtgCardReader {

    /**
     * Initial value of state until setState() is called.
     */
    private static final int STATE_UNKNOWN = 0;


    private int state = STATE_UNKNOWN;
    /**
     * 设置状态
     */
    public void setState(int newState) {
        // Logs the new state first, then notifies the listener only when one is set.
        ConsoleLog.print("READER_STATE:" + newState);
        state = newState;
        if (listener  != null)
            listener.stateChanged(state);
    }
    /**
     * 获取状态
     */
    public int getState() {
        return state;
    }

    private ReaderStateListener listener;
    public OtgCardReader(Context context) {
        this.context = context;
    }

    private Context context;
    private  UsbDeviceConnection connection;
    private UsbManager usbManager;
    private PendingIntent permissionIntent;
    private UsbEndpoint inEndpoint;
    private UsbEndpoint outEndpoint;
    private UsbInterface usbInterface;

    /**
     * Sends buff as 64-byte packets with a 100 ms timeout each and returns 0 on success or -1 on
     * failure. A 100-byte buffer becomes two transfers: bytes 0-63, then the remaining 36 bytes.
     */
    private int writeData(byte[] buff) {
        byte[] tmp = new byte[64];
        int writeLen = buff.length;

        if (null == connection) {
            return -1;
        }

        // Buffers shorter than 64 bytes go out as a single zero-padded packet, and the device must
        // accept all 64 bytes. A buffer of exactly 64 bytes goes through the loop instead.
        if (buff.length < 64) {
            System.arraycopy(buff, 0, tmp, 0, buff.length);
            if (connection.bulkTransfer(outEndpoint, tmp, 64, 100) != 64) {
                return -1;
            }
            return 0;
        }

        for (int i = 0; i < buff.length; i += 64) {
            if (writeLen < 64) {
                System.arraycopy(buff, i, tmp, 0,  writeLen);
            } else {
                System.arraycopy(buff, i, tmp, 0,  64);
            }
            if (null == connection) {
                return -1;
            }
            int retWrite = connection.bulkTransfer(outEndpoint, tmp, 64, 100);
            if (retWrite <= 0) {
                return -1;
            }
            writeLen = writeLen - 64;
        }
        return 0;
    }

    /**
     * Returns true only when both endpoints were found and the interface was claimed.
     */
    private boolean setupDevice(UsbDevice device) {
        // Clears the endpoint fields first, so the null check on them below cannot pass with
        // endpoints left over from an earlier device.
        release();
        UsbInterface intf = device.getInterface(0);
        UsbEndpoint ep1 = intf.getEndpoint(0);
        UsbEndpoint ep2 = intf.getEndpoint(1);
        if (ep1 == null || ep2 == null) {
            return false;
        }

        // Only interrupt-type endpoints are accepted, and each one is sorted by direction. A
        // device whose two endpoints share a direction fails the null check below.
        if (ep1.getType() == UsbConstants.USB_ENDPOINT_XFER_INT) {
            if (ep1.getDirection() == UsbConstants.USB_DIR_IN)
                inEndpoint = ep1;
            if (ep1.getDirection() == UsbConstants.USB_DIR_OUT)
                outEndpoint = ep1;
        }

        if (ep2.getType() == UsbConstants.USB_ENDPOINT_XFER_INT) {
            if (ep2.getDirection() == UsbConstants.USB_DIR_IN)
                inEndpoint = ep2;
            else if (ep2.getDirection() == UsbConstants.USB_DIR_OUT)
                outEndpoint = ep2;
        }

        if (inEndpoint == null || outEndpoint == null) {
            return false;
        }


        if (device != null) {
            UsbDeviceConnection deviceConnection = usbManager.openDevice(device);
            // Claims the interface with force set to true, which lets Android detach a kernel
            // driver that already holds it.
            if ((deviceConnection != null)
                    && (deviceConnection.claimInterface(intf, true))) {
                Logger.logDebugWithTag("hidreader", "open SUCCESS");
                usbInterface = intf;
            } else {
                Logger.logDebugWithTag("hidreader", "open FAIL");
                deviceConnection = null;
            }
            connection = deviceConnection;
        }
        return  connection != null;
    }

    /**
     * 从usb口读出数据
     */
    private byte[] readResponse() {
        byte[] buffer = new byte[64];
        int readLen = 0;
        int loop = 0;

        // Keeps polling while a transfer returns zero bytes, up to 10000 tries of at most 5
        // seconds each. Any nonzero result, including an error, ends the wait.
        do {
            if (null == connection) {
                return null;
            }
            readLen = connection.bulkTransfer(inEndpoint, buffer, buffer.length, 5000);
            if (0 != readLen) {
                break;
            }
        } while (++loop < 10000);

        // The first packet must be a full 64 bytes.
        if (64 != readLen) {
            return null;
        }

        // Reads the payload length from bytes 2 and 3 with the low byte first, then adds 5 to get
        // the full frame size. For example, 0x10 and 0x00 give 16 + 5 = 21 bytes, all taken from
        // the first packet. Bytes 0x3C and 0x00 give 65, which needs one more packet, and only 1
        // byte of that packet is kept.
        int pkgLen = (buffer[2] & 0x00FF) + ((buffer[3] & 0x00FF) << 8);
        pkgLen = pkgLen + 5;

        byte[] readBuff = new byte[pkgLen];

        if (pkgLen < 64) {
            System.arraycopy(buffer, 0, readBuff, 0,  pkgLen);
            return readBuff;
        } else {
            System.arraycopy(buffer, 0, readBuff, 0,  64);
        }

        // Each later packet must also arrive complete. Only the bytes still missing from pkgLen
        // are copied out of the last packet.
        for (int i = 64; i < pkgLen; i += 64) {

            byte[] temp = new byte[64];
            if (null == connection) {
                return null;
            }
            int ret = connection.bulkTransfer(inEndpoint, temp, temp.length, 5000);
            if (ret != 64) {
                return null;
            }
            int leftLen = pkgLen - i;

            if (leftLen < 64) {
                System.arraycopy(temp, 0,  readBuff, i, leftLen);
            } else {
                System.arraycopy(temp, 0,  readBuff, i, 64);
            }
        }
        return readBuff;
    }


    /**
     * 从usb口读出数据，长度字段高字节在前，不含包头
     */
    private byte[] readResponseSwapped() {
        byte[] buffer = new byte[64];
        int readLen = 0;
        int loop = 0;

        do {
            if (null == connection) {
                return null;
            }
            readLen = connection.bulkTransfer(inEndpoint, buffer, buffer.length, 5000);
            if (0 != readLen) {
                break;
            }
        } while (++loop < 10000);

        if (64 != readLen) {
            return null;
        }

        // Reads the length from bytes 2 and 3 with the high byte first and adds nothing to it. The
        // returned array still starts at byte 0 of the first packet. For example, 0x00 and 0x80
        // give 128, which is read as two packets.
        int pkgLen = (buffer[3] & 0x00FF) + ((buffer[2] & 0x00FF) << 8);

        byte[] readBuff = new byte[pkgLen];

        if (pkgLen < 64) {
            System.arraycopy(buffer, 0, readBuff, 0,  pkgLen);
            return readBuff;
        } else {
            System.arraycopy(buffer, 0, readBuff, 0,  64);
        }

        for (int i = 64; i < pkgLen; i += 64) {

            byte[] temp = new byte[64];
            if (null == connection) {
                return null;
            }
            int ret = connection.bulkTransfer(inEndpoint, temp, temp.length, 5000);
            if (ret != 64) {
                return null;
            }
            int leftLen = pkgLen - i;
            if (leftLen < 64) {
                System.arraycopy(temp, 0,  readBuff, i, leftLen);
            } else {
                System.arraycopy(temp, 0,  readBuff, i, 64);
            }
        }
        return readBuff;
    }

    /**
     * 查找读卡器，已授权则打开设备，否则请求USB权限
     */
    public boolean connect() {
        try {
            // 初始化USB设备
            usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
            // Uses only the first device that matches the vendor and product ids.
            for (final UsbDevice usbDevice : usbManager.getDeviceList().values()) {
                if (usbDevice.getVendorId() != 0x2015 || usbDevice.getProductId() != 0x08) {
                    continue;
                }
                // 判断用户是否已经授权
                if (usbManager.hasPermission(usbDevice)){
                    return setupDevice(usbDevice);
                } else {
                    // When permission is missing, this returns false right after asking for it, so
                    // the caller must call connect() again once the user has granted access.
                    permissionIntent = PendingIntent.getBroadcast(context, 0, new Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED), 0);
                    usbManager.requestPermission(usbDevice, permissionIntent);
                    return false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 读卡id
     * 返回应答帧的字节数组
     */
    public byte[] readCardId(){
        try {
            // Sends command 0x91 with status 0. Any failure, including a null reply from
            // transceive, ends in null through the catch.
            Frame res = this.transceive(new Frame().setCommand((byte)0x91).setStatus((byte)0x00).setChecksum((byte)0x91));
            return res.encode();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * 设备读写接口
     * 向读卡器发送命令，返回读卡器的应答
     */
    public byte[] send_cmd_to_reader(byte[] data) {
        try {
            Logger.logDebugWithTag("OTGCardReader", "send to reader:" + HexCodec.bytesToHex(data, 0, 0, data.length));
            // The result of writeData is not checked, so a failed write shows up only as a failed
            // or timed-out read.
            writeData(data);
            // Uses the reader that decodes the length with the high byte first, unlike
            // transceive().
            byte[] res = readResponseSwapped();
            if(res == null) {
                ConsoleLog.print("recive from reader fail:" + HexCodec.bytesToHex(data, 0, 0, data.length));
                return null;
            }
            Logger.logDebugWithTag("OTGCardReader", "recive from reader:" + HexCodec.bytesToHex(res, 0, 0, res.length));
            return res;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Frame接口，发送帧到读卡器并读取应答帧
     */
    public Frame transceive(Frame req) {
        try {
            // Only requests with status 0 and one of the listed command bytes are sent. Anything
            // else returns null without touching the device.
            if (req.getStatus() != 0)
                return null;
            switch (req.getCommand()) {
                case (byte)0x90:
                case (byte)0xA4:
                case (byte)0xA5:
                case (byte)0x91:
                case (byte)0x11:
                case (byte)0x12:
                case (byte)0x26:
                case (byte)0x28:
                case (byte)0x19:
                    // Encoded frames longer than 64 bytes are split into 64-byte pieces here, and
                    // each piece goes to writeData(), which sends it as one packet.
                    if(req.encode().length > 64) {// 分包发送
                        for(int i=0; i<req.encode().length; i+=64) {
                            byte[] tmp = new byte[64];
                            if((req.encode().length - i) < 64) {
                                System.arraycopy(req.encode(), i, tmp, 0, req.encode().length - i);
                            }else {
                                System.arraycopy(req.encode(), i, tmp, 0, tmp.length);
                            }
                            writeData(tmp);

                        }
                    }else {
                        writeData(req.encode());
                    }
                    // Frame replies are read with the low-byte-first length plus 5 header bytes.
                    byte[] res = readResponse();
                    if(res == null)
                        return null;
                    Frame retframe = new Frame();
                    retframe.decode(res);
                    Logger.logDebugWithTag("OTGCardReader", HexCodec.bytesToHex(retframe.encode(), 0, 0, retframe.encode().length));
                    return retframe;
                default:
                    return null;
            }
        } catch (IOException e) {
            Logger.logDebugWithTag("OTGCardReader", e.getMessage());
            return null;
        }
    }
    /**
     * 释放资源
     */
    public void release() {
        // Releases the claimed interface before closing the connection. Because the fields are
        // reset afterwards, a second call does nothing.
        if (connection != null) {
            if (usbInterface != null)
                connection.releaseInterface(usbInterface);
            connection.close();
        }
        usbInterface = null;
        connection = null;
        inEndpoint = null;
        outEndpoint = null;
    }
}
