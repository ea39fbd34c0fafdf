/*
 * Robolectric tests for the date picker opened from the expense tab's date row of the add screen.
 * The picker has one ViewPager page per month from January 2019, plus a month label strip and a
 * year label that follow the pager. Tapping a day returns that date. addScreen and tapDateRow are
 * shared with other tests, and tapDay turns a day number into a touch at that cell's centre on the
 * visible page.
 */
package com.belbevan.www.jizhang.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belbevan.www.jizhang.Jobs;
import com.belbevan.www.jizhang.R;
import com.belbevan.www.jizhang.fragment.HomeFragmentTest;
import com.belbevan.www.jizhang.view.calendar.CalendarPagerAdapter;

import org.joda.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.GregorianCalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CalendarActivityTest {

    /** The add screen opened from Main's add button. */
    static AddAccountActivity addScreen() {
        HomeFragmentTest.main().findViewById(R.id.iv_add).performClick();
        return (AddAccountActivity) Jobs.follow();
    }

    /** Taps the date row of the add screen's expense tab; returns the intent it sent. */
    static Intent tapDateRow(AddAccountActivity add) {
        AddAccountActivityTest.tab(add, 0).findViewById(R.id.ll_date).performClick();
        Intent next = Jobs.nextStarted();
        assertEquals(CalendarActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Taps this day on the page shown. */
    static void tapDay(CalendarActivity cal, int day) {
        ViewPager pager = cal.findViewById(R.id.viewPager);
        View page = null;
        // The visible page is the pager child whose left edge equals the pager's scroll position;
        // neighbouring pages are skipped.
        for (int i = 0; i < pager.getChildCount(); i++) if (pager.getChildAt(i).getLeft() == pager.getScrollX()) page = pager.getChildAt(i);
        int[] ym = ((CalendarPagerAdapter) pager.getAdapter()).getYearAndMonth(pager.getCurrentItem());
        // Cells run Sunday first: index = (weekday of the 1st, Sunday = 1) - 1 + day - 1. January
        // 2019 starts on a Tuesday (3), so day 5 gives index 6.
        int index = new GregorianCalendar(ym[0], ym[1] - 1, 1).get(Calendar.DAY_OF_WEEK) - 1 + day - 1;
        // The page is split into 7 columns and 7 rows, and the touch aims at the cell centre one
        // row below the top. Index 6 therefore lands at (6.5w, 1.5h).
        float w = page.getWidth() / 7f, h = page.getHeight() / 7f;
        page.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, w * (index % 7 + 0.5f), h * (index / 7 + 1.5f), 0));
        Jobs.idle(500);
    }

    private static TextView label(RecyclerView strip, int position) {
        return (TextView) strip.getLayoutManager().findViewByPosition(position);
    }

    @Test
    public void monthPagesFrom2019WithStripAndYearAndADayTapReturnsTheDate() {
        AddAccountActivity add = addScreen();
        Intent open = tapDateRow(add);
        CalendarActivity cal = Jobs.start(CalendarActivity.class, open);
        ViewPager pager = cal.findViewById(R.id.viewPager);
        RecyclerView strip = cal.findViewById(R.id.recyclerview);
        TextView year = cal.findViewById(R.id.tv_year);
        LocalDate now = LocalDate.now();
        // One page per month from January 2019 through the current month. For example, March 2021
        // gives 2 * 12 + 3 = 27 pages, with page 26 selected.
        int count = (now.getYear() - 2019) * 12 + now.getMonthOfYear(), picked = ContextCompat.getColor(cal, R.color.common_color);
        assertEquals(count, pager.getAdapter().getCount());
        assertEquals(count, strip.getAdapter().getItemCount());
        assertEquals(count - 1, pager.getCurrentItem());
        assertEquals(String.valueOf(now.getYear()), year.getText().toString());
        assertEquals(now.getMonthOfYear() + "月", label(strip, count - 1).getText().toString());
        assertEquals(picked, label(strip, count - 1).getCurrentTextColor());

        // count - 13 is the same month one year earlier, so the year label falls by one. That
        // month's label moves to 2/5 of the strip width and is highlighted.
        pager.setCurrentItem(count - 13);
        Jobs.idle(500);
        assertEquals(String.valueOf(now.getYear() - 1), year.getText().toString());
        assertEquals(2 * strip.getWidth() / 5, label(strip, count - 13).getLeft());
        assertEquals(picked, label(strip, count - 13).getCurrentTextColor());
        // Tapping a strip label moves the pager to that month.
        label(strip, count - 12).performClick();
        Jobs.idle(500);
        assertEquals(count - 12, pager.getCurrentItem());
        assertEquals(picked, label(strip, count - 12).getCurrentTextColor());

        pager.setCurrentItem(0, false);
        Jobs.idle(500);
        assertEquals("2019", year.getText().toString());
        assertEquals("1月", label(strip, 0).getText().toString());
        tapDay(cal, 5);
        // The picker answers with result code 100 and a yyyy-MM-dd "date" extra, which the add
        // screen writes into its date field.
        assertEquals(100, shadowOf(cal).getResultCode());
        Intent result = shadowOf(cal).getResultIntent();
        assertEquals("2019-01-05", result.getStringExtra("date"));
        assertTrue(cal.isFinishing());
        shadowOf(add).receiveResult(open, 100, result);
        assertEquals("2019-01-05", HomeFragmentTest.text(AddAccountActivityTest.tab(add, 0), R.id.tv_date));
    }

    @Test
    public void closeBackdropAndBackCloseWithoutADate() {
        AddAccountActivity add = addScreen();
        // The close icon, a backdrop tap and the back key must each finish the picker with
        // RESULT_CANCELED and no result intent.
        for (int way = 0; way < 3; way++) {
            CalendarActivity cal = Jobs.start(CalendarActivity.class, tapDateRow(add));
            if (way == 0) cal.findViewById(R.id.iv_close).performClick();
            if (way == 1) cal.findViewById(R.id.back_ground).performClick();
            if (way == 2) assertTrue(cal.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
            Jobs.idle(500);
            assertTrue(cal.isFinishing());
            assertEquals(Activity.RESULT_CANCELED, shadowOf(cal).getResultCode());
            assertNull(shadowOf(cal).getResultIntent());
        }
    }
}
