/*
 * Runs the card-reading exchange on a daemon thread: it opens the card through the reader,
 * connects the SAM client, then loops passing frames between SAM and reader until a final command,
 * an error or 21 rounds. Progress is reported through owner.stateListener codes 10 to 16 and the
 * outcome through owner.resultCode, 0 on success and negative on failure. In telecom mode reader
 * steps go through the Reader.read_cmcc helpers instead of transceive. Every exit path notifies
 * all threads waiting on owner.lock.
 */
package com.renletro.reader;

import com.renletro.apdu.Frame;
import com.renletro.bluetooth.Reader;
import com.renletro.codec2.HexCodec;

import java.io.IOException;

/**
 * 进行SAM处理的线程
 * */
class ReaderTransThread extends Thread {

    public ReaderTransThread(ReaderSession reader, OtgCardReader readerDriv, SamClient samc) {
        owner = reader;
        setName("Reader-Trans");
        setDaemon(true);
        this.readerDriv = readerDriv;
        this.samc = samc;
    }
    private OtgCardReader readerDriv;

    private SamClient samc;

    private long deadline;
    private long startTime;
    private void setDeadline(long millis) {
        deadline = millis;
    }
    /**
     * When deadline is -1 it becomes startTime plus 150 ms, unless startTime is also -1, in which
     * case it stays -1; any other stored value is returned unchanged.
     */
    final long getDeadline() {
        if(deadline == -1)
        {
            if(startTime == -1){
                deadline = -1;
            }
            else {
                deadline = startTime + 150L;
            }
        }
        return deadline;
    }

    int getOwnerState() {
        return owner.resultCode;
    }

