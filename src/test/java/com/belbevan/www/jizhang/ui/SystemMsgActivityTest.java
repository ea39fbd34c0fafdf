/*
 * Drives 我的消息 against the test server. Each test starts the server and logs in a fresh phone
 * number. fromMe then reaches the screen through Me's menu and waits for the first page. The tests
 * check loading ten messages at a time, pull-to-refresh going back to page one, and where a tapped
 * message leads, including the email binding and export dialogs.
 */
package com.belbevan.www.jizhang.ui;

import android.Manifest;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belbevan.www.jizhang.Jobs;
import com.belbevan.www.jizhang.R;
import com.belbevan.www.jizhang.app.data.api.HttpManager;
import com.belbevan.www.jizhang.app.data.api.service.ApiService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Me → 我的消息: the paged list, its refresh and what tapping a message does. */
@RunWith(RobolectricTestRunner.class)
public class SystemMsgActivityTest {

    /**
     * Server and login must come first. The wait on "Lv.1" lets Me's header load before 我的消息 is
     * tapped, and the second wait hands back a screen whose first page is already in.
     */
    static SystemMsgActivity fromMe() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Index 3 opens MainActivity on its Me page, where the 我的消息 entry lives.
        Jobs.start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("index", 3));
        Jobs.waitUntil(() -> Jobs.find("Lv.1") != null);
        Jobs.click("我的消息");
        SystemMsgActivity msgs = (SystemMsgActivity) Jobs.follow();
        Jobs.waitUntil(() -> !msgs.getList().isEmpty());
        return msgs;
    }

    private static String started() {
        return Jobs.nextStarted().getComponent().getClassName();
    }

    @Test
    public void messagesArePagedAndPullToRefreshReloadsPageOne() throws Exception {
        Jobs.server();
        Jobs.loggedIn("13900011201", "abc123");
        ApiService api = HttpManager.getInstance().getDataApi();
        for (int i = 1; i <= 10; i++) api.feedback("反馈" + i).blockingFirst();   // each leaves a message: 13 in all

        SystemMsgActivity msgs = fromMe();
        assertTrue(Jobs.texts().contains("我的消息"));
        // Only the first page is in: 10 of the 13 messages.
        assertEquals(10, msgs.getList().size());
        RecyclerView list = msgs.findViewById(R.id.recycler_view);
        // Reaching the last row of page one loads the next page, which adds the remaining 3 (13 =
        // 10 + 3); the oldest, 欢迎使用, ends up at index 12.
        list.scrollToPosition(9);
        Jobs.waitUntil(() -> msgs.getList().size() == 13);
        assertEquals("欢迎使用", msgs.getList().get(12).getTitle());
        // Scrolling to the end again must load nothing more: page two was short, so the size stays
        // at 13 after the idle.
        list.scrollToPosition(12);
        Jobs.idle(500);
        assertEquals(13, msgs.getList().size());

        api.feedback("反馈11").blockingFirst();
        SwipeRefreshLayout swipe = msgs.findViewById(R.id.swipe_refresh);
        swipe.setRefreshing(true);
        // SwipeRefreshLayout calls its listener only from a real swipe gesture, so the test reads
        // the private mListener field by reflection and calls onRefresh itself, after
        // setRefreshing(true) shows the spinner.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        // The new feedback message is the newest one, so the reloaded page one shows it first. The
        // list drops back to 10 because the refresh replaces the pages loaded earlier, and the
        // spinner is cleared.
        Jobs.waitUntil(() -> msgs.getList().get(0).getContent().endsWith("反馈11"));
        assertEquals(10, msgs.getList().size());
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void typeOneOpensTheAddScreenAndTypeTwoWithoutEmailOffersBinding() {
        Jobs.server();
        Jobs.loggedIn("13900011202", "abc123");
        fromMe();
        // Tapping the welcome message starts AddAccountActivity, and tapping 账单导出 without a bound
        // email first asks the user to bind one.
        Jobs.click("欢迎使用");
        assertEquals(AddAccountActivity.class.getName(), started());

        Jobs.click("账单导出");
        assertTrue(Jobs.texts().contains("请先绑定邮箱才能导出数据？"));
        Jobs.click("确定");
        assertEquals(BindEmailActivity.class.getName(), started());
    }

    @Test
    public void typeTwoWithEmailAsksThenExports() {
        Jobs.server();
        Jobs.loggedIn("13900011203", "abc123");
        ApiService api = HttpManager.getInstance().getDataApi();
        api.getEmailCode("u11203@mail.example", 1).blockingFirst();
        // Binds the email with the code the test server recorded for it, so the export dialog
        // names this address.
        assertTrue(api.bindEmail("u11203@mail.example", Jobs.server().lastCode("u11203@mail.example")).blockingFirst().isSuccess());
        fromMe();
        Jobs.click("账单导出");
        assertTrue(Jobs.texts().contains("您将导出一份全部账单数据到u11203@mail.example邮箱中，确定现在导出吗？"));
        Jobs.click("确定");
        Jobs.waitUntil(() -> Jobs.texts().contains("数据导出请求已发出，稍后会将数据发送至您的邮箱，请注意查收【如未收到请查看垃圾邮箱里的垃圾邮件】"));
        // The export leaves its own message, the newest on page one; it is read straight from the
        // API rather than from the screen.
        assertEquals("全部账单数据已发送至邮箱 u11203@mail.example", api.systemMsg(1).blockingFirst().getList().get(0).getContent());
    }
}
