/*
 * Collects the frames decoded from one chunk along with an error code. The first added frame sets
 * status to 0, and after that setStatus is ignored, so a later failed pass cannot overwrite a
 * success; getFrame returns null past the last frame.
 */
package com.newland.audio;

import java.util.ArrayList;

final class DecodeResult {

    public int status = -1; // 数据解码状态 < 0: error
    public int phase = 0;

    public ArrayList frames;

    public DecodeResult(int phase) {
        this.phase = phase;
        frames = new ArrayList(3);
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        if (this.frames.size() > 0)
            return;
        this.status = status;
    }

    public void addFrame(byte[] bytes) {
        if (bytes != null) {
            this.frames.add(bytes);
            this.status = 0;
        }
    }

    public int frameCount() {
        return this.frames.size();
    }

    public byte[] getFrame(int index) {

        if (index < this.frames.size())
            return (byte[]) this.frames.get(index);

        return null;
    }
}
