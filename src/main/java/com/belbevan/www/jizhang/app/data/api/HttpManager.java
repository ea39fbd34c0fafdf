/*
 * Gives global access to the ApiService. getInstance reads the HttpManager stored on the APP
 * object, and getApiService chains through it to the service that instance was built with.
 */
package com.belbevan.www.jizhang.app.data.api;

import com.belbevan.www.jizhang.app.data.api.service.ApiService;
import com.belbevan.www.jizhang.base.APP;

public class HttpManager {

    private ApiService apiService;

    /**
     * Leaves apiService null; only the one-argument constructor sets it.
     */
    private HttpManager() {
    }

    public HttpManager(ApiService apiService) {
        this.apiService = apiService;
    }

    /**
     * 获取Api管理器实例
     *
     * @return
     */
    public static HttpManager getInstance() {
        return APP.getApp().httpManager;
    }

    /**
     * 公开dataApi对象
     *
     * @return
     */
    public ApiService getDataApi() {
        return apiService;
    }

    /**
     * 获取数据Api接口对象
     *
     * @return common data api service
     */
    public static ApiService getApiService() {
        return getInstance().getDataApi();
    }
}
