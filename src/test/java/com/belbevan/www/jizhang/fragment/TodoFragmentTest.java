/*
 * Drives the to-do tab under Robolectric. Static helpers first create lists and items through the
 * same ApiService the app uses. They then start MainActivity on page 1 and flatten each
 * RecyclerView row into a "|"-joined string of its visible texts and mark icons. Each test seeds
 * the server, opens the tab, then polls with eventually, because answers and EventBus posts land
 * later. The helpers are public and static so other test classes can reuse them.
 */
package com.belbevan.www.jizhang.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belbevan.www.jizhang.Jobs;
import com.belbevan.www.jizhang.R;
import com.belbevan.www.jizhang.app.data.api.HttpManager;
import com.belbevan.www.jizhang.app.data.api.model.event.NotifyTaskInfoUpdate;
import com.belbevan.www.jizhang.app.data.api.service.ApiService;
import com.belbevan.www.jizhang.model.cache.UserManager;
import com.belbevan.www.jizhang.model.response.TodoItemDetailsModel.ListBean;
import com.belbevan.www.jizhang.model.response.TodoMainModel;
import com.belbevan.www.jizhang.ui.MainActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class TodoFragmentTest {

    /**
     * Jobs.server() is called first on every use, then the HttpManager singleton's data API is
     * returned.
     */
    public static ApiService api() {
        Jobs.server();
        return HttpManager.getInstance().getDataApi();
    }

    /** Makes a to-do list on the server and returns its id. */
    public static int list(String title) {
        // The add answer is only checked for success; the new list's id is then found by title.
        assertTrue(api().addTodoItem(title).blockingFirst().isSuccess());
        // The first list whose title matches wins, so two lists with one title give the earlier
        // one's id. No match fails the test with the title as its message.
        for (TodoMainModel m : api().todoMainData().blockingFirst().getData().getList()) if (m.getTitle().equals(title)) return m.getId();
        throw new AssertionError(title);
    }

    public static ListBean item(int list, String content, int star, boolean done) {
        // The three-argument overload adds an item with its star value to the list with that id;
        // the answer's data is the created item.
        ListBean item = api().addTodoItem(content, star, list).blockingFirst().getData();
        // Completion is a separate request, so a done item is first created open and then ticked.
        if (done) assertTrue(api().completeItem(item.getId(), true).blockingFirst().isSuccess());
        return item;
    }

    /** The server's items of a list as "content|star|done", newest first. */
    public static List<String> saved(int list) {
        List<String> out = new ArrayList<>();
        // The order is whatever getItemList returns; nothing is sorted here, and star and done
        // values are joined as the getters give them.
        for (ListBean b : api().getItemList(list).blockingFirst().getData().getList()) out.add(b.getContent() + "|" + b.getIsStar() + "|" + b.getIsComplete());
        return out;
    }

    /** The app started on its to-do tab. */
    public static TodoFragment tab() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Extra "index" 1 selects the to-do page; the next assertion checks the pager honoured it.
        MainActivity main = Jobs.start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("index", 1));
        ViewPager pager = main.findViewById(R.id.view_pager);
        assertEquals(1, pager.getCurrentItem());
        // The adapter's item 1 is taken as the shown fragment, and tests read its view from then
        // on.
        return (TodoFragment) ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(1);
    }

    /** Each row's shown texts joined by "|"; a starred icon adds "★", a ticked one "✓". */
    public static List<String> rows(View root) {
        // A 100 ms idle lets pending adapter and layout work run first. Only laid-out children are
        // read, so rows off screen are not listed; the tall screen qualifier on the class leaves
        // room for every row.
        Jobs.idle(100);
        RecyclerView list = root.findViewById(R.id.recycler_view);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) out.add(shown(list.getChildAt(i)));
        return out;
    }

    public static String shown(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        // Every part is written with a leading '|', so the first character is cut off; a view with
        // nothing visible gives the empty string.
        return sb.length() == 0 ? "" : sb.substring(1);
    }

    private static void collect(View v, StringBuilder sb) {
        // A view that is not VISIBLE ends the walk for its whole subtree, so texts inside a hidden
        // container never count.
        if (v.getVisibility() != View.VISIBLE) return;
        // Empty texts are skipped, so an unset counter adds no empty field.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) sb.append('|').append(((TextView) v).getText());
        if (v instanceof ImageView && ((ImageView) v).getDrawable() != null) {
            // The drawable is matched by the resource it was created from; a drawable made without
            // a resource matches neither mark.
            int res = shadowOf(((ImageView) v).getDrawable()).getCreatedFromResId();
            if (res == R.mipmap.biaoxing) sb.append("|★");
            if (res == R.mipmap.selected) sb.append("|✓");
        }
        // Children are walked depth-first in child order, so fields appear in layout order.
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), sb);
    }

    /** The list row showing this text, once shown. */
    public static View row(View root, String text) {
        RecyclerView list = root.findViewById(R.id.recycler_view);
        // Both sides are wrapped in '|' so only a whole field matches. "旧清单" therefore does not
        // match a row that merely holds a longer text containing it.
        eventually(true, () -> rows(root).stream().anyMatch(r -> ("|" + r + "|").contains("|" + text + "|")));
        // The loop has no end test because the wait above has already seen a matching row.
        for (int i = 0; ; i++) if (("|" + shown(list.getChildAt(i)) + "|").contains("|" + text + "|")) return list.getChildAt(i);
    }

    /** Network answers and the events they post arrive later: waits until the value is the one expected, then checks it. */
    public static void eventually(Object expected, Supplier<Object> actual) {
        try {
            // A RuntimeException while reading, such as a view not yet attached, counts as "not
            // yet" and polling goes on.
            Jobs.waitUntil(() -> {
                try {
                    return expected.equals(actual.get());
                } catch (RuntimeException e) {
                    return false;
                }
            });
        } catch (AssertionError e) {
            // When the wait gives up with an AssertionError, one last read is asserted. The
            // failure then shows the expected and the actual value rather than a bare timeout.
            assertEquals(expected, actual.get());
        }
    }

    /** Other tests' screens stay subscribed to the app's events and may toast later, so any toast of this test counts. */
    public static void toasted(String text) {
        // showedToast looks at every toast shown so far, so the toast may already have come and
        // gone.
        eventually(true, () -> ShadowToast.showedToast(text));
    }

    /** Types into the open input dialog and presses the keyboard's done key; returns the dialog. */
    public static Dialog type(String text) {
        // The latest dialog is used, so this must run right after the input dialog opens.
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText input = dialog.findViewById(R.id.et_chat);
        input.setText(text);
        // The text is submitted through the editor action, the path the keyboard's done key takes,
        // not through a button.
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        Jobs.idle(300);
        return dialog;
    }

    @Test
    public void tabShowsCountsAndListsAndReloads() {
        Jobs.server();
        Jobs.loggedIn("13800009001", "abc12345");
        int work = list("工作");
        int home = list("家务");
        item(work, "写报告", 1, false);
        item(work, "开会", 0, false);
        item(work, "回邮件", 1, true);
        TodoFragment tab = tab();
        // Rows read as: header (open total, 已完成, important count, 我的清单), then one row per list
        // with its open count and 删除. Worked: 工作 has three items with one done, so the total is 2.
        // Important is 1, because 回邮件 is starred but done and is not counted. 家务 has no count
        // because it is empty.
        eventually(Arrays.asList("全部|2|已完成|重要|1|我的清单", "工作|2|删除", "家务|删除"), () -> rows(tab.getView()));

        item(home, "扫地", 1, false);
        ((SmartRefreshLayout) tab.getView().findViewById(R.id.refresh_layout)).autoRefresh();
        eventually(Arrays.asList("全部|3|已完成|重要|2|我的清单", "工作|2|删除", "家务|1|删除"), () -> rows(tab.getView()));

        item(home, "洗碗", 0, false);
        // Posting the update event with this tag alone reloads the tab, without a refresh.
        EventBus.getDefault().post(new NotifyTaskInfoUpdate("TodoListActivity"));
        eventually(Arrays.asList("全部|4|已完成|重要|2|我的清单", "工作|2|删除", "家务|2|删除"), () -> rows(tab.getView()));

        UserManager.logout();
        // After logout the tab falls back to zero counts and the "暂无数据" placeholder row.
        eventually(Arrays.asList("全部|0|已完成|重要|0|我的清单", "暂无数据"), () -> rows(tab.getView()));
    }

    @Test
    public void addListIgnoresBlankTextAndShowsTheNewList() {
        Jobs.loggedOut();
        TodoFragment tab = tab();
        Jobs.click("+ 新建清单");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("添加清单...", ((EditText) dialog.findViewById(R.id.et_chat)).getHint().toString());
        // The list dialog hides the star icon that the item dialog uses.
        assertEquals(View.GONE, dialog.findViewById(R.id.iv_star).getVisibility());

        // Spaces only: the dialog must stay open and the server must still have no list.
        type("  ");
        assertTrue(dialog.isShowing());
        assertTrue(api().todoMainData().blockingFirst().getData().getList().isEmpty());

        type("读书");
        assertFalse(dialog.isShowing());
        toasted("添加成功");
        // The new list shows without a count because it has no items.
        eventually(Arrays.asList("全部|0|已完成|重要|0|我的清单", "读书|删除"), () -> rows(tab.getView()));
        assertEquals("读书", api().todoMainData().blockingFirst().getData().getList().get(0).getTitle());
    }

    @Test
    public void deleteListAsksThenRemovesItAndItsCounts() {
        Jobs.loggedOut();
        int old = list("旧清单");
        list("留下");
        item(old, "过期任务", 1, false);
        TodoFragment tab = tab();
        eventually(Arrays.asList("全部|1|已完成|重要|1|我的清单", "旧清单|1|删除", "留下|删除"), () -> rows(tab.getView()));

        // Delete only asks first; nothing is removed until 确定 is pressed.
        row(tab.getView(), "旧清单").findViewById(R.id.tv_delete).performClick();
        Jobs.idle(100);
        assertTrue(Jobs.texts().contains("删除将无法恢复，确定删除吗？"));
        Jobs.click("确定");
        toasted("删除成功");
        // Removing 旧清单 also takes its starred open item out of the totals, so both counts fall
        // from 1 to 0.
        eventually(Arrays.asList("全部|0|已完成|重要|0|我的清单", "留下|删除"), () -> rows(tab.getView()));
        assertEquals(1, api().todoMainData().blockingFirst().getData().getList().size());
    }
}
