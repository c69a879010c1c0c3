/*
 * Stand-in for the com.agile PDF viewer View (not served by any Maven registry; a PDF renderer is not rebuilt here).
 * It keeps the document it is given through fromBytes(...).load() and shows its size; it draws no pages.
 */
package com.agile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class PDFView extends TextView {
    private byte[] document;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromBytes(byte[] bytes) {
        return new Configurator(bytes);
    }

    public byte[] getDocument() {
        return document;
    }

    public class Configurator {
        private final byte[] bytes;

        private Configurator(byte[] bytes) {
            this.bytes = bytes;
        }

        public void load() {
            document = bytes;
            setText("PDF " + bytes.length + " bytes");
        }
    }
}
