/*
 * Draws and hit-tests a straight line segment marker whose two endpoints are kept in chart values
 * and converted to pixels through the Transformer on every call. A touch counts as a hit on the
 * segment or within mCircleRadius of either endpoint, and each check overwrites the inherited
 * scratch points mTouchPoint and mTemporaryPoint. drawContent paints in layers: a wide translucent
 * band, then the line, then the endpoint handles. The band and handles appear only while editing
 * is on or while PointUtils.isTouchSamePoint treats the endpoints as one point.
 */
package com.github.mikephil.charting.components;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.PointUtils;
import com.github.mikephil.charting.utils.Transformer;

public class SlashFreeMarker extends BaseLineFreeMarker {

    /**
     * Default for mCircleRadius, which is both the drawn handle radius and the hit radius in
     * isInLeftBound and isInRightBound, so changing it changes both.
     */
    private static final float CIRCLERADIUS = 10;
    private static final int STROKEWIDTH = 3;
    private Paint mCirclePaint;
    private boolean isEditLeft = false;
    private boolean isEditRight = true;
    private Path mBackgroundPath = new Path();
    private Paint mBackgoundPaint;
    private float mCircleRadius = CIRCLERADIUS;          // 点击的点的圆半径   //圆的半径
    private float mStrokeWidth;

    public SlashFreeMarker(int lineColor) {
        super(IFreeMarker.FreeMarkerType.Slash, lineColor);
        initPaint();
    }

    /**
     * Called from the constructor after super, and relies on the base class's mLinePaint being set
     * up. The band paint's 50 stroke width makes it far wider than the 3 px line.
     */
    private void initPaint() {
        mStrokeWidth = STROKEWIDTH;
        mLinePaint.setStrokeWidth(mStrokeWidth);
        mBackgoundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBackgoundPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mBackgoundPaint.setColor(Color.parseColor("#1abbbbbb"));
        mBackgoundPaint.setStrokeWidth(50);

        mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCirclePaint.setStyle(Paint.Style.FILL);
        mCirclePaint.setColor(Color.parseColor("#cccccc"));
        mCirclePaint.setStrokeWidth(mStrokeWidth);
    }

    @Override
    public boolean isInBound(float touchX, float touchY, Transformer transformer) {
        // The segment test needs both endpoints, so no hit is reported when either is missing,
        // even near the one that exists.
        if (mLeftPoint == null || mRightPoint == null) {
            return false;
        }


        mTouchPoint.x = touchX;
        mTouchPoint.y = touchY;
        MPPointD leftTrans = transformer.getPixelForValues(mLeftPoint.x, mLeftPoint.y);
        // The segment test below runs with the endpoints in both orders, and the endpoint circles
        // are checked last; any single match is a hit.
        MPPointD rightTrans = transformer.getPixelForValues(mRightPoint.x, mRightPoint.y);
        // 点击的点是否在线段上
        if (PointUtils.isTouchInLine(mTouchPoint,
                new MPPointF((float) leftTrans.x, (float) leftTrans.y),
                new MPPointF((float) rightTrans.x, (float) rightTrans.y))
                || PointUtils.isTouchInLine(mTouchPoint,
                new MPPointF((float) rightTrans.x, (float) rightTrans.y),
                new MPPointF((float) leftTrans.x, (float) leftTrans.y))
                // 或者是否在头部的圆圈点击区域和尾巴的圆圈点击区域内
                || isInLeftBound(touchX, touchY, transformer)
                || isInRightBound(touchX, touchY, transformer)) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isInLeftBound(float touchX, float touchY, Transformer transformer) {

        // The left endpoint counts as hit when the touch lies within mCircleRadius of its pixel
        // position; a missing point returns false.
        MPPointF left = getLeftPoint();
        if (left == null) {     // 保护
            return false;
        }
        MPPointD leftTrans = transformer.getPixelForValues(left.x, left.y);

        mTouchPoint.x = touchX;
        mTouchPoint.y = touchY;
        mTemporaryPoint.x = (float) leftTrans.x;
        mTemporaryPoint.y = (float) leftTrans.y;
        return PointUtils.isTouchInCircle(mTouchPoint, mTemporaryPoint, mCircleRadius);
    }

    @Override
    public boolean isInRightBound(float touchX, float touchY, Transformer transformer) {
        MPPointF right = getRightPoint();
        if (right == null) {    // 保护
            return false;
        }
        MPPointD rightTrans = transformer.getPixelForValues(right.x, right.y);

        mTouchPoint.x = touchX;
        mTouchPoint.y = touchY;
        mTemporaryPoint.x = (float) rightTrans.x;
        mTemporaryPoint.y = (float) rightTrans.y;
        return PointUtils.isTouchInCircle(mTouchPoint, mTemporaryPoint, mCircleRadius);
    }

    public boolean isEditLeft() {
        return isEditLeft;
    }

    public void setEditLeft(boolean editLeft) {
        isEditLeft = editLeft;
    }

    public boolean isEditRight() {
        return isEditRight;
    }

    public void setEditRight(boolean editRight) {
        isEditRight = editRight;
    }

    @Override
    public void drawContent(Canvas canvas, Transformer transformer) {
        MPPointF left = getLeftPoint();
        MPPointF right = getRightPoint();
        if (left == null || right == null) {    // 保护
            return;
        }
        // x-value / y-value  -> pixel
        MPPointD leftTrans = transformer.getPixelForValues(left.x, left.y);
        MPPointD rightTrans = transformer.getPixelForValues(right.x, right.y);

        // The band is drawn before the line so the line and handles sit on top; round caps carry
        // it 25 px, half its width, past each end.
        if (isEditEnable() || PointUtils.isTouchSamePoint(left, right)) {
            mBackgroundPath.reset();
            mBackgroundPath.moveTo((float) leftTrans.x, (float) leftTrans.y);
            mBackgroundPath.lineTo((float) rightTrans.x, (float) rightTrans.y);
            mBackgoundPaint.setStrokeWidth(50);
            mBackgoundPaint.setStrokeCap(Paint.Cap.ROUND);
            canvas.drawPath(mBackgroundPath, mBackgoundPaint);
        }

        // draw path
        mPath.reset();
        mPath.moveTo((float) leftTrans.x, (float) leftTrans.y);
        mPath.lineTo((float) rightTrans.x, (float) rightTrans.y);
        canvas.drawPath(mPath, mLinePaint);

        // draw circle
        if (isEditEnable() || PointUtils.isTouchSamePoint(left, right)) {
            // Handles are drawn last, over the line, at the same radius the touch tests use.
            canvas.drawCircle((float) leftTrans.x, (float) leftTrans.y, mCircleRadius, mCirclePaint);
            canvas.drawCircle((float) rightTrans.x, (float) rightTrans.y, mCircleRadius, mCirclePaint);
        }
    }

}
