/*
 * ID card read errors created with device id 0. The three ids above USER_ERROR_ID_START have fixed
 * texts, and other ids get a numbered text.
 */
package com.dralero.dev.error;

public class IDCardException extends DeviceIndicationException {
    private static final long serialVersionUID = -58970261665358686L;
    public final static short EXP_IDCARD_READ_CANCLE = USER_ERROR_ID_START + 1;
    public final static short EXP_IDCARD_READ_FAILED = USER_ERROR_ID_START + 2;
    public final static short EXP_IDCARD_READ_TIMEOUT = USER_ERROR_ID_START + 3;



    /**
     * DeviceErrorHandler maps device 0 to SystemDevException, so a code decoded there never
     * rebuilds this class.
     */
    public IDCardException(short errorId) {
        super((byte) 0, errorId);
    }

    @Override
    public String getErrorReason() {
        switch (mErrorId) {
            case EXP_IDCARD_READ_CANCLE:
                return "读卡取消";
            case EXP_IDCARD_READ_FAILED:
                return "读卡失败";
            case EXP_IDCARD_READ_TIMEOUT:
                return "读卡超时";
            default:
                return "身份证读取错误："+getErrorId();
        }
    }
}
