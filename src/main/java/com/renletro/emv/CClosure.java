/*
 * Runs the stages of a contactless card payment on one looper thread, with message.what choosing
 * the stage. Each stage reads the outcome already stored in the shared session's txContext, or
 * calls the static emvCore directly. It then does one of three things: sends a follow-up code to
 * the controller's uiHandler, passes control to the PbocTransaction handler, or posts a result
 * Intent on EventBus. State moves between stages through static FlowController fields (session,
 * emvCore, arqcResult) and through the controller's own fields, so the order of stages matters:
 * for example, cardReadDone set in cases 0, 9 and 12 decides how case 7 behaves. Any exception
 * thrown inside a stage is turned into a single PBOC error event with code 65297.
 */
package com.renletro.emv;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.pos.sdk.accessory.PosAccessoryManager;
import com.renletro.model.ArqcResultHolder;
import com.renletro.model.EcBalanceResult;
import com.renletro.model.LogRecordsResult;
import com.renletro.model.OfflineDataPacker;
import com.renletro.model.OnlineResponse;
import com.renletro.model.OnlineResultPacker;
import com.renletro.model.StoragePaths;
import com.renletro.locale.LocaleText;
import com.renletro.log.Logger;
import com.renletro.codec.AppHolder;
import com.renletro.codec.DataEncoder;
import com.renletro.codec.HexCodec;
import com.renletro.codec.HexUtil2;
import com.renletro.codec.HexUtil3;
import com.renletro.codec.PosSystem;
import com.renletro.device.ServiceManager2;

import java.io.UnsupportedEncodingException;
import java.util.List;

/**
 * Handler bound to the looper given at construction; messages are handled one at a time on that
 * looper's thread, so no two stage bodies ever run at the same time, and a blocking call in one
 * stage delays all queued stages.
 */
class CClosure extends Handler {
    /**
     * Owner of the flow: its uiHandler receives next-step codes, and its fields (cardReadDone,
     * responseData, pbocTransaction, logIndex, timerHandler) carry state from one stage to the
     * next.
     */
    final FlowController controller;

    CClosure(FlowController controller, Looper looper) {
        // Passing the looper explicitly makes handleMessage run on that looper's thread rather
        // than on the thread that builds this object.
        super(looper);
        this.controller = controller;
    }

