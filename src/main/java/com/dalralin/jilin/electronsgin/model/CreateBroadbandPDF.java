/*
 * Builds a broadband service acceptance form as an in-memory PDF with iText. parseData writes a
 * title and header row, then a table of customer details, business text, remarks, acceptance point
 * and signature area, then a certificate page and, for business code 1060 only, an agreement page.
 * The org info string decides which seal image addSeal stamps, mostly through setImage, and the
 * seal bytes it loads are reused on the agreement page. The fields placeName, area, tmp, seal,
 * sealBytes and bf are filled during parseData and read by the later steps, so the helpers depend
 * on the order parseData calls them in.
 */
package com.dalralin.jilin.electronsgin.model;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.dalralin.jilin.electronsgin.utils.DealUtils;
import com.dalralin.jilin.electronsgin.utils.GetNetworkTime;
import com.dalralin.jilin.electronsgin.utils.ImageUtils;
import com.dalralin.jilin.electronsgin.utils.SetPDF;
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
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

//生成宽带业务受理单PDF
public class CreateBroadbandPDF {
    // PDF图片设置写入地址。地区和受理网点写入。
    public String placeName;
    /**
     * Set only by addSeal when placeName is "3", from the second |-separated part of the third ^
     * segment of org info.
     */
    public String CHANGCHUN_placeName;
    public String area;

    /**
     * Org info split on ^; addSeal reads tmp[2] for code "3", so this must be filled before
     * addSeal runs.
     */
    private String[] tmp;
    private String[] seal;

    //各地区印章图片文件名
    private String CHANG_CHUN_CITY_SL = "ChangChunCity_SL.png";
    private String CHANG_CHUN_CITY_XJ = "ChangChunCity_XJ.png";
    private String SONG_YUAN_SL = "SongYuan_SL.png";
    private String SONG_YUAN_XJ = "SongYuan_XJ.png";
    private String BAI_SHAN_XJ = "BaiShan_XJ.png";
    private String BAI_CHENG_SL = "BaiCheng_SL.png";
    private String JI_LIN_SL = "JiLin_SL.png";
    private String LIAO_YUAN_SL = "LiaoYuan_SL.png";
    private String YAN_BIAN_SL = "YanBian_SL.png";
    private String JIAO_XIAN_SL = "JiaoXian_SL.png";
    private String JIAO_XIAN_XJ = "JiaoXian_XJ.png";
    private String SI_PING_SL = "SiPing_SL.png";
    private String TONG_HUA_SL = "TongHua_SL.png";

    /**
     * Filled by addSeal when a region code matches; the agreement page adds a seal only when this
     * is non-null.
     */
    private byte[] sealBytes;
    /**
     * Static, so readers see the size written by the most recent parseData call on any instance.
     */
    public static float pdfHeight;
    public static float pdfWidth;


    private Context context;
    /**
     * Created inside the first try block of parseData and used by every later Font, so it must be
     * loaded before the table code runs.
     */
    private BaseFont bf;

    public CreateBroadbandPDF(Context context) {
        this.context = context;
    }

