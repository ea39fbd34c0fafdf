// Stand-in for MPAndroidChart (3.0.x) ChartTouchListener: highlights values on tap/drag and reports the touch mode.
package com.github.mikephil.charting.listener;

import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.charts.Chart;

public class ChartTouchListener implements View.OnTouchListener {
    public static final int NONE = 0;
    public static final int DRAG = 1;

    protected int mTouchMode = NONE;
    protected final Chart<?> mChart;

    public ChartTouchListener(Chart<?> chart) {
        mChart = chart;
    }

    /** NONE when no gesture is going on, DRAG while a finger moves over the chart. */
    public int getTouchMode() {
        return mTouchMode;
    }

    /**
     * MPAndroidChart's ChartTouchListener is abstract, and its per-chart subclasses handle
     * touches, including pan and zoom, which this stub lacks.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (mChart.isHighlightPerTapEnabled()) mChart.highlightTouch(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                mTouchMode = DRAG;
                if (mChart.isHighlightPerDragEnabled()) mChart.highlightTouch(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mTouchMode = NONE;
                break;
        }
        return true;
    }
}
