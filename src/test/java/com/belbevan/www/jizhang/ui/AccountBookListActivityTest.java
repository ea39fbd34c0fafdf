/*
 * Checks the account book list opened from the Me tab. Each row is read as name, bill count and an
 * in-use mark. Books and bills are added straight to the server, and the screen is refreshed by
 * posting NotifyAddAccountSuccess. A long press with confirmation switches the book in use, and
 * the home page's book label must follow.
 */
package com.belbevan.www.jizhang.ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belbevan.www.jizhang.Jobs;
import com.belbevan.www.jizhang.R;
import com.belbevan.www.jizhang.app.data.api.HttpManager;
import com.belbevan.www.jizhang.app.data.api.model.event.NotifyAddAccountSuccess;
import com.belbevan.www.jizhang.app.data.api.service.ApiService;
import com.belbevan.www.jizhang.fragment.HomeFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class AccountBookListActivityTest {

    @Test
    public void listShowsEachBookWithItsCountAndMarkAndReloadsWhenABookIsSaved() {
        Jobs.loggedOut();
        AccountBookListActivity list = openFromMe();
        assertNotNull(Jobs.find("我的账本"));
        // A fresh account has just the default book, in use and with no bills.
        assertEquals(asList("默认账本 共有0笔账单 使用中"), rows(list));

        ApiService api = HttpManager.getInstance().getDataApi();
        // A 12.50 bill timed now, in seconds, goes into the book in use, and a second book is
        // added. Neither shows until the event below is posted.
        api.addAccount(String.valueOf(System.currentTimeMillis() / 1000), 1, "", 1, "12.50").blockingFirst();
        api.addAccountBook("", "旅行", false, "").blockingFirst();
        EventBus.getDefault().post(new NotifyAddAccountSuccess());
        Jobs.waitUntil(() -> rows(list).size() == 2);
        assertEquals(asList("默认账本 共有1笔账单 使用中", "旅行 共有0笔账单"), rows(list));

        // Clearing the activity's own list and notifying the adapter shows the placeholder as the
        // only child.
        list.getList().clear();
        list.mBinding.recyclerView.getAdapter().notifyDataSetChanged();
        Jobs.idle(100);
        assertEquals("暂无数据", ((TextView) list.mBinding.recyclerView.getChildAt(0)).getText().toString());
    }

    @Test
    public void longPressMakesTheBookTheOneInUseAndHomeShowsIt() {
        Jobs.loggedOut();
        MainActivity main = startMe();
        HttpManager.getInstance().getDataApi().addAccountBook("", "旅行", false, "").blockingFirst();
        Jobs.click("账本管理");
        AccountBookListActivity list = (AccountBookListActivity) Jobs.follow();

        // Position 1 is the book added above, the default book being first.
        row(list, 1).performLongClick();
        Jobs.idle(100);
        assertNotNull(Jobs.find("将【旅行】设为当前使用中的账本？"));
        Jobs.click("确定");
        Jobs.waitUntil(() -> rows(list).contains("旅行 共有0笔账单 使用中"));
        // After the switch the mark moves: the default book loses 使用中 and 旅行 gains it.
        assertEquals("账本切换成功", Jobs.toast());
        assertEquals(asList("默认账本 共有0笔账单", "旅行 共有0笔账单 使用中"), rows(list));

        TextView homeBook = home(main).findViewById(R.id.tv_book);
        // The home page reads the book in use separately, so its label is polled until it matches.
        Jobs.waitUntil(() -> homeBook.getText().toString().equals("旅行"));
    }

    static MainActivity startMe() {
        // Extra "index" 3 opens the Me tab, where 账本管理 is.
        return Jobs.start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("index", 3));
    }

    static AccountBookListActivity openFromMe() {
        startMe();
        Jobs.click("账本管理");
        return (AccountBookListActivity) Jobs.follow();
    }

    static View home(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof HomeFragment) return f.getView();
        throw new AssertionError("no home page");
    }

    static View row(AccountBookListActivity list, int position) {
        // This gives null for positions not laid out; rows() skips those.
        return list.mBinding.recyclerView.getLayoutManager().findViewByPosition(position);
    }

    /** Each shown book as "name count" plus " 使用中" where the mark shows. */
    static List<String> rows(AccountBookListActivity list) {
        RecyclerView rv = list.mBinding.recyclerView;
        List<String> out = new ArrayList<>();
        for (int p = 0; p < rv.getAdapter().getItemCount(); p++) {
            View row = row(list, p);
            // Positions not laid out and the placeholder row, which has no tv_name, are skipped,
            // so an empty list gives an empty result.
            if (row == null || row.findViewById(R.id.tv_name) == null) continue;
            // The mark is the view_indicator's visibility; its text is never read.
            out.add(((TextView) row.findViewById(R.id.tv_name)).getText() + " " + ((TextView) row.findViewById(R.id.tv_num)).getText()
                    + (row.findViewById(R.id.view_indicator).getVisibility() == View.VISIBLE ? " 使用中" : ""));
        }
        return out;
    }
}
