/*
 * Registers a new phone from the login screen, refusing each missing or wrong field in turn. The
 * checks run in order: phone, phone format, code, password, password length. A successful
 * registration logs the user in, closes both screens, remembers the phone and creates the account
 * on the server.
 */
package com.belbevan.www.jizhang.ui;

import com.belbevan.www.jizhang.Jobs;
import com.belbevan.www.jizhang.app.KV;
import com.belbevan.www.jizhang.model.cache.UserManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.belbevan.www.jizhang.ui.LoginActivityTest.api;
import static com.belbevan.www.jizhang.ui.LoginActivityTest.loginFromMe;
import static com.belbevan.www.jizhang.ui.LoginActivityTest.open;
import static com.belbevan.www.jizhang.ui.LoginActivityTest.shows;
import static com.belbevan.www.jizhang.ui.LoginActivityTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    @Test
    public void registerChecksEachFieldThenLogsIn() {
        String phone = "13900010011";
        LoginActivity login = loginFromMe();
        Jobs.click("还没有账号？去注册");
        RegisterActivity reg = open(RegisterActivity.class).get();
        Jobs.click("注册");
        toast("手机号不能为空");
        // Ten digits starting with 2 is not a valid phone, so no code is sent.
        reg.mBinding.edPhone.setText("2390001001");
        Jobs.click("获取验证码");
        toast("请输入正确手机号");
        reg.mBinding.edPhone.setText(phone);
        // The phone is valid now, so the next check to fail is the empty code.
        Jobs.click("注册");
        toast("验证码不能为空");
        Jobs.click("获取验证码");
        toast("验证码发送成功");
        // The code button counts down from 60 seconds once a code has been sent.
        assertEquals("60秒", reg.mBinding.tvGetCode.getText().toString());
        reg.mBinding.edCode.setText(Jobs.server().lastCode(phone));
        Jobs.click("注册");
        toast("密码不能为空");
        // Five characters, one short of the minimum of 6.
        reg.mBinding.edPsw.setText("abc12");
        Jobs.click("注册");
        toast("密码长度为6~18位");
        reg.mBinding.edPsw.setText("abc123");
        Jobs.click("注册");
        toast("注册成功");
        assertTrue(reg.isFinishing());
        // The login screen that led here closes along with registration.
        assertTrue(login.isFinishing());
        assertTrue(UserManager.isLogin());
        // The registered phone is remembered for the next login screen.
        assertEquals(phone, KV.get("LOGIN_USER_PHONE"));
        Jobs.waitUntil(() -> shows("用户0011"));
        // the password went out as the MD5 of "abc123" in lower-case hex
        assertTrue(api().login(phone, "e99a18c428cb38d5f260853678922e03").blockingFirst().isSuccess());
    }
}
