package com.dralero.dev.error;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

public class DeviceErrorHandlerTest {

    /**
     * Returns what throwException raises for a code, or null when it raises nothing.
     */
    private static DeviceBaseException thrown(int code) {
        try {
            DeviceErrorHandler.throwException(code);
        } catch (DeviceBaseException e) {
            return e;
        }
        return null;
    }

    @Test
    public void returnCodesMapToTheirExceptions() {
        // Code 0 raises nothing.
        assertEquals(null, thrown(0));
        assertTrue(thrown(DeviceErrorHandler.ERROR_SERVICE_NOT_FOUND) instanceof DeviceNotFoundException);
        assertTrue(thrown(DeviceErrorHandler.ERROR_TIMEOUT) instanceof TimeOutException);

        // -(errorId << 8 | deviceId): device 2 is the magnetic-card reader
        int code = -((MagCardException.EXP_MAGCARD_CANCELED << 8) | 2);
        DeviceBaseException e = thrown(code);
        if (!(e instanceof MagCardException)) {
            fail("expected MagCardException, got " + e);
        }
        assertEquals(MagCardException.EXP_MAGCARD_CANCELED, e.getErrorId());
        assertEquals("刷卡被取消", DeviceErrorHandler.getErrorReson(code));
        // exceptionToCode inverts the mapping, so the exception gives back the exact code it came
        // from.
        assertEquals(code, DeviceErrorHandler.exceptionToCode(e));

        // Error 1 on device 9, a device id with no class of its own here, falls back to
        // DeviceUnkownException.
        assertTrue(thrown(-((1 << 8) | 9)) instanceof DeviceUnkownException);
    }
}
