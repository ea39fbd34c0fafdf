package com.belbevan.www.jizhang.ui.todo;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belbevan.www.jizhang.Jobs;
import com.belbevan.www.jizhang.R;
import com.belbevan.www.jizhang.app.KV;
import com.belbevan.www.jizhang.fragment.TodoFragment;
import com.belbevan.www.jizhang.model.response.TodoItemDetailsModel.ListBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.belbevan.www.jizhang.fragment.TodoFragmentTest.api;
import static com.belbevan.www.jizhang.fragment.TodoFragmentTest.eventually;
import static com.belbevan.www.jizhang.fragment.TodoFragmentTest.item;
import static com.belbevan.www.jizhang.fragment.TodoFragmentTest.list;
import static com.belbevan.www.jizhang.fragment.TodoFragmentTest.row;
import static com.belbevan.www.jizhang.fragment.TodoFragmentTest.rows;
import static com.belbevan.www.jizhang.fragment.TodoFragmentTest.saved;
import static com.belbevan.www.jizhang.fragment.TodoFragmentTest.tab;
import static com.belbevan.www.jizhang.fragment.TodoFragmentTest.toasted;
import static com.belbevan.www.jizhang.fragment.TodoFragmentTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class TodoListActivityTest {

    /** Taps the tab's row of this list and returns the screen it opens. */
    static View open(TodoFragment tab, String title) {
        // Clicks the row's content area, not its edit or delete controls. The decor view of the
        // started activity lets rows search the whole window.
        row(tab.getView(), title).findViewById(R.id.content).performClick();
        return Jobs.follow().getWindow().getDecorView();
    }

    @Test
    public void unfinishedItemsComeFirstThenTheFinishedCountAndRowsOpenDetails() {
        Jobs.loggedOut();
        int work = list("工作");
        item(work, "一", 0, false);
        item(work, "二", 0, true);
        item(work, "三", 1, false);
        item(work, "四", 0, true);
        View screen = open(tab(), "工作");
        // Unfinished items come first, newest first: 三 (starred), then 一. Then comes the 已完成 2
        // divider and the done items, newest first: 四, then 二.
        eventually(Arrays.asList("三|★|编辑|删除", "一|编辑|删除", "已完成 2", "✓|四|编辑|删除", "✓|二|编辑|删除"), () -> rows(screen));
        assertEquals("工作", ((EditText) screen.findViewById(R.id.ed_title)).getText().toString());
        // The title is unchanged, so 保存 stays hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.tv_right).getVisibility());

        row(screen, "四").findViewById(R.id.content).performClick();
        Intent details = Jobs.nextStarted();
        assertEquals(TodoItemDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("四", details.<ListBean>getParcelableExtra("item").getContent());
    }

    @Test
    public void titleSavesOnlyWhileChangedAndNotBlank() {
        Jobs.loggedOut();
        int work = list("工作");
        TodoFragment tab = tab();
        View screen = open(tab, "工作");
        EditText title = screen.findViewById(R.id.ed_title);
        TextView save = screen.findViewById(R.id.tv_right);
        // The title fills in asynchronously, hence eventually.
        eventually("工作", () -> title.getText().toString());
        title.setText("工作计划");
        assertEquals(View.VISIBLE, save.getVisibility());
        assertEquals("保存", save.getText().toString());
        title.setText("工作");
        assertEquals(View.GONE, save.getVisibility());

        // A title of only spaces is refused, and the server keeps 工作.
        title.setText("  ");
        save.performClick();
        toasted("内容不能为空");
        assertEquals("工作", api().getItemList(work).blockingFirst().getData().getTitle());

        title.setText("工作计划");
        save.performClick();
        toasted("保存成功");
        assertEquals(View.GONE, save.getVisibility());
        assertEquals("工作计划", api().getItemList(work).blockingFirst().getData().getTitle());
        // The tab's row takes the new title; with no items it shows no count.
        eventually("工作计划|删除", () -> rows(tab.getView()).get(1));
    }

    @Test
    public void plusAddsTheItemWithItsStarAtTheTop() {
        Jobs.loggedOut();
        int work = list("工作");
        item(work, "旧任务", 0, false);
        TodoFragment tab = tab();
        View screen = open(tab, "工作");
        Jobs.click("+ 添加任务");
        // The + button's dialog is the one shown last. A blank entry leaves it open, and the star
        // set inside the dialog carries over to the new item.
        Dialog dialog = ShadowDialog.getLatestDialog();
        type(" ");
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.iv_star).performClick();
        type("买牛奶");
        assertFalse(dialog.isShowing());
        // The new item goes to the top with its star, and the server stores 买牛奶|1|0.
        eventually(Arrays.asList("买牛奶|★|编辑|删除", "旧任务|编辑|删除", "已完成 0"), () -> rows(screen));
        eventually(Arrays.asList("买牛奶|1|0", "旧任务|0|0"), () -> saved(work));
        // In the tab, 全部 shows 2 unfinished items, 重要 shows 1 starred, and 工作 counts 2.
        eventually(Arrays.asList("全部|2|已完成|重要|1|我的清单", "工作|2|删除"), () -> rows(tab.getView()));
    }

    @Test
    public void tickAndStarGiveFeedbackMoveTheRowAndAreSaved() {
        Jobs.loggedOut();
        int work = list("工作");
        item(work, "跑步", 0, false);
        item(work, "读书", 0, false);
        List<ShadowMediaPlayer> sounds = new ArrayList<>();
        // Gives every media source a 500 ms length so ShadowMediaPlayer will play it; the create
        // listener collects each player's shadow so the test can check the tick sound.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> sounds.add(shadow));
        Vibrator vibrator = (Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
        TodoFragment tab = tab();
        View screen = open(tab, "工作");

        row(screen, "跑步").findViewById(R.id.iv_flag).performClick();
        // A tick starts a sound and a 100 ms vibration right away, before any idle.
        assertEquals(ShadowMediaPlayer.State.STARTED, sounds.get(0).getState());
        assertTrue(shadowOf(vibrator).isVibrating());
        assertEquals(100, shadowOf(vibrator).getMilliseconds());
        Jobs.idle(300);
        // After the idle, 跑步 moves below the 已完成 1 divider and 读书 is left on top.
        eventually(Arrays.asList("读书|编辑|删除", "已完成 1", "✓|跑步|编辑|删除"), () -> rows(screen));
        eventually(Arrays.asList("读书|0|0", "跑步|0|1"), () -> saved(work));
        eventually("全部|1|已完成|重要|0|我的清单", () -> rows(tab.getView()).get(0));

        // The 100 ms vibration has ended during the 300 ms idle, so the checks below see only the
        // new one.
        assertFalse(shadowOf(vibrator).isVibrating());
        // With PLAY_TIPS_SOUND off, a star still vibrates but creates no new player, so sounds
        // stays at 1.
        KV.put("PLAY_TIPS_SOUND", false);
        row(screen, "读书").findViewById(R.id.iv_star).performClick();
        assertEquals(1, sounds.size());
        assertTrue(shadowOf(vibrator).isVibrating());
        row(screen, "跑步").findViewById(R.id.iv_flag).performClick();
        Jobs.idle(300);
        // Unticking 跑步 brings it back above the divider, below the now-starred 读书.
        eventually(Arrays.asList("读书|★|编辑|删除", "跑步|编辑|删除", "已完成 0"), () -> rows(screen));
        eventually(Arrays.asList("读书|1|0", "跑步|0|0"), () -> saved(work));
        // 全部 counts 2 unfinished items, and 重要 counts 1 for 读书.
        eventually("全部|2|已完成|重要|1|我的清单", () -> rows(tab.getView()).get(0));
    }

    @Test
    public void deleteAsksThenRemovesTheItem() {
        Jobs.loggedOut();
        int work = list("工作");
        item(work, "作废", 0, false);
        item(work, "保留", 0, false);
        TodoFragment tab = tab();
        View screen = open(tab, "工作");
        row(screen, "作废").findViewById(R.id.tv_delete).performClick();
        // The idle gives the confirmation dialog time to show.
        Jobs.idle(100);
        assertTrue(Jobs.texts().contains("删除将无法恢复，确定删除吗？"));
        Jobs.click("确定");
        eventually(Arrays.asList("保留|编辑|删除", "已完成 0"), () -> rows(screen));
        eventually(Arrays.asList("保留|0|0"), () -> saved(work));
        // 工作's row in the tab drops to a count of 1.
        eventually("工作|1|删除", () -> rows(tab.getView()).get(1));
    }
}
