/*
 * Turns a buffer of signed 16-bit audio samples into decoded frames by tracking half-waves, which
 * are runs of same-sign samples measured by their width in samples and their peak amplitude.
 * decode sends protocols 0 and 2 to ManchesterDecoder and the rest to decodeBits with a fixed
 * clock type of 1 or 3. decodeBits calls findCycle to locate a preamble of regular half-waves and
 * derive bit timing through computeCycle. It then demodulates pairs of half-waves into bits by
 * their combined width and hands the bits to parseFrame, which assembles parity-checked bytes and
 * validates header, length, trailer and checksum. The amplitude thresholds and the debug flag are
 * static state shared by every method.
 */
package com.newland.audio;

import android.os.Build;

final class WaveDecoder {
    /**
     * To count, a half-wave's peak must rise above this value or fall below negPeakThreshold. The
     * static block may replace both for some device models.
     */
    private static short posPeakThreshold = 0x7d0;
    private static short negPeakThreshold = (short) -2000;
    // Allowed half-wave widths (in samples) for each clock type
    private static final int[][] widthRanges = new int[][]{{3, 8}, {9, 13}, {14, 21}, {22, 28}};
    /**
     * When true, each stage prints its intermediate measurements to standard output.
     */
    static boolean debug = false;

    // Some devices need different amplitude thresholds
    static {
        // Build.MODEL is read once when the class loads, so the thresholds stay fixed for the
        // process. Models matching neither prefix keep the defaults of 2000 and -2000.
        String model = Build.MODEL;
        if (model != null) {
            if (model.startsWith("GT-S5830")) {
                posPeakThreshold = (short) 10000;
                negPeakThreshold = (short) -10000;
            } else if (model.startsWith("MI-ONE")) {
                posPeakThreshold = (short) 2000;
                negPeakThreshold = (short) -2000;
            }
        }
    }

    /**
     * Derives bit timing from a preamble of waveCount half-waves totalling cycleTotal samples; a
     * cycle is two half-waves, so the per-half average is doubled. For example, cycleTotal 220
     * over 20 waves gives cycle 22, half 11, minCycle ceil(16.5)=17, maxCycle ceil(28.6)=29,
     * minHalf floor(7.7)=7 and maxHalf floor(15.4)=15.
     */
    private static TimingInfo computeCycle(int dataStartAt, int cycleTotal, int waveCount, int clockRange) {
        TimingInfo timing = new TimingInfo();
        timing.phase = clockRange;
        timing.start = dataStartAt;
        timing.cycle = (int) Math.round(2.0d * ((double) cycleTotal) / ((double) waveCount));
        // The int division truncates before rounding, so half is the floored average rather than a
        // rounded one.
        timing.half = Math.round(cycleTotal / waveCount);
        timing.minCycle = (int) Math.ceil((((double) (cycleTotal * 2)) * 0.75d) / ((double) waveCount));
        timing.maxCycle = (int) Math.ceil((((double) (cycleTotal * 2)) * 1.3d) / ((double) waveCount));
        timing.minHalf = (int) Math.floor((((double) cycleTotal) * 0.7d) / ((double) waveCount));
        timing.maxHalf = (int) Math.floor((((double) cycleTotal) * 1.4d) / ((double) waveCount));
        if (debug) {
            System.out.printf("cycle=%d, min=%d, max=%d, minHalf=%d, maxHalf=%d\n", Integer.valueOf(timing.cycle), Integer.valueOf(timing.minCycle), Integer.valueOf(timing.maxCycle), Integer.valueOf(timing.minHalf), Integer.valueOf(timing.maxHalf));
        }
        return timing;
    }

