package com.belbevan.www.jizhang.ui.todo;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.belbevan.www.jizhang.Jobs;
import com.belbevan.www.jizhang.R;
import com.belbevan.www.jizhang.fragment.TodoFragment;
import com.belbevan.www.jizhang.model.response.TodoItemDetailsModel.ListBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import static com.belbevan.www.jizhang.fragment.TodoFragmentTest.eventually;
import static com.belbevan.www.jizhang.fragment.TodoFragmentTest.item;
import static com.belbevan.www.jizhang.fragment.TodoFragmentTest.list;
import static com.belbevan.www.jizhang.fragment.TodoFragmentTest.row;
import static com.belbevan.www.jizhang.fragment.TodoFragmentTest.rows;
import static com.belbevan.www.jizhang.fragment.TodoFragmentTest.saved;
import static com.belbevan.www.jizhang.fragment.TodoFragmentTest.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class TodoAllActivityTest {
    /**
     * Ids returned by list, kept so saved can read each list back from the server.
     */
    private int work, home;

    /** 工作: a1 ★, a2, a3 done, a4 ★ (newest); 家务: b1 ★. */
    private TodoFragment seeded() {
        Jobs.loggedOut();
        work = list("工作");
        home = list("家务");
        // The arguments are content, star (1 or 0) and done. Items are created in order, so a4 is
        // the newest and rows show newest first: a4, a2, a1.
        item(work, "a1", 1, false);
        item(work, "a2", 0, false);
        item(work, "a3", 0, true);
        item(work, "a4", 1, false);
        item(home, "b1", 1, false);
        return tab();
    }

    /** Taps the tab's header row and returns the screen it opens, checking its heading. */
    private static View open(TodoFragment tab, int headerRow, String heading) {
        // headerRow is the id of ll_all, ll_wancheng or ll_zhongyao; follow returns the activity
        // the click started.
        tab.getView().findViewById(headerRow).performClick();
        View screen = Jobs.follow().getWindow().getDecorView();
        assertEquals(heading, ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        return screen;
    }

    private static void tap(View screen, String item, int id) {
        row(screen, item).findViewById(id).performClick();
        // The idle lets the request behind the tap come back before the next check.
        Jobs.idle(300);
    }

    @Test
    public void headerRowsOpenTheirItemsGroupedUnderTheListTitles() {
        TodoFragment tab = seeded();
        View all = open(tab, R.id.ll_all, "全部");
        // a3 is missing from 全部, since done items are listed only under 已完成.
        eventually(Arrays.asList("工作", "a4|★|编辑|删除", "a2|编辑|删除", "a1|★|编辑|删除", "家务", "b1|★|编辑|删除"), () -> rows(all));
        View done = open(tab, R.id.ll_wancheng, "已完成");
        eventually(Arrays.asList("工作", "✓|a3|编辑|删除"), () -> rows(done));
        View important = open(tab, R.id.ll_zhongyao, "重要");
        // Only starred, unfinished items appear: a4 and a1 under 工作, b1 under 家务.
        eventually(Arrays.asList("工作", "a4|★|编辑|删除", "a1|★|编辑|删除", "家务", "b1|★|编辑|删除"), () -> rows(important));
    }

    @Test
    public void aTickOrStarRemovesTheItemOnlyFromTheViewWhereItNoLongerBelongs() {
        TodoFragment tab = seeded();
        View all = open(tab, R.id.ll_all, "全部");
        tap(all, "a2", R.id.iv_star);
        // Starring a2 keeps it in 全部 and only adds ★.
        eventually(Arrays.asList("工作", "a4|★|编辑|删除", "a2|★|编辑|删除", "a1|★|编辑|删除", "家务", "b1|★|编辑|删除"), () -> rows(all));
        tap(all, "a2", R.id.iv_flag);
        // Ticking a2 removes it from 全部; the server now holds a2|1|1.
        eventually(Arrays.asList("工作", "a4|★|编辑|删除", "a1|★|编辑|删除", "家务", "b1|★|编辑|删除"), () -> rows(all));
        eventually(Arrays.asList("a4|1|0", "a3|0|1", "a2|1|1", "a1|1|0"), () -> saved(work));

        View done = open(tab, R.id.ll_wancheng, "已完成");
        // a2 now shows in 已完成 with its star, below a3.
        eventually(Arrays.asList("工作", "✓|a3|编辑|删除", "✓|a2|★|编辑|删除"), () -> rows(done));
        tap(done, "a3", R.id.iv_star);
        eventually(Arrays.asList("工作", "✓|a3|★|编辑|删除", "✓|a2|★|编辑|删除"), () -> rows(done));
        tap(done, "a3", R.id.iv_flag);
        // Unticking a3 removes it from 已完成 but keeps its star: a3|1|0.
        eventually(Arrays.asList("工作", "✓|a2|★|编辑|删除"), () -> rows(done));
        eventually(Arrays.asList("a4|1|0", "a3|1|0", "a2|1|1", "a1|1|0"), () -> saved(work));

        View important = open(tab, R.id.ll_zhongyao, "重要");
        // a3's new star puts it in 重要, ahead of a1 by age.
        eventually(Arrays.asList("工作", "a4|★|编辑|删除", "a3|★|编辑|删除", "a1|★|编辑|删除", "家务", "b1|★|编辑|删除"), () -> rows(important));
        tap(important, "a4", R.id.iv_star);
        tap(important, "a1", R.id.iv_flag);
        // Unstarring a4 and ticking a1 both take them out of 重要.
        eventually(Arrays.asList("工作", "a3|★|编辑|删除", "家务", "b1|★|编辑|删除"), () -> rows(important));

        eventually(Arrays.asList("a4|0|0", "a3|1|0", "a2|1|1", "a1|1|1"), () -> saved(work));
        // Header counts, worked out: the unfinished items are a4, a3 and b1, so 全部 shows 3. The
        // starred, unfinished ones are a3 and b1, so 重要 shows 2; a2 and a1 are starred but done.
        eventually("全部|3|已完成|重要|2|我的清单", () -> rows(tab.getView()).get(0));
    }

    @Test
    public void deleteAsksThenRemovesTheItemAndRowsOpenDetails() {
        TodoFragment tab = seeded();
        View all = open(tab, R.id.ll_all, "全部");
        row(all, "a2").findViewById(R.id.tv_delete).performClick();
        Jobs.idle(100);
        // The confirmation must show before 确定 is tapped.
        assertTrue(Jobs.texts().contains("删除将无法恢复，确定删除吗？"));
        Jobs.click("确定");
        eventually(Arrays.asList("工作", "a4|★|编辑|删除", "a1|★|编辑|删除", "家务", "b1|★|编辑|删除"), () -> rows(all));
        // a2 is gone from the server, not just from the view.
        eventually(Arrays.asList("a4|1|0", "a3|0|1", "a1|1|0"), () -> saved(work));
        // 工作's row in the tab now counts 2 unfinished items, a4 and a1; a3 is done.
        eventually("工作|2|删除", () -> rows(tab.getView()).get(1));

        row(all, "b1").findViewById(R.id.content).performClick();
        // Tapping a row's content opens details, with the item passed as a Parcelable under
        // "item".
        Intent details = Jobs.nextStarted();
        assertEquals(TodoItemDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("b1", details.<ListBean>getParcelableExtra("item").getContent());
    }
}
