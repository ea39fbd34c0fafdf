/*
 * Draws a full-width horizontal or full-height vertical line across the chart content area at the
 * left anchor's value, and hit-tests touches against it. Only the left anchor's x (Vertical) or y
 * (Horizontal) decides where the line sits, so the right anchor is used just to check that it is
 * set. drawContent and the three bound checks convert values to pixels through the given
 * Transformer and take the content edges from the chart's viewport handler. They share the base
 * class's scratch points, so the checks overwrite each other's values and each one rewrites them
 * before use.
 */
package com.github.mikephil.charting.components;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.PointUtils;
import com.github.mikephil.charting.utils.Transformer;

public class LineFreeMarker extends BaseLineFreeMarker {
    private static final int STROKEWIDTH = 3;
    /**
     * Pixel radius of the edit handle, also used as the touch tolerance around each end of the
     * line.
     */
    private static final float CIRCLERADIUS = 10f;
    private float mStrokeWidth;
    private float mCircleRadius;

    private Chart mChart;
    private Paint mCirclePaint;


    public LineFreeMarker(Chart chart, FreeMarkerType type, int color) {
        super(type, color);
        mChart = chart;
        mCircleRadius = CIRCLERADIUS;
        initPaint();
    }

    private void initPaint() {
        mStrokeWidth = STROKEWIDTH;
        mLinePaint.setStrokeWidth(mStrokeWidth);
        mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCirclePaint.setStyle(Paint.Style.FILL);
        // Fills the handle with light grey, apart from the line color passed to the constructor.
        mCirclePaint.setColor(Color.parseColor("#cccccc"));
        mCirclePaint.setStrokeWidth(mStrokeWidth);
    }

    @Override
    public boolean isInBound(float x, float y, Transformer trans) {
        // Both anchors must be set, even though the line's position comes from the left anchor
        // alone.
        if (mLeftPoint == null || mRightPoint == null)
            return false;
        mTouchPoint.x = x;
        mTouchPoint.y = y;

        MPPointD leftPoint = null, rightPoint = null;
        if (mType == FreeMarkerType.Vertical) {
            // The viewport edge is passed as a value only to obtain the pixel x; the y is replaced
            // with the edge on the next lines.
            leftPoint = trans.getPixelForValues(mLeftPoint.x, mChart.getViewPortHandler().contentTop());
            rightPoint = trans.getPixelForValues(mLeftPoint.x, mChart.getViewPortHandler().contentBottom());
            leftPoint.y = mChart.getViewPortHandler().contentTop();
            rightPoint.y = mChart.getViewPortHandler().contentBottom();
        } else if (mType == FreeMarkerType.Horizontal) {
            leftPoint = trans.getPixelForValues(mChart.getViewPortHandler().contentLeft(), mLeftPoint.y);
            rightPoint = trans.getPixelForValues(mChart.getViewPortHandler().contentRight(), mLeftPoint.y);
            leftPoint.x = mChart.getViewPortHandler().contentLeft();
            rightPoint.x = mChart.getViewPortHandler().contentRight();
        }
        // The segment test is tried with the ends in both orders, then a touch within the radius
        // of either end also counts as a hit.
        return PointUtils.isTouchInLine(mTouchPoint,
                new MPPointF((float) leftPoint.x, (float) leftPoint.y),
                new MPPointF((float) rightPoint.x, (float) rightPoint.y))
                || PointUtils.isTouchInLine(mTouchPoint,
                new MPPointF((float) rightPoint.x, (float) rightPoint.y),
                new MPPointF((float) leftPoint.x, (float) leftPoint.y)) ||
                isInLeftBound(x, y, trans) ||
                isInRightBound(x, y, trans);
    }

