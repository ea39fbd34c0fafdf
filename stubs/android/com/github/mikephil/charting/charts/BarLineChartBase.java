// Stand-in for MPAndroidChart (3.0.x) BarLineChartBase: a chart with x/y axes that draws its line data sets.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.renderer.YAxisRenderer;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;

/**
 * Draws everything through the left-axis transformer: the right axis only reserves margin in
 * calculateOffsets and its labels are never drawn, and every data set is plotted on the left
 * scale, unlike the library, which renders each axis with its own renderer.
 */
public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {
    protected final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    protected final Transformer mLeftAxisTransformer = new Transformer(mViewPortHandler);
    protected YAxisRenderer mAxisRendererLeft = new YAxisRenderer(mViewPortHandler, mAxisLeft, mLeftAxisTransformer);
    protected boolean mDragEnabled = true;
    protected boolean mScaleEnabled = true;
    protected boolean mPinchZoomEnabled;
    protected boolean mDrawGridBackground;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    /**
     * This and the three setters below only store flags that nothing here reads, whereas the
     * library uses them to gate drag, scale and pinch-zoom gestures and to fill the grid
     * background.
     */
    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoomEnabled = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    @Override
    protected void calculateOffsets() {
        // The margins are fixed dp amounts picked by which axes are enabled, and mExtraOffsets is
        // ignored, unlike the library, which measures the axis labels and adds the extra offsets.
        float d = Utils.convertDpToPixel(1f);
        mViewPortHandler.restrainViewPort(getWidth(), getHeight(),
                (mAxisLeft.isEnabled() ? 40 : 8) * d, 10 * d,
                (mAxisRight.isEnabled() ? 40 : 10) * d, (mXAxis.isEnabled() ? 20 : 8) * d);
    }

    /** Axis labels and grid, limit lines, one line per LineDataSet, then highlight lines. */
    @Override
    protected void drawData(Canvas c) {
        RectF r = mViewPortHandler.getContentRect();
        float xMin = mData.getXMin(), xMax = mData.getXMax();
        // The y range here always reaches down to zero, with 10% headroom added only at the top,
        // so data from 20 to 80 gives an axis from 0 to 88; the library's YAxis adds space at both
        // ends and does not force zero.
        float yMin = Math.min(0f, mData.getYMin()), yMax = mData.getYMax();
        yMax += (yMax - yMin) * 0.1f;
        mLeftAxisTransformer.prepareMatrixValuePx(xMin, xMax - xMin, yMin, yMax - yMin);
        mPaint.setPathEffect(null);
        if (mXAxis.isEnabled()) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mXAxis.getTextColor());
            mPaint.setTextSize(mXAxis.getTextSize());
            mPaint.setTextAlign(Paint.Align.CENTER);
            int n = xMax > xMin ? 4 : 0;
            for (int i = 0; i <= n; i++) {
                float v = n == 0 ? xMin : xMin + (xMax - xMin) * i / n;
                c.drawText(mXAxis.getFormattedLabel(v), (float) mLeftAxisTransformer.getPixelForValues(v, 0).x,
                        r.bottom + mXAxis.getTextSize() * 1.3f, mPaint);
            }
        }
        if (mAxisLeft.isEnabled()) {
            int n = Math.max(2, mAxisLeft.getLabelCount());
            mPaint.setTextSize(mAxisLeft.getTextSize());
            mPaint.setTextAlign(Paint.Align.RIGHT);
            mPaint.setStrokeWidth(1f);
            for (int i = 0; i < n; i++) {
                float v = yMin + (yMax - yMin) * i / (n - 1);
                float y = (float) mLeftAxisTransformer.getPixelForValues(xMin, v).y;
                mPaint.setColor(Color.LTGRAY);
                if (mAxisLeft.isDrawGridLinesEnabled()) c.drawLine(r.left, y, r.right, y, mPaint);
                mPaint.setColor(mAxisLeft.getTextColor());
                c.drawText(mAxisLeft.getFormattedLabel(v), r.left - 4, y + mAxisLeft.getTextSize() / 3, mPaint);
            }
        }
        mAxisRendererLeft.renderLimitLines(c);
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            if (mData.getDataSetByIndex(i) instanceof LineDataSet) drawLine(c, (LineDataSet) mData.getDataSetByIndex(i));
        }
        if (mIndicesToHighlight == null) return;
        for (Highlight h : mIndicesToHighlight) {
            Entry e = mData.getEntryForHighlight(h);
            if (e == null) continue;
            MPPointD p = mLeftAxisTransformer.getPixelForValues(e.getX(), e.getY() * mPhaseY);
            h.setDraw((float) p.x, (float) p.y);
            if (!(mData.getDataSetByIndex(h.getDataSetIndex()) instanceof LineDataSet)) continue;
            LineDataSet s = (LineDataSet) mData.getDataSetByIndex(h.getDataSetIndex());
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(s.getHighLightColor());
            mPaint.setStrokeWidth(Utils.convertDpToPixel(s.getHighlightLineWidth()));
            mPaint.setPathEffect(s.getDashPathEffectHighlight());
            if (s.isVerticalHighlightIndicatorEnabled()) c.drawLine((float) p.x, r.top, (float) p.x, r.bottom, mPaint);
            if (s.isHorizontalHighlightIndicatorEnabled()) c.drawLine(r.left, (float) p.y, r.right, (float) p.y, mPaint);
            mPaint.setPathEffect(null);
        }
    }

    /** The first phaseX part of the points, joined straight or as a cubic curve. */
    private void drawLine(Canvas c, LineDataSet s) {
        Path path = new Path();
        float[] pt = new float[2];
        float px = 0, py = 0;
        int count = (int) Math.ceil(s.getEntryCount() * mPhaseX);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(s.getColor());
        for (int j = 0; j < count; j++) {
            pt[0] = s.getEntryForIndex(j).getX();
            pt[1] = s.getEntryForIndex(j).getY() * mPhaseY;
            mLeftAxisTransformer.pointValuesToPixel(pt);
            if (j == 0) path.moveTo(pt[0], pt[1]);
            else if (s.getMode() == LineDataSet.Mode.CUBIC_BEZIER)
                path.cubicTo((px + pt[0]) / 2, py, (px + pt[0]) / 2, pt[1], pt[0], pt[1]);
            else path.lineTo(pt[0], pt[1]);
            if (s.isDrawCirclesEnabled()) c.drawCircle(pt[0], pt[1], Utils.convertDpToPixel(s.getCircleRadius()), mPaint);
            px = pt[0];
            py = pt[1];
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(Utils.convertDpToPixel(s.getLineWidth()));
        c.drawPath(path, mPaint);
    }

    /** The highlightable value whose pixel x is nearest to the touch (ties: nearest y). */
    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        Highlight best = null;
        double bestDx = Double.MAX_VALUE, bestDy = Double.MAX_VALUE;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(i);
            if (!set.isHighlightEnabled()) continue;
            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry e = set.getEntryForIndex(j);
                MPPointD p = mLeftAxisTransformer.getPixelForValues(e.getX(), e.getY());
                double dx = Math.abs(p.x - x), dy = Math.abs(p.y - y);
                if (dx < bestDx || (dx == bestDx && dy < bestDy)) {
                    bestDx = dx;
                    bestDy = dy;
                    best = new Highlight(e.getX(), e.getY(), i);
                }
            }
        }
        return best;
    }
}
