/*
 * A mutable set of print settings with defaults, read by both builders. PrinterDataBuilder reads
 * the small-size, bold, underline, double-width, double-height, gray, alignment, line height,
 * letter space and margin fields. PrinterDataAdvBuilder reads text size, bold, underline,
 * strike-through, italic, upside-down and alignment. No setter checks its argument.
 */
package com.dralero.dev.printer;

/**
 * Description: 打印内容参数
 */
public class PrinterDataParams implements Cloneable{
    private boolean smallSize = false;  //小字体
    private boolean bold = false;   //加粗
    private boolean underLine = false; //下划线
    private boolean doubleWidth = false;    //倍宽
    private boolean doubleHeight = false;   //倍高
    /**
     * PrinterDataBuilder writes gray only for values 1 to 4.
     */
    private int gray = 1; // 灰度，只针对文本生效
    private Align align = Align.left;   //对齐方式，只针对文本生效
    /**
     * PrinterDataBuilder sends this as a single byte, so only its low 8 bits are kept.
     */
    private int lineHeight = 28;    //行高
    private int letterSpace = 0;    //字间距
    private int marginLeft = 0; //左边距，只针对文本生效
    /**
     * Matches the 24 that PrinterDataAdvBuilder.addText(CharSequence) passes.
     */
    private float textSize = 24;    // 文本字体大小
    private boolean isItalic = false; //是否为斜体
    private boolean isUpsetDown = false; //是否为倒置
    private boolean isStrikeThruText = false; //是否为删除线

    /**
     * Description: 打印内容对齐方式，只对文本和点阵生效
     */
    public enum Align {
        left,       //左对齐
        right,      //右对齐
        center      //居中
    }

    /**
     * Object.clone copies every field, and all of them are primitives or an enum, so the copy can
     * change without affecting the original. Implementing Cloneable keeps the call from throwing.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public Align getAlign() {
        return align;
    }

    public int getGray() {
        return gray;
    }

    public int getLetterSpace() {
        return letterSpace;
    }

    public int getLineHeight() {
        return lineHeight;
    }

    public int getMarginLeft() {
        return marginLeft;
    }

    public float getTextSize() {
        return textSize;
    }

    public boolean isBold() {
        return bold;
    }

    public boolean isDoubleHeight() {
        return doubleHeight;
    }

    public boolean isDoubleWidth() {
        return doubleWidth;
    }

    public boolean isItalic() {
        return isItalic;
    }

    public boolean isSmallSize() {
        return smallSize;
    }

    public boolean isStrikeThruText() {
        return isStrikeThruText;
    }

    public boolean isUnderLine() {
        return underLine;
    }

    public boolean isUpsetDown() {
        return isUpsetDown;
    }

    /**
     * A null alignment makes the switch in either builder throw NullPointerException.
     */
    public void setAlign(Align align) {
        this.align = align;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }


    public void setDoubleHeight(boolean doubleHeight) {
        this.doubleHeight = doubleHeight;
    }

    public void setDoubleWidth(boolean doubleWidth) {
        this.doubleWidth = doubleWidth;
    }

    public void setGray(int gray) {
        this.gray = gray;
    }

    public void setItalic(boolean isItalic) {
        this.isItalic = isItalic;
    }

    public void setLetterSpace(int letterSpace) {
        this.letterSpace = letterSpace;
    }

    public void setLineHeight(int lineHeight) {
        this.lineHeight = lineHeight;
    }

    public void setMarginLeft(int marginLeft) {
        this.marginLeft = marginLeft;
    }

    public void setSmallSize(boolean smallSize) {
        this.smallSize = smallSize;
    }

    public void setStrikeThruText(boolean isStrikeThruText) {
        this.isStrikeThruText = isStrikeThruText;
    }


    /**
     * Read only by PrinterDataAdvBuilder, where it becomes the TextPaint size in pixels.
     */
    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public void setUnderLine(boolean underLine) {
        this.underLine = underLine;
    }

    /**
     * Read only by PrinterDataAdvBuilder, which renders the text into a bitmap and flips it top to
     * bottom.
     */
    public void setUpsetDown(boolean isUpsetDown) {
        this.isUpsetDown = isUpsetDown;
    }

}
