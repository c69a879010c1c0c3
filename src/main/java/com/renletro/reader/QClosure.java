/*
 * Runs as a thread that prepares the reader session, then measures network delay and wakes at most
 * one thread waiting on the shared lock. For the china_telecom account it turns on telecom mode
 * and relays the reader's secure data to the first configured server; otherwise it records the
 * reader serial number.
 */
package com.renletro.reader;

import java.io.IOException;
import java.util.ArrayList;

/** Prepares the reader, then measures the network delay. */
class QClosure extends Thread {
    final ReaderSession session;

    QClosure(ReaderSession readersession, int delayOut[], Object lock)
    {
        session = readersession;
        result = delayOut;
        obj1 = lock;
    }

    public void run()
    {

        if (session.managerInfo.accessAccount() != null
                && session.managerInfo.accessAccount().equals("china_telecom")) {
            // Assignment, not comparison: telecomMode takes the result of prepareTelecom, and
            // ReaderTransThread later reads it to choose how to talk to the reader.
            if (session.telecomMode = session.prepareTelecom()) {

                ConsoleLog.print("N");
                byte readsecureData[] = session.readSecureData();
                if (readsecureData != null && readsecureData.length > 0) {
                    ArrayList servers = session.managerInfo.theSetServer();
                    ReaderServerInfo info = (ReaderServerInfo)servers.get(0);
                    byte[] serverReply =  session.exchangeWithServer(readsecureData, info.host(), info.port());
                    session.sendToServer(serverReply);
                }
            }else {
                ConsoleLog.print("O");
            }
        } else {
            /** 非电信模式：读取读卡器序列号 */
            try {
                // An IOException here is only printed, and the delay measurement below still runs.
                String sn = session.readSerialNumber();
                session.managerInfo.setReaderSN(sn);
                session.managerInfo.deviceSn(sn);
            }catch (IOException ioException) {
                ioException.printStackTrace();
            }
        }

        // The measured delay goes back to the caller through result[0], while the listener
        // receives session.netDelay.
        result[0] = session.measureDelay();
        // measure end.
        session.delayListener.onNetDelayChange(session.netDelay);
        try
        {
            synchronized (obj1)
            {
                obj1.notify();
            }
        }
        catch (Exception exception) { }
    }

    final int result[];
    final Object obj1;
}
