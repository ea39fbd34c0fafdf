/*
 * Opens user info from Me's nickname for a logged-in user. It checks the shown fields, then a
 * successful and a failed avatar upload, then the sex and birthday pickers. Last, it checks that
 * the new avatar URL loads both here and in Me, and that the server kept the sex and birthday. The
 * LoginActivityTest helpers set up the user, the main screen and the toast checks. pickAvatar
 * answers the picture selector by handing a result straight to the activity.
 */
package com.belbevan.www.jizhang.ui;

import android.app.Activity;
import android.content.Intent;

import com.belbevan.www.jizhang.Jobs;
import com.belbevan.www.jizhang.model.response.UserInfoModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;

import static com.belbevan.www.jizhang.fragment.MeFragmentHeaderTest.glided;
import static com.belbevan.www.jizhang.ui.LoginActivityTest.api;
import static com.belbevan.www.jizhang.ui.LoginActivityTest.main;
import static com.belbevan.www.jizhang.ui.LoginActivityTest.me;
import static com.belbevan.www.jizhang.ui.LoginActivityTest.open;
import static com.belbevan.www.jizhang.ui.LoginActivityTest.toast;
import static com.belbevan.www.jizhang.ui.LoginActivityTest.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {

    /** Opens user info from Me's nickname, as a logged-in user does. */
    public static ActivityController<UserInfoActivity> userInfo(String nickname) {
        // Me shows the nickname as a tappable entry; open checks that UserInfoActivity was started
        // and builds it.
        Jobs.click(nickname);
        return open(UserInfoActivity.class);
    }

    /** Taps the avatar and answers the picture selector with this file, as it answers the screen. */
    private static void pickAvatar(UserInfoActivity info, File picture) {
        Jobs.idle(900);   // the selector ignores taps within 800 ms of the last
        Jobs.click("头像");
        // The selector intent the screen started is answered with RESULT_OK and a one-item list
        // packed by PictureSelector, so the screen handles it as if the user had picked that file.
        Intent selector = Jobs.nextStarted();
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        shadowOf(info).receiveResult(selector, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
    }

    @Test
    public void userInfoShowsFieldsAndChangesAvatarSexAndBirthday() throws Exception {
        user("13900010041");
        ActivityController<MainActivity> main = main();
        ActivityController<UserInfoActivity> screen = userInfo("用户0041");
        UserInfoActivity info = screen.get();
        assertEquals("用户0041", info.mBinding.itemNickname.getRightContent());
        assertEquals("生活这么美好，写点什么吧~", info.mBinding.itemSignature.getRightContent());
        assertEquals("男", info.mBinding.itemSex.getRightContent());
        assertEquals("13900010041", info.mBinding.itemPhone.getRightContent());
        assertEquals("未绑定", info.mBinding.itemEmail.getRightContent());

        // A small file written to the cache dir gives the upload a real path. gone.png is never
        // written, so that upload fails and shows 上传头像失败.
        File picture = new File(info.getCacheDir(), "me.png");
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        pickAvatar(info, picture);
        toast("更新成功");
        String avatar = api().getUserInfo().blockingFirst().getData().getUser().getAvatar();
        // The URL must lie under the test server's /fool-account/ path and contain /user/avatar/,
        // showing that the server stored the upload; the avatar string is also the failure
        // message.
        assertTrue(avatar, avatar.startsWith(Jobs.server().url() + "/fool-account/") && avatar.contains("/user/avatar/"));
        pickAvatar(info, new File(info.getCacheDir(), "gone.png"));
        toast("上传头像失败");

        Jobs.click("性别");
        Jobs.click("确定");   // the wheel starts on 女
        toast("更新成功");
        assertEquals("女", info.mBinding.itemSex.getRightContent());
        Jobs.click("生日");
        Jobs.click("确定");   // the picker starts on today
        toast("更新成功");
        // ISO yyyy-MM-dd, which both the birthday row and the server's stored value must match.
        String today = LocalDate.now().toString();
        assertEquals(today, info.mBinding.itemBirthday.getRightContent());

        screen.pause().resume();   // back on the screen, the avatar comes by URL, here and in Me
        Jobs.waitUntil(() -> avatar.equals(glided(info.mBinding.ivAvatar)));
        main.pause().resume();
        // Me takes the new URL only after MainActivity resumes, hence the pause and resume first.
        Jobs.waitUntil(() -> avatar.equals(glided(me(main.get()).mBinding.ivAvatar)));
        UserInfoModel saved = api().getUserInfo().blockingFirst().getData().getUser();
        // The picked 女 is stored as 0.
        assertEquals(0, (int) saved.getSex());
        assertEquals(today, saved.getBirthday());
    }
}
