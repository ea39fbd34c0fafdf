// Stand-in for the customised MPAndroidChart MarkerView: an inflated layout drawn by the chart as its marker.
package com.github.mikephil.charting.components;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

public class MarkerView extends RelativeLayout implements IMarker {
    private final MPPointF mOffset = new MPPointF();
    /**
     * Held as a strong reference, whereas MPAndroidChart's MarkerView keeps the chart through a
     * WeakReference.
     */
    private Chart<?> mChart;
    private MarkerPosition mPosition;
    private int mTopOffset;

    public MarkerView(Context context, int layoutResource) {
        super(context);
        View inflated = LayoutInflater.from(context).inflate(layoutResource, this);
        inflated.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        measureAndLayout();
    }

    private void measureAndLayout() {
        int spec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        measure(spec, spec);
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    public void setChartView(Chart<?> chart) {
        mChart = chart;
    }

    public Chart<?> getChartView() {
        return mChart;
    }

    public void setPosition(MarkerPosition position) {
        mPosition = position;
    }

    /** With position TOP, the marker is drawn this many px below the chart's top. */
    public void setTopOffset(int topOffset) {
        mTopOffset = topOffset;
    }

    @Override
    public MPPointF getOffset() {
        return mOffset;
    }

    /** The offset, changed where needed to keep the marker inside the chart. */
    @Override
    public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {
        MPPointF o = getOffset();
        MPPointF r = new MPPointF(o.x, o.y);
        if (posX + r.x < 0) r.x = -posX;
        else if (mChart != null && posX + r.x + getWidth() > mChart.getWidth()) r.x = mChart.getWidth() - posX - getWidth();
        if (posY + r.y < 0) r.y = -posY;
        else if (mChart != null && posY + r.y + getHeight() > mChart.getHeight()) r.y = mChart.getHeight() - posY - getHeight();
        return r;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        measureAndLayout();
    }

    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        if (mPosition == MarkerPosition.TOP) posY = mTopOffset;
        MPPointF offset = getOffsetForDrawingAtPoint(posX, posY);
        int save = canvas.save();
        canvas.translate(posX + offset.x, posY + offset.y);
        draw(canvas);
        canvas.restoreToCount(save);
    }
}
