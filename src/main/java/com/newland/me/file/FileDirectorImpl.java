/*
 * Presents one device file as a DeviceFileDirector by sending file commands over a
 * DeviceConnection. The constructor opens the file in mode 1 and keeps the returned handle. read,
 * setPos, getPos and close then pass that handle, while length queries by the stored name. Each
 * call runs one command on the channel and casts the reply to its response type.
 */
package com.newland.me.file;

import com.newland.mtype.module.common.fileio.DeviceFileDirector;
import com.newland.mtypex.command.CommandResponse;
import com.newland.mtypex.device.DeviceConnection;

import java.io.IOException;

public class FileDirectorImpl implements DeviceFileDirector {

    /**
     * 文件句柄
     */
    int handler = -1;

    DeviceConnection channel;

    String name;

    public FileDirectorImpl(DeviceConnection channel, String name) {
        this.channel = channel;
        this.name = name;

        //打开文件
        CommandResponse response = channel.execute(new OpenFileRequest(name, 1));
        // A failed reply throws only when it carries an error. A failure without one goes on to
        // read the handle from the reply.
        if (!response.isSuccess()) {
            if (response.getError() != null) {
                throw new RuntimeException(response.getError());
            }
        }
        handler = ((OpenFileResponse) response).getHandle();
    }

    @Override
    public void close() throws IOException {
        channel.execute(new CloseFileRequest(handler));
    }

    @Override
    public void write(byte[] bytes) {
    }

    @Override
    public int read(byte[] bytes) {
        // Asks for bytes.length bytes and returns how many came back. For example, a 100-byte
        // buffer with a 40-byte reply copies 40 and returns 40.
        ReadFileResponse response = (ReadFileResponse) channel.execute(new ReadFileRequest(handler, bytes.length));
        byte[] data = response.getData();
        System.arraycopy(data, 0, bytes, 0, data.length);
        return data.length;

    }

    @Override
    public void setPos(int i) {
        // Sends the offset i with seek mode 1 on the stored handle.
        channel.execute(new SeekFileRequest(handler, i, 1));
    }

    @Override
    public int getPos() {
        return ((GetFilePositionResponse) channel.execute(new GetFilePositionRequest(handler))).getPosition();
    }

    @Override
    public int length() {
        // Queries by the stored name, not the handle.
        return ((FileLengthResponse) channel.execute(new FileLengthRequest(name))).getLength();
    }

    @Override
    public int getHandler() {
        return handler;
    }

    @Override
    public String getName() {
        return name;
    }
}
