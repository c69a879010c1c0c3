/*
 * Sends raw commands to an NfcB tag and reshapes each response according to a mode flag. The flag
 * starts at 0 and can be changed through changeFlagByTest.
 */
package com.renletro.nfc;

import android.nfc.tech.NfcB;

import java.io.IOException;

/** 
 * 普通的NFC读卡器对象
 */

public class NormalNfcReadaer {
    private NfcB nfcB;
    private int flag = 0;

    public NormalNfcReadaer(NfcB nfcB) {
        this.nfcB = nfcB;
    }

    // 判断nfcB对象是否已经连接
    private boolean isConnected() {
        return nfcB.isConnected();
    }

    public void changeFlagByTest(int i) {
        this.flag = i;
    }

    /**
     * 发送指令,
     * flag为-1时在结果末尾补一个0字节，为0时原样返回，其他值返回null
     *
     * @return 指令对应的结果
     */
    public byte[] transceive(byte[] cmd) {
        byte[] response;
        byte[] returnData = null;
        try {
            response = nfcB.transceive(cmd);
            if (response != null) {
                if (flag == -1) {
                    // For example, a 3-byte response becomes 4 bytes, the last one zero.
                    returnData = new byte[response.length + 1];
                    System.arraycopy(response, 0, returnData, 0, response.length);
                    returnData[response.length] = (byte) 0x00;
                } else if (flag == 0) {
                    returnData = response;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return returnData;
    }
}
