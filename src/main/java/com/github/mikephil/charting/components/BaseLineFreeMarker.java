/*
 * Shared base for chart markers that draw a single line, holding the mutable state every subclass
 * reads: paint, path, two anchor points in chart value space, their labels, the marker type and an
 * edit flag. The constructor builds the paint from the color it receives, and subclasses supply
 * hit testing and drawing through the IFreeMarker methods left abstract here. The touch and
 * temporary points are scratch objects that subclasses overwrite on each hit test.
 */
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;

public abstract class BaseLineFreeMarker implements IFreeMarker {

    public int id;

    public Paint mLinePaint;

    public Path mPath;

    /**
     * When false, subclasses such as LineFreeMarker skip drawing the edit handle.
     */
    public boolean mEditEnable = true; // 编辑可用

    public String mLeftLabel;

    public String mRightLabel;

    /**
     * The constructor always overwrites this default before init reads it.
     */
    public int mLineColor = Color.parseColor("#00ff38");

    public MPPointF mLeftPoint; // 左标志点数据

    public MPPointF mRightPoint;

    public MPPointF mTouchPoint;

    public MPPointF mTemporaryPoint;

    public FreeMarkerType mType = FreeMarkerType.Vertical;

    public BaseLineFreeMarker(FreeMarkerType type, int lineColor) {
        mPath = new Path();
        mType = type;
        // Created once and reused, so hit tests write into them instead of allocating a new point
        // for each touch.
        mTouchPoint = MPPointF.getInstance();
        mTemporaryPoint = MPPointF.getInstance();
        // Must be set before init, because init copies mLineColor into the paint.
        mLineColor = lineColor;
        init();
    }

    private void init() {
        // 线条画笔
        mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLinePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mLinePaint.setColor(mLineColor);
        mLinePaint.setStrokeWidth(3);
    }

    @Override
    public MPPointF getLeftPoint() {
        return mLeftPoint;
    }

    @Override
    public void setLeftPoint(MPPointF point) {
        mLeftPoint = point;
    }

    @Override
    public MPPointF getRightPoint() {
        return mRightPoint;
    }

    @Override
    public void setRightPoint(MPPointF point) {
        mRightPoint = point;
    }

    @Override
    public String getLeftXLabel() {
        return mLeftLabel;
    }

    @Override
    public void setLeftXLabel(String label) {
        mLeftLabel = label;
    }

    @Override
    public String getRightXLabel() {
        return mRightLabel;
    }

    @Override
    public void setRightXLabel(String label) {
        mRightLabel = label;
    }

    @Override
    public FreeMarkerType getType() {
        return mType;
    }

    @Override
    public int getColor() {
        return mLineColor;
    }

    @Override
    public boolean isEditEnable() {
        return mEditEnable;
    }

    @Override
    public void setEditEnable(boolean isEdit) {
        mEditEnable = isEdit;
    }

    /**
     * Left empty, so markers built on this class do no work before drawing unless they override
     * it.
     */
    @Override
    public void refreshContent() {

    }

    @Override
    public boolean onClick(float xpos, float ypos, Transformer trans) {
        // Always reports the click as handled, whatever the position.
        return true;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public void setId(int id) {
        this.id = id;
    }
}
