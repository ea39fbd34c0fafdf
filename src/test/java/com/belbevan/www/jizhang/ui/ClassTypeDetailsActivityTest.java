/*
 * Checks the statistics drill-down. It seeds records with StatisticsFragmentTest.seed, opens the
 * statistics page, clicks a category row and checks the details screen's header line and its
 * record rows. It then opens one record and checks its detail text. Finally it switches the
 * statistics page to income and to the 旅行账本 book, and checks that the details follow both choices.
 * records reads only the RecyclerView's attached children, so the tall screen in @Config keeps
 * every expected row laid out.
 */
package com.belbevan.www.jizhang.ui;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belbevan.www.jizhang.Jobs;
import com.belbevan.www.jizhang.R;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.belbevan.www.jizhang.fragment.StatisticsFragmentTest.row;
import static com.belbevan.www.jizhang.fragment.StatisticsFragmentTest.seed;
import static com.belbevan.www.jizhang.fragment.StatisticsFragmentTest.stats;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A category's records, opened from the statistics list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class ClassTypeDetailsActivityTest {
    /**
     * Both dates fall in the current month, so the monthly range shown by default includes them.
     * The details list shows them newest first: DAY2, then DAY1.
     */
    static final DateTime DAY1 = DateTime.now().withDayOfMonth(1), DAY2 = DateTime.now().withDayOfMonth(2);

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String header(Activity a) {
        // Joins the header's time, amount, book and count with "|" so that one equality covers all
        // four.
        return text(a, R.id.tv_time) + "|" + text(a, R.id.tv_money) + "|" + text(a, R.id.tv_book) + "|" + text(a, R.id.tv_num);
    }

    /** Each record row: "date|amount". */
    static List<String> records(Activity a) {
        RecyclerView list = a.findViewById(R.id.recyclerView);
        List<String> out = new ArrayList<>();
        // getChildCount counts only rows that have been laid out, so a row off screen would be
        // missing from the result.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            out.add(((TextView) row.findViewById(R.id.tv_time)).getText() + "|" + ((TextView) row.findViewById(R.id.tv_money)).getText());
        }
        return out;
    }

    static Activity open(View stats, String category) {
        // Lets the statistics list settle before its row is looked up and clicked.
        Jobs.idle(300);
        row(stats, category).performClick();
        Activity details = Jobs.follow();
        // The count text stays empty until the details have loaded, so this is the signal that the
        // screen is ready.
        Jobs.waitUntil(() -> ((TextView) details.findViewById(R.id.tv_num)).length() > 0);
        return details;
    }

    @Test
    public void categoryRecordsForTheRangeAndBookOpenTheirDetails() {
        seed("13800008021");
        View v = stats();
        String month = DateTime.now().toString("yyyy-MM");
        Activity details = open(v, "餐饮 60%");
        assertTrue(Jobs.texts().contains("统计详情"));
        // The two expense records, 25.00 and 35.00, add up to ￥60.00 across 共2笔 in 所有账本.
        assertEquals(month + "，在 餐饮美食 > 餐饮 共 支出|￥60.00|所有账本|共2笔", header(details));
        assertEquals(Arrays.asList(DAY2.toString("yyyy-MM-dd") + "|25.00", DAY1.toString("yyyy-MM-dd") + "|35.00"), records(details));
        RecyclerView list = details.findViewById(R.id.recyclerView);
        ImageView icon = list.getChildAt(0).findViewById(R.id.iv_icon);
        // The row's icon must be the drawable created from the catering category's resource.
        assertEquals(R.mipmap.category_e_catering_normal, shadowOf(icon.getDrawable()).getCreatedFromResId());

        // The first row is DAY2's 25.00 record, so the record screen must show that amount and
        // that date.
        list.getChildAt(0).performClick();
        Jobs.follow();
        Jobs.waitUntil(() -> Jobs.texts().contains("记账金额：25.00"));
        assertTrue(Jobs.texts().contains("账单日期：" + DAY2.toString("yyyy-MM-dd")));

        // Switches the type to income, then opens the book picker, where 旅行账本 is chosen.
        v.findViewById(R.id.tv_shouru).performClick();
        v.findViewById(R.id.tv_book).performClick();
        Jobs.idle(300);
        Jobs.click("旅行账本");
        details = open(v, "兼职 100%");
        // The one income record in that book, 300.00, makes up 100% of its category.
        assertEquals(month + "，在 职业收入 > 兼职 共 收入|￥300.00|旅行账本|共1笔", header(details));
        assertEquals(Arrays.asList(DAY1.toString("yyyy-MM-dd") + "|300.00"), records(details));
    }
}
