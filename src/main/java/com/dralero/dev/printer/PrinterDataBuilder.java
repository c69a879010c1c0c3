/*
 * Encodes text into one printer byte stream, putting a run of formatting bytes taken from
 * PrinterDataParams before every text chunk. Every public add and addLn overload ends in the
 * private add(String, ...) worker. That worker appends settings and text to mBout and records each
 * chunk's byte length in mPackLens. build() returns the accumulated bytes, and getPackLens()
 * returns the per-chunk lengths that divide them up.
 */
package com.dralero.dev.printer;

import com.dralero.dev.printer.PrinterDataParams.Align;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 *
 * Description: 普通打印格式化辅助类。
 */
public class PrinterDataBuilder {

    /**
     * Stream offset where the current pack began; each pack length is the stream size minus this
     * value.
     */
    private int mLastPackPos = 0;
    private ByteArrayOutputStream mBout = new ByteArrayOutputStream();
    /**
     * Byte length of each pack in write order. Every write happens inside a pack, so these lengths
     * add up to the size of mBout.
     */
    private List mPackLens = new ArrayList();

    private void add(String str, boolean smallSize, boolean bold, boolean underLine, Align align, int lineHeight, int letterSpace,
                     int leftMargin, boolean doubleWidth, boolean doubleHeight, int gray, boolean ln) {
        // split text longer than 850 characters into separate packs
        if (str.length() > 850) {
            String tmp = str.substring(0, 850);
            // Only the last piece receives the caller's ln flag. A 2000-character string becomes
            // packs of 850, 850 and 300 characters, with a single newline after the last.
            add(tmp, smallSize, bold, underLine, align, lineHeight, letterSpace, leftMargin, doubleWidth, doubleHeight, gray, false);
            String tmp2 = str.substring(850);
            add(tmp2, smallSize, bold, underLine, align, lineHeight, letterSpace, leftMargin, doubleWidth, doubleHeight, gray, ln);
            // Returning here stops the splitting call from recording a length of its own; only the
            // pieces record one.
            return;
        }
        // Every pack repeats the full settings sequence before its text, so each pack's bytes
        // start with its own formatting.
        try {
            addAlign(align);
            // The byte casts keep only the low 8 bits; for example, a letter space of 300 is sent
            // as 44.
            addLetterSpace((byte)letterSpace);
            setLeftMargin((byte)leftMargin);
            addFontSize(smallSize);
            setGray(gray);
            addLineSpace((byte)lineHeight);
            setDoubleMode(doubleWidth, doubleHeight);
            addBold(bold);
            addUnderLine(underLine);
            add(str.getBytes(""));
            if (ln) {
                add("\n".getBytes(""));
            }
        }catch (IOException e){

        }
        // If a write fails, the empty catch lets execution continue, and the recorded length
        // covers only the bytes that reached the stream.
        int len = mBout.size() - mLastPackPos;
        mPackLens.add(len);
        mLastPackPos = mBout.size();
    }

    /**
     * A null array is skipped without error.
     */
    private void add(byte[] data) throws IOException{
        if(null == data){
            return;
        }
        mBout.write(data);
    }

    private void addAlign(Align align) throws IOException{
        switch (align) {
            case left:
                mBout.write(new byte[]{0x1B, 0x61, 0x00});
                break;
            case center:
                mBout.write(new byte[]{});
                break;
            case right:
                mBout.write(new byte[]{});
                break;
            default:
                break;
        }
    }
    private void addBold(boolean isBold) throws IOException{
        if (isBold) {
            mBout.write(new byte[]{});
        }
    }
    private void addFontSize(boolean smallSize) throws IOException{
        mBout.write(smallSize ? new byte[]{}: new byte[]{0x1B, 0x4D, 0x00});
    }
    private void addLetterSpace(byte space) throws IOException{
        mBout.write(new byte[]{0x1B, 0x20, space});
    }
    private void addLineSpace(byte spaceByte) throws IOException{
        mBout.write(new byte[]{0x1B, 0x33, spaceByte});
    }
    /**
     * Same as add with ln set, so a newline follows the text, or follows the last piece when the
     * text is split.
     */
    private void addLn(String str, boolean smallSize, boolean bold, boolean underLine, Align align, int lineHeight, int letterSpace, int leftMargin, boolean doubleWidth, boolean doubleHeight, int gray) {
        add(str, smallSize, bold, underLine, align, lineHeight, letterSpace, leftMargin, doubleWidth, doubleHeight, gray, true);
    }
    private void addUnderLine(boolean underLine) throws IOException{
        if(underLine){
            mBout.write(new byte[]{});
        }
    }
    private void setDoubleMode(boolean doubleW, boolean doubleH) throws IOException{
        if(doubleW && doubleH){
            mBout.write(new byte[]{});
        }else if(!doubleW && !doubleH){
            mBout.write(new byte[]{0x1B, 0x21, 0x00});
        }else if(doubleW && ! doubleH){
            mBout.write(new byte[]{});
        }else if(!doubleW && doubleH){
            mBout.write(new byte[]{});
        }
    }
    /**
     * Gray values outside 1 to 4 write nothing.
     */
    private void setGray(int gray) throws IOException{
        if(gray >= 1 && gray <= 4){
            mBout.write(new byte[]{0x1F, 0x29, (byte) gray});
        }
    }
    private void setLeftMargin(byte leftMargin) throws IOException{
        mBout.write(new byte[]{0x1D, 0x4C, (byte)(leftMargin % 256), (byte)(leftMargin / 256)});
    }

    // 对外公开的白名单方法如下
    public void add(String str){
        add(str, null);
    }
    /**
     * A null params is replaced with defaults; this form never appends a newline.
     */
    public void add(String str, PrinterDataParams params){
        if (null == params) {
            add(str, new PrinterDataParams());
        } else {
            add(str, params.isSmallSize(), params.isBold(), params.isUnderLine(), params.getAlign(), params.getLineHeight(), params.getLetterSpace(),
                    params.getMarginLeft(), params.isDoubleWidth(), params.isDoubleHeight(), params.getGray(), false);
        }
    }
    public void add(String str, boolean bold) {
        add(str, bold, Align.left);
    }
    /**
     * Only bold and align come from the caller; line height, gray and the rest keep their
     * defaults.
     */
    public void add(String str, boolean bold, Align align) {
        PrinterDataParams params = new PrinterDataParams();
        params.setBold(bold);
        params.setAlign(align);
        add(str,params);
    }

    public void addLn(String str) {
        addLn(str, null);
    }
    public void addLn(String str, PrinterDataParams params){
        if (null == params) {
            addLn(str, new PrinterDataParams());
        } else {
            addLn(str, params.isSmallSize(), params.isBold(), params.isUnderLine(), params.getAlign(), params.getLineHeight(), params.getLetterSpace(),
                    params.getMarginLeft(), params.isDoubleWidth(), params.isDoubleHeight(), params.getGray());
        }
    }
    public void addLn(String str, boolean bold) {
        addLn(str, bold, Align.left);
    }
    public void addLn(String str, boolean bold, Align align) {
        PrinterDataParams params = new PrinterDataParams();
        params.setBold(bold);
        params.setAlign(align);
        addLn(str,params);
    }

    /**
     * ByteArrayOutputStream.toByteArray returns a copy of everything written so far. Nothing is
     * cleared, so a later call also includes earlier content.
     */
    public byte[] build(){
        return mBout.toByteArray();
    }
    /**
     * Returns the builder's own list rather than a copy, so changes made by the caller alter it.
     */
    public List getPackLens(){
        return mPackLens;
    }
}
