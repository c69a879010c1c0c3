/*
 * Captures audio on a background thread, smooths each chunk of samples and pushes it onto a shared
 * FrameQueue, optionally appending the same samples to a file under the session's save path.
 * start() launches a RecordTask whose run() calls record(); record() loops while the recording
 * flag is true, and stop() clears the flag and waits up to a second for the thread to finish.
 * Setup failures and repeated read failures are reported to the RecordSession rather than thrown.
 */
package com.newland.audio;

import android.media.AudioRecord;
import android.os.Build;
import android.text.format.Time;

import java.io.File;
import java.io.FileOutputStream;

final class AudioRecorder {
    final int sampleRate = 44100;

    private Thread recordThread;
    /**
     * Set by record() on the capture thread and cleared by stop(); the read loop checks it once
     * per chunk, so stopping takes effect after the current chunk.
     */
    private boolean recording = false;
    private FrameQueue frameQueue;
    private RecordSession session;
    private String savePath = null;
    AudioRecord audioRecord = null;

    public AudioRecorder(RecordSession session, FrameQueue queue) {
        this.frameQueue = queue;
        this.session = session;
        this.savePath = this.session.getSavePath();
    }

    /**
     * Applies a 1-2-1 weighted average in place, left to right, so each new value uses the already
     * smoothed sample before it; for 4, 8, 4 the middle becomes (4 + 16 + 4) / 4 = 6. The first
     * and last elements are never changed, and any range other than 3 leaves the buffer as it is.
     */
    private static void smooth(short[] buffer, int range) {
        if (range == 3) {
            for (int i = 2; i < buffer.length; i++) {
                buffer[i - 1] = (short) ((buffer[i - 2] + buffer[i - 1] * 2 + buffer[i]) / 4);
            }
        }
    }