    @Override
    @SuppressLint("HandlerLeak")
    public void handleMessage(Message message) {
        // Fetched on every message; only the end-of-transaction, TC and online-preparation stages
        // use it, for the LED and the beeper.
        PosAccessoryManager posAccessoryManager = PosAccessoryManager.getDefault();
        // The whole switch sits in this try, so any runtime error in a stage (a
        // NumberFormatException from parseInt, an index error from substring or from reading
        // cid[0], a null array passed to a hex helper) ends the message with the generic error
        // event in the catch below.
        try {
            int code;
            code = message.what;
            switch (code) {
                // Codes with no case here (for example 2, 3, 11, 13) are ignored without any
                // reply.
                default:
                    return;
                // Turns the stored trans result into a UI step: -2 sends 14, -3 sends 15, -5 and
                // -6 are handled below, 0 does nothing, and every other value ends the transaction
                // with a "select other interface" message and status -1.
                case 0:
                    code = FlowController.session.txContext.getTransResult();
                    if (code == -2) {
                        this.controller.uiHandler.sendEmptyMessage(14);
                        return;
                    } else if (code == -3) {
                        this.controller.uiHandler.sendEmptyMessage(15);
                        return;
                    } else if (code == -5) {
                        // The first 8 bytes of tag 79 (0x4F, the tag case 21 reads as the AID) are
                        // turned to hex and compared with a fixed string; if they match, the -5
                        // result is reported as lack of balance and the transaction ends;
                        // otherwise the flow moves on as described next.
                        if ("A000000333010106".equals(HexUtil2.bytesToHexDigits(FlowController.emvCore.EmvGetTlvData(79), 0, 8))) {
                            FlowController.session.txContext.setErrorMessage(LocaleText.getInstance().translate("余额不足", "Lack of balance"));
                            FlowController.session.txContext.setTransStatus(-1);
                            this.controller.uiHandler.sendEmptyMessage(1);
                            return;
                        }
                        // For any other application, -5 sends step 9, records error code 2 and
                        // marks the card as read, so a later CVM stage (case 7) takes its
                        // card-read path instead of asking for step 21.
                        this.controller.uiHandler.sendEmptyMessage(9);
                        FlowController.session.txContext.setErrorCode(2);
                        this.controller.cardReadDone = true;
                        return;
                    } else if (code == -6) {
                        // A -6 result always ends the transaction with the blacklist message and
                        // status -1; code 1 tells the UI to finish.
                        FlowController.session.txContext.setErrorMessage(LocaleText.getInstance().translate("该卡被列入黑名单", "The card was blacklisted"));
                        FlowController.session.txContext.setTransStatus(-1);
                        this.controller.uiHandler.sendEmptyMessage(1);
                        return;
                    } else if (code == 0) {
                        return;
                    } else {
                        FlowController.session.txContext.setErrorMessage(LocaleText.getInstance().translate("请选择其他界面", "Please select other interfaces"));
                        FlowController.session.txContext.setTransStatus(-1);
                        this.controller.uiHandler.sendEmptyMessage(1);
                        return;
                    }
                // Final stage: releases the EMV device and turns off LED 240; when the EC flag is
                // negative it sounds the beeper twice, separated by a 200 ms pause.
                case 1:
                    FlowController.emvCore.EmvDevRelease();
                    posAccessoryManager.setLed(240, false);
                    if (FlowController.session.txContext.getEcFlag() < 0) {
                        posAccessoryManager.setBeep(true, 1500, 500);
                        // The sleep blocks this handler's looper thread for 200 ms, so any
                        // messages queued meanwhile wait; an interrupt is only printed, and the
                        // second beep still sounds.
                        Thread thread = Thread.currentThread();
                        try {
                            thread.sleep(200);
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                        posAccessoryManager.setBeep(true, 1500, 500);
                    }
                    return;
                // Reports the outcome stored after the fDDA step: 0 means success, and any other
                // value sends step 12, the offline-to-online check.
                case 5:
                    Logger.debug(getClass(), "TODOFDDA");
                    code = FlowController.session.txContext.getTransResult();
                    Logger.debug(getClass(), "QPbocFdda return: " + code);
                    if(code == 0) {
                        long offlineBalance = FlowController.emvCore.QPbocGetAvailableOffSpdAmt();
                        // The offline spend amount is stored as its decimal text, for example 2500
                        // becomes "2500"; unlike cases 6 and 12, there is no check for -1 before
                        // storing it here.
                        FlowController.session.txContext.setBalance(offlineBalance + "");
                        // The offline flag is true exactly when tag -24716 is present in the
                        // kernel data.
                        FlowController.session.txContext.setOfflineFlag((FlowController.emvCore.EmvGetTlvData(-24716) != null));
                        FlowController.session.txContext.setErrorMessage(LocaleText.getInstance().translate("交易成功", "A successful deal"));
                        FlowController.session.txContext.setTransStatus(0);
                        // The zero delay still posts step 1 as a new message, so the UI handles it
                        // after this stage returns.
                        this.controller.uiHandler.sendEmptyMessageDelayed(1, 0);
                    } else {
                        this.controller.uiHandler.sendEmptyMessageDelayed(12, 0);
                    }
                    return;
                // Reports the outcome of the qPBOC transaction. The last error is checked before
                // the trans result: 280 sends 20 (balance reading) and 281 sends 22 (log records),
                // whatever the trans result is.
                case 9:
                    Logger.debug(getClass(), "TODOQPBOCTRANS");
                    code = FlowController.session.txContext.getTransResult();
                    if(FlowController.session.txContext.getLastError() == 280) {
                        this.controller.uiHandler.sendEmptyMessage(20);
                        return;
                    }
                    if(FlowController.session.txContext.getLastError() == 281) {
                        this.controller.uiHandler.sendEmptyMessage(22);
                        return;
                    }
                    // Branches on the result: 0 declines, 1 is the TC path, 2 is the ARQC (go
                    // online) path, 80 and 81 switch interface, and any other value sends 11.
                    switch(code) {
                        // Decline path: the device is released first, the offline balance is only
                        // logged (not stored), and step 1 ends the transaction with status -1
                        // after 10 ms.
                        case 0:
                            FlowController.emvCore.EmvDevRelease();
                            Logger.debug(getClass(), "trans denil");
                            long offlineBalance = FlowController.emvCore.QPbocGetAvailableOffSpdAmt();
                            if (offlineBalance != -1L) {
                                Logger.info(FlowController.class, "可用脱机消余额: " + offlineBalance);
                            }
                            FlowController.session.txContext.setErrorMessage(LocaleText.getInstance().translate("交易拒绝", "Transaction declined to"));
                            FlowController.session.txContext.setTransStatus(-1);
                            this.controller.uiHandler.sendEmptyMessageDelayed(1, 10);
                            return;
                        // TC path: runs CVM and then reads the record data. Only the read-record
                        // return value decides what happens next: 80 sends 14, 81 sends 15, 0
                        // beeps and sends 5, and anything else fails the transaction. The device
                        // is released before any of these checks.
                        case 1:
                            Logger.debug(getClass(), "AC_TC");
                            code = FlowController.emvCore.QPbocDoCvm();
                            code = FlowController.emvCore.QPbocReadRecordData();
                            FlowController.emvCore.EmvDevRelease();
                            Logger.debug(getClass(), "QPbocReadRecordData return :" + code);
                            try {
                                // The message lookup's result is discarded and its exceptions are
                                // swallowed, so it can only add log output and never stops the
                                // flow.
                                ServiceManager2.getInstance().getPboc().getErrorMessage(code);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            if(code == 80) {
                                this.controller.uiHandler.sendEmptyMessageDelayed(14, 10);
                                return;
                            }
                            if(code == 81) {
                                this.controller.uiHandler.sendEmptyMessageDelayed(15, 10);
                                return;
                            }
                            if (code == 0) {
                                posAccessoryManager.setBeep(true, 1500, 500);
                                Logger.debug(getClass(), "请移卡 TC");
                                this.controller.uiHandler.sendEmptyMessageDelayed(5, 10);
                            } else {
                                FlowController.session.txContext.setErrorMessage(LocaleText.getInstance().translate("交易失败", "Transaction failure"));
                                FlowController.session.txContext.setTransStatus(-1);
                                this.controller.uiHandler.sendEmptyMessageDelayed(1, 10);
                            }
                            return;
                        // ARQC path: prepareData runs before any tag is read, and in particular
                        // before fields[55] is used below; case 21 follows the same order.
                        case 2:
                            Logger.debug(getClass(), "请移卡 ARQC");
                            this.controller.prepareData();

                            // Every tag is read in the same way: a present value becomes an
                            // uppercase hex-digit string through HexUtil2, and an absent tag stays
                            // null, so its Intent extra below is stored as null.
                            byte[] tvrBytes = FlowController.emvCore.EmvGetTlvData(0X95);
                            String tvr = null;
                            if (tvrBytes != null) {
                                tvr = HexUtil2.bytesToHexDigits(tvrBytes, 0, tvrBytes.length);
                            }
                            byte[] tsiBytes = FlowController.emvCore.EmvGetTlvData(0X9B);
                            String tsi = null;
                            if (tsiBytes != null) {
                                tsi = HexUtil2.bytesToHexDigits(tsiBytes, 0, tsiBytes.length);
                            }
                            byte[] cryptogramBytes = FlowController.emvCore.EmvGetTlvData(0x9F26);
                            String cryptogram = null;
                            if (cryptogramBytes != null) {
                                cryptogram = HexUtil2.bytesToHexDigits(cryptogramBytes, 0, cryptogramBytes.length);
                            }
                            byte[] aidBytes = FlowController.emvCore.EmvGetTlvData(0x84);
                            String aid = null;
                            if (aidBytes != null) {
                                aid = HexUtil2.bytesToHexDigits(aidBytes, 0, aidBytes.length);
                            }
                            byte[] atcBytes = FlowController.emvCore.EmvGetTlvData(0x9F36);
                            String atc = null;
                            if (atcBytes != null) {
                                atc = HexUtil2.bytesToHexDigits(atcBytes, 0, atcBytes.length);
                            }
                            // The application label is decoded as GBK text, not as hex.
                            // fallbackLabel is never assigned, so if decoding fails appLabel stays
                            // null.
                            byte[] labelBytes = FlowController.emvCore.EmvGetTlvData(0x50);
                            String fallbackLabel = null;
                            String appLabel = null;
                            if (labelBytes != null) {
                                try {
                                    String decodedLabel = new String(labelBytes, "GBK");
                                    appLabel = decodedLabel;
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                    appLabel = fallbackLabel;
                                }
                            }
                            // Tag 0xff21 is also decoded as GBK text and is put under the "APN"
                            // key; if decoding fails it stays null.
                            byte[] apnBytes = FlowController.emvCore.EmvGetTlvData(0xff21);
                            String apn = null;
                            if (apnBytes != null) {
                                try {
                                    apn = new String(apnBytes, "GBK");
                                } catch (UnsupportedEncodingException ex) {
                                    ex.printStackTrace();
                                    apn = null;
                                }
                            }
                            byte[] iadBytes = FlowController.emvCore.EmvGetTlvData(0x9F10);
                            String iad = null;
                            if (iadBytes != null) {
                                iad = HexUtil2.bytesToHexDigits(iadBytes, 0, iadBytes.length);
                            }
                            byte[] aipBytes = FlowController.emvCore.EmvGetTlvData(0x82);
                            String aip = null;
                            if (aipBytes != null) {
                                aip = HexUtil2.bytesToHexDigits(aipBytes, 0, aipBytes.length);
                            }
                            byte[] csnBytes = FlowController.emvCore.EmvGetTlvData(0x5f34);
                            String csn = null;
                            if (csnBytes != null) {
                                csn = HexUtil2.bytesToHexDigits(csnBytes, 0, csnBytes.length);
                            }
                            byte[] unprNumBytes = FlowController.emvCore.EmvGetTlvData(0x9F37);
                            String unprNum = null;
                            if (unprNumBytes != null) {
                                unprNum = HexUtil2.bytesToHexDigits(unprNumBytes, 0, unprNumBytes.length);
                            }
                            byte[] cvmrBytes = FlowController.emvCore.EmvGetTlvData(0x9F34);
                            String cvmr = null;
                            if (cvmrBytes != null) {
                                cvmr = HexUtil2.bytesToHexDigits(cvmrBytes, 0, cvmrBytes.length);
                            }
                            byte[] termCapBytes = FlowController.emvCore.EmvGetTlvData(0x9F33);
                            String termCap = null;
                            if (termCapBytes != null) {
                                termCap = HexUtil2.bytesToHexDigits(termCapBytes, 0, termCapBytes.length);
                            }
                            // TVR and TSI are also kept in txContext, in addition to being put in
                            // the Intent below.
                            FlowController.session.txContext.setTvr(tvr);
                            FlowController.session.txContext.setTsi(tsi);
                            Intent intent = new Intent();
                            // The tag 0x9F26 value goes under the key "TC", even on this ARQC
                            // path.
                            intent.putExtra("TC", cryptogram);
                            intent.putExtra("TVR", tvr);
                            intent.putExtra("AID", aid);
                            intent.putExtra("ATC", atc);
                            intent.putExtra("TSI", tsi);
                            Logger.info(getClass(), "APP_LABEL = " + appLabel);
                            intent.putExtra("APP_LABEL", appLabel);
                            intent.putExtra("APN", apn);
                            intent.putExtra("IAD", iad);
                            intent.putExtra("AIP", aip);
                            intent.putExtra("CSN", csn);
                            intent.putExtra("Unpr Num", unprNum);
                            intent.putExtra("CVMR", cvmr);
                            intent.putExtra("Term Cap", termCap);
                            // The static arqcResult is replaced on every ARQC, so anything reading
                            // it later sees only the latest card; field 55 is taken from
                            // session.fields[55] up to its stored length, which prepareData ran
                            // before.
                            FlowController.arqcResult = new ArqcResultHolder(intent);
                            FlowController.arqcResult.setField55(HexUtil2.bytesToHexDigits(FlowController.session.fields[55].data, 0, FlowController.session.fields[55].length));
                            // Marks the transaction as online (offline flag false, trans type 0)
                            // and sets cardReadDone, which lets case 7 go on to PIN entry or
                            // online handling.
                            FlowController.session.txContext.setOfflineFlag(false);
                            FlowController.session.txContext.setTransType(0);
                            this.controller.cardReadDone = true;
                            byte[] track2Bytes = FlowController.emvCore.EmvGetTlvData(0x57);
                            // The third argument is twice the byte count, so a 19-byte tag 0x57
                            // value asks for 38 digits; the result is a byte array of hex
                            // characters that parsePan, maskPan and parseExpiry all read.
                            byte[] track2Hex = track2Bytes != null ? HexCodec.bytesToHex(track2Bytes, 0, track2Bytes.length * 2, false) : null;
                            if (track2Hex != null) {
                                Logger.info(getClass(), "0x57[strac2] length = " + track2Hex.length);
                                // The PAN is parsed from the same track data three times. It is
                                // stored in arqcResult, in the global txInfo, and in txContext's
                                // track2 field, so that field holds only the PAN, not the whole
                                // track.
                                FlowController.arqcResult.setPan(DataEncoder.parsePan(track2Hex, track2Hex.length));
                                AppHolder.getInstance().txInfo.pan = FlowController.arqcResult.getPan();
                                String pan = DataEncoder.parsePan(track2Hex, track2Hex.length);
                                FlowController.session.txContext.setTrack2(pan);
                                String maskedPan = DataEncoder.maskPan(DataEncoder.parsePan(track2Hex, track2Hex.length), true);
                                FlowController.arqcResult.setMaskedPan(maskedPan);
                                String track2Text = new String(track2Hex);
                                // arqcResult's track2 is the full hex text with trailing F padding
                                // removed by stripTrailingF.
                                String track2 = HexUtil3.stripTrailingF(track2Text);
                                FlowController.arqcResult.setTrack2(track2);
                                String expiry = DataEncoder.parseExpiry(track2Hex);
                                FlowController.arqcResult.setExpiredDate(expiry);
                                String savedPan = FlowController.arqcResult.getPan();
                                Logger.info(FlowController.class, "pan length = " + (savedPan != null ? savedPan.length() : 0));
                                String savedMaskedPan = FlowController.arqcResult.getMaskedPan();
                                Logger.info(FlowController.class, "maskedpan = " + savedMaskedPan);
                                String savedExpiry = FlowController.arqcResult.getExpiredDate();
                                Logger.info(FlowController.class, "expireddate = " + savedExpiry);
                            } else {
                                FlowController.session.txContext.setTrack2(null);
                            }
                            // Tag 0x5f34 is read a second time (it was already read into csn) so
                            // that arqcResult gets the card sequence number even when the tag is
                            // present but csn was only placed in the Intent.
                            byte[] cardSeqBytes = FlowController.emvCore.EmvGetTlvData(0x5f34);
                            if (cardSeqBytes != null) {
                                Logger.info(getClass(), "0x5F34[cardseqno]:" + HexUtil2.bytesToHexDigits(cardSeqBytes, 0, cardSeqBytes.length));
                                FlowController.arqcResult.setCardSeq(HexUtil2.bytesToHexDigits(cardSeqBytes, 0, cardSeqBytes.length));
                            }
                            ServiceManager2.getInstance().log(AppHolder.getInstance().txInfo.getLogString());
                            // The packed ARQC result goes out on EventBus channel 8 with code
                            // 64257; no UI step is sent, so the next stage depends on whoever
                            // handles that event.
                            EventBus.getInstance().post(8, Integer.valueOf(64257), FlowController.arqcResult.toIntent());
                            return;
                        default:
                            this.controller.uiHandler.sendEmptyMessage(11);
                            return;
                        // Code 80 releases the device and sends 14 after 10 ms; code 81 breaks out
                        // of the switch to the shared tail below, which releases the device and
                        // sends 15.
                        case 80:
                            FlowController.emvCore.EmvDevRelease();
                            this.controller.uiHandler.sendEmptyMessageDelayed(14, 10);
                            return;
                        case 81:
                            break;
                    }
                    FlowController.emvCore.EmvDevRelease();
                    this.controller.uiHandler.sendEmptyMessageDelayed(15, 10);
                    return;
                // Terminal processing result: the raw code is stored as the transaction status
                // first. -70009 sends 10 (hands off to PbocTransaction), -70008 sends 9, and every
                // other value, including 0, fails the transaction. Only that failure branch
                // releases the device.
                case 4:
                    Logger.debug(getClass(), "TODOTERMPROCES");
                    code = FlowController.session.txContext.getTransResult();
                    FlowController.session.txContext.setTransStatus(code);
                    switch (code) {
                        default:
                            FlowController.session.txContext.setErrorMessage(LocaleText.getInstance().translate("交易失败", "Transaction failure"));
                            FlowController.emvCore.EmvDevRelease();
                            this.controller.uiHandler.sendEmptyMessageDelayed(1, 10);
                            return;
                        case -70009:
                            this.controller.uiHandler.sendEmptyMessage(10);
                            return;
                        case -70008:
                            this.controller.uiHandler.sendEmptyMessage(9);
                            return;
                    }
                // CVM stage. It goes ahead only when QPbocDoCvm returns -70005 or the card has
                // already been read; otherwise it sends 21 to prepare online data.
                case 7: {
                    int ret = FlowController.emvCore.QPbocDoCvm();
                    Logger.debug(getClass(), "TODOCVM");
                    Logger.debug(getClass(), "ret = " + ret);
                    try {
                        ServiceManager2.getInstance().getPboc().getErrorMessage(ret);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }


                    // When ret is -70005 the check below (ret < 0) is always true, so that value
                    // always ends with the online-PIN failure event (code 770). A card-read flow
                    // with ret >= 0 posts event 6 (true, 3) only when the session config is
                    // enabled, and otherwise does nothing.
                    if (ret == -70005 || this.controller.cardReadDone) {
                        if (ret < 0) {
                            Logger.debug(getClass(), "输入联机pin失败");
                            Intent intent = new Intent();
                            intent.putExtra("state", "PBOC");
                            intent.putExtra("code", 770);
                            EventBus.getInstance().post(0, intent);
                            return;
                        }
                        if (FlowController.session.config.isEnabled()) {
                            EventBus.getInstance().post(6, Boolean.valueOf(true), 3);
                            return;
                        }
                    } else {
                        this.controller.uiHandler.sendEmptyMessage(21);
                    }
                    return;
                }
                // Offline success: releases the device, sets status 0, and stores the offline
                // balance only when the kernel does not return -1; then finishes with step 1.
                case 6:
                    FlowController.emvCore.EmvDevRelease();

                    FlowController.session.txContext.setErrorMessage(LocaleText.getInstance().translate("交易成功", "A successful deal"));
                    FlowController.session.txContext.setTransStatus(0);
                    long offlineBalance = FlowController.emvCore.QPbocGetAvailableOffSpdAmt();
                    if(offlineBalance != -1L) {
                        FlowController.session.txContext.setBalance(offlineBalance+"");
                    }
                    this.controller.uiHandler.sendEmptyMessageDelayed(1, 10);
                    return;
                // Handles the online response. The response code is parsed from
                // controller.responseData, and the listed approval-style codes ("00", "10", "11",
                // "A2", "A4", "A5", "A6") are all rewritten to the literal "00" before the branch
                // below.
                case 8: {
                    Logger.debug(getClass(), "TOSENDFINALREQ");
                    String rspCode = new OnlineResponse(this.controller.responseData).getRspCode();
                    Logger.debug(getClass(), "PosRspCode = " + rspCode);
                    Logger.debug(getClass(), "联机后处理---1");
                    if ("01".equals(rspCode)) {
                        byte[] panBytes = FlowController.emvCore.EmvGetTlvData(0x5a);
                        new String(panBytes, 0, panBytes.length);
                    } else if ("00".equals(rspCode) || "10".equals(rspCode) || "11".equals(rspCode) || "A2".equals(rspCode) || "A4".equals(rspCode) || "A5".equals(rspCode) || "A6".equals(rspCode)) {
                        rspCode = "00";
                    }
                    // The status and message reflect only whether the offline balance could be
                    // read, not the response code. The amount is in minor units divided by 100, so
                    // 12345 is shown as 123.45.
                    long availableBalance = FlowController.emvCore.QPbocGetAvailableOffSpdAmt();
                    if (availableBalance != -1) {
                        FlowController.session.txContext.setErrorMessage(LocaleText.getInstance().translate("可用脱机消余额:" + availableBalance / 100.00D + "元", "The unbalance can be used offline:" + availableBalance / 100.00D + "yuan"));
                        FlowController.session.txContext.setTransStatus(0);
                    }else{
                        FlowController.session.txContext.setErrorMessage(LocaleText.getInstance().translate("获取可用脱机消余额失败", "Obtain the available offline cancellation balance failed"));
                        FlowController.session.txContext.setTransStatus(-1);
                    }
                    // Approval path: it collects the same tag set as the ARQC path in case 9 and
                    // uses the same Intent keys, but several tags are passed here as negative int
                    // tag numbers.
                    if (rspCode == "00") {
                        byte[] tvrBytes = FlowController.emvCore.EmvGetTlvData(0x95);
                        String tvr = null;
                        if (tvrBytes != null) {
                            tvr = HexUtil2.bytesToHexDigits(tvrBytes, 0, tvrBytes.length);
                        }
                        byte[] tsiBytes = FlowController.emvCore.EmvGetTlvData(0x9B);
                        String tsi = null;
                        if (tsiBytes != null) {
                            tsi = HexUtil2.bytesToHexDigits(tsiBytes, 0, tsiBytes.length);
                        }
                        byte[] cryptogramBytes = FlowController.emvCore.EmvGetTlvData(-24794);
                        String cryptogram = null;
                        if (cryptogramBytes != null) {
                            cryptogram = HexUtil2.bytesToHexDigits(cryptogramBytes, 0, cryptogramBytes.length);
                        }
                        byte[] aidBytes = FlowController.emvCore.EmvGetTlvData(0x84);
                        String aid = null;
                        if (aidBytes != null) {
                            aid = HexUtil2.bytesToHexDigits(aidBytes, 0, aidBytes.length);
                        }
                        byte[] atcBytes = FlowController.emvCore.EmvGetTlvData(-24778);
                        String atc = null;
                        if (atcBytes != null) {
                            atc = HexUtil2.bytesToHexDigits(atcBytes, 0, atcBytes.length);
                        }
                        byte[] labelBytes = FlowController.emvCore.EmvGetTlvData(0x50);
                        String appLabel = null;
                        if (labelBytes != null) {
                            try {
                                appLabel = new String(labelBytes, "GBK");
                            } catch (UnsupportedEncodingException ex) {
                                ex.printStackTrace();
                            }
                        }
                        byte[] apnBytes = FlowController.emvCore.EmvGetTlvData(-223);
                        String apn = null;
                        if (apnBytes != null) {
                            try {
                                apn = new String(apnBytes, "GBK");
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                                apn = null;
                            }
                        }
                        byte[] iadBytes = FlowController.emvCore.EmvGetTlvData(-24816);
                        String iad = null;
                        if (iadBytes != null) {
                            iad = HexUtil2.bytesToHexDigits(iadBytes, 0, iadBytes.length);
                        }
                        byte[] aipBytes = FlowController.emvCore.EmvGetTlvData(0x82);
                        String aip = null;
                        if (aipBytes != null) {
                            aip = HexUtil2.bytesToHexDigits(aipBytes, 0, aipBytes.length);
                        }
                        byte[] csnBytes = FlowController.emvCore.EmvGetTlvData(0x5f34);
                        String csn = null;
                        if (csnBytes != null) {
                            csn = HexUtil2.bytesToHexDigits(csnBytes, 0, csnBytes.length);
                        }
                        byte[] unprNumBytes = FlowController.emvCore.EmvGetTlvData(-24777);
                        String unprNum = null;
                        if (unprNumBytes != null) {
                            unprNum = HexUtil2.bytesToHexDigits(unprNumBytes, 0, unprNumBytes.length);
                        }
                        byte[] cvmrBytes = FlowController.emvCore.EmvGetTlvData(-24780);
                        String cvmr = null;
                        if (cvmrBytes != null) {
                            cvmr = HexUtil2.bytesToHexDigits(cvmrBytes, 0, cvmrBytes.length);
                        }
                        byte[] termCapBytes = FlowController.emvCore.EmvGetTlvData(-24781);
                        String termCap = null;
                        if (termCapBytes != null) {
                            termCap = HexUtil2.bytesToHexDigits(termCapBytes, 0, termCapBytes.length);
                        }
                        Intent intent = new Intent();
                        intent.putExtra("TC", cryptogram);
                        intent.putExtra("TVR", tvr);
                        intent.putExtra("AID", aid);
                        intent.putExtra("ATC", atc);
                        intent.putExtra("TSI", tsi);
                        intent.putExtra("APP_LABEL", appLabel);
                        intent.putExtra("APN", apn);
                        intent.putExtra("IAD", iad);
                        intent.putExtra("AIP", aip);
                        intent.putExtra("CSN", csn);
                        intent.putExtra("Unpr Num", unprNum);
                        intent.putExtra("CVMR", cvmr);
                        intent.putExtra("Term Cap", termCap);
                        // The result is packed with result code 0. The ARQC extra takes exactly
                        // the first 8 bytes of tag -24794, the same tag stored under "TC" above.
                        OnlineResultPacker onlineResultPacker = new OnlineResultPacker(intent);
                        onlineResultPacker.setResultCode(0);
                        byte[] arqcBytes = FlowController.emvCore.EmvGetTlvData(-24794);
                        if (arqcBytes != null) {
                            Logger.info(getClass(), "0x9F26[outdata]:" + arqcBytes);
                            onlineResultPacker.setArqc(HexUtil2.bytesToHexDigits(arqcBytes, 0, 8));
                        }
                        Logger.info(getClass(), "[getIssuerScript]:" + FlowController.session.txContext.getIssuerScript());
                        // getIssuerScript is called again for the conversion, so the hex covers
                        // the whole script array as returned at that moment.
                        if (FlowController.session.txContext.getIssuerScript() != null) {
                            onlineResultPacker.setIssuerScript(HexUtil2.bytesToHexDigits(FlowController.session.txContext.getIssuerScript(), 0, FlowController.session.txContext.getIssuerScript().length));
                        }
                        Logger.info(getClass(), "onTransactionResult----11");
                        Logger.info(getClass(), "onTransactionResult----22");
                        // Track data comes from the controller and is stored as hex under device
                        // data; a null array would throw here and end in the generic error event.
                        byte[] trackData = this.controller.getTrackData();
                        Logger.info(getClass(), "onTransactionResult----33");
                        onlineResultPacker.setDeviceData(HexUtil2.bytesToHexDigits(trackData, 0, trackData.length));
                        Logger.info(getClass(), "onTransactionResult----44");
                        // Approval posts channel 8 with code 513 and the packed Intent; every
                        // other response posts code 516 with no data. Both paths then finish the
                        // transaction through step 1 after 10 ms.
                        EventBus.getInstance().post(8, Integer.valueOf(513), onlineResultPacker.toIntent());
                    } else {
                        EventBus.getInstance().post(8, Integer.valueOf(516), null);
                    }
                    this.controller.uiHandler.sendEmptyMessageDelayed(1, 10);
                    return;
                }
                // Creates the PbocTransaction singleton only on first use, hands it the current
                // emvCore, and starts its own flow with message 51.
                case 10:
                    if (this.controller.pbocTransaction == null) {
                        this.controller.pbocTransaction = PbocTransaction.getInstance();
                    }
                    this.controller.pbocTransaction.setEmvCore(FlowController.emvCore);
                    this.controller.pbocTransaction.getHandler().sendEmptyMessage(51);
                    return;
                // Offline-to-online decision. offToOnline is never changed from false, so the
                // offline flag is always cleared on the -70010 path.
                case 12:
                    boolean offToOnline = false;
                    int ret = FlowController.emvCore.QPbocIfOffToOnline();

                    // On -70010 the status is set to 258 and card data is copied into txContext.
                    // No UI message is sent, and cardReadDone becomes true, so the next CVM stage
                    // continues with the card-read path.
                    if (ret == -70010) {
                        Logger.debug(getClass(), "脱机交易失败,转联机");
                        FlowController.session.txContext.setStatus(258);
                        FlowController.session.txContext.setOfflineFlag(offToOnline);
                        byte[] panBytes = FlowController.emvCore.EmvGetTlvData(0x5a);
                        if (panBytes != null) {
                            // The PAN from tag 0x5a has its trailing F removed first. The track 2
                            // branch below then overwrites it, or resets it to null when tag 0x57
                            // is absent.
                            String pan = PosSystem.stripTrailingF(HexUtil2.bytesToHexDigits(panBytes, 0, panBytes.length));
                            FlowController.session.txContext.setTrack2(pan);
                        }
                        byte[] track2Bytes = FlowController.emvCore.EmvGetTlvData(0x57);

                        if (track2Bytes != null) {
                            String track2Hex = HexUtil2.bytesToHexDigits(track2Bytes, 0, track2Bytes.length);
                            // The track bytes stored are the ASCII characters of the hex string,
                            // not the raw tag bytes, so 19 raw bytes become 38 stored bytes.
                            FlowController.session.txContext.setTrackBytes(HexUtil2.bytesToHexDigits(track2Bytes, 0, track2Bytes.length).getBytes());
                            // The PAN is the hex text before the first 'D':
                            // "6212345678901234D2512..." gives "6212345678901234". If there is no
                            // 'D', indexOf returns -1, substring throws, and the catch posts code
                            // 65297.
                            String track2Pan = track2Hex.substring(0, track2Hex.indexOf("D"));
                            FlowController.session.txContext.setTrack2(track2Pan);
                        } else {
                            FlowController.session.txContext.setTrack2(null);
                        }
                        byte[] cardSeqBytes = FlowController.emvCore.EmvGetTlvData(0x5F34);
                        if (cardSeqBytes != null) {
                            Logger.debug(getClass()," " + HexUtil2.bytesToHexDigits(cardSeqBytes, 0,cardSeqBytes.length));
                            FlowController.session.txContext.setIssuerScript(HexUtil2.bytesToHexDigits(cardSeqBytes,0,cardSeqBytes.length));
                        } else {
                            FlowController.session.txContext.setIssuerScript(null);
                        }
                        String brand = FlowController.session.txContext.getCardBrand();
                        // The card brand defaults to "CUP" only when no brand was set before; an
                        // existing brand is kept.
                        if (brand == null) {
                            FlowController.session.txContext.setCardBrand("CUP");
                        }
                        byte[] expiryBytes = FlowController.emvCore.EmvGetTlvData(0x5F24);
                        if (expiryBytes != null) {
                            Logger.debug(getClass()," " + HexUtil2.bytesToHexDigits(expiryBytes, 0,expiryBytes.length));
                            FlowController.session.txContext.setAppSeq(HexUtil2.bytesToHexDigits(expiryBytes, 0,expiryBytes.length));
                        }
                        FlowController.session.txContext.setTransType(0);
                        this.controller.cardReadDone = true;
                        return;
                    }
                    // -70001 sends 11. Every other value falls through to a decline that releases
                    // the device, stores the balance when it is not -1, and ends with status -1.
                    if (ret == -70001) {
                        this.controller.uiHandler.sendEmptyMessage(11);
                        return;
                    }
                    //交易拒绝
                    Logger.debug(getClass(), "交易拒绝");
                    Logger.debug(getClass(), "trans denil");
                    FlowController.emvCore.EmvDevRelease();
                    long offlineAmount = FlowController.emvCore.QPbocGetAvailableOffSpdAmt();
                    if (offlineAmount != -1L) {
                        FlowController.session.txContext.setBalance(offlineAmount + "");
                    }
                    FlowController.session.txContext.setErrorMessage(LocaleText.getInstance().translate("交易拒绝", "Transaction declined to"));
                    FlowController.session.txContext.setTransStatus(-1);
                    this.controller.uiHandler.sendEmptyMessageDelayed(1, 10);
                    return;
                // Switches the kernel to channel 1 and marks the session channel as ICC before
                // asking PbocTransaction to restart with message 1. The channel must be set first,
                // because that restart runs with the updated emvCore.
                case 14:
                    if (this.controller.pbocTransaction == null) {
                        this.controller.pbocTransaction = PbocTransaction.getInstance();
                    }
                    FlowController.emvCore.EmvSetTransChannel(1);
                    this.controller.pbocTransaction.setEmvCore(FlowController.emvCore);
                    FlowController.session.txContext.setTransChannel(StoragePaths.CHANNEL_ICC);
                    this.controller.pbocTransaction.getHandler().sendEmptyMessage(1);
                    return;
                // Records the magnetic-stripe interruption message in txContext and passes control
                // to PbocTransaction with message 9998.
                case 15:
                    if (this.controller.pbocTransaction == null) {
                        this.controller.pbocTransaction = PbocTransaction.getInstance();
                    }
                    FlowController.session.txContext.setErrorMessage(LocaleText.getInstance().translate("被磁条打断，请使用磁条进行交易", "To be interrupted by a magnetic stripe, use a magnetic stripe for the transaction"));
                    this.controller.pbocTransaction.setEmvCore(FlowController.emvCore);
                    this.controller.pbocTransaction.getHandler().sendEmptyMessage(9998);
                    return;
                // Balance read. The tag's bytes become a hex-digit string, which parseInt reads as
                // a base-10 number, so bytes 00 00 12 34 give "00001234" and then 1234. Digits A
                // to F, or more than 10 digits, throw and end in the generic error event.
                case 20:
                    byte[] tagbytes = ServiceManager2.getInstance().getCard().readTag(40825);
                    Logger.info(getClass(), "9F79为:" + (tagbytes != null ? HexUtil2.bytesToSpacedHex(tagbytes, tagbytes.length) : null));
                    long balance = -1L;
                    if (tagbytes != null) {
                       balance = Integer.parseInt(HexUtil2.bytesToHexDigits(tagbytes, 0,tagbytes.length));
                    }
                    Logger.info(getClass(), "查询余额为:" + balance);
                    // A missing tag leaves the balance at -1, which posts the PBOC error code
                    // 65292 and stops before the timer starts.
                    if (balance < 0L) {
                        Intent intent = new Intent();
                        intent.putExtra("state", "PBOC");
                        intent.putExtra("code", 65292);
                        EventBus.getInstance().post(0, intent);
                        return;
                    }
                    // The controller's timer task is scheduled to run 750 ms later, before the
                    // balance event is posted.
                    this.controller.timerHandler.postDelayed(this.controller.timerTask, 750);
                    EcBalanceResult ecBalanceResult = new EcBalanceResult(new Intent());
                    FlowController.session.txContext.setBalance(balance + "");

                    tagbytes = ServiceManager2.getInstance().getCard().readTag(40785);
                    // The currency defaults to "0156" and is replaced by the hex of tag 40785 when
                    // the card returns it.
                    String currencyCode = "0156";
                    if (tagbytes != null) {
                        Logger.info(getClass(), "9F51tagbytes:" + HexUtil2.bytesToSpacedHex(tagbytes,tagbytes.length));
                        currencyCode = HexUtil2.bytesToHexDigits(tagbytes, 0,tagbytes.length);
                    } else {
                        Logger.info(getClass(), "9F51获取为null");
                    }
                    // The balance is narrowed to int; parseInt already limits it to the int range,
                    // so the cast does not change it.
                    ecBalanceResult.setBalance(currencyCode, (int) balance);

                    EventBus.getInstance().post(10, ecBalanceResult.toIntent());
                    return;
                // Prepares the online request data. The card brand is set from the AID prefix. The
                // five 10-character prefixes are all different, so at most one matches; a missing
                // AID leaves the string empty, matches none of them, and keeps the brand
                // unchanged.
                case 21:
                    String aid = "";
                    OfflineDataPacker offlineDataPacker = new OfflineDataPacker(new Intent());
                    byte[] aidBytes = FlowController.emvCore.EmvGetTlvData(0x4f);

                    if (aidBytes != null) {
                        aid = HexUtil2.bytesToHexDigits(aidBytes, 0, aidBytes.length);
                    }
                    if(aid.startsWith("A000000003")) {
                        FlowController.session.txContext.setCardBrand("VIS");
                    }
                    if(aid.startsWith("A000000004")) {
                        FlowController.session.txContext.setCardBrand("MCC");
                    }
                    if(aid.startsWith("A000000005")) {
                        FlowController.session.txContext.setCardBrand("MAE");
                    }
                    if(aid.startsWith("A000000065")) {
                        FlowController.session.txContext.setCardBrand("JCB");
                    }
                    if(aid.startsWith("A000000333")) {
                        FlowController.session.txContext.setCardBrand("CUP");
                    }
                    Logger.debug(getClass(), "准备联机!");
                    // LED 32 flashes with 500 ms on and 500 ms off while the online data is being
                    // prepared.
                    posAccessoryManager.setLedFlash(32, 500, 500);

                    // prepareData must run before fields[55] is read below, as in the ARQC path.
                    this.controller.prepareData();

                    Logger.debug(getClass(), "准备数据1");
                    byte[] arqc = FlowController.emvCore.EmvGetTlvData(-24794);
                    if (arqc != null) {
                        offlineDataPacker.setCryptogram(HexUtil2.bytesToHexDigits(arqc, 0, arqc.length));
                    }
                    Logger.debug(getClass(), "准备数据2");

                    byte[] cid = FlowController.emvCore.EmvGetTlvData(-8399);
                    if (cid != null) {
                        // Only the first byte of the tag is kept as the CID; an empty array would
                        // throw and end in the generic error event.
                        offlineDataPacker.setCid(cid[0]);
                    }

                    Logger.debug(getClass(), "准备数据3");
                    byte[] cardSeqBytes = FlowController.emvCore.EmvGetTlvData(0x5F34);
                    if (cardSeqBytes != null) {
                        offlineDataPacker.setCardSeq(HexUtil2.bytesToHexDigits(cardSeqBytes, 0, cardSeqBytes.length));
                    }

                    Logger.debug(getClass(), "准备数据4");
                    byte[] tvr = FlowController.emvCore.EmvGetTlvData(0x95);
                    if (tvr != null) {
                        offlineDataPacker.setTvr(HexUtil2.bytesToHexDigits(tvr, 0, tvr.length));
                    }

                    Logger.debug(getClass(), "准备数据5");
                    offlineDataPacker.setField55(HexUtil2.bytesToHexDigits(FlowController.session.fields[55].data, 0, FlowController.session.fields[55].length));

                    Logger.debug(getClass(), "准备数据6");
                    byte[] script = FlowController.emvCore.EmvGetScriptResult();
                    if (script != null) {
                        // The script result is the field 55 hex with the kernel's script-result
                        // hex appended; when the kernel returns no script result, none is set.
                        offlineDataPacker.setScriptResult((HexUtil2.bytesToHexDigits(FlowController.session.fields[55].data, 0, FlowController.session.fields[55].length) + HexUtil2.bytesToHexDigits(script, 0, script.length)));
                    }
                    // The packed online data goes out on EventBus channel 7; this stage sends no
                    // UI step itself.
                    EventBus.getInstance().post(7, offlineDataPacker.toIntent());
                    return;
                // Copies the controller's log records into the result by index (0 to n-1) and sets
                // the count; an empty list gives count 0 and no records. The result is posted on
                // channel 11.
                case 22:
                    LogRecordsResult logRecordsResult = new LogRecordsResult(new Intent());
                    Logger.info(getClass(), "开始读取交易明细数据");
                    Logger.info(getClass(), "iLogIndex :" + this.controller.logIndex);
                    List<String> records = this.controller.getLogRecords();
                    for (int index = 0; index < records.size(); index++) {
                        logRecordsResult.setRecord(index, records.get(index));
                    }
                    logRecordsResult.setCount(records.size());
                    EventBus.getInstance().post(11, logRecordsResult.toIntent());
                    return;
            }
        } catch (Exception exception) {
            // Every failure is reported the same way as the CVM and balance errors, as a "PBOC"
            // state Intent on channel 0, here with code 65297; the exception itself is neither
            // logged nor rethrown.
            Intent intent = new Intent();
            intent.putExtra("state", "PBOC");
            intent.putExtra("code", 65297);
            EventBus.getInstance().post(0, intent);
            return;
        }
    }
}
