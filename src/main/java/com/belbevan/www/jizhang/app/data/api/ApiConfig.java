/*
 * Picks the server base address: HOST_TYPE chooses between test (1) and online (0), isDebug
 * reports the test choice, and BASE_URL is fixed once at class load.
 */
package com.belbevan.www.jizhang.app.data.api;

import java.net.URI;

/**
 * 接口地址配置
 **/
public class ApiConfig {

    private final static int HOST_TYPE_ONTEST = 1, HOST_TYPE_ONLINE = 0;

    /**
     * 配置主机类型
     */
    public static int HOST_TYPE = HOST_TYPE_ONLINE;

    public static boolean isDebug() {
        return HOST_TYPE == HOST_TYPE_ONTEST;
    }

    /**
     * API地址配置
     */
    private static final String BASE_HTTPS = "https://api.ledger.example/fool_account/";

    private static final String BASE_TEST = "http://192.168.107.53:8052";

    /**
     * An api.host system property wins: its trailing slashes are stripped and the online base's
     * path is appended, so a host ending in "/" gets no double slash. Because this field is static
     * final, later changes to HOST_TYPE don't alter it.
     */
    public static final String BASE_URL = System.getProperty("api.host") != null
            ? System.getProperty("api.host").replaceAll("/+$", "") + URI.create(BASE_HTTPS).getPath()
            : HOST_TYPE == HOST_TYPE_ONTEST ? BASE_TEST : BASE_HTTPS;


    /**
     * 用户协议
     */
    public static final String USER_SERVICE = "https://agreement.example/index/service";
    /**
     * 隐私协议
     */
    public static final String PRIVACY_URL = "https://agreement.example/index/secret";

}
