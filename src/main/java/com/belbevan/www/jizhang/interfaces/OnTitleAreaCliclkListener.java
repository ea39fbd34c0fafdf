/*
 * A single callback that receives whichever title-bar view was clicked.
 */
package com.belbevan.www.jizhang.interfaces;

import android.view.View;

/**
 * Clicks on the title bar: tv_back, iv_right and tv_right.
 */
public interface OnTitleAreaCliclkListener {
    void onTitleAreaClickListener(View v);
}