    @Override
    public boolean isInLeftBound(float x, float y, Transformer trans) {
        MPPointF point = getLeftPoint();
        if (point == null)
            return false;
        MPPointD startDataPoint = null;

        if (mType == FreeMarkerType.Vertical) {
            startDataPoint = trans.getPixelForValues(point.x, mChart.getViewPortHandler().contentTop());
            startDataPoint.y = mChart.getViewPortHandler().contentTop();
        } else if (mType == FreeMarkerType.Horizontal) {
            // Both ends of a horizontal line take their y from the left anchor, so the left handle
            // sits at the content's left edge.
            startDataPoint = trans.getPixelForValues(mChart.getViewPortHandler().contentLeft(), mLeftPoint.y);
            startDataPoint.x = mChart.getViewPortHandler().contentLeft();
        }

        mTouchPoint.x = x;
        mTouchPoint.y = y;
        mTemporaryPoint.x = (float) startDataPoint.x;
        mTemporaryPoint.y = (float) startDataPoint.y;
        return PointUtils.isTouchInCircle(mTouchPoint, mTemporaryPoint, mCircleRadius);
    }

    @Override
    public boolean isInRightBound(float x, float y, Transformer trans) {
        MPPointF point = getRightPoint();
        if (point == null)
            return false;
        MPPointD endDataPoint = null;
        if (mType == FreeMarkerType.Vertical) {
            // The vertical line's x comes from the left point, as it is drawn.
            endDataPoint = trans.getPixelForValues(mLeftPoint.x, mChart.getViewPortHandler().contentBottom());
            endDataPoint.y = mChart.getViewPortHandler().contentBottom();
        } else if (mType == FreeMarkerType.Horizontal) {
            // The right end of a horizontal line sits at the content's right edge, at the left
            // anchor's y.
            endDataPoint = trans.getPixelForValues(mChart.getViewPortHandler().contentRight(), mLeftPoint.y);
            endDataPoint.x = mChart.getViewPortHandler().contentRight();
        }
        mTouchPoint.x = x;
        mTouchPoint.y = y;
        mTemporaryPoint.x = (float) endDataPoint.x;
        mTemporaryPoint.y = (float) endDataPoint.y;
        return PointUtils.isTouchInCircle(mTouchPoint, mTemporaryPoint, mCircleRadius);
    }

    @Override
    public void drawContent(Canvas canvas, Transformer trans) {
        // 开始绘制
        MPPointF point = getLeftPoint();
        MPPointF endPoint = getRightPoint();

        if (point == null || endPoint == null)
            return;

        // The full point is converted, but only its x is used for a vertical line and only its y
        // for a horizontal one.
        MPPointD startPts = trans.getPixelForValues(point.x, point.y);
        // 画线
        mPath.reset();
        if (mType == FreeMarkerType.Vertical) {
            mPath.moveTo((float) startPts.x, mChart.getViewPortHandler().contentTop());
            mPath.lineTo((float) startPts.x, mChart.getViewPortHandler().contentBottom());
        } else if (mType == FreeMarkerType.Horizontal) {
            mPath.moveTo(mChart.getViewPortHandler().contentLeft(), (float) startPts.y);
            mPath.lineTo(mChart.getViewPortHandler().contentRight(), (float) startPts.y);
        }
        canvas.drawPath(mPath, mLinePaint);
        // 画圈
        if (isEditEnable()) {
            if (mType == FreeMarkerType.Vertical) {
                // The handle sits halfway between the content top and bottom; with top 20 and
                // bottom 500 it is drawn at y = 10 + 250 = 260.
                canvas.drawCircle((float) startPts.x, mChart.getViewPortHandler().contentTop() / 2 + mChart.getViewPortHandler().contentBottom() / 2, mCircleRadius, mCirclePaint);
            } else if (mType == FreeMarkerType.Horizontal) {
                // The handle sits halfway between the content's left and right edges, at the
                // anchor's pixel y.
                canvas.drawCircle(mChart.getViewPortHandler().contentLeft() / 2 + mChart.getViewPortHandler().contentRight() / 2, (float) startPts.y, mCircleRadius, mCirclePaint);
            }
        }
    }

}
