/*
 * Robolectric tests for the add and edit record screen, run on a fixed w400dp-h1600dp screen. Each
 * test reaches one tab's fragment view through the ViewPager adapter, types on the keypad with
 * press, and reads grid cells by child index. A cell counts as selected when its icon has a
 * background. Effects on home are checked through HomeFragmentTest helpers on a fragment created
 * before the add screen opened, so saving must update that existing fragment.
 */
package com.belbevan.www.jizhang.ui;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.belbevan.www.jizhang.Jobs;
import com.belbevan.www.jizhang.R;
import com.belbevan.www.jizhang.fragment.HomeFragment;
import com.belbevan.www.jizhang.model.response.HomeRecordsModel.AccoutsModelBean.AccoutsBean;
import com.belbevan.www.jizhang.ui.adapter.TabFragmentAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import static com.belbevan.www.jizhang.fragment.HomeFragmentTest.DAY1;
import static com.belbevan.www.jizhang.fragment.HomeFragmentTest.api;
import static com.belbevan.www.jizhang.fragment.HomeFragmentTest.cat;
import static com.belbevan.www.jizhang.fragment.HomeFragmentTest.header;
import static com.belbevan.www.jizhang.fragment.HomeFragmentTest.home;
import static com.belbevan.www.jizhang.fragment.HomeFragmentTest.list;
import static com.belbevan.www.jizhang.fragment.HomeFragmentTest.main;
import static com.belbevan.www.jizhang.fragment.HomeFragmentTest.row;
import static com.belbevan.www.jizhang.fragment.HomeFragmentTest.rows;
import static com.belbevan.www.jizhang.fragment.HomeFragmentTest.seed;
import static com.belbevan.www.jizhang.fragment.HomeFragmentTest.text;
import static com.belbevan.www.jizhang.fragment.HomeFragmentTest.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class AddAccountActivityTest {
    /**
     * Key view ids listed in the order of the characters "1234567890.+-<=" used by press. For
     * example, "4" (index 3) clicks tv_05 and "=" (index 14) clicks tv_12. The ids are not in
     * numeric order, so the array and the string must be kept aligned.
     */
    private static final int[] KEYS = {R.id.tv_01, R.id.tv_02, R.id.tv_03, R.id.tv_05, R.id.tv_06, R.id.tv_07, R.id.tv_09,
            R.id.tv_10, R.id.tv_11, R.id.tv_14, R.id.tv_13, R.id.tv_04, R.id.tv_08, R.id.tv_15, R.id.tv_12};

    /** The view of tab 0 (支出) or 1 (收入). */
    static View tab(AddAccountActivity add, int i) {
        // Both tabs reuse ids such as tv_money and tv_type, so every lookup is scoped to one tab's
        // fragment view.
        return ((TabFragmentAdapter) ((ViewPager) add.findViewById(R.id.view_pager)).getAdapter()).getItem(i).getView();
    }

    /** Presses keypad keys: digits, ".", "+", "-", "<" (delete) and "=" (完成). */
    private static void press(View tab, String keys) {
        // A character missing from the key string makes indexOf return -1, which throws
        // ArrayIndexOutOfBoundsException instead of being skipped.
        for (char c : keys.toCharArray()) tab.findViewById(KEYS["1234567890.+-<=".indexOf(c)]).performClick();
        Jobs.idle(300);
    }

    private static View cell(View tab, int i) {
        // getChildAt counts only attached children, so i is the i-th laid-out cell.
        return ((androidx.recyclerview.widget.RecyclerView) tab.findViewById(R.id.recycler_view)).getChildAt(i);
    }

    private static boolean selected(View tab, int i) {
        return cell(tab, i).findViewById(R.id.iv_icon).getBackground() != null;
    }

    @Test
    public void addingARecordSavesItAndHomeShowsIt() {
        Jobs.loggedOut();
        // Adding "旅行" with the flag set makes it the book the add screen opens with. The title
        // check relies on this before switching back to "默认账本".
        assertTrue(api().addAccountBook("", "旅行", true, "").blockingFirst().isSuccess());
        HomeFragment home = home(main());
        home.getActivity().findViewById(R.id.iv_add).performClick();
        ActivityController<AddAccountActivity> screen = Robolectric.buildActivity(AddAccountActivity.class, Jobs.nextStarted()).setup();
        Jobs.idle(300);
        AddAccountActivity add = screen.get();
        assertEquals("旅行", add.getMainTitle().getText().toString());
        add.getMainTitle().performClick();
        Jobs.idle(300);
        Jobs.click("默认账本");
        assertEquals("默认账本", add.getMainTitle().getText().toString());
        assertNotNull(Jobs.find("支出"));
        assertNotNull(Jobs.find("收入"));
        assertEquals(Arrays.asList("工资", "兼职", "理财", "礼金", "其他", "设置"), rows(tab(add, 1), R.id.recycler_view));
        View f = tab(add, 0);
        List<String> cells = rows(f, R.id.recycler_view);
        // The expense grid holds 33 categories plus a trailing "设置" cell, and the first category
        // starts selected.
        assertEquals(34, cells.size());
        assertEquals("设置", cells.get(33));
        assertEquals("餐饮", text(f, R.id.tv_type));
        assertTrue(selected(f, 0));

        cell(f, 3).performClick();
        Jobs.idle(100);
        assertEquals("交通", text(f, R.id.tv_type));
        // "12.5+3" is evaluated to 15.50, while the tips line keeps the raw expression.
        press(f, "12.5+3");
        assertEquals("15.50", text(f, R.id.tv_money));
        assertEquals("12.5+3", text(f, R.id.tv_money_tips));
        ((EditText) f.findViewById(R.id.ed_backup)).setText("1+1 100%");

        // The calendar round trip is driven by hand: pause the add screen, start the calendar with
        // its intent, tap day 1, pass the result back through receiveResult, then resume. The
        // category choice made before the trip must survive it.
        Intent open = CalendarActivityTest.tapDateRow(add);
        screen.pause();
        CalendarActivity cal = Jobs.start(CalendarActivity.class, open);
        CalendarActivityTest.tapDay(cal, 1);
        shadowOf(add).receiveResult(open, shadowOf(cal).getResultCode(), shadowOf(cal).getResultIntent());
        screen.resume();
        Jobs.idle(300);
        assertEquals(DAY1.toString(), text(f, R.id.tv_date));
        assertEquals("交通", text(f, R.id.tv_type));
        assertTrue(selected(f, 3) && !selected(f, 0));

        // "=" saves. The header's last two figures are income then expense, as the income edit
        // test's "88.00|0.00" shows. The note with "+" and "%" is stored literally.
        press(f, "=");
        assertEquals("记账成功", Jobs.toast());
        assertTrue(add.isFinishing());
        assertTrue(header(home).endsWith("|默认账本|0.00|15.50"));
        assertEquals(Arrays.asList(title(DAY1, "0.00", "15.50"), "交通|1+1 100%|- 15.50|编辑|删除"), list(home));
    }

    @Test
    public void okNeedsAnAmountAndACategoryAndTheLastGridRowIsPaddedAndSettingsOpensTypeSettings() {
        Jobs.loggedOut();
        // An empty id list for type 1 clears the expense categories, and four type-2 ids fill the
        // income grid. The expense tab therefore shows only "设置", and income shows four categories
        // plus "设置".
        assertTrue(api().saveUserAccountTypes("", 1).blockingFirst().isSuccess());
        String four = "";
        for (int i = 0; i < 4; i++) four += cat(2, i) + ",";
        assertTrue(api().saveUserAccountTypes(four, 2).blockingFirst().isSuccess());
        AddAccountActivity add = CalendarActivityTest.addScreen();
        View f = tab(add, 0);
        assertEquals(Arrays.asList("设置"), rows(f, R.id.recycler_view));
        assertEquals(5, rows(tab(add, 1), R.id.recycler_view).size());
        // Per the test name, the last grid row is padded; with five income cells the first cell is
        // expected to carry bottom padding.
        assertTrue(cell(tab(add, 1), 0).findViewById(R.id.tv_name).getPaddingBottom() > 0);
        // The amount is checked before the category. A 0 amount gives "金额不能为0"; only after "5"
        // does the missing-category error appear, and the screen stays open.
        press(f, "=");
        assertEquals("金额不能为0", Jobs.toast());
        press(f, "5=");
        assertEquals("请先选择或创建记账类型", Jobs.toast());
        assertTrue(!add.isFinishing());

        // With no categories, cell 0 is the settings cell. It opens type settings with type 0, the
        // expense tab's index.
        cell(f, 0).performClick();
        Intent next = Jobs.nextStarted();
        assertEquals(TypeSettingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getIntExtra("type", -1));
    }

    @Test
    public void editingFromHomeFillsTheMatchingTabAndSaves() {
        Jobs.loggedOut();
        // An income record (type 2) opens the editor on pager page 1 with the amount grouped as
        // "1,000.00" and the note, category and date filled. The expense tab stays at "0.00".
        seed(DAY1, 2, cat(2, 0), "1000", "奖金");
        HomeFragment home = home(main());
        row(home, "工资").findViewById(R.id.tv_edit).performClick();
        AddAccountActivity add = (AddAccountActivity) Jobs.follow();
        assertEquals(1, ((ViewPager) add.findViewById(R.id.view_pager)).getCurrentItem());
        View f = tab(add, 1);
        assertEquals("1,000.00|奖金|工资|" + DAY1, text(f, R.id.tv_money) + "|" + text(f, R.id.ed_backup) + "|"
                + text(f, R.id.tv_type) + "|" + text(f, R.id.tv_date));
        assertTrue(selected(f, 0));
        assertEquals("0.00", text(tab(add, 0), R.id.tv_money));

        // The saved 88.00 shows that the four deletes left nothing of the filled amount. Home then
        // shows the income as "+ 88.00".
        press(f, "<<<<88=");
        assertEquals("编辑成功", Jobs.toast());
        assertTrue(add.isFinishing());
        assertTrue(header(home).endsWith("|默认账本|88.00|0.00"));
        assertEquals(Arrays.asList(title(DAY1, "88.00", "0.00"), "工资|奖金|+ 88.00|编辑|删除"), list(home));
    }

    @Test
    public void editingOnTheOtherTabWithNothingSelectedSendsNothing() {
        // Switching to 收入 while editing an expense leaves no income cell selected, so the save is
        // refused. The stored record keeps type 1, 餐饮 and 30.00.
        Jobs.loggedOut();
        seed(DAY1, 1, cat(1, 0), "30", "电影");
        HomeFragment home = home(main());
        row(home, "餐饮").findViewById(R.id.tv_edit).performClick();
        AddAccountActivity add = (AddAccountActivity) Jobs.follow();
        Jobs.click("收入");
        View f = tab(add, 1);
        for (int i = 0; i < 6; i++) assertFalse(selected(f, i));
        press(f, "100=");
        assertEquals("请先选择或创建记账类型", Jobs.toast());
        assertFalse(add.isFinishing());
        AccoutsBean saved = api().getAccountList(DAY1.toString("yyyy-MM")).blockingFirst().getData().getAccoutsModel().get(0).getAccouts().get(0);
        assertEquals("1|餐饮|30.00", saved.getAccountType() + "|" + saved.getClassTypeName() + "|" + saved.getMoney());
    }
}
