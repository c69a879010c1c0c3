/*
 * Fills PDF form templates with customer and business values, merges PDFs, and stamps a seal image
 * onto the last page of a merged PDF. Each fillPDF overload walks every AcroForm field of a
 * template, writes the matching DataBean value, caller argument, or current date part in a shared
 * fallback font, and then flattens the form. The merge overloads concatenate pages from byte
 * arrays or file paths, and one of them can pass its result to addSeal. All methods are static and
 * share no state. Failures are reported by returning false or null rather than by throwing, except
 * for runtime exceptions that a narrower catch does not cover.
 */
package com.dalralin.jilin.electronsgin.utils;

import android.text.TextUtils;
import android.util.Log;

import com.dalralin.jilin.electronsgin.model.DataBean;
import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Image;
import com.itextpdf.text.pdf.AcroFields;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfCopy;
import com.itextpdf.text.pdf.PdfImportedPage;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.PdfStamper;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SetPDF {

    /**
     * @param srcPdfPath   pdf模板在本地的路径
     * @param pdfPath      生成pdf在本地的路径
     * @param dataBean     数据
     * @param area         当前操作人地区
     * @param userJobNo    路单编号
     */
    public static boolean fillPDF(String srcPdfPath, String pdfPath, DataBean dataBean, String area, String userJobNo) {
        // Reads the template at srcPdfPath, fills every recognised field, and writes a flattened
        // copy to pdfPath. Returns true if no exception was thrown. Any exception sets the result
        // to false, including a failed year parse, a missing font, or a null DataBean.
        PdfReader reader = null;
        PdfStamper stamp = null;
        boolean isOk = true;
        try {
            // Passes the bytes of "PDF" as the owner password, so the stamper can open a template
            // that was protected with that password.
            reader = new PdfReader(srcPdfPath, "PDF".getBytes());
            FileOutputStream out = new FileOutputStream(pdfPath);
            stamp = new PdfStamper(reader, out);
            // Creates the DroidSansFallback font with Identity-H encoding and without embedding
            // it. Every filled text field below is switched to this font so that values containing
            // characters such as Chinese have glyphs.
            BaseFont bf = BaseFont.createFont("assets/fonts/DroidSansFallback.ttf", BaseFont.IDENTITY_H, false);
            AcroFields form = stamp.getAcroFields();
            // The name checks below are independent ifs with no else. Each field is tested against
            // every name, and only the blocks whose literal equals the field name run. Fields with
            // other names keep their template value and are still flattened.
            Iterator<Map.Entry<String, AcroFields.Item>> it = form.getFields().entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, AcroFields.Item> entry = it.next();
                String name = entry.getKey();
                AcroFields.Item item = entry.getValue();
                Log.d("文本域：", "[name]:" + name + ", [value]: " + item);
                if ("nextYear".equals(name)) {//下年度
                    // The font property is set before setField, so the appearance generated by
                    // setField already uses bf. The same order is kept in every block below.
                    form.setFieldProperty(name, "textfont", bf, null);
                    // Parses the first element of GetNetworkTime.getSingleDate() as an int, adds
                    // one, and turns it back into a string. Across these blocks, index 0 is used
                    // as the year, 1 as the month and 2 as the day. A non-numeric element throws
                    // NumberFormatException, which the catch turns into false.
                    form.setField(name, (Integer.parseInt(GetNetworkTime.getSingleDate()[0]) + 1) + "");
                }
                if ("year".equals(name)) {//本年度
                    form.setFieldProperty(name, "textfont", bf, null);
                    form.setField(name, GetNetworkTime.getSingleDate()[0]);
                }
                if ("month".equals(name)) {//本月度
                    form.setFieldProperty(name, "textfont", bf, null);
                    form.setField(name, GetNetworkTime.getSingleDate()[1]);
                }
                if ("day".equals(name)) {//本日度
                    form.setFieldProperty(name, "textfont", bf, null);
                    form.setField(name, GetNetworkTime.getSingleDate()[2]);
                }
                if ("accessmode".equals(name)) {//接入方式
                    form.setFieldProperty(name, "textfont", bf, null);
                    form.setField(name, dataBean.getAccessmode());
                }
                if ("uplinkrate".equals(name)) {//上行速率
                    form.setFieldProperty(name, "textfont", bf, null);
                    form.setField(name, dataBean.getUplinkrate());
                }
                if ("downlinkrate".equals(name)) {//下行速率
                    form.setFieldProperty(name, "textfont", bf, null);
                    form.setField(name, dataBean.getDownlinkrate());
                }
                if ("phone".equals(name)) {//业务号码
                    form.setFieldProperty(name, "textfont", bf, null);
                    form.setField(name, dataBean.getPhone_no());
                }
                if ("area".equals(name)) {//分公司
                    form.setFieldProperty(name, "textfont", bf, null);
                    form.setField(name, area);
                }
                if ("custName".equals(name)) {//客户名称
                    // Prefers custDetailPromise9 when it is non-empty, then cust_name, then "".
                    // This is the same rule as getCCName. For example, promise9 "" and cust_name
                    // "A" gives "A", while promise9 "B" gives "B" regardless of cust_name.
                    String userName = "";
                    if(!TextUtils.isEmpty(dataBean.getCustDetailPromise9())){
                        userName = dataBean.getCustDetailPromise9();
                    } else {
                        if (TextUtils.isEmpty(dataBean.getCust_name())) {
                            userName = "";
                        } else {
                            userName = dataBean.getCust_name();
                        }
                    }
                    form.setFieldProperty(name, "textfont", bf, null);
                    form.setField(name, userName);
                }
                if ("custDetailPromise9".equals(name)) {//客户名称
                    // Unlike the custName field, this field receives custDetailPromise9 as it is,
                    // even when that value is empty.
                    form.setFieldProperty(name, "textfont", bf, null);
                    form.setField(name, dataBean.getCustDetailPromise9());
                }
                if ("expenses".equals(name)) {//费用
                    form.setFieldProperty(name, "textfont", bf, null);
                    form.setField(name, dataBean.getExpenses());
                }

                if ("expensesmon".equals(name)) {//本月实收用户
                    form.setFieldProperty(name, "textfont", bf, null);
                    form.setField(name, dataBean.getExpensesmon());
                }
                if ("expensesreturn".equals(name)) {//返回
                    form.setFieldProperty(name, "textfont", bf, null);
                    form.setField(name, dataBean.getExpensesreturn());
                }
                if ("expensestotal".equals(name)) {//总费用
                    form.setFieldProperty(name, "textfont", bf, null);
                    form.setField(name, dataBean.getExpensestotal());
                }
                if ("expensestime".equals(name)) {
                    form.setFieldProperty(name, "textfont", bf, null);
                    form.setField(name, dataBean.getExpensestime());
                }
                if ("expensestimeend".equals(name)) {//拧活动附加第个月
                    form.setFieldProperty(name, "textfont", bf, null);
                    form.setField(name, dataBean.getExpensestimeend());
                }
                if ("expensesmonth".equals(name)) {//每月费用
                    form.setFieldProperty(name, "textfont", bf, null);
                    form.setField(name, dataBean.getExpensesmonth());
                }
                if ("custaddress".equals(name)) {//安装地址
                    form.setFieldProperty(name, "textfont", bf, null);
                    form.setField(name, dataBean.getCustaddress());
                }
                if ("addressid".equals(name)) {//路单编号
                    form.setFieldProperty(name, "textfont", bf, null);
                    form.setField(name, userJobNo);
                }
                if ("expensesdescribe".equals(name)) {
                    form.setFieldProperty(name, "textfont", bf, null);
                    form.setField(name, dataBean.getExpensesdescribe());
                }
                if ("custNumber".equals(name)) {//办理客户号码（用户名称）
                    // The custNumber field and the custDetailPromise10 field below both receive
                    // getCustDetailPromise10().
                    form.setFieldProperty(name, "textfont", bf, null);
                    form.setField(name, dataBean.getCustDetailPromise10());
                }
                if ("custDetailPromise10".equals(name)) {//办理客户号码（用户名称）
                    form.setFieldProperty(name, "textfont", bf, null);
                    form.setField(name, dataBean.getCustDetailPromise10());
                }
                if ("phone_no".equals(name)) {//老业务号码
                    form.setFieldProperty(name, "textfont", bf, null);
                    form.setField(name, dataBean.getPhone_no());
                }
                if ("consumption".equals(name)) {//流量消耗
                    form.setFieldProperty(name, "textfont", bf, null);
                    form.setField(name, dataBean.getConsumption());
                }
                if ("prestorageno".equals(name)) {//预存收据单号
                    form.setFieldProperty(name, "textfont", bf, null);
                    form.setField(name, dataBean.getPrestorageno());
                }
                if ("prestorage".equals(name)) {//预存
                    form.setFieldProperty(name, "textfont", bf, null);
                    form.setField(name, dataBean.getPrestorage());
                }
                if ("buyphonecode".equals(name)) {//手机串号
                    form.setFieldProperty(name, "textfont", bf, null);
                    form.setField(name, dataBean.getBuyphonecode());
                }
                if ("buyphoneopcode".equals(name)) {//操作人工号
                    form.setFieldProperty(name, "textfont", bf, null);
                    form.setField(name, dataBean.getBuyphoneopcode());
                }
                //手写
                Log.e("xxx", "sign_yyy-------------n--");
                // Writes the sign marker key itself into its field, in white at size 1. After
                // flattening, the marker text is part of the page content but practically
                // invisible. Colour and size are set before setField so the generated appearance
                // uses them.
                if (PDFOperateUtil.KEY_SIGN_WORD.equals(name)) {
                    Log.e("xxx", "sign_yyy---------------");
                    form.setFieldProperty(name, "textcolor", BaseColor.WHITE, null);
                    form.setFieldProperty(name, "textsize", new Float(1), null);
                    form.setField(name, PDFOperateUtil.KEY_SIGN_WORD);
                }
                if (PDFOperateUtil.KEY_HAND_WORD.equals(name)) {
                    Log.e("xxx", "hand---------------");
                    // The hand marker gets the same treatment as the sign marker, but drawn in red
                    // at size 1.
                    form.setFieldProperty(name, "textcolor", BaseColor.RED, null);
                    form.setFieldProperty(name, "textsize", new Float(1), null);
                    form.setField(name, PDFOperateUtil.KEY_HAND_WORD);
                }
            }
            // Flattening turns every field, filled or not, into static page content, so the output
            // has no editable form left. It must be requested before close, because close is what
            // writes the result.
            stamp.setFormFlattening(true);
            stamp.close();
            // The reader is closed only after the stamper has finished writing, since the stamper
            // still reads the template pages while closing.
            reader.close();
        } catch (Exception e) {
            isOk = false;
            e.printStackTrace();
        }
        return isOk;
    }

    /**
     * @param srcPdf    byte格式的pdf模板
     * @param dataBean  数据
     * @param area      当前操作人地区
     * @param userJobNo 路单编号
     */
    public static byte[] fillPDF(byte[] srcPdf, DataBean dataBean, String area, String userJobNo) {
        // Performs the same field filling on a template held in memory and returns the flattened
        // PDF bytes, or null on IOException or DocumentException. Other exceptions are not caught
        // and reach the caller. Examples are a NumberFormatException from the nextYear parse or a
        // NullPointerException from a null getBusi_detail().
        ByteArrayOutputStream out = null;
        try {
            out = new ByteArrayOutputStream();
            PdfReader reader = new PdfReader(srcPdf);
            PdfStamper stamp = new PdfStamper(reader, out);
            // Uses the same font as the file-based overload, for the same reason: fields switched
            // to bf can show Chinese characters.
            BaseFont bf = BaseFont.createFont("assets/fonts/DroidSansFallback.ttf", BaseFont.IDENTITY_H, false);//路径
            AcroFields form = stamp.getAcroFields();
            Iterator<Map.Entry<String, AcroFields.Item>> it = form.getFields().entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, AcroFields.Item> entry = it.next();
                String name = entry.getKey();
                AcroFields.Item item = entry.getValue();
                Log.d("文本域：", "[name]:" + name + ", [value]: " + item);
                if ("nextYear".equals(name)) {//下年度
                    form.setFieldProperty(name, "textfont", bf, null);
                    form.setField(name, (Integer.parseInt(GetNetworkTime.getSingleDate()[0]) + 1) + "");
                }
                if ("year".equals(name)) {//本年度
                    form.setFieldProperty(name, "textfont", bf, null);
                    form.setField(name, GetNetworkTime.getSingleDate()[0]);
                }
                if ("month".equals(name)) {//本月度
                    form.setFieldProperty(name, "textfont", bf, null);
                    form.setField(name, GetNetworkTime.getSingleDate()[1]);
                }
                if ("day".equals(name)) {//本日度
                    form.setFieldProperty(name, "textfont", bf, null);
                    form.setField(name, GetNetworkTime.getSingleDate()[2]);
                }
                if ("accessmode".equals(name)) {//接入方式
                    form.setFieldProperty(name, "textfont", bf, null);
                    form.setField(name, dataBean.getAccessmode());
                }
                if ("uplinkrate".equals(name)) {//上行速率
                    form.setFieldProperty(name, "textfont", bf, null);
                    form.setField(name, dataBean.getUplinkrate());
                }
                if ("downlinkrate".equals(name)) {//下行速率
                    form.setFieldProperty(name, "textfont", bf, null);
                    form.setField(name, dataBean.getDownlinkrate());
                }
                if ("phone".equals(name)) {//业务号码
                    form.setFieldProperty(name, "textfont", bf, null);
                    form.setField(name, dataBean.getPhone_no());
                }
                if ("area".equals(name)) {//分公司
                    form.setFieldProperty(name, "textfont", bf, null);
                    form.setField(name, area);
                }
                if ("custName".equals(name)) {//客户名称
                    // Both custName and custDetailPromise9 fields receive the name chosen by
                    // getCCName. A template using either field therefore shows promise9 first,
                    // falling back to cust_name and then "".
                    String userName = getCCName(dataBean.getCust_name(), dataBean.getCustDetailPromise9());
                    form.setFieldProperty(name, "textfont", bf, null);
                    form.setField(name, userName);
                }
                if ("custDetailPromise9".equals(name)) {//客户名称
                    String userName = getCCName(dataBean.getCust_name(), dataBean.getCustDetailPromise9());
                    form.setFieldProperty(name, "textfont", bf, null);
                    form.setField(name, userName);
                }
                if ("expenses".equals(name)) {//费用
                    form.setFieldProperty(name, "textfont", bf, null);
                    form.setField(name, dataBean.getExpenses());
                }

                if ("expensesmon".equals(name)) {//本月实收用户
                    form.setFieldProperty(name, "textfont", bf, null);
                    form.setField(name, dataBean.getExpensesmon());
                }
                if ("expensesreturn".equals(name)) {//返回
                    form.setFieldProperty(name, "textfont", bf, null);
                    form.setField(name, dataBean.getExpensesreturn());
                }
                if ("expensestotal".equals(name)) {//总费用
                    form.setFieldProperty(name, "textfont", bf, null);
                    form.setField(name, dataBean.getExpensestotal());
                }
                if ("expensestime".equals(name)) {
                    form.setFieldProperty(name, "textfont", bf, null);
                    form.setField(name, dataBean.getExpensestime());
                }
                if ("expensestimeend".equals(name)) {//拧活动附加第个月
                    form.setFieldProperty(name, "textfont", bf, null);
                    form.setField(name, dataBean.getExpensestimeend());
                }
                if ("expensesmonth".equals(name)) {//每月费用
                    form.setFieldProperty(name, "textfont", bf, null);
                    form.setField(name, dataBean.getExpensesmonth());
                }
                if ("custaddress".equals(name)) {//安装地址
                    form.setFieldProperty(name, "textfont", bf, null);
                    form.setField(name, dataBean.getCustaddress());
                }
                if ("addressid".equals(name)) {//路单编号
                    form.setFieldProperty(name, "textfont", bf, null);
                    form.setField(name, userJobNo);
                }
                if ("expensesdescribe".equals(name)) {
                    form.setFieldProperty(name, "textfont", bf, null);
                    form.setField(name, dataBean.getExpensesdescribe());
                }
                if ("custNumber".equals(name)) {//办理客户号码（用户名称）
                    form.setFieldProperty(name, "textfont", bf, null);
                    form.setField(name, dataBean.getCustDetailPromise10());
                }
                if ("custDetailPromise10".equals(name)) {//办理客户号码（用户名称）
                    form.setFieldProperty(name, "textfont", bf, null);
                    form.setField(name, dataBean.getCustDetailPromise10());
                }
                if ("phone_no".equals(name)) {//老业务号码
                    form.setFieldProperty(name, "textfont", bf, null);
                    form.setField(name, dataBean.getPhone_no());
                }
                if ("consumption".equals(name)) {//流量消耗
                	Log.d("xxx", "the fill field:"+dataBean.getConsumption());
                    form.setFieldProperty(name, "textfont", bf, null);
                    form.setField(name, dataBean.getConsumption());
                }
                if ("prestorageno".equals(name)) {//预存收据单号
                    form.setFieldProperty(name, "textfont", bf, null);
                    form.setField(name, dataBean.getPrestorageno());
                }
                if ("prestorage".equals(name)) {//预存
                    form.setFieldProperty(name, "textfont", bf, null);
                    form.setField(name, dataBean.getPrestorage());
                }
                if ("buyphonecode".equals(name)) {//手机串号
                    form.setFieldProperty(name, "textfont", bf, null);
                    form.setField(name, dataBean.getBuyphonecode());
                }
                if ("buyphoneopcode".equals(name)) {//操作人工号
                    form.setFieldProperty(name, "textfont", bf, null);
                    form.setField(name, dataBean.getBuyphoneopcode());
                }
                // A phone_no field runs through this block as well as the one above. Both write
                // getPhone_no(), so the final value is the same.
                if ("phone_no".equals(name)) {//业务号码
                    form.setFieldProperty(name, "textfont", bf, null);
                    form.setField(name, dataBean.getPhone_no());
                }
                if ("crm_time".equals(name)) {//办理时间
                    form.setFieldProperty(name, "textfont", bf, null);
                    // crm_time is filled from GetNetworkTime.getNetTime rather than from dataBean,
                    // so it reflects when the PDF is built.
                    form.setField(name, GetNetworkTime.getNetTime(null));//当前日期不需要传参
                }
                if ("work_no".equals(name)) {//工号
                    form.setFieldProperty(name, "textfont", bf, null);
                    form.setField(name, dataBean.getWork_no());
                }
                if ("crm_case_no".equals(name)) {//集团合同编号
                    form.setFieldProperty(name, "textfont", bf, null);
                    form.setField(name, dataBean.getCrm_case_no());
                }

                if ("busi_detail".equals(name)) {//产品变更内容
                    // Each vertical bar becomes a newline before filling. For example, "a|b|c" is
                    // shown as three lines a, b and c in the field. A null busi_detail throws
                    // here.
                    String detila = dataBean.getBusi_detail().replace("|", "\n");//竖杠替换为换行
                    form.setFieldProperty(name, "textfont", bf, null);
                    form.setField(name, detila);
                }
                if("channel_name".equals(name)){ //应用渠道
                    form.setFieldProperty(name,"textfont",bf,null);
                    form.setField(name,dataBean.getChannelName());
                }
                Log.e("xxx", "sign_yyy-------------n--");
                if (PDFOperateUtil.KEY_SIGN_WORD.equals(name)) {
                    Log.e("xxx", "sign_yyy---------------");
                    // In this overload both marker fields use bf and white text but keep the
                    // template's own text size. The file-based overload instead sets size 1 and
                    // draws the hand marker in red.
                    form.setFieldProperty(name, "textfont", bf, null);
                    form.setFieldProperty(name, "textcolor", BaseColor.WHITE, null);
                    form.setField(name, PDFOperateUtil.KEY_SIGN_WORD);
                }
                if (PDFOperateUtil.KEY_HAND_WORD.equals(name)) {
                    Log.e("xxx", "hand---------------");
                    form.setFieldProperty(name, "textfont", bf, null);
                    form.setFieldProperty(name, "textcolor", BaseColor.WHITE, null);
                    form.setField(name, PDFOperateUtil.KEY_HAND_WORD);
                }
            }
            stamp.setFormFlattening(true);
            stamp.close();
            reader.close();
        } catch (IOException | DocumentException e) {
            e.printStackTrace();
            return null;
        }
        // The buffer is read only after stamp.close, which is when the stamper finishes writing
        // the whole PDF into out.
        return out.toByteArray();
    }

    /**
     * 合并pdf及盖章
     *
     * @param x        X轴坐标
     * @param y        Y轴坐标
     */
    public static byte[] mergePdfFiles(List<byte[]> pdfBytes, byte[] seal, float x, float y) {
        // Appends every page of each PDF in list order into a single document, then optionally
        // seals the result. Returns null if reading or copying fails with IOException or
        // DocumentException, and also null if addSeal fails.
        ByteArrayOutputStream out = null;
        try {
            out = new ByteArrayOutputStream();
            Document document = new Document();
            PdfCopy copy = new PdfCopy(document, out);
            document.open();
            for (int i = 0; i < pdfBytes.size(); i++) {
                LogUtils.v("--PDF文件合并--" + pdfBytes.get(i));
                // Each input is opened on its own reader. iText numbers pages from 1, so j runs
                // over 1..n. For example, inputs of 2 and 3 pages give pages 1–2 of the first,
                // then 1–3 of the second, for 5 pages in total.
                PdfReader reader = new PdfReader(pdfBytes.get(i));
                int n = reader.getNumberOfPages();
                for (int j = 1; j <= n; j++) {
                    document.newPage();
                    PdfImportedPage page = copy.getImportedPage(reader, j);
                    copy.addPage(page);
                }
            }
            document.close();
        } catch (IOException | DocumentException e) {
            e.printStackTrace();
            return null;
        }
        // A value of -1 in either coordinate, or a null seal, means no seal, and the plain merged
        // bytes are returned. Otherwise the merged bytes go through addSeal, with x and y passed
        // unchanged.
        if (seal != null && x != -1 && y != -1)
            return addSeal(out.toByteArray(), seal, x, y);
        else
            return out.toByteArray();
    }

    /**
     * 合并pdf
     */
    public static byte[] mergePdfFiles2(List<byte[]> pdfBytes) {
        // Merges pages exactly like the sealing overload above, but never adds a seal. Returns the
        // merged bytes or null on IOException or DocumentException.
        ByteArrayOutputStream out = null;
        try {
            out = new ByteArrayOutputStream();
            Document document = new Document();
            PdfCopy copy = new PdfCopy(document, out);
            document.open();
            for (int i = 0; i < pdfBytes.size(); i++) {
                LogUtils.v("--PDF文件合并--" + pdfBytes.get(i));
                PdfReader reader = new PdfReader(pdfBytes.get(i));
                int n = reader.getNumberOfPages();
                for (int j = 1; j <= n; j++) {
                    document.newPage();
                    PdfImportedPage page = copy.getImportedPage(reader, j);
                    copy.addPage(page);
                }
            }
            document.close();
        } catch (IOException | DocumentException e) {
            e.printStackTrace();
            return null;
        }
        return out.toByteArray();
    }

    /**
     * 盖章（印章图片放在最后一页）
     */
    public static byte[] addSeal(byte[] content, byte[] sign, float x, float y) {
        // Draws the sign image onto the last page of content and returns the new PDF bytes.
        // Returns null on any exception, for example image bytes that iText cannot decode.
        ByteArrayOutputStream outStream = null;
        try {
            outStream = new ByteArrayOutputStream();
            PdfReader reader = new PdfReader(content);
            // The page count doubles as the index of the last page, because pages are numbered
            // from 1. For example, a 3-page document gets the seal on page 3.
            int pageNumber = reader.getNumberOfPages();
            PdfStamper stamper = new PdfStamper(reader, outStream);
            // The under-content layer is painted beneath the page's existing content, so text and
            // drawings already on the page are drawn on top of the seal.
            PdfContentByte under = stamper.getUnderContent(pageNumber);

            Image image = Image.getInstance(sign);
            // Forces the image to 126 by 126 points whatever its pixel size. A non-square image is
            // therefore stretched.
            image.scaleAbsolute(126, 126);
            image.setAlignment(8);
            // x and y place the image's lower-left corner in PDF user space, which starts at the
            // bottom-left of the page. For example, x=400 and y=100 cover the area from (400,100)
            // to (526,226).
            image.setAbsolutePosition(x, y);
            under.addImage(image);
            // Closing the stamper writes the finished PDF into outStream. Reading the buffer
            // before this would give incomplete bytes.
            stamper.close();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return outStream.toByteArray();
    }


    /**
     * @param pdfPaths pdf文件路径
     * @param pdfPath  生成pdf文件在本地的路径
     */
    public static boolean mergePdfFiles(List<String> pdfPaths, String pdfPath) {
        // Merges the PDFs at pdfPaths, in order, into a new file at pdfPath. Returns true only
        // after the document closes without an exception.
        boolean isOk = false;
        try {
            //以第一个文件的首页尺寸创建Document
            Document document = new Document(new PdfReader(pdfPaths.get(0)).getPageSize(1));
            FileOutputStream out = new FileOutputStream(pdfPath);
            PdfCopy copy = new PdfCopy(document, out);
            document.open();
            for (int i = 0; i < pdfPaths.size(); i++) {
                PdfReader inputPdf = new PdfReader(pdfPaths.get(i));
                int numberOfPages = inputPdf.getNumberOfPages();
                for (int j = 1; j <= numberOfPages; j++) {
                    // Each source page is imported by its 1-based number, just as in the
                    // byte-array merges.
                    document.newPage();
                    PdfImportedPage page = copy.getImportedPage(inputPdf, j);
                    copy.addPage(page);
                }
            }
            document.close();
            // isOk becomes true only after close, when all pages have been written to the output
            // file.
            isOk = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isOk;
    }

    /**
     * @param pdfPaths pdf文件路径
     */
    public static byte[] mergePdfFiles(List<String> pdfPaths) {
        // Performs the same merge as the file-writing overload above, but collects the result in
        // memory. Returns the bytes, or null if anything throws, including an empty list or an
        // unreadable path.
        byte[] bytes;
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            //以第一个文件的首页尺寸创建Document
            Document document = new Document(new PdfReader(pdfPaths.get(0)).getPageSize(1));
            PdfCopy copy = new PdfCopy(document, out);
            document.open();
            for (int i = 0; i < pdfPaths.size(); i++) {
                PdfReader inputPdf = new PdfReader(pdfPaths.get(i));
                int numberOfPages = inputPdf.getNumberOfPages();
                for (int j = 1; j <= numberOfPages; j++) {
                    document.newPage();
                    PdfImportedPage page = copy.getImportedPage(inputPdf, j);
                    copy.addPage(page);
                }
            }
            document.close();
            // The bytes are taken only after document.close, which flushes the last page and the
            // file trailer into out.
            bytes = out.toByteArray();
        } catch (Exception e) {
            bytes = null;
            e.printStackTrace();
        }
        return bytes;
    }

    /**
     * Returns ccName9 when it is non-empty. Otherwise it returns ccName, with null or ""
     * normalised to "". For example, ("A", "B") gives "B", ("A", "") gives "A", and (null, null)
     * gives "". The result is therefore never null.
     */
    public static String getCCName(String ccName, String ccName9) {
        if (!TextUtils.isEmpty(ccName9)) {
            ccName = ccName9;
        } else {
            if (TextUtils.isEmpty(ccName)) {
                ccName = "";
            }
        }
        return ccName;
    }

}
