/*
 * Decodes bit frames from one chunk of audio samples, where each bit is the direction of a signal
 * transition. decode() first detects half-wave ends at zero crossings (dir 0) and, failing that,
 * past a threshold on the far side (dir 1). decodeFrom() runs up to three passes; each uses
 * findWave() to locate a preamble of evenly sized half-waves and makeTiming() to measure it, then
 * turns the following edges into bits. parseFrame() groups the bits into parity-checked bytes,
 * validates header, length, tail and checksum, and adds good frames to one shared DecodeResult.
 */
package com.newland.audio;

import android.os.Build;

final class ManchesterDecoder {

    /**
     * A sample or peak counts as signal only above peakHigh or below peakLow; the static block
     * raises both to ±10000 for one device model prefix.
     */
    static short peakHigh = (short) 2000;
    static short peakLow = (short) -2000;
    /**
     * Accepted preamble half-wave widths in samples: phase 0 takes 3 to 7, phase 1 takes 14 to 22.
     */
    private static final int[][] cycleRanges = new int[][]{{3, 7}, {14, 22}};
    static String deviceModel = null;
    /**
     * When true, each step prints its widths and positions to standard output.
     */
    static boolean debugEnabled = false;

    static {

        String model = Build.MODEL;

        if (model != null) {

            if (model.startsWith("GT-S5830")) {
                peakHigh = (short) 10000;
                peakLow = (short) -10000;
            } else if (model.startsWith("MI-ONE")) {
                peakHigh = (short) 2000;
                peakLow = (short) -2000;
            }
        }

    }

    /**
     * Returns the level a sample must cross for the current half-wave to end: 0 for dir 0, and
     * minus a quarter of the peak for dir 1. For example, a positive peak of 4000 ends only once a
     * sample reaches -1000 or lower.
     */
    private static int slopeLimit(short value, int n) {

        switch (n) {
            case 0:
                return 0;
            case 1:
                return 0 - (value / 4);
            default:
                return 0;
        }
    }

    /**
     * Turns the summed width of cycleCount preamble half-waves into the average half-wave width
     * (half), twice that (cycle) and tolerance windows. For 20 half-waves totalling 120 samples
     * this gives half 6, cycle 12, minCycle 9, maxCycle 16, minHalf 4 and maxHalf 8.
     */
    private static TimingInfo makeTiming(int start, int cycleTotal, int cycleCount, int phase) {

        TimingInfo timing = new TimingInfo();

        timing.phase = phase;
        timing.start = start;
        timing.cycle = (int) Math.round((2 * cycleTotal) / (double) cycleCount);
        timing.half = (int) Math.round((1 * cycleTotal) / (double) cycleCount);
        timing.minCycle = (int) Math.ceil((0.75 * (2 * cycleTotal)) / (double) cycleCount);
        timing.maxCycle = (int) Math.ceil((1.3 * (2 * cycleTotal)) / (double) cycleCount);
        timing.minHalf = (int) Math.floor((0.7 * cycleTotal) / (double) cycleCount);
        timing.maxHalf = (int) Math.floor((1.4 * cycleTotal) / (double) cycleCount);

        if (debugEnabled)
            System.out.printf("cycle=%d, min=%d, max=%d, minHalf=%d, maxHalf=%d\n", timing.cycle, timing.minCycle, timing.maxCycle, timing.minHalf, timing.maxHalf);

        return timing;
    }

