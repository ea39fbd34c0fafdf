// Stand-in for Umeng share PlatformConfig: keeps the share platforms' keys.
package com.umeng.socialize;

/**
 * Stores keys in fields that nothing here reads back.
 */
public class PlatformConfig {
    private static String sWeixinId, sWeixinSecret, sQQId, sQQKey, sQQFileProvider, sWXFileProvider;

    public static void setWeixin(String appId, String appSecret) {
        sWeixinId = appId;
        sWeixinSecret = appSecret;
    }

    public static void setQQZone(String appId, String appKey) {
        sQQId = appId;
        sQQKey = appKey;
    }

    public static void setQQFileProvider(String authority) {
        sQQFileProvider = authority;
    }

    public static void setWXFileProvider(String authority) {
        sWXFileProvider = authority;
    }
}
