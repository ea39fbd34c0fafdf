/*
 * Makes a ProgressDialog that ignores outside touches; setCancelable is left unchanged, so the
 * back key can still cancel it.
 */
package com.belbevan.www.jizhang.view;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * Loading dialog: a spinner with a message.
 */
public class CustomProgressDialog extends ProgressDialog {

    public CustomProgressDialog(Context context) {
        super(context);
        setCanceledOnTouchOutside(false);
    }

    public static CustomProgressDialog createDialog(Context context) {
        return new CustomProgressDialog(context);
    }
}
