/*
 * Checks the About screen, reached from Me then 设置, and the group-join rows on About and on Me.
 * The join link only resolves when an app answering its scheme is registered with Robolectric's
 * package manager, so About is tried once without it and once with it. The Me test also checks
 * that the group key is fetched once and then reused from the fragment.
 */
package com.belbevan.www.jizhang.ui;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import com.belbevan.www.jizhang.Jobs;
import com.belbevan.www.jizhang.fragment.MeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** About (from settings) and the QQ group rows of About and Me. */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {
    /**
     * The full join link expected to be started, with the group key as its last encoded parameter.
     */
    private static final String JOIN = "mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3DstubQqGroupKey123";

    static MainActivity me() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return Jobs.start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("index", 3));
    }

    /** Puts a QQ on the device that answers the join-group link. */
    static void installQQ() {
        // An activity with a VIEW/DEFAULT filter for the link's scheme is registered, which is all
        // intent resolution needs.
        ComponentName qq = new ComponentName("com.tencent.mobileqq", "com.tencent.open.agent.AgentActivity");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(qq);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("mqqopensdkapi");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(qq, filter);
    }

    @Test
    public void aboutShowsTheGroupJoinsItAndOpensTheSites() {
        Jobs.loggedOut();
        me();
        Jobs.click("设置");
        Jobs.follow();
        Jobs.click("关于我们");
        Jobs.follow();
        // The page content arrives later, so the test waits for the group number to show.
        Jobs.waitUntil(() -> Jobs.find("123456789") != null);
        assertTrue(Jobs.texts().contains("关于我们\n"));

        // With activity checking on, starting an intent that nothing resolves fails. The no-QQ
        // case therefore shows a toast and leaves the queue empty.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Jobs.click("QQ交流群");
        assertEquals("未安装手机QQ或安装的版本不支持", ShareActivityTest.toast());
        assertNull(Jobs.nextStarted());
        installQQ();
        Jobs.click("QQ交流群");
        assertEquals(JOIN, Jobs.nextStarted().getDataString());

        Jobs.click("商务合作");
        assertTrue(Jobs.texts().contains("如您有合作意向，请联系官方商务微信：demo_biz进行上午洽谈！"));
        Jobs.click("确定");
        // Checking is turned off again so the web links can be started with no browser registered.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        Jobs.click("官方网站");
        Intent site = Jobs.nextStarted();
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals("https://www.demo-site.example", site.getDataString());
        Jobs.click("官方主页");
        assertEquals("https://static.demo-site.example/fool_account/web/index/index.html", Jobs.nextStarted().getDataString());
    }

    @Test
    public void meJoinsTheGroupFetchingTheKeyOnce() {
        Jobs.loggedOut();
        MeFragment me = null;
        for (Object f : me().getSupportFragmentManager().getFragments()) if (f instanceof MeFragment) me = (MeFragment) f;
        installQQ();
        // The key starts empty, so the first click has to fetch it before the link can be built.
        assertEquals("", me.getQqGroupKey());
        Jobs.click("加入QQ群");
        // The key is fetched asynchronously, so the test waits until an activity start is queued.
        Jobs.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(JOIN, Jobs.nextStarted().getDataString());
        assertEquals("stubQqGroupKey123", me.getQqGroupKey());
        me.setQqGroupKey("cachedKey");
        Jobs.click("加入QQ群");
        // A key already set on the fragment is used without fetching; "%26k%3D" is the encoded
        // "&k=".
        assertTrue(Jobs.nextStarted().getDataString().endsWith("%26k%3DcachedKey"));
    }
}
