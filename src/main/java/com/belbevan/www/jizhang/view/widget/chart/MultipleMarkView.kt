/*
 * Marker showing two texts for a highlighted chart value, both filled by an OnSetTextListener,
 * with a divider as tall as the right text. It is drawn with its top edge at the touched point and
 * centered on it, then pushed inward near the chart's edges.
 */
package com.belbevan.www.jizhang.view.widget.chart

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.belbevan.www.jizhang.R
import com.belbevan.www.jizhang.utils.DisplayUtils

/**
 * Custom implementation of the MarkerView
 */
@SuppressLint("ViewConstructor")
class MultipleMarkView(context: Context, layoutResource: Int) :
    MarkerView(context, layoutResource) {
    private val mTvLeftContent: TextView = findViewById(R.id.markview_tv_left)
    private val mTvRightContent: TextView = findViewById(R.id.markview_tv_right)
    private val mViewLine: View = findViewById(R.id.divider_line)

    private var marginLeft = 10f
    private var marginRight = 10f

    private var mListener: OnSetTextListener? = null

    /**
     * The divider height is set before super.refreshContent, which is where the marker gets
     * measured and laid out. Without a listener both texts become null.
     */
    override fun refreshContent(e: Entry?, highlight: Highlight?) {
        mTvLeftContent.text = mListener?.onSetLeftText(e, highlight)
        mTvRightContent.text = mListener?.onSetRightText(e, highlight)
        val widthMeasure = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val heightMeasure = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        mTvRightContent.measure(widthMeasure, heightMeasure)
        val lp = mViewLine.layoutParams as ConstraintLayout.LayoutParams
        lp.height = mTvRightContent.measuredHeight
        mViewLine.layoutParams = lp
        super.refreshContent(e, highlight)
    }

    override fun getOffset(): MPPointF {
        return MPPointF(-(width / 2f), (-height).toFloat())
    }

    override fun getOffsetForDrawingAtPoint(posX: Float, posY: Float): MPPointF {
        val offset = offset
        val width = width
        val chart = chartView

        // Zeroing y moves the marker from above the point, where getOffset puts it, to just below
        // it.
        offset.y = 0f

        // Near the left edge the marker's left side is pinned at the margin: width 200, posX 40
        // gives offset.x = -100 + 100 - 40 + margin.
        if (posX < width / 2f) {
            offset.x = offset.x + width / 2 - posX + getMarginLeft()
        } else if (posX > chart.width - width / 2) {
            // Near the right edge the marker's right side is pinned at chart.width minus the right
            // margin.
            offset.x = offset.x - (posX - (chart.width - width / 2f)) - getMarginRight()
        }

        return offset
    }

    fun setListener(listener: OnSetTextListener) {
        mListener = listener
    }

    private fun getMarginLeft(): Int {
        return DisplayUtils.dip2px(context, marginLeft)
    }

    private fun getMarginRight(): Int {
        return DisplayUtils.dip2px(context, marginRight)
    }

    interface OnSetTextListener {
        /**
         * 设置文本
         */
        fun onSetLeftText(e: Entry?, highlight: Highlight?): CharSequence
        fun onSetRightText(e: Entry?, highlight: Highlight?): CharSequence
    }
}
