/*
 * Checks the category settings page reached from the Me tab. The server is seeded with chosen
 * income categories before the page opens. The page for an account type is found among the
 * activity's fragments. Each row is read as its name, with "+" in front of categories not chosen
 * and a "更多类别" marker where the header shows. Tapping a row's icon moves a category between the
 * chosen block and the others, and the server's saved list must follow the same order.
 */
package com.belbevan.www.jizhang.fragment;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belbevan.www.jizhang.Jobs;
import com.belbevan.www.jizhang.R;
import com.belbevan.www.jizhang.app.data.api.HttpManager;
import com.belbevan.www.jizhang.model.response.UserTypesModel;
import com.belbevan.www.jizhang.ui.MainActivity;
import com.belbevan.www.jizhang.ui.TypeSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2600dp")
public class TypeSettingFragmentTest {

    @Test
    public void chosenCategoriesComeFirstInTheirOrderThenTheOthersUnderOneHeader() {
        Jobs.loggedOut();
        Jobs.server();
        // The chosen categories and their order are stored before the page opens, so its first
        // load already reflects them.
        HttpManager.getInstance().getDataApi().saveUserAccountTypes("36,34", 2).blockingFirst();
        TypeSettingActivity settings = openFromMe();
        // Switching to the 收入 tab lets the income page be created and laid out.
        Jobs.click("收入");
        TypeSettingFragment income = page(settings, 1);
        assertEquals(asList("理财", "工资", "更多类别", "+兼职", "+礼金", "+其他"), rows(income));

        // Position 2 is the first row under the header, because the header is drawn inside that
        // row rather than at a position of its own.
        tapIcon(income, 2);   // 兼职 (under the header) is chosen
        assertEquals(asList("理财", "工资", "兼职", "更多类别", "+礼金", "+其他"), rows(income));
        // A chosen category tapped off goes to the end of the others, not back to where it was.
        tapIcon(income, 0);   // 理财 goes back to the others, at their end
        assertEquals(asList("工资", "兼职", "更多类别", "+礼金", "+其他", "+理财"), rows(income));
        // The server keeps only the chosen categories, in the order shown.
        assertEquals(asList("工资", "兼职"), saved(2));
    }

    static TypeSettingActivity openFromMe() {
        // Extra "index" 3 opens the Me tab, where the 类别管理 row is.
        Jobs.start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("index", 3));
        Jobs.click("类别管理");
        return (TypeSettingActivity) Jobs.follow();
    }

    /** The category names the server keeps for this account type (1 expense, 2 income), in order. */
    public static List<String> saved(int type) {
        List<String> names = new ArrayList<>();
        for (UserTypesModel m : HttpManager.getInstance().getDataApi().getUserAccountTypesList(type).blockingFirst().getData()) {
            names.add(m.getTypeName());
        }
        return names;
    }

    public static TypeSettingFragment page(TypeSettingActivity settings, int type) {
        for (Fragment f : settings.getSupportFragmentManager().getFragments()) {
            // Pages are told apart by their "type" argument; every TypeSettingFragment found is
            // expected to have arguments.
            if (f instanceof TypeSettingFragment && f.getArguments().getInt("type") == type) return (TypeSettingFragment) f;
        }
        throw new AssertionError("no page " + type);
    }

    public static View row(TypeSettingFragment page, int position) {
        // findViewByPosition gives null for a position not laid out, which the tall screen
        // qualifier on the class keeps from happening here.
        return ((RecyclerView) page.getView().findViewById(R.id.recycler_view)).getLayoutManager().findViewByPosition(position);
    }

    /** Chosen rows by name, the header, then the others as "+name". */
    public static List<String> rows(TypeSettingFragment page) {
        List<String> out = new ArrayList<>();
        // Positions follow page.getList(), so the list and the adapter must line up one to one.
        for (int p = 0; p < page.getList().size(); p++) {
            View row = row(page, p);
            // The header is listed before the row's name because it sits above it inside the same
            // row.
            if (row.findViewById(R.id.tv_add).getVisibility() == View.VISIBLE) out.add("更多类别");
            // A row counts as not chosen when its drag handle is hidden; only chosen rows carry a
            // visible handle.
            boolean unused = row.findViewById(R.id.iv_drag).getVisibility() != View.VISIBLE;
            out.add((unused ? "+" : "") + ((TextView) row.findViewById(R.id.tv_name)).getText());
        }
        return out;
    }

    public static void tapIcon(TypeSettingFragment page, int position) {
        row(page, position).findViewById(R.id.iv_icon_remove).performClick();
        Jobs.idle(300);
    }

    /** Presses the row's drag handle, moves the finger up or down to the other row and lets go. */
    public static void drag(TypeSettingFragment page, int from, int to) {
        RecyclerView rv = page.getView().findViewById(R.id.recycler_view);
        View handle = row(page, from).findViewById(R.id.iv_drag);
        int[] h = new int[2], r = new int[2];
        handle.getLocationInWindow(h);
        rv.getLocationInWindow(r);
        // Events go to the RecyclerView, so the handle's centre is taken relative to the list's
        // origin in the window.
        float x = h[0] - r[0] + handle.getWidth() / 2f, y = h[1] - r[1] + handle.getHeight() / 2f;
        // The target is the other row's top offset plus 8 px further in the direction of travel,
        // so the finger crosses into that row. Worked: moving from 1 to 3 with rows 100 px tall
        // gives end = y + 200 + 8.
        float end = y + row(page, to).getTop() - row(page, from).getTop() + (to < from ? -8 : 8);
        long t = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The long click after ACTION_DOWN is what starts the drag; the moves that follow carry
        // the row.
        handle.performLongClick();
        for (int k = 1; k <= 20; k++) {
            // The finger moves in 20 equal steps, each keeping the down time of the first event.
            rv.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y + (end - y) * k / 20, 0));
            if (k < 20) Jobs.idle(40);   // at the edge the list would scroll while the finger stays
        }
        rv.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, end, 0));
        // A 600 ms idle after lifting lets the move animation and any save run before the test
        // reads rows.
        Jobs.idle(600);
    }
}
