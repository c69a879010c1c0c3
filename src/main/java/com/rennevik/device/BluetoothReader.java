/*
 * Cuts frames out of a 1024-slot circular byte buffer inherited from the superclass, scanning from
 * readIndex up to writeIndex. A frame runs from a 0x7e byte through the next 0xaa byte. readPacket
 * copies one frame out and advances readIndex under the lock, and a read error resets the
 * connector state to 0.
 */
package com.rennevik.device;

import android.bluetooth.BluetoothSocket;

import com.rennevik.message.ImageData;

public class BluetoothReader extends BluetoothReadThread {


    BluetoothConnector state;

    public BluetoothReader(BluetoothSocket socket, BluetoothConnector state) {
        super(socket);
        this.state = state;
    }


    @Override
    public ImageData readPacket() {
        ImageData data = new ImageData();
        Boolean isStart = false;
        Boolean isEnd = false;
        int index = this.readIndex;
        int end = this.writeIndex;
        int len = 0;
        byte[] temp = new byte[1024];
        // Bytes before the first 0x7e are skipped, and later 0x7e bytes are copied as ordinary
        // data. For example, 01 7e 10 aa yields the data 7e 10 aa.
        for (; index != end; index++, index %= 1024) {
            if (buffer[index] == 0x7e) {
                isStart = true;
            }
            if (isStart) {
                temp[len] = buffer[index];
                len++;
            }
            if (buffer[index] == (byte) 0xaa) {
                isEnd = true;
                break;
            }
        }
        // 包完整才进行读取
        if (isStart && isEnd) {
            lock.lock();
            readIndex = index + 1;
            readIndex = readIndex % 1024;
            data.data = new byte[len];
            for (int i = 0; i < len; i++) {
                data.data[i] = temp[i];
            }
            data.fileSize = 1;
            lock.unlock();
        } else {
            // An end byte with no start byte still moves readIndex past it, which drops the stray
            // bytes. With no end byte nothing is consumed, and fileSize is -1.
            if (isEnd) {
                lock.lock();
                readIndex = (index + 1) % 1024;
                lock.unlock();
            }
            data.fileSize = -1;
        }
        return data;
    }


    @Override
    public void onReadError() {
        state.setState(0);
    }

    @Override
    public boolean hasCompleteFrame() {
        int index = this.readIndex;
        int end = this.writeIndex;
        for (; index != end; index++, index %= 1024) {
            if (buffer[index] == (byte) 0xaa) {
                return true;
            }
        }
        return false;
    }

}
