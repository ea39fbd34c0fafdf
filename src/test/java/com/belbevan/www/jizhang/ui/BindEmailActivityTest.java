/*
 * Robolectric test that binds an email from the user info screen. An empty email and an empty code
 * are each rejected, then the code the test server recorded for the address completes the bind.
 * The info screen is paused and resumed afterwards and must then show the address on its email
 * item.
 */
package com.belbevan.www.jizhang.ui;

import com.belbevan.www.jizhang.Jobs;
import com.belbevan.www.jizhang.model.cache.UserManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static com.belbevan.www.jizhang.ui.LoginActivityTest.main;
import static com.belbevan.www.jizhang.ui.LoginActivityTest.open;
import static com.belbevan.www.jizhang.ui.LoginActivityTest.toast;
import static com.belbevan.www.jizhang.ui.LoginActivityTest.user;
import static com.belbevan.www.jizhang.ui.UserInfoActivityTest.userInfo;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BindEmailActivityTest {

    @Test
    public void emailIsBoundWithTheCodeSentToIt() {
        String email = "t10@example.com";
        user("13900010061");
        main();
        ActivityController<UserInfoActivity> screen = userInfo("用户0061");
        Jobs.click("邮箱");
        BindEmailActivity bind = open(BindEmailActivity.class).get();
        Jobs.click("获取验证码");
        toast("邮箱不能为空");
        bind.mBinding.edPhone.setText(email);
        Jobs.click("获取验证码");
        toast("验证码发送成功");
        Jobs.click("绑定");
        toast("验证码不能为空");
        // The code is read back from the test server for this exact address.
        bind.mBinding.edPsw.setText(Jobs.server().lastCode(email));
        Jobs.click("绑定");
        toast("绑定成功");
        assertTrue(bind.isFinishing());
        // Polls the cached user until it reports a bound email, and only then cycles the info
        // screen.
        Jobs.waitUntil(UserManager::isBindEmail);
        screen.pause().resume();
        Jobs.waitUntil(() -> email.equals(screen.get().mBinding.itemEmail.getRightContent()));
    }
}
