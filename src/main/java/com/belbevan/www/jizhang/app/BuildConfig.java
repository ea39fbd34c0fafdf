package com.belbevan.www.jizhang.app;

public class BuildConfig {
    /**
     * 服务器总地址
     */
    public static final String API_HOST = "https://www.app-host.example";

}
