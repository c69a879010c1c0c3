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

class CClosure extends Handler {
    final FlowController controller;

    CClosure(FlowController controller, Looper looper) {
        super(looper);
        this.controller = controller;
    }

    @Override
    @SuppressLint("HandlerLeak")
    public void handleMessage(Message message) {
        PosAccessoryManager posAccessoryManager = PosAccessoryManager.getDefault();
        try {
            int i;
            i = message.what;
            switch (i) {
                default:
                    return;
                case 0:
                    i = FlowController.session.txContext.getTransResult();
                    if (i == -2) {
                        this.controller.uiHandler.sendEmptyMessage(14);
                        return;
                    } else if (i == -3) {
                        this.controller.uiHandler.sendEmptyMessage(15);
                        return;
                    } else if (i == -5) {
                        if ("A000000333010106".equals(HexUtil2.bytesToHexDigits(FlowController.emvCore.EmvGetTlvData(79), 0, 8))) {
                            FlowController.session.txContext.setErrorMessage(LocaleText.getInstance().translate("余额不足", "Lack of balance"));
                            FlowController.session.txContext.setTransStatus(-1);
                            this.controller.uiHandler.sendEmptyMessage(1);
                            return;
                        }
                        this.controller.uiHandler.sendEmptyMessage(9);
                        FlowController.session.txContext.setErrorCode(2);
                        this.controller.cardReadDone = true;
                        return;
                    } else if (i == -6) {
                        FlowController.session.txContext.setErrorMessage(LocaleText.getInstance().translate("该卡被列入黑名单", "The card was blacklisted"));
                        FlowController.session.txContext.setTransStatus(-1);
                        this.controller.uiHandler.sendEmptyMessage(1);
                        return;
                    } else if (i == 0) {
                        return;
                    } else {
                        FlowController.session.txContext.setErrorMessage(LocaleText.getInstance().translate("请选择其他界面", "Please select other interfaces"));
                        FlowController.session.txContext.setTransStatus(-1);
                        this.controller.uiHandler.sendEmptyMessage(1);
                        return;
                    }
                case 1:
                    FlowController.emvCore.EmvDevRelease();
                    posAccessoryManager.setLed(240, false);
                    if (FlowController.session.txContext.getEcFlag() < 0) {
                        posAccessoryManager.setBeep(true, 1500, 500);
                        Thread thread = Thread.currentThread();
                        try {
                            thread.sleep(200);
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                        posAccessoryManager.setBeep(true, 1500, 500);
                    }
                    return;
                case 5:
                    Logger.debug(getClass(), "TODOFDDA");
                    i = FlowController.session.txContext.getTransResult();
                    Logger.debug(getClass(), "QPbocFdda return: " + i);
                    if(i == 0) {
                        long g = FlowController.emvCore.QPbocGetAvailableOffSpdAmt();
                        FlowController.session.txContext.setBalance(g + "");
                        FlowController.session.txContext.setOfflineFlag((FlowController.emvCore.EmvGetTlvData(-24716) != null));
                        FlowController.session.txContext.setErrorMessage(LocaleText.getInstance().translate("交易成功", "A successful deal"));
                        FlowController.session.txContext.setTransStatus(0);
                        this.controller.uiHandler.sendEmptyMessageDelayed(1, 0);
                    } else {
                        this.controller.uiHandler.sendEmptyMessageDelayed(12, 0);
                    }
                    return;
                case 9:
                    Logger.debug(getClass(), "TODOQPBOCTRANS");
                    i = FlowController.session.txContext.getTransResult();
                    if(FlowController.session.txContext.getLastError() == 280) {
                        this.controller.uiHandler.sendEmptyMessage(20);
                        return;
                    }
                    if(FlowController.session.txContext.getLastError() == 281) {
                        this.controller.uiHandler.sendEmptyMessage(22);
                        return;
                    }
                    switch(i) {
                        case 0:
                            FlowController.emvCore.EmvDevRelease();
                            Logger.debug(getClass(), "trans denil");
                            long g = FlowController.emvCore.QPbocGetAvailableOffSpdAmt();
                            if (g != -1L) {
                                Logger.info(FlowController.class, "可用脱机消余额: " + g);
                            }
                            FlowController.session.txContext.setErrorMessage(LocaleText.getInstance().translate("交易拒绝", "Transaction declined to"));
                            FlowController.session.txContext.setTransStatus(-1);
                            this.controller.uiHandler.sendEmptyMessageDelayed(1, 10);
                            return;
                        case 1:
                            Logger.debug(getClass(), "AC_TC");
                            i = FlowController.emvCore.QPbocDoCvm();
                            i = FlowController.emvCore.QPbocReadRecordData();
                            FlowController.emvCore.EmvDevRelease();
                            Logger.debug(getClass(), "QPbocReadRecordData return :" + i);
                            try {
                                ServiceManager2.getInstance().getPboc().getErrorMessage(i);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            if(i == 80) {
                                this.controller.uiHandler.sendEmptyMessageDelayed(14, 10);
                                return;
                            }
                            if(i == 81) {
                                this.controller.uiHandler.sendEmptyMessageDelayed(15, 10);
                                return;
                            }
                            if (i == 0) {
                                posAccessoryManager.setBeep(true, 1500, 500);
                                Logger.debug(getClass(), "请移卡 TC");
                                this.controller.uiHandler.sendEmptyMessageDelayed(5, 10);
                            } else {
                                FlowController.session.txContext.setErrorMessage(LocaleText.getInstance().translate("交易失败", "Transaction failure"));
                                FlowController.session.txContext.setTransStatus(-1);
                                this.controller.uiHandler.sendEmptyMessageDelayed(1, 10);
                            }
                            return;
                        case 2:
                            Logger.debug(getClass(), "请移卡 ARQC");
                            this.controller.prepareData();

                            byte[] arrayOfByte = FlowController.emvCore.EmvGetTlvData(0X95);
                            String str1 = null;
                            if (arrayOfByte != null) {
                                str1 = HexUtil2.bytesToHexDigits(arrayOfByte, 0, arrayOfByte.length);
                            }
                            byte[] arrayOfByte1 = FlowController.emvCore.EmvGetTlvData(0X9B);
                            String str3 = null;
                            if (arrayOfByte1 != null) {
                                str3 = HexUtil2.bytesToHexDigits(arrayOfByte1, 0, arrayOfByte1.length);
                            }
                            byte[] arrayOfByte2 = FlowController.emvCore.EmvGetTlvData(0x9F26);
                            String str5 = null;
                            if (arrayOfByte2 != null) {
                                str5 = HexUtil2.bytesToHexDigits(arrayOfByte2, 0, arrayOfByte2.length);
                            }
                            byte[] arrayOfByte3 = FlowController.emvCore.EmvGetTlvData(0x84);
                            String str6 = null;
                            if (arrayOfByte3 != null) {
                                str6 = HexUtil2.bytesToHexDigits(arrayOfByte3, 0, arrayOfByte3.length);
                            }
                            byte[] arrayOfByte4 = FlowController.emvCore.EmvGetTlvData(0x9F36);
                            String str7 = null;
                            if (arrayOfByte4 != null) {
                                str7 = HexUtil2.bytesToHexDigits(arrayOfByte4, 0, arrayOfByte4.length);
                            }
                            byte[] arrayOfByte5 = FlowController.emvCore.EmvGetTlvData(0x50);
                            String str8 = null;
                            String str9 = null;
                            if (arrayOfByte5 != null) {
                                try {
                                    String str = new String(arrayOfByte5, "GBK");
                                    str9 = str;
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                    str9 = str8;
                                }
                            }
                            byte[] arrayOfByte6 = FlowController.emvCore.EmvGetTlvData(0xff21);
                            String apn = null;
                            if (arrayOfByte6 != null) {
                                try {
                                    apn = new String(arrayOfByte6, "GBK");
                                } catch (UnsupportedEncodingException ex) {
                                    ex.printStackTrace();
                                    apn = null;
                                }
                            }
                            byte[] arrayOfByte7 = FlowController.emvCore.EmvGetTlvData(0x9F10);
                            String iad = null;
                            if (arrayOfByte7 != null) {
                                iad = HexUtil2.bytesToHexDigits(arrayOfByte7, 0, arrayOfByte7.length);
                            }
                            byte[] arrayOfByte8 = FlowController.emvCore.EmvGetTlvData(0x82);
                            String aip = null;
                            if (arrayOfByte8 != null) {
                                aip = HexUtil2.bytesToHexDigits(arrayOfByte8, 0, arrayOfByte8.length);
                            }
                            byte[] arrayOfByte9 = FlowController.emvCore.EmvGetTlvData(0x5f34);
                            String csn = null;
                            if (arrayOfByte9 != null) {
                                csn = HexUtil2.bytesToHexDigits(arrayOfByte9, 0, arrayOfByte9.length);
                            }
                            byte[] arrayOfByte10 = FlowController.emvCore.EmvGetTlvData(0x9F37);
                            String unprNum = null;
                            if (arrayOfByte10 != null) {
                                unprNum = HexUtil2.bytesToHexDigits(arrayOfByte10, 0, arrayOfByte10.length);
                            }
                            byte[] arrayOfByte11 = FlowController.emvCore.EmvGetTlvData(0x9F34);
                            String str19 = null;
                            if (arrayOfByte11 != null) {
                                str19 = HexUtil2.bytesToHexDigits(arrayOfByte11, 0, arrayOfByte11.length);
                            }
                            byte[] arrayOfByte12 = FlowController.emvCore.EmvGetTlvData(0x9F33);
                            String termCap = null;
                            if (arrayOfByte12 != null) {
                                termCap = HexUtil2.bytesToHexDigits(arrayOfByte12, 0, arrayOfByte12.length);
                            }
                            FlowController.session.txContext.setTvr(str1);
                            FlowController.session.txContext.setTsi(str3);
                            Intent intent = new Intent();
                            intent.putExtra("TC", str5);
                            intent.putExtra("TVR", str1);
                            intent.putExtra("AID", str6);
                            intent.putExtra("ATC", str7);
                            intent.putExtra("TSI", str3);
                            Logger.info(getClass(), "APP_LABEL = " + str9);
                            intent.putExtra("APP_LABEL", str9);
                            intent.putExtra("APN", apn);
                            intent.putExtra("IAD", iad);
                            intent.putExtra("AIP", aip);
                            intent.putExtra("CSN", csn);
                            intent.putExtra("Unpr Num", unprNum);
                            intent.putExtra("CVMR", str19);
                            intent.putExtra("Term Cap", termCap);
                            FlowController.arqcResult = new ArqcResultHolder(intent);
                            FlowController.arqcResult.setField55(HexUtil2.bytesToHexDigits(FlowController.session.fields[55].data, 0, FlowController.session.fields[55].length));
                            FlowController.session.txContext.setOfflineFlag(false);
                            FlowController.session.txContext.setTransType(0);
                            this.controller.cardReadDone = true;
                            byte[] arrayOfByte13 = FlowController.emvCore.EmvGetTlvData(0x57);
                            byte[] arrayOfByte14 = arrayOfByte13 != null ? HexCodec.bytesToHex(arrayOfByte13, 0, arrayOfByte13.length * 2, false) : null;
                            if (arrayOfByte14 != null) {
                                Logger.info(getClass(), "0x57[strac2] length = " + arrayOfByte14.length);
                                FlowController.arqcResult.setPan(DataEncoder.parsePan(arrayOfByte14, arrayOfByte14.length));
                                AppHolder.getInstance().txInfo.pan = FlowController.arqcResult.getPan();
                                String str10 = DataEncoder.parsePan(arrayOfByte14, arrayOfByte14.length);
                                FlowController.session.txContext.setTrack2(str10);
                                String str11 = DataEncoder.maskPan(DataEncoder.parsePan(arrayOfByte14, arrayOfByte14.length), true);
                                FlowController.arqcResult.setMaskedPan(str11);
                                String str12 = new String(arrayOfByte14);
                                String str13 = HexUtil3.stripTrailingF(str12);
                                FlowController.arqcResult.setTrack2(str13);
                                String str14 = DataEncoder.parseExpiry(arrayOfByte14);
                                FlowController.arqcResult.setExpiredDate(str14);
                                String str15 = FlowController.arqcResult.getPan();
                                Logger.info(FlowController.class, "pan length = " + (str15 != null ? str15.length() : 0));
                                String str16 = FlowController.arqcResult.getMaskedPan();
                                Logger.info(FlowController.class, "maskedpan = " + str16);
                                String str17 = FlowController.arqcResult.getExpiredDate();
                                Logger.info(FlowController.class, "expireddate = " + str17);
                            } else {
                                FlowController.session.txContext.setTrack2(null);
                            }
                            byte[] arrayOfByte15 = FlowController.emvCore.EmvGetTlvData(0x5f34);
                            if (arrayOfByte15 != null) {
                                Logger.info(getClass(), "0x5F34[cardseqno]:" + HexUtil2.bytesToHexDigits(arrayOfByte15, 0, arrayOfByte15.length));
                                FlowController.arqcResult.setCardSeq(HexUtil2.bytesToHexDigits(arrayOfByte15, 0, arrayOfByte15.length));
                            }
                            ServiceManager2.getInstance().log(AppHolder.getInstance().txInfo.getLogString());
                            EventBus.getInstance().post(8, Integer.valueOf(64257), FlowController.arqcResult.toIntent());
                            return;
                        default:
                            this.controller.uiHandler.sendEmptyMessage(11);
                            return;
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
                case 4:
                    Logger.debug(getClass(), "TODOTERMPROCES");
                    i = FlowController.session.txContext.getTransResult();
                    FlowController.session.txContext.setTransStatus(i);
                    switch (i) {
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
                case 7: {
                    int ret = FlowController.emvCore.QPbocDoCvm();
                    Logger.debug(getClass(), "TODOCVM");
                    Logger.debug(getClass(), "ret = " + ret);
                    try {
                        ServiceManager2.getInstance().getPboc().getErrorMessage(ret);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }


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
                case 6:
                    FlowController.emvCore.EmvDevRelease();

                    FlowController.session.txContext.setErrorMessage(LocaleText.getInstance().translate("交易成功", "A successful deal"));
                    FlowController.session.txContext.setTransStatus(0);
                    long g = FlowController.emvCore.QPbocGetAvailableOffSpdAmt();
                    if(g != -1L) {
                        FlowController.session.txContext.setBalance(g+"");
                    }
                    this.controller.uiHandler.sendEmptyMessageDelayed(1, 10);
                    return;
                case 8: {
                    Logger.debug(getClass(), "TOSENDFINALREQ");
                    String str1 = new OnlineResponse(this.controller.responseData).getRspCode();
                    Logger.debug(getClass(), "PosRspCode = " + str1);
                    Logger.debug(getClass(), "联机后处理---1");
                    if ("01".equals(str1)) {
                        byte[] arrayOfByte = FlowController.emvCore.EmvGetTlvData(0x5a);
                        new String(arrayOfByte, 0, arrayOfByte.length);
                    } else if ("00".equals(str1) || "10".equals(str1) || "11".equals(str1) || "A2".equals(str1) || "A4".equals(str1) || "A5".equals(str1) || "A6".equals(str1)) {
                        str1 = "00";
                    }
                    long l = FlowController.emvCore.QPbocGetAvailableOffSpdAmt();
                    if (l != -1) {
                        FlowController.session.txContext.setErrorMessage(LocaleText.getInstance().translate("可用脱机消余额:" + l / 100.00D + "元", "The unbalance can be used offline:" + l / 100.00D + "yuan"));
                        FlowController.session.txContext.setTransStatus(0);
                    }else{
                        FlowController.session.txContext.setErrorMessage(LocaleText.getInstance().translate("获取可用脱机消余额失败", "Obtain the available offline cancellation balance failed"));
                        FlowController.session.txContext.setTransStatus(-1);
                    }
                    if (str1 == "00") {
                        byte[] arrayOfByte = FlowController.emvCore.EmvGetTlvData(0x95);
                        String str2 = null;
                        if (arrayOfByte != null) {
                            str2 = HexUtil2.bytesToHexDigits(arrayOfByte, 0, arrayOfByte.length);
                        }
                        byte[] arrayOfByte1 = FlowController.emvCore.EmvGetTlvData(0x9B);
                        String str4 = null;
                        if (arrayOfByte1 != null) {
                            str4 = HexUtil2.bytesToHexDigits(arrayOfByte1, 0, arrayOfByte1.length);
                        }
                        byte[] arrayOfByte2 = FlowController.emvCore.EmvGetTlvData(-24794);
                        String str5 = null;
                        if (arrayOfByte2 != null) {
                            str5 = HexUtil2.bytesToHexDigits(arrayOfByte2, 0, arrayOfByte2.length);
                        }
                        byte[] arrayOfByte3 = FlowController.emvCore.EmvGetTlvData(0x84);
                        String str6 = null;
                        if (arrayOfByte3 != null) {
                            str6 = HexUtil2.bytesToHexDigits(arrayOfByte3, 0, arrayOfByte3.length);
                        }
                        byte[] arrayOfByte4 = FlowController.emvCore.EmvGetTlvData(-24778);
                        String str7 = null;
                        if (arrayOfByte4 != null) {
                            str7 = HexUtil2.bytesToHexDigits(arrayOfByte4, 0, arrayOfByte4.length);
                        }
                        byte[] arrayOfByte5 = FlowController.emvCore.EmvGetTlvData(0x50);
                        String appLabel = null;
                        if (arrayOfByte5 != null) {
                            try {
                                appLabel = new String(arrayOfByte5, "GBK");
                            } catch (UnsupportedEncodingException ex) {
                                ex.printStackTrace();
                            }
                        }
                        byte[] arrayOfByte6 = FlowController.emvCore.EmvGetTlvData(-223);
                        String apn = null;
                        if (arrayOfByte6 != null) {
                            try {
                                apn = new String(arrayOfByte6, "GBK");
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                                apn = null;
                            }
                        }
                        byte[] arrayOfByte7 = FlowController.emvCore.EmvGetTlvData(-24816);
                        String str11 = null;
                        if (arrayOfByte7 != null) {
                            str11 = HexUtil2.bytesToHexDigits(arrayOfByte7, 0, arrayOfByte7.length);
                        }
                        byte[] arrayOfByte8 = FlowController.emvCore.EmvGetTlvData(0x82);
                        String aip = null;
                        if (arrayOfByte8 != null) {
                            aip = HexUtil2.bytesToHexDigits(arrayOfByte8, 0, arrayOfByte8.length);
                        }
                        byte[] arrayOfByte9 = FlowController.emvCore.EmvGetTlvData(0x5f34);
                        String csn = null;
                        if (arrayOfByte9 != null) {
                            csn = HexUtil2.bytesToHexDigits(arrayOfByte9, 0, arrayOfByte9.length);
                        }
                        byte[] arrayOfByte10 = FlowController.emvCore.EmvGetTlvData(-24777);
                        String str17 = null;
                        if (arrayOfByte10 != null) {
                            str17 = HexUtil2.bytesToHexDigits(arrayOfByte10, 0, arrayOfByte10.length);
                        }
                        byte[] arrayOfByte11 = FlowController.emvCore.EmvGetTlvData(-24780);
                        String str18 = null;
                        if (arrayOfByte11 != null) {
                            str18 = HexUtil2.bytesToHexDigits(arrayOfByte11, 0, arrayOfByte11.length);
                        }
                        byte[] arrayOfByte12 = FlowController.emvCore.EmvGetTlvData(-24781);
                        String termCap = null;
                        if (arrayOfByte12 != null) {
                            termCap = HexUtil2.bytesToHexDigits(arrayOfByte12, 0, arrayOfByte12.length);
                        }
                        Intent intent = new Intent();
                        intent.putExtra("TC", str5);
                        intent.putExtra("TVR", str2);
                        intent.putExtra("AID", str6);
                        intent.putExtra("ATC", str7);
                        intent.putExtra("TSI", str4);
                        intent.putExtra("APP_LABEL", appLabel);
                        intent.putExtra("APN", apn);
                        intent.putExtra("IAD", str11);
                        intent.putExtra("AIP", aip);
                        intent.putExtra("CSN", csn);
                        intent.putExtra("Unpr Num", str17);
                        intent.putExtra("CVMR", str18);
                        intent.putExtra("Term Cap", termCap);
                        OnlineResultPacker onlineResultPacker = new OnlineResultPacker(intent);
                        onlineResultPacker.setResultCode(0);
                        byte[] arrayOfByte13 = FlowController.emvCore.EmvGetTlvData(-24794);
                        if (arrayOfByte13 != null) {
                            Logger.info(getClass(), "0x9F26[outdata]:" + arrayOfByte13);
                            onlineResultPacker.setArqc(HexUtil2.bytesToHexDigits(arrayOfByte13, 0, 8));
                        }
                        Logger.info(getClass(), "[getIssuerScript]:" + FlowController.session.txContext.getIssuerScript());
                        if (FlowController.session.txContext.getIssuerScript() != null) {
                            onlineResultPacker.setIssuerScript(HexUtil2.bytesToHexDigits(FlowController.session.txContext.getIssuerScript(), 0, FlowController.session.txContext.getIssuerScript().length));
                        }
                        Logger.info(getClass(), "onTransactionResult----11");
                        Logger.info(getClass(), "onTransactionResult----22");
                        byte[] trackData = this.controller.getTrackData();
                        Logger.info(getClass(), "onTransactionResult----33");
                        onlineResultPacker.setDeviceData(HexUtil2.bytesToHexDigits(trackData, 0, trackData.length));
                        Logger.info(getClass(), "onTransactionResult----44");
                        EventBus.getInstance().post(8, Integer.valueOf(513), onlineResultPacker.toIntent());
                    } else {
                        EventBus.getInstance().post(8, Integer.valueOf(516), null);
                    }
                    this.controller.uiHandler.sendEmptyMessageDelayed(1, 10);
                    return;
                }
                case 10:
                    if (this.controller.pbocTransaction == null) {
                        this.controller.pbocTransaction = PbocTransaction.getInstance();
                    }
                    this.controller.pbocTransaction.setEmvCore(FlowController.emvCore);
                    this.controller.pbocTransaction.getHandler().sendEmptyMessage(51);
                    return;
                case 12:
                    boolean offToOnline = false;
                    int ret = FlowController.emvCore.QPbocIfOffToOnline();

                    if (ret == -70010) {
                        Logger.debug(getClass(), "脱机交易失败,转联机");
                        FlowController.session.txContext.setStatus(258);
                        FlowController.session.txContext.setOfflineFlag(offToOnline);
                        byte[] arrayOfByte = FlowController.emvCore.EmvGetTlvData(0x5a);
                        if (arrayOfByte != null) {
                            String str1 = PosSystem.stripTrailingF(HexUtil2.bytesToHexDigits(arrayOfByte, 0, arrayOfByte.length));
                            FlowController.session.txContext.setTrack2(str1);
                        }
                        byte[] arrayOfByte0 = FlowController.emvCore.EmvGetTlvData(0x57);

                        if (arrayOfByte0 != null) {
                            String str22 = HexUtil2.bytesToHexDigits(arrayOfByte0, 0, arrayOfByte0.length);
                            FlowController.session.txContext.setTrackBytes(HexUtil2.bytesToHexDigits(arrayOfByte0, 0, arrayOfByte0.length).getBytes());
                            String str23 = str22.substring(0, str22.indexOf("D"));
                            FlowController.session.txContext.setTrack2(str23);
                        } else {
                            FlowController.session.txContext.setTrack2(null);
                        }
                        byte[] arrayOfByte2 = FlowController.emvCore.EmvGetTlvData(0x5F34);
                        if (arrayOfByte2 != null) {
                            Logger.debug(getClass()," " + HexUtil2.bytesToHexDigits(arrayOfByte2, 0,arrayOfByte2.length));
                            FlowController.session.txContext.setIssuerScript(HexUtil2.bytesToHexDigits(arrayOfByte2,0,arrayOfByte2.length));
                        } else {
                            FlowController.session.txContext.setIssuerScript(null);
                        }
                        String brand = FlowController.session.txContext.getCardBrand();
                        if (brand == null) {
                            FlowController.session.txContext.setCardBrand("CUP");
                        }
                        byte[] arrayOfByte3 = FlowController.emvCore.EmvGetTlvData(0x5F24);
                        if (arrayOfByte3 != null) {
                            Logger.debug(getClass()," " + HexUtil2.bytesToHexDigits(arrayOfByte3, 0,arrayOfByte3.length));
                            FlowController.session.txContext.setAppSeq(HexUtil2.bytesToHexDigits(arrayOfByte3, 0,arrayOfByte3.length));
                        }
                        FlowController.session.txContext.setTransType(0);
                        this.controller.cardReadDone = true;
                        return;
                    }
                    if (ret == -70001) {
                        this.controller.uiHandler.sendEmptyMessage(11);
                        return;
                    }
                    //交易拒绝
                    Logger.debug(getClass(), "交易拒绝");
                    Logger.debug(getClass(), "trans denil");
                    FlowController.emvCore.EmvDevRelease();
                    long l = FlowController.emvCore.QPbocGetAvailableOffSpdAmt();
                    if (l != -1L) {
                        FlowController.session.txContext.setBalance(l + "");
                    }
                    FlowController.session.txContext.setErrorMessage(LocaleText.getInstance().translate("交易拒绝", "Transaction declined to"));
                    FlowController.session.txContext.setTransStatus(-1);
                    this.controller.uiHandler.sendEmptyMessageDelayed(1, 10);
                    return;
                case 14:
                    if (this.controller.pbocTransaction == null) {
                        this.controller.pbocTransaction = PbocTransaction.getInstance();
                    }
                    FlowController.emvCore.EmvSetTransChannel(1);
                    this.controller.pbocTransaction.setEmvCore(FlowController.emvCore);
                    FlowController.session.txContext.setTransChannel(StoragePaths.CHANNEL_ICC);
                    this.controller.pbocTransaction.getHandler().sendEmptyMessage(1);
                    return;
                case 15:
                    if (this.controller.pbocTransaction == null) {
                        this.controller.pbocTransaction = PbocTransaction.getInstance();
                    }
                    FlowController.session.txContext.setErrorMessage(LocaleText.getInstance().translate("被磁条打断，请使用磁条进行交易", "To be interrupted by a magnetic stripe, use a magnetic stripe for the transaction"));
                    this.controller.pbocTransaction.setEmvCore(FlowController.emvCore);
                    this.controller.pbocTransaction.getHandler().sendEmptyMessage(9998);
                    return;
                case 20:
                    byte[] tagbytes = ServiceManager2.getInstance().getCard().readTag(40825);
                    Logger.info(getClass(), "9F79为:" + (tagbytes != null ? HexUtil2.bytesToSpacedHex(tagbytes, tagbytes.length) : null));
                    long balance = -1L;
                    if (tagbytes != null) {
                       balance = Integer.parseInt(HexUtil2.bytesToHexDigits(tagbytes, 0,tagbytes.length));
                    }
                    Logger.info(getClass(), "查询余额为:" + balance);
                    if (balance < 0L) {
                        Intent intent = new Intent();
                        intent.putExtra("state", "PBOC");
                        intent.putExtra("code", 65292);
                        EventBus.getInstance().post(0, intent);
                        return;
                    }
                    this.controller.timerHandler.postDelayed(this.controller.timerTask, 750);
                    EcBalanceResult ecBalanceResult = new EcBalanceResult(new Intent());
                    FlowController.session.txContext.setBalance(balance + "");

                    tagbytes = ServiceManager2.getInstance().getCard().readTag(40785);
                    String str = "0156";
                    if (tagbytes != null) {
                        Logger.info(getClass(), "9F51tagbytes:" + HexUtil2.bytesToSpacedHex(tagbytes,tagbytes.length));
                        str = HexUtil2.bytesToHexDigits(tagbytes, 0,tagbytes.length);
                    } else {
                        Logger.info(getClass(), "9F51获取为null");
                    }
                    ecBalanceResult.setBalance(str, (int) balance);

                    EventBus.getInstance().post(10, ecBalanceResult.toIntent());
                    return;
                case 21:
                    String aid = "";
                    OfflineDataPacker offlineDataPacker = new OfflineDataPacker(new Intent());
                    byte[] AID = FlowController.emvCore.EmvGetTlvData(0x4f);

                    if (AID != null) {
                        aid = HexUtil2.bytesToHexDigits(AID, 0, AID.length);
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
                    posAccessoryManager.setLedFlash(32, 500, 500);

                    this.controller.prepareData();

                    Logger.debug(getClass(), "准备数据1");
                    byte[] arqc = FlowController.emvCore.EmvGetTlvData(-24794);
                    if (arqc != null) {
                        offlineDataPacker.setCryptogram(HexUtil2.bytesToHexDigits(arqc, 0, arqc.length));
                    }
                    Logger.debug(getClass(), "准备数据2");

                    byte[] cid = FlowController.emvCore.EmvGetTlvData(-8399);
                    if (cid != null) {
                        offlineDataPacker.setCid(cid[0]);
                    }

                    Logger.debug(getClass(), "准备数据3");
                    byte[] ksn = FlowController.emvCore.EmvGetTlvData(0x5F34);
                    if (ksn != null) {
                        offlineDataPacker.setCardSeq(HexUtil2.bytesToHexDigits(ksn, 0, ksn.length));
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
                        offlineDataPacker.setScriptResult((HexUtil2.bytesToHexDigits(FlowController.session.fields[55].data, 0, FlowController.session.fields[55].length) + HexUtil2.bytesToHexDigits(script, 0, script.length)));
                    }
                    EventBus.getInstance().post(7, offlineDataPacker.toIntent());
                    return;
                case 22:
                    LogRecordsResult logRecordsResult = new LogRecordsResult(new Intent());
                    Logger.info(getClass(), "开始读取交易明细数据");
                    Logger.info(getClass(), "iLogIndex :" + this.controller.logIndex);
                    List<String> records = this.controller.getLogRecords();
                    for (int i2 = 0; i2 < records.size(); i2++) {
                        logRecordsResult.setRecord(i2, records.get(i2));
                    }
                    logRecordsResult.setCount(records.size());
                    EventBus.getInstance().post(11, logRecordsResult.toIntent());
                    return;
            }
        } catch (Exception exception) {
            Intent intent = new Intent();
            intent.putExtra("state", "PBOC");
            intent.putExtra("code", 65297);
            EventBus.getInstance().post(0, intent);
            return;
        }
    }
}
