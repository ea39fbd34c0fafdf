/*
 * Follows category settings opened from the add screen's income grid: a drag reorders the
 * categories and is saved, a tap removes one without undoing the drag, and going back shows the
 * grid in the saved order. launch and back stand in for real navigation. They build each started
 * activity with a Robolectric controller and drive pause, resume and destroy by hand, so screens
 * must be launched in the order the app starts them. The tall qualifier keeps every grid cell laid
 * out, which grid depends on.
 */
package com.belbevan.www.jizhang.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belbevan.www.jizhang.Jobs;
import com.belbevan.www.jizhang.R;
import com.belbevan.www.jizhang.fragment.TypeSettingFragment;
import com.belbevan.www.jizhang.ui.adapter.TabFragmentAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static com.belbevan.www.jizhang.fragment.TypeSettingFragmentTest.drag;
import static com.belbevan.www.jizhang.fragment.TypeSettingFragmentTest.page;
import static com.belbevan.www.jizhang.fragment.TypeSettingFragmentTest.rows;
import static com.belbevan.www.jizhang.fragment.TypeSettingFragmentTest.saved;
import static com.belbevan.www.jizhang.fragment.TypeSettingFragmentTest.tapIcon;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2600dp")
public class TypeSettingActivityTest {

    @Test
    public void settingsFromTheAddScreenKeepTheDraggedOrderThroughATapAndTheGridShowsIt() {
        Jobs.loggedOut();
        MainActivity main = Jobs.start(MainActivity.class, null);
        // The add button only starts AddAccountActivity; launch builds the activity from that
        // started intent.
        main.findViewById(R.id.iv_add).performClick();
        ActivityController<AddAccountActivity> add = launch(AddAccountActivity.class);
        Jobs.click("收入");
        // Tab 1 is 收入. Its last cell, 设置, leads to category settings.
        assertEquals(asList("工资", "兼职", "理财", "礼金", "其他", "设置"), grid(add.get(), 1));

        // Position 5 is 设置. Pausing the add screen before building settings mirrors one activity
        // covering another.
        cell(add.get(), 1, 5).performClick();
        add.pause();
        ActivityController<TypeSettingActivity> settings = launch(TypeSettingActivity.class);
        assertNotNull(Jobs.find("类别管理"));
        // The settings pager opens on the income page, the tab the user came from.
        assertEquals(1, ((ViewPager) settings.get().findViewById(R.id.view_pager)).getCurrentItem());
        TypeSettingFragment income = page(settings.get(), 1);
        assertEquals(asList("工资", "兼职", "理财", "礼金", "其他"), rows(income));

        drag(income, 4, 0);   // 其他 to the top
        // A drag alone persists the new order: saved(2) reads back what is stored for income.
        assertEquals(asList("其他", "工资", "兼职", "理财", "礼金"), saved(2));
        tapIcon(income, 2);   // 兼职 out: the dragged order stays
        // 兼职 moves below 更多类别 as +兼职, ready to be added back, and is dropped from the saved list
        // while the dragged order stays.
        assertEquals(asList("其他", "工资", "理财", "礼金", "更多类别", "+兼职"), rows(income));
        assertEquals(asList("其他", "工资", "理财", "礼金"), saved(2));

        back(settings, add);
        // The grid shows the saved order with 设置 still last.
        assertEquals(asList("其他", "工资", "理财", "礼金", "设置"), grid(add.get(), 1));
    }

    /** Starts the activity the app asked for last, keeping its controller for pause and resume. */
    static <T extends Activity> ActivityController<T> launch(Class<T> cls) {
        // Fails if a different activity was started, so a wrong navigation shows up here rather
        // than as a confusing screen later.
        Intent next = Jobs.nextStarted();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        // setup runs create, start and resume; the idle lets work posted during them finish.
        ActivityController<T> controller = Robolectric.buildActivity(cls, next).setup();
        Jobs.idle(300);
        return controller;
    }

    /** Leaves the top screen with back and resumes the one under it. */
    static void back(ActivityController<?> top, ActivityController<?> under) {
        // Skips the back press if the screen has already finished itself, then destroys it so that
        // under resumes and sees its changes.
        if (!top.get().isFinishing()) top.get().onBackPressed();
        top.pause().stop().destroy();
        under.resume();
        Jobs.idle(300);
    }

    static View cell(AddAccountActivity add, int tab, int position) {
        // Takes the tab's fragment view from the pager adapter and asks its layout manager for the
        // cell. The result is null past the last laid-out position.
        View page = ((TabFragmentAdapter) ((ViewPager) add.findViewById(R.id.view_pager)).getAdapter()).getItem(tab).getView();
        return ((RecyclerView) page.findViewById(R.id.recycler_view)).getLayoutManager().findViewByPosition(position);
    }

    /** The names in the add screen's category grid of tab 0 (支出) or 1 (收入). */
    static List<String> grid(AddAccountActivity add, int tab) {
        List<String> names = new ArrayList<>();
        // Stops at the first null cell, so only laid-out cells are counted; a short screen would
        // cut the list, hence the tall qualifier.
        for (int p = 0; cell(add, tab, p) != null; p++) names.add(((TextView) cell(add, tab, p).findViewById(R.id.tv_name)).getText().toString());
        return names;
    }
}
