/*
 * Edits the nickname and then the signature from the user-info screen. Each edit checks one
 * rejected value and one saved value. After each save the user-info screen is paused and resumed,
 * and the test waits for the new value to appear in its row.
 */
package com.belbevan.www.jizhang.ui;

import com.belbevan.www.jizhang.Jobs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static com.belbevan.www.jizhang.ui.LoginActivityTest.main;
import static com.belbevan.www.jizhang.ui.LoginActivityTest.open;
import static com.belbevan.www.jizhang.ui.LoginActivityTest.shows;
import static com.belbevan.www.jizhang.ui.LoginActivityTest.toast;
import static com.belbevan.www.jizhang.ui.LoginActivityTest.user;
import static com.belbevan.www.jizhang.ui.UserInfoActivityTest.userInfo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class EditInfoActivityTest {

    @Test
    public void nicknameAndSignatureAreCheckedSavedAndShownOnReturn() {
        user("13900010051");
        main();
        // userInfo opens the user-info screen and keeps its controller, so that it can be paused
        // and resumed below.
        ActivityController<UserInfoActivity> screen = userInfo("用户0051");
        Jobs.click("昵称");
        EditInfoActivity edit = open(EditInfoActivity.class).get();
        assertTrue(shows("修改昵称"));
        // The edit field starts out holding the current nickname.
        assertEquals("用户0051", edit.mBinding.edContent.getText().toString());
        // Eleven characters, one more than the limit of 10, so the save is refused.
        edit.mBinding.edContent.setText("一二三四五六七八九十百");
        Jobs.click("保存");
        toast("昵称超过10个字符");
        edit.mBinding.edContent.setText("小明");
        Jobs.click("保存");
        toast("保存成功");
        assertTrue(edit.isFinishing());
        // Pausing and resuming gives the screen a resume pass, after which its row must show the
        // saved nickname.
        screen.pause().resume();
        Jobs.waitUntil(() -> "小明".equals(screen.get().mBinding.itemNickname.getRightContent()));

        Jobs.click("签名");
        edit = open(EditInfoActivity.class).get();
        assertTrue(shows("修改签名"));
        // A lone space counts as empty, so the signature is refused.
        edit.mBinding.edContent.setText(" ");
        Jobs.click("保存");
        toast("签名不能为空");
        edit.mBinding.edContent.setText("记账使我快乐");
        Jobs.click("保存");
        toast("保存成功");
        screen.pause().resume();
        Jobs.waitUntil(() -> "记账使我快乐".equals(screen.get().mBinding.itemSignature.getRightContent()));
    }
}