    final void record() {
        FileOutputStream fos = null;
        int retries = 0;
        this.recording = true;
        if (this.session.isSaveEnabled()) {
            try {
                System.out.println(this.savePath);
                File file = new File(this.savePath);
                if (!file.exists()) {
                    if (!file.mkdirs()) {
                        System.err.println("Create Dir error");
                    }
                }
                Time time = new Time();
                time.setToNow();
                // Time.month is zero-based, hence the + 1; if a file with the same name already
                // exists, it is deleted and recreated.
                String fileId = String.format("%04d-%02d-%02d_%02d-%02d-%02d", Integer.valueOf(time.year), Integer.valueOf(time.month + 1), Integer.valueOf(time.monthDay), Integer.valueOf(time.hour), Integer.valueOf(time.minute), Integer.valueOf(time.second));
                File debugFile = new File(this.savePath + "/" + Build.MODEL + "_" + Build.VERSION.RELEASE + "_" + fileId + ".log");
                if (debugFile.exists()) {
                    debugFile.delete();
                }
                debugFile.createNewFile();
                System.out.println(debugFile.getAbsolutePath());
                // Opened in append mode; if any step in this block fails, fos stays null and
                // recording goes on without saving.
                fos = new FileOutputStream(debugFile, true);
            } catch (Exception e) {
                e.printStackTrace();
                fos = null;
            }
        }
        try {
            // The size is raised to at least 8820 bytes and then doubled, so a reported 4096
            // becomes 17640.
            int minBufferSize = AudioRecord.getMinBufferSize(44100, 16, 2);
            if (minBufferSize < 8820) {
                minBufferSize = 8820;
            }
            minBufferSize <<= 1;
            if (this.audioRecord != null && this.audioRecord.getState() != 0) {
                this.audioRecord.release();
            }
            this.audioRecord = new AudioRecord(1, this.sampleRate, 16, 2, minBufferSize);
            // Polls up to five times, 50 ms apart, for getState() to return 1; if it never does,
            // INIT_FAILED is reported and nothing is read.
            while (retries < 5) {
                if (this.audioRecord.getState() == 1) {
                    break;
                }
                try {
                    Thread.sleep(50);
                } catch (Exception ignored) {
                }
                retries++;
            }
            if (this.audioRecord.getState() == 1) {
                this.audioRecord.startRecording();
                short[] buffer = new short[2205];
                short[] lastBuffer = new short[4];
                short[] smoothBuffer = new short[(buffer.length + 4)];
                retries = 0;
                while (this.recording) {
                    Thread.sleep(5);
                    // A read of zero or fewer samples counts as a failure; after more than five in
                    // a row, READ_TIMEOUT is reported on every further failure until a read
                    // succeeds.
                    if (this.audioRecord.read(buffer, 0, buffer.length) <= 0) {
                        retries++;
                        if (retries > 5) {
                            this.session.reportStatus(RecordStatus.READ_TIMEOUT);
                        }
                    } else {
                        retries = 0;
                        // Two samples carried over from the previous chunk go first so that the
                        // filter spans chunk edges; after two passes, output starts at index 1,
                        // and the samples at 2205 and 2206 are kept for the next chunk.
                        System.arraycopy(lastBuffer, 0, smoothBuffer, 0, 2);
                        System.arraycopy(buffer, 0, smoothBuffer, 2, buffer.length);
                        smooth(smoothBuffer, 3);
                        smooth(smoothBuffer, 3);
                        short[] outputBuffer = new short[buffer.length];
                        System.arraycopy(smoothBuffer, 1, outputBuffer, 0, outputBuffer.length);
                        System.arraycopy(smoothBuffer, outputBuffer.length, lastBuffer, 0, 2);
                        // Once more than 50 chunks are waiting, the whole queue is dropped, so a
                        // slow consumer loses all pending audio instead of the list growing.
                        if (this.frameQueue.size() > 50) {
                            System.out.println("Incoming Queue full!, Clear It!\n");
                            this.frameQueue.clear();
                        }
                        this.frameQueue.push(outputBuffer);
                        if (fos != null) {
                            try {
                                // Each sample is saved as two bytes, low byte first; a write error
                                // closes the file and ends saving but not recording.
                                byte[] raw = new byte[(outputBuffer.length << 1)];
                                for (int j = 0; j < outputBuffer.length; j++) {
                                    raw[j * 2] = (byte) (outputBuffer[j] & 255);
                                    raw[(j * 2) + 1] = (byte) (outputBuffer[j] >>> 8);
                                }
                                fos.write(raw);
                                fos.flush();
                            } catch (Exception e) {
                                e.printStackTrace();
                                try {
                                    fos.close();
                                } catch (Exception ignored) {
                                }
                                fos = null;
                            }
                        }
                        Thread.sleep(10);
                    }
                }
            } else {
                this.session.reportStatus(RecordStatus.INIT_FAILED);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Stops the recorder if getRecordingState() returns 3, then releases it and closes the
            // file, whether the loop ended normally or by an exception.
            if (this.audioRecord != null) {
                try {
                    if (this.audioRecord.getRecordingState() == 3) {
                        this.audioRecord.stop();
                    }
                } catch (Exception e) {
                    System.err.println("unexcept recorder status!");
                    e.printStackTrace();
                }
                this.audioRecord.release();
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Ignored while recording; the flag is only set once record() starts on the new thread.
     */
    public void start() {
        if (!this.isRecording()) {
            this.recordThread = new Thread(new RecordTask(this));
            this.recordThread.setPriority(5);
            this.recordThread.start();
        }
    }

    /**
     * Waits at most one second for the capture thread; if start() was never called, recordThread
     * is null and the resulting exception is caught and ignored.
     */
    public void stop() {
        synchronized (this) {
            if (this.recording) {
                this.recording = false;
            }
            try {
                if (this.recordThread.isAlive()) {
                    this.recordThread.join(1000);
                }
            } catch (Exception e) {
            }
        }
    }

    public boolean isRecording() {
        return this.recording;
    }
}
