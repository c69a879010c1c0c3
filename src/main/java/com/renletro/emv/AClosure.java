/*
 * Runs a PBOC/EMV card transaction as a state machine on an Android Handler. Each msg.what code
 * runs one kernel step through PbocTransaction.mPosEmv, then either sends the next code to
 * outer.mHandler or posts an EventBus event where cardholder input or the host is needed. Codes
 * 102 and 2 select the application. Code 100 routes by transaction type and amount, 3 gets
 * processing options, 51 reads records, 5 authenticates, 6 and 11 loop over the CVM list, 12 runs
 * risk management and transaction processing, 9000 applies the host reply, and 9999 reports. The
 * steps share state through static PbocTransaction.mApp and fields of outer, so they depend on
 * running in this order.
 */
package com.renletro.emv;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.pos.sdk.emvcore.PosTermInfo;
import com.renletro.model.OnlineResponse;
import com.renletro.model.ResultIntent;
import com.renletro.model.EcBalanceResult;
import com.renletro.model.LogRecordsResult;
import com.renletro.model.OfflineDataPacker;
import com.renletro.model.OnlineResultPacker;
import com.renletro.model.Preferences;
import com.renletro.log.Logger;
import com.renletro.locale.LocaleText;
import com.renletro.codec.AppHolder;
import com.renletro.codec.DataEncoder;
import com.renletro.codec.HexUtil2;
import com.renletro.codec.PosSystem;
import com.renletro.codec.RecordFile;
import com.renletro.device.ServiceManager2;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.List;

/**
 * 交易处理器，按消息推进 EMV 流程。
 */
class AClosure extends Handler {

    /** 外部类引用。 */
    final PbocTransaction outer;

    /**
     * The looper fixes the thread on which every step runs. The steps read and write static
     * PbocTransaction.mApp and fields of outer without any synchronization.
     */
    AClosure(PbocTransaction outer, Looper looper) {
        super(looper);
        this.outer = outer;
    }

