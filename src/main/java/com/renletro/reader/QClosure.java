package com.renletro.reader;

import java.io.IOException;
import java.util.ArrayList;

/** Prepares the reader, then measures the network delay. */
class QClosure extends Thread {
    final ReaderSession session;

    QClosure(ReaderSession readersession, int ai[], Object obj)
    {
        session = readersession;
        result = ai;
        obj1 = obj;
    }

    public void run()
    {

        if (session.managerInfo.accessAccount() != null
                && session.managerInfo.accessAccount().equals("china_telecom")) {
            if (session.telecomMode = session.prepareTelecom()) {

                ConsoleLog.print("N");
                byte readsecureData[] = session.readSecureData();
                if (readsecureData != null && readsecureData.length > 0) {
                    ArrayList arraylist1 = session.managerInfo.theSetServer();
                    ReaderServerInfo info = (ReaderServerInfo)arraylist1.get(0);
                    byte[] adata =  session.exchangeWithServer(readsecureData, info.host(), info.port());
                    session.sendToServer(adata);
                }
            }else {
                ConsoleLog.print("O");
            }
        } else {
            /** 非电信模式：读取读卡器序列号 */
            try {
                String sn = session.readSerialNumber();
                session.managerInfo.setReaderSN(sn);
                session.managerInfo.deviceSn(sn);
            }catch (IOException ioException) {
                ioException.printStackTrace();
            }
        }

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
