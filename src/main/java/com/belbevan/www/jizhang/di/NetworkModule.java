/*
 * Dagger module that builds the one OkHttpClient per scope. Its first interceptor adds the current
 * user token and a device id to each request and can redirect the request to an overriding host.
 * HttpParamInterceptor, added second, sees the rewritten request because interceptors run in the
 * order they are added.
 */
package com.belbevan.www.jizhang.di;

import android.content.Context;
import android.text.TextUtils;

import com.belbevan.www.jizhang.app.KV;
import com.belbevan.www.jizhang.di.qualifier.ApplicationScope;
import com.belbevan.www.jizhang.model.cache.UserManager;

import dagger.Provides;

import java.util.UUID;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

@dagger.Module
public class NetworkModule {

    @Provides
    @ApplicationScope
    OkHttpClient provideOkHttpClient(Context context, String versionName, Integer versionCode) {
        return new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    // The token is read on every request, so a new token applies to the next call
                    // without rebuilding the client. Null becomes an empty string because OkHttp
                    // rejects null header values.
                    String token = UserManager.getToken();
                    Request.Builder builder = request.newBuilder()
                            .header("token", token == null ? "" : token)
                            .header("device_id", getDeviceId());
                    // With -Dapi.host set, every request goes to that host, path and query kept.
                    String apiHost = System.getProperty("api.host");
                    if (apiHost != null) {
                        HttpUrl host = HttpUrl.get(apiHost);
                        HttpUrl url = request.url();
                        // The URL is rebuilt only when scheme, host or port differ. For example, a
                        // property naming http on port 8080 turns an https request on port 443
                        // into http on 8080 and keeps the same path.
                        if (!url.scheme().equals(host.scheme()) || !url.host().equals(host.host()) || url.port() != host.port()) {
                            builder.url(url.newBuilder().scheme(host.scheme()).host(host.host()).port(host.port()).build());
                        }
                    }
                    return chain.proceed(builder.build());
                })
                .addInterceptor(new HttpParamInterceptor())
                .build();
    }

    /**
     * A random id made on first use and kept in KV under DEVICE_ID.
     */
    private static synchronized String getDeviceId() {
        String deviceId = KV.get("DEVICE_ID", "");
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = UUID.randomUUID().toString();
            KV.put("DEVICE_ID", deviceId);
        }
        return deviceId;
    }
}