    /**
     * Looks for a preamble of at least 20 consecutive half-waves whose widths fit widthRanges for
     * the clock type, ended by a half-wave narrower than that range. Returns timing whose start is
     * the first sample of that narrow half-wave, or null if the buffer ends first.
     */
    private static TimingInfo findCycle(short[] buf, int start, int end, int forceClock, int forceDataAt) {
        int clockType = forceClock;
        // A negative forceClock lets findStart choose the clock type. Only its clock is used here,
        // and scanning still begins at the caller's start.
        if (clockType < 0) {
            SyncResult syncResult = findStart(buf, start, end);
            if (syncResult.startIndex < 0) {
                return null;
            }
            clockType = syncResult.clock;
        }
        // Each pass waits for a sample past either threshold and then tracks half-waves from it.
        for (; start < end; start++) {
            if (buf[start] > posPeakThreshold || buf[start] < negPeakThreshold) {
                short peak = buf[start];
                int waveWidth = 0;
                int waveCount = 0;
                int negLimit = 0;
                int posLimit = 0;
                int cycleTotal = 0;
                int idx;
                for (idx = start; idx < end; idx++) {
                    // peak is zero only after a transition lands on a zero sample. Zero samples
                    // are then skipped until a nonzero one sets the polarity.
                    if (peak == 0) {
                        if (buf[idx] != 0) {
                            peak = buf[idx];
                            waveWidth++;
                        }
                        continue;
                    }
                    if (peak > 0) {
                        if (buf[idx] > 0) {
                            if (peak < buf[idx]) {
                                peak = buf[idx];
                            }
                            waveWidth++;
                            continue;
                        }
                        if (debug) {
                            System.out.printf("waveWidth=%d, waveCount=%d, index=%d, peak=%d\n", Integer.valueOf(waveWidth), Integer.valueOf(waveCount), Integer.valueOf(idx), Short.valueOf(peak));
                        }
                        // A zero or negative sample ends a positive half-wave. The half-wave
                        // counts toward the preamble when its width fits the clock type's range
                        // and its peak beats both the threshold and posLimit, which is half the
                        // previous positive peak; this rejects a sudden drop in amplitude.
                        if (waveWidth >= widthRanges[clockType][0] && waveWidth <= widthRanges[clockType][1] && peak > posPeakThreshold && peak > posLimit) {
                            waveCount++;
                            cycleTotal += waveWidth;
                            posLimit = peak / 2;
                            // More than 240 preamble half-waves abandons this run without a
                            // result, and the outer scan continues after it.
                            if (waveCount > 240) {
                                if (debug) {
                                    System.out.println("Too Long Pre cycles!");
                                }
                                break;
                            }
                            // The transition sample already belongs to the next half-wave, so it
                            // seeds the new peak and a width of 1.
                            peak = buf[idx];
                            waveWidth = 1;
                            continue;
                        }
                        // A half-wave narrower than the range, after at least 20 good ones, marks
                        // the end of the preamble. With clock type 1 (widths 9 to 13), a run of 20
                        // followed by a 5-sample positive half-wave returns timing starting at
                        // that half-wave.
                        if (waveWidth < widthRanges[clockType][0] && waveCount >= 20 && peak > posPeakThreshold) {
                            // idx is the first sample past the narrow half-wave, so subtracting
                            // its width points back to where it began.
                            int dataStartAt = idx - waveWidth;
                            if (debug) {
                                System.out.printf("startAt=%d, dataStartAt=%d, waveCount=%d\n", Integer.valueOf(start), Integer.valueOf(dataStartAt), Integer.valueOf(waveCount));
                            }
                            return computeCycle(dataStartAt, cycleTotal, waveCount, clockType);
                        }
                    } else {
                        if (buf[idx] < 0) {
                            if (peak > buf[idx]) {
                                peak = buf[idx];
                            }
                            waveWidth++;
                            continue;
                        }
                        if (debug) {
                            System.out.printf("waveWidth=%d, waveCount=%d, index=%d, peak=%d\n", Integer.valueOf(waveWidth), Integer.valueOf(waveCount), Integer.valueOf(idx), Short.valueOf(peak));
                        }
                        // Mirrors the positive case, with negLimit holding half of the previous
                        // negative peak. Because peaks are negative here, the comparisons are
                        // reversed.
                        if (waveWidth >= widthRanges[clockType][0] && waveWidth <= widthRanges[clockType][1] && peak < negPeakThreshold && peak < negLimit) {
                            waveCount++;
                            cycleTotal += waveWidth;
                            negLimit = peak / 2;
                            if (waveCount > 240) {
                                if (debug) {
                                    System.out.println("Too Long Pre cycles!");
                                }
                                break;
                            }
                            peak = buf[idx];
                            waveWidth = 1;
                            continue;
                        }
                        if (waveWidth < widthRanges[clockType][0] && waveCount >= 20 && peak < negPeakThreshold) {
                            int dataStartAt = idx - waveWidth;
                            if (debug) {
                                System.out.printf("startAt=%d, dataStartAt=%d, waveCount=%d\n", Integer.valueOf(start), Integer.valueOf(dataStartAt), Integer.valueOf(waveCount));
                            }
                            return computeCycle(dataStartAt, cycleTotal, waveCount, clockType);
                        }
                    }
                    if (debug) {
                        System.out.printf("invalid wave, index=%d, waveWidth=%d, peak=%d\n", Integer.valueOf(idx), Integer.valueOf(waveWidth), Short.valueOf(peak));
                    }
                    // Any other half-wave ends the run: one that is too wide, too weak, or narrow
                    // before 20 good ones.
                    break;
                }
                // The outer loop's increment then moves one past idx, so samples inside the failed
                // run are not rescanned.
                start = idx;
            }
        }
        return null;
    }

