// Stand-in for Umeng's common SDK (com.umeng.umsdk:common): the served jar's classes carry no valid stack map frames, so a JVM refuses to load them (VerifyError); a statistics service is not rebuilt here.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    /**
     * Empty here; Umeng's init starts its SDK.
     */
    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }

    public static void setLogEnabled(boolean enabled) {
    }
}
