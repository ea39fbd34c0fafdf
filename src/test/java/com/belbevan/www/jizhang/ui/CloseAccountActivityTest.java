/*
 * Checks account closing from settings. A code is requested, an empty code is rejected after the
 * warning dialog, and the server's code is then entered. The test then checks that both screens
 * close, the app is logged out, Me shows the login prompt again, and the server no longer knows
 * the phone.
 */
package com.belbevan.www.jizhang.ui;

import com.belbevan.www.jizhang.Jobs;
import com.belbevan.www.jizhang.model.cache.UserManager;
import com.belbevan.www.jizhang.utils.DubSha1Md5;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.belbevan.www.jizhang.ui.LoginActivityTest.PW;
import static com.belbevan.www.jizhang.ui.LoginActivityTest.api;
import static com.belbevan.www.jizhang.ui.LoginActivityTest.open;
import static com.belbevan.www.jizhang.ui.LoginActivityTest.shows;
import static com.belbevan.www.jizhang.ui.LoginActivityTest.toast;
import static com.belbevan.www.jizhang.ui.SettingActivityTest.settings;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CloseAccountActivityTest {

    @Test
    public void accountIsClosedWithTheCodeAndCanNoLongerLogIn() {
        String phone = "13900010091";
        SettingActivity settings = settings(phone);
        Jobs.click("注销账号");
        CloseAccountActivity close = open(CloseAccountActivity.class).get();
        // The phone is shown with its middle four digits masked (13900010091 becomes 139****0091)
        // and cannot be edited.
        assertEquals("139****0091", close.mBinding.edPhone.getText().toString());
        assertFalse(close.mBinding.edPhone.isEnabled());
        Jobs.click("获取验证码");
        toast("验证码发送成功");
        Jobs.click("确认注销");
        assertTrue(shows("注销账号操作不可逆，注销之后将无法再次使用此账号，确定注销吗？"));
        // The empty code is only rejected after the warning dialog has been confirmed.
        Jobs.click("确定");
        toast("验证码不能为空");
        // lastCode reads the code the test server sent to this phone, so no real message is
        // involved.
        close.mBinding.edCode.setText(Jobs.server().lastCode(phone));
        Jobs.click("确认注销");
        Jobs.click("确定");
        toast("账号注销成功");
        assertTrue(close.isFinishing());
        // Closing the account also finishes the settings screen that opened it.
        assertTrue(settings.isFinishing());
        assertFalse(UserManager.isLogin());
        Jobs.waitUntil(() -> shows("登录/注册"));
        // A direct login with the MD5 of PW now fails, because the server deleted the account.
        assertEquals("账号不存在", api().login(phone, DubSha1Md5.MD5(PW)).blockingFirst().getMsg());
    }
}