    /**
     * Scans from start for a sample beyond the static thresholds, then measures consecutive
     * half-waves from there, each ending where slopeLimit is crossed. A half-wave counts toward
     * the preamble only if its width lies in cycleRanges[phase] and its peak beats both the static
     * threshold and the local one.
     */
    private static TimingInfo findWave(short[] samples, int start, int end, int dir, int phase) {

        int index = start;

        while (index < end) {

            if (samples[index] > peakHigh || samples[index] < peakLow) { // 寻找超过阈值的采样点

                int waveStart = index;
                short peak = samples[index];
                int waveWidth = 0;
                int waveCount = 0;
                int cycleTotal = 0;
                // These locals shadow the static thresholds and start at 0, so the first half-wave
                // of each sign only has to beat the static threshold; the static values are
                // reached through the class name.
                int peakHigh = 0;
                int peakLow = 0;

                while (index < end) {
                    if (peak == 0) {
                        if (samples[index] != 0) {
                            peak = samples[index];
                            ++waveWidth;
                        }
                    } else {
                        if (peak > 0) {
                            if (samples[index] > slopeLimit(peak, dir)) {

                                if (peak < samples[index]) {
                                    peak = samples[index];
                                }
                            } else {

                                if (debugEnabled)
                                    System.out.printf("waveWidth=%d, waveCount=%d, index=%d, peak=%d\n", waveWidth, waveCount, index, peak);

                                // The next half-wave starts at this crossing sample, which is why
                                // waveWidth is reset to 0 and then incremented once below.
                                if (waveWidth >= cycleRanges[phase][0] && waveWidth <= cycleRanges[phase][1] && peak > ManchesterDecoder.peakHigh && peak > peakHigh) {

                                    ++waveCount;
                                    cycleTotal += waveWidth;
                                    peakHigh = peak / 2; // 下一个波峰需超过本波峰的一半
                                    // Beyond 8000 counted half-waves, the attempt is abandoned
                                    // like any other invalid half-wave.
                                    if (waveCount > 8000) {
                                        if (debugEnabled)
                                            System.out.println("Too Long Pre cycles!");
                                        break;
                                    }
                                    peak = samples[index];
                                    waveWidth = 0;
                                } else if (waveWidth > cycleRanges[phase][1] && waveCount >= 20 && peak > ManchesterDecoder.peakHigh) { // 连续检测到至少20个的波形
                                    int halfWaveWidth = waveWidth >> 1;
                                    int startAt = index - halfWaveWidth;

                                    if (debugEnabled)
                                        System.out.printf("startAt=%d, dataStartAt=%d, waveCount=%d\n", waveStart, startAt, waveCount);
                                    return makeTiming(startAt, cycleTotal, waveCount, phase);
                                } else {

                                    // When an attempt ends here, the outer loop resumes the search
                                    // one sample after where it stopped.
                                    if (debugEnabled)
                                        System.out.printf("invalid wave, index=%d, waveWidth=%d, peak=%d\n", index, waveWidth, peak);
                                    break;
                                }
                            }
                        } else {
                            if (samples[index] < slopeLimit( peak, dir)) {

                                if (peak > samples[index]) {
                                    peak = samples[index];
                                }
                            } else {

                                if (debugEnabled)
                                    System.out.printf("waveWidth=%d, waveCount=%d, index=%d, peak=%d\n", waveWidth, waveCount, index, peak);

                                // The same tests, mirrored for a negative half-wave.
                                if (waveWidth >= cycleRanges[phase][0] && waveWidth <= cycleRanges[phase][1] && peak < ManchesterDecoder.peakLow && peak < peakLow) { // 上升边沿

                                    ++waveCount;
                                    cycleTotal += waveWidth;
                                    peakLow = peak / 2; // 下一个波峰需超过本波峰的一半
                                    if (waveCount > 8000) {
                                        if (debugEnabled)
                                            System.out.println("Too Long Pre cycles!");
                                        break;
                                    }
                                    peak = samples[index];
                                    waveWidth = 0;
                                } else if (waveWidth > cycleRanges[phase][1] && waveCount >= 20 && peak < ManchesterDecoder.peakLow) { // 连续检测到至少20个的波形
                                    int halfWaveWidth = waveWidth >> 1;
                                    int startAt = index - halfWaveWidth;

                                    if (debugEnabled)
                                        System.out.printf("startAt=%d, dataStartAt=%d, waveCount=%d\n", waveStart, startAt, waveCount);
                                    return makeTiming(startAt, cycleTotal, waveCount, phase);
                                } else {

                                    if (debugEnabled)
                                        System.out.printf("invalid wave, index=%d, waveWidth=%d, peak=%d\n", index, waveWidth, peak);
                                    break;
                                }
                            }
                        }
                        ++waveWidth;
                    }
                    index++;
                }

            }

            index++;
        }

        // A null result means no preamble was found before end.
        return null;
    }

