/*
 * Pairs a full-screen dim FrameLayout with a focusable PopupWindow. addContentView stacks content
 * at the top, and showBelow sizes the popup to the area under the anchor and shows it. Clicks on
 * the layout itself call dismiss().
 */
package com.belbevan.www.jizhang.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/**
 * A dimmed panel shown in a popup below an anchor view. It holds one content view at its top;
 * tapping the dimmed part dismisses it.
 */
public class FloatView extends FrameLayout {

    private final PopupWindow popupWindow;

    public FloatView(Context context) {
        super(context);
        setBackgroundColor(0x80000000);
        setOnClickListener(v -> dismiss());
        popupWindow = new PopupWindow(this, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);
        // A non-null background lets the focusable popup close on outside touches and on the back
        // key.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * @param height the content height in px, or a LayoutParams constant such as WRAP_CONTENT (-2)
     */
    public void addContentView(View view, int height) {
        if (view.getBackground() == null) {
            view.setBackgroundColor(Color.WHITE);
        }
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, height));
    }

    public void showBelow(View anchor) {
        if (anchor == null) {
            return;
        }
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // Height runs from the anchor's bottom to the screen bottom: with heightPixels 2000,
        // anchor top 300 and anchor height 100, the popup is 1600 px tall.
        popupWindow.setHeight(getResources().getDisplayMetrics().heightPixels - location[1] - anchor.getHeight());
        popupWindow.showAsDropDown(anchor);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }
}
