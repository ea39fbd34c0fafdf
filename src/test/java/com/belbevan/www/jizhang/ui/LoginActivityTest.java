/*
 * Tests login by password, login by code for a known phone, and login by code for a new phone,
 * which leads to setting a password. A last test covers merging data made before login. The static
 * helpers here are shared by the other screen tests. user seeds a logged-in account. main opens
 * the Me page. open starts the screen the app asked for. toast waits for a toast and then clears
 * it. loginFromMe reaches login the way a new user does. Because toast clears the toast, a helper
 * can wait for the same text twice in a row.
 */
package com.belbevan.www.jizhang.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.method.PasswordTransformationMethod;

import com.belbevan.www.jizhang.Jobs;
import com.belbevan.www.jizhang.R;
import com.belbevan.www.jizhang.app.KV;
import com.belbevan.www.jizhang.app.data.api.HttpManager;
import com.belbevan.www.jizhang.app.data.api.service.ApiService;
import com.belbevan.www.jizhang.fragment.MeFragment;
import com.belbevan.www.jizhang.model.cache.UserManager;
import com.belbevan.www.jizhang.utils.DubSha1Md5;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * Password of every account that user creates; direct API logins send its MD5 instead.
     */
    public static final String PW = "abc123";

    public static ApiService api() {
        // Starts the test server first, so that the API handed back talks to it.
        Jobs.server();
        return HttpManager.getInstance().getDataApi();
    }

    /** Main as the splash opens it, on the Me page (its bottom button). */
    public static ActivityController<MainActivity> main() {
        // Without storage permission Main would show its permission dialog over the page.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Jobs.server();
        // setup takes the activity through create, start and resume.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // rb_05 is the bottom button of the Me page, which is page 3.
        main.get().findViewById(R.id.rb_05).performClick();
        // Lets the Me page load before callers read it.
        Jobs.idle(500);
        return main;
    }

    public static MeFragment me(MainActivity main) {
        // Looks through Main's fragments for the Me page, and throws an AssertionError if none
        // exists.
        for (Object f : main.getSupportFragmentManager().getFragments()) if (f instanceof MeFragment) return (MeFragment) f;
        throw new AssertionError("no Me page");
    }

    /** Starts the screen the app asked for, which must be of this class, keeping its controller. */
    public static <T extends Activity> ActivityController<T> open(Class<T> cls) {
        Intent next = Jobs.nextStarted();
        // Fails at once if the app launched any other screen.
        assertEquals(cls.getName(), next.getComponent().getClassName());
        // Builds the screen from the launched intent, so it receives the app's own extras.
        ActivityController<T> c = Robolectric.buildActivity(cls, next).setup();
        Jobs.idle(300);
        return c;
    }

    /** Waits for this toast, then forgets it so the same text can be awaited again. */
    public static void toast(String text) {
        Jobs.waitUntil(() -> text.equals(Jobs.toast()));
        // Without this reset, a later wait for the same text would match this stale toast.
        ShadowToast.reset();
    }

    /** An account on the server, the app logged in as it. */
    public static void user(String phone) {
        Jobs.server();
        Jobs.loggedIn(phone, PW);
    }

    public static boolean shows(String text) {
        return Jobs.texts().contains(text);
    }

    /** Logs out and opens login from Me's header, as a new user would. */
    public static LoginActivity loginFromMe() {
        // Logs out first, so Me shows its login header instead of the user.
        Jobs.loggedOut();
        main();
        assertTrue(shows("登录是为了更好的同步数据~"));
        Jobs.click("登录/注册");
        return open(LoginActivity.class).get();
    }

    @Test
    public void passwordLoginStoresUserShowsItInMeAndRemembersPhone() {
        String phone = "13900010001";
        user(phone);
        LoginActivity login = loginFromMe();
        // No phone has been remembered yet, so the field starts empty.
        assertEquals("", login.mBinding.edPhone.getText().toString());
        Jobs.click("登录");
        // Submitting with both fields empty is refused before any request is sent.
        toast("账号或密码不能为空");
        login.mBinding.edPhone.setText(phone);
        login.mBinding.edPsw.setText("wrong1");
        Jobs.click("登录");
        toast("密码错误");
        assertFalse(UserManager.isLogin());
        assertFalse(login.isFinishing());

        login.mBinding.edPsw.setText(PW);
        Jobs.click("登录");
        toast("登录成功");
        assertTrue(login.isFinishing());
        assertTrue(UserManager.isLogin());
        // The token UserManager holds is also stored in KV.
        assertEquals(UserManager.getToken(), KV.get("token"));
        // Also stored is the phone that logged in, which the last step reads back.
        assertEquals(phone, KV.get("LOGIN_USER_PHONE"));
        Jobs.waitUntil(() -> shows("用户0001"));   // Me asked with the token, at once
        assertTrue(shows("Lv.1"));
        assertNull(Jobs.find("数据合并"));          // nothing made before login

        // A fresh login screen fills in the remembered phone.
        assertEquals(phone, Jobs.start(LoginActivity.class, null).mBinding.edPhone.getText().toString());
    }

    @Test
    public void codeLoginOfAKnownPhone() {
        String phone = "13900010002";
        user(phone);
        LoginActivity login = loginFromMe();
        Jobs.click("验证码登录");
        Jobs.click("账号密码登录");   // back in password mode the password is masked again
        assertTrue(login.mBinding.edPsw.getTransformationMethod() instanceof PasswordTransformationMethod);
        Jobs.click("验证码登录");
        // In code mode this label offers the way back to password login.
        assertEquals("账号密码登录", login.mBinding.tvCode.getText().toString());
        // Ten digits is not a valid phone, so no code is sent.
        login.mBinding.edPhone.setText("1390001000");
        Jobs.click("获取验证码");
        toast("请输入正确手机号");
        login.mBinding.edPhone.setText(phone);
        Jobs.click("获取验证码");
        toast("验证码发送成功");
        // After sending, the button counts down from 60 seconds and stays disabled.
        assertEquals("60秒", login.mBinding.tvGetCode.getText().toString());
        assertFalse(login.mBinding.tvGetCode.isEnabled());
        // Advancing the main looper by 61 seconds runs the whole countdown, and the button's label
        // is restored.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("获取验证码", login.mBinding.tvGetCode.getText().toString());

        login.mBinding.edPsw.setText(Jobs.server().lastCode(phone));   // six digits log in by themselves
        toast("登录成功");
        assertTrue(login.isFinishing());
        assertTrue(UserManager.isLogin());
        Jobs.waitUntil(() -> shows("用户0002"));
    }

    @Test
    public void codeLoginOfANewPhoneSetsAPassword() {
        String phone = "13900010003";
        LoginActivity login = loginFromMe();
        Jobs.click("验证码登录");
        login.mBinding.edPhone.setText(phone);
        Jobs.click("获取验证码");
        toast("验证码发送成功");
        login.mBinding.edPsw.setText(Jobs.server().lastCode(phone));
        // Lets the app ask for the set-password screen that a new phone leads to.
        Jobs.idle(500);
        SetPswActivity set = open(SetPswActivity.class).get();
        // The prompt names the phone that is about to get a password.
        assertTrue(shows("请给 " + phone + " 设置密码"));
        set.mBinding.edPsw1.setText("abc123");
        set.mBinding.edPsw2.setText("abc124");
        Jobs.click("完成");
        toast("两次密码输入不一致");
        // Matching but only 5 characters long, below the minimum of 6.
        set.mBinding.edPsw1.setText("abc12");
        set.mBinding.edPsw2.setText("abc12");
        Jobs.click("完成");
        toast("密码长度为6~18");
        set.mBinding.edPsw1.setText(PW);
        set.mBinding.edPsw2.setText(PW);
        Jobs.click("完成");
        toast("密码设置成功");
        assertTrue(set.isFinishing());
        assertTrue(login.isFinishing());
        assertTrue(UserManager.isLogin());
        Jobs.waitUntil(() -> shows("用户0003"));
        // The server now accepts the MD5 of PW for this phone, so the password reached it.
        assertTrue(api().login(phone, DubSha1Md5.MD5(PW)).blockingFirst().isSuccess());
    }

    @Test
    public void localDataIsMergedAfterLogin() {
        String phone = "13900010004";
        user(phone);
        // Calls from here on run logged out, so their data belongs to the device and not to the
        // account.
        Jobs.loggedOut();
        ApiService api = api();   // made on this device before login
        api.addAccount(String.valueOf(System.currentTimeMillis() / 1000), 1, "", 1, "12.5").blockingFirst();
        // The list id comes from the "id" entry of the response's data map.
        int list = ((Number) ((java.util.Map<?, ?>) api.addTodoItem("周末").blockingFirst().getData()).get("id")).intValue();
        api.addTodoItem("买菜", 0, list).blockingFirst();
        LoginActivity login = loginFromMe();
        // The local list is on show before login.
        Jobs.waitUntil(() -> shows("周末"));
        login.mBinding.edPhone.setText(phone);
        login.mBinding.edPsw.setText(PW);
        Jobs.click("登录");
        // Waits for the merge dialog that appears after logging in.
        Jobs.waitUntil(() -> Jobs.find("数据合并") != null);
        // One account record and one to-do item are counted; the list that holds the item is not.
        assertTrue(shows("检测到本地有 1笔 记账记录 和 1条 待办事项数据，需要将这些数据合并到当前已登录账户吗？"));
        Jobs.waitUntil(() -> !shows("周末"));   // the account's own lists are empty yet
        Jobs.click("合并");
        // Confirming the merge must report success.
        toast("数据合并成功");
        // After merging, Me counts 1 record and 1 to-do item, and the local list shows again under
        // the account.
        Jobs.waitUntil(() -> shows("1\n记账总笔数") && shows("1\n待办总条数") && shows("周末"));
        Jobs.idle(500);
        // Once merged, the dialog is gone.
        assertNull(Jobs.find("数据合并"));
    }
}
