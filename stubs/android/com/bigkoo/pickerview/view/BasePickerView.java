// Stand-in for Android-PickerView 4.x BasePickerView: a row of NumberPicker wheels in a dialog.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

public abstract class BasePickerView {
    protected final PickerOptions mOptions;
    protected final LinearLayout mWheels;
    private final FrameLayout mContainer;
    private AlertDialog mDialog;

    protected BasePickerView(PickerOptions options) {
        mOptions = options;
        mContainer = new FrameLayout(options.context);
        mWheels = new LinearLayout(options.context);
        mContainer.addView(mWheels, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    protected NumberPicker addWheel() {
        NumberPicker wheel = new NumberPicker(mOptions.context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        mWheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    public ViewGroup getDialogContainerLayout() {
        return mContainer;
    }

    /** Called with the confirm button when the user confirms. */
    protected abstract void onSubmit(View v);

    /**
     * Always shows the wheels in an AlertDialog; by default the library lays the picker over the
     * activity's decor view.
     */
    public void show() {
        if (mDialog == null) {
            mDialog = new AlertDialog.Builder(mOptions.context)
                    .setTitle(mOptions.title)
                    .setView(mContainer)
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", (dialog, which) -> onSubmit(mDialog.getButton(which)))
                    .create();
        }
        mDialog.show();
        if (mOptions.cancelColor != null) mDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(mOptions.cancelColor);
        if (mOptions.submitColor != null) mDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(mOptions.submitColor);
    }

    public void dismiss() {
        if (mDialog != null) mDialog.dismiss();
    }
}
