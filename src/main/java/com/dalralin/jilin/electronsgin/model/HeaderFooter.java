/*
 * Stamps a page number at the foot of each page of an iText PDF, acting as a page event handler
 * registered on the writer.
 */
package com.dalralin.jilin.electronsgin.model;

import com.itextpdf.text.Document;
import com.itextpdf.text.Element;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.ColumnText;
import com.itextpdf.text.pdf.PdfPageEventHelper;
import com.itextpdf.text.pdf.PdfWriter;

public class HeaderFooter extends PdfPageEventHelper {

    @Override
    public void onEndPage(PdfWriter writer, Document document) {
        // The writer must have an "art" box set before pages end, because the number is placed
        // from that box's edges. It is centred between the left and right edges, 18 points below
        // the bottom, unrotated, with a leading space, so page 3 prints as " 3".
        Rectangle bound = writer.getBoxSize("art");

        ColumnText.showTextAligned(writer.getDirectContent(), Element.ALIGN_CENTER,
                new Phrase(String.format(" %d", writer.getPageNumber())),
                (bound.getLeft() + bound.getRight()) / 2,
                bound.getBottom() - 18, 0);
    }


}
