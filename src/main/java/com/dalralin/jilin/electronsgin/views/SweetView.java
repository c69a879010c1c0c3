/*
 * Builds and shows SweetAlertDialog popups of error, warning and success kinds, and routes their
 * button taps to one caller-supplied ButtonClickListener. Each show method creates a new dialog,
 * stores it in the dialog field (replacing any earlier reference), sets title, content and button
 * texts, and shows it; dismissDialog later closes whichever dialog was created last. The click
 * handlers call the listener directly, so setButtonClickListener must run before any button can be
 * tapped.
 */
package com.dalralin.jilin.electronsgin.views;

import android.content.Context;

import com.dalralin.jilin.electronsgin.SweetDialog.SweetAlertDialog;

public class SweetView {
    private Context context;
    /**
     * Receives the confirm and cancel taps of every dialog this class shows; it stays null until
     * setButtonClickListener is called.
     */
    private ButtonClickListener mlistener;

    public interface ButtonClickListener {
        void confirmClick();

        void cancelClick();
    }

    /**
     * Holds only the most recently created dialog, because each show method overwrites it, so
     * dismissDialog cannot reach a dialog replaced by a later call.
     */
    private SweetAlertDialog dialog;

    public SweetView(Context context) {
        this.context = context;
    }

    /**
     * 单一按钮
     */
    public void ErrorSingle(String title, String content, String ConfirmText) {
        // 1: error dialog type
        dialog = new SweetAlertDialog(context, 1, true);
        dialog.setTitleText(title);
        dialog.setContentText(content);
        dialog.setConfirmText(ConfirmText);
        dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
               mlistener.confirmClick();
            }
        });
        dialog.show();
    }

    /**
     * Two-button warning dialog built with chained setters: the cancel button reports cancelClick
     * and the confirm button reports confirmClick to the shared listener.
     */
    public void WarningCancel(String title, String content, String CancelText, String confirm) {

        // 3: warning dialog type
        dialog = new SweetAlertDialog(context, 3, true);
        dialog.setTitleText(title)
                .setContentText(content)
                .setCancelText(CancelText)
                .setConfirmText(confirm)
                .showCancelButton(true)
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {

                        mlistener.cancelClick();
                    }
                })
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {

                        mlistener.confirmClick();
                    }
                })
                .show();
    }

    /**
     * Single-button dialog like ErrorSingle but of the success kind and built with false as the
     * third constructor argument; confirm reports confirmClick.
     */
    public void SuccessText(String title, String content, String ConfirmText) {

        // 2: success dialog type
        dialog = new SweetAlertDialog(context, 2, false);
        dialog.setTitleText(title);
        dialog.setContentText(content);
        dialog.setConfirmText(ConfirmText);
        dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {

                mlistener.confirmClick();
            }
        });
        dialog.show();
    }

    /**
     * Two-button error dialog: the same wiring as WarningCancel, written as separate setter calls
     * instead of a chain.
     */
    public void ErrorWithCancel(String title, String content, String cancelText, String ConfirmText) {
        // 1: error dialog type
        dialog = new SweetAlertDialog(context, 1, false);
        dialog.setTitleText(title);
        dialog.setContentText(content);
        dialog.setCancelText(cancelText);
        dialog.setConfirmText(ConfirmText);
        // Only the two-button methods call this; ErrorSingle and SuccessText set no cancel text
        // and no cancel listener.
        dialog.showCancelButton(true);
        dialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                mlistener.cancelClick();
            }
        });

        dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                mlistener.confirmClick();
            }
        });
        dialog.show();
    }

    public void setButtonClickListener(ButtonClickListener listener) {
        this.mlistener = listener;
    }

    /**
     * Does nothing when no dialog has been created yet or the latest one is already closed, so
     * calling it repeatedly is harmless.
     */
    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }


}