    /**
     * Protocols 0 and 2 go to ManchesterDecoder, protocol 1 decodes with clock type 1, and any
     * other value uses clock type 3. len is the exclusive end of the samples to read.
     */
    public static DecodeResult decode(int protocol, short[] buf, int len) {
        if (protocol == 0 || protocol == 2) {
            return ManchesterDecoder.decode(buf, len);
        }
        if (protocol == 1) {
            return decodeBits(buf, 0, len, 1);
        }
        return decodeBits(buf, 0, len, 3);
    }

    /**
     * Repeatedly finds a preamble from idx, demodulates bits until the signal breaks, and parses
     * them, so one buffer can yield several transmissions. The first successful parse goes into
     * cur, and later successes replace it only when they score better. Returns cur once findCycle
     * finds no further preamble or the samples run out.
     */
    private static DecodeResult decodeBits(short[] buf, int start, int end, int forceClock) {
        DecodeResult cur = new DecodeResult(-1);
        // Stays -1 until a parse succeeds, then holds the winning transmission's count of
        // exact-width bits.
        int lastCheckNum = -1;
        int idx = start;
        int clock = -1;
        while (idx < end) {
            TimingInfo cycleInfo = findCycle(buf, idx, end, forceClock, 0);
            if (cycleInfo == null) {
                if (debug) {
                    System.out.println("2");
                }
                return cur;
            }
            if (debug) {
                System.out.println("cycleWidth = " + cycleInfo.cycle);
            }
            // Demodulation begins at the narrow half-wave that ended the preamble.
            idx = cycleInfo.start;
            short peak = buf[idx];
            // Each transmission gets a fresh bit buffer of 3200 bits, and decoding stops when it
            // fills.
            byte[] bits = new byte[3200];
            DecodeResult tmp = new DecodeResult(-1);
            int waveWidth = 0;
            int waveCount = 0;
            int bitCount = 0;
            int checkNum = 0;
            for (; idx < end; idx++) {
                if (peak == 0) {
                    if (buf[idx] != 0) {
                        peak = buf[idx];
                        waveWidth++;
                    }
                    continue;
                }
                if (peak > 0) {
                    if (buf[idx] > 0) {
                        if (peak < buf[idx]) {
                            peak = buf[idx];
                        }
                        waveWidth++;
                        continue;
                    }
                    // Every data half-wave must still peak past the threshold; a weak one ends the
                    // transmission.
                    if (peak <= posPeakThreshold) {
                        if (debug) {
                            System.out.println("pulse err = " + peak);
                        }
                        break;
                    }
                } else {
                    if (buf[idx] < 0) {
                        if (peak > buf[idx]) {
                            peak = buf[idx];
                        }
                        waveWidth++;
                        continue;
                    }
                    if (peak >= negPeakThreshold) {
                        if (debug) {
                            System.out.println("pulse err = " + peak);
                        }
                        break;
                    }
                }
                // Bits are read in pairs of half-waves. Odd counts carry the width into the second
                // half-wave, and even counts classify the pair's total width.
                waveCount++;
                if (debug) {
                    System.out.printf("waveWidth=%d, waveCount=%d, index=%d, peak=%d\n", Integer.valueOf(waveWidth), Integer.valueOf(waveCount), Integer.valueOf(idx), Short.valueOf(peak));
                }
                // The width keeps accumulating over the two half-waves of one bit
                int nextWidth = waveWidth;
                if (waveCount % 2 == 0) {
                    if (debug) {
                        System.out.println("waveCount = " + waveCount + " clockRange = " + cycleInfo.phase + " waveWidth = " + waveWidth);
                    }
                    if (cycleInfo.phase == 1) {
                        // For clock type 1, a pair within 3 samples of cycle is a 0 and one within
                        // 2 samples of cycle - 6 is a 1, with the 0 test run first. With cycle 22,
                        // widths 19 to 25 give 0, widths 14 to 18 give 1, and any other width ends
                        // the transmission.
                        if (waveWidth >= cycleInfo.cycle - 3 && waveWidth <= cycleInfo.cycle + 3) {
                            bits[bitCount++] = 0;
                            if (waveWidth >= cycleInfo.cycle - 1 && waveWidth <= cycleInfo.cycle + 1) {
                                // checkNum counts bits whose width is within one sample of cycle,
                                // scoring how cleanly this transmission was received.
                                checkNum++;
                            }
                            if (debug) {
                                System.out.println("0");
                            }
                        } else if (waveWidth < (cycleInfo.cycle - 6) - 2 || waveWidth > (cycleInfo.cycle - 6) + 2) {
                            if (debug) {
                                System.out.println("waveWidth err = " + waveWidth);
                            }
                            break;
                        } else {
                            bits[bitCount++] = 1;
                            if (waveWidth >= cycleInfo.cycle - 1 && waveWidth <= cycleInfo.cycle + 1) {
                                checkNum++;
                            }
                            if (debug) {
                                System.out.println("1");
                            }
                        }
                        if (bitCount >= 3200) {
                            if (debug) {
                                System.out.printf("Buffer Overflow\n", new Object[0]);
                            }
                            break;
                        }
                        // The next pair starts at width 1, counting the transition sample.
                        nextWidth = 1;
                    } else if (cycleInfo.phase == 3) {
                        // Clock type 3 uses wider windows: cycle ± 7 is a 0 and cycle - 14 ± 6 is
                        // a 1. With cycle 50, widths 43 to 57 give 0 and widths 30 to 42 give 1.
                        if (waveWidth >= (cycleInfo.cycle - 3) - 4 && waveWidth <= cycleInfo.cycle + 3 + 4) {
                            bits[bitCount++] = 0;
                            if (waveWidth >= cycleInfo.cycle - 1 && waveWidth <= cycleInfo.cycle + 1) {
                                checkNum++;
                            }
                            if (debug) {
                                System.out.println("0");
                            }
                        } else if (waveWidth < (cycleInfo.cycle - 14) - 6 || waveWidth > (cycleInfo.cycle - 14) + 6) {
                            if (debug) {
                                System.out.println("waveWidth err = " + waveWidth);
                            }
                            break;
                        } else {
                            bits[bitCount++] = 1;
                            if (waveWidth >= cycleInfo.cycle - 1 && waveWidth <= cycleInfo.cycle + 1) {
                                checkNum++;
                            }
                            if (debug) {
                                System.out.println("1");
                            }
                        }
                        nextWidth = 1;
                        if (bitCount >= 3200) {
                            if (debug) {
                                System.out.printf("Buffer Overflow\n", new Object[0]);
                            }
                            break;
                        }
                    }
                }
                // The transition sample starts the next half-wave's peak.
                peak = buf[idx];
                waveWidth = nextWidth;
            }
            // Until a parse succeeds, each attempt writes into cur itself, so a failed attempt
            // leaves its error status on cur for the caller.
            if (lastCheckNum < 0) {
                parseFrame(cur, bits, bitCount, cycleInfo.phase);
                if (cur.getStatus() == 0) {
                    clock = cycleInfo.phase;
                    if (debug) {
                        System.out.println("last_checkNum = " + checkNum);
                    }
                    lastCheckNum = checkNum;
                }
            } else {
                // Later transmissions parse into tmp, so a worse one cannot disturb the frames
                // already held in cur.
                parseFrame(tmp, bits, bitCount, cycleInfo.phase);
                if (tmp.getStatus() == 0) {
                    // Prefer the frame with more exact-width bits, then the lower clock type
                    if (checkNum > lastCheckNum || (checkNum == lastCheckNum && cycleInfo.phase < clock)) {
                        clock = cycleInfo.phase;
                        lastCheckNum = checkNum;
                        cur = tmp;
                    }
                    if (debug) {
                        System.out.println("last_checkNum = " + lastCheckNum);
                    }
                }
            }
        }
        if (debug) {
            System.out.println("last_checkNum = " + lastCheckNum);
        }
        return cur;
    }

