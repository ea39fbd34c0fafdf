/*
 * Combined chart that can show a MultipleMarkView on highlighted values, with the marker's text
 * supplied by a caller's listener. setOnMarkerViewSetText creates the marker, and setTopOffset
 * only reaches it after that.
 */
package com.belbevan.www.jizhang.view.widget.chart

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet

import com.github.mikephil.charting.components.IMarker
import com.github.mikephil.charting.components.MarkerView

class FMCustomCombinedMarkerChart @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FMCustomCombinedChart(context, attrs, defStyle) {

    private var mvMarker: MarkerView? = null

    var marketColor: Int = Color.parseColor("#454454")

    fun setOnMarkerViewSetText(
        onMarkerViewSetText: MultipleMarkView.OnSetTextListener?,
        layout: Int
    ) {
        // A null listener changes nothing and keeps any earlier marker.
        if (onMarkerViewSetText != null) {
            setDrawMarkers(true)
            mvMarker = MultipleMarkView(context, layout).also {
                it.setListener(onMarkerViewSetText)
                // The marker reads the chart's width through chartView to keep itself inside the
                // chart horizontally.
                it.chartView = this
                it.setPosition(IMarker.MarkerPosition.TOP)
                marker = it
            }
        }
    }

    fun setTopOffset(topOffset: Int) {
        mvMarker?.setTopOffset(topOffset)
    }
}
