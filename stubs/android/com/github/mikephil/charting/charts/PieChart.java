// Stand-in for MPAndroidChart (3.0.x) PieChart: draws the slices, their value labels and the hole.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

/**
 * Draws only the first data set, sweeping slices clockwise from mRotationAngle with each sweep
 * scaled by mPhaseY, then draws the translucent circle and the hole over the slices.
 */
public class PieChart extends Chart<PieData> {
    private boolean mUsePercentValues;
    private boolean mDrawHole = true;
    private int mHoleColor = Color.WHITE;
    private float mHoleRadius = 50f;
    private int mTransparentCircleColor = Color.WHITE;
    private int mTransparentCircleAlpha = 100;
    private float mTransparentCircleRadius = 55f;
    private boolean mDrawCenterText = true;
    private float mRotationAngle = 270f;
    private boolean mRotationEnabled = true;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Values handed to the value formatter are percentages of the total. */
    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    public void setHoleColor(int color) {
        mHoleColor = color;
    }

    /** Percent of the pie radius. */
    public void setHoleRadius(float percent) {
        mHoleRadius = percent;
    }

    public void setTransparentCircleColor(int color) {
        mTransparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        mTransparentCircleAlpha = alpha;
    }

    /** Percent of the pie radius. */
    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadius = percent;
    }

    /**
     * This flag is only stored: no center text is ever drawn here, unlike the library.
     */
    public void setDrawCenterText(boolean enabled) {
        mDrawCenterText = enabled;
    }

    /** Start angle of the first slice in degrees, clockwise from 3 o'clock. */
    public void setRotationAngle(float angle) {
        mRotationAngle = angle;
    }

    /**
     * This flag is only stored: the stub has no touch rotation, unlike the library.
     */
    public void setRotationEnabled(boolean enabled) {
        mRotationEnabled = enabled;
    }

    @Override
    protected void drawData(Canvas c) {
        PieDataSet set = mData.getDataSetByIndex(0);
        float total = 0;
        for (int i = 0; i < set.getEntryCount(); i++) total += set.getEntryForIndex(i).getY();
        if (total <= 0) return;
        boolean outside = set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
        RectF cr = mViewPortHandler.getContentRect();
        float cx = cr.centerX(), cy = cr.centerY();
        float radius = Math.min(cr.width(), cr.height()) / 2f * (outside ? 0.7f : 1f);
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        float angle = mRotationAngle;
        mPaint.setTextSize(mData.getValueTextSize());
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = e.getY() / total * 360f * mPhaseY;
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(set.getColor(i));
            c.drawArc(oval, angle, sweep, true, mPaint);
            float value = mUsePercentValues ? e.getY() / total * 100f : e.getY();
            String text = mData.getValueFormatter() == null ? String.valueOf(value)
                    : mData.getValueFormatter().getFormattedValue(value, e, 0, mViewPortHandler);
            double mid = Math.toRadians(angle + sweep / 2);
            float lr = outside ? radius * 1.15f : radius * (mDrawHole ? (1 + mHoleRadius / 100f) / 2 : 0.6f);
            float tx = cx + lr * (float) Math.cos(mid), ty = cy + lr * (float) Math.sin(mid);
            mPaint.setColor(mData.getValueTextColor());
            mPaint.setTextAlign(!outside ? Paint.Align.CENTER : Math.cos(mid) < 0 ? Paint.Align.RIGHT : Paint.Align.LEFT);
            c.drawText(text, tx, ty + mData.getValueTextSize() / 3, mPaint);
            angle += sweep;
        }
        if (!mDrawHole) return;
        mPaint.setColor(mTransparentCircleColor);
        mPaint.setAlpha(mTransparentCircleAlpha);
        c.drawCircle(cx, cy, radius * mTransparentCircleRadius / 100f, mPaint);
        mPaint.setColor(mHoleColor);
        c.drawCircle(cx, cy, radius * mHoleRadius / 100f, mPaint);
    }
}