    /**
     * Dispatches on msg.what. Each branch performs one EMV step and then sends another code, posts
     * an event, or stops. A failing branch stores a message and an error code on mApp.mCurrTran
     * and sends 9999, so the summary step reports the outcome. Codes not listed here fall through
     * and do nothing.
     */
    @Override
    public void handleMessage(Message msg) {
        // Handler's default handleMessage is empty, so this call has no effect on the flow.
        super.handleMessage(msg);
        Logger.debug(getClass(), "msg.what = " + msg.what);

        // One try covers every branch. A runtime failure ends in the catch at the bottom, which
        // posts a PBOC error event and sends no 9999. Examples are a NumberFormatException from an
        // amount string or a null tag array.
        try {
            if (msg.what == 1) {
                // 开始 IC 卡流程
                Logger.info(getClass(), "Begin Icc");

                Logger.debug(getClass(), " >>22mApp.mCurrTran.isCashCollection() : " + PbocTransaction.mApp.mCurrTran.isCashCollection());
                // For cash collection, the amount stored in Preferences replaces the transaction's
                // amount before the kernel transaction starts. The amount check in code 100 then
                // sees the preference value.
                if (PbocTransaction.mApp.mCurrTran.isCashCollection()) {
                    Logger.debug(getClass(), "金额的为：" + Preferences.amount);
                    PbocTransaction.mApp.mCurrTran.setAmt(Preferences.amount);
                }
                Logger.debug(getClass(), " >>22mApp.mCurrTran.setAmt: " + PbocTransaction.mApp.mCurrTran.getAmt());

                // The amount is marked confirmed only after startTransaction returns. If
                // startTransaction throws, the flag stays unset and the outer catch reports the
                // failure.
                outer.startTransaction();
                PbocTransaction.mApp.mCurrTran.setAmtConfirmed(true);
            } else if (msg.what == 102) {
                // Code 102 rebuilds the application list. A failed selection in code 2 returns
                // here after clearing mAppListReady.
                outer.selectAppList();
            } else if (msg.what == 2) {
                // 选择应用
                Logger.debug(getClass(), "选择的应用为 = " + outer.mTransMode);
                int ret = 0;
                try {
                    // mReadLogMode 0 performs a normal application selection. Any other value
                    // calls the log-reading selection with its extra arguments.
                    if (outer.mReadLogMode == 0) {
                        ret = PbocTransaction.mPosEmv.EmvSelectApp(outer.mTransMode, 0);
                    } else {
                        ret = PbocTransaction.mPosEmv.EmvSelectAppForLog(outer.mTransMode, 1, 0);
                    }
                } catch (Exception e) {
                    // A kernel exception during selection is reported as error -5 with an
                    // interaction-exception message rather than falling into the outer catch. This
                    // way the summary step still runs.
                    PbocTransaction.mApp.mCurrTran.setMsg(LocaleText.get().select("IC卡交互异常", "IC card interaction exception"));
                    PbocTransaction.mApp.mCurrTran.setErrorCode(-5);
                    outer.mHandler.sendEmptyMessage(9999);
                    return;
                }

                // recordResult only reports the kernel return code. Its exceptions are printed and
                // ignored here and at every later call, so reporting never interrupts the flow.
                try {
                    ServiceManager2.getInstance().getPboc().recordResult(ret);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Any non-zero selection result clears mAppListReady and goes back to code 102 to
                // build the application list again.
                if (ret != 0) {
                    outer.mAppListReady = false;
                    outer.mHandler.sendEmptyMessage(102);
                    return;
                }

                outer.mHandler.sendEmptyMessage(100);
            } else if (msg.what == 100) {
                Logger.info(getClass(), "mApp.mCurrTran.isbNeedAmt(): " + PbocTransaction.mApp.mCurrTran.isNeedAmt());
                // Transaction type 281 branches to the log-reading step 3000, and type 280
                // branches to the balance step 2000. Neither of them reaches processing options.
                if (PbocTransaction.mApp.mCurrTran.getTransType() == 281) {
                    outer.mHandler.sendEmptyMessage(3000);
                    return;
                }
                if (PbocTransaction.mApp.mCurrTran.getTransType() == 280) {
                    outer.mHandler.sendEmptyMessage(2000);
                    return;
                }
                // Only a positive amount continues to code 3. For example, "000000000100" parses
                // to 100 and sends 3. A null amount or "0" posts event 9 instead. A non-numeric
                // string throws into the outer catch.
                if (PbocTransaction.mApp.mCurrTran.getAmt() != null && Long.parseLong(PbocTransaction.mApp.mCurrTran.getAmt()) > 0) {
                    outer.mHandler.sendEmptyMessage(3);
                } else {
                    EventBus.getInstance().post(9);
                }
            } else if (msg.what == 3) {
                // 设置终端参数并获取处理选项
                String sPrifixString = "";
                // bTermEcSpt is reset to 0 on each pass, so an earlier value does not carry over.
                // It becomes 1 when the transaction supports electronic cash. Otherwise it becomes
                // 1 when the AID from tag 4F starts with A000000333010106.
                outer.mTermInfo.bTermEcSpt = 0;
                if (PbocTransaction.mApp.mCurrTran.isEcSupported()) {
                    Logger.debug(getClass(), "设置支持电子现金为1");
                    outer.mTermInfo.bTermEcSpt = 1;
                } else {
                    // Tag 4F is read only in this else branch. When electronic cash is supported,
                    // sPrifixString therefore stays empty, and both the AID rejection test and the
                    // card-brand assignments below do nothing.
                    byte adfName[] = PbocTransaction.mPosEmv.EmvGetTlvData(0x4F);
                    if (adfName != null) {
                        sPrifixString = HexUtil2.bytesToHexDigits(adfName, 0, adfName.length);
                        if (sPrifixString.startsWith("A000000333010106")) {
                            Logger.info(getClass(), "Only Ec Business");
                            outer.mTermInfo.bTermEcSpt = 1;
                        }
                    }
                }
                Logger.debug(getClass(), "设置到EMV内核的termInfo2:" + outer.mTermInfo.toString());
                // The terminal info must reach the kernel before EmvGetProcOpt below, because the
                // EC flag chosen above is what the kernel uses during processing options.
                PbocTransaction.mPosEmv.EmvSetTermInfo(outer.mTermInfo);
                Logger.debug(getClass(), "终端参数2:" + PbocTransaction.mPosEmv.EmvGetTermInfo().toString());

                // The AID A000000333010106 is refused unless the transaction type is 258, 279 or
                // 278, or the transaction is flagged as electronic cash. This is an equality test,
                // so a longer AID that merely begins with those digits passes it.
                if ((sPrifixString.equals("A000000333010106")) && (PbocTransaction.mApp.mCurrTran.getTransType() != 258) && (PbocTransaction.mApp.mCurrTran.getTransType() != 279) &&
                        (PbocTransaction.mApp.mCurrTran.getTransType() != 278) && (!PbocTransaction.mApp.mCurrTran.isEcTrans())) {

                    PbocTransaction.mApp.mCurrTran.setMsg(LocaleText.get().select("不支持该应用", "The application is not supported"));
                    PbocTransaction.mApp.mCurrTran.setErrorCode(-5);
                    outer.mHandler.sendEmptyMessage(9999);
                    return;
                }

                // The brand code follows the AID prefix. The five prefixes do not overlap, so at
                // most one assignment applies, and an unlisted prefix leaves the brand unchanged.
                if (sPrifixString.startsWith("A000000003")) {
                    PbocTransaction.mApp.mCurrTran.setCardBrand("VIS");
                }

                if (sPrifixString.startsWith("A000000004")) {
                    PbocTransaction.mApp.mCurrTran.setCardBrand("MCC");
                }

                if (sPrifixString.startsWith("A000000005")) {
                    PbocTransaction.mApp.mCurrTran.setCardBrand("MAE");
                }

                if (sPrifixString.startsWith("A000000065")) {
                    PbocTransaction.mApp.mCurrTran.setCardBrand("JCB");
                }

                if (sPrifixString.startsWith("A000000333")) {
                    PbocTransaction.mApp.mCurrTran.setCardBrand("CUP");
                }

                // The amount is normalized once for the log and once more for EmvInputAmt, which
                // gets an empty string as its second argument.
                Logger.debug(getClass(), "设置到EMV内核的金额为:" + PosSystem.normalizeAmount(PbocTransaction.mApp.mCurrTran.getAmt()));
                PbocTransaction.mPosEmv.EmvInputAmt(PosSystem.normalizeAmount(PbocTransaction.mApp.mCurrTran.getAmt()), "");
                // The amount is cleared after being handed to the kernel. A later pass through
                // code 100 would therefore see null and post event 9 rather than reach code 3.
                PbocTransaction.mApp.mCurrTran.setAmt(null);
                int ret2 = 0;
                Logger.debug(getClass(), "终端参数3:" + PbocTransaction.mPosEmv.EmvGetTermInfo().toString());
                ret2 = PbocTransaction.mPosEmv.EmvGetProcOpt();
                Logger.debug(getClass(), "EmvGetProcOpt() >>>>   ret : " + ret2);

                try {
                    ServiceManager2.getInstance().getPboc().recordResult(ret2);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Successful processing options move on to record reading with code 51. The -5
                // branch and the fallback below behave identically: both store the kernel code and
                // its message and send 9999.
                if (ret2 == 0) {
                    Logger.debug(getClass(), "终端参数4:" + PbocTransaction.mPosEmv.EmvGetTermInfo().toString());
                    outer.mHandler.sendEmptyMessage(51);
                    return;
                }
                if (ret2 == -5) {
                    PbocTransaction.mApp.mCurrTran.setMsg(outer.getErrorMessage(ret2));
                    PbocTransaction.mApp.mCurrTran.setErrorCode(ret2);
                    outer.mHandler.sendEmptyMessage(9999);
                    return;
                }
                PbocTransaction.mApp.mCurrTran.setMsg(outer.getErrorMessage(ret2));
                PbocTransaction.mApp.mCurrTran.setErrorCode(ret2);
                outer.mHandler.sendEmptyMessage(9999);
            } else if (msg.what == 51) {
                // 读应用数据
                Logger.info(getClass(), "goto PbocIccReadAppData ");

                // Only negative results abort record reading. Zero and positive values continue.
                int ret2 = PbocTransaction.mPosEmv.EmvReadRecordData();
                Logger.debug(getClass(), " mPosEmv.EmvReadRecordData()  >>>> ret : " + ret2);

                try {
                    ServiceManager2.getInstance().getPboc().recordResult(ret2);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (ret2 < 0) {
                    Logger.info(getClass(), "readRecordAppData error:" + ret2);
                    PbocTransaction.mApp.mCurrTran.setMsg(outer.getErrorMessage(ret2));
                    PbocTransaction.mApp.mCurrTran.setErrorCode(ret2);
                    Toast.makeText(AppHolder.getInstance().context, PbocTransaction.mApp.mCurrTran.getMsg(), 0);
                    outer.mHandler.sendEmptyMessage(9999);
                    return;
                }

                // ResultIntent collects the card data read below, and the built intent is posted
                // as event 5 at the end of this step.
                ResultIntent it = new ResultIntent(new Intent());

                // Tag 5A (the PAN) is hex-encoded and stripped of trailing F padding. The result
                // is stored as track2 on the transaction, the intent and the shared session, and
                // an encoded copy is added to the intent.
                byte[] track2_bytes = PbocTransaction.mPosEmv.EmvGetTlvData(0x5A);
                String track2 = PosSystem.stripTrailingF(HexUtil2.bytesToHexDigits(track2_bytes, 0, track2_bytes.length));
                PbocTransaction.mApp.mCurrTran.setTrack2(track2);
                it.setTrack2(track2);
                AppHolder.getInstance().session.track2 = track2;
                it.setEncoded(DataEncoder.encode(track2, true));

                // When tag 9F74 is present, the card is marked as electronic cash and type 258 is
                // switched to 279. When it is absent, the card flag is cleared and 279 is switched
                // back to 258, so the type matches what the card returned.
                byte[] GetElecCashIcc = PbocTransaction.mPosEmv.EmvGetTlvData(0x9F74);
                if (GetElecCashIcc != null) {
                    Logger.debug(getClass(), "有电子现金发卡行授权码");
                    PbocTransaction.mApp.mCurrTran.setEcCard(true);

                    if (PbocTransaction.mApp.mCurrTran.getTransType() == 258) {
                        PbocTransaction.mApp.mCurrTran.setTransType(279);
                    }
                } else {
                    Logger.debug(getClass(), "没有电子现金发卡行授权码");

                    PbocTransaction.mApp.mCurrTran.setEcCard(false);

                    if (PbocTransaction.mApp.mCurrTran.getTransType() == 279) {
                        PbocTransaction.mApp.mCurrTran.setTransType(258);
                    }
                }

                // For exception-file checking, the kernel's current terminal info is fetched,
                // bExceptionFile is set, and the info is written back. Fetching it first keeps the
                // EC flag set in code 3. Any non-zero result from EmvCheckException aborts through
                // 9999.
                if (PbocTransaction.mApp.mCurrTran.isExceptionFile()) {
                    Logger.debug(getClass(), "电子现金检查异常文件");
                    PosTermInfo termInfo = PbocTransaction.mPosEmv.EmvGetTermInfo();
                    termInfo.bExceptionFile = 1;
                    Logger.debug(getClass(), "设置到EMV内核的termInfo3:" + termInfo.toString());
                    PbocTransaction.mPosEmv.EmvSetTermInfo(termInfo);
                    int retEx = PbocTransaction.mPosEmv.EmvCheckException();
                    Logger.debug(getClass(), "电子现金检查异常文件ret = " + retEx);

                    try {
                        ServiceManager2.getInstance().getPboc().recordResult(retEx);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (retEx != 0) {
                        Logger.info(getClass(), "readRecordAppData error:" + retEx);
                        PbocTransaction.mApp.mCurrTran.setMsg(outer.getErrorMessage(retEx));
                        PbocTransaction.mApp.mCurrTran.setErrorCode(retEx);
                        outer.mHandler.sendEmptyMessage(9999);
                        return;
                    }
                }

                // Tag 5F24 holds the expiry as YYMMDD. The transaction keeps the full hex, for
                // example "251231". The intent gets the first two bytes swapped, so {0x25, 0x12}
                // becomes {0x12, 0x25} and the text "1225" (MMYY). A value shorter than two bytes
                // sets null on the intent.
                byte[] expiryDate_bytes = PbocTransaction.mPosEmv.EmvGetTlvData(0x5F24);
                Logger.info(getClass(), " " + HexUtil2.bytesToHexDigits(expiryDate_bytes, 0, expiryDate_bytes.length));
                PbocTransaction.mApp.mCurrTran.setExpiry(HexUtil2.bytesToHexDigits(expiryDate_bytes, 0, expiryDate_bytes.length));
                if (expiryDate_bytes != null && expiryDate_bytes.length >= 2) {
                    byte[] s_bytes = {expiryDate_bytes[1], expiryDate_bytes[0]};
                    it.setExpiry(HexUtil2.bytesToHexDigits(s_bytes, 0, s_bytes.length));
                } else {
                    it.setExpiry(null);
                }

                // A missing PAN sequence number sets null on both the transaction and the intent,
                // so no value from a previous card remains.
                byte[] panSeqNo_bytes = PbocTransaction.mPosEmv.EmvGetTlvData(0x5F34);
                if (panSeqNo_bytes != null) {
                    Logger.info(getClass(), "  " + HexUtil2.bytesToHexDigits(panSeqNo_bytes, 0, panSeqNo_bytes.length));
                    PbocTransaction.mApp.mCurrTran.setPanSeq(HexUtil2.bytesToHexDigits(panSeqNo_bytes, 0, panSeqNo_bytes.length));
                    it.setPanSeq(HexUtil2.bytesToHexDigits(panSeqNo_bytes, 0, panSeqNo_bytes.length));
                } else {
                    PbocTransaction.mApp.mCurrTran.setPanSeq(null);
                    it.setPanSeq(null);
                }

                // Tag 57 is stored on the transaction as the bytes of its hex text, not as the raw
                // tag bytes.
                byte[] TRACK_bytes = PbocTransaction.mPosEmv.EmvGetTlvData(0x57);
                String TRACK = HexUtil2.bytesToHexDigits(TRACK_bytes, 0, TRACK_bytes.length);
                PbocTransaction.mApp.mCurrTran.setTrackBytes(TRACK.getBytes());

                // Trailing 'F' characters are removed, so "...D2512201F" becomes "...D2512201" and
                // an all-F string becomes empty. The trimmed text fills both track fields of the
                // intent.
                int i = TRACK.length();
                while (i > 0 && TRACK.charAt(i - 1) == 'F') {
                    i--;
                }
                String Track57 = TRACK.substring(0, i);
                Logger.info(getClass(), "磁道数据长度为:" + Track57.length());
                it.setTrack(Track57);
                it.setTrackFull(Track57);
                // Record reading ends by posting event 5 with the built intent. No handler message
                // is sent from this step.
                EventBus.getInstance().post(5, it.build());
            } else if (msg.what == 5) {
                // 脱机数据认证及处理限制
                Logger.info(getClass(), "goto PbocIccCardAuth ");
                // Offline data authentication must return exactly 0. The processing-restrictions
                // call below fails only on negative results. In both cases -11 is logged as a
                // decline, and every failure is reported through 9999.
                int ret = PbocTransaction.mPosEmv.EmvCardAuth();
                Logger.debug(getClass(), " mPosEmv.EmvCardAuth()  >>>> ret : " + ret);
                try {
                    ServiceManager2.getInstance().getPboc().recordResult(ret);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (ret != 0) {
                    if (ret == -11) {
                        Logger.info(getClass(), "交易拒绝:" + outer.getErrorMessage(ret));
                    }
                    PbocTransaction.mApp.mCurrTran.setMsg(outer.getErrorMessage(ret));
                    PbocTransaction.mApp.mCurrTran.setErrorCode(ret);
                    outer.mHandler.sendEmptyMessage(9999);
                    return;
                }

                int ret2 = PbocTransaction.mPosEmv.EmvProcRestric();
                try {
                    ServiceManager2.getInstance().getPboc().recordResult(ret2);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (ret2 < 0) {
                    if (ret2 == -11) {
                        Logger.info(getClass(), "交易拒绝:" + outer.getErrorMessage(ret2));
                    }
                    PbocTransaction.mApp.mCurrTran.setMsg(outer.getErrorMessage(ret2));
                    PbocTransaction.mApp.mCurrTran.setErrorCode(ret2);
                    outer.mHandler.sendEmptyMessage(9999);
                    return;
                }

                // appIndex is reset before the CVM list is loaded into appBuffer, so code 6 walks
                // the list from its first entry.
                outer.appIndex = 0;
                PbocTransaction.mPosEmv.EmvGetCvmList(outer.appBuffer);
                outer.mHandler.sendEmptyMessage(6);
            } else if (msg.what == 6) {
                // 持卡人验证初始化，逐项处理 CVM 列表
                Logger.info(getClass(), "bigin to PbocHolderVerifyInitial");
                Logger.info(getClass(), "NowType:" + outer.appIndex);
                Logger.info(getClass(), "pCvmType[NowType]:" + outer.appBuffer[outer.appIndex]);

                // Transaction type 288 skips the CVM list and sends code 8 directly.
                if (PbocTransaction.mApp.mCurrTran.getTransType() == 288) {
                    outer.mHandler.sendEmptyMessage(8);
                } else {
                    // lastError is cleared on every CVM step. Code 7 uses it to suppress the error
                    // prompt on the first PIN-count check.
                    outer.lastError = 0;

                    // Each pass consumes one list entry, read as 0 to 255, and advances appIndex.
                    // Entries that need cardholder input are posted to the event bus; the others
                    // go to code 11 for kernel verification.
                    switch (outer.appBuffer[outer.appIndex++] & 0xFF) {
                        case 0:
                            // 返回值为零，则表示不需要做CVM，
                            outer.mHandler.sendEmptyMessage(11);
                            break;

                        // Plain offline PIN is marked verified (0) without prompting for types 287
                        // and 290, and for type 289 when the card type is 1. Every other case
                        // posts event 6 with false and 3.
                        case 0x01:
                            if (PbocTransaction.mApp.mCurrTran.getTransType() == 287) {
                                PbocTransaction.mPosEmv.EmvSetPlainVerifyResult(0);
                                outer.mHandler.sendEmptyMessage(11);
                            } else if (PbocTransaction.mApp.mCurrTran.getTransType() == 290) {
                                PbocTransaction.mPosEmv.EmvSetPlainVerifyResult(0);
                                outer.mHandler.sendEmptyMessage(11);
                            } else if ((PbocTransaction.mApp.mCurrTran.getTransType() == 289) && (PbocTransaction.mApp.mCurrTran.getCardType() == 1)) {
                                PbocTransaction.mPosEmv.EmvSetPlainVerifyResult(0);
                                outer.mHandler.sendEmptyMessage(11);
                            } else {
                                Logger.info(getClass(), "need plainverify!");
                                EventBus.getInstance().post(6, false, 3);
                            }
                            break;

                        // Online PIN uses the same bypass rule. Otherwise it posts event 6 with
                        // true and 3.
                        case 0x02:
                            if (PbocTransaction.mApp.mCurrTran.getTransType() == 287) {
                                PbocTransaction.mPosEmv.EmvSetOnlinePinResult(0);
                                outer.mHandler.sendEmptyMessage(11);
                            } else if (PbocTransaction.mApp.mCurrTran.getTransType() == 290) {
                                PbocTransaction.mPosEmv.EmvSetOnlinePinResult(0);
                                outer.mHandler.sendEmptyMessage(11);
                            } else if ((PbocTransaction.mApp.mCurrTran.getTransType() == 289) && (PbocTransaction.mApp.mCurrTran.getCardType() == 1)) {
                                PbocTransaction.mPosEmv.EmvSetOnlinePinResult(0);
                                outer.mHandler.sendEmptyMessage(11);
                            } else {
                                Logger.info(getClass(), "need online pin verify!");
                                EventBus.getInstance().post(6, true, 3);
                            }
                            break;

                        // Enciphered offline PIN is always marked as failed (-1) here, and
                        // verification continues with code 11.
                        case 0x04:
                            Logger.info(getClass(), "需要脱机密文PIN!");
                            PbocTransaction.mPosEmv.EmvSetEncryPinResult(-1);
                            outer.mHandler.sendEmptyMessage(11);

                            break;

                        // Codes 0x1E and 0x1F go straight to kernel verification without setting
                        // any result first.
                        case 0x1E:
                            outer.mHandler.sendEmptyMessage(11);
                            break;

                        case 0x1F:
                            outer.mHandler.sendEmptyMessage(11);
                            break;

                        case 0x20:
                            // Certificate verification needs both tag 9F62 (the type) and tag 9F61
                            // (the number). If either is absent, the result is set to -1 and
                            // verification continues with code 11.
                            byte CertyType[] = PbocTransaction.mPosEmv.EmvGetTlvData(0x9f62);
                            if (CertyType == null) {
                                PbocTransaction.mPosEmv.EmvSetCertVerifyResult(-1);
                                outer.mHandler.sendEmptyMessage(11);
                                return;
                            }
                            // The hex digits of the type are parsed as decimal. For example, byte
                            // 0x02 gives "02", which is 2 and selects the passport label. Byte
                            // 0x0A gives "0A", which throws into the outer catch.
                            int ctype = Integer.parseInt(HexUtil2.bytesToHexDigits(CertyType, 0, CertyType.length));
                            byte CertyNo[] = PbocTransaction.mPosEmv.EmvGetTlvData(0x9F61);
                            if (CertyNo == null) {
                                PbocTransaction.mPosEmv.EmvSetCertVerifyResult(-1);
                                outer.mHandler.sendEmptyMessage(11);
                                return;
                            }
                            String cno = new String(CertyNo, 0, CertyNo.length);
                            String msg2 = LocaleText.get().select("请核对证件,", "Please check the documents,");

                            switch (ctype) {
                                case 0:
                                    msg2 = msg2 + LocaleText.get().select("身份证:", "Id card:");
                                    break;
                                case 1:
                                    msg2 = msg2 + LocaleText.get().select("军官证:", "Certificate of officers:");
                                    break;
                                case 2:
                                    msg2 = msg2 + LocaleText.get().select("护照:", "Passport:");
                                    break;
                                case 3:
                                    msg2 = msg2 + LocaleText.get().select("入境证:", "The entry card:");
                                    break;
                                case 4:
                                    msg2 = msg2 + LocaleText.get().select("临时身份证:", "Temporary identity card:");
                                    break;
                                case 5:
                                    msg2 = msg2 + LocaleText.get().select("其它证件:", "Other documents:");
                                    break;
                                // Types outside 0 to 5 keep only the generic "please check the
                                // documents" prompt.
                                default:
                                    break;
                            }
                            // The prompt and the certificate number, decoded with the platform
                            // charset, are posted as event 4. No handler message is sent from this
                            // branch.
                            EventBus.getInstance().post(4, msg2, cno);
                            break;

                        default:
                            // 其它 CVM 类型，继续处理下一项
                            outer.mHandler.sendEmptyMessage(6);
                            break;
                    }
                }
            } else if (msg.what == 7) {
                // 脱机明文 PIN
                outer.resultCode = 7;

                // The PIN count decides the action. A count of 1 marks plain PIN as failed with
                // -22 and continues to code 11. Otherwise, the first check after a CVM step only
                // increments lastError and keeps an empty prompt. Later checks choose the
                // last-chance prompt for 2, the offline-PIN prompt for 4 and the retry prompt for
                // any other value.
                int ret = PbocTransaction.mPosEmv.EmvCheckPinCnt();
                String err = "";

                Logger.info(getClass(), "pin cnt:" + ret);

                if (ret == 1) {
                    PbocTransaction.mPosEmv.EmvSetPlainVerifyResult(-22);
                    outer.mHandler.sendEmptyMessage(11);

                } else {
                    if (outer.lastError == 0) {
                        outer.lastError += 1;
                    } else {
                        if (ret == 2) {
                            err = LocaleText.get().select("密码错误,请重新输入,这是最后一次机会", "Password error, please re-enter, this is the last chance");
                        } else if (ret == 4) {
                            err = LocaleText.get().select("请输入脱机Pin", "Please enter the offline Pin");
                        } else {
                            err = LocaleText.get().select("密码错误,请重新输入", "Password error, please re-enter");
                        }

                    }

                    Logger.info(getClass(), "go pboc.PbocVerifyPlainPin");
                    // This step only stores the prompt on the transaction and sends no message.
                    PbocTransaction.mApp.mCurrTran.setPinPrompt(err);
                }
            } else if (msg.what == 11) {
                // 持卡人验证
                Logger.info(getClass(), "begin to PbocHolderVerify");

                // A result of -99 loops back to code 6 for the next CVM list entry. Other negative
                // results abort through 9999. Zero or positive results continue to code 12.
                int ret = PbocTransaction.mPosEmv.EmvDoHolderVerify();
                try {
                    ServiceManager2.getInstance().getPboc().recordResult(ret);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (ret == -99) {
                    outer.mHandler.sendEmptyMessage(6);
                    return;
                }

                if (ret < 0) {
                    if (ret == -11) {
                        Logger.info(getClass(), "交易拒绝:" + outer.getErrorMessage(ret));
                    }
                    PbocTransaction.mApp.mCurrTran.setMsg(outer.getErrorMessage(ret));
                    PbocTransaction.mApp.mCurrTran.setErrorCode(ret);
                    outer.mHandler.sendEmptyMessage(9999);
                    return;
                }

                Logger.info(getClass(), " PbocHolderVerify ok");
                outer.mHandler.sendEmptyMessage(12);
            } else if (msg.what == 12) {
                // 终端风险管理及交易处理
                PbocTransaction.mPosEmv.EmvRiskManagement();
                Logger.info(getClass(), "Emv Trans Proc");
                // The result of EmvRiskManagement is not checked. EmvTransProc chooses the path:
                // 0x06 only sets resultCode to 9000 and sends nothing, 0 is an offline approval,
                // -31 requests online authorization, -11 is a decline, and any other value is
                // reported as an exception.
                int ret = PbocTransaction.mPosEmv.EmvTransProc();
                Logger.info(getClass(), "Emv Trans Proc:ret = " + ret);

                try {
                    ServiceManager2.getInstance().getPboc().recordResult(ret);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (ret == 0x06) {
                    outer.resultCode = 9000;
                } else if (ret == 0) {
                    Logger.info(getClass(), "交易结束:" + outer.getErrorMessage(ret));

                    // An offline approval logs the session, beeps, and sets response code "00"
                    // before reporting through 9999.
                    ServiceManager2.getInstance().log(AppHolder.getInstance().session.build());

                    ServiceManager2.getInstance().getBeeper().beep(500, 1500, 1);

                    PbocTransaction.mApp.mCurrTran.setRespCode("00");
                    PbocTransaction.mApp.mCurrTran.setMsg(outer.getErrorMessage(ret));
                    PbocTransaction.mApp.mCurrTran.setErrorCode(ret);

                    outer.mHandler.sendEmptyMessage(9999);
                    return;
                } else if (ret == -31) {
                    // For online authorization, OfflineDataPacker gathers the request data. This
                    // includes the ARQC from 9F26, the first byte of DF31 as the script flag, the
                    // PAN sequence number, and the field 55 hex. It also gets the TVR, plus a
                    // script result formed by appending the kernel script result hex to the field
                    // 55 hex.
                    OfflineDataPacker pResult = new OfflineDataPacker(new Intent());
                    Logger.info(getClass(), "准备联机!");

                    byte AppName[] = PbocTransaction.mPosEmv.EmvGetTlvData(0x4F);
                    // buildField55 must run before mFields[55] is read below, because both the
                    // field 55 hex and the script result text come from it.
                    outer.buildField55();

                    byte[] out = PbocTransaction.mPosEmv.EmvGetTlvData(0x9F26);
                    if (out != null) {
                        pResult.setArqc(HexUtil2.bytesToHexDigits(out, 0, out.length));
                    }

                    byte[] out3 = PbocTransaction.mPosEmv.EmvGetTlvData(0xDF31);

                    if (out3 != null) {
                        Logger.info(getClass(), "[0xDF31]: " + HexUtil2.bytesToHexDigits(out3, 0, out3.length));
                        pResult.setScriptFlag(out3[0]);
                    }

                    byte[] out2 = PbocTransaction.mPosEmv.EmvGetTlvData(0x5F34);
                    if (out2 != null) {
                        pResult.setPanSeq(HexUtil2.bytesToHexDigits(out2, 0, out2.length));
                    }

                    pResult.setField55(HexUtil2.bytesToHexDigits(PbocTransaction.mApp.mFields[55].data, 0, PbocTransaction.mApp.mFields[55].length));

                    out = PbocTransaction.mPosEmv.EmvGetTlvData(0x95);
                    if (out != null) {
                        pResult.setTvr(HexUtil2.bytesToHexDigits(out, 0, out.length));
                    }

                    out = PbocTransaction.mPosEmv.EmvGetScriptResult();

                    if (out != null) {
                        pResult.setScriptResult(HexUtil2.bytesToHexDigits(PbocTransaction.mApp.mFields[55].data, 0, PbocTransaction.mApp.mFields[55].length) + HexUtil2.bytesToHexDigits(out, 0, out.length));
                    }
                    // The A000000333010106 AID is declined at the online stage unless the
                    // transaction is electronic cash. Only the first 8 bytes of tag 4F are
                    // compared.
                    if ((AppName != null) && (AppName.length >= 8) && ("A000000333010106".equals(HexUtil2.bytesToHexDigits(AppName, 0, 8))) && (!PbocTransaction.mApp.mCurrTran.isEcTrans())) {

                        PbocTransaction.mApp.mCurrTran.setMsg(LocaleText.get().select("交易拒绝", "Transaction declined to"));
                        PbocTransaction.mApp.mCurrTran.setErrorCode(-1);
                        outer.mHandler.sendEmptyMessage(9999);
                        return;
                    }

                    // With exception-file checking on, the transaction goes online as type 258
                    // with the EC card flag cleared.
                    if (PbocTransaction.mApp.mCurrTran.isExceptionFile()) {
                        PbocTransaction.mApp.mCurrTran.setTransType(258);
                        PbocTransaction.mApp.mCurrTran.setEcCard(false);
                    }

                    ServiceManager2.getInstance().log(AppHolder.getInstance().session.build());
                    // The session is logged and event 7 carries the request. No handler message is
                    // sent from this step. Code 9000 later reads the host reply from outer.intent.
                    EventBus.getInstance().post(7, pResult.build());

                    return;
                } else if (ret == -11) {
                    Logger.info(getClass(), "交易拒绝:" + outer.getErrorMessage(ret));
                    PbocTransaction.mApp.mCurrTran.setMsg(outer.getErrorMessage(ret));
                    PbocTransaction.mApp.mCurrTran.setErrorCode(ret);
                    outer.mHandler.sendEmptyMessage(9999);
                    return;
                } else {
                    Logger.info(getClass(), "交易异常:" + outer.getErrorMessage(ret));
                    PbocTransaction.mApp.mCurrTran.setMsg(outer.getErrorMessage(ret));
                    PbocTransaction.mApp.mCurrTran.setErrorCode(ret);
                    outer.mHandler.sendEmptyMessage(9999);
                    return;
                }
            } else if (msg.what == 9000) {
                // 联机后处理
                OnlineResponse rsp = new OnlineResponse(outer.intent);

                Logger.debug(getClass(), "mApp.mCurrTran.getF39RetCode(): " + PbocTransaction.mApp.mCurrTran.getF39Code());

                // The host code is mapped as follows. "00", "10" and "11" become "00" with
                // onlineResult 0, and "A2", "A4", "A5" and "A6" are treated the same way. "01"
                // gives onlineResult 0 but stays "01". Any other code, such as "05", sets
                // onlineResult 3, which becomes error -99 at the end.
                String RspCode = rsp.getRspCode();
                Logger.info(getClass(), "RspCode = " + RspCode);

                byte[] authCode = null;
                byte[] script = null;
                int authCodelen = 0;
                int scriptlen = 0;
                byte[] rspCode = null;
                Logger.info(getClass(), "联机后处理---1");
                if ("01".equals(RspCode)) {
                    byte[] issuerAuth = PbocTransaction.mPosEmv.EmvGetTlvData(0x5A);
                    new String(issuerAuth, 0, issuerAuth.length);
                    outer.onlineResult = 0;
                } else if (("00".equals(RspCode)) || ("10".equals(RspCode)) || ("11".equals(RspCode))) {
                    RspCode = "00";
                    outer.onlineResult = 0;
                } else {
                    outer.onlineResult = 3;
                    if (("A2".equals(RspCode)) || ("A4".equals(RspCode)) || ("A5".equals(RspCode)) || ("A6".equals(RspCode))) {
                        outer.onlineResult = 0;
                        RspCode = "00";
                    }
                }

                Logger.info(getClass(), "联机后处理---2");
                // The ARPC and the script arrive as hex text and are converted to bytes. An absent
                // value stays null, and its length stays 0 for the kernel call.
                if (rsp.getArpc() != null) {
                    Logger.info(getClass(), "压缩ARPC " + rsp.getArpc());
                    authCode = HexUtil2.hexStringToBytes(rsp.getArpc(), rsp.getArpc().length());
                }
                if (rsp.getScript() != null) {
                    Logger.info(getClass(), "压缩脚本数据  " + rsp.getScript());
                    script = HexUtil2.hexStringToBytes(rsp.getScript(), rsp.getScript().length());
                }
                Logger.info(getClass(), "联机后处理---3");
                if (authCode != null) {
                    Logger.info(getClass(), "ARPC:" + HexUtil2.bytesToHexDigits(authCode, 0, authCode.length));
                    authCodelen = authCode.length;
                }
                if (script != null) {
                    Logger.info(getClass(), "Script:" + HexUtil2.bytesToSpacedHex(script, script.length));
                    scriptlen = script.length;
                    // Bytes 0x71 or 0x72 anywhere in the script (the EMV issuer script template
                    // tags) only choose which log line is written. The script is passed to the
                    // kernel either way.
                    if ((HexUtil2.containsByte(script, (byte) Integer.parseInt("71", 16))) || (HexUtil2.containsByte(script, (byte) Integer.parseInt("72", 16)))) {
                        Logger.info(getClass(), "Script包含脚本数据，onTransactionResult回调之后，请调用ServiceManager.getInstence().getPboc().getScriptResult()获取脚本执行结果！");
                    } else {
                        Logger.info(getClass(), "Script数据不包含脚本数据，请核实！");
                    }
                }

                if (RspCode != null) {
                    rspCode = RspCode.getBytes();
                }
                Logger.info(getClass(), "联机后处理---4");
                Logger.info(getClass(), "onlineResult = " + outer.onlineResult);
                Logger.info(getClass(), "rspCode = " + (rspCode != null ? HexUtil2.bytesToSpacedHex(rspCode, rspCode.length) : "null"));
                if (authCode != null) {
                    Logger.info(getClass(), "authCode = " + HexUtil2.bytesToHexDigits(authCode, 0, authCode.length));
                } else {
                    Logger.info(getClass(), "authCode = null");
                }
                Logger.info(getClass(), "authCodelen = " + authCodelen);
                if (script != null) {
                    Logger.info(getClass(), "script = " + HexUtil2.bytesToHexDigits(script, 0, script.length));
                } else {
                    Logger.info(getClass(), "script = null");
                }
                Logger.info(getClass(), "scriptlen = " + scriptlen);
                Logger.info(getClass(), "rspCode2 = " + (rspCode != null ? HexUtil2.bytesToSpacedHex(rspCode, rspCode.length) : "null"));
                // EmvOnlineTrans receives the online result, the response code bytes, an empty
                // byte array with 0, and the ARPC and script with their lengths. Its return code
                // drives every outcome below.
                int ret = PbocTransaction.mPosEmv.EmvOnlineTrans(outer.onlineResult, rspCode, "".getBytes(), 0, authCode, authCodelen, script, scriptlen);
                Logger.debug(getClass(), " mPosEmv.EmvOnlineTrans() >>>>> ret :" + ret);
                try {
                    ServiceManager2.getInstance().getPboc().recordResult(ret);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The TVR read after online processing is written into field 55 of two stored
                // records: the offline script-result record and the reversal record.
                byte[] tvr_bytes = PbocTransaction.mPosEmv.EmvGetTlvData(0x95);
                HashMap scriptMap = new HashMap();
                scriptMap = RecordFile.readRecordMap("/data/data/com.android.cuppos_aidl/ScriptResultoffline.dat");
                Logger.debug(getClass(), ">>>>>script data >>>>" + scriptMap);
                if (scriptMap != null) {
                    Logger.debug(getClass(), ">>>>>script data f55>>>>");

                    String f55 = (String) scriptMap.get("field55");

                    if (f55 != null) {
                        // The first "9505" in the stored field 55 is taken as the TVR element. Its
                        // 14 characters (tag, length and 10 hex digits) are cut out, and "9505"
                        // plus the first 10 hex digits of the new TVR are appended at the end. For
                        // example, "...9505000000800 09F36..." (without the space) becomes
                        // "...9F36...9505" followed by the new value. A field without "9505" is
                        // left unchanged.
                        int i = f55.indexOf("9505");
                        if (i >= 0) {
                            String f55next = f55.substring(0, i) + f55.substring(i + 14);
                            RecordFile.updateOfflineRecord(0, "/data/data/com.android.cuppos_aidl/ScriptResultoffline.dat", "field55", f55next + "9505" + HexUtil2.bytesToHexDigits(tvr_bytes, 0, tvr_bytes.length).substring(0, 10));
                        }
                    }
                }
                if (scriptMap != null) {
                    scriptMap.clear();
                }

                HashMap reversemap = RecordFile.readRecordMap("/data/data/com.android.cuppos_aidl/reverse.dat");
                if (reversemap != null) {
                    String f55 = (String) reversemap.get("field55");

                    if (f55 != null) {
                        int i = f55.indexOf("9505");
                        if (i >= 0) {
                            String f55next = f55.substring(0, i) + f55.substring(i + 14);
                            RecordFile.updateOfflineRecord(0, "/data/data/com.android.cuppos_aidl/reverse.dat", "field55", f55next + "9505" + HexUtil2.bytesToHexDigits(tvr_bytes, 0, tvr_bytes.length).substring(0, 10));
                        }
                    }
                }

                // For electronic cash transactions, the balance is read again and stored as
                // decimal text.
                if (PbocTransaction.mApp.mCurrTran.isEcTrans()) {
                    int balance = PbocTransaction.mPosEmv.EmvReadEcBalance();
                    PbocTransaction.mApp.mCurrTran.setBalance("" + balance);
                }

                byte[] scriptResult = PbocTransaction.mPosEmv.EmvGetScriptResult();
                if (scriptResult != null) {
                    Logger.info(getClass(), "scriptresult: " + HexUtil2.bytesToHexDigits(scriptResult, 0, scriptResult.length));
                } else {
                    Logger.info(getClass(), "criptresult  is null... ");
                }
                // The script result is packed as a DF31 TLV into a zero-filled 256-byte buffer.
                // The whole buffer, including its unused trailing zeros, becomes the issuer
                // script, so code 9999 reports 512 hex digits.
                byte[] issuerScript = new byte[256];
                if (scriptResult != null) {
                    // 以 DF31 标签打包脚本结果
                    PosSystem.packTlv((short) 0xDF31, scriptResult, 0, issuerScript, 0, scriptResult.length);
                }
                if (scriptResult != null) {
                    PbocTransaction.mApp.mCurrTran.setIssuerScript(issuerScript);
                }

                // For electronic cash, TVR byte 5 (index 4) bit 0x20 or 0x10 fails the
                // transaction. EMV uses these bits to flag script processing failure before or
                // after the final GENERATE AC. Type 290 also gets record status "106", and the ATC
                // is saved with a 9F3602 prefix when needsAtcLog is true.
                if (PbocTransaction.mApp.mCurrTran.isEcTrans()) {
                    byte[] tvr = PbocTransaction.mPosEmv.EmvGetTlvData(0x95);
                    if (tvr != null && ((tvr[4] & 0x20) == 32 || (tvr[4] & 0x10) == 16)) {
                        String voucher = new String(PbocTransaction.mApp.mRecvFields[11].data);
                        Logger.debug(getClass(), "Voucher: " + voucher);
                        if (PbocTransaction.mApp.mCurrTran.getTransType() == 290) {
                            PbocTransaction.mApp.mTranRecord.setStatus("106");
                        }
                        byte[] atc = PbocTransaction.mPosEmv.EmvGetTlvData(0x9F36);
                        if (PbocTransaction.mApp.mCurrTran.needsAtcLog()) {
                            RecordFile.saveValue("atc", "9F3602" + HexUtil2.bytesToHexDigits(atc, 0, atc.length));
                        }
                        PbocTransaction.mApp.mCurrTran.setMsg(LocaleText.get().select("交易失败", "Transaction failure"));
                        PbocTransaction.mApp.mCurrTran.setErrorCode(-1);
                        outer.mHandler.sendEmptyMessage(9999);
                        return;
                    }
                }

                Logger.debug(getClass(), "  ret :" + ret);
                if (ret == 0) {
                    String desRe = "";

                    byte[] ReqAppCrypt = PbocTransaction.mPosEmv.EmvGetTlvData(0x9F26);
                    if (ReqAppCrypt != null) {
                        desRe = desRe + "9F2608" + HexUtil2.bytesToHexDigits(ReqAppCrypt, 0, ReqAppCrypt.length);
                    }

                    byte[] out3 = null;
                    out3 = PbocTransaction.mPosEmv.EmvGetTlvData(0x9F27);
                    desRe = desRe + "9F2701" + HexUtil2.bytesToHexDigits(out3, 0, out3.length);

                    byte[] tvr_50 = PbocTransaction.mPosEmv.EmvGetTlvData(0x95);
                    if (tvr_50 != null) {
                        int flag = tvr_50[4];
                    }

                } else if (ret == -11 && outer.onlineResult == 0) {
                    // This branch covers a host approval that the card declined. A "contact the
                    // issuing bank" failure is reported when no ARPC came back, or when TVR byte 5
                    // bit 0x40 (issuer authentication failed in EMV) is set. Otherwise the generic
                    // report below applies.
                    byte[] atc9F51 = null;

                    if (PbocTransaction.mApp.mCurrTran.needsAtcLog()) {
                        atc9F51 = PbocTransaction.mPosEmv.EmvGetTlvData(40758);
                    }

                    if (authCode == null) {
                        PbocTransaction.mApp.mCurrTran.setMsg(LocaleText.get().select("交易失败,请联系发卡行", "If the transaction fails, please contact the issuing bank"));
                        PbocTransaction.mApp.mCurrTran.setErrorCode(-1);
                        outer.mHandler.sendEmptyMessage(9999);
                        return;
                    }

                    byte[] tvr = PbocTransaction.mPosEmv.EmvGetTlvData(0x95);
                    if ((tvr != null) && ((tvr[4] & 0x40) == 64)) {
                        PbocTransaction.mApp.mCurrTran.setMsg(LocaleText.get().select("交易失败,请联系发卡行", "If the transaction fails, please contact the issuing bank"));
                        PbocTransaction.mApp.mCurrTran.setErrorCode(-1);
                        outer.mHandler.sendEmptyMessage(9999);
                        return;
                    }
                }
                // The remaining outcomes take the kernel's message. A host refusal (onlineResult
                // 3) is reported as -99 whatever the kernel returned.
                PbocTransaction.mApp.mCurrTran.setMsg(outer.getErrorMessage(ret));
                if (outer.onlineResult == 3) {
                    PbocTransaction.mApp.mCurrTran.setErrorCode(-99);
                } else {
                    PbocTransaction.mApp.mCurrTran.setErrorCode(ret);
                }
                outer.mHandler.sendEmptyMessage(9999);
                return;
            } else if (msg.what == 9998) {
                // Code 9998 posts a PBOC state event and marks the current transaction done. It
                // sends no further message.
                Intent intent = new Intent();
                intent.putExtra("state", "PBOC");
                intent.putExtra("code", 65281);
                EventBus.getInstance().post(0, intent);

                PbocTransaction.mApp.mCurrTran.setDone(true);
            } else if (msg.what == 2000) {
                // 读电子现金余额
                int balance = PbocTransaction.mPosEmv.EmvReadEcBalance();
                Logger.debug(getClass(), "balance:" + balance);
                // A negative balance posts a PBOC error event. Otherwise the balance is stored and
                // posted as event 10 with the currency text from card tag 40785, which is 0x9F51
                // in hex as the logs say. When the card returns nothing, "0156" is used instead.
                if (balance >= 0) {
                    Logger.debug(getClass(), "获取电子现金货币代码及第二货币信息");

                    EcBalanceResult b = new EcBalanceResult(new Intent());
                    String s = null;
                    PbocTransaction.mApp.mCurrTran.setBalance(balance + "");

                    byte[] tagbytes = ServiceManager2.getInstance().getCard().readTag(40785);

                    if (tagbytes != null) {
                        Logger.debug(getClass(), "9F51tagbytes:" + HexUtil2.bytesToSpacedHex(tagbytes, tagbytes.length));
                        s = HexUtil2.bytesToHexDigits(tagbytes, 0, tagbytes.length);
                    } else {
                        Logger.debug(getClass(), "9F51获取为null");
                        s = "0156";
                    }

                    b.set(s, balance);
                    EventBus.getInstance().post(10, b.build());
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("state", "PBOC");
                    intent.putExtra("code", 65292);
                    EventBus.getInstance().post(0, intent);
                }
            } else if (msg.what == 3000) {
                // 读交易明细
                LogRecordsResult p = new LogRecordsResult(new Intent());
                Logger.debug(getClass(), "开始读取交易明细数据");
                Logger.debug(getClass(), "iLogIndex :" + outer.logOffset);

                // getLastTenLogs supplies the records. Each record is placed at its list index and
                // the count is set to the list size, so an empty list posts a result with count 0.
                List<String> logdata = outer.getLastTenLogs();
                for (int i = 0; i < logdata.size(); i++) {
                    p.setRecord(i, (String) logdata.get(i));
                }
                p.setCount(logdata.size());
                EventBus.getInstance().post(11, p.build());
            } else if (msg.what == 9999) {
                // 汇总交易结果并回调
                byte[] tvr_50 = PbocTransaction.mPosEmv.EmvGetTlvData(0x95);
                String tvrString = null;
                // Each summary tag is hex-encoded only when the kernel returns it and is left null
                // otherwise. The tags are TVR 95, TSI 9B, cryptogram 9F26, AID 84, ATC 9F36, IAD
                // 9F10, AIP 82, PAN sequence 5F34, unpredictable number 9F37, CVM results 9F34 and
                // terminal capabilities 9F33.
                if (tvr_50 != null) {
                    tvrString = HexUtil2.bytesToHexDigits(tvr_50, 0, tvr_50.length);
                }
                byte[] tvr_tsi = PbocTransaction.mPosEmv.EmvGetTlvData(0x9B);
                String tvrTSI = null;
                if (tvr_tsi != null) {
                    tvrTSI = HexUtil2.bytesToHexDigits(tvr_tsi, 0, tvr_tsi.length);
                }
                byte[] tvr_TC = PbocTransaction.mPosEmv.EmvGetTlvData(0x9F26);
                String tvrTC = null;
                if (tvr_TC != null) {
                    tvrTC = HexUtil2.bytesToHexDigits(tvr_TC, 0, tvr_TC.length);
                }
                byte[] tvr_AID = PbocTransaction.mPosEmv.EmvGetTlvData(0x84);
                String tvrAID = null;
                if (tvr_AID != null) {
                    tvrAID = HexUtil2.bytesToHexDigits(tvr_AID, 0, tvr_AID.length);
                }
                byte[] tvr_ATC = PbocTransaction.mPosEmv.EmvGetTlvData(0x9F36);
                String tvrATC = null;
                if (tvr_ATC != null) {
                    tvrATC = HexUtil2.bytesToHexDigits(tvr_ATC, 0, tvr_ATC.length);
                }
                byte[] AppLabel = PbocTransaction.mPosEmv.EmvGetTlvData(0x50);
                String Label = null;
                if (AppLabel != null) {
                    try {
                        // The application label (tag 50) and tag FF21 are decoded as GBK text. If
                        // that encoding is unsupported, they stay null.
                        Label = new String(AppLabel, "GBK");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
                byte[] AppPre = PbocTransaction.mPosEmv.EmvGetTlvData(0xFF21);
                String Pre = null;
                if (AppPre != null) {
                    try {
                        Pre = new String(AppPre, "GBK");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
                byte[] IAD_9F10 = PbocTransaction.mPosEmv.EmvGetTlvData(0x9F10);
                String IAD = null;
                if (IAD_9F10 != null) {
                    IAD = HexUtil2.bytesToHexDigits(IAD_9F10, 0, IAD_9F10.length);
                }
                byte[] AIP_82 = PbocTransaction.mPosEmv.EmvGetTlvData(0x82);
                String AIP = null;
                if (AIP_82 != null) {
                    AIP = HexUtil2.bytesToHexDigits(AIP_82, 0, AIP_82.length);
                }
                byte[] IsnSeq_bytes = PbocTransaction.mPosEmv.EmvGetTlvData(0x5F34);
                String isnSeq = null;
                if (IsnSeq_bytes != null) {
                    isnSeq = HexUtil2.bytesToHexDigits(IsnSeq_bytes, 0, IsnSeq_bytes.length);
                }
                byte[] tag9F737 = PbocTransaction.mPosEmv.EmvGetTlvData(0x9F37);
                String unpr = null;
                if (tag9F737 != null) {
                    unpr = HexUtil2.bytesToHexDigits(tag9F737, 0, tag9F737.length);
                }
                byte[] tagDF11 = PbocTransaction.mPosEmv.EmvGetTlvData(0x9F34);
                String CVMR = null;
                if (tagDF11 != null) {
                    CVMR = HexUtil2.bytesToHexDigits(tagDF11, 0, tagDF11.length);
                }
                byte[] tagDF10 = PbocTransaction.mPosEmv.EmvGetTlvData(0x9F33);
                String TermCap = null;
                if (tagDF10 != null) {
                    TermCap = HexUtil2.bytesToHexDigits(tagDF10, 0, tagDF10.length);
                }

                // TVR and TSI are stored on the transaction for every outcome, whether approved or
                // not.
                PbocTransaction.mApp.mCurrTran.setTvr(tvrString);
                PbocTransaction.mApp.mCurrTran.setTsi(tvrTSI);
                Logger.debug(getClass(), "  ### ALEX ###   mApp.mCurrTran.getIcResult() :" + PbocTransaction.mApp.mCurrTran.getMsg());
                // Success is decided by comparing the stored message with the localized approval
                // text, so it depends on the earlier step's message matching that text exactly. A
                // null message throws and ends in the outer catch.
                if (PbocTransaction.mApp.mCurrTran.getMsg().equals(LocaleText.get().select("批准", "approval"))) {
                    Intent intent = new Intent();

                    intent.putExtra("TC", tvrTC);
                    intent.putExtra("TVR", tvrString);
                    intent.putExtra("AID", tvrAID);
                    intent.putExtra("ATC", tvrATC);
                    intent.putExtra("TSI", tvrTSI);
                    Logger.debug(getClass(), "APP_LABEL = " + Label);
                    intent.putExtra("APP_LABEL", Label);
                    intent.putExtra("APN", Pre);
                    intent.putExtra("IAD", IAD);
                    intent.putExtra("AIP", AIP);
                    intent.putExtra("CSN", isnSeq);
                    intent.putExtra("Unpr Num", unpr);
                    intent.putExtra("CVMR", CVMR);
                    intent.putExtra("Term Cap", TermCap);

                    // An approved result carries the collected tags as intent extras and is posted
                    // as event 8 with 513. Any other message posts event 8 with 516 and an empty
                    // intent.
                    OnlineResultPacker pack = new OnlineResultPacker(intent);
                    pack.setStatus(0);

                    byte[] ReqAppCrypt = PbocTransaction.mPosEmv.EmvGetTlvData(0x9F26);
                    if (ReqAppCrypt != null) {
                        Logger.debug(getClass(), "0x9F26[outdata]:" + ReqAppCrypt);
                        // Only the first 8 bytes of tag 9F26 are hex-encoded as the ARQC.
                        pack.setArqc(HexUtil2.bytesToHexDigits(ReqAppCrypt, 0, 8));
                    }

                    Logger.debug(getClass(), "[getIssuerScript]:" + PbocTransaction.mApp.mCurrTran.getIssuerScript());
                    if (PbocTransaction.mApp.mCurrTran.getIssuerScript() != null) {
                        pack.setScript(HexUtil2.bytesToHexDigits(PbocTransaction.mApp.mCurrTran.getIssuerScript(), 0, PbocTransaction.mApp.mCurrTran.getIssuerScript().length));
                    }
                    Logger.debug(getClass(), "onTransactionResult----11");
                    // Field 55 in the result comes from buildReverseField55, not from the field 55
                    // built for the online request.
                    byte[] temp = outer.buildReverseField55();
                    pack.setField55(HexUtil2.bytesToHexDigits(temp, 0, temp.length));

                    EventBus.getInstance().post(8, Integer.valueOf(513), pack.build());
                } else {
                    EventBus.getInstance().post(8, Integer.valueOf(516), new Intent());
                }
            }
        } catch (Exception e) {
            // An exception from any step lands here. The cause is logged and a PBOC state event
            // with code 65297 is posted. The done flag and the 9999 summary are not touched.
            Logger.info(getClass(), "PBOC流程出错" + e.getMessage());
            Intent intent = new Intent();
            intent.putExtra("state", "PBOC");
            intent.putExtra("code", 65297);
            EventBus.getInstance().post(0, intent);
        }
    }
}
