/*
 * Declares the networking chain as scoped bindings. Gson feeds a converter factory, which joins
 * the OkHttpClient in Retrofit; Retrofit creates the ApiService, which HttpManager wraps. Each
 * binding is marked @ApplicationScope, and the generated component wraps it in a ScopedProvider,
 * so each object is built at most once per component.
 */
package com.belbevan.www.jizhang.di;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.belbevan.www.jizhang.app.data.api.ApiConfig;
import com.belbevan.www.jizhang.app.data.api.HttpManager;
import com.belbevan.www.jizhang.app.data.api.service.ApiService;
import com.belbevan.www.jizhang.di.qualifier.ApplicationScope;

import dagger.Provides;

import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@dagger.Module
public class ApiModule {

    @Provides
    @ApplicationScope
    Gson provideGson() {
        return new GsonBuilder().create();
    }

    @Provides
    @ApplicationScope
    Converter.Factory provideConverterFactory(Gson gson) {
        return GsonConverterFactory.create(gson);
    }

    @Provides
    @ApplicationScope
    Retrofit provideRetrofit(OkHttpClient okHttpClient, Converter.Factory factory) {
        // Requests resolve against ApiConfig.BASE_URL, bodies go through the Gson converter, and
        // the RxJava 2 adapter lets ApiService methods return RxJava types.
        return new Retrofit.Builder()
                .baseUrl(ApiConfig.BASE_URL)
                .client(okHttpClient)
                .addConverterFactory(factory)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    @Provides
    @ApplicationScope
    ApiService provideApiService(Retrofit retrofit) {
        // Retrofit generates the ApiService implementation from the interface's annotations.
        return retrofit.create(ApiService.class);
    }

    @Provides
    @ApplicationScope
    HttpManager provideHttpManager(ApiService apiService) {
        return new HttpManager(apiService);
    }
}