    /**
     * Classifies each half-wave width as clock type 0 (3 to 8 samples), 1 (9 to 13), 2 (14 to 21)
     * or 3 (22 to 28). Returns once more than 20 consecutive half-waves share one type and each
     * differs in width by at most 2 from the previous one. startIndex is the sample where that
     * run's scan began; -1 with clock -1 means no run was found.
     */
    public static SyncResult findStart(short[] buf, int start, int end) {
        SyncResult result = new SyncResult();
        result.startIndex = -1;
        result.clock = -1;
        result.count = 0;
        short firstSample = buf[0];
        for (; start < end; start++) {
            if (buf[start] > posPeakThreshold || buf[start] < negPeakThreshold) {
                short peak = buf[start];
                int waveWidth = 0;
                int negLimit = 0;
                int posLimit = 0;
                int lastClock = -1;
                int lastWidth = 0;
                int waveCount = 0;
                int clock = -1;
                int idx;
                for (idx = start; idx < end; idx++) {
                    if (peak == 0) {
                        if (buf[idx] != 0) {
                            peak = buf[idx];
                            waveWidth++;
                        }
                        continue;
                    }
                    // Widths of 22 to 28 fall through the checks below and keep this default of 3.
                    int curClock = 3;
                    int nextWidth;
                    if (peak > 0) {
                        if (buf[idx] <= 0) {
                            // The run ends on a width outside 3 to 28, a weak peak, or a peak no
                            // larger than half the previous positive peak.
                            if (waveWidth < 3 || waveWidth > 28 || peak <= posPeakThreshold || peak <= posLimit) {
                                break;
                            }
                            if (waveWidth <= 8) {
                                curClock = 0;
                            } else if (waveWidth <= 13) {
                                curClock = 1;
                            } else if (waveWidth <= 21) {
                                curClock = 2;
                            }
                            // Count consecutive half-waves of the same clock type and similar width
                            if (lastClock < 0 || curClock != lastClock || Math.abs(lastWidth - waveWidth) > 2) {
                                waveCount = 1;
                            } else {
                                waveCount++;
                            }
                            // Halving the peak here sets the floor that the next positive
                            // half-wave must exceed.
                            posLimit = peak / 2;
                            peak = buf[idx];
                            clock = curClock;
                            nextWidth = 1;
                        } else {
                            if (buf[idx] > peak) {
                                peak = buf[idx];
                            }
                            nextWidth = waveWidth + 1;
                            // With no transition, curClock and waveWidth are set back to the
                            // previous half-wave's values. The bookkeeping at the loop's end then
                            // leaves lastClock and lastWidth unchanged, while nextWidth carries
                            // the growing width forward.
                            curClock = lastClock;
                            waveWidth = lastWidth;
                        }
                    } else if (buf[idx] >= 0) {
                        if (waveWidth < 3 || waveWidth > 28 || peak >= negPeakThreshold || peak >= negLimit) {
                            break;
                        }
                        if (waveWidth <= 8) {
                            curClock = 0;
                        } else if (waveWidth <= 13) {
                            curClock = 1;
                        } else if (waveWidth <= 21) {
                            curClock = 2;
                        }
                        if (lastClock < 0 || curClock != lastClock || Math.abs(lastWidth - waveWidth) > 2) {
                            waveCount = 1;
                        } else {
                            waveCount++;
                        }
                        negLimit = peak / 2;
                        peak = buf[idx];
                        clock = curClock;
                        nextWidth = 1;
                    } else {
                        if (buf[idx] < peak) {
                            peak = buf[idx];
                        }
                        nextWidth = waveWidth + 1;
                        curClock = lastClock;
                        waveWidth = lastWidth;
                    }
                    // Only transitions change waveCount, so this fires on the 21st matching
                    // half-wave; for example, 21 half-waves in a row with widths of 10 or 11 all
                    // classify as type 1 and qualify.
                    if (waveCount > 20) {
                        result.startIndex = start;
                        result.clock = clock;
                        if (debug) {
                            System.out.println("startIndex = " + result.startIndex + " clock = " + result.clock);
                        }
                        return result;
                    }
                    lastWidth = waveWidth;
                    lastClock = curClock;
                    waveWidth = nextWidth;
                }
                // Resume after the failed run; the outer increment skips past idx.
                start = idx;
            }
        }
        return result;
    }

