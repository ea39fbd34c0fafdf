/*
 * Draws the Y axis limit lines in its own style. For each enabled limit line it converts the limit
 * value to a pixel y and draws a horizontal line across the content area. It then draws a filled
 * rounded box holding the label at the far left and a filled arrowhead at the right content edge.
 * All three steps share one paint, so the order of its setter calls within the loop decides how
 * each piece looks.
 */
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

public class FMYAxisRenderer extends YAxisRenderer{
    public FMYAxisRenderer(ViewPortHandler viewPortHandler, YAxis yAxis, Transformer trans) {
        super(viewPortHandler, yAxis, trans);

    }

    // 标注线、左侧label和尾部箭头
    @Override
    public void renderLimitLines(Canvas c) {

        List<LimitLine> limitLines = mYAxis.getLimitLines();

        if (limitLines == null || limitLines.size() <= 0)
            return;

        // pointValuesToPixel converts the buffer in place; only the y slot pts[1] is read
        // afterwards.
        float[] pts = mRenderLimitLinesBuffer;
        pts[0] = 0;
        pts[1] = 0;

        Path limitLinePath = mRenderLimitLines;
        limitLinePath.reset();

        for (int i = 0; i < limitLines.size(); i++) {

            LimitLine l = limitLines.get(i);

            if (!l.isEnabled())
                continue;

            mLimitLineClippingRect.set(mViewPortHandler.getContentRect());
            mLimitLineClippingRect.inset(0.f, -l.getLineWidth());


            // 绘制标注线
            mLimitLinePaint.setStyle(Paint.Style.STROKE);
            // Line styling is reapplied on every pass because the label and arrow steps change
            // style, color, path effect and stroke width on the same paint.
            mLimitLinePaint.setColor(l.getLineColor());
            mLimitLinePaint.setStrokeWidth(l.getLineWidth());
            mLimitLinePaint.setPathEffect(l.getDashPathEffect());

            pts[1] = l.getLimit();

            mTrans.pointValuesToPixel(pts);

            limitLinePath.moveTo(mViewPortHandler.contentLeft(), pts[1]);
            // The line stops 10 px short of the edge, inside the 30 px arrowhead. The path is
            // reset after drawing so the next line does not redraw this one.
            limitLinePath.lineTo(mViewPortHandler.contentRight()-10, pts[1]);
            c.drawPath(limitLinePath, mLimitLinePaint);
            limitLinePath.reset();
            //绘制标注线的端点头部的label（左侧）
            String label = l.getLabel();

            // only when the label is not empty
            if (label != null && !label.equals("")) {

                mLimitLinePaint.setStyle(l.getTextStyle());
                mLimitLinePaint.setPathEffect(null);
                mLimitLinePaint.setColor(l.getTextColor());
                mLimitLinePaint.setTypeface(l.getTypeface());
                mLimitLinePaint.setStrokeWidth(0.5f);
                mLimitLinePaint.setTextSize(l.getTextSize());

                float labelLineHeight = Utils.calcTextHeight(mLimitLinePaint, label);
                float labelLineWidth = Utils.calcTextWidth(mLimitLinePaint, label);

                // 左上角
                Paint rectPaint = new Paint();
                rectPaint.setStyle(Paint.Style.FILL);
                rectPaint.setColor(l.getLineColor());

                //左上角声明（正方形框）
                RectF labelBox = new RectF();
                labelBox.left = 5;                                          // 左边
                // The box is centred on the line with 5 px padding. A 20 px label at y 300 gets
                // top 285 and bottom 315, and horizontally it spans x 5 to text width plus 15.
                labelBox.top = pts[1] - labelLineHeight / 2 - 5;            //上边
                labelBox.right = labelLineWidth + 15;                       //右边
                labelBox.bottom = pts[1] + labelLineHeight / 2 + 5;         //下边
                //画label的背景（圆角矩形）
                c.drawRoundRect(labelBox, 2, 2, rectPaint);

                //居中高度（左上角文字）
                Paint.FontMetrics fm = mLimitLinePaint.getFontMetrics();
                // This offset moves the baseline so the glyph box is centred on the box centre.
                // For example, top -20 and bottom 5 give 12.5 minus 5, placing the baseline 7.5 px
                // below centre.
                float baselineOffset = (fm.bottom - fm.top) / 2 - fm.bottom;


                //画label(左上角)
                c.drawText(label, 7.5f, labelBox.centerY() + baselineOffset, mLimitLinePaint);

            }



            // The paint returns to fill and the line color here, since the label step may have
            // left a text style and color on it.
            mLimitLinePaint.setStyle(Paint.Style.FILL);
            mLimitLinePaint.setColor(l.getLineColor());


            //尾部箭头
            Path arrowPath = new Path();
            // A triangle with its tip at the content's right edge on the line's y, and a base 30
            // px to the left spanning y-15 to y+15.
            arrowPath.moveTo(mViewPortHandler.contentRight(), pts[1]);
            arrowPath.lineTo(mViewPortHandler.contentRight()-30, pts[1]-15);
            arrowPath.lineTo(mViewPortHandler.contentRight()-30, pts[1]+15);
            c.drawPath(arrowPath,mLimitLinePaint);
        }
    }

}
