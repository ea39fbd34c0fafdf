/*
 * Reads the platform's status bar height dimen by name; getIdentifier returns 0 when the dimen is
 * absent, hence the resId > 0 check.
 */
package com.belbevan.www.jizhang.utils;

import android.content.Context;

public class ViewUtils {

    /**
     * Status bar height in px, 0 when the system gives none.
     */
    public static int getStatusBarHeights(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }
}
