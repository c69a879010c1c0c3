/*
 * Reassembles framed packets from a byte stream on its own thread and hands each packet body to
 * SppHandler.onParseData as spaced lower-case hex. Bytes are skipped until a 0x25 start byte. Each
 * byte after that is stored as a two-digit hex item followed by a space item, the length byte
 * decides when the frame is complete, and the list is cleared for the next frame. start launches
 * the thread; stop closes the stream and drops the list.
 */
package com.symevan.spp;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * 读取串行数据
 */
public class SerialReader implements Runnable {
    private InputStream in;

    /**
     * Holds alternating hex and space items, so item 2k is byte k of the current frame and size/2
     * is the byte count.
     */
    private List data;

    private SppHandler handler;

    /**
     * Polled by run between reads; stop clears it, and the loop exits once its current read
     * returns.
     */
    private boolean running = false;

    /**
     * Reused buffer for joining one frame body.
     */
    private StringBuffer tmp = new StringBuffer();

    /**
     * @param handler
     *            用于解析数据的处理程序
     * @param in
     *            读取数据的输入流
     */
    public SerialReader(SppHandler handler, InputStream in) {
        this.handler = handler;
        this.in = in;
        this.data = Collections.synchronizedList(new LinkedList());
    }

    public boolean isRunning() {
        return running;
    }

    /*
     * @see java.lang.Runnable#run()
     */
    public void run() {
        byte[] buffer = new byte[8];
        int len = -1;
        // Kept across read calls because a frame can span several 8-byte reads; -1 means the
        // length is not known yet.
        int datalen = -1;
        while (running) {
            try {
                // 连续读取，直到没有数据时才休眠
                while ((len = in.read(buffer)) > 0) {
                    for (int i = 0; i < len; i++) {
                        // Bytes before a start byte are dropped, which resynchronises after noise;
                        // a 0x25 inside a frame is treated as ordinary data because the list is no
                        // longer empty.
                        if (buffer[i] == 0x25 && data.isEmpty()) {
                            // 第一个字符,必须是%
                            String dd = Integer.toHexString(buffer[i]);
                            data.add(dd);
                            data.add(" ");
                        } else if (!data.isEmpty()) {
                            // 数据包有数据
                            String dd = Integer.toHexString(buffer[i]);
                            // 如果是单位数，在前面补0
                            if (dd.length() == 1)
                                dd = "0" + dd;
                            else if (dd.length() > 2)
                                dd = dd.substring(dd.length() - 2, dd.length());
                            // Here dd is exactly two digits: a negative byte such as (byte) 0x9A
                            // sign-extends to ffffff9a and is cut to 9a.
                            data.add(dd);
                            data.add(" ");

                            // 取得数据包长度
                            if (datalen <= 0 && data.size() >= 6) {
                                // Items 0, 2 and 4 are the first three bytes, so parsing waits
                                // until three bytes are stored; 0xFF in byte 1 marks a long frame
                                // whose length is 0xFF plus byte 2.
                                datalen = Integer.parseInt((String) data.get(2), 16);
                                if (datalen == 0xFF)
                                    datalen += Integer.parseInt((String) data.get(4), 16);
                            }

                            // 短包格式时
                            if (datalen > 0 && datalen < 0xff && datalen == (data.size() - 2) / 2) {
                                // A short frame is complete when the bytes after the start byte
                                // equal the length. For 25 03 aa bb: length 3, eight items,
                                // (8-2)/2 = 3, and items from 4 on give aa bb.
                                tmp.setLength(0);
                                for (int m = 4; m < data.size(); m++)
                                    tmp.append((String) data.get(m));
                                try {
                                    // Handler exceptions are swallowed so one bad packet does not
                                    // stop the reader; the frame is still cleared.
                                    handler.onParseData(tmp.toString().trim());
                                } catch (Exception e) {
                                }
                                data.clear();
                                datalen = -1;
                            }
                            // 长包格式时
                            else if (datalen >= 0xff && datalen == (data.size() - 4) / 2) {
                                // Long frame: the length counts bytes after the first two, and the
                                // body starts at byte 3. For 25 ff 02 the length is 257, the frame
                                // completes at 259 bytes, and the body is 256 bytes.
                                tmp.setLength(0);
                                for (int m = 6; m < data.size(); m++)
                                    tmp.append((String) data.get(m));
                                try {
                                    handler.onParseData(tmp.toString().trim());
                                } catch (Exception e) {
                                }
                                data.clear();
                                datalen = -1;
                            }
                        }
                    }
                }
            } catch (IOException e) {
                // An IOException, for example from stop closing the stream, is printed, and the
                // loop continues while running is true.
                System.out.println("Read data fail! " + e.getMessage());
            }
            try {
                Thread.sleep(20);
            } catch (Exception e) {
            }
        }
    }

    /**
     * 开始读取数据
     */
    public void start() {
        // Sets running before the thread starts so that run enters its loop.
        running = true;
        (new Thread(this)).start();
    }

    /**
     * 停止读取数据
     */
    public void stop() {
        running = false;
        try {
            in.close();
        } catch (IOException e) {
        }
        in = null;
        data.clear();
        data = null;
    }

}
