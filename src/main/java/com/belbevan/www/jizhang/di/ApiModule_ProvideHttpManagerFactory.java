/*
 * Wraps ApiModule.provideHttpManager as a Dagger Factory, taking its ApiService from a provider.
 * The component places this factory under a ScopedProvider and feeds it the scoped ApiService
 * provider, so the HttpManager and its service are each built once.
 */
package com.belbevan.www.jizhang.di;

import com.belbevan.www.jizhang.app.data.api.HttpManager;
import com.belbevan.www.jizhang.app.data.api.service.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModule_ProvideHttpManagerFactory implements Factory<HttpManager> {
  private final ApiModule module;

  private final Provider<ApiService> apiServiceProvider;

  public ApiModule_ProvideHttpManagerFactory(ApiModule module,
      Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public HttpManager get() {
    // Fetching apiServiceProvider here can start the whole chain: Retrofit, OkHttpClient,
    // converter and Gson are created on first use.
    HttpManager provided = module.provideHttpManager(apiServiceProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<HttpManager> create(ApiModule module,
      Provider<ApiService> apiServiceProvider) {
    return new ApiModule_ProvideHttpManagerFactory(module, apiServiceProvider);
  }
}
