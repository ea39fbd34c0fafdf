/*
 * Static wrapper over the Umeng push and share SDK. init configures Umeng with an app key, channel
 * and message secret, turns on SDK logging, sets QQ and WeChat share keys and file providers, sets
 * notification options and registers the Huawei channel. register asks the PushAgent for a device
 * token and forwards it to a RegisterListener. The other methods fetch the PushAgent singleton and
 * delegate to it. PushWrap calls init before register.
 */
package com.belbevan.www.jizhang.push;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengCallback;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.socialize.PlatformConfig;

import org.android.agoo.huawei.HuaWeiRegister;

public class PushServiceWrap {

    /**
     * Shared by enable and disable; it only logs the outcome, so callers of those methods never
     * learn whether the switch worked.
     */
    private static IUmengCallback sCallback= new IUmengCallback() {
        @Override
        public void onSuccess() {
            Log.d("PushServiceWrap", "IUmengCallback onSuccess ");
        }

        @Override
        public void onFailure(String s, String s1) {
            Log.d("PushServiceWrap", "IUmengCallback onFailure: " + s + s1);
        }
    };

    public static void init(Application application, String channel) {
        // Key and secret are literal strings passed straight to UMConfigure.init, so changing them
        // means editing this method.
        String appKey = "YOUR_UMENG_APP_KEY";
        String messageSecret = "YOUR_UMENG_MESSAGE_SECRET";
        UMConfigure.init(application, appKey, channel,
                UMConfigure.DEVICE_TYPE_PHONE, messageSecret);
        // Logging is switched on unconditionally, in every build.
        UMConfigure.setLogEnabled(true);

        //微信 appid appsecret
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        // QQ and WeChat share the same FileProvider authority string.
        PlatformConfig.setQQFileProvider("com.belbevan.www.jizhang.fileprovider");
        PlatformConfig.setWXFileProvider("com.belbevan.www.jizhang.fileprovider");

        PushAgent mPushAgent = PushAgent.getInstance(application);
        mPushAgent.setDisplayNotificationNumber(0);
        mPushAgent.setNotificationPlaySound(0);
        PlatformConfig.setQQFileProvider("com.belbevan.www.jizhang.fileprovider");
        // Huawei registration runs last, after all Umeng settings are in place.
        HuaWeiRegister.register(application);
    }

    public static void register(final Application application, final RegisterListener listener) {
        PushAgent mPushAgent = PushAgent.getInstance(application);
        // Registration completes asynchronously through this callback.
        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                Log.d("PushServiceWrap", "umeng push agent Device Token " + deviceToken);
                // A null listener is allowed; the token is then only logged.
                if (listener != null) {
                    listener.onSuccess(deviceToken);
                }
            }

            @Override
            public void onFailure(String s, String s1) {
                // Failure is only logged and the listener is not called, so a caller waiting for a
                // token hears nothing.
                Log.d("PushServiceWrap", "umeng push register fail: " + s + s1);
            }
        });
    }

    public static String getDeviceToken(Context context) {
        // Reads the token from the SDK, not from a stored copy, so it does not depend on
        // register's listener having run.
        return PushAgent.getInstance(context).getRegistrationId();
    }

    public static void onActivityStart(Context context) {
        PushAgent mPushAgent = PushAgent.getInstance(context);
        mPushAgent.onAppStart();
    }

    public static void enable(Context context) {
        PushAgent mPushAgent = PushAgent.getInstance(context);
        mPushAgent.enable(sCallback);
    }

    public static void disable(Context context) {
        PushAgent mPushAgent = PushAgent.getInstance(context);
        mPushAgent.disable(sCallback);
    }

}
