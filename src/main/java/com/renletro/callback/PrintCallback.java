/*
 * Outcome callback given to PrinterDevice.initialize, with success, error-text and cancel paths.
 */
package com.renletro.callback;

public interface PrintCallback {
    void onSuccess();

    void onError(String error);

    void onCancel();
}
