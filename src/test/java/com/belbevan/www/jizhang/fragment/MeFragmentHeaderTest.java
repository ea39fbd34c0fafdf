/*
 * Checks the Me page header against data entered through the API before the main screen opens. It
 * covers the counts, level, signature and avatar, then a signature change picked up on resume,
 * then logout. glided reads back the model of the Glide request attached to the avatar view, and
 * defaultAvatar compares the view's drawable with the bundled default. Every seeding call blocks
 * before main() runs, because the first header checks follow immediately without waiting.
 */
package com.belbevan.www.jizhang.fragment;

import android.widget.ImageView;

import com.belbevan.www.jizhang.Jobs;
import com.belbevan.www.jizhang.R;
import com.belbevan.www.jizhang.app.data.api.service.ApiService;
import com.belbevan.www.jizhang.model.cache.UserManager;
import com.belbevan.www.jizhang.ui.MainActivity;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.DrawableImageViewTarget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.Map;

import static com.belbevan.www.jizhang.ui.LoginActivityTest.api;
import static com.belbevan.www.jizhang.ui.LoginActivityTest.main;
import static com.belbevan.www.jizhang.ui.LoginActivityTest.me;
import static com.belbevan.www.jizhang.ui.LoginActivityTest.shows;
import static com.belbevan.www.jizhang.ui.LoginActivityTest.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MeFragmentHeaderTest {

    /** What Glide was last asked to draw into the view (a URL or file), or null. */
    public static Object glided(ImageView v) {
        // A new target over the same view reads back the request already attached to that view, so
        // no load is started here; null means Glide was never asked to draw into it.
        try {
            Request r = new DrawableImageViewTarget(v).getRequest();
            if (r == null) return null;
            Field model = r.getClass().getDeclaredField("model");
            model.setAccessible(true);
            return model.get(r);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static boolean defaultAvatar(ImageView v) {
        // Drawables loaded from the same resource share a ConstantState, so equality means the
        // default avatar is shown; the view must already hold a drawable.
        return v.getDrawable().getConstantState().equals(v.getContext().getDrawable(R.mipmap.default_avatar).getConstantState());
    }

    @Test
    public void headerShowsTheUserAndFollowsChangesAndLogout() {
        user("13900010031");
        ApiService api = api();
        long now = System.currentTimeMillis() / 1000;
        api.addAccount(String.valueOf(now), 1, "", 1, "10").blockingFirst();
        api.addAccount(String.valueOf(now - 2 * 86400), 1, "", 1, "5").blockingFirst();
        int list = ((Number) ((Map<?, ?>) api.addTodoItem("清单").blockingFirst().getData()).get("id")).intValue();
        api.addTodoItem("一", 0, list).blockingFirst();
        api.addTodoItem("二", 0, list).blockingFirst();
        api.addTodoItem("三", 0, list).blockingFirst();
        api.updateUserInfo(1, "dev/user/avatar/a.png").blockingFirst();
        ActivityController<MainActivity> main = main();
        MeFragment me = me(main.get());
        assertTrue(shows("用户0031"));
        assertTrue(shows("生活这么美好，写点什么吧~"));
        assertTrue(shows("Lv.1"));
        assertTrue(shows("2\n记账总天数"));
        assertTrue(shows("2\n记账总笔数"));
        assertTrue(shows("3\n待办总条数"));
        assertEquals(Jobs.server().url() + "/fool-account/dev/user/avatar/a.png", glided(me.mBinding.ivAvatar));

        api.updateUserInfo(3, "一笔一笔记清楚").blockingFirst();
        // Pausing and resuming the activity makes the page fetch the changed signature; waitUntil
        // covers the asynchronous reload.
        main.pause().resume();
        Jobs.waitUntil(() -> shows("一笔一笔记清楚"));

        UserManager.logout();
        Jobs.waitUntil(() -> shows("登录/注册"));
        assertTrue(shows("登录是为了更好的同步数据~"));
        assertFalse(shows("Lv.1"));
        assertTrue(shows("0\n记账总笔数"));
        // Gives the image loader time to put the default avatar back before the drawable is
        // compared.
        Jobs.idle(300);
        assertTrue(defaultAvatar(me.mBinding.ivAvatar));
    }
}