    // Each byte is sent as 8 data bits followed by a parity bit
    private static void parseFrame(DecodeResult result, byte[] buf, int size, int phase) {
        // Each byte takes 9 bits and 5 bits are left as slack, so 311 bits give (311 - 5) / 9 = 34
        // bytes.
        int frameSize = (size - 5) / 9;
        byte[] frame = new byte[frameSize];
        // Too few bits to hold a frame; -4 is also the status for a missing header below.
        if (size <= 32) {
            result.setStatus(-4);
            return;
        }
        int byteIndex = 0;
        // Data bits arrive most significant first. mask marks the next bit position and reaches 0
        // after 8 bits, so the following bit is read as parity.
        int mask = 128;
        int checkErrCount = 0;
        int dataLen = 0;
        int onesCount = 0;
        int invertFlag = 0;
        for (int bit = 0; bit < size && byteIndex < frameSize; bit++) {
            if (mask == 0) {
                // An inverted signal shows up as 0x5A with a wrong parity bit in the first byte
                if (byteIndex == 0 && frame[0] == 90 && buf[bit] != onesCount % 2) {
                    invertFlag = 1;
                }
                // Even parity: the expected parity bit is the count of ones among the eight data
                // bits, modulo 2.
                int odd = onesCount % 2;
                // Once set on byte 0, inversion applies to every byte. Complementing 8 data bits
                // keeps their ones-count parity, but the received parity bit is inverted too, so
                // the expected value flips. An inverted 0x5A becomes 0xA5, the header checked
                // below.
                if (invertFlag != 0) {
                    odd ^= 1;
                    frame[byteIndex] ^= 0xff;
                }
                if (buf[bit] != odd) {
                    checkErrCount++;
                }
                // The 12-bit length is the low nibble of byte 1 followed by all of byte 2, read
                // only if no parity error has occurred so far; byte 1 = 0x01 and byte 2 = 0x20
                // give 288. Otherwise dataLen stays 0.
                if (byteIndex == 2 && checkErrCount == 0) {
                    dataLen = (frame[1] & 0xf) << 8 | frame[2] & 0xff;
                }
                byteIndex++;
                mask = 128;
                onesCount = 0;
            } else {
                if (buf[bit] == 1) {
                    frame[byteIndex] |= mask;
                    onesCount++;
                }
                mask >>= 1;
            }
        }
        if (debug) {
            for (int i = 0; i < frame.length; i++) {
                System.out.printf("%02X", Byte.valueOf(frame[i]));
            }
            System.out.println();
            System.out.printf("\nCheck Error Bytes:%d\n", Integer.valueOf(checkErrCount));
        }
        // A valid frame is 0xA5, two length bytes, dataLen bytes, a checksum and a 0x5A trailer,
        // so it needs dataLen + 5 bytes. -4 means no header, -5 a length or trailer mismatch, and
        // -3 a parity or checksum error.
        if (frame.length < 3) {
            result.setStatus(-4);
        } else if (frame[0] != -91) {
            result.setStatus(-4);
        } else if (frame.length - 5 < dataLen) {
            result.setStatus(-5);
        } else if (frame[dataLen + 4] != 90) {
            result.setStatus(-5);
        } else if (checkErrCount > 0) {
            result.setStatus(-3);
        } else {
            int checksumAt = dataLen + 3;
            // The checksum from ChecksumUtil, starting at byte 1, must match the byte just before
            // the trailer.
            if (ChecksumUtil.checksum(frame, 1, checksumAt) != frame[checksumAt]) {
                result.setStatus(-3);
                return;
            }
            // Only the first frame added sets the result's phase; later frames keep it.
            if (result.frameCount() == 0) {
                result.phase = phase;
            }
            result.addFrame(frame);
        }
    }

