/*
 * Adapts an external PIN pad to the ExternalPinInput interface by building a device request object
 * for each call, running it through the inherited execute or executeAsync, and unpacking the typed
 * response. Key loading checks the device answer code and throws unless it is "00", while the MAC,
 * cipher and port calls return or discard the response directly. PIN entry runs either blocking or
 * with a listener, and both variants record the request in pendingInput so that cancelPinInput can
 * cancel it. Both variants turn the user-cancel return key into an empty PinInputEvent.
 */
package com.newland.me.externalpin;

import com.newland.me.command.pin.MacRequest;
import com.newland.me.command.pin.MacRequest.MacResponse;
import com.newland.me.command.pin.EncryptRequest;
import com.newland.me.command.pin.EncryptRequest.EncryptResponse;
import com.newland.me.pin.TransparentDataRequest;
import com.newland.me.pin.TransparentDataRequest.TransparentDataResponse;
import com.newland.me.pin.DataCipherRequest;
import com.newland.me.pin.DataCipherRequest.DataCipherResponse;
import com.newland.me.pin.MainKeyLoadRequest;
import com.newland.me.pin.MainKeyLoadRequest.MainKeyLoadResponse;
import com.newland.me.pin.WorkingKeyLoadRequest;
import com.newland.me.pin.WorkingKeyLoadRequest.WorkingKeyLoadResponse;
import com.newland.me.command.pin.PortInitRequest;
import com.newland.me.pin.PinEntryRequest;
import com.newland.me.pin.PinEntryRequest.PinEntryFunctionKeyResponse;
import com.newland.me.pin.PinEntryRequest.PinEntryResponse;
import com.newland.mtype.DeviceInvokeException;
import com.newland.mtype.DeviceRTException;
import com.newland.mtype.ModuleType;
import com.newland.mtype.event.DeviceEventListener;
import com.newland.mtype.log.DeviceLogger;
import com.newland.mtype.log.DeviceLoggerFactory;
import com.newland.mtype.module.common.externalPin.BaudrateType;
import com.newland.mtype.module.common.externalPin.DataBitType;
import com.newland.mtype.module.common.externalPin.ExtTransResult;
import com.newland.mtype.module.common.externalPin.ExternalPinInput;
import com.newland.mtype.module.common.externalPin.OddEvenCheckType;
import com.newland.mtype.module.common.pin.AccountInputType;
import com.newland.mtype.module.common.pin.EncryptType;
import com.newland.mtype.module.common.pin.KeyManageType;
import com.newland.mtype.module.common.pin.MacAlgorithm;
import com.newland.mtype.module.common.pin.PinInputEvent;
import com.newland.mtype.module.common.pin.StopBitType;
import com.newland.mtype.module.common.pin.WorkingKey;
import com.newland.mtype.module.common.pin.WorkingKeyType;
import com.newland.mtype.util.Dump;
import com.newland.mtypex.AbstractDeviceModule;
import com.newland.mtypex.BaseDevice;
import com.newland.mtypex.CommandInvoker;
import com.newland.mtypex.command.DeviceResponse;

import java.util.concurrent.TimeUnit;

public class ExternalPinModule extends AbstractDeviceModule implements ExternalPinInput {
    DeviceLogger logger = DeviceLoggerFactory.getLogger(ExternalPinModule.class);
    /**
     * Return key the device reports when the user cancels PIN entry; both startExternalPinInput
     * variants answer it with an empty PinInputEvent instead of a PIN block.
     */
    private static final int USER_CANCEL_CODE = 6;
    /**
     * Latest PIN entry request, set by both startExternalPinInput variants and cleared only by
     * cancelPinInput, not when entry finishes.
     */
    private PinEntryRequest pendingInput;


    public ExternalPinModule(BaseDevice commonDevice) {
        super(commonDevice);
    }

    @Override
    public String getExModuleType() {
        return null;
    }

    @Override
    public boolean isStandardModule() {
        return true;
    }

    @Override
    public ModuleType getStandardModuleType() {
        return ModuleType.EXTERNAL_PININPUT;
    }

    @Override
    public byte[] calcMac(MacAlgorithm algorithm, WorkingKey wk, byte[] data, int dataLen) {
        MacRequest req = new MacRequest(algorithm, wk, data, dataLen);
        // The cast relies on execute answering a MacRequest with a MacResponse.
        MacResponse resp = (MacResponse) execute(req);
        return resp.getMac();
    }

