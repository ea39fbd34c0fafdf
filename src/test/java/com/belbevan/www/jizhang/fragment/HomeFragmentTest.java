/*
 * Tests the home page fragment of MainActivity against the stub server. Public static helpers seed
 * records through the app's ApiService, open MainActivity and read the header and each list row as
 * text joined by "|". The tests compare those strings with expected rows. Category ids come from
 * the user's own category list, so records use whatever ids the server hands out.
 */
package com.belbevan.www.jizhang.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belbevan.www.jizhang.Jobs;
import com.belbevan.www.jizhang.R;
import com.belbevan.www.jizhang.app.data.api.HttpManager;
import com.belbevan.www.jizhang.app.data.api.service.ApiService;
import com.belbevan.www.jizhang.model.cache.UserManager;
import com.belbevan.www.jizhang.model.response.BookListModel;
import com.belbevan.www.jizhang.model.response.HomeRecordsModel.AccoutsModelBean.AccoutsBean;
import com.belbevan.www.jizhang.ui.AccountRecordDetailsActivity;
import com.belbevan.www.jizhang.ui.AddAccountActivity;
import com.belbevan.www.jizhang.ui.AddAccountBookActivity;
import com.belbevan.www.jizhang.ui.LoginActivity;
import com.belbevan.www.jizhang.ui.MainActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.joda.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The screen is 1600 dp tall so the RecyclerView lays out every row as a child; rows() reads only
 * children.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class HomeFragmentTest {
    /**
     * Indexed by Joda's day of week minus one, Monday being 1 and Sunday 7.
     */
    static final String[] WEEK = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    /**
     * The 1st and 2nd of the current month, worked out once when the class loads, so the records
     * land in the month the home page opens on.
     */
    public static final LocalDate DAY1 = LocalDate.now().withDayOfMonth(1), DAY2 = LocalDate.now().withDayOfMonth(2);

    public static ApiService api() {
        // The server is started first so the API calls have something to answer them.
        Jobs.server();
        return HttpManager.getInstance().getDataApi();
    }

    /** Category ids of the caller's list for the type (1 expense, 2 income), in list order. */
    public static int cat(int type, int index) {
        return api().getUserAccountTypesList(type).blockingFirst().getData().get(index).getId();
    }

    public static void seed(LocalDate day, int type, int cat, String money, String note) {
        // One second after local midnight of the day, sent as whole seconds since the epoch.
        String time = String.valueOf(day.toDateTimeAtStartOfDay().plusSeconds(1).getMillis() / 1000);
        assertTrue(api().addAccount(time, type, note, cat, money).blockingFirst().isSuccess());
    }

    public static MainActivity main() {
        // The storage permission is granted before the start, so the activity's permission checks
        // pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return Jobs.start(MainActivity.class, null);
    }

    public static HomeFragment home(MainActivity main) {
        ViewPager pager = main.findViewById(R.id.view_pager);
        return (HomeFragment) ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(0);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String header(HomeFragment home) {
        View v = home.getView();
        // Month, book, income total and expense total, in that order.
        return text(v, R.id.tv_date) + "|" + text(v, R.id.tv_book) + "|" + text(v, R.id.tv_shouru) + "|" + text(v, R.id.tv_zhichu);
    }

    /** The shown texts of each list row, joined by "|". */
    public static List<String> rows(View root, int listId) {
        Jobs.idle(100);
        RecyclerView list = root.findViewById(listId);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            StringBuilder sb = new StringBuilder();
            collect(list.getChildAt(i), sb);
            // substring(1) drops the leading separator, and a row with no text becomes "".
            out.add(sb.length() == 0 ? "" : sb.substring(1));
        }
        return out;
    }

    public static List<String> list(HomeFragment home) {
        return rows(home.getView(), R.id.recycler_view);
    }

    private static void collect(View v, StringBuilder sb) {
        // Any child that is not VISIBLE is skipped together with everything under it.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) sb.append('|').append(((TextView) v).getText());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), sb);
    }

    public static String title(LocalDate day, String income, String outcome) {
        // Gives the day-heading row: the month and day, the weekday, then the day's income and
        // expense with their labels.
        return day.toString("MM月dd日") + "|" + WEEK[day.getDayOfWeek() - 1] + "|收入：" + income + "|支出：" + outcome;
    }

    /** The list row showing this text. */
    public static View row(HomeFragment home, String text) {
        List<String> rows = list(home);
        for (int i = 0; i < rows.size(); i++) {
            // Matching on the first text plus "|" avoids prefix hits, and the row's index in
            // rows() is its child index in the RecyclerView.
            if (rows.get(i).startsWith(text + "|")) return ((ViewGroup) home.getView().findViewById(R.id.recycler_view)).getChildAt(i);
        }
        throw new AssertionError(text + " not in the list");
    }

    public static AccoutsBean bean(HomeFragment home, String name) {
        // Only entries with item type 1 are searched, and the first with that category name wins.
        for (AccoutsBean b : home.getList()) if (b.getItemType() == 1 && name.equals(b.getClassTypeName())) return b;
        throw new AssertionError(name);
    }

    /** Three records on two days of this month, both types. */
    public static void seedMonth() {
        Jobs.loggedOut();
        // Totals: the 1st has 1000 income and 12.5 expense, the 2nd has 3 expense.
        seed(DAY1, 1, cat(1, 0), "12.5", "午饭");
        seed(DAY1, 2, cat(2, 0), "1000", "");
        seed(DAY2, 1, cat(1, 3), "3", "");
    }

    @Test
    public void monthListGroupsRecordsByDayWithTotals() {
        seedMonth();
        // The custom category is made under the first system parent of type 1, and the next lines
        // find it at the end of the user's list.
        int parent = api().getSystemParentAccountTypesList(1).blockingFirst().getData().get(0).getId();
        assertTrue(api().addCustomAccountType("自定", "dev/account/x.png", parent, 1).blockingFirst().isSuccess());
        List<?> mine = api().getUserAccountTypesList(1).blockingFirst().getData();
        seed(DAY2, 1, cat(1, mine.size() - 1), "1.25", "");

        HomeFragment home = home(main());
        // Expense is 12.5 + 3 + 1.25 = 16.75; income is only the 1000.
        assertEquals(LocalDate.now().toString("yyyy-MM") + "|默认账本|1000.00|16.75", header(home));
        // The later day comes first, and its heading adds 3 + 1.25 = 4.25.
        assertEquals(Arrays.asList(
                title(DAY2, "0.00", "4.25"), "自定|- 1.25|编辑|删除", "交通|- 3.00|编辑|删除",
                title(DAY1, "1000.00", "12.50"), "工资|+ 1,000.00|编辑|删除", "餐饮|午饭|- 12.50|编辑|删除"),
                list(home));
        ImageView local = row(home, "餐饮").findViewById(R.id.iv_icon), remote = row(home, "自定").findViewById(R.id.iv_icon);
        // A built-in category shows a bundled image without padding, while the custom one, whose
        // icon is a path, gets left padding.
        assertEquals(R.mipmap.category_e_catering_normal, shadowOf(local.getDrawable()).getCreatedFromResId());
        assertEquals(0, local.getPaddingLeft());
        assertTrue(remote.getPaddingLeft() > 0);
    }

    @Test
    public void tappingTheMonthLoadsThePickedMonth() throws Exception {
        Jobs.loggedOut();
        // The 15th of last month lies outside the month the page opens on, so the list starts
        // empty.
        LocalDate before = LocalDate.now().minusMonths(1).withDayOfMonth(15);
        seed(before, 1, cat(1, 0), "20", "");
        HomeFragment home = home(main());
        assertEquals(Arrays.asList("暂无数据"), list(home));

        home.getView().findViewById(R.id.tv_date).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        wheels(picker.getWindow().getDecorView(), wheels);
        // setValueInternal is private, and true asks it to notify the picker's listener as a user
        // scroll would.
        Method set = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        set.setAccessible(true);
        // Wheels are collected in tree order: the first is the year, the second the month.
        set.invoke(wheels.get(0), before.getYear(), true);
        set.invoke(wheels.get(1), before.getMonthOfYear(), true);
        Jobs.click("确定");

        assertEquals(before.toString("yyyy-MM") + "|默认账本|0.00|20.00", header(home));
        assertEquals(Arrays.asList(title(before, "0.00", "20.00"), "餐饮|- 20.00|编辑|删除"), list(home));
    }

    private static void wheels(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker && v.getVisibility() == View.VISIBLE) out.add((NumberPicker) v);
        else if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) wheels(((ViewGroup) v).getChildAt(i), out);
    }

    @Test
    public void bookDialogSwitchesTheBookShown() {
        Jobs.loggedOut();
        seed(DAY1, 1, cat(1, 0), "8", "");
        // A second book is added and made current so the income of 50 goes into it, then the first
        // book is made current again.
        assertTrue(api().addAccountBook("", "旅行", false, "").blockingFirst().isSuccess());
        List<BookListModel> books = api().getBookList().blockingFirst().getData();
        assertTrue(api().selectAccountBook(books.get(1).getBookId()).blockingFirst().isSuccess());
        seed(DAY1, 2, cat(2, 0), "50", "");
        assertTrue(api().selectAccountBook(books.get(0).getBookId()).blockingFirst().isSuccess());

        HomeFragment home = home(main());
        assertEquals(Arrays.asList(title(DAY1, "0.00", "8.00"), "餐饮|- 8.00|编辑|删除"), list(home));
        home.getView().findViewById(R.id.tv_book).performClick();
        Jobs.idle(300);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Each book holds one record, and the last row is the entry for adding a book.
        assertEquals(Arrays.asList("默认账本|包含1笔账单", "旅行|包含1笔账单", "添加账本"), rows(dialog, R.id.recyclerView));
        ImageView using = ((RecyclerView) dialog.findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.iv_flag);
        // The flag on the first row shows the book in use.
        assertEquals(R.mipmap.select_checked, shadowOf(using.getDrawable()).getCreatedFromResId());

        Jobs.click("旅行");
        assertEquals("账本切换成功", Jobs.toast());
        assertEquals(LocalDate.now().toString("yyyy-MM") + "|旅行|50.00|0.00", header(home));
        assertEquals(Arrays.asList(title(DAY1, "50.00", "0.00"), "工资|+ 50.00|编辑|删除"), list(home));

        home.getView().findViewById(R.id.tv_book).performClick();
        Jobs.idle(300);
        Jobs.click("添加账本");
        // Only the intent is checked; the activity is not started.
        assertEquals(AddAccountBookActivity.class.getName(), Jobs.nextStarted().getComponent().getClassName());
    }

    @Test
    public void pullToRefreshAndLoginChangeReload() {
        Jobs.loggedIn("13800006001", "abc12345");
        HomeFragment home = home(main());
        assertEquals(Arrays.asList("暂无数据"), list(home));

        seed(DAY1, 1, cat(1, 0), "6", "");
        ((SmartRefreshLayout) home.getView().findViewById(R.id.refresh_layout)).autoRefresh();
        Jobs.idle(1500);
        assertEquals(Arrays.asList(title(DAY1, "0.00", "6.00"), "餐饮|- 6.00|编辑|删除"), list(home));

        UserManager.logout();
        // Logging out alone makes the page reload, so it empties without a tap.
        Jobs.waitUntil(() -> list(home).equals(Arrays.asList("暂无数据")));
    }

    @Test
    public void rowsOpenDetailsAndEditAndDeleteAfterConfirming() {
        seedMonth();
        HomeFragment home = home(main());
        row(home, "交通").findViewById(R.id.content).performClick();
        // nextStarted() consumes the intent, so the edit check below sees only its own intent.
        Intent details = Jobs.nextStarted();
        assertEquals(AccountRecordDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(bean(home, "交通").getId(), details.getIntExtra("recordId", 0));

        row(home, "工资").findViewById(R.id.tv_edit).performClick();
        Intent edit = Jobs.nextStarted();
        assertEquals(AddAccountActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(bean(home, "工资").getId(), ((AccoutsBean) edit.getParcelableExtra("bean")).getId());

        row(home, "餐饮").findViewById(R.id.tv_delete).performClick();
        Jobs.idle(100);
        assertTrue(Jobs.texts().contains("删除将无法恢复，确定删除吗？"));
        Jobs.click("确定");
        // Removing the 12.50 expense leaves 3.00, and the heading of the 1st drops to 0.00
        // expense.
        assertEquals(LocalDate.now().toString("yyyy-MM") + "|默认账本|1000.00|3.00", header(home));
        assertEquals(Arrays.asList(title(DAY2, "0.00", "3.00"), "交通|- 3.00|编辑|删除",
                title(DAY1, "1000.00", "0.00"), "工资|+ 1,000.00|编辑|删除"), list(home));

        row(home, "交通").findViewById(R.id.tv_delete).performClick();
        Jobs.click("确定");
        // Once the 2nd has no records left, its heading disappears along with the row.
        assertEquals(Arrays.asList(title(DAY1, "1000.00", "0.00"), "工资|+ 1,000.00|编辑|删除"), list(home));
    }

    @Test
    public void weatherShowsTheCityOverItsWeather() {
        HomeFragment home = home(main());
        // The city and the weather come from the stub server, split by a newline.
        assertEquals("北京\n晴/26℃", text(home.getView(), R.id.tv_weather));
    }

    @Test
    public void tipsOpenLoginWhenLoggedOutAndCloseHidesThem() {
        Jobs.loggedOut();
        HomeFragment home = home(main());
        View tips = home.getView().findViewById(R.id.tv_tips), close = home.getView().findViewById(R.id.iv_close);
        tips.performClick();
        assertEquals(LoginActivity.class.getName(), Jobs.nextStarted().getComponent().getClassName());
        close.performClick();
        // The close button hides both the tips and itself.
        assertEquals(View.GONE, tips.getVisibility());
        assertEquals(View.GONE, close.getVisibility());
    }
}
