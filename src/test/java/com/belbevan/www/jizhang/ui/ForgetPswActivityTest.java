/*
 * Resets a password through the forgot-password screen opened from login. A mismatch between the
 * two new passwords is refused first. The test then checks that the old password fails and the new
 * one logs in, on the same login screen.
 */
package com.belbevan.www.jizhang.ui;

import com.belbevan.www.jizhang.Jobs;
import com.belbevan.www.jizhang.model.cache.UserManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.belbevan.www.jizhang.ui.LoginActivityTest.PW;
import static com.belbevan.www.jizhang.ui.LoginActivityTest.loginFromMe;
import static com.belbevan.www.jizhang.ui.LoginActivityTest.open;
import static com.belbevan.www.jizhang.ui.LoginActivityTest.toast;
import static com.belbevan.www.jizhang.ui.LoginActivityTest.user;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ForgetPswActivityTest {

    @Test
    public void resetPasswordReplacesTheOldOne() {
        String phone = "13900010021";
        user(phone);
        // The login screen is kept, because after the reset it is used again with both passwords.
        LoginActivity login = loginFromMe();
        Jobs.click("忘记密码？");
        ForgetPswActivity forget = open(ForgetPswActivity.class).get();
        forget.mBinding.edPhone.setText(phone);
        Jobs.click("获取验证码");
        toast("验证码发送成功");
        forget.mBinding.edCode.setText(Jobs.server().lastCode(phone));
        forget.mBinding.edPsw1.setText("new456");
        // The two new passwords differ in their last character, so the reset is refused.
        forget.mBinding.edPsw2.setText("new457");
        Jobs.click("重置密码");
        toast("两次密码输入不一致");
        forget.mBinding.edPsw2.setText("new456");
        Jobs.click("重置密码");
        toast("密码重置成功");
        assertTrue(forget.isFinishing());

        // The account's original password PW no longer works after the reset.
        login.mBinding.edPhone.setText(phone);
        login.mBinding.edPsw.setText(PW);
        Jobs.click("登录");
        toast("密码错误");
        assertFalse(UserManager.isLogin());
        login.mBinding.edPsw.setText("new456");
        Jobs.click("登录");
        toast("登录成功");
        assertTrue(UserManager.isLogin());
    }
}
