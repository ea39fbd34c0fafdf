/*
 * Wires push into the app. init runs PushServiceWrap.init and then register. On success, the token
 * is saved under "UMENG_DEVICE_TOKEN" and passed to UserManager.asyncToken. init also installs a
 * click handler that routes custom-action taps to handlerPushData. That method opens the
 * add-account screen for type "1" and otherwise falls back to the main activity.
 */
package com.belbevan.www.jizhang.push;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;
import com.belbevan.www.jizhang.app.KV;
import com.belbevan.www.jizhang.base.APP;
import com.belbevan.www.jizhang.model.cache.UserManager;
import com.belbevan.www.jizhang.ui.AddAccountActivity;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import java.util.Map;

public class PushWrap {

    /**
     * Set once in init.
     */
    private static Application mApplication;

    public static void init(Application application, String channel) {
        mApplication = application;
        PushServiceWrap.init(application, channel);
        // The lambda is the RegisterListener; it runs only on successful registration.
        PushServiceWrap.register(application, deviceToken -> {
            KV.put("UMENG_DEVICE_TOKEN", deviceToken);
            UserManager.asyncToken(deviceToken);
        });
        PushAgent.getInstance(application).setNotificationClickHandler(new UmengNotificationClickHandler() {
            @SuppressLint("CheckResult")
            @Override
            public void dealWithCustomAction(Context context, UMessage uMessage) {
                handlerPushData(context, uMessage.extra, uMessage.custom, uMessage.after_open);
            }

            @Override
            public void dismissNotification(Context context, UMessage uMessage) {
                handlerDismissNotification(uMessage);
            }
        });
    }

    private static void handlerDismissNotification(UMessage uMessage) {

    }

    /**
     * Example: after_open "go_custom" with extra {"Type":"1"} passes the key check, finds "type"
     * empty, takes "1" from "Type" and opens AddAccountActivity. With "go_custom" and a type other
     * than "1", neither screen opens.
     */
    public static void handlerPushData(Context context, Map<String, String> extra, String custom, String after_open) {
        if ("go_custom".equals(after_open)) {
            if (extra != null && (extra.containsKey("type") || extra.containsKey("Type"))) {
                String type = extra.get("type");
                // When both keys are present and "type" is non-empty, the lowercase key wins.
                if (TextUtils.isEmpty(type)) {
                    type = extra.get("Type");
                }
                if ("1".equals(type)) {
                    AddAccountActivity.Companion.start(context, null);
                }
            } else {
                toMainAct(context);
            }
        } else {
            toMainAct(context);
        }
    }

    private static void toMainAct(Context context) {
        // Launches only when the main activity is not already present, passing 0.
        if (!APP.isContainsMainFragmentActivity()) {
            APP.toMainFragmentActivity(context,0);
        }
    }

    public static String getDeviceToken() {
        // Uses Utils.getApp() rather than the stored mApplication.
        return PushServiceWrap.getDeviceToken(Utils.getApp());
    }
}
