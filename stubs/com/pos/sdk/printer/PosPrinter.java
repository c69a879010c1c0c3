/*
 * Stand-in for the POS firmware's built-in printer (com.pos.sdk.printer, a device that can't be had here).
 * No printer is attached: getNumberOfPrinters() answers 0 and open() gives a printer that prints nothing.
 */
package com.pos.sdk.printer;

public class PosPrinter {
    private EventListener listener;
    private Parameters parameters = new Parameters();

    public interface EventListener {
        void onCursorChanged(PosPrinter printer, int x, int y, int lastX, int lastY);

        void onError(PosPrinter printer, int error, int extra);

        void onInfo(PosPrinter printer, int what, int extra);
    }

    public static class Parameters {
    }

    public static int getNumberOfPrinters() {
        return 0;
    }

    public static PosPrinter open() {
        return new PosPrinter();
    }

    public void setOnEventListener(EventListener listener) {
        this.listener = listener;
    }

    public Parameters getParameters() {
        return parameters;
    }

    public void setParameters(Parameters parameters) {
        this.parameters = parameters;
    }

    public void cleanCache() {
    }

    public void addTextToCurCache(String text) {
    }

    public void addBmpToCurCache(String bmpPath) {
    }

    public void print() {
    }

    public void release() {
    }
}
