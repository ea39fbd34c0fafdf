/*
 * Robolectric test of the change-password form opened from settings. It checks the errors in
 * order: missing new password, missing confirmation, mismatch, weak password, then wrong old
 * password. It then proves the change on the server: logging in with the MD5 of the new password
 * succeeds, and the old password is refused.
 */
package com.belbevan.www.jizhang.ui;

import com.belbevan.www.jizhang.Jobs;
import com.belbevan.www.jizhang.utils.DubSha1Md5;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.belbevan.www.jizhang.ui.LoginActivityTest.PW;
import static com.belbevan.www.jizhang.ui.LoginActivityTest.api;
import static com.belbevan.www.jizhang.ui.LoginActivityTest.open;
import static com.belbevan.www.jizhang.ui.LoginActivityTest.toast;
import static com.belbevan.www.jizhang.ui.SettingActivityTest.settings;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ChangePswActivityTest {

    @Test
    public void newPasswordIsCheckedAndReplacesTheOldOne() {
        String phone = "13900010081";
        settings(phone);
        Jobs.click("修改密码");
        ChangePswActivity change = open(ChangePswActivity.class).get();
        Jobs.click("提交");
        toast("新密码不能为空");
        change.mBinding.edNew.setText("abc12345");
        Jobs.click("提交");
        toast("确认密码不能为空");
        change.mBinding.edNewConfirm.setText("abc12346");
        Jobs.click("提交");
        toast("两次密码不一致");
        // A letters-only password fails the rule requiring at least two kinds of characters.
        change.mBinding.edNew.setText("abcdefgh");
        change.mBinding.edNewConfirm.setText("abcdefgh");
        Jobs.click("提交");
        toast("密码长度8~32位，必须包括数字、字母、符号至少两种");
        change.mBinding.edNew.setText("abc12345");
        change.mBinding.edNewConfirm.setText("abc12345");
        // The old password is judged only after the new pair passes; the earlier attempts left it
        // empty and got no complaint about it.
        change.mBinding.edOld.setText("wrong1");
        Jobs.click("提交");
        toast("原密码错误");
        change.mBinding.edOld.setText(PW);
        Jobs.click("提交");
        toast("密码修改成功");
        assertTrue(change.isFinishing());
        assertTrue(api().login(phone, DubSha1Md5.MD5("abc12345")).blockingFirst().isSuccess());
        assertEquals("密码错误", api().login(phone, DubSha1Md5.MD5(PW)).blockingFirst().getMsg());
    }
}