    /**
     * 打开身份证后在SAM与读卡器之间转发数据
     */
    public void run() {
        Frame res = null;
        String errstr = "";

        try {
            owner.stateListener.stateChanged(10);
            if(!owner.telecomMode) {
                res = readerDriv.transceive(new Frame().setCommand((byte)0x90).setStatus((byte)0x00));
            }else {
                res = new Frame();
                res.decode(Reader.read_cmcc0(readerDriv));
            }

            // The open counts as failed for a null frame, a nonzero status, or a body that is
            // missing, empty or exactly 2 bytes long, and resultCode -8 records it.
            if(res == null || res.getStatus() != 0 || res.getBody() == null
                    || res.getBody().length == 0 || res.getBody().length == 2) {
                owner.resultCode = -8;
                System.out.println("打开身份证: 失败");
                ConsoleLog.print("打开身份证: 失败");
                if(res != null && res.encode().length>0) {
                    Logger.logErrorWithTag("OTGReaderDrvier", HexCodec.bytesToHex(res.encode(), 0, 0, res.encode().length));
                    ConsoleLog.print(new String(res.encode()));
                }else {
                    Logger.logErrorWithTag("OTGReaderDrvier", "OPENID REUTN NULL");
                    ConsoleLog.print("OPENID REUTN NULL");
                }
                return;
            }
            System.out.println("打开身份证: 成功");
            ConsoleLog.print("打开身份证: 成功");

            // A negative result means the SAM connection failed and is reported to errorListener
            // with code -9; a positive one sets -11; only 0 continues to the exchange loop.
            int ret = samc.connect(owner.managerInfo);
            ConsoleLog.print("connect sam result: " + ret);

            if (ret < 0) {
                owner.resultCode = -9;
                owner.errorListener.serverError(samc.getLastError(), 0);
                return;
            } else if (ret > 0) {
                owner.resultCode = -11;
                return;
            }


            // loop runs from 0 through 20, so at most 21 rounds; if all pass without a final
            // command, resultCode keeps whatever value it already had.
            int loop = 0;
            while (loop <= 20) {
                loop++;

                owner.stateListener.stateChanged(11);
                // lp marks the start of the round; the current frame, first the card-open reply
                // and later the reader's reply, goes to the SAM, and its answer replaces res.
                long lp = System.currentTimeMillis();
                // send to sam
                res = samc.exchange(res);
                ConsoleLog.print("CMD:" + (res != null ? Integer.toHexString(res.getCommand() & 0xFF) : null) + "," + "SAM resStatus:" + (res != null ? res.getStatus() : null));
                if (res != null) {
                    Logger.logInfoWithTag("OTGReaderDrvier", "CMD:" + Integer.toHexString(res.getCommand() & 0xFF) + "," + "SAM resStatus:" + res.getStatus() + ",pkgLen:" + res.getBodyLength());
                }
                if (res == null) {
                    owner.resultCode = -3;
                    errstr = "服务器处理失败：ERR_NET_ERROR";
                    break;
                }

                if (res.getStatus() != 0) {
                    owner.resultCode = -5;
                    errstr = "服务器处理失败：ERR_SAM_ERROR";
                    break;
                }

                // Command 0xFF from the SAM ends the exchange as a SAM failure; 0xA4 and 0xA5 only
                // report progress (states 12 and 14), and the frame is still forwarded below.
                if (res.getCommand() == (byte) 0xFF) {
                    owner.resultCode = -5;
                    break;
                }
                // 完成auth
                else if (res.getCommand() == (byte) 0xA4) {
                    owner.stateListener.stateChanged(12);
                    ConsoleLog.print("服务器处理：STATE_AUTH_ID");
                }
                // 完成getinfo
                if (res.getCommand() == (byte) 0xA5) {
                    owner.stateListener.stateChanged(14);
                    ConsoleLog.print("服务器处理：STATE_READ_INFO");
                }

                // 0xF2, 0xF3 and 0xF4 are final: each reports state 16 and returns, with
                // resultCode 0 when the status is 0.
                if (res.getCommand() == (byte) 0xF2) {
                    ConsoleLog.print("身份证识别成功");
                    owner.stateListener.stateChanged(16);
                    if (res.getStatus() == 0) {
                        ReaderSession.access$3300(owner, res);
                        owner.resultCode = 0;
                        return;
                    } else {
                        owner.resultCode = -5;
                        return;
                    }
                } // 直接获取卡id
                else if (res.getCommand() == (byte) 0xF3) {
                    owner.stateListener.stateChanged(16);
                    if (res.getStatus() == 0) {
                        ConsoleLog.print("身份证识别成功");
                        // The body bytes are read as UTF-8 text for the card ID. For telecom
                        // readers whose deviceType is neither empty nor x-sr (ignoring case), a
                        // fixed 5-byte raw command is also sent to the reader.
                        owner.cardId = new String(res.getBody(), "UTF-8");
                        owner.resultCode = 0;
                        if(owner.telecomMode) {
                            if(!(owner.deviceType.equals("") || owner.deviceType.equalsIgnoreCase("x-sr")))
                                readerDriv.send_cmd_to_reader(new byte[]{(byte) 0x0B, (byte) 0x00, (byte) 0x00, (byte) 0x05, (byte) 0x00});
                        }
                    } else {
                        ConsoleLog.print("身份证识别失败:SAM处理失败");
                        owner.resultCode = -5;
                    }
                    return;
                }
                else if (res.getCommand() == (byte) 0xF4) {
                    owner.stateListener.stateChanged(16);
                    if (res.getStatus() == 0) {
                        ConsoleLog.print("身份证识别成功");
                        ReaderSession.access$3300(owner, res);
                        owner.resultCode = 0;
                    } else {
                        ConsoleLog.print("身份证识别失败:SAM处理失败");
                        owner.resultCode = -5;
                    }
                    return;
                }

                // 非电信模式下转发给读卡器
                if(!owner.telecomMode) {
                    res = readerDriv.transceive(res);
                    ConsoleLog.print("CMD:" + (res != null ? Integer.toHexString(res.getCommand() & 0xFF) : null) + "," + "Reader resStatus:" + (res != null ? res.getStatus() : null));
                    if (res != null) {
                        Logger.logInfoWithTag("OTGReaderDrvier", "CMD:" + Integer.toHexString(res.getCommand() & 0xFF) + "," + "Reader resStatus:" + res.getStatus() + ",pkgLen:" + res.getBodyLength());
                    }
                    if (res == null || res.getStatus() != 0) {
                        owner.resultCode = -6;
                        errstr = "其他阅读器错误";
                        break;
                    }
                }

                // In telecom mode res is still the SAM reply here, so these checks act on the SAM
                // command and the reader step runs through read_cmcc2 or read_cmcc3.
                if(res.getCommand() == (byte) 0xA4) {
                    if(owner.telecomMode)
                    {
                        res.decode(Reader.read_cmcc2(readerDriv, res.encode()));
                    }
                    // Stores the time since lp, covering this round's SAM exchange and reader
                    // step, then waits authSamDelay ms when it is positive; 0xA5 does the same
                    // with readInfoDelay.
                    setDeadline(System.currentTimeMillis() - lp);
                    ConsoleLog.print("服务器处理：STATE_AUTH_ID_SAM");
                    owner.stateListener.stateChanged(13);

                    if (owner.authSamDelay > 0) {
                        Thread.sleep(owner.authSamDelay);
                    }
                }
                if (res.getCommand() == (byte) 0xA5) {
                    if(owner.telecomMode)
                    {
                        res.decode(Reader.read_cmcc3(readerDriv, res.encode()));
                    }
                    ConsoleLog.print("服务器处理：STATE_READ_INFO_SAM");
                    owner.stateListener.stateChanged(15);

                    if (owner.readInfoDelay > 0) {
                        Thread.sleep(owner.readInfoDelay);
                    }
                }
            }
            if (errstr.length() > 0) {
                ConsoleLog.print(errstr);
            }
        } catch (IOException e) {
            e.printStackTrace();
            owner.resultCode = -6;
        } catch (Exception e){
            e.printStackTrace();
            owner.resultCode = -6;
        } finally {
            // Runs after every return and exception, so threads waiting on owner.lock wake only
            // once resultCode is final.
            synchronized(owner.lock) {
                owner.lock.notifyAll();
            }
        }
    }

    final ReaderSession owner;
}