    /**
     * Falls back to dir 1 only when dir 0 yields no frame; the second result is returned whether
     * or not it is better.
     */
    public static DecodeResult decode(short[] frame, int end) {

        DecodeResult result = null;

        result = decodeFrom(frame, end, 0);

        if (result == null || result.status != 0) {
            result = decodeFrom(frame, end, 1);
        }

        return result;
    }

    /**
     * One DecodeResult is kept across up to three passes, so frames found in several passes all
     * accumulate in it.
     */
    private static DecodeResult decodeFrom(short[] frame, int end, int dir) {

        DecodeResult result = new DecodeResult(0);
        int scanCount = 0;
        int phase = 0;
        TimingInfo timing = null;
        int startAt = 0;
        int cycle = 0;
        int half = 0;
        int minHalf = 0;
        int maxHalf = 0;
        int minCycle = 0;
        int maxCycle = 0;
        // Holds one demodulated bit per element, at most 3200 per pass.
        byte[] buffer = new byte[3200];

        while (true) {

            if (debugEnabled)
                System.out.printf("Loop=%d, start At %d and end at %d\n", scanCount, startAt, end);

            timing = findWave(frame, startAt, end, dir, phase);
            // Phase 1 is tried only when phase 0 finds nothing and no frame has been decoded yet;
            // once a phase is found, later passes keep using it.
            if (timing == null && result.status != 0 && phase == 0) {
                timing = findWave(frame, startAt, end, dir, 1);
            }

            if (timing == null) break;

            phase = timing.phase;
            startAt = timing.start;
            cycle = timing.cycle;
            half = timing.half;
            minHalf = timing.minHalf;
            maxHalf = timing.maxHalf;
            minCycle = timing.minCycle;
            maxCycle = timing.maxCycle;

            if (debugEnabled)
                System.out.printf("startAt=%d, cycle=%d(%d~%d), half=%d(%d~%d)\n", startAt, cycle, minCycle, maxCycle, half, minHalf, maxHalf);

            final int STATUS_WAITING_HALF = 1;
            final int STATUS_WAITING_CYCLE = 2;
            short peak = frame[startAt];
            // The first edge after the data start must come after a half-width run. snatchTail
            // exempts only that first half-wave, which starts partway into a wave, from the peak
            // strength check.
            int status = STATUS_WAITING_HALF;
            int bufferPos = 0;
            int snatchTail = 1;
            int waveWidth = 0;

            while (startAt < end) {

                if (peak == 0) {

                    if (frame[startAt] != 0) {
                        peak = frame[startAt];
                        ++waveWidth;
                    }
                    ++startAt;
                    continue;
                }

                if (peak > 0) {

                    if (frame[startAt] > slopeLimit( peak, dir)) {

                        if (peak < frame[startAt]) {
                            peak = frame[startAt];
                        }
                    } else {

                        // 下降边沿

                        if (waveWidth < minHalf || waveWidth > maxCycle || (peak < ManchesterDecoder.peakHigh && snatchTail == 0)) {
                            if (debugEnabled)
                                System.out.printf("无效下降边沿, index=%d, waveWidth=%d\n", startAt, waveWidth);
                            break;
                        }

                        if (debugEnabled)
                            System.out.printf("status=%d, waveWidth=%d, index=%d\n", status, waveWidth, startAt);

                        // Ends of positive half-waves yield bit 1, and ends of negative ones yield
                        // bit 0.
                        boolean isFalling = true;

                        // In WAITING_HALF the half-wave must be short (minHalf to maxHalf + 1),
                        // and it produces a bit.
                        if (status == STATUS_WAITING_HALF) {

                            if (waveWidth < minHalf || waveWidth > maxHalf + 1) {

                                if (debugEnabled)
                                    System.out.printf("WAITING_HALF, index=%d, waveWidth=%d\n", startAt, waveWidth);
                                break;
                            }

                            if (isFalling)
                                buffer[bufferPos++] = 1;
                            else
                                buffer[bufferPos++] = 0;

                            if (bufferPos >= buffer.length) {
                                if (debugEnabled)
                                    System.out.printf("Buffer Overflow\n");
                                break;
                            }

                            status = STATUS_WAITING_CYCLE;
                        } else if (status == STATUS_WAITING_CYCLE) {

                            // A width closer to half than to cycle is a short half-wave: it
                            // produces no bit, and the next short one will. A long half-wave
                            // produces a bit directly. With half 6 and cycle 12, width 7 is short,
                            // 10 is long, and a tie at 9 counts as long.
                            boolean startCycle = (Math.abs(waveWidth - half) < Math.abs(waveWidth - cycle));

                            if (waveWidth < minHalf || waveWidth > maxCycle + 2) {

                                if (debugEnabled)
                                    System.out.printf("WAITING_CYCLE, index=%d, waveWidth=%d\n", startAt, waveWidth);
                                break;
                            }

                            if (startCycle) {

                                status = STATUS_WAITING_HALF;
                            } else {
                                if (isFalling) buffer[bufferPos++] = 1;
                                else buffer[bufferPos++] = 0;

                                if (bufferPos >= buffer.length) {
                                    if (debugEnabled)
                                        System.out.printf("Buffer Overflow\n");
                                    break;
                                }

                                status = STATUS_WAITING_CYCLE;
                            }
                        }

                        peak = frame[startAt];
                        waveWidth = 0;
                        snatchTail = 0;
                    }

                    ++waveWidth;
                } else {

                    if (frame[startAt] < slopeLimit( peak, dir)) {

                        if (peak > frame[startAt]) {
                            peak = frame[startAt];
                        }
                    } else {

                        // 上升边沿

                        if (waveWidth < minHalf || waveWidth > maxCycle || (peak > ManchesterDecoder.peakLow && snatchTail == 0)) {
                            if (debugEnabled)
                                System.out.printf("无效上升边沿, index=%d, waveWidth=%d\n", startAt, waveWidth);
                            break;
                        }

                        if (debugEnabled)
                            System.out.printf("status=%d, waveWidth=%d, index=%d\n", status, waveWidth, startAt);

                        boolean isFalling = false;

                        // Mirrors the falling-edge states for rising edges.
                        if (status == STATUS_WAITING_HALF) {

                            if (waveWidth < minHalf || waveWidth > maxHalf + 1) {

                                if (debugEnabled)
                                    System.out.printf("WAITING_HALF, index=%d, waveWidth=%d\n", startAt, waveWidth);
                                break;
                            }

                            if (isFalling)
                                buffer[bufferPos++] = 1;
                            else
                                buffer[bufferPos++] = 0;

                            if (bufferPos >= buffer.length) {
                                if (debugEnabled)
                                    System.out.printf("Buffer Overflow\n");
                                break;
                            }

                            status = STATUS_WAITING_CYCLE;
                        } else if (status == STATUS_WAITING_CYCLE) {

                            boolean startCycle = (Math.abs(waveWidth - half) < Math.abs(waveWidth - cycle));

                            if (waveWidth < minHalf || waveWidth > maxCycle + 2) {

                                if (debugEnabled)
                                    System.out.printf("WAITING_CYCLE, index=%d, waveWidth=%d\n", startAt, waveWidth);
                                break;
                            }

                            if (startCycle) {

                                status = STATUS_WAITING_HALF;
                            } else {
                                if (isFalling) buffer[bufferPos++] = 1;
                                else buffer[bufferPos++] = 0;

                                if (bufferPos >= buffer.length) {
                                    if (debugEnabled)
                                        System.out.printf("Buffer Overflow\n");
                                    break;
                                }
                                status = STATUS_WAITING_CYCLE;
                            }
                        }

                        peak = frame[startAt];
                        waveWidth = 0;
                        snatchTail = 0;
                    }

                    ++waveWidth;
                }

                ++startAt;
            }

            if (debugEnabled) {
                System.out.printf("end at %d\n", startAt);
                for (int i = 0; i < bufferPos; i++) {

                    System.out.printf("%d", buffer[i]);
                }
                System.out.println();
            }

            // An invalid edge, buffer overflow or the end of the chunk stops demodulation; the
            // bits gathered so far are parsed regardless.
            parseFrame(result, buffer, bufferPos, timing.phase);

            if (debugEnabled)
                System.out.printf("ProcessManchesterResult %s\n", result.status == 0 ? "Success" : "Error");

            ++scanCount;
            // The next pass searches from 100 samples past where demodulation stopped; passes also
            // end once fewer than 1000 samples remain.
            startAt += 100;
            if (scanCount >= 3 || startAt <= 0 || startAt >= end - 1000) {
                break;
            }
        }

        return result;
    }

