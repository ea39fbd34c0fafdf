/*
 * Drives the Me page's sign-in button and level label against the test server. A logged-in user
 * signs in once and is refused the second time, a logged-out user is sent to login, and the level
 * label opens a web rank page. Each test sets up the session first. me() then opens the main
 * screen on page index 3 and waits for the sign-in button, so clicks land on a page that is
 * already laid out.
 */
package com.belbevan.www.jizhang.fragment;

import android.Manifest;
import android.content.Intent;

import com.belbevan.www.jizhang.Jobs;
import com.belbevan.www.jizhang.ui.LoginActivity;
import com.belbevan.www.jizhang.ui.MainActivity;
import com.cretin.tools.openwebview.OpenWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Me's daily sign-in and level rows. */
@RunWith(RobolectricTestRunner.class)
public class MeFragmentSigninTest {

    /** Main on the Me page, as the app opens it. */
    static MainActivity me() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = Jobs.start(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("index", 3));
        Jobs.waitUntil(() -> Jobs.find("每日打卡") != null);
        return main;
    }

    @Test
    public void signingInShowsTheRewardReloadsTheHeaderAndIsRefusedTwiceADay() {
        Jobs.server();
        Jobs.loggedIn("13900011001", "abc123");
        me();
        Jobs.waitUntil(() -> Jobs.find("今日未打卡") != null);
        assertTrue(Jobs.texts().contains("Lv.1"));

        Jobs.click("每日打卡");
        Jobs.waitUntil(() -> Jobs.find("恭喜您，打卡成功") != null);
        // The dialog reports a 10-point reward and 90 points still to go, while the header stays
        // at Lv.1.
        assertTrue(Jobs.texts().contains("+10\n"));
        assertTrue(Jobs.texts().contains("距离下次升级还需90经验值"));
        Jobs.click("知道了");
        Jobs.waitUntil(() -> Jobs.find("累计打卡1天") != null);
        assertNull(Jobs.find("恭喜您，打卡成功"));
        assertTrue(Jobs.texts().contains("Lv.1"));

        // Clearing earlier toasts means the toast awaited below can only come from the second
        // click.
        ShadowToast.reset();
        Jobs.click("每日打卡");
        Jobs.waitUntil(() -> "今日已打卡".equals(Jobs.toast()));
        assertNull(Jobs.find("恭喜您，打卡成功"));
    }

    @Test
    public void signingInLoggedOutOpensLogin() {
        Jobs.loggedOut();
        me();
        Jobs.click("每日打卡");
        assertEquals(LoginActivity.class.getName(), Jobs.nextStarted().getComponent().getClassName());
    }

    @Test
    public void levelOpensTheRankPage() {
        Jobs.server();
        Jobs.loggedIn("13900011002", "abc123");
        me();
        Jobs.waitUntil(() -> Jobs.find("Lv.1") != null);
        Jobs.click("Lv.1");
        Intent web = Jobs.nextStarted();
        assertEquals(OpenWebActivity.class.getName(), web.getComponent().getClassName());
        String url = web.getStringExtra("url");
        // The rank URL is built from the test server's address under /fool_account/ and ends with
        // the rank page path; the url doubles as the failure message.
        assertTrue(url, url.startsWith(Jobs.server().url() + "/fool_account/") && url.endsWith("/web/rank_role"));
    }
}
