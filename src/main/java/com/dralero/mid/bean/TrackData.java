/*
 * Holds raw magnetic-stripe bytes for tracks one to three plus a random value, and derives cleaned
 * track views, a card number and a packed hex block from them. The track getters pass the raw
 * arrays through formatTrackData, while the Whole getters return them untouched. encrypTrackData
 * builds the packet from the cleaned second and third tracks, and getTrackDataEncrypeData computes
 * it once and caches it until setTrackDataEncrypeData stores null again.
 */
package com.dralero.mid.bean;

import com.dralero.mid.util.M3HexUtil;
import com.dralero.mid.util.M3Utility;

public class TrackData {

    /**
     * 调试标签
     */
    private static final String TAG = "CT-M3";

    /**
     * 把2磁道的"="变成"D"
     */
    private String convertTrack(String trackNo) {
        // The trailing "=" becomes "D" first, then each remaining "=" that joins split pieces
        // becomes "D", so "12=34=" turns into "12D34D".
        String trackData = "";
        if(trackNo.endsWith("=")) {
            String track = trackNo.substring(0, trackNo.length() - 1);
            trackNo = track + "D";
        }

        String[] str = null;
        str = trackNo.split("=");
        for(int i = 0, maxIndex = str.length; i < maxIndex; ++i) {
            if(i != maxIndex - 1) {
                trackData += str[i] + "D";
            } else {
                trackData += str[i];
            }
        }

        return trackData;
    }

    /**
     * 把磁道信息合并成一包
     * 2位第二磁道数据长度+第二磁道数据+2位第三磁道数据长度+第三磁道数据
     */
    private byte[] encrypTrackData() {
        String secondTrack = new String(getSecondTrackData());
        secondTrack = secondTrack.replace("=", "D");
        String thirdTrack = new String(getThirdTrackData());
        thirdTrack = thirdTrack.replace("=", "D");

        // Lengths are taken before any "F" padding, so the prefix reports the real digit count. It
        // is written in hex with a leading "0" when odd, so 37 gives "25" and 5 gives "05".
        int secondTrackLength = secondTrack.length();
        int thirdTrackLength = thirdTrack.length();
        String secondTrackLengthStr = Integer.toHexString(secondTrackLength);
        String thirdTrackLengthStr = Integer.toHexString(thirdTrackLength);
        if(secondTrackLengthStr.length() % 2 == 1) {
            secondTrackLengthStr = "0" + secondTrackLengthStr;
        }

        if(thirdTrackLengthStr.length() % 2 == 1) {
            thirdTrackLengthStr = "0" + thirdTrackLengthStr;
        }

        // An odd-length track gets an "F" so every field has an even number of hex digits and
        // converts to whole bytes.
        if(secondTrackLength % 2 != 0) {
            secondTrack += "F";
        }

        if(thirdTrackLength % 2 != 0) {
            thirdTrack += "F";
        }

        String secondTrackDataStr = secondTrackLengthStr + secondTrack;
        String thirdTrackDataStr = thirdTrackLengthStr + thirdTrack;
        String trackDataStr = secondTrackDataStr + thirdTrackDataStr;

        //需要补位的hex字符串的个数=（16 - (trackDataStr的长度 mod 16)）/ 2; // mod:取余运算
        int appendingLength = (16 - (trackDataStr.length() % 16)) / 2;
        if(appendingLength > 0) {
            trackDataStr += "90";
            // K - 1位,添加K- 1 个“00”
            int i = 0;
            while(i < appendingLength - 1) {
                trackDataStr += "00";
                i++;
            }
        }

        // Uppercasing is needed because Integer.toHexString produces lowercase prefixes.
        byte[] hex = M3HexUtil.hexStringToByte(trackDataStr.toUpperCase());

        return hex;
    }

    /**
     * 把字节数组转为字符串，并把前端的字符过滤掉
     */
    private byte[] formatTrackData(byte[] byteData) {
        if(byteData == null) {
            return new byte[0];
        }

        // Bytes are read with the platform default charset. One leading "%", ";", "+" and ";" are
        // each dropped at most once, in that order, then one trailing "?", so ";1234=5678?"
        // becomes "1234=5678".
        String str = new String(byteData);

        if(str.startsWith("%")) {
            str = str.substring(1, str.length());
        }
        if(str.startsWith(";")) {
            str = str.substring(1, str.length());
        }
        if(str.startsWith("+")) {
            str = str.substring(1, str.length());
        }
        if(str.startsWith(";")) {
            str = str.substring(1, str.length());
        }
        if(str.endsWith("?")) {
            str = str.substring(0, str.length() - 1);
        }
        return str.getBytes();
    }

    public String getCardNo() {
        byte[] trackData = null;
        //如果二磁道长度太短，我们就默认为三磁道取的卡号
        if(secondTrackData == null || secondTrackData.length < 10) {
            trackData = getThirdTrackData();
        } else {
            trackData = getSecondTrackData();
        }

        return M3Utility.getCardNo(trackData);
    }

    public byte[] getFirstTrackData() {

        return formatTrackData(firstTrackData);
    }

    /**
     * 封装打包数据
     */
    public byte[] getPacket() {

        return encrypTrackData();
    }

    public String getPartEncrypedCardNo() throws Exception {
        return M3Utility.enctryCardNo(getCardNo());
    }

    public byte[] getRandom() {

        return random;
    }

    public byte[] getSecondTrackData() {

        return formatTrackData(secondTrackData);
    }

    public byte[] getThirdTrackData() {

        return formatTrackData(thirdTrackData);
    }

    public byte[] getTrackDataEncrypeData() {
        // The packet is built only on the first call, so tracks set afterwards are ignored unless
        // this field is reset to null.
        if(trackDataEncrypeData == null) {
            trackDataEncrypeData = encrypTrackData();
        }

        return trackDataEncrypeData;
    }

    public byte[] getWholeFirstTrackData() {

        // Returns the stored array itself, sentinels and all, not a copy.
        return firstTrackData;
    }

    public byte[] getWholeSecondTrackData() {

        return secondTrackData;
    }

    public byte[] getWholeThirdTrackData() {

        return thirdTrackData;
    }

    public void setFirstTrackData(byte[] firstTrackData) {
        this.firstTrackData = firstTrackData;
    }

    public void setRandom(byte[] random) {
        this.random = random;
    }

    public void setSecondTrackData(byte[] secondTrackData) {
        this.secondTrackData = secondTrackData;
    }

    public void setThirdTrackData(byte[] thirdTrackData) {
        this.thirdTrackData = thirdTrackData;
    }

    public void setTrackDataEncrypeData(byte[] trackDataEncrypeData) {
        this.trackDataEncrypeData = trackDataEncrypeData;
    }

    /**
     * 一磁道信息
     */
    private byte[] firstTrackData;
    /**
     * 二磁道信息
     */
    private byte[] secondTrackData;
    /**
     * 三磁道信息
     */
    private byte[] thirdTrackData;
    /**
     * 加密的磁道信息包
     */
    private byte[] trackDataEncrypeData;

    private byte[] random;

}
