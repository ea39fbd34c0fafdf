/*
 * Chart marker that shows caller-supplied text inside an FMCustomBlackMarkerTextView bubble above
 * the highlighted point. On each highlight, refreshContent asks the OnSetTextListener for the
 * text. It then hands the bubble the chart and the highlight's drawn x so the bubble can aim its
 * arrow.
 */
package com.belbevan.www.jizhang.view.widget.chart;

import android.content.Context;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.belbevan.www.jizhang.R;

public class FMCustomBlackMarkerView extends MarkerView {

    private FMCustomBlackMarkerTextView tvContent;
    private OnSetTextListener listener;
    public OnSetTextListener getListener() {
        return listener;
    }

    public void setListener(OnSetTextListener listener) {
        this.listener = listener;
    }

    public FMCustomBlackMarkerView(Context context) {
        super(context, R.layout.markerview_fm_custom_black);
        tvContent = findViewById(R.id.content_textV);
    }

    // callbacks every time the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Without a listener, the bubble keeps its previous text and arrow position.
        if (tvContent != null) {
            if (listener != null) {
                tvContent.setText(listener.onSetText(e, highlight));
                tvContent.setChartView(getChartView());
                tvContent.setArrowOffsetX((int) highlight.getDrawX());
                tvContent.invalidate();
            }
        }

        // The base call runs after the text is set, so the marker is measured with the new
        // content.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Centers the marker horizontally on the point and lifts it by its full height plus 20px.
        // A 200x80 marker gives an offset of (-100, -100).
        return new MPPointF(-(getWidth() / 2), -getHeight() - 20);
    }

    public void setDrawArrowsEnable(boolean enable) {
        tvContent.setDrawArrows(enable);
    }

    public interface OnSetTextListener {
        public CharSequence onSetText(Entry e, Highlight highlight);
    }
}
