/*
 * Builds the app's confirm dialogs and a centered custom toast. Each showCommDialog overload only
 * picks defaults and constructs a CommDialog; the caller then attaches listeners and calls show().
 * The dialog's button lambdas read the listener fields when a button is tapped, so listeners may
 * be set before or after show().
 */
package com.belbevan.www.jizhang.utils.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

/**
 * Common dialogs and the custom-layout toast. The showCommDialog methods only build the dialog;
 * callers call show().
 */
public class CommDialogUtils {

    /**
     * Receives the inflated toast root; find child views from it to set their content.
     */
    public interface OnCustomToastListener {
        void onView(View view);
    }

    /**
     * Both buttons get the default labels "取消" and "确定" through the three-argument CommDialog
     * constructor.
     */
    public static CommDialog showCommDialog(Context context, String title, String content) {
        return new CommDialog(context, title, content);
    }

    /**
     * Only the positive label is chosen here; the negative label stays "取消".
     */
    public static CommDialog showCommDialog(Context context, String title, String content, String positiveText) {
        return new CommDialog(context, title, content, "取消", positiveText);
    }

    public static CommDialog showCommDialog(Context context, String title, String content, String negativeText, String positiveText) {
        return new CommDialog(context, title, content, negativeText, positiveText);
    }

    /**
     * A dialog holding only the given view; its own buttons do the work.
     */
    public static CommDialog showCommDialog(Context context, View view) {
        // No title, message or buttons are set, so listeners set on the returned dialog are never
        // called.
        return new CommDialog(context, view);
    }

    /**
     * Shows a short toast with the given layout, after the listener has filled it in.
     */
    public static void showCustomToast(Context context, int layoutId, OnCustomToastListener listener) {
        // With a null parent, the layout root's layout_ attributes are not applied, and the
        // toast's own window sizes the view.
        View view = LayoutInflater.from(context).inflate(layoutId, null);
        if (listener != null) {
            listener.onView(view);
        }
        // Using the application context keeps the toast from holding the calling activity.
        Toast toast = new Toast(context.getApplicationContext());
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Title, message and a negative and a positive button; either button closes the dialog after
     * its listener ran.
     */
    public static class CommDialog extends AlertDialog {

        private OnPositiveClickListener onPositiveClickListener;
        private OnNegativeClickListener onNegativeClickListener;

        public CommDialog(Context context, String title, String content) {
            this(context, title, content, "取消", "确定");
        }

        public CommDialog(Context context, String title, String content, String negativeText, String positiveText) {
            super(context);
            setTitle(title);
            setMessage(content);
            // AlertDialog closes itself after a button's listener returns, so neither listener
            // needs to call dismiss(); getButton(which) passes the tapped Button to the listener.
            setButton(BUTTON_NEGATIVE, negativeText, (dialog, which) -> {
                if (onNegativeClickListener != null) {
                    onNegativeClickListener.onNegativeClickListener(getButton(which));
                }
            });
            setButton(BUTTON_POSITIVE, positiveText, (dialog, which) -> {
                if (onPositiveClickListener != null) {
                    onPositiveClickListener.onPositiveClickListener(getButton(which));
                }
            });
        }

        public CommDialog(Context context, View view) {
            super(context);
            setView(view);
        }

        /**
         * Sets only the positive listener; a later call replaces the earlier one.
         */
        public void setOnClickListener(OnPositiveClickListener onPositiveClickListener) {
            this.onPositiveClickListener = onPositiveClickListener;
        }

        public void setOnNegativeListener(OnNegativeClickListener onNegativeClickListener) {
            this.onNegativeClickListener = onNegativeClickListener;
        }

        public interface OnPositiveClickListener {
            void onPositiveClickListener(View view);
        }

        public interface OnNegativeClickListener {
            void onNegativeClickListener(View view);
        }
    }
}
