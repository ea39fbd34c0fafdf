/*
 * Draws a filled speech-bubble background behind the marker text: a rounded box, or a plain
 * rectangle before Android 5.0, with an optional downward triangle whose tip points at the
 * highlighted chart x. The owning marker view supplies the chart through setChartView and an arrow
 * x in chart pixels through setArrowOffsetX before each invalidate. onDraw converts that x into
 * the bubble's own coordinates. The background shapes are painted before super.onDraw, so the
 * white text lands on top of them.
 */
package com.belbevan.www.jizhang.view.widget.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.utils.Utils;

public class FMCustomBlackMarkerTextView extends AppCompatTextView {
    /**
     * Fill color for both the box and the arrow. Change it through setMarkerViewColor so that the
     * paint is updated as well.
     */
    private int markerViewColor = Color.parseColor("#FF7241");
    /**
     * The value -1 means no position was supplied, and onDraw then centers the arrow.
     */
    private int arrowOffsetX = -1;
    private Paint paint;
    private Path path;
    private int bottomPadding;
    private int arrowsWidth;
    private Chart chartView;
    private boolean isDrawArrows = true;

    public FMCustomBlackMarkerTextView(Context context) {
        super(context);
        init(context);
    }

    public FMCustomBlackMarkerTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FMCustomBlackMarkerTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // The bottom 5dp band is kept free for the arrow, and the arrow base is twice that, 10dp
        // wide.
        bottomPadding = ConvertUtils.dp2px(5);
        arrowOffsetX = -1;
        arrowsWidth = bottomPadding * 2;
        paint = new Paint();
        paint.setAntiAlias(true);
        path = new Path();
        paint.setColor(markerViewColor);
        paint.setStyle(Paint.Style.FILL);
        setTextColor(Color.WHITE);
        setTextSize(11);
        int w = ConvertUtils.dp2px(5.5f);
        int h = ConvertUtils.dp2px(10.5f);
        // The bottom padding includes the arrow band, so the text stays inside the box above the
        // arrow.
        setPadding(w, h, w, h + bottomPadding);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The box ends where the arrow band starts, and the arrow fills the remaining
        // bottomPadding down to the view's bottom edge.
        int boxBottom = getHeight() - bottomPadding;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lollipop 5.0
            canvas.drawRoundRect(0, 0, getWidth(), boxBottom, Utils.convertDpToPixel(9), Utils.convertDpToPixel(9), paint);
        } else {
            canvas.drawRect(0, 0, getWidth(), boxBottom, paint);
        }

        // Without a chart the arrow cannot be positioned, so only the box is drawn.
        if (chartView != null) {
            path.reset();
            // Maps the chart x to a bubble x. Near the left chart edge the x is used as is. Near
            // the right edge the hidden part is subtracted: chart 1000, bubble 200 and x 950 give
            // 950 - 1000 + 200 = 150. Otherwise the bubble is centered on the point, so the arrow
            // goes to the middle.
            if (arrowOffsetX < getWidth() / 2) {
                setArrowOffsetX(arrowOffsetX);
            } else if (arrowOffsetX > chartView.getWidth() - getWidth() / 2) {
                setArrowOffsetX(arrowOffsetX - chartView.getWidth() + getWidth());
            } else {
                setArrowOffsetX(getWidth() / 2);
            }
            // A value of -1 passes through the first branch unchanged, so it is resolved to the
            // center here.
            if (arrowOffsetX == -1) {
                arrowOffsetX = getWidth() / 2;
            }
            if (isDrawArrows) {

                int halfWidth = arrowsWidth / 2;
                // The triangle's base spans halfWidth on either side of the arrow x along the box
                // bottom, and its tip sits at the view's bottom edge.
                path.moveTo(arrowOffsetX - halfWidth, boxBottom);
                path.lineTo(arrowOffsetX + halfWidth, boxBottom);
                path.lineTo(arrowOffsetX, getHeight());
                path.lineTo(arrowOffsetX - halfWidth, boxBottom);

                path.close();
                canvas.drawPath(path, paint);
            }
        }
        super.onDraw(canvas);

    }

    /**
     * Expects a chart pixel x; onDraw replaces it with the converted bubble-local value.
     */
    public void setArrowOffsetX(int arrowOffsetX) {
        this.arrowOffsetX = arrowOffsetX;
    }

    public void setChartView(Chart chartView) {
        this.chartView = chartView;
    }

    public int getMarkerViewColor() {
        return markerViewColor;
    }

    /**
     * Only the paint is updated, so the new color appears on the next draw.
     */
    public void setMarkerViewColor(int markViewColor) {
        this.markerViewColor = markViewColor;
        paint.setColor(markViewColor);
    }


    public boolean isDrawArrows() {
        return isDrawArrows;
    }

    public void setDrawArrows(boolean drawArrows) {
        isDrawArrows = drawArrows;
    }
}
