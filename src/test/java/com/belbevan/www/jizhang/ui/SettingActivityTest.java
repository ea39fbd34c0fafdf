/*
 * Checks the settings screen reached from Me's settings icon. Each row must launch its own screen.
 * The push and sound switches must keep their state in a new settings screen. Logging out must
 * clear the login and the token and bring back Me's login prompt. settings is shared with the
 * account-closing test.
 */
package com.belbevan.www.jizhang.ui;

import com.belbevan.www.jizhang.Jobs;
import com.belbevan.www.jizhang.app.KV;
import com.belbevan.www.jizhang.model.cache.UserManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.belbevan.www.jizhang.ui.LoginActivityTest.main;
import static com.belbevan.www.jizhang.ui.LoginActivityTest.me;
import static com.belbevan.www.jizhang.ui.LoginActivityTest.open;
import static com.belbevan.www.jizhang.ui.LoginActivityTest.shows;
import static com.belbevan.www.jizhang.ui.LoginActivityTest.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /** Settings opened from Me's settings icon, logged in as this phone. */
    public static SettingActivity settings(String phone) {
        // The account exists and is logged in before Me is opened.
        user(phone);
        // Opens Me, then taps its settings icon.
        me(main().get()).mBinding.ivSetting.performClick();
        return open(SettingActivity.class).get();
    }

    /**
     * Clicks a row and fails unless the next launched screen is of the given class.
     */
    private static void opens(String row, Class<?> screen) {
        Jobs.click(row);
        assertEquals(screen.getName(), Jobs.nextStarted().getComponent().getClassName());
    }

    @Test
    public void rowsOpenTheirScreensSwitchesKeepStateAndLogoutLogsOut() {
        SettingActivity settings = settings("13900010071");
        opens("关于我们", AboutActivity.class);
        opens("修改密码", ChangePswActivity.class);
        opens("注销账号", CloseAccountActivity.class);
        opens("我的成就", ChengjiuActivity.class);
        // Push starts out on.
        assertTrue(settings.mBinding.switchPush.isChecked());
        settings.mBinding.switchPush.performClick();
        settings.mBinding.switchSound.performClick();
        // Turning sound off stores false under PLAY_TIPS_SOUND.
        assertEquals(false, KV.get("PLAY_TIPS_SOUND"));

        // A new settings screen must read back both switches as off.
        SettingActivity again = Jobs.start(SettingActivity.class, null);
        assertFalse(again.mBinding.switchPush.isChecked());
        assertFalse(again.mBinding.switchSound.isChecked());
        Jobs.click("退出登录");
        assertTrue(again.isFinishing());
        assertFalse(UserManager.isLogin());
        // Logging out removes the stored token as well as the login.
        assertNull(KV.get("token"));
        Jobs.waitUntil(() -> shows("登录/注册"));
    }
}