    /**
     * Each try block only prints its exception, so later steps still run; the document is closed
     * and whatever was written is returned as bytes.
     */
    public byte[] parseData(DataBean data) {
        Document mDoc = new Document();
        ByteArrayOutputStream bStream = new ByteArrayOutputStream();
        try {
            PdfWriter mPdfWriter = PdfWriter.getInstance(mDoc, bStream);
            // Art box spans x 36 to 559 and y 54 to 788 points and is registered before the
            // document is opened.
            Rectangle rec = new Rectangle(36, 54, 559, 788);
            rec.setBorderColor(BaseColor.BLUE);
            mPdfWriter.setBoxSize("art", rec);
            mPdfWriter.setPageEvent(new HeaderFooter());
            mDoc.open();
            // Loads the font from the assets path with Identity-H encoding so Chinese text
            // renders; the false flag means it is not embedded.
            bf = BaseFont.createFont("assets/fonts/DroidSansFallback.ttf", BaseFont.IDENTITY_H, false);
            //修改字体大小
            Font headfFont = new Font(bf, 25, Font.BOLD);//设置字体大小
            Font font = new Font(bf, 10, Font.NORMAL);//设置字体大小
            //设置标题
            Paragraph title = new Paragraph("中国移动有线宽带业务受理单", headfFont);
            //标题居中
            title.setAlignment(Element.ALIGN_CENTER);
            mDoc.add(title);

            //设置table以添加单元格
            PdfPTable mTable = new PdfPTable(3);
            mTable.setTotalWidth(550);
            mTable.setLockedWidth(true);
            mTable.setSpacingBefore(3f);
            mTable.setSpacingAfter(2f);

            PdfPCell cell = new PdfPCell(new Paragraph("宽带账号：" + data.getPhone_no(), font));
            cell.setBorderWidth(0);
            cell.setPaddingTop(10f);
            cell.setPaddingLeft(4f);
            cell.setRowspan(2);
            mTable.addCell(cell);

            PdfPCell cell1 = new PdfPCell(new Paragraph("日期：" + GetNetworkTime.getNetTime(null), font));
            cell1.setBorderWidth(0);
            cell1.setPaddingTop(10f);
            cell1.setPaddingLeft(4f);
            cell1.setRowspan(2);
            mTable.addCell(cell1);
            PdfPCell cell3 = new PdfPCell(new Paragraph("业务流水号：" + data.getCrm_case_no(), font));
            cell3.setBorderWidth(0);
            cell3.setPaddingTop(10f);
            cell3.setPaddingLeft(4f);
            cell3.setRowspan(2);
            mTable.addCell(cell3);
            mDoc.add(mTable);

            // Draws a 1-point rule on the direct content layer from x 15 to 580 at y 735, a fixed
            // spot on the first page that does not move with the table flow.
            PdfContentByte mLine = mPdfWriter.getDirectContent();
            mLine.setLineWidth(1);
            mLine.moveTo(15, 735);
            mLine.lineTo(580, 735);
            mLine.stroke();

        } catch (DocumentException | IOException e) {
            System.err.println(e.getMessage());
        }

        //设置table以添加单元格
        PdfPTable table = new PdfPTable(2);
        table.setTotalWidth(550);
        table.setLockedWidth(true);
        table.setSpacingBefore(2f);
        //pdf上添加客户资料
        Font fontTitle = new Font(bf, 15, Font.NORMAL);
        PdfPCell usercell = new PdfPCell(new Paragraph("【客户资料】", fontTitle));
        usercell.setPaddingTop(15f);
        usercell.setPaddingLeft(0f);
        usercell.setColspan(5);
        usercell.setBorderWidth(0);
        usercell.getVerticalAlignment();
        table.addCell(usercell);
        Font infoFont = new Font(bf, 12, Font.NORMAL);
        // 客户姓名
        String name = SetPDF.getCCName(data.getCust_name(), data.getCustDetailPromise9());
        PdfPCell cellName = new PdfPCell(new Paragraph("客户姓名: " + name, infoFont));
        cellName.setBorderWidth(0);
        cellName.setPaddingTop(10f);
        cellName.setPaddingLeft(4f);
        cellName.setRowspan(2);
        table.addCell(cellName);
        // 证件类型
        PdfPCell cellCertType = new PdfPCell(new Paragraph("\u05a4证件类型: " + "身份证", infoFont));
        cellCertType.setBorderWidth(0);
        cellCertType.setPaddingTop(10f);
        cellCertType.setRowspan(2);
        cellCertType.setPaddingLeft(4f);
        table.addCell(cellCertType);
        // 联系电话
        PdfPCell cellPhone = new PdfPCell(new Paragraph("联系电话: " + data.getContact_phone(), infoFont));
        // Only the bottom border is drawn, giving a 1-point underline under this row; later
        // sections use the same pattern.
        cellPhone.setBorderWidthLeft(0);
        cellPhone.setBorderWidthRight(0);
        cellPhone.setBorderWidthTop(0);
        cellPhone.setBorderWidthBottom(1);
        cellPhone.setPaddingTop(10f);
        cellPhone.setPaddingBottom(10f);
        cellPhone.setRowspan(2);
        cellPhone.setPaddingLeft(4f);
        table.addCell(cellPhone);
        //证件号码
        PdfPCell cellCertCode = new PdfPCell(new Paragraph("\u05a4证件号码: " + data.getCustDetailPromise10(), infoFont));
        cellCertCode.setBorderWidthLeft(0);
        cellCertCode.setBorderWidthRight(0);
        cellCertCode.setBorderWidthTop(0);
        cellCertCode.setBorderWidthBottom(1);
        cellCertCode.setPaddingTop(10f);
        cellCertCode.setPaddingBottom(10f);
        cellCertCode.setPaddingLeft(4f);
        cellCertCode.setRowspan(2);
        table.addCell(cellCertCode);

        //pdf上添加业务项目
        Font businessTitle = new Font(bf, 15, Font.NORMAL);
        PdfPCell businesscell = new PdfPCell(new Paragraph("【业务项目】", businessTitle));
        businesscell.setPaddingTop(10f);
        businesscell.setPaddingLeft(0f);
        businesscell.setColspan(2);
        businesscell.setBorderWidth(0);
        table.addCell(businesscell);

        Font businessText = new Font(bf, 12, Font.NORMAL);
        PdfPCell businessInfocell = new PdfPCell(new Paragraph("" + data.getBusi_detail(), businessText));
        // Fixed 180-point height keeps the sections below in place however long the business text
        // is; iText cuts text that does not fit.
        businessInfocell.setFixedHeight(180f);
        businessInfocell.setPaddingTop(8f);
        businessInfocell.setColspan(2);
        businessInfocell.setPaddingLeft(4f);
        businessInfocell.setBorderWidthLeft(0);
        businessInfocell.setBorderWidthRight(0);
        businessInfocell.setBorderWidthTop(0);
        businessInfocell.setBorderWidthBottom(1);

        table.addCell(businessInfocell);

        //备注

        Font remarksTitle = new Font(bf, 15, Font.NORMAL);
        PdfPCell remarkstitle = new PdfPCell(new Paragraph("【备注】", remarksTitle));
        remarkstitle.setColspan(2);
        remarkstitle.setPaddingTop(10f);
        remarkstitle.setPaddingLeft(0f);
        remarkstitle.setBorderWidth(0);
        table.addCell(remarkstitle);

        Font remarks = new Font(bf, 12, Font.NORMAL);
        // This cell is added only inside the try below, after addSeal, so if org info parsing
        // throws, the remarks, acceptance point and signature cells are all left out.
        PdfPCell remarksText = new PdfPCell(new Paragraph(data.getComments_content() + "\n\n", remarks));
        remarksText.setPaddingTop(4f);
        remarksText.setPaddingLeft(4f);
        remarksText.setFixedHeight(100f);
        remarksText.setColspan(2);
        remarksText.setBorderWidthLeft(0);
        remarksText.setBorderWidthRight(0);
        remarksText.setBorderWidthTop(0);
        remarksText.setBorderWidthBottom(1);
        try {
            // Example: org info "A|1^B|3^C|14^D|P" gives four segments. tmp[1] yields area "B" and
            // placeName "3", addSeal reads sub-code "14" from tmp[2], and the last segment gives
            // acceptance point "D".
            tmp = data.getOrg_info().split("\\^");//针对地区或者受理网点将tmp的值去掉^
            Log.d("组织机构 去掉^ :", tmp[tmp.length - 1]);
            String[] receipt_place = tmp[tmp.length - 1].split("\\|"); //最后一段为受理网点
            String[] organ = tmp[1].split("\\|");
            seal = tmp[1].split("\\|");
            area = organ[0];
            Log.d("组织机构 获取地区", area);
            Log.d("组织机构 获取受理网点", receipt_place[0]);


            //地区和受理网点写入。设置书写相对位置
            placeName = seal[1]; // 受理网点编号
            // The table is not yet added, so the seal lands on the first page.
            addSeal(mDoc);

            table.addCell(remarksText);
            //受理网点及客户签字
            Font receipt_place_name = new Font(bf, 12, Font.NORMAL);
            PdfPCell receipt_place_info = new PdfPCell(new Paragraph("【受理网点】\n\n" + receipt_place[0], receipt_place_name));
            receipt_place_info.setBorderWidth(0);
            receipt_place_info.setPaddingTop(10f);
            receipt_place_info.setPaddingLeft(0f);
            table.addCell(receipt_place_info);


            PdfPCell name_late = new PdfPCell(new Paragraph("客户签字: ", receipt_place_name));
            name_late.setBorderWidth(0);
            name_late.setPaddingTop(80f);
            name_late.setPaddingLeft(8f);
            table.addCell(name_late);



        } catch (Exception e) {
            // Any parse failure, such as a null org info or fewer than two ^ segments, lands here
            // and clears placeName.
            e.printStackTrace();
            placeName = null;
        }

        try {
            // The table goes in only now, so the underlying seal placed earlier sits beneath its
            // content.
            mDoc.add(table);
            mDoc.newPage();
            Font RegTitle = new Font(bf, 22, Font.BOLD);
            Paragraph mRegTitle = new Paragraph("受理单证件页", RegTitle);
            mRegTitle.setAlignment(Element.ALIGN_CENTER);
            mDoc.add(mRegTitle);
            // busi_code must be non-null; otherwise the exception is printed and the agreement
            // page is skipped.
            if (data.getBusi_code().equals("1060")) {
                mDoc.newPage();
                Paragraph mPro = new Paragraph("中国移动通信客户入网服务协议", RegTitle);
                mPro.setAlignment(Element.ALIGN_CENTER);
                mPro.add(new Chunk("\n\n", RegTitle));
                mDoc.add(mPro);
                Font agmrFont = new Font(bf, 12, Font.NORMAL);
                // DealUtils.getDeal builds the agreement text from the data and the area parsed
                // from org info.
                mDoc.add(new Paragraph(DealUtils.getDeal(data, area), agmrFont));

                //协议页加盖印章
                if (sealBytes != null) {
                    Image image = Image.getInstance(sealBytes);
                    image.scaleAbsolute(126f, 126f);// 直接设定显示图片的大小
                    image.setAlignment(Image.UNDERLYING);
                    // The agreement-page seal sits at (410, 210), unlike the (170, 110) used on
                    // the first page.
                    image.setAbsolutePosition(410, 210);
                    mDoc.add(image);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Read before close; no size was passed to the Document constructor, so this is iText's
        // default A4.
        pdfWidth = mDoc.getPageSize().getWidth();
        pdfHeight = mDoc.getPageSize().getHeight();
        mDoc.close();
        return bStream.toByteArray();
    }

    /**
     * Maps placeName to a seal file by the codes noted inline and adds it through setImage at
     * (170, 110); code "11" loads its image directly and places it at (25, 110). A null or
     * unlisted code adds nothing.
     */
    private void addSeal(Document doc) {
        try {
            if ("10".equals(placeName)) { // 10 松原
                setImage(SONG_YUAN_SL, doc);
            }
            if ("11".equals(placeName)) {// 11白山支局
                Image image = null;
                try {
                    sealBytes = ImageUtils.bitmapToBytes(context, BAI_SHAN_XJ, "");
                    image = Image.getInstance(sealBytes);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                image.scaleAbsolute(126f, 126f);// 直接设定显示图片的大小
                image.setAlignment(Image.UNDERLYING);
                image.setAbsolutePosition(25, 110);
                doc.add(image);
            }
            if ("4".equals(placeName)) {//4 吉林
                setImage(JI_LIN_SL, doc);
            }
            if ("9".equals(placeName)) {//9 辽源
                setImage(LIAO_YUAN_SL, doc);
            }
            if ("5".equals(placeName)) {//5 延边
                setImage(YAN_BIAN_SL, doc);
            }
            if ("7".equals(placeName)) {//7 通化
                setImage(TONG_HUA_SL, doc);
            }
            if ("8".equals(placeName)) { //8 白城
                setImage(BAI_CHENG_SL, doc);
            }
            if ("6".equals(placeName)) { // 6 四平
                setImage(SI_PING_SL, doc);
            }
            if ("3".equals(placeName)) { // 3 长春
                // Code "3" needs a sub-code from the third ^ segment: "14" picks the city seal and
                // "15" to "19" the county seal; any other sub-code adds no seal.
                CHANGCHUN_placeName = tmp[2].split("\\|")[1]; // 长春市：14城区，15-19县城
                if ("14".equals(CHANGCHUN_placeName)) {
                    setImage(CHANG_CHUN_CITY_SL, doc);// 长春城区
                }
                if ("15".equals(CHANGCHUN_placeName) ||
                        "16".equals(CHANGCHUN_placeName) ||
                        "17".equals(CHANGCHUN_placeName) ||
                        "18".equals(CHANGCHUN_placeName) ||
                        "19".equals(CHANGCHUN_placeName)) {
                    setImage(JIAO_XIAN_SL, doc);// 长春县城
                }
            }
        } catch (DocumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the named image through ImageUtils, keeps its bytes in sealBytes for the agreement
     * page, and adds it at 126 by 126 points under the text; an empty name does nothing, and load
     * errors are only printed.
     */
    private void setImage(String placeNameCC, Document doc) throws DocumentException {
        try {
            if (!TextUtils.isEmpty(placeNameCC)) {
                sealBytes = ImageUtils.bitmapToBytes(context, placeNameCC, "");
                Image image = Image.getInstance(sealBytes);
                image.scaleAbsolute(126f, 126f);// 直接设定显示图片的大小
                image.setAlignment(Image.UNDERLYING);
                image.setAbsolutePosition(170, 110);
                doc.add(image);
            }
        } catch (BadElementException | IOException e) {
            e.printStackTrace();
        }
    }
}
