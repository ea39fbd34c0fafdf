// Stand-in for MPAndroidChart (customised 3.0.x) LimitLine: a horizontal line at a value, with a label.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;

import com.github.mikephil.charting.utils.Utils;

public class LimitLine extends ComponentBase {
    private final float mLimit;
    private final String mLabel;
    /**
     * The width and the color are fixed and have no setters, unlike the library's LimitLine.
     */
    private final float mLineWidth = Utils.convertDpToPixel(1f);
    private final int mLineColor = Color.RED;
    private DashPathEffect mDashPathEffect;
    private final Paint.Style mTextStyle = Paint.Style.FILL;

    public LimitLine(float limit, String label) {
        mLimit = limit;
        mLabel = label;
    }

    public float getLimit() {
        return mLimit;
    }

    public String getLabel() {
        return mLabel;
    }

    public float getLineWidth() {
        return mLineWidth;
    }

    public int getLineColor() {
        return mLineColor;
    }

    public DashPathEffect getDashPathEffect() {
        return mDashPathEffect;
    }

    public Paint.Style getTextStyle() {
        return mTextStyle;
    }
}
