/*
 * Starts the process-wide services in a fixed order when the application is created: key-value
 * storage and utilities first, then the dependency graph that injects httpManager, then the
 * database session, the SQL and OSS helpers, and push when consent was stored earlier. The
 * instance is kept in a static field so static helpers such as initThirdWithStatistics and getApp
 * can reach it after onCreate. A lifecycle callback counts live MainActivity instances, which
 * isContainsMainFragmentActivity reads. toMainFragmentActivity opens that activity from any
 * context.
 */
package com.belbevan.www.jizhang.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;

import com.belbevan.www.jizhang.app.KV;
import com.belbevan.www.jizhang.app.data.api.HttpManager;
import com.belbevan.www.jizhang.app.data.api.broadcast.NetWorkStateReceiver;
import com.belbevan.www.jizhang.di.AndroidModule;
import com.belbevan.www.jizhang.di.ApplicationComponent;
import com.belbevan.www.jizhang.di.DaggerApplicationComponent;
import com.belbevan.www.jizhang.greendao.dao.DaoMaster;
import com.belbevan.www.jizhang.greendao.dao.DaoSession;
import com.belbevan.www.jizhang.model.sql.SqlHelper;
import com.belbevan.www.jizhang.push.PushWrap;
import com.belbevan.www.jizhang.ui.MainActivity;
import com.belbevan.www.jizhang.utils.oss.OssUtils;
import com.blankj.utilcode.util.Utils;
import com.orhanobut.hawk.Hawk;

import javax.inject.Inject;

public class APP extends Application {

    /**
     * Set in onCreate, so getApp returns null and initThirdWithStatistics would pass null if
     * either runs before then.
     */
    private static APP app;
    // Number of MainActivity instances created and not yet destroyed.
    private static int mainActivityCount;

    @Inject
    public HttpManager httpManager;

    private ApplicationComponent component;
    private DaoSession daoSession;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so that anything started below that calls getApp already sees this
        // instance.
        app = this;
        // KV must work before UserManager is loaded.
        Hawk.init(this).build();
        Utils.init(this);
        component = DaggerApplicationComponent.builder().androidModule(new AndroidModule(this)).build();
        // Fills httpManager through the component, so the field holds its value only after this
        // line.
        component.inject(this);
        // Opens or creates jizhang.db as writable and keeps one session, shared through
        // getDaoSession; greenDAO's DevOpenHelper drops and recreates all tables when the schema
        // version changes.
        daoSession = new DaoMaster(new DaoMaster.DevOpenHelper(this, "jizhang.db").getWritableDb()).newSession();
        SqlHelper.init();
        OssUtils.init(this);
        // Consent given on an earlier start: what it allows starts again.
        if (KV.get("HAS_SHOW_SPLASH_PRIVACY", false)) {
            initThirdWithStatistics();
        }
        // Registered on the application context, so the receiver stays active for the whole
        // process and gets each CONNECTIVITY_ACTION broadcast.
        registerReceiver(new NetWorkStateReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // A recreated MainActivity raises the count on create and the old instance lowers
                // it on destroy, so the count tracks live instances only.
                if (activity instanceof MainActivity) {
                    mainActivityCount++;
                }
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (activity instanceof MainActivity) {
                    mainActivityCount--;
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    /**
     * Push and statistics; SplashActivity calls it once the user agrees to the privacy terms.
     */
    public static void initThirdWithStatistics() {
        // Uses the static app, so it must run after onCreate; onCreate itself calls it only when
        // the stored consent flag is true.
        PushWrap.init(app, "official");
    }

    public static APP getApp() {
        return app;
    }

    public static APP from(Context context) {
        // Any Context of this process works because the application context is used; the cast
        // throws ClassCastException if the application class is not APP.
        return (APP) context.getApplicationContext();
    }

    public ApplicationComponent getComponent() {
        return component;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    public static boolean isContainsMainFragmentActivity() {
        // True while at least one MainActivity has been created and not destroyed, including ones
        // that are stopped or below others in the back stack.
        return mainActivityCount > 0;
    }

    /**
     * Opens MainActivity on tab index.
     */
    public static void toMainFragmentActivity(Context context, int index) {
        Intent intent = new Intent(context, MainActivity.class);
        // The tab position travels in the index extra of the intent.
        intent.putExtra("index", index);
        // Starting an activity from a non-Activity context such as a service or the application
        // needs FLAG_ACTIVITY_NEW_TASK, or Android throws; an Activity context starts it in the
        // caller's task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
