/*
 * Checks that a login survives a simulated app restart, and that an expired token logs the user
 * out and offers login again. A restart is modelled by defining a second copy of UserManager in a
 * child class loader. The copy's statics start empty and can only be filled from stored data. Its
 * isLogin and getToken are then called by reflection.
 */
package com.belbevan.www.jizhang.model.cache;

import com.belbevan.www.jizhang.Jobs;
import com.belbevan.www.jizhang.app.KV;
import com.belbevan.www.jizhang.model.response.UserInfoModel;
import com.belbevan.www.jizhang.ui.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;

import static com.belbevan.www.jizhang.ui.LoginActivityTest.main;
import static com.belbevan.www.jizhang.ui.LoginActivityTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UserManagerTest {

    /** UserManager as a fresh start of the app loads it (its stored state only), asked isLogin and getToken. */
    private static Object[] restarted() throws Exception {
        ClassLoader parent = UserManager.class.getClassLoader();
        String name = UserManager.class.getName();
        // Only UserManager itself is defined again from its class bytes. Every other class, KV
        // included, comes from the parent, so the copy shares stored data but none of the statics.
        ClassLoader fresh = new ClassLoader(parent) {
            @Override
            protected Class<?> loadClass(String n, boolean resolve) throws ClassNotFoundException {
                // Overriding loadClass skips parent-first lookup for this one name; every other
                // name still goes through the parent.
                if (!n.equals(name)) return super.loadClass(n, resolve);
                try (InputStream in = parent.getResourceAsStream(n.replace('.', '/') + ".class")) {
                    byte[] b = in.readAllBytes();
                    return defineClass(n, b, 0, b.length);
                } catch (java.io.IOException e) {
                    throw new ClassNotFoundException(n, e);
                }
            }
        };
        Class<?> c = fresh.loadClass(name);
        // Both methods are static, so they are invoked with a null receiver. The results come back
        // boxed, hence comparisons with false and true as objects.
        return new Object[]{c.getMethod("isLogin").invoke(null), c.getMethod("getToken").invoke(null)};
    }

    @Test
    public void loginIsRestoredFromTheStoredTokenAndLogoutForgetsIt() throws Exception {
        Jobs.loggedOut();
        assertEquals(false, restarted()[0]);
        UserInfoModel user = new UserInfoModel();
        user.setNickname("甲");
        UserManager.async("t-1", user);
        // async writes the token to KV under "token", which is what the fresh copy reads back.
        assertEquals("t-1", KV.get("token"));
        Object[] again = restarted();
        assertEquals(true, again[0]);
        assertEquals("t-1", again[1]);

        UserManager.logout();
        assertFalse(UserManager.isLogin());
        assertEquals("", UserManager.getToken());
        // After logout getUser still gives an object, only without the nickname.
        assertNull(UserManager.getUser().getNickname());
        assertEquals(false, restarted()[0]);
    }

    @Test
    public void expiredLoginLogsOutAndOffersLogin() {
        // A token the server does not know is stored as if logged in; starting the main screen
        // must then show 登录过期.
        UserManager.async("no-such-token", new UserInfoModel());
        main();
        Jobs.waitUntil(() -> Jobs.find("登录过期") != null);
        assertFalse(UserManager.isLogin());
        assertNull(KV.get("token"));
        assertTrue(shows("登录/注册"));
        Jobs.click("登录");
        assertEquals(LoginActivity.class.getName(), Jobs.nextStarted().getComponent().getClassName());
    }
}