    // Scans at most 500 samples backwards from the end; returns -1 if more than 3 valid waves follow each other there
    public static int findEnd(short[] buf, int start, int end) {
        // Walks backwards from the last sample, reading half-waves in reverse order.
        int idx = end - 1;
        short peak = buf[idx];
        int remaining = 500;
        int waveWidth = 0;
        int waveCount = 0;
        for (; idx >= start && remaining > 0; idx--, remaining--) {
            if (peak == 0) {
                if (buf[idx] != 0) {
                    peak = buf[idx];
                    waveWidth++;
                }
            } else {
                int nextWidth = 1;
                if (peak > 0) {
                    if (buf[idx] <= 0) {
                        // A half-wave of 3 to 52 samples with a peak past the threshold extends
                        // the run, and any other resets it to 0, so only consecutive valid waves
                        // count.
                        if (waveWidth >= 3 && waveWidth <= 52 && peak > posPeakThreshold) {
                            waveCount++;
                        } else {
                            waveCount = 0;
                        }
                        peak = buf[idx];
                    } else {
                        if (peak < buf[idx]) {
                            peak = buf[idx];
                        }
                        nextWidth = waveWidth + 1;
                    }
                } else if (buf[idx] >= 0) {
                    if (waveWidth >= 3 && waveWidth <= 52 && peak < negPeakThreshold) {
                        waveCount++;
                    } else {
                        waveCount = 0;
                    }
                    peak = buf[idx];
                } else {
                    if (peak > buf[idx]) {
                        peak = buf[idx];
                    }
                    nextWidth = waveWidth + 1;
                }
                // Four consecutive valid half-waves within the scanned window mean the signal has
                // not yet ended.
                if (waveCount > 3) {
                    return -1;
                }
                waveWidth = nextWidth;
            }
        }
        // Otherwise end itself is reported as the end of the signal.
        return end;
    }
}
