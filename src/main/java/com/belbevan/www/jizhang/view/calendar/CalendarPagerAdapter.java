/*
 * Builds a CalendarView for each page on demand, giving it the page's year and month and the
 * shared click listener. Pages are removed on destroy and matched again by identity.
 */
package com.belbevan.www.jizhang.view.calendar;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.Calendar;

/**
 * One CalendarView page per month. The last page is the current month, each earlier page one
 * month before.
 */
public class CalendarPagerAdapter extends PagerAdapter {

    private final int count;
    private final CalendarView.OnItemClickListener listener;

    public CalendarPagerAdapter(int count, CalendarView.OnItemClickListener listener) {
        this.count = count;
        this.listener = listener;
    }

    /**
     * @return {year, month (1..12)} of the page
     */
    public int[] getYearAndMonth(int position) {
        // Each call starts from the current time, so a page's month is relative to when the pager
        // asks for it.
        Calendar calendar = Calendar.getInstance();
        // Setting day 1 first means add() never starts from a day the target month lacks. With
        // count 12 in March, position 0 gives April of the previous year and position 11 gives
        // March.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.MONTH, position - (count - 1));
        // Calendar.MONTH is 0-based, hence the + 1.
        return new int[]{calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1};
    }

    @Override
    public int getCount() {
        return count;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        int[] yearAndMonth = getYearAndMonth(position);
        CalendarView view = new CalendarView(container.getContext(), yearAndMonth[0], yearAndMonth[1]);
        view.setOnItemClickListener(listener);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
