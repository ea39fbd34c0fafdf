/*
 * Combined chart whose marker is the black bubble marker, attached only when a text listener is
 * given. While a touch gesture is active, it stops parent views from intercepting touches.
 */
package com.belbevan.www.jizhang.view.widget.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.IMarker;

public class FMCustomCombinedChart extends CombinedChart {
    public FMCustomCombinedChart(Context context) {
        this(context, null);
    }

    /**
     * constructor
     *
     * @param context
     * @param attrs
     */
    public FMCustomCombinedChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * constructor
     *
     * @param context
     * @param attrs
     * @param defStyle
     */
    public FMCustomCombinedChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnMarkerViewSetText(FMCustomBlackMarkerView.OnSetTextListener listener) {
        // A null listener is ignored, so any previously set marker stays in place.
        if (listener == null) {
            return;
        }
        setDrawMarkers(true);
        FMCustomBlackMarkerView mv = new FMCustomBlackMarkerView(getContext());
        mv.setListener(listener);
        mv.setChartView(this);
        mv.setPosition(IMarker.MarkerPosition.TOP);
        setMarker(mv);
    }

    @Override
    public void drawMarkers(Canvas canvas) {
        // Touch mode 0 means no gesture is in progress. In any other mode, the parent, such as a
        // scroll container, is told not to take over the ongoing drag.
        if (getOnTouchListener().getTouchMode() != 0) {
            requestDisallowInterceptTouchEvent(true);
        }
        super.drawMarkers(canvas);
    }

}