    @Override
    public void cancelPinInput() {
        if (null != pendingInput) {
            // The field is cleared before cancel is called, so a repeated cancelPinInput finds
            // null and does nothing.
            PinEntryRequest tmp = pendingInput;
            pendingInput = null;
            tmp.cancel();
        }
    }

    @Override
    public byte[] decrypt(WorkingKey wk, EncryptType encryptType, byte[] data, byte[] ivData, int ivDataLength) {
        DataCipherRequest req = new DataCipherRequest(wk, encryptType, data, ivData, ivDataLength);
        DataCipherResponse resp = (DataCipherResponse) execute(req);
        // The plain data comes from the DataCipherResponse field, while encrypt below uses its own
        // EncryptRequest and EncryptResponse types.
        return resp.getEncryptedPassword();
    }

    @Override
    public byte[] encrypt(WorkingKey wk, EncryptType encryptType, byte[] data, byte[] ivData, int ivDataLength) {
        EncryptRequest req = new EncryptRequest(wk, encryptType, data, ivData, ivDataLength);
        EncryptResponse resp = (EncryptResponse) execute(req);
        return resp.getEncryptedData();
    }

    @Override
    public ExtTransResult extKeyboardUnvTransmission(int pdu, int timeOut, TimeUnit unit, byte[] reqData) {
        // The device gets the timeout as int milliseconds, so 30 SECONDS becomes 30000, and a
        // value above Integer.MAX_VALUE milliseconds wraps in the cast while the host wait below
        // keeps the full long.
        long timeoutMillis = unit.toMillis(timeOut);
        TransparentDataRequest req = new TransparentDataRequest(pdu, (int) timeoutMillis, reqData);
        // wait a little longer than the device-side timeout
        TransparentDataResponse resp = (TransparentDataResponse) execute(req, timeoutMillis + 3000, TimeUnit.MILLISECONDS);
        // A null response yields null rather than an ExtTransResult, so callers must check for it.
        if (resp == null) {
            return null;
        }
        return new ExtTransResult(resp.getTransResultCode(), resp.getRespData());
    }
    
    @Override
    public byte[] loadMainKey(int mkId, byte[] mkSrc) {
        MainKeyLoadRequest req = new MainKeyLoadRequest(mkId, mkSrc);
        // Main key loading always waits a fixed 5 seconds, whatever the caller needs.
        MainKeyLoadResponse resp = (MainKeyLoadResponse) execute(req, 5, TimeUnit.SECONDS);
        String answerCode = resp.getAnswerCode();
        // Only answer code "00" counts as success, and with the constant first a null code takes
        // the exception branch.
        if ("00".equals(answerCode)) {
            byte[] ret = resp.getCheckValue();
            // The returned check value is logged as a hex dump for comparison with the expected
            // key check.
            logger.debug("load mk check:" + Dump.getHexDump(ret));
            return ret;
        } else {
            // Both key loaders report failure with code -103 and put the device answer code in the
            // message.
            throw new DeviceRTException(-103, "load main key failed: AnswerCode = " + answerCode);
        }
    }

    @Override
    public byte[] loadWorkingKey(WorkingKeyType keyType, int wkId, int checkMode, byte[] wkSrc) {
        WorkingKeyLoadRequest req = new WorkingKeyLoadRequest(keyType, wkId, checkMode, wkSrc);
        // Uses the default execute timeout, unlike the fixed 5 seconds in loadMainKey.
        WorkingKeyLoadResponse resp = (WorkingKeyLoadResponse) execute(req);
        String answerCode = resp.getAnswerCode();
        // Here equals is called on the answer code itself, so a null code raises
        // NullPointerException instead of DeviceRTException.
        if (answerCode.equals("00")) {
            byte[] ret = resp.getCheckvalue();
            logger.debug("load wk check:" + Dump.getHexDump(ret));
            return ret;
        } else {
            throw new DeviceRTException(-103, "load working key failed: AnswerCode = " + answerCode);
        }
    }

    @Override
    public void pinPadPortInit(BaudrateType baudrateType, DataBitType dataBitType, OddEvenCheckType oddEvenCheckType,
                               StopBitType stopBitType) {
        PortInitRequest req = new PortInitRequest(baudrateType, dataBitType, oddEvenCheckType, stopBitType);
        // The response is discarded, and the method returns nothing that reports the port settings
        // taking effect.
        execute(req);
    }

