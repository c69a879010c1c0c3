/*
 * Stamps handwriting, signature strokes, a seal image and captioned photos onto existing PDFs, and
 * returns the result as a byte array or writes it to a new file. The stamping methods that place
 * strokes first search the document's text for marker phrases, which produces {x, y, page}
 * locations. They then open a PdfStamper and redraw every stroke held in SignaturePad's static
 * point lists next to each location, scaling the points by DrawSignActivity's pad size. The static
 * pageNumber is shared state: the search loops set it before parsing each page, and the listeners
 * read it when they record a match. The caption timestamp is fixed once, in the constructor.
 */
package com.dalralin.jilin.electronsgin.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.dalralin.jilin.electronsgin.activities.DrawSignActivity;
import com.dalralin.jilin.electronsgin.model.CreatePDF;
import com.dalralin.jilin.electronsgin.model.DataBean;
import com.dalralin.jilin.electronsgin.signature.SignaturePad;
import com.itextpdf.awt.geom.Rectangle2D;
import com.itextpdf.text.BaseColor;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Image;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.PdfStamper;
import com.itextpdf.text.pdf.parser.ImageRenderInfo;
import com.itextpdf.text.pdf.parser.LineSegment;
import com.itextpdf.text.pdf.parser.PdfReaderContentParser;
import com.itextpdf.text.pdf.parser.RenderListener;
import com.itextpdf.text.pdf.parser.TextRenderInfo;
import com.itextpdf.text.pdf.parser.Vector;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class PDFOperateUtil {
        /**
         * Written by each search loop before every processContent call and read by the listeners
         * when they record a match. Because it is static, every instance of this class shares it,
         * so a match always records whichever page the most recent loop set.
         */
        private static int pageNumber = 0;// 当前正在解析的页码
        private Context context;
        /**
         * Formatted once in the constructor, so every image caption stamped by one instance shows
         * the construction time, not the time of the stamping call.
         */
        private String day;

        /**
         * After a signature or handwriting stamp, these fields refer to the same list objects as
         * SignaturePad's static stroke lists; the assignment copies the reference, not the points.
         */
        private List<ArrayList<Float>> mListAllX = null;
        private List<ArrayList<Float>> mListAllY = null;

        public PDFOperateUtil(Context ctx) {
                this.context = ctx;
                // Current time rendered as "yyyy-MM-dd HH:mm:ss" with the device's default locale,
                // for use in image captions.
                long currentTime = System.currentTimeMillis();
                SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                day = formatter1.format(currentTime);
        }

        /**
         * 在关键字位置绘制签名笔迹
         * @param filePath
         * @param filePathNew
         * @throws Exception
         */
        public void addSignMark(String filePath,String filePathNew) throws Exception {
                // This search uses the per-chunk anonymous listener further down with KEY_WORD
                // only, and it runs before the stamper opens the output file.
                List<float[]> list = getKeyWords(filePath, PDFOperateUtil.KEY_WORD);

                // The bytes of "PDF" are passed as the owner password, which iText requires before
                // a PdfStamper may modify an encrypted document.
                PdfReader reader = new PdfReader(filePath,"PDF".getBytes());

                PdfStamper stamper = new PdfStamper(reader, new FileOutputStream(filePathNew));

                // Each keyword location receives a complete copy of the signature; location holds
                // {x, y, page} exactly as built by the search.
                for (int i = 0; i < list.size(); i++) {
                        float[] location = list.get(i);
                        // The page number was stored in the float array next to the coordinates,
                        // so it is cast back to an int for getOverContent.
                        int pageNo = (int)(location[2]);
                        // Over content draws on top of whatever the page already shows, so the
                        // strokes are not hidden under existing text.
                        PdfContentByte cb = stamper.getOverContent(pageNo);
                        cb.setLineWidth(3f); // 设置画笔粗细；

                        cb.setColorStroke(BaseColor.BLACK);

                        cb.setLineCap(PdfContentByte.LINE_CAP_ROUND);// 设置此路线的末端点样式
                        // （圆形头）；
                        cb.setLineJoin(PdfContentByte.LINE_JOIN_ROUND);

                        // This overload takes the page size from CreatePDF's static fields rather
                        // than from the actual page, unlike the byte-array overload below.
                        float pdfWidth = CreatePDF.pdfWidth;
                        float pdfHeight = CreatePDF.pdfHeight;
                        float padWidth = DrawSignActivity.padWidth;
                        float padHeight = DrawSignActivity.padHeight;

                        // The pad's aspect ratio; only the landscape branch uses it, to compress
                        // the vertical extent. A 1200x600 pad gives 2.
                        float mScale = padWidth/padHeight;

                        Log.i("-padView--",padWidth+"-"+padHeight);
                        Log.i("-缩放比例：",mScale+"");

                        float sigX = location[0];
                        float sigY = location[1];

                        Log.i("-signX--",sigX+"--signY-"+sigY);

                        // Each index j is one stroke: the j-th X list and the j-th Y list are read
                        // as pairs of coordinates. The loop relies on mListAllY having at least as
                        // many strokes as mListAllX, and each Y list as many points as its X list.
                        for(int j=0;j<SignaturePad.mListAllX.size();j++){
                                ArrayList<Float> x = SignaturePad.mListAllX.get(j);
                                ArrayList<Float> y = SignaturePad.mListAllY.get(j);

                                // Reset for every stroke, and then set to the first point at k ==
                                // 0, so each stroke starts its own subpath instead of joining the
                                // previous one.
                                float beginX = 0,beginY = 0;

                                for (int k = 0; k < x.size(); k++) {
                                        float set_x,set_y;
                                        // Example for a landscape pad of 1200x600 with a 595x842
                                        // page: pad x = 600 gives 600/(1200/595) = 297.5, and /3
                                        // gives 99.2, so set_x = sigX + 129.2. Pad y = 300 gives
                                        // 842 - 300/(600/842) = 421, and /2/3.5 gives 60.1, so
                                        // set_y = sigY + 30.1. The subtraction from the page
                                        // height flips the y axis, because screen y grows downward
                                        // and PDF y grows upward.
                                        if(padHeight<padWidth){
                                                set_x = sigX+30+(x.get(k)/(padWidth/pdfWidth))/3;
                                                set_y = sigY-30+(pdfHeight-(y.get(k)/(padHeight/pdfHeight)))/mScale/3.5f;
                                        }else{
                                                // A portrait pad scales both axes by the same 5.5
                                                // divisor and does not use the aspect ratio.
                                                set_x = sigX+30+(x.get(k)/(padWidth/pdfWidth))/5.5f;
                                                set_y = sigY-30+(pdfHeight-(y.get(k)/(padHeight/pdfHeight)))/5.5f;
                                        }

                                        // The first point opens the subpath; begin is set to that
                                        // point, so the curveTo that follows has zero length.
                                        if(k==0){
                                                cb.moveTo(set_x,set_y);
                                                beginX = set_x;
                                                beginY = set_y;
                                        }
                                        // The previous sample serves as the control point, and the
                                        // curve ends at the midpoint between the previous and
                                        // current samples. The path therefore runs through
                                        // midpoints and bends toward the sampled points, which
                                        // rounds off the polyline. Example: previous (100,50) and
                                        // current (110,60) give a curve ending at (105,55).
                                        cb.curveTo(beginX,beginY,(beginX+set_x)/2,(beginY+set_y)/2);

                                        if(k==x.size()){
                                                cb.lineTo(set_x,set_y);
                                        }
                                        // The current point becomes the control point for the next
                                        // segment.
                                        beginX = set_x;
                                        beginY = set_y;
                                }
                        }

                        // Paints all subpaths built for this location in one operation, with the
                        // width, colour, cap and join set above.
                        cb.stroke();
                        cb.closePathStroke();
                }
                // Closing the stamper writes the finished document to filePathNew.
                stamper.close();

                // Kept after stamping so this instance still refers to the stroke lists it drew.
                mListAllX = SignaturePad.mListAllX;
                mListAllY = SignaturePad.mListAllY;
        }

        /**
         * 添加签名
         * @param pdfData
         * @return
         * @throws Exception
         */
        public byte[] addSignMark(byte[] pdfData) throws Exception {
                byte[] result;
                // Opened with the owner password, as in the file-path overload, so the stamper may
                // modify the document.
                PdfReader reader = new PdfReader(pdfData,"PDF".getBytes());
                // The keyword search parses its own reader, opened without a password, and matches
                // every marker phrase, not just KEY_WORD.
                List<float[]> list = getKeyWords(pdfData);
                // The stamped PDF is collected in memory and returned as bytes once the stamper is
                // closed.
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                PdfStamper stamper = new PdfStamper(reader, outputStream);

                for (int i = 0; i < list.size(); i++) {
                        float[] location = list.get(i);
                        int pageNo = (int)(location[2]);
                        PdfContentByte cb = stamper.getOverContent(pageNo);
                        cb.setLineWidth(3f); // 设置画笔粗细；

                        cb.setColorStroke(BaseColor.BLACK);
                        cb.setLineCap(PdfContentByte.LINE_CAP_ROUND);// 设置此路线的末端点样式
                        // （圆形头）；
                        cb.setLineJoin(PdfContentByte.LINE_JOIN_ROUND);

                        //获取整个PDF文件页面的宽高
                        float mStaticWidth = reader.getPageSize(pageNo).getWidth();//整个页面的宽度
                        // The size of the target page itself, so the transform adapts to each
                        // page; an A4 page gives 595x842 points.
                        float mStaticHeight = reader.getPageSize(pageNo).getHeight();//整个页面的高度
                        // The ratio of the pad's width to its height; it must be non-zero in both
                        // dimensions for the divisions below to give finite coordinates.
                        float mScale = DrawSignActivity.padWidth/DrawSignActivity.padHeight;//pad屏幕的宽高比

                        Log.i("-padView--",DrawSignActivity.padWidth+"-"+DrawSignActivity.padHeight);
                        Log.i("-缩放比例：",mScale+"");

                        float sigX = location[0];
                        float sigY = location[1];

                        Log.i("-signX--",sigX+"--signY-"+sigY);

                        for(int j=0;j<SignaturePad.mListAllX.size();j++){
                                ArrayList<Float> x = SignaturePad.mListAllX.get(j);
                                ArrayList<Float> y = SignaturePad.mListAllY.get(j);

                                float beginX = 0,beginY = 0;

                                for (int k = 0; k < x.size(); k++) {
                                        float set_x,set_y;
                                        // The same transform as the file-path overload, but using
                                        // the actual page size measured above instead of
                                        // CreatePDF's constants.
                                        if(DrawSignActivity.padHeight<DrawSignActivity.padWidth){//横向的签名板
                                                set_x = sigX+30+(x.get(k)/(DrawSignActivity.padWidth/mStaticWidth))/3;
                                                set_y = sigY-30+(mStaticHeight-(y.get(k)/(DrawSignActivity.padHeight/mStaticHeight)))/mScale/3.5f;
                                        }else{//纵向的签名板
                                                set_x = sigX+30+(x.get(k)/(DrawSignActivity.padWidth/mStaticWidth))/5.5f;
                                                set_y = sigY-30+(mStaticHeight-(y.get(k)/(DrawSignActivity.padHeight/mStaticHeight)))/5.5f;
                                        }

                                        if(k==0){
                                                cb.moveTo(set_x,set_y);
                                                beginX = set_x;
                                                beginY = set_y;
                                        }
                                        // Midpoint smoothing, exactly as in the file-path
                                        // overload.
                                        cb.curveTo(beginX,beginY,(beginX+set_x)/2,(beginY+set_y)/2);

                                        if(k==x.size()){
                                                cb.lineTo(set_x,set_y);
                                        }
                                        beginX = set_x;
                                        beginY = set_y;
                                }
                        }
                        // One stroke call per keyword location covers every signature stroke
                        // placed there.
                        cb.stroke();
                        cb.closePathStroke();
                }
                stamper.close();

                mListAllX = SignaturePad.mListAllX;
                mListAllY = SignaturePad.mListAllY;
                // The stream is complete only after stamper.close() has flushed the document into
                // it.
                result = outputStream.toByteArray();
                return result;
        }

        /**
         * 添加手写笔迹
         * @param pdfData
         * @return
         * @throws Exception
         */
        public byte[] addHandMark(byte[] pdfData) throws Exception{
                byte[] result;
                PdfReader reader =new PdfReader(pdfData,"PDF".getBytes());
                // The search uses HandRenderListener, which records only text containing
                // KEY_HAND_WORD, so handwriting lands at those markers and not at the signature
                // phrases.
                List<float[]> list = getKeyWordsHand(pdfData, PDFOperateUtil.KEY_HAND_WORD);

                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                PdfStamper stamper=new PdfStamper(reader, outputStream);
                for (int i = 0; i < list.size(); i++) {
                        float[] location = list.get(i);
                        int pageNo =(int)(location[2]);
                        PdfContentByte cb =stamper.getOverContent(pageNo);
                        cb.setLineWidth(3f); // 设置画笔粗细；
                        cb.setColorStroke(BaseColor.BLACK);
                        cb.setLineCap(PdfContentByte.LINE_CAP_ROUND);// 设置此路线的末端点样式
                        // （圆形头）；
                        cb.setLineJoin(PdfContentByte.LINE_JOIN_ROUND);

                        // The page size comes from CreatePDF's constants, as in the file-path
                        // signature overload.
                        float pdfWidth = CreatePDF.pdfWidth;
                        float pdfHeight = CreatePDF.pdfHeight;
                        float padWidth = DrawSignActivity.padWidth;
                        float padHeight = DrawSignActivity.padHeight;
                        float mScale = padWidth/padHeight;//pad屏幕的宽高比

                        Log.i("-padView--",padWidth+"-"+padHeight);
                        Log.i("-缩放比例：",mScale+"");

                        float sigX = location[0];
                        float sigY = location[1];

                        Log.i("-signX--",sigX+"--signY-"+sigY);

                        // Handwriting is drawn from the same SignaturePad stroke lists as
                        // signatures, so the strokes drawn are whatever the pad holds when this
                        // runs.
                        for(int j=0;j<SignaturePad.mListAllX.size();j++){
                                ArrayList<Float> x = SignaturePad.mListAllX.get(j);
                                ArrayList<Float> y = SignaturePad.mListAllY.get(j);

                                float beginX = 0,beginY = 0;

                                for (int k = 0; k < x.size(); k++) {
                                        float set_x,set_y;
                                        // Landscape and portrait pads use the same scale factors
                                        // as the signature methods.
                                        if(padHeight<padWidth){//横向的签名板
                                                set_x = sigX+30+(x.get(k)/(padWidth/pdfWidth))/3;
                                                set_y = sigY-30+(pdfHeight-(y.get(k)/(padHeight/pdfHeight)))/mScale/3.5f;
                                        }else{//纵向的签名板
                                                set_x = sigX+30+(x.get(k)/(padWidth/pdfWidth))/5.5f;
                                                set_y = sigY-30+(pdfHeight-(y.get(k)/(padHeight/pdfHeight)))/5.5f;
                                        }

                                        if(k==0){
                                                cb.moveTo(set_x,set_y);
                                                beginX = set_x;
                                                beginY = set_y;
                                        }
                                        // Midpoint smoothing, as in addSignMark.
                                        cb.curveTo(beginX,beginY,(beginX+set_x)/2,(beginY+set_y)/2);

                                        if(k==x.size()){
                                                cb.lineTo(set_x,set_y);
                                        }
                                        beginX = set_x;
                                        beginY = set_y;
                                }
                        }
                        cb.stroke();
                        cb.closePathStroke();
                }
                stamper.close();

                mListAllX = SignaturePad.mListAllX;
                mListAllY = SignaturePad.mListAllY;
                // The returned bytes are the full document with handwriting added on every page
                // that has a match.
                result = outputStream.toByteArray();
                return result;
        }

        /**
         * 按每行三张的网格放置图片，并在图片上写日期、工号和业务编码
         * @param cb
         * @param index 图片序号，从0开始
         * @param imgData
         * @param mDataBean
         * @throws Exception
         */
        private void layoutimgs(PdfContentByte cb, int index, byte[] imgData, DataBean mDataBean) throws Exception {
                // Grid position: index 4 gives col 1 and row 1, and index 11 gives col 2 and row
                // 3. Rows count upward from the bottom of the page, because PDF y grows upward.
                int col = index % 3;
                int row = index / 3;
                Image img = Image.getInstance(imgData);
                int w, h;
                // Landscape images get a 170x106 box; portrait and square images get 160x190.
                if (img.getWidth() > img.getHeight()) {
                        w = 170;
                        h = 106;
                } else {
                        w = 160;
                        h = 190;
                }
                // Cells are 170 wide and 190 tall, with 20-point gaps. Index 4 gives x1 = 2*20 +
                // 170 = 210 and y1 = 2*20 + 190 = 230.
                int x1 = (col + 1) * 20 + col * 170;
                int y1 = (row + 1) * 20 + row * 190;
                img.scaleAbsolute(w, h);
                img.setAbsolutePosition(x1, y1);
                cb.addImage(img);
                // The top edge of the scaled image; the captions are placed just below it. For a
                // landscape image at index 4, top = 336, the date is drawn at (225, 296) and the
                // two codes at (225, 316) and (290, 316).
                int top = y1 + h;
                cb.showTextAligned(Element.ALIGN_LEFT, day, x1+15, top-40, 0);
                cb.showTextAligned(Element.ALIGN_LEFT, mDataBean.getWork_no(), x1+15, top-20, 0);
                cb.showTextAligned(Element.ALIGN_LEFT, mDataBean.getBusi_code(), x1+80, top-20, 0);
        }

        /**
         * 在第二页添加最多十二张图片
         * @param pdfData
         * @param mDataBean
         * @return
         * @throws Exception
         */
        public byte[] addImageMark(byte[] pdfData, byte[] imgData1, byte[] imgData2, byte[] imgData3, byte[] imgData4, byte[] imgData5, byte[] imgData6,
                                   byte[] imgData7, byte[] imgData8, byte[] imgData9, byte[] imgData10, byte[] imgData11, byte[] imgData12, DataBean mDataBean) throws Exception {
                byte[] result;
                PdfReader reader = new PdfReader(pdfData,"PDF".getBytes());
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                PdfStamper stamper = new PdfStamper(reader, outputStream);
                // Every image goes onto page 2, above that page's existing content.
                PdfContentByte cb = stamper.getOverContent(2);
                // The font is read from the asset path with Identity-H encoding so that CJK
                // characters can be shown; the false flag asks iText not to embed it.
                BaseFont bf = BaseFont.createFont("assets/fonts/DroidSansFallback.ttf", "Identity-H", false);
                // The caption calls in layoutimgs use this font and size, so it is set once here,
                // before any image is laid out.
                cb.setFontAndSize(bf, 12);
                // Each slot keeps a fixed grid index, so a null image leaves its cell empty
                // instead of shifting the later ones. If only imgData5 is present, it still lands
                // at (210, 230).
                if (imgData1 != null) {
                        layoutimgs(cb, 0, imgData1, mDataBean);
                }
                if (imgData2 != null) {
                        layoutimgs(cb, 1, imgData2, mDataBean);
                }
                if (imgData3 != null) {
                        layoutimgs(cb, 2, imgData3, mDataBean);
                }
                if (imgData4 != null) {
                        layoutimgs(cb, 3, imgData4, mDataBean);
                }
                if (imgData5 != null) {
                        layoutimgs(cb, 4, imgData5, mDataBean);
                }
                if (imgData6 != null) {
                        layoutimgs(cb, 5, imgData6, mDataBean);
                }
                if (imgData7 != null) {
                        layoutimgs(cb, 6, imgData7, mDataBean);
                }
                if (imgData8 != null) {
                        layoutimgs(cb, 7, imgData8, mDataBean);
                }
                if (imgData9 != null) {
                        layoutimgs(cb, 8, imgData9, mDataBean);
                }
                if (imgData10 != null) {
                        layoutimgs(cb, 9, imgData10, mDataBean);
                }
                if (imgData11 != null) {
                        layoutimgs(cb, 10, imgData11, mDataBean);
                }
                if (imgData12 != null) {
                        layoutimgs(cb, 11, imgData12, mDataBean);
                }
                // The page-2 content is written into the output stream only when the stamper
                // closes.
                stamper.close();
                result = outputStream.toByteArray();
                return result;
        }

        /**
         * 在第二页添加最多六张图片
         * @param pdfData
         * @param imgData1
         * @param imgData2
         * @param imgData3
         * @param imgData4
         * @param imgData5
         * @param imgData6
         * @param mDataBean
         * @return
         * @throws Exception
         */
        public byte[] addImageMark(byte[] pdfData, byte[] imgData1,byte[] imgData2,byte[] imgData3,byte[] imgData4,byte[] imgData5,byte[] imgData6, DataBean mDataBean) throws Exception {
                byte[] result;
                PdfReader reader = new PdfReader(pdfData,"PDF".getBytes());

                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                PdfStamper stamper = new PdfStamper(reader, outputStream);
                // All six images go onto page 2, in two rows of three with fixed coordinates.
                PdfContentByte cb = stamper.getOverContent(2);
                BaseFont bf = BaseFont.createFont("assets/fonts/DroidSansFallback.ttf", "Identity-H", false);
                cb.setFontAndSize(bf, 12);

                if (imgData1 != null) {
                        int x1=0;
                        int y1=460;
                        Image img = Image.getInstance(imgData1);
                        // Landscape images are scaled to 170x106 and all others to 170x283, so
                        // portrait images extend far above their captions.
                        if (img.getWidth() > img.getHeight()) {
                                img.scaleAbsolute(170, 106);
                        } else {
                                img.scaleAbsolute(170, 283);
                        }

                        // x1 is 0 for this slot, so the +20 puts the image's left edge at 20. Its
                        // bottom edge is at 430, which is y1 - 30.
                        img.setAbsolutePosition(x1+20, y1-30);// 设定图片位置（x，y）
                        cb.addImage(img);
                        // The date sits 10 points above the image's bottom edge (y 440), and the
                        // codes sit 30 points above it (y 460), so the captions overlay the lower
                        // part of the image.
                        cb.showTextAligned(Element.ALIGN_LEFT, day, x1+35, y1-20, 0);
                        cb.showTextAligned(Element.ALIGN_LEFT, mDataBean.getWork_no(), x1+35, y1, 0);
                        cb.showTextAligned(Element.ALIGN_LEFT, mDataBean.getBusi_code(), x1+100, y1, 0);

                        // Logs each stamped image's byte size for diagnostics.
                        LogUtils.v("oneByte "+imgData1.length);
                }
                if (imgData2 != null) {
                        int x1=210;
                        int y1=460;
                        Image img = Image.getInstance(imgData2);
                        if (img.getWidth() > img.getHeight()) {
                                img.scaleAbsolute(170, 106);
                        } else {
                                img.scaleAbsolute(170, 283);
                        }
                        img.setAbsolutePosition(x1, y1-30);// 设定图片位置（x，y）
                        cb.addImage(img);
                        cb.showTextAligned(Element.ALIGN_LEFT, day, x1+10, y1-20, 0);
                        cb.showTextAligned(Element.ALIGN_LEFT, mDataBean.getWork_no(), x1+10, y1, 0);
                        cb.showTextAligned(Element.ALIGN_LEFT, mDataBean.getBusi_code(), x1+80, y1, 0);
                        LogUtils.v("twoByte  "+imgData2.length);
                }
                if (imgData3 != null) {
                        int x1=400;
                        int y1=460;
                        Image img = Image.getInstance(imgData3);
                        if (img.getWidth() > img.getHeight()) {
                                img.scaleAbsolute(170, 106);
                        } else {
                                img.scaleAbsolute(170, 283);
                        }
                        img.setAbsolutePosition(x1, y1-30);// 设定图片位置（x，y）
                        cb.addImage(img);
                        cb.showTextAligned(Element.ALIGN_LEFT, day, x1+10, y1-20, 0);
                        cb.showTextAligned(Element.ALIGN_LEFT, mDataBean.getWork_no(), x1+10, y1, 0);
                        cb.showTextAligned(Element.ALIGN_LEFT, mDataBean.getBusi_code(), x1+100, y1, 0);
                        LogUtils.v("threeByte  "+imgData3.length);
                }
                // Second row: y1 = 130, so the image's bottom edge is at 100 and the captions are
                // at y 110 and 130.
                if (imgData4 != null) {
                        int x1=20;
                        int y1=130;
                        Image img = Image.getInstance(imgData4);
                        if (img.getWidth() > img.getHeight()) {
                                img.scaleAbsolute(170, 106);
                        } else {
                                img.scaleAbsolute(170, 283);
                        }
                        img.setAbsolutePosition(x1, y1-30);// 设定图片位置（x，y）
                        cb.addImage(img);
                        cb.showTextAligned(Element.ALIGN_LEFT, day, x1+15, y1-20, 0);
                        cb.showTextAligned(Element.ALIGN_LEFT, mDataBean.getWork_no(), x1+15, y1, 0);
                        // The business code starts 60 points right of the date here, against 70 to
                        // 90 points in the other slots.
                        cb.showTextAligned(Element.ALIGN_LEFT, mDataBean.getBusi_code(),  x1+ 80, y1, 0);
                        LogUtils.v("fourByte  "+imgData4.length);
                }
                if (imgData5 != null) {
                        int x1=210;
                        int y1=130;
                        Image img = Image.getInstance(imgData5);
                        if (img.getWidth() > img.getHeight()) {

                                img.scaleAbsolute(170, 106);
                        } else {
                                img.scaleAbsolute(170, 283);
                        }
                        img.setAbsolutePosition(x1, y1-30);// 设定图片位置（x，y）
                        cb.addImage(img);
                        cb.showTextAligned(Element.ALIGN_LEFT, day, x1+10, y1-20, 0);
                        cb.showTextAligned(Element.ALIGN_LEFT, mDataBean.getWork_no(), x1+10, y1, 0);
                        cb.showTextAligned(Element.ALIGN_LEFT, mDataBean.getBusi_code(),  x1+80, y1, 0);
                        LogUtils.v("fiveByte  "+imgData5.length);
                }
                if (imgData6 != null) {
                        int x1=400;
                        int y1=130;
                        Image img = Image.getInstance(imgData6);
                        if (img.getWidth() > img.getHeight()) {
                                img.scaleAbsolute(170, 106);
                        } else {
                                img.scaleAbsolute(170, 283);
                        }
                        img.setAbsolutePosition(x1, y1-30);// 设定图片位置（x，y）
                        cb.addImage(img);
                        cb.showTextAligned(Element.ALIGN_LEFT, day, x1+10, y1-20, 0);
                        cb.showTextAligned(Element.ALIGN_LEFT, mDataBean.getWork_no(), x1+10, y1, 0);
                        cb.showTextAligned(Element.ALIGN_LEFT, mDataBean.getBusi_code(),  x1+100, y1, 0);
                        LogUtils.v("sixByte  "+imgData6.length);
                }
                // Closing flushes both rows into the output stream before its bytes are read.
                stamper.close();
                result = outputStream.toByteArray();
                return result;
        }

        /**加印章*/
        public byte[] addSeal(byte[] pdfData, String sealName, String date) {
                byte[] result;
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                try {
                        PdfReader reader = new PdfReader(pdfData,"PDF".getBytes());
                        PdfStamper stamper = new PdfStamper(reader, outputStream);
                        // The seal always goes on page 1.
                        PdfContentByte cb = stamper.getOverContent(1);
                        // The seal image bytes are built by ImageUtils from the context, the seal
                        // name and the date.
                        Image img = Image.getInstance(ImageUtils.bitmapToBytes(context, sealName,date));
                        img.scaleAbsolute(126, 126);// 设置印章大小
                        img.setAlignment(Image.UNDERLYING);//图像置于文字下层
                        // The seal's lower-left corner is at (25, 110), and it covers a 126x126
                        // square.
                        img.setAbsolutePosition(25,110);
                        cb.addImage(img);
                        stamper.close();
                        result = outputStream.toByteArray();
                        return result;
                } catch (DocumentException | IOException e) {
                        e.printStackTrace();
                }
                return outputStream.toByteArray();
        }
        /**
         * File-based counterpart of the seal method above: same size and position on page 1.
         * Errors are printed rather than thrown, so the caller gets no signal when filePathNew is
         * missing or incomplete.
         */
        public void addSeal(String filePath,String filePathNew, String sealName, String date) {
                try {
                        PdfReader reader = new PdfReader(filePath,"PDF".getBytes());

                        PdfStamper stamper = new PdfStamper(reader, new FileOutputStream(filePathNew));
                        PdfContentByte cb = stamper.getOverContent(1);
                        Image img = Image.getInstance(ImageUtils.bitmapToBytes(context, sealName,date));
                        img.scaleAbsolute(126, 126);// 设置印章大小
                        img.setAlignment(Image.UNDERLYING);//图像置于文字下层
                        img.setAbsolutePosition(25,110);
                        cb.addImage(img);
                        stamper.close();
                } catch (DocumentException | IOException e) {
                        e.printStackTrace();
                }
        }
        /**
         * Produces the same layout as the six-image byte overload: slot 1 puts the image at (20,
         * 430), the date at (35, 440) and the codes at (35, 460) and (100, 460). The coordinates
         * are written as absolute numbers instead of offsets from x1.
         */
        public void addImageMark(String filePath,String filePathNew,byte[] imgData1,byte[] imgData2,byte[] imgData3,byte[] imgData4,byte[] imgData5,byte[] imgData6, DataBean mDataBean) throws Exception {
                PdfReader reader = new PdfReader(filePath,"PDF".getBytes());
                PdfStamper stamper = new PdfStamper(reader, new FileOutputStream(filePathNew));
                // Like the byte overloads, this stamps page 2 only.
                PdfContentByte cb = stamper.getOverContent(2);
                BaseFont bf = BaseFont.createFont("assets/fonts/DroidSansFallback.ttf", "Identity-H", false);
                cb.setFontAndSize(bf, 12);
                int x1=0;
                int y1=0;// 图片在PDF中的x,y坐标。
                // Each slot overwrites x1 and y1 with its own cell position before drawing.
                if (imgData1 != null) {
                        x1=20;
                        y1=430;
                        Image img = Image.getInstance(imgData1);
                        if (img.getWidth() > img.getHeight()) {
                                img.scaleAbsolute(170, 106);
                        } else {
                                img.scaleAbsolute(170, 283);
                        }

                        img.setAbsolutePosition(x1, y1);// 设定图片位置（x，y）
                        cb.addImage(img);
                        cb.showTextAligned(Element.ALIGN_LEFT, day, 35, y1+10, 0);
                        cb.showTextAligned(Element.ALIGN_LEFT, mDataBean.getWork_no(), 35, y1+30, 0);
                        cb.showTextAligned(Element.ALIGN_LEFT, mDataBean.getBusi_code(), 100, y1+30, 0);

                        LogUtils.v("oneByte "+imgData1.length);
                }
                if (imgData2 != null) {
                        x1=210;
                        y1=430;
                        Image img = Image.getInstance(imgData2);
                        if (img.getWidth() > img.getHeight()) {
                                img.scaleAbsolute(170, 106);
                        } else {
                                img.scaleAbsolute(170, 283);
                        }
                        img.setAbsolutePosition(x1, y1);// 设定图片位置（x，y）
                        cb.addImage(img);
                        cb.showTextAligned(Element.ALIGN_LEFT, day, 220, y1+10, 0);
                        cb.showTextAligned(Element.ALIGN_LEFT, mDataBean.getWork_no(), 220, y1+30, 0);
                        cb.showTextAligned(Element.ALIGN_LEFT, mDataBean.getBusi_code(), 290, y1+30, 0);
                        LogUtils.v("twoByte  "+imgData2.length);
                }
                if (imgData3 != null) {
                        x1=400;
                        y1=430;
                        Image img = Image.getInstance(imgData3);
                        if (img.getWidth() > img.getHeight()) {
                                img.scaleAbsolute(170, 106);
                        } else {
                                img.scaleAbsolute(170, 283);
                        }
                        img.setAbsolutePosition(x1, y1);// 设定图片位置（x，y）
                        cb.addImage(img);
                        cb.showTextAligned(Element.ALIGN_LEFT, day, 410, y1+10, 0);
                        cb.showTextAligned(Element.ALIGN_LEFT, mDataBean.getWork_no(), 410, y1+30, 0);
                        cb.showTextAligned(Element.ALIGN_LEFT, mDataBean.getBusi_code(), 500, y1+30, 0);
                        LogUtils.v("threeByte  "+imgData3.length);
                }
                // Second row: the image sits at y 100 and the captions at y 110 and 130.
                if (imgData4 != null) {
                        x1=20;
                        y1=100;
                        Image img = Image.getInstance(imgData4);
                        if (img.getWidth() > img.getHeight()) {
                                img.scaleAbsolute(170, 106);
                        } else {
                                img.scaleAbsolute(170, 283);
                        }
                        img.setAbsolutePosition(x1, y1);// 设定图片位置（x，y）
                        cb.addImage(img);
                        cb.showTextAligned(Element.ALIGN_LEFT, day, 35, y1+10, 0);
                        cb.showTextAligned(Element.ALIGN_LEFT, mDataBean.getWork_no(), 35, y1+30, 0);
                        cb.showTextAligned(Element.ALIGN_LEFT, mDataBean.getBusi_code(),  100, y1+30, 0);
                        LogUtils.v("fourByte  "+imgData4.length);
                }
                if (imgData5 != null) {
                        x1=210;
                        y1=100;
                        Image img = Image.getInstance(imgData5);
                        if (img.getWidth() > img.getHeight()) {

                                img.scaleAbsolute(170, 106);
                        } else {
                                img.scaleAbsolute(170, 283);
                        }
                        img.setAbsolutePosition(x1, y1);// 设定图片位置（x，y）
                        cb.addImage(img);
                        cb.showTextAligned(Element.ALIGN_LEFT, day, 220, y1+10, 0);
                        cb.showTextAligned(Element.ALIGN_LEFT, mDataBean.getWork_no(), 220, y1+30, 0);
                        cb.showTextAligned(Element.ALIGN_LEFT, mDataBean.getBusi_code(),  290, y1+30, 0);
                        LogUtils.v("fiveByte  "+imgData5.length);
                }
                if (imgData6 != null) {
                        x1=400;
                        y1=100;
                        Image img = Image.getInstance(imgData6);
                        if (img.getWidth() > img.getHeight()) {
                                img.scaleAbsolute(170, 106);
                        } else {
                                img.scaleAbsolute(170, 283);
                        }
                        img.setAbsolutePosition(x1, y1);// 设定图片位置（x，y）
                        cb.addImage(img);
                        cb.showTextAligned(Element.ALIGN_LEFT, day, 410, y1+10, 0);
                        cb.showTextAligned(Element.ALIGN_LEFT, mDataBean.getWork_no(), 410, y1+30, 0);
                        cb.showTextAligned(Element.ALIGN_LEFT, mDataBean.getBusi_code(),  500, y1+30, 0);
                        LogUtils.v("sixByte  "+imgData6.length);
                }
                // Closing writes the stamped document to filePathNew.
                stamper.close();
        }

        /**
         * Rebuilds readable text from the chunks iText emits, adding a newline when a chunk leaves
         * the previous baseline and a space when the gap is wide. Whenever the rebuilt text
         * contains a marker phrase, it records where the current chunk starts.
         */
        private class MyRenderListener implements RenderListener {

                /**
                 * Read directly by the getKeyWords overloads once parsing has finished.
                 */
                public List<float[]> list = new ArrayList<float[]>();
                private Vector lastStart;
                private Vector lastEnd;
                /**
                 * Shadows the outer static KEY_WORD, so matching uses the phrase passed to the
                 * constructor.
                 */
                private String KEY_WORD;
                /**
                 * Accumulates across chunks, and across pages when one listener parses several
                 * pages, until a match resets it.
                 */
                private StringBuffer result = new StringBuffer();

                public MyRenderListener() {
                }

                MyRenderListener(String key_wrod) {
                        KEY_WORD = key_wrod;
                }

                public String getResultantText() {
                        return result.toString();
                }

                final void appendTextChunk(CharSequence text) {
                        result.append(text);
                }

                @Override
                public void renderText(TextRenderInfo renderInfo) {
                        // True at the start, and right after a match has replaced the buffer.
                        boolean firstRender = result.length() == 0;
                        boolean hardReturn = false;

                        LineSegment segment = renderInfo.getBaseline();
                        Vector start = segment.getStartPoint();
                        Vector end = segment.getEndPoint();

                        if (!firstRender) {
                                Vector x0 = start;
                                Vector x1 = lastStart;
                                Vector x2 = lastEnd;

                                // 当前文字起点到上一段基线的距离（平方）
                                float dist = (x2.subtract(x1)).cross((x1.subtract(x0))).lengthSquared() / (x2.subtract(x1)).lengthSquared();

                                // A squared distance above 1 means the start lies more than one
                                // unit off the previous line, which is treated as a line break.
                                float sameLineThreshold = 1f;
                                if (dist > sameLineThreshold) {
                                        hardReturn = true;
                                }
                        }

                        if (hardReturn) {
                                appendTextChunk("\n");
                        } else if (!firstRender) {
                                // A space is added only when the buffer does not end in one and
                                // the new text does not begin with one, so spaces never double.
                                if (result.charAt(result.length() - 1) != ' ' && renderInfo.getText().length() > 0 && renderInfo.getText().charAt(0) != ' ') {
                                        float dist = lastEnd.subtract(start).length();

                                        // The gap must exceed half the font's space width. With a
                                        // space width of 6, a 4-unit gap adds a space and a 2-unit
                                        // gap does not.
                                        if (dist > renderInfo.getSingleSpaceWidth() / 2f) {
                                                appendTextChunk(" ");
                                        }
                                }
                        }

                        appendTextChunk(renderInfo.getText());

                        // The next chunk is compared with this chunk's baseline.
                        lastStart = start;
                        lastEnd = end;

                        // 取当前文字基线起点的坐标
                        LineSegment line = renderInfo.getBaseline();
                        // These are the coordinates where the current chunk starts, not where the
                        // keyword starts. When the phrase is split across chunks, the recorded
                        // point is the start of the last chunk.
                        float x = line.getStartPoint().get(0);
                        float y = line.getStartPoint().get(1);
                        float width = line.getLength();
                        String text = getResultantText();
                        // Besides the constructor phrase, the static KEY_WORD_2 to KEY_WORD_6 and
                        // KEY_SIGN_WORD also trigger a match.
                        if (!TextUtils.isEmpty(text) && (text.contains(KEY_WORD)||text.contains(KEY_WORD_2)||text.contains(KEY_WORD_3)||text.contains(KEY_WORD_4)||text.contains(KEY_WORD_5)||text.contains(KEY_WORD_6)||text.contains(KEY_SIGN_WORD))) {
                                float[] locations = new float[]{x, y, pageNumber};
                                list.add(locations);
                                // A fresh buffer keeps the same phrase from matching again on the
                                // following chunks; the next chunk is then treated as a first
                                // render.
                                result = new StringBuffer();
                        }

                }

                @Override
                public void beginTextBlock() {
                }

                @Override
                public void endTextBlock() {
                }

                @Override
                public void renderImage(ImageRenderInfo arg0) {
                }
        }

        //手写位置查找
        private class HandRenderListener implements RenderListener {

                public List<float[]> list = new ArrayList<float[]>();
                private Vector lastStart;
                private Vector lastEnd;
                private String KEY_WORD;
                private StringBuffer result = new StringBuffer();

                public HandRenderListener() {
                }

                HandRenderListener(String key_wrod) {
                        KEY_WORD = key_wrod;
                }

                public String getResultantText() {
                        return result.toString();
                }

                final void appendTextChunk(CharSequence text) {
                        result.append(text);
                }

                @Override
                public void renderText(TextRenderInfo renderInfo) {
                        // Empty at the start and after every recorded match.
                        boolean firstRender = result.length() == 0;
                        boolean hardReturn = false;

                        LineSegment segment = renderInfo.getBaseline();
                        Vector start = segment.getStartPoint();
                        Vector end = segment.getEndPoint();

                        if (!firstRender) {
                                Vector x0 = start;
                                Vector x1 = lastStart;
                                Vector x2 = lastEnd;

                                // 当前文字起点到上一段基线的距离（平方）
                                float dist = (x2.subtract(x1)).cross((x1.subtract(x0))).lengthSquared() / (x2.subtract(x1)).lengthSquared();

                                float sameLineThreshold = 1f;
                                if (dist > sameLineThreshold) {
                                        hardReturn = true;
                                }
                        }

                        if (hardReturn) {
                                appendTextChunk("\n");
                        } else if (!firstRender) {
                                if (result.charAt(result.length() - 1) != ' ' && renderInfo.getText().length() > 0 && renderInfo.getText().charAt(0) != ' ') {
                                        float dist = lastEnd.subtract(start).length();

                                        // Adds a space when the gap exceeds half a space width.
                                        if (dist > renderInfo.getSingleSpaceWidth() / 2f) {
                                                appendTextChunk(" ");
                                        }
                                }
                        }

                        appendTextChunk(renderInfo.getText());

                        lastStart = start;
                        lastEnd = end;

                        // 取当前文字基线起点的坐标
                        LineSegment line = renderInfo.getBaseline();
                        // The start of the chunk that completed the match.
                        float x = line.getStartPoint().get(0);
                        float y = line.getStartPoint().get(1);
                        float width = line.getLength();
                        String text = getResultantText();
                        // Only the handwriting marker counts here; the signature phrases are
                        // ignored.
                        if (!TextUtils.isEmpty(text) && text.contains(KEY_HAND_WORD)) {
                                float[] locations = new float[]{x, y, pageNumber};
                                list.add(locations);
                                // Resetting the buffer keeps one marker from being recorded twice.
                                result = new StringBuffer();
                        }

                }

                @Override
                public void beginTextBlock() {
                }

                @Override
                public void endTextBlock() {
                }

                @Override
                public void renderImage(ImageRenderInfo arg0) {
                }
        }

        private List<float[]> getKeyWords(byte[] pdfData) {

                //使用自定义的内容提取监听类实现PDF文档指定关键字的位置（区域）查找，是位置检索的基本做法
                MyRenderListener listener = new MyRenderListener(KEY_WORD);
                try {
                        // A separate reader, used only for parsing; the stamping methods open
                        // their own reader on the same bytes.
                        PdfReader pdfReader = new PdfReader(pdfData);
                        int number = pdfReader.getNumberOfPages();
                        PdfReaderContentParser parser = new PdfReaderContentParser(pdfReader);
                        // The static pageNumber is set before each page is parsed, and the
                        // listener copies it into every match. The single listener keeps its text
                        // buffer across page boundaries.
                        for (pageNumber = 1; pageNumber <= number; pageNumber++) {
                                //逐页解析，文字交给监听器处理
                                parser.processContent(pageNumber, listener);
                        }
                } catch (IOException e) {
                        // After an IOException, the matches gathered so far are returned, possibly
                        // none, so the caller then stamps nothing.
                        e.printStackTrace();
                }
                return listener.list;
        }

        /**
         * Same search as above, but the listener's main phrase is the argument; the static marker
         * phrases still match as well.
         */
        private List<float[]> getKeyWords(byte[] pdfData, String key_wrod) {

                //使用自定义的内容提取监听类实现PDF文档指定关键字的位置（区域）查找，是位置检索的基本做法
                MyRenderListener listener = new MyRenderListener(key_wrod);
                try {
                        PdfReader pdfReader = new PdfReader(pdfData);
                        int number = pdfReader.getNumberOfPages();
                        PdfReaderContentParser parser = new PdfReaderContentParser(pdfReader);
                        for (pageNumber = 1; pageNumber <= number; pageNumber++) {
                                //逐页解析，文字交给监听器处理
                                parser.processContent(pageNumber, listener);
                        }
                } catch (IOException e) {
                        e.printStackTrace();
                }
                return listener.list;
        }

        /**
         * Page-by-page search whose matches contain only KEY_HAND_WORD locations.
         */
        private List<float[]> getKeyWordsHand(byte[] pdfData, String key_wrod) {

                //使用自定义的内容提取监听类实现PDF文档指定关键字的位置（区域）查找，是位置检索的基本做法
                HandRenderListener listener = new HandRenderListener(key_wrod);
                try {
                        PdfReader pdfReader = new PdfReader(pdfData);
                        int number = pdfReader.getNumberOfPages();
                        PdfReaderContentParser parser = new PdfReaderContentParser(pdfReader);
                        for (pageNumber = 1; pageNumber <= number; pageNumber++) {
                                //逐页解析，文字交给监听器处理
                                parser.processContent(pageNumber, listener);
                        }
                } catch (IOException e) {
                        // On failure, the matches found so far are returned and the caller stamps
                        // only those.
                        e.printStackTrace();
                }
                return listener.list;
        }

        /**
         * Matches each chunk on its own, without rebuilding text, so it finds the keyword only
         * when the whole phrase lies inside one chunk. The parameter hides the static KEY_WORD.
         */
        private List<float[]> getKeyWords(String filePath,String KEY_WORD) {
                List<float[]> list = new ArrayList<float[]>();
                PdfReader reader;
                try {
                        reader = new PdfReader(filePath);
                        int num = reader.getNumberOfPages();// 获得PDF文件总页数
                        PdfReaderContentParser parser = new PdfReaderContentParser(reader);
                        for (int i = 1; i <= num; i++) {
                                // Set before parsing so the anonymous listener can copy the
                                // current page into each match.
                                pageNumber = i;
                                // A final alias, so the anonymous listener can add to the list
                                // that this method returns.
                                final List<float[]> finalList = list;
                                //注意这里创建匿名内部类时，传过来的变量需要定义成final
                                parser.processContent(i, new RenderListener() {
                                        @Override
                                        public void renderText(TextRenderInfo renderInfo) {
                                                float[] pointAndPage;
                                                String text = renderInfo.getText();
                                                if (null != text&& text.contains(KEY_WORD)){
                                                        // The x and y of the baseline's bounding rectangle
                                                        // are its minimum corner, which for horizontal
                                                        // left-to-right text is the baseline start.
                                                        Rectangle2D.Float boundingRectange = renderInfo.getBaseline().getBoundingRectange();
                                                        // Reads the static page counter set by the loop
                                                        // above.
                                                        pointAndPage = new float[]{boundingRectange.x , boundingRectange.y,pageNumber};
                                                        finalList.add(pointAndPage);
                                                }
                                        }
                                        @Override
                                        public void renderImage(ImageRenderInfo renderInfo) {
                                        }
                                        @Override
                                        public void endTextBlock() {
                                        }
                                        @Override
                                        public void beginTextBlock() {
                                        }
                                });
                        }
                } catch (IOException e) {
                        // Errors are printed, and the partially filled list is still returned.
                        e.printStackTrace();
                }
                return list;
        }

        /**
         * Phrases that MyRenderListener looks for in the rebuilt text; finding any of them marks a
         * signature position.
         */
        private static String KEY_WORD = "客户签字";// 要查到的关键字
        private static String KEY_WORD_2 = "甲方（签名或单位盖章）：";
        private static String KEY_WORD_3 = "甲方签字";
        private static String KEY_WORD_4 = "客户签名";
        private static String KEY_WORD_5 = "申办人：";
        private static String KEY_WORD_6 = "客户签字（手印）：";
        /**
         * KEY_SIGN_WORD triggers signature placement through MyRenderListener, and KEY_HAND_WORD
         * triggers handwriting placement through HandRenderListener.
         */
        public static String KEY_SIGN_WORD = "sign_yyy";
        public static String KEY_HAND_WORD = "shouxie";

}
