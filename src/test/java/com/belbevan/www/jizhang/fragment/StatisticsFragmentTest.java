/*
 * Exercises the statistics page end to end against the test server. seed logs in a fresh user and
 * enters fixed records across two books and two months, and stats opens the main screen on that
 * page and returns its content view. The tests then read totals, ranked rows, pie and line chart
 * data, and the intents the page starts. The shared helpers wait with Jobs.idle after taps and
 * before reading rows, pickRange and details drive the month dialog and row taps, and keepCache
 * and deviceStorage prepare what the share path needs. Every test must seed before calling stats,
 * since the page loads on start.
 */
package com.belbevan.www.jizhang.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belbevan.www.jizhang.Jobs;
import com.belbevan.www.jizhang.R;
import com.belbevan.www.jizhang.app.data.api.HttpManager;
import com.belbevan.www.jizhang.app.data.api.model.event.NotifyAddAccountSuccess;
import com.belbevan.www.jizhang.app.data.api.service.ApiService;
import com.belbevan.www.jizhang.model.response.UserInfoModel;
import com.belbevan.www.jizhang.ui.ChengjiuActivity;
import com.belbevan.www.jizhang.ui.ClassTypeDetailsActivity;
import com.belbevan.www.jizhang.ui.LoginActivity;
import com.belbevan.www.jizhang.ui.MainActivity;
import com.belbevan.www.jizhang.view.widget.chart.FMCustomLineChart;
import com.belbevan.www.jizhang.view.widget.chart.FMCustomPieChart;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieDataSet;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The tall screen lets the RecyclerView attach every ranked row, which matters because rowViews
 * only sees attached children.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class StatisticsFragmentTest {
    /** This month, all books, outcome side: each parent row then its categories ("name percent|signed sum"). */
    static final List<String> OUTCOME = Arrays.asList("交通出行 80%|-400.00", "旅行 63%|-250.00", "交通 38%|-150.00",
            "餐饮美食 20%|-100.00", "餐饮 60%|-60.00", "水果 40%|-40.00");
    /**
     * Worked from seed: outcome is 60 + 40 + 150 + 250 = 500, and 交通出行 holds 150 + 250 = 400,
     * which is 80% of 500; 旅行 is 250 / 400 = 62.5%, shown as 63%. Income is 1500, 职业收入 holds 1000
     * + 300 = 1300 (86.7%, shown as 87%), and 工资 is 1000 / 1300 = 77%.
     */
    static final List<String> INCOME = Arrays.asList("职业收入 87%|+1300.00", "工资 77%|+1000.00", "兼职 23%|+300.00",
            "其他收入 13%|+200.00", "理财 100%|+200.00");
    /**
     * Computed once when the class loads; the page is expected to title the current month in this
     * format.
     */
    static final String MONTH = DateTime.now().toString("yyyy-MM");

    public static ApiService api() {
        Jobs.server();
        return HttpManager.getInstance().getDataApi();
    }

    static void add(int monthsBack, int day, int type, int cat, String money) {
        // The first of the month is stepped back monthsBack months, then set to the given day at
        // noon, so each record sits mid-day on that date; the value is in seconds. For example,
        // add(1, 15, …) stamps noon on the 15th of last month.
        long t = DateTime.now().withDayOfMonth(1).minusMonths(monthsBack).withDayOfMonth(day).withTime(12, 0, 0, 0).getMillis() / 1000;
        // Fails the test at once if the server rejects a record, so later totals never run on
        // partial data.
        assertTrue(api().addAccount(String.valueOf(t), type, "", cat, money).blockingFirst().isSuccess());
    }

    /**
     * Logs in and enters, in 默认账本: 餐饮 35+25, 水果 40, 交通 150, 工资 1000, 理财 200 this month, 餐饮 80 and
     * 工资 500 last month; in 旅行账本: 旅行 250, 兼职 300 this month.
     */
    public static UserInfoModel seed(String phone) {
        Jobs.server();
        UserInfoModel user = Jobs.loggedIn(phone, "abc12345");
        add(0, 1, 1, 1, "35");
        add(0, 2, 1, 1, "25");
        add(0, 2, 1, 6, "40");
        add(0, 1, 1, 4, "150");
        add(0, 1, 2, 34, "1000");
        add(0, 2, 2, 36, "200");
        add(1, 15, 1, 1, "80");
        add(1, 15, 2, 34, "500");
        // The records added after this call are the ones the javadoc places in 旅行账本; the book
        // filter test relies on this order.
        assertTrue(api().addAccountBook("", "旅行账本", true, "").blockingFirst().isSuccess());
        add(0, 2, 1, 18, "250");
        add(0, 1, 2, 35, "300");
        return user;
    }

    /** The app started on tab 3; the statistics page's content (below the base title bar, whose ids overlap). */
    public static View stats() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = Jobs.start(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("index", 2));
        ViewPager pager = main.findViewById(R.id.view_pager);
        // Waits for the first load before the fragment's view is taken from the pager adapter at
        // position 2.
        Jobs.idle(300);
        return ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(2).getView().findViewById(R.id.root_view);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static void tap(View v) {
        v.performClick();
        Jobs.idle(400);
    }

    /** The ranked list as shown: "name|money" per row. */
    static List<String> rows(View root) {
        Jobs.idle(100);
        List<String> out = new ArrayList<>();
        // Each row becomes name and money joined by a bar, in list order, so a comparison checks
        // both ranking and values.
        for (View row : rowViews(root)) out.add(text(row, R.id.tv_name) + "|" + text(row, R.id.tv_money));
        return out;
    }

    static List<View> rowViews(View root) {
        RecyclerView list = root.findViewById(R.id.recycler_view);
        List<View> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only children whose id is container_root count as category rows; any other child is
            // skipped.
            if (list.getChildAt(i).getId() == R.id.container_root) out.add(list.getChildAt(i));
        }
        return out;
    }

    public static View row(View root, String name) {
        for (View row : rowViews(root)) if (text(row, R.id.tv_name).equals(name)) return row;
        throw new AssertionError(name + " not in " + rows(root));
    }

    static String totals(View root) {
        return text(root, R.id.tv_zhichu) + "|" + text(root, R.id.tv_shouru);
    }

    static String totals(String outcome, String income) {
        // For example, totals("500.00", "1500.00") gives -500.00, newline, 总支出, a bar, then
        // +1500.00, newline, 总收入, matching what totals(View) reads from the two header labels.
        return "-" + outcome + "\n总支出|+" + income + "\n总收入";
    }

    /** Picks a range in the month picker, as the user does. */
    static void pickRange(View root, int position) {
        tap(root.findViewById(R.id.tv_time));
        NumberPicker wheel = findWheel(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // The wheel offers five ranges, and the position passed in indexes them from 0 to 4;
        // confirming applies the choice.
        assertEquals(Arrays.asList("本  月", "最近三月", "最近六月", "最近一年", "最近两年"), Arrays.asList(wheel.getDisplayedValues()));
        wheel.setValue(position);
        Jobs.click("确定");
    }

    static NumberPicker findWheel(View v) {
        // Searches the dialog's view tree depth-first and returns the first visible picker, so
        // hidden pickers in the layout are passed over; returns null if none is found.
        if (v instanceof NumberPicker && v.getVisibility() == View.VISIBLE) return (NumberPicker) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                NumberPicker found = findWheel(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The details screen the app asks for when a category row is tapped. */
    static Intent details(View root, String name) {
        tap(row(root, name));
        Intent next = Jobs.nextStarted();
        assertEquals(ClassTypeDetailsActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    /** The non-zero days of a line series, "day=value label", checking each entry's x is its day's start. */
    static List<String> series(ChartData<?> data, int set) {
        List<String> out = new ArrayList<>();
        DateTime day = DateTime.now().withDayOfMonth(1).withTimeAtStartOfDay();
        // The loop walks one entry per calendar day from the month's first day, so index i stands
        // for day i + 1.
        for (int i = 0; i < data.getDataSetByIndex(set).getEntryCount(); i++, day = day.plusDays(1)) {
            Entry e = data.getDataSetByIndex(set).getEntryForIndex(i);
            // Both sides are cast to float, so the exact comparison holds even though epoch
            // seconds of this size lose precision in a float.
            assertEquals((float) (day.getMillis() / 1000), e.getX(), 0f);
            // Days with zero value are dropped, leaving only days that hold records; the entry's
            // data is its label text.
            if (e.getY() != 0) out.add(day.getDayOfMonth() + "=" + e.getY() + " " + e.getData());
        }
        return out;
    }

    /**
     * Robolectric's legacy Bitmap.createBitmap(src) hands back src itself, which ImageUtils.view2Bitmap then
     * recycles with a drawing cache it made; a cache the view already keeps is left alone.
     */
    static void keepCache(View v) {
        // Must be called before the step that renders the view into a bitmap, as the share test
        // does first for the chart and then for the card.
        v.setDrawingCacheEnabled(true);
    }

    /**
     * As on a phone, external storage holds Android/data/&lt;package&gt;; FileProvider forgets the roots it read in
     * an earlier test (Robolectric gives each test new directories).
     */
    static void deviceStorage() throws Exception {
        File files = RuntimeEnvironment.getApplication().getExternalFilesDir(null);
        // The files directory sits at Android/data/<package>/files, so three parents up is the
        // storage root.
        ShadowEnvironment.setExternalStorageDirectory(files.getParentFile().getParentFile().getParentFile().toPath());
        Field cache = FileProvider.class.getDeclaredField("sCache");
        // Clears the static map in which FileProvider keeps its path roots, so they are read again
        // against this test's directories.
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @Test
    public void monthStatisticsShowTotalsChartsAndRankedCategories() {
        seed("13800008001");
        View v = stats();
        assertEquals(MONTH, text(v, R.id.tv_time));
        assertEquals(totals("500.00", "1500.00"), totals(v));
        assertEquals("支出排行榜", text(v, R.id.tv_paihangbang));
        assertEquals(OUTCOME, rows(v));
        View travel = row(v, "旅行 63%");
        assertEquals(63, ((ProgressBar) travel.findViewById(R.id.progress)).getProgress());
        assertEquals(R.mipmap.category_e_travel_normal, shadowOf(((ImageView) travel.findViewById(R.id.iv_icon)).getDrawable()).getCreatedFromResId());
        assertEquals(R.mipmap.main_fenlei_icon, shadowOf(((ImageView) row(v, "交通出行 80%").findViewById(R.id.iv_icon)).getDrawable()).getCreatedFromResId());

        PieDataSet pie = ((FMCustomPieChart) v.findViewById(R.id.double_bar_chart)).getData().getDataSetByIndex(0);
        List<String> slices = new ArrayList<>();
        for (int i = 0; i < pie.getEntryCount(); i++) slices.add(pie.getEntryForIndex(i).getY() + " " + pie.getEntryForIndex(i).getData());
        // Slices are per category, not per parent, each as a share of total outcome, largest
        // first: 250 / 500 = 50, 150 / 500 = 30, 60 / 500 = 12 and 40 / 500 = 8.
        assertEquals(Arrays.asList("50.0 旅行 50.0%", "30.0 交通 30.0%", "12.0 餐饮 12.0%", "8.0 水果 8.0%"), slices);

        ChartData<?> line = ((FMCustomLineChart) v.findViewById(R.id.line_chart)).getData();
        assertEquals("收入", ((LineDataSet) line.getDataSetByIndex(0)).getLabel());
        // The series has one entry per day of the current month, days without records included.
        assertEquals(DateTime.now().dayOfMonth().getMaximumValue(), line.getDataSetByIndex(0).getEntryCount());
        // Day 1 income is 1000 + 300 = 1300 and day 2 income is 200; day 1 outcome is 35 + 150 =
        // 185 and day 2 outcome is 25 + 40 + 250 = 315, across both books.
        assertEquals(Arrays.asList("1=1300.0 收入:1,300.00", "2=200.0 收入:200.00"), series(line, 0));
        assertEquals(Arrays.asList("1=185.0 支出:185.00", "2=315.0 支出:315.00"), series(line, 1));
    }

    @Test
    public void incomeOrOutcomeSwitchesWithoutANewRequest() {
        seed("13800008002");
        View v = stats();
        add(0, 1, 2, 34, "1");   // on the server only: a new request would show it
        tap(v.findViewById(R.id.tv_shouru));
        assertEquals("收入排行榜", text(v, R.id.tv_paihangbang));
        // Rows and totals still show 1500 income, not 1501, which proves the switch reuses the
        // data already loaded.
        assertEquals(INCOME, rows(v));
        PieDataSet pie = ((FMCustomPieChart) v.findViewById(R.id.double_bar_chart)).getData().getDataSetByIndex(0);
        // 工资 is 1000 of the 1500 income, which is 66.67% with two decimals.
        assertEquals("工资 66.67%", pie.getEntryForIndex(0).getData());
        assertEquals(View.VISIBLE, v.findViewById(R.id.iv_jiantou_shouru).getVisibility());
        assertEquals(View.INVISIBLE, v.findViewById(R.id.iv_jiantou_zhichu).getVisibility());

        tap(v.findViewById(R.id.tv_zhichu));
        assertEquals("支出排行榜", text(v, R.id.tv_paihangbang));
        assertEquals(OUTCOME, rows(v));
        assertEquals(totals("500.00", "1500.00"), totals(v));
    }

    @Test
    public void lineOrPieAndNoDataText() throws Exception {
        seed("13800008003");
        View v = stats();
        View pie = v.findViewById(R.id.double_bar_chart), line = v.findViewById(R.id.line_chart);
        tap(v.findViewById(R.id.iv_flag_zhexian));
        assertEquals(View.VISIBLE, line.getVisibility());
        assertEquals(View.GONE, pie.getVisibility());
        assertEquals(R.mipmap.zhexiantu, shadowOf(((ImageView) v.findViewById(R.id.iv_flag_zhexian)).getDrawable()).getCreatedFromResId());
        tap(v.findViewById(R.id.iv_flag_bingzhuang));
        assertEquals(View.GONE, line.getVisibility());
        assertEquals(View.VISIBLE, pie.getVisibility());
        assertEquals(R.mipmap.bingzhuangtu, shadowOf(((ImageView) v.findViewById(R.id.iv_flag_bingzhuang)).getDrawable()).getCreatedFromResId());

        tap(v.findViewById(R.id.iv_right));   // next month: nothing entered
        // With no records the pie gets no data rather than an empty set, and the chart's private
        // no-data text, read reflectively from the charting library's Chart class, carries the
        // page's message.
        assertNull(((FMCustomPieChart) pie).getData());
        Field noData = Chart.class.getDeclaredField("mNoDataText");
        noData.setAccessible(true);
        assertEquals("暂无统计数据", noData.get(pie));
        assertEquals(new ArrayList<>(), rows(v));
    }

    /** Each range asks for whole days: day 1 00:00:00 to the last day 23:59:59. */
    @Test
    public void monthArrowsAndRangePicker() {
        seed("13800008004");
        View v = stats();
        DateTime first = DateTime.now().withDayOfMonth(1).withTimeAtStartOfDay();
        Intent i = details(v, "旅行 63%");
        // The time extras are in seconds: start is midnight on the month's first day, and end is
        // one second before the next month starts.
        assertEquals(first.getMillis() / 1000, i.getLongExtra("startTime", 0));
        assertEquals(first.plusMonths(1).getMillis() / 1000 - 1, i.getLongExtra("endTime", 0));
        tap(v.findViewById(R.id.iv_left));
        assertEquals(first.minusMonths(1).toString("yyyy-MM"), text(v, R.id.tv_time));
        // Last month holds only 80 outcome and 500 income, so its single category makes up 100% of
        // its parent.
        assertEquals(totals("80.00", "500.00"), totals(v));
        assertEquals(Arrays.asList("餐饮美食 100%|-80.00", "餐饮 100%|-80.00"), rows(v));
        i = details(v, "餐饮 100%");
        assertEquals(first.minusMonths(1).getMillis() / 1000, i.getLongExtra("startTime", 0));
        assertEquals(first.getMillis() / 1000 - 1, i.getLongExtra("endTime", 0));
        tap(v.findViewById(R.id.iv_right));
        assertEquals(MONTH, text(v, R.id.tv_time));
        assertEquals(totals("500.00", "1500.00"), totals(v));

        // Position 1 is the three-month range, which hides both arrows.
        pickRange(v, 1);
        assertEquals("最近三月", text(v, R.id.tv_time));
        assertEquals(View.GONE, v.findViewById(R.id.iv_left).getVisibility());
        assertEquals(View.GONE, v.findViewById(R.id.iv_right).getVisibility());
        // Three months include last month's records: 500 + 80 = 580 outcome and 1500 + 500 = 2000
        // income. waitUntil is needed because the reload finishes later.
        Jobs.waitUntil(() -> totals(v).equals(totals("580.00", "2000.00")));
        i = details(v, "旅行 63%");
        // The range starts two months before this month's first day and still ends at the end of
        // this month.
        assertEquals(first.minusMonths(2).getMillis() / 1000, i.getLongExtra("startTime", 0));
        assertEquals(first.plusMonths(1).getMillis() / 1000 - 1, i.getLongExtra("endTime", 0));
        pickRange(v, 0);
        assertEquals(MONTH, text(v, R.id.tv_time));
        assertEquals(View.VISIBLE, v.findViewById(R.id.iv_left).getVisibility());
        Jobs.waitUntil(() -> totals(v).equals(totals("500.00", "1500.00")));
    }

    @Test
    public void bookFilterShowsOneBookOrAll() {
        seed("13800008006");
        View v = stats();
        tap(v.findViewById(R.id.tv_book));
        assertNotNull(Jobs.find("旅行账本"));
        Jobs.click("默认账本");
        assertEquals("默认账本", text(v, R.id.tv_book));
        // 默认账本 alone has 60 + 40 + 150 = 250 outcome and 1000 + 200 = 1200 income. 旅行 and 兼职 drop
        // out, so 交通出行 is 150 / 250 = 60%.
        assertEquals(totals("250.00", "1200.00"), totals(v));
        assertEquals(Arrays.asList("交通出行 60%|-150.00", "交通 100%|-150.00", "餐饮美食 40%|-100.00", "餐饮 60%|-60.00",
                "水果 40%|-40.00"), rows(v));
        // The first book the server returns is taken as the default book, whose id the details
        // intent is asserted to carry.
        int defaultBook = api().getBookList().blockingFirst().getData().get(0).getBookId();
        assertEquals(defaultBook, details(v, "交通 100%").getIntExtra("currentBookId", 0));

        tap(v.findViewById(R.id.tv_book));
        Jobs.click("所有账本");
        assertEquals("所有账本", text(v, R.id.tv_book));
        assertEquals(totals("500.00", "1500.00"), totals(v));
        assertEquals(-1, details(v, "交通 38%").getIntExtra("currentBookId", 0));
    }

    @Test
    public void parentRowCollapsesAndExpandsItsCategories() {
        seed("13800008007");
        View v = stats();
        // Tapping a parent row hides its categories and turns its arrow to sanjiao_bottom, and
        // tapping again restores them with sanjiao_top; each parent keeps its own state.
        tap(row(v, "交通出行 80%"));
        assertEquals(Arrays.asList("交通出行 80%|-400.00", "餐饮美食 20%|-100.00", "餐饮 60%|-60.00", "水果 40%|-40.00"), rows(v));
        assertEquals(R.mipmap.sanjiao_bottom, shadowOf(((ImageView) row(v, "交通出行 80%").findViewById(R.id.iv_row)).getDrawable()).getCreatedFromResId());
        tap(row(v, "餐饮美食 20%"));
        assertEquals(Arrays.asList("交通出行 80%|-400.00", "餐饮美食 20%|-100.00"), rows(v));
        tap(row(v, "交通出行 80%"));
        assertEquals(Arrays.asList("交通出行 80%|-400.00", "旅行 63%|-250.00", "交通 38%|-150.00", "餐饮美食 20%|-100.00"), rows(v));
        assertEquals(R.mipmap.sanjiao_top, shadowOf(((ImageView) row(v, "交通出行 80%").findViewById(R.id.iv_row)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void shareTheChartOpensTheStatisticsCard() throws Exception {
        UserInfoModel user = seed("13800008008");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        View v = stats();
        // Switching to income first makes the card title report total income.
        tap(v.findViewById(R.id.tv_shouru));
        // Keeps the chart's own drawing cache so that rendering it for the share does not recycle
        // it.
        keepCache(v.findViewById(R.id.double_bar_chart));
        tap(v.findViewById(R.id.iv_share));
        Intent[] next = new Intent[1];
        // The array slot lets the lambda store the intent it found, since a lambda can only
        // capture an effectively final local.
        Jobs.waitUntil(() -> (next[0] = Jobs.nextStarted()) != null);
        assertEquals(ChengjiuActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals(MONTH + "，总收入：+1500.00", next[0].getStringExtra("title"));
        // The chart image is written to a file whose path travels in the intent.
        assertTrue(new File(next[0].getStringExtra("chartPath")).length() > 0);

        Activity card = Jobs.start(ChengjiuActivity.class, next[0]);
        View root = card.findViewById(R.id.root_share_view_statistics);
        assertEquals(View.VISIBLE, root.getVisibility());
        assertEquals(View.GONE, card.findViewById(R.id.root_share_view).getVisibility());
        assertEquals(MONTH + "，总收入：+1500.00", text(root, R.id.tv_title));
        assertEquals(user.getNickname(), text(root, R.id.tv_name1));
        assertNotNull(((ImageView) root.findViewById(R.id.iv_erweima1)).getDrawable());
        assertEquals(R.mipmap.default_avatar, shadowOf(((ImageView) root.findViewById(R.id.iv_avatar1)).getDrawable()).getCreatedFromResId());
        Jobs.waitUntil(() -> ((ImageView) root.findViewById(R.id.iv_tubiao)).getDrawable() != null);

        // The card is not kept in a cache yet, so no file is written and nothing is saved: no success is shown.
        // (Robolectric (SDK 35) could not decode a written card for MediaStore; 其他 below checks the written card.)
        ShadowToast.reset();
        Jobs.click("保存到手机");
        assertNull(ShadowToast.getLatestToast());
        keepCache(root);
        ComponentName sheet = new ComponentName("com.example.share", "com.example.share.Send");
        // Registers an activity that accepts image sends, giving the chooser a target to offer.
        shadowOf(card.getPackageManager()).addActivityIfNotPresent(sheet);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addDataType("image/*");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(card.getPackageManager()).addIntentFilterForActivity(sheet, filter);
        deviceStorage();
        Jobs.click("其他");
        Intent chooser = Jobs.nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The image travels as a content URI from the app's FileProvider inside the send intent
        // that the chooser wraps.
        Uri image = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.belbevan.www.jizhang.fileprovider", image.getAuthority());
        // The URI's last segment names the file written under share/qrcode in external files.
        File jpeg = new File(card.getExternalFilesDir(null), "share/qrcode/" + image.getLastPathSegment());
        try (InputStream in = new FileInputStream(jpeg)) {
            // The first byte lands in the low eight bits, so the file must begin with 0xFF
            // followed by 0xD8.
            assertEquals(0xd8ff, in.read() | in.read() << 8);   // the card as a JPEG
        }
        Jobs.click("QQ好友");
        // The QQ and WeChat buttons each end in a failure toast that names the platform.
        assertEquals("QQ 分享失败", Jobs.toast());
        Jobs.click("微信好友");
        assertEquals("WEIXIN 分享失败", Jobs.toast());

        Jobs.loggedOut();
        tap(v.findViewById(R.id.iv_share));
        assertEquals(LoginActivity.class.getName(), Jobs.nextStarted().getComponent().getClassName());
    }

    @Test
    public void pullASavedRecordAndALoginChangeReload() throws Exception {
        seed("13800008009");
        View v = stats();
        // Added after the page loaded, so only the pull-to-refresh below can show it, raising
        // outcome from 500 to 510.
        add(0, 1, 1, 1, "10");
        ((SmartRefreshLayout) v.findViewById(R.id.refresh_layout)).autoRefresh();
        Jobs.waitUntil(() -> totals(v).equals(totals("510.00", "1500.00")));
        add(0, 1, 2, 34, "5");
        // Posting the saved-record event makes the page reload without a pull, bringing income
        // from 1500 to 1505.
        EventBus.getDefault().post(new NotifyAddAccountSuccess());
        Jobs.idle(400);
        assertEquals(totals("510.00", "1505.00"), totals(v));
        Jobs.loggedOut();
        Jobs.idle(400);
        // Logging out resets the open page to zero totals and no rows, without reopening it.
        assertEquals(totals("0.00", "0.00"), totals(v));
        assertEquals(new ArrayList<>(), rows(v));
    }
}
