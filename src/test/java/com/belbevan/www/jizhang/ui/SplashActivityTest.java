/*
 * Checks the splash screen's consent dialog. Refusing finishes the activity and stores nothing, so
 * the dialog shows again on the next start. Agreeing stores the KV flag and starts MainActivity
 * after the delay.
 */
package com.belbevan.www.jizhang.ui;

import android.content.Intent;

import com.belbevan.www.jizhang.Jobs;
import com.belbevan.www.jizhang.app.KV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void firstStartAsksForConsentAndRefusingStoresNothing() {
        SplashActivity splash = Jobs.start(SplashActivity.class, null);
        assertTrue(Jobs.texts().contains("用户协议与隐私政策"));
        Jobs.click("拒绝");
        assertTrue(splash.isFinishing());
        // The flag is null rather than false: refusing writes no key at all, which is why the
        // second start below shows the dialog again.
        assertNull(KV.get("HAS_SHOW_SPLASH_PRIVACY"));

        Jobs.start(SplashActivity.class, null);
        assertTrue(Jobs.texts().contains("用户协议与隐私政策"));
    }

    @Test
    public void agreeingStoresConsentAndOpensMainAfterASecond() {
        Jobs.start(SplashActivity.class, null);
        Jobs.click("同意");
        assertEquals(true, KV.get("HAS_SHOW_SPLASH_PRIVACY"));
        // 1200 ms covers the one-second wait before MainActivity is started; with a shorter idle,
        // nextStarted would not yet hold that intent.
        Jobs.idle(1200);
        Intent next = Jobs.nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        Jobs.start(SplashActivity.class, null);
        assertFalse(Jobs.texts().contains("用户协议与隐私政策"));
    }
}