    /**
     * Reads the bits as 9-bit groups: 8 data bits, most significant first, followed by a parity
     * bit that should equal the count of ones modulo 2. Bytes form 0xA5, two length bytes, the
     * data, a checksum and 0x5A, so a length of 4 needs 9 bytes. It returns -4 for a short frame
     * or bad header, -5 when there are too few bytes for the length or the tail is bad, and -3 for
     * a parity or checksum mismatch.
     */
    private static void parseFrame(DecodeResult result, byte[] buffer, int bufferPos, int phase) {

        int bits = 0;
        int pos = 0;
        int frameLen = 0;
        int length = 0;
        byte[] frame = null;
        byte mask = (byte) 0x80;
        int status = 0;
        int ones = 0;
        int invertBytes = 0;

        // Five bits are subtracted before dividing by nine, so 100 bits give 95 / 9 = 10 bytes;
        // trailing bits that do not fill a byte are ignored.
        frameLen = (bufferPos - 5) / 9;
        frame = new byte[frameLen];

        if (bufferPos <= 32) {
            result.setStatus(-4);
            return;
        }

        mask = (byte) 0x80;
        pos = 0;
        ones = 0;

        bits = 0;
        int i = 0;
        while (i < bufferPos) {

            if (pos >= frame.length) {
                break;
            }

            // mask reaches 0 after eight data bits, so this element is the parity bit.
            if (mask == 0) { // 一个字节完成

                // If the first byte reads 0x5A and its parity bit disagrees, the stream is taken
                // as inverted. This and every later byte is then complemented and the expected
                // parity flipped, which turns 0x5A into the 0xA5 header.
                if (pos == 0 && frame[0] == (byte) 0x5A && buffer[i] != (byte) (ones % 2)) { // 反转取反

                    invertBytes = 1;
                }

                status = ones % 2;
                if (invertBytes != 0) {

                    status = (status == 0 ? 1 : 0);
                    frame[pos] = (byte) (0xFF & (~frame[pos]));
                }

                // bits counts parity mismatches across all bytes.
                if (buffer[i] != status) {
                    ++bits;
                }
                // The 12-bit data length comes from the low four bits of byte 1 and all of byte 2,
                // and is read only if no parity error has occurred yet; for example, 0x01 and 0x02
                // give 258.
                if (pos == 2 && bits == 0) {

                    length = ((frame[1]) & (byte) 0x0F) << 8 | (frame[2] & 0xFF); // 获取数据域长度
                }

                ++pos;
                ones = 0;
                mask = (byte) 0x80;
            } else {

                if (buffer[i] == 1) {
                    frame[pos] |= mask;
                    ones++;
                }

                mask = (byte) ((mask & 0xFF) >> 1);
            }

            ++i;
        }

        if (debugEnabled) {

            for (i = 0; i < frame.length; ++i) {
                System.out.printf("%02X", frame[i]);
            }

            System.out.println();
            System.out.printf("\nCheck Error Bytes:%d\n", bits);
        }

        if (frame.length < 3) {
            result.setStatus(-4);
        } else if (frame[0] != (byte) 0xA5) {
            result.setStatus(-4);
        } else if (frame.length - 5 < length) {
            result.setStatus(-5);
            System.out.println("1");
        } else if (frame[5 + length - 1] == (byte) 0x5A) { // 尾字节
            if (bits > 0) {
                result.setStatus(-3);
            } else {

                // The stored checksum is the byte right after the data; ChecksumUtil.checksum is
                // given offset 1 and 3 + length.
                status = ChecksumUtil.checksum(frame, 1, 3 + length);
                if (status != frame[3 + length]) {
                    result.setStatus(-3);
                } else {
                    // phase records the preamble phase of the first good frame only.
                    if (result.frameCount() == 0) {
                        result.phase = phase;
                    }

                    result.addFrame(frame);
                }
            }
        } else {
            System.out.println("2");
            result.setStatus(-5);
        }
    }
}
