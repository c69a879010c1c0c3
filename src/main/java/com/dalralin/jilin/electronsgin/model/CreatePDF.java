/*
 * Builds acceptance-form PDFs with iText from a DataBean, returning them as bytes or writing them
 * to a file, and also builds a simple scan report from an NfcResultBean. Each Document-based
 * builder opens a writer and lays out a title, a logo, a three-cell header and a divider line. It
 * then adds a two-column table of customer data, business detail and remarks, picks a regional
 * seal through addSeal, and appends an ID page, plus an agreement page when the business code is
 * "1060". parseData3 works differently: it fills named form fields of an existing PDF and stamps
 * the seal under the first page. The instance fields bf, sealBytes, placeName and areaCode carry
 * state between these steps, so the region fields must be set before addSeal runs, and the chosen
 * seal bytes are then copied onto the DataBean as Base64.
 */
package com.dalralin.jilin.electronsgin.model;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.dalralin.jilin.electronsgin.utils.DealUtils;
import com.dalralin.jilin.electronsgin.utils.FileUtil;
import com.dalralin.jilin.electronsgin.utils.GetNetworkTime;
import com.dalralin.jilin.electronsgin.utils.ImageUtils;
import com.dalralin.jilin.electronsgin.utils.SetPDF;
import com.gardanex.ocrcore.bean.NfcResultBean;
import com.itextpdf.text.BadElementException;
import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Image;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.AcroFields;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.PdfStamper;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;

/**
 * PDF 生成类
 */
public class CreatePDF {

    /**
     * Android context used by ImageUtils and FileUtil to read the seal and logo assets.
     */
    private Context context;
    /**
     * Bytes of the seal image last chosen by addSeal or setImage. The field is kept between calls
     * on the same instance and is only overwritten when a region branch matches, so a call whose
     * region matches nothing still sees the previous value, or null on a fresh instance.
     */
    private byte[] sealBytes;
    /**
     * Page width of the last document built by a Document-based builder, written just before that
     * document is closed. The field is static, so every instance shares it and each build
     * overwrites it.
     */
    public static float pdfWidth;
    /**
     * Page height, written together with pdfWidth from the same document.
     */
    public static float pdfHeight;
    /**
     * Sub-area code copied from the DataBean. It is only consulted when placeName is "3", where it
     * chooses between the two seal assets of that region.
     */
    private String areaCode;
    /**
     * Region name copied from the DataBean; it is logged and passed to DealUtils.getDeal for the
     * agreement text.
     */
    public String area;
    /**
     * Region code from getRegionCode() that both addSeal methods compare with string literals such
     * as "4" or "10". It is reset to null when the seal-and-footer step throws.
     */
    public String placeName; // 地区编码
    /**
     * Copy of areaCode taken inside addSeal when placeName is "3"; it is compared with "14" and
     * with "15" through "19".
     */
    public String CHANGCHUN_placeName;
    /**
     * Base font loaded from the bundled asset with IDENTITY_H encoding so that Chinese text can be
     * drawn. Each Document builder sets it in its first try block and reuses it for every later
     * Font in the same call.
     */
    private BaseFont bf;

    /**
     * Asset file names of the seal images. The addSeal methods pick one by region code and hand it
     * to ImageUtils.bitmapToBytes together with sealPath.
     */
    private String CHANG_CHUN_CITY_SL = "ChangChunCity_SL.png";  //长春市
    private String CHANG_CHUN_CITY_XJ = "ChangChunCity_XJ.png";
    private String SONG_YUAN_SL = "SongYuan_SL.png";         //松原市
    private String SONG_YUAN_XJ = "SongYuan_XJ.png";
    private String BAI_SHAN_SL = "BaiShan_SL.png";           //白山市
    private String BAI_CHENG_SL = "BaiCheng_SL.png";         //白城市
    private String JI_LIN_SL = "JiLin_SL.png"; //吉林市
    private String LIAO_YUAN_SL = "LiaoYuan_SL.png";   //辽源市
    private String YAN_BIAN_SL = "YanBian_SL.png"; //延边州
    private String JIAO_XIAN_SL = "JiaoXian_SL.png";
    private String JIAO_XIAN_XJ = "JiaoXian_XJ.png";
    private String SI_PING_SL = "SiPing_SL.png";   //四平市
    private String TONG_HUA_SL = "TongHua_SL.png"; //通化市


    /**
     * Only keeps the context; no PDF state exists until one of the builders runs.
     */
    public CreatePDF(Context context) {
        this.context = context;
    }

