/*
 * Draws one month on a 7 by 7 grid and turns taps into dates. The constructor works out the
 * weekday of the 1st, the month's length and today's day. onDraw and onTouchEvent both map a day
 * to the cell index firstOffset + day - 1, so drawing and hit testing agree.
 */
package com.belbevan.www.jizhang.view.calendar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import com.belbevan.www.jizhang.R;
import com.belbevan.www.jizhang.utils.ResUtils;

import java.util.Calendar;
import java.util.Locale;

/**
 * One month as a grid: a week-name row (Sunday first) and six rows of days. Today is marked
 * with a filled circle. A tapped day is reported as "yyyy-MM-dd".
 */
@SuppressLint("ViewConstructor")
public class CalendarView extends View {

    /**
     * Sunday comes first, matching firstOffset = DAY_OF_WEEK - 1 with SUNDAY = 1.
     */
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    public interface OnItemClickListener {
        void onItemClick(View view, String date);
    }

    private final int year;
    private final int month;
    private final int firstOffset;
    private final int dayCount;
    private final int today;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnItemClickListener listener;

    /**
     * @param month 1..12
     */
    public CalendarView(Context context, int year, int month) {
        super(context);
        this.year = year;
        this.month = month;
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month - 1, 1);
        // A month starting on a Wednesday gives DAY_OF_WEEK 4, so firstOffset is 3 and day 1 sits
        // in column 3.
        firstOffset = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        dayCount = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        Calendar now = Calendar.getInstance();
        // Set to -1 when this is not the current month, so no day gets the circle.
        today = now.get(Calendar.YEAR) == year && now.get(Calendar.MONTH) == month - 1 ? now.get(Calendar.DAY_OF_MONTH) : -1;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    private float cellWidth() {
        return getWidth() / 7f;
    }

    private float cellHeight() {
        // One header row plus six day rows; the last index is at most 6 + 31 - 1 = 36, which is
        // row 5, so six rows always fit.
        return getHeight() / 7f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = cellWidth();
        float h = cellHeight();
        // Half of descent plus ascent is negative; subtracting it moves the baseline down, so the
        // text is vertically centered on the given y.
        float textOffset = (paint.descent() + paint.ascent()) / 2;
        paint.setColor(ResUtils.getColor(R.color.gray9));
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEK[i], w * (i + 0.5f), h / 2 - textOffset, paint);
        }
        for (int day = 1; day <= dayCount; day++) {
            int index = firstOffset + day - 1;
            float cx = w * (index % 7 + 0.5f);
            // Day rows start after the header, so row r is centered at (r + 1.5) * h.
            float cy = h * (index / 7 + 1.5f);
            if (day == today) {
                paint.setColor(ResUtils.getColor(R.color.common_color));
                canvas.drawCircle(cx, cy, Math.min(w, h) * 0.4f, paint);
                paint.setColor(Color.WHITE);
            } else {
                paint.setColor(ResUtils.getColor(R.color.text_color));
            }
            canvas.drawText(String.valueOf(day), cx, cy - textOffset, paint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Subtracting one skips the header row. With firstOffset 3, a tap in row 0, column 3
            // gives day 0 * 7 + 3 - 3 + 1 = 1.
            int row = (int) (event.getY() / cellHeight()) - 1;
            int col = (int) (event.getX() / cellWidth());
            int day = row * 7 + col - firstOffset + 1;
            if (row >= 0 && col < 7 && day >= 1 && day <= dayCount && listener != null) {
                listener.onItemClick(this, String.format(Locale.CHINA, "%04d-%02d-%02d", year, month, day));
            }
        }
        // Returning true also consumes ACTION_DOWN, without which the view would never receive
        // ACTION_UP.
        return true;
    }
}
