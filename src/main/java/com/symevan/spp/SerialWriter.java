/*
 * Turns hex command strings into raw bytes on an output stream. send writes synchronously on the
 * caller's thread; start and stop only toggle a flag, and stop also closes the stream.
 */
package com.symevan.spp;

import java.io.IOException;
import java.io.OutputStream;

/**
 * 输出流，写数据不解析
 */
public class SerialWriter {

    private OutputStream out;

    private boolean running = false;

    /**
     * @param handler
     *            发送数据
     * @param out
     *            待发送数据的输出流
     */
    public SerialWriter(SppHandler handler, OutputStream out) {
        this.out = out;
    }

    public boolean isRunning() {
        return running;
    }

    /**
     * 发送数据
     * 
     * @param data
     *            指令
     */
    public void send(String data) {
        try {
            if (data != null) {
                // Expects unspaced hex of even length: 0304 becomes 03 04 and writes 0x03 then
                // 0x04. A parse failure ends the write before flush and is printed.
                data = data.replaceAll("..", "$0 ");
                String[] items = data.split(" ");
                for (int i = 0; i < items.length; i++) {
                    int d = Integer.parseInt(items[i], 16);
                    out.write(d);
                }
            }
            out.flush();
        } catch (Exception e) {
            System.out.println("Write data fail! " + e.getMessage());
        }
    }

    /**
     * 开始发送数据
     */
    public void start() {
        running = true;
    }

    /**
     * 停止发送数据
     */
    public void stop() {
        running = false;
        try {
            out.close();
        } catch (IOException e) {
        }
        out = null;
    }

}