    /**
     * 生成 PDF
     *
     * @param sealPath 印章文件路径
     * @return byte[]
     */
    public byte[] parseData(DataBean dataBean, String sealPath) {
        // Builds the form in memory: the writer streams into outputStream, whose bytes are
        // returned after close. The no-argument Document constructor gives an A4 page of 595 by
        // 842 points.
        Document document = new Document();
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        try {
            PdfWriter writer = PdfWriter.getInstance(document, outputStream);
            // 页边框
            Rectangle rect = new Rectangle(36, 54, 559, 788);
            // The rectangle spans x 36 to 559 and y 54 to 788. It is registered on the writer as
            // the "art" box so that a page event can look it up by that name.
            rect.setBorderColor(BaseColor.BLUE);
            writer.setBoxSize("art", rect);
            // The page event is registered before open so that it also fires for the first page.
            writer.setPageEvent(new HeaderFooter());
            document.open();

            // Every Font built later in this method, including those outside this try, uses bf, so
            // this load has to come first.
            bf = BaseFont.createFont("assets/fonts/DroidSansFallback.ttf", BaseFont.IDENTITY_H, false);
            Font FontChinese25 = new Font(bf, 25, Font.BOLD);
            Font FontChinese10N = new Font(bf, 10, Font.NORMAL);

            String title;
            // Busi_code "1002" selects the broadband title here. The same check later blanks or
            // fills the first header cell and hides the customer and remark sections.
            if (dataBean.getBusi_code().equals("1002")) {
                title = "中国移动有线宽带业务受理单";
            } else {
                title = "中国移动通信集团吉林有限公司业务受理单";
            }

            Paragraph content = new Paragraph(title, FontChinese25);
            content.setAlignment(Element.ALIGN_CENTER);
            document.add(content);

            FileUtil fileUtil = new FileUtil(context);
            // Logo 图片
            Image image = Image.getInstance(fileUtil.getAssetsPDF("logo.png"));
            // 设置 logo 大小
            image.scaleAbsolute(135.5f, 53f);
            // UNDERLYING with an absolute position places the 135.5 by 53 point logo behind the
            // text, with its lower-left corner at x 10, y 790 measured from the bottom-left corner
            // of the page, which is near the top of an A4 page.
            image.setAlignment(Image.UNDERLYING);
            image.setAbsolutePosition(10, 790);
            document.add(image);

            // 受理单头
            PdfPTable table2 = new PdfPTable(3); // 3 列
            // The 550-point width is locked, and the three columns have equal default widths, so
            // each header cell is about 183 points wide.
            table2.setTotalWidth(550);
            table2.setLockedWidth(true);
            table2.setSpacingBefore(3);
            table2.setSpacingAfter(2);

            PdfPCell sponsor = null;
            if (dataBean.getBusi_code().equals("1002")) {
                sponsor = new PdfPCell(new Paragraph("宽带账号：" + dataBean.getPhone_no(),
                        FontChinese10N));

            } else {
                // Non-broadband forms put a single space in the first cell so that the date and
                // serial number keep their own columns.
                sponsor = new PdfPCell(new Paragraph(" ", FontChinese10N));
            }
            sponsor.setBorderWidth(0);
            sponsor.setPaddingTop(10);
            sponsor.setPaddingLeft(4);
            sponsor.setRowspan(2); // 合并单元格
            table2.addCell(sponsor);

            // The date text comes from GetNetworkTime.getNetTime at the moment the form is built.
            String date = GetNetworkTime.getNetTime(null);
            PdfPCell reviewer = new PdfPCell(new Paragraph("日期：" + date, FontChinese10N));
            reviewer.setBorderWidth(0);
            reviewer.setPaddingTop(10);
            reviewer.setPaddingLeft(4);
            reviewer.setRowspan(2);
            table2.addCell(reviewer);

            PdfPCell creater = new PdfPCell(new Paragraph(
                    "业务流水号：" + dataBean.getCrm_case_no(), FontChinese10N));
            creater.setBorderWidth(0);
            creater.setPaddingTop(10);
            creater.setPaddingLeft(4);
            creater.setRowspan(2);
            table2.addCell(creater);
            document.add(table2);

            // 线
            PdfContentByte cb = writer.getDirectContent();
            // Draws a one-point rule from x 15 to x 580 at y 735 on the writer's direct content,
            // independent of the text flow.
            cb.setLineWidth(1f);
            cb.moveTo(15, 735);
            cb.lineTo(580, 735);
            cb.stroke();

        } catch (DocumentException | IOException de) {
            // Failures here are only printed and the method goes on to build the table. If the
            // font load failed, bf keeps whatever value it held before this call.
            System.err.println(de.getMessage());
        }

        //工单内容
        PdfPTable table = new PdfPTable(2);
        table.setTotalWidth(550);
        table.setLockedWidth(true);
        table.setSplitLate(false);
        table.setSplitRows(true);
        table.setSpacingBefore(2);

        Font FontChinese15N = new Font(bf, 15, Font.NORMAL);
        Font FontChinese12N = new Font(bf, 12, Font.NORMAL);
        // 客户资料
        if (!dataBean.getBusi_code().equals("1002")) {
            PdfPCell cel0 = new PdfPCell(new Paragraph("【客户资料】", FontChinese15N));
            cel0.setPaddingTop(10);
            cel0.setPaddingLeft(0);
            cel0.setColspan(5);
            cel0.setBorderWidth(0);
            cel0.getVerticalAlignment();
            table.addCell(cel0);

            String custName = SetPDF.getCCName(dataBean.getCust_name(), dataBean.getCustDetailPromise9());
            PdfPCell cel1 = new PdfPCell(new Paragraph(
                    "客户姓名: " + custName, FontChinese12N));
            cel1.setBorderWidth(0);
            cel1.setPaddingTop(10);
            cel1.setPaddingLeft(4);
            cel1.setRowspan(2);
            table.addCell(cel1);

            PdfPCell cel2 = new PdfPCell(new Paragraph("\u05a4证件类型: 身份证", FontChinese12N));
            cel2.setBorderWidth(0);
            cel2.setPaddingTop(10);
            cel2.setRowspan(2);
            cel2.setPaddingLeft(4);
            table.addCell(cel2);

            PdfPCell cel3 = new PdfPCell(new Paragraph("联系电话: " + dataBean.getContact_phone(), FontChinese12N));
            cel3.setBorderWidthLeft(0);
            cel3.setBorderWidthRight(0);
            cel3.setBorderWidthTop(0);
            // Only the one-point bottom border is drawn, which underlines the phone and ID-number
            // row.
            cel3.setBorderWidthBottom(1);
            cel3.setPaddingTop(10);
            cel3.setPaddingBottom(10);
            cel3.setRowspan(2);
            cel3.setPaddingLeft(4);
            table.addCell(cel3);

            PdfPCell cel4 = new PdfPCell(new Paragraph("\u05a4证件号码: " + dataBean.getCustDetailPromise10(), FontChinese12N));
            cel4.setBorderWidthLeft(0);
            cel4.setBorderWidthRight(0);
            cel4.setBorderWidthTop(0);
            cel4.setBorderWidthBottom(1);
            cel4.setPaddingTop(10);
            cel4.setPaddingBottom(10);
            cel4.setPaddingLeft(4);
            cel4.setRowspan(2);
            table.addCell(cel4);

            // 业务项目
            Font FontChinese15B11 = new Font(bf, 15, Font.NORMAL);
            PdfPCell cel5 = new PdfPCell(new Paragraph("【业务项目】", FontChinese15B11));
            cel5.setPaddingTop(10);
            cel5.setPaddingLeft(0);
            cel5.setColspan(2);
            cel5.setBorderWidth(0);
            table.addCell(cel5);
        }

        Font FontChinese12N2 = new Font(bf, 12, Font.NORMAL);
        // The business detail spans both columns and is added for every business code.
        // Concatenating with "" turns a null detail into the text "null".
        PdfPCell Project = new PdfPCell(new Paragraph("" + dataBean.getBusi_detail(), FontChinese12N2));
        Project.setPaddingTop(8);
        Project.setColspan(2);
        Project.setPaddingBottom(8);
        Project.setBorderWidthLeft(0);
        Project.setBorderWidthRight(0);
        Project.setBorderWidthTop(0);
        Project.setBorderWidthBottom(1);
        table.addCell(Project);

        // 备注
        Font FontChinese15B12 = new Font(bf, 15, Font.NORMAL);

        // Remarks are shown only for non-broadband forms. The two trailing newlines add blank
        // space under the comment text.
        if (!dataBean.getBusi_code().equals("1002")) {
            PdfPCell remark = new PdfPCell(new Paragraph("【备注】", FontChinese15B12));
            remark.setColspan(2);
            remark.setPaddingTop(10);
            remark.setPaddingLeft(0);
            remark.setBorderWidth(0);
            table.addCell(remark);

            Font FontChinese12N13 = new Font(bf, 12, Font.NORMAL);

            PdfPCell remarkInfo = new PdfPCell(new Paragraph(dataBean.getComments_content() + "\n\n", FontChinese12N13));
            remarkInfo.setPaddingTop(4);
            remarkInfo.setPaddingLeft(4);
            remarkInfo.setColspan(2);
            remarkInfo.setBorderWidthLeft(0);
            remarkInfo.setBorderWidthRight(0);
            remarkInfo.setBorderWidthTop(0);
            remarkInfo.setBorderWidthBottom(1);
            table.addCell(remarkInfo);
        }

        try {
            // The region fields have to be filled before addSeal, because it reads placeName and
            // areaCode.
            areaCode = dataBean.getAreaCode();
            area = dataBean.getRegionName();
            Log.d("组织机构 获取地区", area);
            placeName = dataBean.getRegionCode();

            // Only the title, logo and header have been added at this point, so the seal's
            // absolute position lands on the first page, beneath the table that is added
            // afterwards.
            addSeal(document, sealPath);
            if (sealBytes != null) {
                // Base64.DEFAULT breaks lines every 76 characters and ends with a newline. trim
                // removes only the leading and trailing whitespace, so the inner line breaks stay
                // in the stored seal.
                dataBean.setBusiness_seal(Base64.encodeToString(sealBytes, Base64.DEFAULT).trim());
            }

            // The branch and signature cells fill the two columns of the last row. If anything
            // earlier in this try throws, they are not added and placeName is cleared.
            PdfPCell branch = new PdfPCell(new Paragraph(
                    "【受理网点】\n\n" + dataBean.getChannelName(), FontChinese12N));
            branch.setBorderWidth(0);
            branch.setPaddingTop(10);
            branch.setPaddingLeft(0);
            table.addCell(branch);

            PdfPCell deal = new PdfPCell(new Paragraph("客户签字: ", FontChinese12N));
            deal.setBorderWidth(0);
            // The 80 points of top padding leave blank space above the signature label.
            deal.setPaddingTop(80);
            deal.setPaddingLeft(8);
            table.addCell(deal);

        } catch (Exception e) {
            e.printStackTrace();
            placeName = null;
        }

        try {
            // The table enters the document only here, after the seal, so on page one its text
            // lies over the seal image.
            document.add(table);

            // The ID page starts on a fresh page that holds only its title.
            document.newPage();
            Font font= new Font(bf, 22, Font.BOLD);
            Paragraph para = new Paragraph("受理单证件页",font);
            para.setAlignment(Element.ALIGN_CENTER);
            document.add(para);

            //如果为入网业务单,则添加入网协议内容
            if (dataBean.getBusi_code().equals("1060")) {
                document.newPage();
                Paragraph pa = new Paragraph("中国移动通信客户入网服务协议", font);
                pa.setAlignment(Element.ALIGN_CENTER);
                pa.add(new Chunk("\n\n", font));
                document.add(pa);

                Font fontC = new Font(bf, 12, Font.NORMAL);
                document.add(new Paragraph(DealUtils.getDeal(dataBean, area), fontC));

                //添加入网合同 印章
                Image imgServeice=  Image.getInstance(sealBytes);
                imgServeice.scaleAbsolute(126f, 126f);
                imgServeice.setAlignment(Image.UNDERLYING);
                imgServeice.setAbsolutePosition(410, 210);
                document.add(imgServeice);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Read before close, so the static fields hold the page size of this document.
        pdfWidth = document.getPageSize().getWidth();
        pdfHeight = document.getPageSize().getHeight();

        document.close();
        return outputStream.toByteArray();
    }

    /**
     * Same layout as the in-memory parseData, with these differences. The header always shows the
     * phone number, labelled by business type, and a print serial. A non-empty remarkCon replaces
     * the stored comments and forces the remark block even for "1002". The last rows hold the
     * branch, the clerk's work number and the signature. When isWYKH is true, a consent sentence
     * follows the table: the agreeing wording if eqOrNo is true, the refusing wording otherwise.
     */
    public byte[] parseData2(DataBean dataBean, String sealPath,String remarkCon,boolean isWYKH, boolean eqOrNo) {
        Document document = new Document();
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        try {
            PdfWriter writer = PdfWriter.getInstance(document, outputStream);
            // 页边框
            Rectangle rect = new Rectangle(36, 54, 559, 788);
            rect.setBorderColor(BaseColor.BLUE);
            writer.setBoxSize("art", rect);
            writer.setPageEvent(new HeaderFooter());
            document.open();

            bf = BaseFont.createFont("assets/fonts/DroidSansFallback.ttf", BaseFont.IDENTITY_H, false);
            Font FontChinese25 = new Font(bf, 25, Font.BOLD);
            Font FontChinese10N = new Font(bf, 10, Font.NORMAL);

            String title;
            if (dataBean.getBusi_code().equals("1002")) {
                title = "中国移动有线宽带业务受理单";
            } else {
                title = "中国移动通信集团吉林有限公司业务受理单";
            }

            Paragraph content = new Paragraph(title, FontChinese25);
            content.setAlignment(Element.ALIGN_CENTER);
            document.add(content);

            FileUtil fileUtil = new FileUtil(context);
            // Logo 图片
            Image image = Image.getInstance(fileUtil.getAssetsPDF("logo.png"));
            // 设置 logo 大小
            image.scaleAbsolute(135.5f, 53f);
            image.setAlignment(Image.UNDERLYING);
            image.setAbsolutePosition(10, 790);
            document.add(image);

            // 受理单头
            PdfPTable table2 = new PdfPTable(3); // 3 列
            table2.setTotalWidth(550);
            table2.setLockedWidth(true);
            table2.setSpacingBefore(3);
            table2.setSpacingAfter(2);

            PdfPCell sponsor = null;
            if (dataBean.getBusi_code().equals("1002")) {
                sponsor = new PdfPCell(new Paragraph("宽带账号：" + dataBean.getPhone_no(),
                        FontChinese10N));
            } else {
                // Unlike parseData, non-broadband forms show the phone number here instead of a
                // blank.
                sponsor = new PdfPCell(new Paragraph("手机号：" + dataBean.getPhone_no(),
                        FontChinese10N));
            }
            sponsor.setBorderWidth(0);
            sponsor.setPaddingTop(10);
            sponsor.setPaddingLeft(4);
            sponsor.setRowspan(2); // 合并单元格
            table2.addCell(sponsor);

            String date = GetNetworkTime.getNetTime(null);
            PdfPCell reviewer = new PdfPCell(new Paragraph("日期：" + date, FontChinese10N));
            reviewer.setBorderWidth(0);
            reviewer.setPaddingTop(10);
            reviewer.setPaddingLeft(4);
            reviewer.setRowspan(2);
            table2.addCell(reviewer);

            PdfPCell creater = new PdfPCell(new Paragraph(
                    "打印流水：" + dataBean.getCrm_case_no(), FontChinese10N));
            creater.setBorderWidth(0);
            creater.setPaddingTop(10);
            creater.setPaddingLeft(4);
            creater.setRowspan(2);
            table2.addCell(creater);
            document.add(table2);

            // 线
            PdfContentByte cb = writer.getDirectContent();
            cb.setLineWidth(1f);
            cb.moveTo(15, 735);
            cb.lineTo(580, 735);
            cb.stroke();

        } catch (DocumentException | IOException de) {
            System.err.println(de.getMessage());
        }

        //工单内容
        PdfPTable table = new PdfPTable(2);
        table.setTotalWidth(550);
        table.setLockedWidth(true);
        table.setSplitLate(false);
        table.setSplitRows(true);
        table.setSpacingBefore(2);

        Font FontChinese15N = new Font(bf, 15, Font.NORMAL);
        Font FontChinese12N = new Font(bf, 12, Font.NORMAL);

        // 客户资料
        if (!dataBean.getBusi_code().equals("1002")) {
            PdfPCell cel0 = new PdfPCell(new Paragraph("【客户资料】", FontChinese15N));
            cel0.setPaddingTop(10);
            cel0.setPaddingLeft(0);
            cel0.setColspan(5);
            cel0.setBorderWidth(0);
            cel0.getVerticalAlignment();
            table.addCell(cel0);

            String custName = SetPDF.getCCName(dataBean.getCust_name(), dataBean.getCustDetailPromise9());
            PdfPCell cel1 = new PdfPCell(new Paragraph(
                    "客户姓名: " + custName, FontChinese12N));
            cel1.setBorderWidth(0);
            cel1.setPaddingTop(10);
            cel1.setPaddingLeft(4);
            cel1.setRowspan(2);
            table.addCell(cel1);

            PdfPCell cel2 = new PdfPCell(new Paragraph("\u05a4证件类型: 身份证", FontChinese12N));
            cel2.setBorderWidth(0);
            cel2.setPaddingTop(10);
            cel2.setRowspan(2);
            cel2.setPaddingLeft(4);
            table.addCell(cel2);

            PdfPCell cel3 = new PdfPCell(new Paragraph("联系电话: " + dataBean.getContact_phone(), FontChinese12N));
            cel3.setBorderWidthLeft(0);
            cel3.setBorderWidthRight(0);
            cel3.setBorderWidthTop(0);
            cel3.setBorderWidthBottom(1);
            cel3.setPaddingTop(10);
            cel3.setPaddingBottom(10);
            cel3.setRowspan(2);
            cel3.setPaddingLeft(4);
            table.addCell(cel3);

            PdfPCell cel4 = new PdfPCell(new Paragraph("\u05a4证件号码: " + dataBean.getCustDetailPromise10(), FontChinese12N));
            cel4.setBorderWidthLeft(0);
            cel4.setBorderWidthRight(0);
            cel4.setBorderWidthTop(0);
            cel4.setBorderWidthBottom(1);
            cel4.setPaddingTop(10);
            cel4.setPaddingBottom(10);
            cel4.setPaddingLeft(4);
            cel4.setRowspan(2);
            table.addCell(cel4);

            // 业务项目
            Font FontChinese15B11 = new Font(bf, 15, Font.NORMAL);
            PdfPCell cel5 = new PdfPCell(new Paragraph("【业务项目】", FontChinese15B11));
            cel5.setPaddingTop(10);
            cel5.setPaddingLeft(0);
            cel5.setColspan(2);
            cel5.setBorderWidth(0);
            table.addCell(cel5);
        }

        Font FontChinese12N2 = new Font(bf, 12, Font.NORMAL);
        PdfPCell Project = new PdfPCell(new Paragraph("" + dataBean.getBusi_detail(), FontChinese12N2));
        Project.setPaddingTop(8);
        Project.setColspan(2);
        Project.setPaddingBottom(8);
        Project.setBorderWidthLeft(0);
        Project.setBorderWidthRight(0);
        Project.setBorderWidthTop(0);
        Project.setBorderWidthBottom(1);
        table.addCell(Project);

        // 备注
        Font FontChinese15B12 = new Font(bf, 15, Font.NORMAL);

        // The block appears when remarkCon has text or when the form is not broadband. For
        // example, a "1002" form with remarkCon "x" gets the block, but a "1002" form with an
        // empty remarkCon does not.
        if (!TextUtils.isEmpty(remarkCon) || !dataBean.getBusi_code().equals("1002")) {
            PdfPCell remark = new PdfPCell(new Paragraph("【备注】", FontChinese15B12));
            remark.setColspan(2);
            remark.setPaddingTop(10);
            remark.setPaddingLeft(0);
            remark.setBorderWidth(0);
            table.addCell(remark);

            Font FontChinese12N13 = new Font(bf, 12, Font.NORMAL);

            StringBuilder remarkLines = new StringBuilder();
            remarkLines.append("");
            // remarkCon wins when it is non-empty; otherwise the stored comments are used. The
            // five newlines that follow pad the cell with blank lines.
            remarkLines.append(TextUtils.isEmpty(remarkCon) ? dataBean.getComments_content() : remarkCon);
            remarkLines.append("\n");
            remarkLines.append("\n");
            remarkLines.append("\n");
            remarkLines.append("\n");
            remarkLines.append("\n");

            PdfPCell remarkInfo = new PdfPCell(new Paragraph(remarkLines.toString(), FontChinese12N13));

            remarkInfo.setPaddingTop(4);
            remarkInfo.setPaddingLeft(4);
            remarkInfo.setColspan(2);
            remarkInfo.setBorderWidthLeft(0);
            remarkInfo.setBorderWidthRight(0);
            remarkInfo.setBorderWidthTop(0);
            remarkInfo.setBorderWidthBottom(1);
            table.addCell(remarkInfo);
        }

        try {
            // As in parseData, the region fields must be set before addSeal reads them.
            areaCode = dataBean.getAreaCode();
            area = dataBean.getRegionName();
            Log.d("组织机构 获取地区", area);
            placeName = dataBean.getRegionCode();

            addSeal(document, sealPath);
            if (sealBytes != null) {
                dataBean.setBusiness_seal(Base64.encodeToString(sealBytes, Base64.DEFAULT).trim());
            }

            PdfPCell branch = new PdfPCell(new Paragraph(
                    "【受理网点】\n\n" + dataBean.getChannelName(), FontChinese12N));
            branch.setBorderWidth(0);
            branch.setPaddingTop(10);
            branch.setPaddingLeft(0);
            branch.setColspan(5);
            branch.getVerticalAlignment();
            table.addCell(branch);

            // The work number and signature cells sit side by side. Their left, right and top
            // border widths are zero and the border colour is white, so at most a white bottom
            // edge remains and no visible rule is drawn.
            PdfPCell deal = new PdfPCell(new Paragraph("营业员工号: " + dataBean.getWork_no(), FontChinese12N));
            deal.setBorderColor(BaseColor.WHITE);
            deal.setBorderWidthLeft(0);
            deal.setBorderWidthRight(0);
            deal.setBorderWidthTop(0);
            deal.setPaddingTop(50);
            deal.setPaddingBottom(20);
            deal.setRowspan(2);
            deal.setPaddingLeft(4);
            table.addCell(deal);

            PdfPCell custermSign = new PdfPCell(new Paragraph("客户签字: ", FontChinese12N));
            custermSign.setBorderColor(BaseColor.WHITE);
            custermSign.setBorderWidthLeft(0);
            custermSign.setBorderWidthRight(0);
            custermSign.setBorderWidthTop(0);
            custermSign.setPaddingTop(50);
            custermSign.setPaddingBottom(20);
            custermSign.setPaddingLeft(4);
            custermSign.setRowspan(2);
            table.addCell(custermSign);

        } catch (Exception e) {
            e.printStackTrace();
            placeName = null;
        }

        try {
            document.add(table);

            // 营销信息告知声明
            if(isWYKH){
                String phSign;
                if(eqOrNo){
                    phSign = "\n\n本人同意吉林移动公司通过电话、短信、即时通讯等方式将优惠活动信息告知本人。";
                }else{
                    phSign = "\n\n本人不同意吉林移动公司通过电话、短信、即时通讯等方式将优惠活动信息告知本人。";
                }

                Paragraph para = new Paragraph(phSign, FontChinese15N);
                para.setAlignment(Element.ALIGN_CENTER);
                document.add(para);
            }

            document.newPage();
            Font font= new Font(bf, 22, Font.BOLD);
            Paragraph para = new Paragraph("受理单证件页",font);
            para.setAlignment(Element.ALIGN_CENTER);
            document.add(para);

            //如果为入网业务单,则添加入网协议内容
            if (dataBean.getBusi_code().equals("1060")) {
                // Same agreement page and second seal as in parseData, still driven by code
                // "1060".
                document.newPage();
                Paragraph pa = new Paragraph("中国移动通信客户入网服务协议", font);
                pa.setAlignment(Element.ALIGN_CENTER);
                pa.add(new Chunk("\n\n", font));
                document.add(pa);

                Font fontC = new Font(bf, 12, Font.NORMAL);
                document.add(new Paragraph(DealUtils.getDeal(dataBean, area), fontC));

                //添加入网合同 印章
                Image imgServeice=  Image.getInstance(sealBytes);
                imgServeice.scaleAbsolute(126f, 126f);
                imgServeice.setAlignment(Image.UNDERLYING);
                imgServeice.setAbsolutePosition(410, 210);
                document.add(imgServeice);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Set before close, as in parseData, so these static fields reflect this document too.
        pdfWidth = document.getPageSize().getWidth();
        pdfHeight = document.getPageSize().getHeight();

        document.close();
        return outputStream.toByteArray();
    }

    /**
     * 利用PDFstamper 盖章
     * @param sealPath 印章文件路径
     * @return byte[]
     */
    public byte[] parseData3(byte[] bytes, DataBean dataBean, String sealPath,String remarkCon,boolean isWYKH, boolean eqOrNo) {
        // Fills an existing PDF instead of building one: PdfReader parses bytes, and PdfStamper
        // writes the changed copy into outputStream.
        ByteArrayOutputStream outputStream = null;
        try {
            outputStream = new ByteArrayOutputStream();
            PdfReader reader = new PdfReader(bytes);
            PdfStamper ps = new PdfStamper(reader, outputStream);
            // This local bf hides the field. It is set as the text font of each filled field so
            // that Chinese values render.
            BaseFont bf = BaseFont.createFont("assets/fonts/DroidSansFallback.ttf", BaseFont.IDENTITY_H, false);
            AcroFields af = ps.getAcroFields();

            //向各个域填充数据
            for (Map.Entry<String,AcroFields.Item> data:af.getFields().entrySet()) {
                String key = data.getKey();

                if("phone_no".equals(key)){
                    af.setFieldProperty(key,"textfont",bf,null);
                    af.setField(key,dataBean.getPhone_no());
                }

                if("crm_time".equals(key)){
                    af.setFieldProperty(key,"textfont",bf,null);
                    // crm_time receives the current time from GetNetworkTime rather than a
                    // DataBean value.
                    af.setField(key,GetNetworkTime.getNetTime(null));
                }

                //客户基本信息-渠道厅经理
                if("work_no".equals(key)){
                    af.setFieldProperty(key,"textfont",bf,null);
                    af.setField(key,dataBean.getWork_no());
                }

                // 客户基本信息-办理流水
                if("crm_case_no".equals(key)){
                    af.setFieldProperty(key,"textfont",bf,null);
                    af.setField(key,dataBean.getCrm_case_no());
                }

                //客户基本信息-销售品名称
                if("busi_detail".equals(key)){
                    // Pipe-separated entries become separate lines; for example "A|B|C" becomes
                    // three lines. The pipe is escaped because a bare | means alternation in a
                    // regex.
                    String busi_detail = dataBean.getBusi_detail().replaceAll("\\|","\n");
                    af.setFieldProperty(key,"textfont",bf,null);
                    af.setField(key,busi_detail);
                }

                if("channel_name".equals(key)){
                    af.setFieldProperty(key,"textfont",bf,null);
                    af.setField(key,dataBean.getChannelName());
                }
            }
            // The region fields are filled before the stamper version of addSeal reads them.
            areaCode = dataBean.getAreaCode();
            area = dataBean.getRegionName();
            Log.d("组织机构 获取地区", area);
            placeName = dataBean.getRegionCode();

            // iText numbers pages from 1, so the seal goes under the content of the first page.
            addSeal(ps, sealPath, 1);
            if (sealBytes != null) {
                dataBean.setBusiness_seal(Base64.encodeToString(sealBytes, Base64.DEFAULT).trim());
            }
            // Flattening turns the filled fields into fixed page content. It must be set before
            // close, which writes the output.
            ps.setFormFlattening(true);
            ps.close();
            // The reader is closed after the stamper, which still reads from it while closing.
            reader.close();

        }catch (Exception e){
            // On failure, whatever the stamper had written is still returned, and placeName is
            // cleared.
            e.printStackTrace();
            placeName = null;
        }
        return outputStream.toByteArray();
    }

    /**
     * Chooses a seal asset from placeName, or from areaCode when placeName is "3", loads it into
     * sealBytes and draws it on the current page through setImage. Each branch is a separate if,
     * and the codes are distinct, so at most one matches; with no match nothing is drawn and
     * sealBytes keeps its earlier value. Example: placeName "3" with areaCode "16" picks
     * JIAO_XIAN_SL, while areaCode "20" picks nothing.
     */
    private void addSeal(Document document, String sealPath) {

        try {
            if("10".equals(placeName)){ //松原市
                sealBytes = ImageUtils.bitmapToBytes(this.context, SONG_YUAN_SL, sealPath);
                setImage(SONG_YUAN_SL, document, sealPath);
            }

            if("11".equals(placeName)){ //白山市
                sealBytes = ImageUtils.bitmapToBytes(this.context, BAI_SHAN_SL, sealPath);
                setImage(BAI_SHAN_SL, document, sealPath);
            }

            if("4".equals(placeName)){ //吉林市
                sealBytes = ImageUtils.bitmapToBytes(this.context, JI_LIN_SL, sealPath);
                setImage(JI_LIN_SL, document, sealPath);
            }

            if("9".equals(placeName)){ //辽源市
                sealBytes = ImageUtils.bitmapToBytes(this.context, LIAO_YUAN_SL, sealPath);
                setImage(LIAO_YUAN_SL, document, sealPath);
            }

            if("5".equals(placeName)){ //延边州
                sealBytes = ImageUtils.bitmapToBytes(this.context, YAN_BIAN_SL, sealPath);
                setImage(YAN_BIAN_SL, document, sealPath);
            }

            if("7".equals(placeName)){ //通化市
                sealBytes = ImageUtils.bitmapToBytes(this.context, TONG_HUA_SL, sealPath);
                setImage(TONG_HUA_SL, document, sealPath);
            }

            if("8".equals(placeName)){ //白城市
                sealBytes = ImageUtils.bitmapToBytes(this.context, BAI_CHENG_SL, sealPath);
                setImage(BAI_CHENG_SL, document, sealPath);
            }

            if("6".equals(placeName)){ //四平市
                sealBytes = ImageUtils.bitmapToBytes(this.context, SI_PING_SL, sealPath);
                setImage(SI_PING_SL, document, sealPath);
            }

            // Region "3" is split by areaCode: "14" uses the city seal, and "15" through "19"
            // share the JIAO_XIAN seal.
            if ("3".equals(placeName)) {    //长春市
                CHANGCHUN_placeName = areaCode;
                if ("14".equals(CHANGCHUN_placeName)) {
                    sealBytes = ImageUtils.bitmapToBytes(this.context, CHANG_CHUN_CITY_SL, sealPath);
                    setImage(CHANG_CHUN_CITY_SL, document, sealPath);
                }
                if ("15".equals(CHANGCHUN_placeName) || "16".equals(CHANGCHUN_placeName) ||
                        "17".equals(CHANGCHUN_placeName) || "18".equals(CHANGCHUN_placeName) ||
                        "19".equals(CHANGCHUN_placeName)) {
                    sealBytes = ImageUtils.bitmapToBytes(this.context, JIAO_XIAN_SL, sealPath);
                    setImage(JIAO_XIAN_SL, document, sealPath);
                }
            }
        } catch (DocumentException e) {
            // A DocumentException from adding the image is printed, and the caller goes on
            // building the form.
            e.printStackTrace();
        }
    }

    //盖章操作
    private void addSeal(PdfStamper ps,String sealPath,int pdfIndex){

        try {
            //在这里首先获取设定好的图章
            if("10".equals(placeName)){     //松原市
                sealBytes = ImageUtils.bitmapToBytes(this.context,SONG_YUAN_SL,sealPath);
            }

            if("11".equals(placeName)){     //白山市
                sealBytes = ImageUtils.bitmapToBytes(this.context,BAI_SHAN_SL,sealPath);
            }

            if("4".equals(placeName)){      //吉林市
                sealBytes = ImageUtils.bitmapToBytes(this.context,JI_LIN_SL,sealPath);
            }

            if("9".equals(placeName)){     //辽源市
                sealBytes = ImageUtils.bitmapToBytes(this.context,LIAO_YUAN_SL,sealPath);
            }

            if("5".equals(placeName)){     //延边州
                sealBytes = ImageUtils.bitmapToBytes(this.context,YAN_BIAN_SL,sealPath);
            }

            if("7".equals(placeName)){     //通化市
                sealBytes = ImageUtils.bitmapToBytes(this.context,TONG_HUA_SL,sealPath);
            }

            if("8".equals(placeName)){     //白城市
                sealBytes = ImageUtils.bitmapToBytes(this.context,BAI_CHENG_SL,sealPath);
            }

            if("6".equals(placeName)){     //四平市
                sealBytes = ImageUtils.bitmapToBytes(this.context,SI_PING_SL,sealPath);
            }

            if ("3".equals(placeName)) {    //长春市
                CHANGCHUN_placeName = areaCode;
                if ("14".equals(CHANGCHUN_placeName)) {
                    sealBytes = ImageUtils.bitmapToBytes(this.context, CHANG_CHUN_CITY_SL, sealPath);
                }

                if ("15".equals(CHANGCHUN_placeName) || "16".equals(CHANGCHUN_placeName) ||
                        "17".equals(CHANGCHUN_placeName) || "18".equals(CHANGCHUN_placeName) ||
                        "19".equals(CHANGCHUN_placeName)) {
                    sealBytes = ImageUtils.bitmapToBytes(this.context, JIAO_XIAN_SL, sealPath);
                }
            }

            // getUnderContent draws beneath the template's own content, so the filled text stays
            // on top of the seal.
            PdfContentByte over = ps.getUnderContent(pdfIndex);
            // If no branch matched, the seal drawn here is whatever sealBytes held before. Any
            // exception from loading or drawing is caught below and printed.
            Image imgServeice=  Image.getInstance(sealBytes);
            imgServeice.scaleAbsolute(126f, 126f);
            imgServeice.setAlignment(Image.UNDERLYING);
            imgServeice.setAbsolutePosition(170, 110);

            over.addImage(imgServeice);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Loads the named asset into sealBytes and adds it to the document as a 126-point-square image
     * behind the text, with its lower-left corner at x 170, y 110. A null document or an empty
     * name adds nothing. Image and I/O errors are printed here, while DocumentException goes to
     * the caller.
     */
    private void setImage(String image, Document document, String sealPath) throws DocumentException {

        if (document == null) return;
        try {

            if (!TextUtils.isEmpty(image)) {
                sealBytes = ImageUtils.bitmapToBytes(this.context, image, sealPath);
                Image imgServeice = Image.getInstance(sealBytes);
                // 设置印章大小
                imgServeice.scaleAbsolute(126f, 126f);
                // 置于文字下层
                imgServeice.setAlignment(Image.UNDERLYING);
                imgServeice.setAbsolutePosition(170, 110);
                document.add(imgServeice);
            }

        } catch (BadElementException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * 生成 PDF
     *
     * @param filePath 生成 PDF 路径
     * @param sealPath 印章文件路径
     */
    public void parseData(DataBean dataBean, String sealPath, String filePath) {
        // Same layout and busi_code rules as the in-memory parseData, but the PDF is written to
        // filePath. The body table below sets no split options, so iText's default row handling
        // applies.
        Document document = new Document();
        try {
            // If filePath cannot be opened, the IOException lands in the catch below, which only
            // prints its message.
            PdfWriter writer = PdfWriter.getInstance(document,
                    new FileOutputStream(filePath));
            // 页边框
            Rectangle rect = new Rectangle(36, 54, 559, 788);
            rect.setBorderColor(BaseColor.BLUE);
            writer.setBoxSize("art", rect);
            writer.setPageEvent(new HeaderFooter());
            document.open();

            bf = BaseFont.createFont("assets/fonts/DroidSansFallback.ttf", BaseFont.IDENTITY_H, false);
            Font FontChinese25 = new Font(bf, 25, Font.BOLD);
            Font FontChinese10N = new Font(bf, 10, Font.NORMAL);

            String title;
            if (dataBean.getBusi_code().equals("1002")) {
                title = "中国移动有线宽带业务受理单";
            } else {
                title = "中国移动通信集团吉林有限公司业务受理单";
            }
            Paragraph content = new Paragraph(title, FontChinese25);
            content.setAlignment(Element.ALIGN_CENTER);
            document.add(content);

            FileUtil fileUtil = new FileUtil(context);
            // Logo 图片
            Image image = Image.getInstance(fileUtil.getAssetsPDF("logo.png"));
            // 设置 logo 大小
            image.scaleAbsolute(135.5f, 53f);
            image.setAlignment(Image.UNDERLYING);
            image.setAbsolutePosition(10, 790);
            document.add(image);

            // 受理单头
            PdfPTable table2 = new PdfPTable(3); // 3 列
            table2.setTotalWidth(550);
            table2.setLockedWidth(true);
            table2.setSpacingBefore(3);
            table2.setSpacingAfter(2);

            PdfPCell sponsor = null;
            if (dataBean.getBusi_code().equals("1002")) {
                sponsor = new PdfPCell(new Paragraph("宽带账号：" + dataBean.getPhone_no(),
                        FontChinese10N));

            } else {
                sponsor = new PdfPCell(new Paragraph(" ", FontChinese10N));
            }
            sponsor.setBorderWidth(0);
            sponsor.setPaddingTop(10);
            sponsor.setPaddingLeft(4);
            sponsor.setRowspan(2); // 合并单元格
            table2.addCell(sponsor);

            String date = GetNetworkTime.getNetTime(null);
            PdfPCell reviewer = new PdfPCell(new Paragraph("日期：" + date, FontChinese10N));
            reviewer.setBorderWidth(0);
            reviewer.setPaddingTop(10);
            reviewer.setPaddingLeft(4);
            reviewer.setRowspan(2);
            table2.addCell(reviewer);

            PdfPCell creater = new PdfPCell(new Paragraph(
                    "业务流水号：" + dataBean.getCrm_case_no(), FontChinese10N));
            creater.setBorderWidth(0);
            creater.setPaddingTop(10);
            creater.setPaddingLeft(4);
            creater.setRowspan(2);
            table2.addCell(creater);

            document.add(table2);

            PdfContentByte cb = writer.getDirectContent();
            cb.setLineWidth(1f);
            cb.moveTo(15, 735);
            cb.lineTo(580, 735);
            cb.stroke();

        } catch (DocumentException | IOException de) {
            System.err.println(de.getMessage());
        }

        // Body table with the same 550-point locked width as the other builders.
        PdfPTable table = new PdfPTable(2);
        table.setTotalWidth(550);
        table.setLockedWidth(true);
        table.setSpacingBefore(2);

        Font FontChinese15N = new Font(bf, 15, Font.NORMAL);
        Font FontChinese12N = new Font(bf, 12, Font.NORMAL);
        // 客户资料
        if (!dataBean.getBusi_code().equals("1002")) {
            PdfPCell cel0 = new PdfPCell(new Paragraph("【客户资料】", FontChinese15N));
            cel0.setPaddingTop(10);
            cel0.setPaddingLeft(0);
            cel0.setColspan(5);
            cel0.setBorderWidth(0);
            cel0.getVerticalAlignment();
            table.addCell(cel0);

            String custName = SetPDF.getCCName(dataBean.getCust_name(), dataBean.getCustDetailPromise9());
            PdfPCell cel1 = new PdfPCell(new Paragraph(
                    "客户姓名: " + custName, FontChinese12N));
            cel1.setBorderWidth(0);
            cel1.setPaddingTop(10);
            cel1.setPaddingLeft(4);
            cel1.setRowspan(2);
            table.addCell(cel1);

            PdfPCell cel2 = new PdfPCell(new Paragraph("\u05a4证件类型: 身份证", FontChinese12N));
            cel2.setBorderWidth(0);
            cel2.setPaddingTop(10);
            cel2.setRowspan(2);
            cel2.setPaddingLeft(4);
            table.addCell(cel2);

            PdfPCell cel3 = new PdfPCell(new Paragraph("联系电话: " + dataBean.getContact_phone(), FontChinese12N));
            cel3.setBorderWidthLeft(0);
            cel3.setBorderWidthRight(0);
            cel3.setBorderWidthTop(0);
            cel3.setBorderWidthBottom(1);
            cel3.setPaddingTop(10);
            cel3.setPaddingBottom(10);
            cel3.setRowspan(2);
            cel3.setPaddingLeft(4);
            table.addCell(cel3);

            PdfPCell cel4 = new PdfPCell(new Paragraph("\u05a4证件号码: " + dataBean.getCustDetailPromise10(), FontChinese12N));
            cel4.setBorderWidthLeft(0);
            cel4.setBorderWidthRight(0);
            cel4.setBorderWidthTop(0);
            cel4.setBorderWidthBottom(1);
            cel4.setPaddingTop(10);
            cel4.setPaddingBottom(10);
            cel4.setPaddingLeft(4);
            cel4.setRowspan(2);
            table.addCell(cel4);

            // 业务项目
            Font FontChinese15B11 = new Font(bf, 15, Font.NORMAL);
            PdfPCell cel5 = new PdfPCell(new Paragraph("【业务项目】", FontChinese15B11));
            cel5.setPaddingTop(10);
            cel5.setPaddingLeft(0);
            cel5.setColspan(2);
            cel5.setBorderWidth(0);
            table.addCell(cel5);
        }
        Font FontChinese12N2 = new Font(bf, 12, Font.NORMAL);

        PdfPCell Project = new PdfPCell(new Paragraph("" + dataBean.getBusi_detail(), FontChinese12N2));
        Project.setPaddingTop(8);
        Project.setColspan(2);
        Project.setPaddingBottom(8);
        Project.setBorderWidthLeft(0);
        Project.setBorderWidthRight(0);
        Project.setBorderWidthTop(0);
        Project.setBorderWidthBottom(1);
        table.addCell(Project);

        // 备注
        Font FontChinese15B12 = new Font(bf, 15, Font.NORMAL);

        // 宽带不显示备注
        if (!dataBean.getBusi_code().equals("1002")) {
            PdfPCell remark = new PdfPCell(new Paragraph("【备注】", FontChinese15B12));
            remark.setColspan(2);
            remark.setPaddingTop(10);
            remark.setPaddingLeft(0);
            remark.setBorderWidth(0);
            table.addCell(remark);

            Font FontChinese12N13 = new Font(bf, 12, Font.NORMAL);

            PdfPCell remarkInfo = new PdfPCell(new Paragraph(
                    dataBean.getComments_content() + "\n\n", FontChinese12N13));
            remarkInfo.setPaddingTop(4);
            remarkInfo.setPaddingLeft(4);
            remarkInfo.setColspan(2);
            remarkInfo.setBorderWidthLeft(0);
            remarkInfo.setBorderWidthRight(0);
            remarkInfo.setBorderWidthTop(0);
            remarkInfo.setBorderWidthBottom(1);
            table.addCell(remarkInfo);
        }
        try {
            // The region fields are set before addSeal, as in the other builders.
            areaCode = dataBean.getAreaCode();
            area = dataBean.getRegionName();
            Log.d("组织机构 获取地区", area);
            placeName = dataBean.getRegionCode();

            addSeal(document, sealPath);
            if (sealBytes != null) {
                dataBean.setBusiness_seal(Base64.encodeToString(sealBytes, Base64.DEFAULT).trim());
            }

            PdfPCell branch = new PdfPCell(new Paragraph(
                    "【受理网点】\n\n" + dataBean.getChannelName(), FontChinese12N));
            branch.setBorderWidth(0);
            branch.setPaddingTop(10);
            branch.setPaddingLeft(0);
            table.addCell(branch);

            PdfPCell deal = new PdfPCell(new Paragraph("客户签字: ", FontChinese12N));
            deal.setBorderWidth(0);
            deal.setPaddingTop(80);
            deal.setPaddingLeft(8);
            table.addCell(deal);

        } catch (Exception e) {
            e.printStackTrace();
            placeName = null;
        }
        try {
            // As in parseData, the table follows the seal, so its text covers the seal on page
            // one.
            document.add(table);

            document.newPage();
            Font font = new Font(bf, 22, Font.BOLD);
            Paragraph para = new Paragraph("受理单证件页", font);
            para.setAlignment(Element.ALIGN_CENTER);
            document.add(para);

            // 如果为入网业务单,则添加入网协议内容
            if (dataBean.getBusi_code().equals("1060")) {
                document.newPage();
                Paragraph pa = new Paragraph("中国移动通信客户入网服务协议", font);
                pa.setAlignment(Element.ALIGN_CENTER);
                pa.add(new Chunk("\n\n", font));
                document.add(pa);

                Font fontC = new Font(bf, 12, Font.NORMAL);

                document.add(new Paragraph(DealUtils.getDeal(dataBean, area), fontC));

                // 添加入网合同 印章
                Image imgServeice = Image.getInstance(sealBytes);
                imgServeice.scaleAbsolute(126f, 126f);
                imgServeice.setAlignment(Image.UNDERLYING);
                imgServeice.setAbsolutePosition(410, 210);
                document.add(imgServeice);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The static size fields are updated here as well, even though nothing is returned.
        pdfWidth = document.getPageSize().getWidth();
        pdfHeight = document.getPageSize().getHeight();

        // Closing the document finishes the file; no bytes are returned, and the PDF exists only
        // at filePath.
        document.close();
    }

    /**
     * 扫描数据
     *
     * @param bean 数据
     * @return byte[]
     */
    public byte[] parseData(NfcResultBean bean) {
        // Builds a short scan report in memory: a centred title followed by the bean's text in
        // 12-point type, with no logo, header table or seal.
        Document document = new Document();
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        try {
            PdfWriter writer = PdfWriter.getInstance(document, outputStream);
            // 页边框
            Rectangle rect = new Rectangle(36, 54, 559, 788);
            rect.setBorderColor(BaseColor.BLUE);
            writer.setBoxSize("art", rect);
            writer.setPageEvent(new HeaderFooter());
            document.open();

            bf = BaseFont.createFont("assets/fonts/DroidSansFallback.ttf", BaseFont.IDENTITY_H, false);
            Font FontChinese25 = new Font(bf, 25, Font.BOLD);
            Font FontChinese12 = new Font(bf, 12, Font.NORMAL);

            Paragraph content = new Paragraph("扫描信息", FontChinese25);
            content.setAlignment(Element.ALIGN_CENTER);
            document.add(content);

            // Whatever bean.toString produces is printed as is, left-aligned, in the bf font
            // loaded just above.
            Paragraph content2 = new Paragraph(bean.toString(), FontChinese12);
            content2.setAlignment(Element.ALIGN_LEFT);
            document.add(content2);

        } catch (DocumentException | IOException de) {
            System.err.println(de.getMessage());
        }

        document.close();
        return outputStream.toByteArray();
    }
}
