package com.belbevan.www.jizhang.ui.todo;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belbevan.www.jizhang.Jobs;
import com.belbevan.www.jizhang.R;
import com.belbevan.www.jizhang.fragment.TodoFragment;
import com.belbevan.www.jizhang.model.response.TodoItemDetailsModel.ListBean;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import static com.belbevan.www.jizhang.fragment.TodoFragmentTest.api;
import static com.belbevan.www.jizhang.fragment.TodoFragmentTest.eventually;
import static com.belbevan.www.jizhang.fragment.TodoFragmentTest.item;
import static com.belbevan.www.jizhang.fragment.TodoFragmentTest.list;
import static com.belbevan.www.jizhang.fragment.TodoFragmentTest.row;
import static com.belbevan.www.jizhang.fragment.TodoFragmentTest.rows;
import static com.belbevan.www.jizhang.fragment.TodoFragmentTest.saved;
import static com.belbevan.www.jizhang.fragment.TodoFragmentTest.shown;
import static com.belbevan.www.jizhang.fragment.TodoFragmentTest.tab;
import static com.belbevan.www.jizhang.fragment.TodoFragmentTest.toasted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class TodoItemDetailsActivityTest {
    /**
     * Set by details; read afterwards to check the server, the tab and the list screen.
     */
    private int work;
    private ListBean shopping;
    private TodoFragment tab;
    private View list;

    /** The details of 买菜, opened from its row in the list 工作 that the tab opened. */
    private Activity details() {
        Jobs.loggedOut();
        work = list("工作");
        shopping = item(work, "买菜", 0, false);
        tab = tab();
        list = TodoListActivityTest.open(tab, "工作");
        row(list, "买菜").findViewById(R.id.content).performClick();
        return Jobs.follow();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // The idle lets the request behind the tap come back.
        Jobs.idle(300);
    }

    @Test
    public void contentAndNoteSaveWhileChangedAndNotEmpty() {
        Activity screen = details();
        EditText content = screen.findViewById(R.id.tv_content), note = screen.findViewById(R.id.tv_backup);
        TextView save = screen.findViewById(R.id.tv_right);
        assertEquals("任务详情", text(screen, R.id.tv_title_info));
        assertEquals("买菜", content.getText().toString());
        assertEquals("", note.getText().toString());
        // Times are shown from the item's createTime and updateTime, formatted yyyy-MM-dd HH:mm:ss
        // via Joda DateTime.
        assertEquals("创建时间：" + new DateTime(shopping.getCreateTime()).toString("yyyy-MM-dd HH:mm:ss"), text(screen, R.id.tv_time));
        assertEquals("更新时间：" + new DateTime(shopping.getUpdateTime()).toString("yyyy-MM-dd HH:mm:ss"), text(screen, R.id.tv_time_update));
        // Nothing has changed yet, so 保存 is hidden. It shows after an edit and hides again when
        // the content is typed back to the stored 买菜.
        assertEquals(View.GONE, save.getVisibility());
        content.setText("买水果");
        assertEquals(View.VISIBLE, save.getVisibility());
        content.setText("买菜");
        assertEquals(View.GONE, save.getVisibility());
        // A change to the note alone is enough to show 保存.
        note.setText("去超市");
        assertEquals("保存", save.getText().toString());
        assertEquals(View.VISIBLE, save.getVisibility());

        // A single space counts as empty: saving shows 内容不能为空 instead.
        content.setText(" ");
        tap(screen, R.id.tv_right);
        toasted("内容不能为空");
        content.setText("买水果");
        tap(screen, R.id.tv_right);
        toasted("保存成功");
        // After a save, the shown values become the new baseline: 保存 hides, and typing 买菜 back now
        // shows it again.
        assertEquals(View.GONE, save.getVisibility());
        ListBean saved = api().getItemList(work).blockingFirst().getData().getList().get(0);
        assertEquals("买水果|去超市", saved.getContent() + "|" + saved.getBackup());
        // In the list screen the row now carries 有备注 for its note, and 已完成 0 shows that no items
        // are done.
        eventually(Arrays.asList("买水果|有备注|编辑|删除", "已完成 0"), () -> rows(list));
        content.setText("买菜");
        assertEquals(View.VISIBLE, save.getVisibility());
    }

    @Test
    public void starAndTickAreSavedAndReachTheOtherScreens() {
        Activity screen = details();
        // shown gives "" for an icon that is off and ★ or ✓ when it is on.
        assertEquals("", shown(screen.findViewById(R.id.iv_star)) + shown(screen.findViewById(R.id.iv_flag)));
        tap(screen, R.id.iv_star);
        tap(screen, R.id.iv_flag);
        assertEquals("★✓", shown(screen.findViewById(R.id.iv_star)) + shown(screen.findViewById(R.id.iv_flag)));
        eventually(Arrays.asList("买菜|1|1"), () -> saved(work));
        // Ticked, the item moves below the 已完成 1 divider on the list screen, keeping its star.
        eventually(Arrays.asList("已完成 1", "✓|买菜|★|编辑|删除"), () -> rows(list));
        // The only item is done, so both 全部 and 重要 count 0 in the tab's header.
        eventually("全部|0|已完成|重要|0|我的清单", () -> rows(tab.getView()).get(0));
    }

    @Test
    public void deleteAsksThenClosesAndTheItemIsGone() {
        Activity screen = details();
        tap(screen, R.id.tv_delete);
        assertTrue(Jobs.texts().contains("删除将无法恢复，确定删除吗？"));
        Jobs.click("确定");
        toasted("删除成功");
        // After 删除成功 the details screen finishes itself.
        assertTrue(screen.isFinishing());
        assertTrue(saved(work).isEmpty());
        eventually(Arrays.asList("已完成 0"), () -> rows(list));
        // With no items left, 工作's tab row shows no count.
        eventually("工作|删除", () -> rows(tab.getView()).get(1));
    }

    @Test
    public void openedWithoutAnItemItToastsAndCloses() {
        // Started with no intent, the screen has no item to show, so it toasts 详情不存在 and finishes.
        Activity screen = Jobs.start(TodoItemDetailsActivity.class, null);
        toasted("详情不存在");
        assertTrue(screen.isFinishing());
    }
}
