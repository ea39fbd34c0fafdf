/*
 * Exercises push handling. Accepting the splash consent leads to a stored device token. Logging in
 * and out makes the test server first record and then clear that token for the phone. Notification
 * taps are routed by PushWrap.handlerPushData, reached three ways: the push agent's click handler
 * read by reflection, a vendor activity given a JSON body, and direct calls. Started activities
 * are taken from Robolectric's queue one at a time, so a test drains it before it checks.
 */
package com.belbevan.www.jizhang.push;

import android.app.Application;
import android.content.Intent;

import com.belbevan.www.jizhang.Jobs;
import com.belbevan.www.jizhang.app.KV;
import com.belbevan.www.jizhang.base.APP;
import com.belbevan.www.jizhang.ui.AddAccountActivity;
import com.belbevan.www.jizhang.ui.LoginActivity;
import com.belbevan.www.jizhang.ui.MainActivity;
import com.belbevan.www.jizhang.ui.SettingActivity;
import com.belbevan.www.jizhang.ui.SplashActivity;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Push: registration after consent, the device token synced on login and logout, notification taps. */
@RunWith(RobolectricTestRunner.class)
public class PushWrapTest {

    private static void consent() {
        Jobs.start(SplashActivity.class, null);
        Jobs.click("同意");
        // The token is stored later than the click, so the test polls KV until it appears.
        Jobs.waitUntil(() -> KV.get("UMENG_DEVICE_TOKEN") != null);
    }

    private static String started() {
        Intent next = Jobs.nextStarted();
        // Null means nothing has been started since the queue was last read.
        return next == null ? null : next.getComponent().getClassName();
    }

    /** APP counts open MainActivity instances in a static; earlier tests' screens are never destroyed. */
    private static void noMainOpen() throws Exception {
        Field count = APP.class.getDeclaredField("mainActivityCount");
        count.setAccessible(true);
        // The static is reset to 0 so routing behaves as if no main screen were open.
        count.setInt(null, 0);
    }

    private static Map<String, String> extra(String key, String value) {
        Map<String, String> extra = new HashMap<>();
        extra.put(key, value);
        return extra;
    }

    @Test
    public void afterConsentTheTokenIsStoredAndSyncedOnLoginAndLogout() {
        String phone = "13900011301";
        Jobs.server();
        Jobs.loggedIn(phone, "abc123");
        // The account is registered and then signed out, so the login screen below can use it. The
        // token must still be absent before consent.
        Jobs.loggedOut();
        assertNull(KV.get("UMENG_DEVICE_TOKEN"));
        consent();
        String token = KV.get("UMENG_DEVICE_TOKEN");

        LoginActivity login = Jobs.start(LoginActivity.class, null);
        login.mBinding.edPhone.setText(phone);
        login.mBinding.edPsw.setText("abc123");
        Jobs.click("登录");
        // The server is polled because the token is sent to it after login, not during the click.
        Jobs.waitUntil(() -> token.equals(Jobs.server().umengToken(phone)));

        Jobs.start(SettingActivity.class, null);
        Jobs.click("退出登录");
        Jobs.waitUntil(() -> Jobs.server().umengToken(phone) == null);
    }

    @Test
    public void notificationTapsWithTypeOneOpenTheAddScreen() throws Exception {
        consent();
        Jobs.idle(1200);
        while (Jobs.nextStarted() != null) ;
        Application app = RuntimeEnvironment.getApplication();
        // The agent's click handler sits in the private field mClickHandler and is reached through
        // reflection.
        Field handler = PushAgent.class.getDeclaredField("mClickHandler");
        handler.setAccessible(true);
        UMessage msg = new UMessage();
        msg.after_open = "go_custom";
        msg.extra = extra("type", "1");
        ((UmengNotificationClickHandler) handler.get(PushAgent.getInstance(app))).dealWithCustomAction(app, msg);
        assertEquals(AddAccountActivity.class.getName(), started());

        // The same payload as JSON, with extra.type and body.after_open; the activity routes it
        // and then finishes.
        Intent click = new Intent(app, MipushTestActivity.class)
                .putExtra("body", "{\"extra\":{\"type\":\"1\"},\"body\":{\"after_open\":\"go_custom\"}}");
        MipushTestActivity vendor = Jobs.start(MipushTestActivity.class, click);
        assertEquals(AddAccountActivity.class.getName(), started());
        assertTrue(vendor.isFinishing());
    }

    @Test
    public void tapRouting() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        noMainOpen();
        // The capitalised key "Type" is accepted as well.
        PushWrap.handlerPushData(app, extra("Type", "1"), null, "go_custom");
        assertEquals(AddAccountActivity.class.getName(), started());
        // An empty "type" does not win; the "Type" value of 1 still opens the add screen.
        Map<String, String> both = extra("type", "");
        both.put("Type", "1");
        PushWrap.handlerPushData(app, both, null, "go_custom");
        assertEquals(AddAccountActivity.class.getName(), started());
        // Type 2 starts nothing at all.
        PushWrap.handlerPushData(app, extra("type", "2"), null, "go_custom");
        assertNull(started());
        // With no type key, a go_custom tap falls back to MainActivity.
        PushWrap.handlerPushData(app, extra("other", "1"), null, "go_custom");
        assertEquals(MainActivity.class.getName(), started());
        PushWrap.handlerPushData(app, extra("type", "1"), null, "go_app");
        Intent main = Jobs.nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The main screen is started from the application context, so FLAG_ACTIVITY_NEW_TASK must
        // be set.
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        Jobs.start(MainActivity.class, null);
        while (Jobs.nextStarted() != null) ;
        // With a main screen open, go_app starts nothing, and null extras are accepted.
        PushWrap.handlerPushData(app, null, null, "go_app");
        assertNull(started());
    }
}