    @Override
    public PinInputEvent startExternalPinInput(WorkingKey wk, KeyManageType pinblockFormat, AccountInputType accountInputType, String accountInput,
                                               int pinLen, byte[] randomKeySrc, boolean enableNotification, long timeout, TimeUnit unit, int forceLength) {
        // toSeconds truncates, so 1500 MILLISECONDS becomes 1 second on the device, and the host
        // waits 3 seconds longer than the device.
        int timeoutSeconds = (int) unit.toSeconds(timeout);
        PinEntryRequest req = new PinEntryRequest(wk, pinblockFormat, accountInputType, accountInput, pinLen, randomKeySrc,
                enableNotification, timeoutSeconds, forceLength);
        // Stored before execute so that cancelPinInput can reach the request while execute blocks.
        pendingInput = req;
        DeviceResponse resp = execute(req, timeoutSeconds + 3, TimeUnit.SECONDS);
        if (null == resp) {
            return null;
        } else if (resp instanceof PinEntryFunctionKeyResponse) {
            logger.debug("not support notification using blocking method!");
            return null;
        } else {
            PinEntryResponse realResp = (PinEntryResponse) resp;
            // A user cancel gives an empty event, and any other return key gives the cipher length
            // and encrypted PIN block with a null third argument.
            if (USER_CANCEL_CODE == realResp.getReturnKey()) {
                logger.debug("user cancel input:return code:" + realResp.getReturnKey());
                return new PinInputEvent();
            } else {
                return new PinInputEvent(realResp.getCypherLength(), realResp.getEncryptPinBlock(), null);
            }
        }
    }

    @Override
    public void startExternalPinInput(WorkingKey wk, KeyManageType pinblockFormat, AccountInputType accountInputType, String accountInput,
                                      int pinLen, byte[] randomKeySrc, boolean enableNotification, long timeout, TimeUnit unit, int forceLength, DeviceEventListener<PinInputEvent> listener) {
        int timeoutSeconds = (int) unit.toSeconds(timeout);
        PinEntryRequest req = new PinEntryRequest(wk, pinblockFormat, accountInputType, accountInput, pinLen, randomKeySrc,
                enableNotification, timeoutSeconds, forceLength);
        // The converter builds each PinInputEvent passed to the listener, including the per-key
        // notifications the blocking variant cannot deliver.
        executeAsync(req, timeoutSeconds + 3, TimeUnit.SECONDS, listener, new CommandInvoker.ResponseConverter<PinInputEvent>() {
            @Override
            public PinInputEvent toPinInputEvent(DeviceResponse respData) {
                try {
                    // A null result from checkResponse becomes an empty PinInputEvent, the same
                    // event a user cancel produces.
                    DeviceResponse resp = checkResponse(respData);
                    if (null == resp) {
                        return new PinInputEvent();
                    } else if (resp instanceof PinEntryFunctionKeyResponse) {
                        PinEntryFunctionKeyResponse realResp = (PinEntryFunctionKeyResponse) resp;
                        // Function key 13 maps to ENTER and 10 to BACKSPACE, and any other key
                        // becomes an error event whose message carries the key byte as hex.
                        if (realResp.getFunctionKey() == 13) {
                            return new PinInputEvent(PinInputEvent.NotifyStep.ENTER);
                        } else if (realResp.getFunctionKey() == 10) {
                            return new PinInputEvent(PinInputEvent.NotifyStep.BACKSPACE);
                        } else {
                            return new PinInputEvent(new DeviceInvokeException(
                                    "unknown notification type!" + Dump.getHexDump(new byte[]{(byte) realResp.getFunctionKey()})));
                        }
                    } else {
                        PinEntryResponse realResp = (PinEntryResponse) resp;
                        if (USER_CANCEL_CODE == realResp.getReturnKey()) {
                            logger.debug("user cancel input:return code:" + realResp.getReturnKey());
                            return new PinInputEvent();
                        } else {
                            return new PinInputEvent(realResp.getCypherLength(), realResp.getEncryptPinBlock(), null);
                        }
                    }
                } catch (Exception e) {
                    // Failures while converting are passed to the listener as an error event and
                    // are not thrown back to the invoker.
                    return new PinInputEvent(e);
                }
            }
        });
        // pendingInput is assigned only after executeAsync returns, and it is never cleared when
        // the asynchronous entry completes.
        pendingInput = req;
    }
}
